/*
 * Drives the exam screen under Robolectric the way a user reaches it. MainActivity is created
 * first, so the database is installed and DBService.path is set, and ExamActivity is then built
 * from the intent its start button fired. The helpers read a view's text and the checked radio
 * button. The expected strings, the fifteen questions and the option points all come from
 * questions.sql.
 */
package com.example.daxiong.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {
    /**
     * Index 0 to 3 maps to options A to D, so i % 4 cycles through them.
     */
    private static final int[] OPTIONS = {R.id.answerA, R.id.answerB, R.id.answerC, R.id.answerD};
    private ExamActivity exam;

    /** Opens the exam as the user does: MainActivity installs the database, its button starts it. */
    @Before
    public void openExam() {
        // setup() runs the full creation lifecycle, so onCreate has installed the database before
        // the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        // This is the intent recorded by startActivity, so the exam starts exactly as the app
        // launches it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) exam.findViewById(id)).getText().toString();
    }

    /**
     * Returns -1 when no option is checked.
     */
    private int checked() {
        return ((RadioGroup) exam.findViewById(R.id.radioGroup)).getCheckedRadioButtonId();
    }

    @Test
    public void showsFirstQuestionWithNothingChecked() {
        assertEquals("你按时起床吗？", text(R.id.question));
        assertEquals("从不", text(R.id.answerA));
        assertEquals("总是", text(R.id.answerD));
        assertEquals("规律作息有益健康。", text(R.id.explaination));
        assertEquals(-1, checked());
    }

    @Test
    public void submitSendsSumOfChosenPointsAfterFifteenQuestions() {
        // With i from 0 to 14, the last pick, 14 % 4 = 2, is option C.
        for (int i = 0; i < 15; i++) {
            exam.findViewById(OPTIONS[i % 4]).performClick();
            // Only the fifteenth question shows the submit label; every earlier one shows the next
            // label.
            assertEquals(i == 14 ? "提交" : "下一题", text(R.id.btn_next));
            exam.findViewById(R.id.btn_next).performClick();
        }
        Intent started = shadowOf(exam).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), started.getComponent().getClassName());
        // A, B, C and D four, four, four and three times: 4 × 2 + 4 × 3 + 4 × 5 + 3 × 10.
        assertEquals(70, started.getIntExtra("score", -1));
        // Submitting both opens the score screen and finishes the exam.
        assertTrue(exam.isFinishing());
    }

    @Test
    public void previousAndNextRestoreEachChoice() {
        // Going back from the first question stays on it.
        exam.findViewById(R.id.btn_previous).performClick();
        assertEquals("你按时起床吗？", text(R.id.question));
        exam.findViewById(R.id.answerB).performClick();
        exam.findViewById(R.id.btn_next).performClick();
        assertEquals("你吃早饭吗？", text(R.id.question));
        // A question not yet answered shows no checked option.
        assertEquals(-1, checked());
        exam.findViewById(R.id.answerC).performClick();
        exam.findViewById(R.id.btn_previous).performClick();
        // Each question keeps its own choice and shows it again when it is revisited.
        assertEquals(R.id.answerB, checked());
        exam.findViewById(R.id.btn_next).performClick();
        assertEquals(R.id.answerC, checked());
    }

    @Test
    public void optionsMenuShowsSettings() {
        // RoboMenu gives the activity a menu to inflate into without a real toolbar.
        Menu menu = new RoboMenu(exam);
        assertTrue(exam.onCreateOptionsMenu(menu));
        MenuItem item = menu.findItem(R.id.action_settings);
        assertEquals("设置", item.getTitle().toString());
        // True means the activity reports the item as handled.
        assertTrue(exam.onOptionsItemSelected(item));
    }
}
