/*
 * Mutable holder for one exam item: text, four options, explanation, and the chosen option with
 * its points.
 */
package com.example.daxiong.exam;

public class Question {
    public int ID;//题目ID
    public int answer;
    public int selectedAnswer;
    public int score;//分值

    public String question;
    public String explaination;
    public String answerA;
    public String answerB;
    public String answerC;
    public String answerD;
}
