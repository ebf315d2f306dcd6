/*
 * Runs a one-question-at-a-time exam over the list loaded from DBService. Each question shows its
 * text, its explanation and four options. A single index, current, is shared by the next and
 * previous buttons and by the radio listener. Each answer change is written into the Question at
 * that index as selectedAnswer (0 to 3) and its points. Moving between questions redraws the views
 * and re-checks any saved answer. On the last question the next button submits: it sums every
 * Question's score and passes the total to ScoreActivity before finishing.
 */
package com.example.daxiong.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

public class ExamActivity extends AppCompatActivity {
    /**
     * Number of questions loaded; the last valid index is count - 1.
     */
    private int count;
    /**
     * Index of the question on screen, kept within 0 to count - 1 by the bounds checks in both
     * button handlers.
     */
    private int current;
    /**
     * Running total, built only when the last question is submitted.
     */
    private int score_count;
    /**
     * Points for options A to D; in every switch below, selectedAnswer values 0 to 3 select scor0
     * to scor3.
     */
    private int scor0;
    private int scor1;
    private int scor2;
    private int scor3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);

        DBService dbService = new DBService();
        // All the listeners capture this list, and answers are stored by changing its Question
        // objects, so they survive moving back and forth.
        final List<Question> list = dbService.getQuestions();
        count = list.size();
        current = 0;
        score_count = 0;
        scor0 = 2; //A选项对应分值
        scor1 = 3; //B选项对应分值
        scor2 = 5; //C选项对应分值
        scor3 = 10;//D选项对应分值

        final TextView tv_question = findViewById(R.id.question);
        final RadioButton radioButton0 = findViewById(R.id.answerA);
        final RadioButton radioButton1 = findViewById(R.id.answerB);
        final RadioButton radioButton2 = findViewById(R.id.answerC);
        final RadioButton radioButton3 = findViewById(R.id.answerD);
        Button btn_next = findViewById(R.id.btn_next);
        Button btn_previous = findViewById(R.id.btn_previous);
        final TextView tv_explaination = findViewById(R.id.explaination);
        final RadioGroup radioGroup = findViewById(R.id.radioGroup);

        // Shows the first question; the list must hold at least one entry or get(0) throws.
        Question q = list.get(0);
        tv_question.setText(q.question);
        tv_explaination.setText(q.explaination);
        radioButton0.setText(q.answerA);
        radioButton1.setText(q.answerB);
        radioButton2.setText(q.answerC);
        radioButton3.setText(q.answerD);
        // A stored answer is re-checked and its points restored; any other value, such as an
        // unanswered question, leaves the radio buttons and score untouched.
        switch (q.selectedAnswer){
            case 0:
                radioButton0.setChecked(true);
                q.score = scor0;
                break;
            case 1:
                radioButton1.setChecked(true);
                q.score = scor1;
                break;
            case 2:
                radioButton2.setChecked(true);
                q.score = scor2;
                break;
            case 3:
                radioButton3.setChecked(true);
                q.score = scor3;
                break;
            default:
                break;
        }

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advance only while a later question exists; otherwise this click is the submit
                // action.
                if (current < count - 1) {
                    current++;
                    Question q = list.get(current);
                    tv_question.setText(q.question);
                    radioButton0.setText(q.answerA);
                    radioButton1.setText(q.answerB);
                    radioButton2.setText(q.answerC);
                    radioButton3.setText(q.answerD);
                    tv_explaination.setText(q.explaination);
                    // On reaching the last index the label switches to the submit text, and it
                    // shows the next-question text otherwise.
                    if (current == count - 1) {
                        btn_next.setText("提交");
                    } else {
                        btn_next.setText("下一题");
                    }
                    // Clearing fires the checked-change listener with nothing checked, so it
                    // writes nothing. Because current already points to the new question, the
                    // setChecked that follows stores that question's own answer back, not the
                    // previous one.
                    radioGroup.clearCheck();
                    switch (q.selectedAnswer) {
                        case 0:
                            radioButton0.setChecked(true);
                            q.score = scor0;
                            break;
                        case 1:
                            radioButton1.setChecked(true);
                            q.score = scor1;
                            break;
                        case 2:
                            radioButton2.setChecked(true);
                            q.score = scor2;
                            break;
                        case 3:
                            radioButton3.setChecked(true);
                            q.score = scor3;
                            break;
                        default:
                            break;
                    }
                } else {
                    // Each question adds whatever score it holds; for example, three questions
                    // answered A, B and D give 2 + 3 + 10 = 15.
                    for (int i = 0; i < count; i++) {
                        score_count += list.get(i).score;
                    }
                    Intent intent = new Intent();
                    // ScoreActivity reads this total under the same "score" key.
                    intent.putExtra("score",score_count);
                    intent.setClass(ExamActivity.this,ScoreActivity.class);
                    startActivity(intent);
                    // The exam screen closes after starting the result screen.
                    finish();
                }
            }
        });


        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the first question this click does nothing.
                if (current > 0 ) {
                    current-- ;
                    Question q = list.get(current);
                    tv_question.setText(q.question);
                    radioButton0.setText(q.answerA);
                    radioButton1.setText(q.answerB);
                    radioButton2.setText(q.answerC);
                    radioButton3.setText(q.answerD);
                    tv_explaination.setText(q.explaination);
                    // Stepping back always leaves a later question, so the label returns to the
                    // next-question text.
                    btn_next.setText("下一题");
                    radioGroup.clearCheck();
                    switch (q.selectedAnswer){
                        case 0:
                            radioButton0.setChecked(true);
                            q.score = scor0;
                            break;
                        case 1:
                            radioButton1.setChecked(true);
                            q.score = scor1;
                            break;
                        case 2:
                            radioButton2.setChecked(true);
                            q.score = scor2;
                            break;
                        case 3:
                            radioButton3.setChecked(true);
                            q.score = scor3;
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tests the buttons rather than checkedId and records the answer for the question
                // at current. When no button is checked, as after clearCheck, no branch runs and
                // the stored answer stays.
                if (radioButton0.isChecked()) {
                    list.get(current).selectedAnswer = 0;
                    list.get(current).score = scor0;
                }
                else if (radioButton1.isChecked()) {
                    list.get(current).selectedAnswer = 1;
                    list.get(current).score = scor1;
                }
                else if (radioButton2.isChecked()) {
                    list.get(current).selectedAnswer = 2;
                    list.get(current).score = scor2;
                }
                else if (radioButton3.isChecked()) {
                    list.get(current).selectedAnswer = 3;
                    list.get(current).score = scor3;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exam, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no further action; other items go to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
