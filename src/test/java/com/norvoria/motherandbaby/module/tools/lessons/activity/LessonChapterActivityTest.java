/*
 * Tests the chapter list that the lesson player opens. It is started with a parcelled list of
 * three chapters and the position that is playing, and when another playable chapter is picked it
 * finishes with RESULT_OK and that position. The third chapter has no file and a price of 5 coins,
 * so its row shows a lock and a tap opens a pay dialog. Confirming checks the coin balance in
 * Dapplication's personal info, posts an exchange for the course and returns position 0 with the
 * chapter list. open builds the screen, and row renders one row through the list's adapter.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.module.tools.Taps;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LessonChapterActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private LessonChapterActivity open() {
        // Chapter one is the audition chapter, chapter two has a file and a duration, and chapter
        // three has only a price of 5 coins, which makes it the locked one.
        ArrayList<LessonChapter> chapters = new Gson().fromJson("["
                + "{\"chapter_id\":1,\"course_id\":11,\"title\":\"第一节\",\"file_src\":\"http://a/1.mp3\",\"audition_flag\":1,\"duration\":90},"
                + "{\"chapter_id\":2,\"course_id\":11,\"title\":\"第二节\",\"file_src\":\"http://a/2.mp3\",\"duration\":60},"
                + "{\"chapter_id\":3,\"course_id\":11,\"title\":\"第三节\",\"currency\":5}]",
                new TypeToken<ArrayList<LessonChapter>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonChapterActivity.class)
                .putParcelableArrayListExtra("LESSON_CHAPTERS_DATA", chapters)
                .putExtra("LESSON_CHAPTER_POSITION", 0);
        return Robolectric.buildActivity(LessonChapterActivity.class, intent).setup().get();
    }

    private View row(LessonChapterActivity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_lesson_chapter);
        // getView with a null convertView inflates a fresh row on each call.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void aPlayableChapterIsHandedBackToThePlayer() {
        rule.signIn();
        LessonChapterActivity activity = open();
        View second = row(activity, 1);
        assertEquals("第二节", ((TextView) second.findViewById(R.id.tv_chapter_lessons_title)).getText().toString());
        // the chapter already playing is ignored
        row(activity, 0).performClick();
        // The screen is still open, which shows the tap on the current chapter did nothing.
        assertFalse(activity.isFinishing());

        // a moment later another chapter is chosen
        Taps.forget();
        second.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the chosen position, 1, back to the player.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("LESSON_CHAPTER_POSITION", -1));
    }

    @Test
    public void aLockedChapterOffersTheCourseForCoinsAndReturnsTheBoughtChapters() {
        rule.signIn();
        // Idling lets the sign-in work settle before the screen opens.
        ShadowLooper.idleMainLooper();
        LessonChapterActivity activity = open();
        View locked = row(activity, 2);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.img_lessons_lock_chapter).getVisibility());
        locked.performClick();
        ShadowLooper.idleMainLooper();
        View sure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_sure);
        sure.performClick();
        // At the signed-in balance, confirming is refused with the not-enough-coins toast and the
        // screen stays open.
        assertEquals("对不起!您的课程币不够兑换", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A balance of 10 covers the price of 5, so pressing the same dialog button again goes
        // through.
        Dapplication.getPersonalInfo().setCurrency(10f);
        sure.performClick();
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived("member/tool/v1/lesson/exchange");
        assertEquals("11", sent.get("course_id"));
        // The integer price 5 is sent as the text "5.0".
        assertEquals("5.0", sent.get("currency"));
        Intent result = shadowOf(activity).getResultIntent();
        // The result points at position 0, not the locked chapter's position 2, and carries the
        // chapter list back.
        assertEquals(0, result.getIntExtra("LESSON_CHAPTER_POSITION", -1));
        assertNotNull(result.getParcelableArrayListExtra("LESSON_CHAPTERS_DATA"));
    }
}
