/*
 * Covers the lottery board. open() stores an activity with eight prizes and a winner list, builds
 * LotteryActivity, and waits until the points text appears. pressStart() draws the board and
 * releases a touch at its centre, the start cell. A free draw sends an award request with method 1
 * and, as frames are drawn, ends on the prize dialog. With no free draw and too few points, a
 * toast refuses the draw.
 */
package com.norvoria.motherandbaby.module.tools.lottery.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LotteryTest {

    private static final String ACTIVITY = "tp5/public/index.php/api/v1/lottery/activity";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Builds a JSON array of eight awards with ids 1 to 8, each of category 2 and probability 0.1.
     * The comma goes before every entry after the first, so the array has no stray commas.
     */
    private static String awards() {
        StringBuilder awards = new StringBuilder("[");
        for (int i = 1; i <= 8; i++) {
            awards.append(i > 1 ? "," : "").append("{\"award_id\":").append(i).append(",\"award_name\":\"奖品").append(i)
                    .append("\",\"category\":2,\"probability\":0.1}");
        }
        return awards.append("]").toString();
    }

    private LotteryActivity open(String number, String bonus) {
        rule.signIn();
        // With deduct 100, the first test's 500 points allow 5 paid draws, and number 1 adds one
        // free draw: 6 in all, as its count text shows.
        rule.server.store(ACTIVITY, Map.of("activity_id", "3", "number", number, "bonus", bonus, "deduct", "100", "award_list", awards(),
                "winner_list", "[{\"mobile\":\"138****0001\",\"result\":\"奖品1\"}]"));
        LotteryActivity activity = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        TextView points = activity.findViewById(R.id.tv_my_points);
        MainLooper.idleUntil(() -> points.getText().length() > 0);
        return activity;
    }

    /** Draws the board (as the screen would) and releases a touch on its centre cell, the start button. */
    private static void pressStart(View board) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(board.getMeasuredWidth(), board.getMeasuredHeight(), Bitmap.Config.ARGB_8888));
        board.draw(canvas);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP event is sent, at half the measured width and height.
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, board.getMeasuredWidth() / 2f, board.getMeasuredHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFreeDrawSpinsTheBoardAndShowsThePrize() {
        LotteryActivity activity = open("1", "500");
        assertEquals("您有6次可抽奖机会(免费1次)", ((TextView) activity.findViewById(R.id.tv_lottery_count)).getText().toString());
        View board = activity.findViewById(R.id.lv_lottery_view);
        // measure(0, 0) is UNSPECIFIED in both directions, so the board takes its own size. Laying
        // it out at that size gives the bitmap and the touch point non-zero bounds.
        board.measure(0, 0);
        board.layout(0, 0, board.getMeasuredWidth(), board.getMeasuredHeight());
        MainLooper.idleUntil(() -> true);
        pressStart(board);
        MainLooper.idleUntil(() -> rule.lastReceived("tp5/public/index.php/api/v1/lottery/award") != null);
        assertEquals("3", rule.lastReceived("tp5/public/index.php/api/v1/lottery/award").get("activity_id"));
        // method 1 marks this draw as the free one.
        assertEquals("1", rule.lastReceived("tp5/public/index.php/api/v1/lottery/award").get("method"));

        Canvas canvas = new Canvas(Bitmap.createBitmap(board.getMeasuredWidth(), board.getMeasuredHeight(), Bitmap.Config.ARGB_8888));
        // Each pass draws a frame and moves the main looper on by 20 ms. It stops once the prize
        // dialog appears, or after 100 frames, which is 2 s of looper time.
        for (int frame = 0; frame < 100 && (ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_prize_name) == null); frame++) {
            board.draw(canvas);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals("奖品1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_prize_name)).getText().toString());
    }

    @Test
    public void withoutFreeDrawsTooFewPointsCannotDraw() {
        // number 0 leaves no free draw, and 50 points is below the deduct of 100, so pressing
        // start only shows the not-enough-points toast.
        LotteryActivity activity = open("0", "50");
        View board = activity.findViewById(R.id.lv_lottery_view);
        board.measure(0, 0);
        board.layout(0, 0, board.getMeasuredWidth(), board.getMeasuredHeight());
        pressStart(board);
        assertEquals("积分不足，无法抽奖", ShadowToast.getTextOfLatestToast());
    }
}
