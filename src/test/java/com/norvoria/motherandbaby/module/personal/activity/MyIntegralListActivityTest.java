/*
 * Follows the points balance across screens, from the sign-in screen and a lecture bought with
 * points to the ledger screen. startMain signs in with a born baby and waits for the home page.
 * The sign-in and ledger screens are then built from the intents that main starts, and the lecture
 * screen from an explicit intent. Every tap goes through ToolsViews.tap, which sleeps past the
 * one-second click throttle and idles the looper first. The balance moves 58, then 66, then 46,
 * and the ledger lists both changes newest first.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.home.activity.SignActivity;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.module.main.activity.MainActivityTest;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyIntegralListActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** Signs in a mother of a born baby and opens the main screen, its home loaded. */
    public static MainActivity startMain(StandInServerRule rule) {
        rule.signIn();
        // The birthday is in seconds, sixty days before now (now/1000 − 60·86400), so the baby
        // counts as born and home shows the postpartum stage.
        rule.server.store("member/user/v1/baby/babies", Map.of("stage", "3", "nickname", "小米",
                "birthday", String.valueOf(System.currentTimeMillis() / 1000 - 60 * 86400L)));
        // MainActivityTest.start opens the main activity; the wait below ends once its home header
        // reads 产后, meaning the baby record has loaded.
        MainActivity main = MainActivityTest.start();
        View page = main.getWindow().getDecorView();
        MainLooper.idleUntil(() -> "产后".equals(text(page, R.id.tv_home_postpartum)));
        return main;
    }

    /** A sign-in and a lecture exchanged for points move the My tab's balance and stand in 积分明细, newest first. */
    @Test
    public void aSignInAndAnExchangedLectureMoveTheBalanceAndStandInTheLedger() {
        // The balance starts at 58 points.
        rule.server.store("member/user/v1/user/user_profile", Map.of("nickname", "小米妈妈", "points", "58"));
        // Today is not yet signed and is worth 8 points, so signing in takes the balance from 58
        // to 66.
        rule.server.store("member/user/v1/home/signs", Map.of("list", "[{\"today_flag\":1,\"sign_flag\":0,\"points_value\":8}]"));
        // Course 42 is unbought and has a bonus of 20 with charging_mode 2; this test expects a
        // price of 20 points, taking 66 to 46.
        rule.server.store("member/tool/v1/education/education", Map.of("course_id", "42", "title", "孕期营养", "buy_flag", "0",
                "charging_mode", "2", "bonus", "20", "teacher", "{\"name\":\"王老师\"}"));
        MainActivity main = startMain(rule);
        View page = main.getWindow().getDecorView();
        tap(main.findViewById(R.id.img_home_sign));
        // The sign-in screen is built from the intent main started, so it runs with the extras
        // main gave it.
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        MainLooper.idleUntil(() -> "58".equals(text(sign.getWindow().getDecorView(), R.id.tv_sign_count_point)));
        tap(sign.findViewById(R.id.img_sign_data));
        MainLooper.idleUntil(() -> "66".equals(text(sign.getWindow().getDecorView(), R.id.tv_sign_count_point)));
        tap(main.findViewById(R.id.rl_main_myinfo));
        // Opening the My tab must already show the 66 reached on the sign-in screen.
        MainLooper.idleUntil(() -> "66".equals(text(page, R.id.tv_point)));

        // The course id is passed as a long extra matching the stored course_id 42.
        LectureDetailActivity lecture = Robolectric.buildActivity(LectureDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LectureDetailActivity.class).putExtra("INP_COURSE_ID", 42L)).setup().get();
        // The bottom bar starts with 20积分 once the course details have loaded.
        MainLooper.idleUntil(() -> text(lecture.getWindow().getDecorView(), R.id.tv_bottom_show_data).startsWith("20积分"));
        tap(lecture.findViewById(R.id.playing_play));
        // Playing an unbought course opens a pay dialog, and confirming it spends the points.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_sure));
        // The My tab on main drops to 46 without being reopened, read through the same decor view.
        MainLooper.idleUntil(() -> "46".equals(text(page, R.id.tv_point)));

        tap(main.findViewById(R.id.ll_integral));
        MyIntegralListActivity ledger = Robolectric.buildActivity(MyIntegralListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = ledger.findViewById(R.id.rv_point_data);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the newer lecture charge of −20 and row 1 the older +8 sign-in, so the order is
        // newest first.
        assertEquals("孕期营养 -20", text(row(list, 0), R.id.tv_item_type) + " " + text(row(list, 0), R.id.tv_item_money));
        assertEquals("签到 +8", text(row(list, 1), R.id.tv_item_type) + " " + text(row(list, 1), R.id.tv_item_money));
    }
}
