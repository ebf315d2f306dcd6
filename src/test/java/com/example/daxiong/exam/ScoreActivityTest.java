/*
 * Feeds ScoreActivity a score in its intent extra, as the exam does, and checks the text shown for
 * several totals and both buttons.
 */
package com.example.daxiong.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    private static ScoreActivity show(int score) {
        Intent intent = new Intent().putExtra("score", score);
        // setup() runs onCreate, where the activity reads the score and fills in its text.
        return Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
    }

    private static String text(int score) {
        ScoreActivity activity = show(score);
        return ((TextView) activity.findViewById(R.id.score)).getText().toString();
    }

    @Test
    public void showsTextOfTheTotalsBand() {
        Context context = RuntimeEnvironment.getApplication();
        // A total of 131 falls in the top band and 130 in the next, so the boundary lies between
        // them. A total of 30 still falls in the lowest band.
        assertEquals(context.getString(R.string.scor1), text(131));
        assertEquals(context.getString(R.string.scor2), text(130));
        assertEquals(context.getString(R.string.scor6), text(30));
        // A total of 0 falls outside every band and is shown as the number, a colon, and the
        // invalid text.
        assertEquals("0:" + context.getString(R.string.scor_invalid), text(0));
    }

    @Test
    public void replayOpensStartAndExitCloses() {
        ScoreActivity activity = show(70);
        activity.findViewById(R.id.replay).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Replay returns to the start screen and also finishes the score screen.
        assertTrue(activity.isFinishing());

        // A new activity is built because the previous one is already finishing.
        activity = show(70);
        activity.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
