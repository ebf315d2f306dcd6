/*
 * Shows a rating for the exam total received from ExamActivity and offers replay or exit. The
 * total arrives as the "score" extra and is mapped by range to one of six string resources. Totals
 * outside 30 to 150 show the number followed by an invalid-score message. Replay reuses the
 * received intent to open MainActivity.
 */
package com.example.daxiong.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ScoreActivity extends AppCompatActivity {
    private TextView tv_score;
    private int scor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        tv_score = findViewById(R.id.score);
        Intent intent = getIntent();
        // If the extra is missing, the default is the field's current value, which is 0 for an int
        // field that has not been set yet.
        scor = intent.getIntExtra("score",scor);
        // Each range excludes its lower bound and includes its upper bound, except the last, which
        // also includes 30. For example, both 120 and 130 match the second branch.
        if (scor > 130 && scor <= 150) {
            tv_score.setText(R.string.scor1);
        } else if (scor > 110 && scor <= 130) {
            tv_score.setText(R.string.scor2);
        } else if (scor > 90 && scor <= 110) {
            tv_score.setText(R.string.scor3);
        } else if (scor > 70 && scor <= 90) {
            tv_score.setText(R.string.scor4);
        } else if (scor > 50 && scor <= 70) {
            tv_score.setText(R.string.scor5);
        } else if (scor >= 30 && scor <= 50) {
            tv_score.setText(R.string.scor6);
        } else {
            tv_score.setText(scor + ":" + getString(R.string.scor_invalid));
        }


        Button btn_replay = findViewById(R.id.replay);
        Button btn_exit = findViewById(R.id.exit);
        btn_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same intent, still holding the score extra, is redirected to MainActivity,
                // and this screen finishes.
                intent.setClass(ScoreActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
