/*
 * Builds the question database on first launch by running the questions.sql asset statement by
 * statement. It then publishes the file's location in DBService.path and wires the start button to
 * ExamActivity. The path is assigned before the existence check, so it is correct on later
 * launches too, when the script is skipped.
 */
package com.example.daxiong.exam;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

/**
 * The start screen. Installs the question database from the questions.sql asset once, tells
 * DBService where it lies, and opens ExamActivity from its button.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The file lies under the app's private databases directory.
        File file = getDatabasePath("question.db");
        DBService.path = file.getPath();
        // Once the file exists it is reused as is, and the script is never run again.
        if (!file.exists()) {
            try (Scanner scanner = new Scanner(getAssets().open("questions.sql"), "UTF-8")) {
                // Each semicolon and the whitespace after it end a statement. For example, "create
                // table q(...);\ninsert ...;\n" gives exactly two tokens, with no empty token
                // after the last semicolon.
                scanner.useDelimiter(";\\s*");
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
                while (scanner.hasNext()) {
                    db.execSQL(scanner.next());
                }
                db.close();
            } catch (IOException e) {
                // A failure to open the asset stops activity creation instead of leaving the
                // screen up without a database.
                throw new RuntimeException(e);
            }
        }

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ExamActivity.class));
            }
        });
    }
}
