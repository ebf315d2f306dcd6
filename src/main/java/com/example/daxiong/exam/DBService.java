/*
 * Loads each row of the question table into a fresh Question object and hands back the whole list
 * in one call. The static path is shared with MainActivity, which sets it in onCreate; it must be
 * set before getQuestions runs. Each call opens its own read-only connection and closes it before
 * returning, so the list holds plain copies that outlive the database handle.
 */
package com.example.daxiong.exam;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the questions, in order, from the database that MainActivity installs at path.
 */
public class DBService {
    /**
     * Set by MainActivity.onCreate on every launch and read by each getQuestions call.
     */
    static String path;

    public List<Question> getQuestions() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        // Sorting by ID makes list position follow ID, whatever order the rows were inserted in.
        Cursor cursor = db.rawQuery("select * from question order by ID", null);
        List<Question> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Question q = new Question();
            // Columns are found by name, so their order in the table does not matter, but every
            // name here must match the schema in questions.sql exactly.
            q.ID = cursor.getInt(cursor.getColumnIndex("ID"));
            q.question = cursor.getString(cursor.getColumnIndex("question"));
            q.answerA = cursor.getString(cursor.getColumnIndex("answerA"));
            q.answerB = cursor.getString(cursor.getColumnIndex("answerB"));
            q.answerC = cursor.getString(cursor.getColumnIndex("answerC"));
            q.answerD = cursor.getString(cursor.getColumnIndex("answerD"));
            q.answer = cursor.getInt(cursor.getColumnIndex("answer"));
            q.explaination = cursor.getString(cursor.getColumnIndex("explaination"));
            // No option is checked until one is chosen.
            q.selectedAnswer = -1;
            list.add(q);
        }
        // The cursor is closed before the database that owns it.
        cursor.close();
        db.close();
        return list;
    }
}
