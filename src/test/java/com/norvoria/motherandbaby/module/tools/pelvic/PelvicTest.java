/*
 * Runs the pelvic floor self-test end to end, along with the screens around it. It covers
 * answering the paged questionnaire and uploading its report, going back a page, the report
 * screen's retest countdown and plan enabling, and the exercise screen's plan list. It also
 * follows a full path from the home screen through the test to a punched-in study. The helpers map
 * each question page to its fragment's index argument and answer a page by tapping its option
 * rows. Tests share state through the signed-in rule, a stored preference that holds birthday,
 * height and weight, and the application's static personal info, which one test clears at its end.
 */
package com.norvoria.motherandbaby.module.tools.pelvic;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.home.HomeTools;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.module.main.activity.MainActivityTest;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicExerciseActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicGenerateActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicStudyActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicTestActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicTestReportActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.fragment.PelvicTestInfoFragment;
import com.norvoria.motherandbaby.module.tools.pelvic.fragment.PelvicTestStep2Fragment;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class PelvicTest {

    /**
     * The report and plan list endpoints, used both to seed records and to read back what the app
     * sent.
     */
    private static final String REPORT = "member/tool/v1/pelvic_floor_muscle/report";
    private static final String PLANS = "member/tool/v1/pelvic_floor_muscle/solutions";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Taps the option at the given row position. One page layout holds the step 2 options list and
     * the others hold the step 3 list, so the helper uses whichever id the page contains.
     */
    private static void answer(View page, int option) {
        RecyclerView options = page.findViewById(page.findViewById(R.id.rv_pretest_step2_options) != null
                ? R.id.rv_pretest_step2_options : R.id.rv_pretest_step3_options);
        tap(row(options, option).findViewById(R.id.tv_pretext_options));
    }

    /** The test's pages by index: 0 the info page, 99 the timed page. */
    private static TreeMap<Integer, View> pages(PelvicTestActivity test) {
        // The fragments are added asynchronously. Eight are expected before any lookup: the info
        // page, question pages 1 to 6 and the timed page.
        MainLooper.idleUntil(() -> test.getSupportFragmentManager().getFragments().size() == 8);
        TreeMap<Integer, View> pages = new TreeMap<>();
        for (Fragment f : test.getSupportFragmentManager().getFragments()) {
            // The info fragment is keyed 0 without reading arguments; every other fragment is
            // first keyed by its PELQUESTION_INDEX argument.
            int index = f instanceof PelvicTestInfoFragment ? 0 : f.getArguments().getInt("PELQUESTION_INDEX");
            // The timed step 2 page is then keyed 99 whatever its argument says, so callers can
            // always find it under 99.
            pages.put(f instanceof PelvicTestStep2Fragment ? 99 : index, f.getView());
        }
        return pages;
    }

    /** Answers the test's pages (a caesarean, the second branch) and hands it in. */
    private static void takeTheTest(PelvicTestActivity test) {
        TreeMap<Integer, View> pages = pages(test);
        // Page 0 only needs its next button; the questions start on page 1.
        tap(pages.get(0).findViewById(R.id.tv_next));
        answer(pages.get(1), 0);
        tap(pages.get(1).findViewById(R.id.tv_next));
        // The second option on page 2 picks the branch whose page 3 asks about abdominal muscle
        // separation, which the next assertion confirms.
        answer(pages.get(2), 1);
        tap(pages.get(2).findViewById(R.id.tv_next));
        assertTrue(text(pages.get(3), R.id.tv_pretest_step3_title).contains("腹直肌分离"));
        answer(pages.get(3), 0);
        tap(pages.get(3).findViewById(R.id.tv_next));
        // Pages 4 and 5 both take their third option.
        for (int page = 4; page <= 5; page++) {
            answer(pages.get(page), 2);
            tap(pages.get(page).findViewById(R.id.tv_next));
        }
        // Two options are tapped on page 6 before moving on, so that page accepts more than one
        // choice.
        answer(pages.get(6), 0);
        answer(pages.get(6), 2);
        tap(pages.get(6).findViewById(R.id.tv_next));
        // The timer is started and then given up at once, which hands in the answers without
        // waiting out the timed page.
        tap(pages.get(99).findViewById(R.id.tv_start));
        tap(pages.get(99).findViewById(R.id.img_pelvictest_giveup));
    }

    @Test
    public void aCaesareanTakesTheSecondBranchAndTheWholeTestGoesUp() {
        rule.signIn();
        // The stored test info supplies birthday in epoch seconds, height and weight; the uploaded
        // report must echo weight 55.
        PrefsUtils.putString("PELVIC_TEST_INFO", "{\"birthday\":631152000,\"height\":160,\"weight\":55}");
        PelvicTestActivity test = Robolectric.buildActivity(PelvicTestActivity.class).setup().get();
        takeTheTest(test);

        // The upload and the finish both follow the last tap asynchronously, so one wait covers
        // both.
        MainLooper.idleUntil(() -> rule.lastReceived(REPORT) != null && test.isFinishing());
        Map<String, String> sent = rule.lastReceived(REPORT);
        assertEquals("55", sent.get("weight"));
        JsonArray answers = JsonParser.parseString(sent.get("answer")).getAsJsonArray();
        // Seven answer entries are expected. The checked ones pin the ids that the chosen options
        // map to: option 5 in the second entry, question 4 in the third and option 21 in the
        // seventh.
        assertEquals(7, answers.size());
        assertEquals(5, answers.get(1).getAsJsonObject().get("options_id").getAsInt());
        assertEquals(4, answers.get(2).getAsJsonObject().get("question_id").getAsInt());
        assertEquals(21, answers.get(6).getAsJsonObject().get("options_id").getAsInt());
        Intent generate = shadowOf(test).getNextStartedActivity();
        assertEquals(PelvicGenerateActivity.class.getName(), generate.getComponent().getClassName());
        PelvicGenerateActivity generating = Robolectric.buildActivity(PelvicGenerateActivity.class, generate).setup().get();
        // The generate screen moves on to the report by itself after a delay; three seconds of
        // main looper time is enough for it to start the report screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent report = shadowOf(generating).getNextStartedActivity();
        assertEquals(PelvicTestReportActivity.class.getName(), report.getComponent().getClassName());
        // The report id is taken from the record the upload created, so any positive value passes.
        assertTrue(report.getLongExtra("PELVIC_REPORT_ID", 0) > 0);
        // The report shows the day that it was written
        View page = Robolectric.buildActivity(PelvicTestReportActivity.class, report).setup().get().getWindow().getDecorView();
        MainLooper.idleUntil(() -> text(page, R.id.tv_generate_time).length() > 0);
        // LocalDate.now() prints as year-month-day, so the label must use that format after its
        // prefix.
        assertEquals("测试时间：" + LocalDate.now(), text(page, R.id.tv_generate_time));
    }

    /** Page 3 answered again after going back from page 4 moves on to page 4. */
    @Test
    public void page3AnsweredAgainAfterGoingBackMovesOn() {
        rule.signIn();
        PrefsUtils.putString("PELVIC_TEST_INFO", "{\"birthday\":631152000,\"height\":160,\"weight\":55}");
        PelvicTestActivity test = Robolectric.buildActivity(PelvicTestActivity.class).setup().get();
        TreeMap<Integer, View> pages = pages(test);
        tap(pages.get(0).findViewById(R.id.tv_next));
        // The first option on pages 1 to 3 brings the pager to page 4.
        for (int page = 1; page <= 3; page++) {
            answer(pages.get(page), 0);
            tap(pages.get(page).findViewById(R.id.tv_next));
        }
        // The toolbar back button returns the pager to page 3, where a different option is chosen.
        tap(test.findViewById(R.id.img_ntb_back));
        answer(pages.get(3), 1);
        tap(pages.get(3).findViewById(R.id.tv_next));
        // The pager index equals the page key, so 4 means the re-answered page 3 moved forward
        // normally.
        assertEquals(4, ((NoScrollViewPager) test.findViewById(R.id.nsvp_pelvic_test)).getCurrentItem());
    }

    @Test
    public void theReportEnablesItsPlanAndCountsTheDaysToTheNextTest() {
        rule.signIn();
        // fraction 82 is expected to show as 82.0, days 5 is the wait quoted on retest, and the
        // nested solution supplies the plan id that enabling sends.
        Map<String, String> seeded = rule.server.store(REPORT, Map.of("nickname", "小雨", "fraction", "82", "days", "5",
                "availability_times", "0", "reports", "[]", "solution", "{\"solution_id\":3,\"solution_name\":\"产后初级方案\"}"));
        PelvicTestReportActivity report = Robolectric.buildActivity(PelvicTestReportActivity.class,
                new Intent().putExtra("PELVIC_REPORT_ID", Long.parseLong(seeded.get("report_id")))).setup().get();
        View page = report.getWindow().getDecorView();
        MainLooper.idleUntil(() -> text(page, R.id.tv_pelvic_report_name).length() > 0);
        assertEquals("82.0", text(page, R.id.tv_generate_fraction));
        tap(report.findViewById(R.id.tv_retest_test));
        // With days still left, retest only shows a toast naming the remaining days.
        assertEquals("5天后方可再次测试", ShadowToast.getTextOfLatestToast());

        // Enabling sends the plan id to the solution endpoint and then shows a success dialog that
        // names the plan.
        tap(report.findViewById(R.id.tv_enable_scenario));
        MainLooper.idleUntil(() -> rule.lastReceived("member/tool/v1/pelvic_floor_muscle/solution") != null);
        assertEquals("3", rule.lastReceived("member/tool/v1/pelvic_floor_muscle/solution").get("solution_id"));
        // The wait needs the success dialog's title view, not just any dialog, so it stops only
        // once that dialog is the latest.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_pelvic_test_title) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜！成功开启", text(done.getWindow().getDecorView(), R.id.tv_start_pelvic_test_title));
        assertEquals("产后初级方案", text(done.getWindow().getDecorView(), R.id.tv_start_pelvic_test_content));
    }

    @Test
    public void theExerciseShowsThreePlansUntilAllAreAskedForAndOneIsEnabled() {
        rule.signIn();
        PersonalInfo me = new PersonalInfo();
        me.setPelvic_floor_muscle_flag(1);
        // The profile marks the member tested with no plan id before the activity is built; the
        // action button is then expected to read 启动方案.
        Dapplication.setPersonalInfo(me);
        // Four plans are stored, ids 11 to 14, each 600 seconds long; the list first shows three
        // of them while the level count reports all four.
        for (int level = 1; level <= 4; level++) {
            rule.server.store("member/tool/v1/pelvic_floor_muscle/solutions", Map.of("solution_id", String.valueOf(10 + level),
                    "solution_name", "L" + level + "方案", "cycle", "14", "duration", "600", "attendance_members", "[]"));
        }
        PelvicExerciseActivity exercise = Robolectric.buildActivity(PelvicExerciseActivity.class).setup().get();
        ListView plans = exercise.findViewById(R.id.nslv_pelvic_level_data);
        MainLooper.idleUntil(() -> plans.getAdapter().getCount() == 3);
        View page = exercise.getWindow().getDecorView();
        assertEquals("启动方案", text(page, R.id.tv_test_pelvic_level));
        assertEquals("4个难度", text(page, R.id.tv_pelvic_level_num));
        // The more link expands the list to all four plans.
        tap(exercise.findViewById(R.id.tv_pelvic_level_more));
        assertEquals(4, plans.getAdapter().getCount());
        // A duration of 600 seconds renders as about 10 minutes per session.
        assertEquals("时长:约10分钟/次", text(row(plans, 1), R.id.tv_item_pelvic_plan_duruan));

        // The second row is plan 12; tapping it opens a tips dialog whose start button enables
        // that plan.
        tap(row(plans, 1));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("您已进行盆底健康测试，系统推荐您使用以上锻练方案。", text(tips.getWindow().getDecorView(), R.id.tv_pelvic_tips_content));
        tap(tips.findViewById(R.id.tv_pelvic_tips_start));
        // lastReceived does not tell the method apart, so the wait scans every received request
        // for a PUT carrying solution_id 12.
        MainLooper.idleUntil(() -> rule.server.received().stream().anyMatch(r -> r.method.equals("PUT")
                && r.path.equals("member/tool/v1/pelvic_floor_muscle/solution") && "12".equals(r.params.get("solution_id"))));
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_pelvic_test_content) != null);
        assertEquals("启用成功,要立即开始锻炼吗?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_start_pelvic_test_content));
        // The static personal info is cleared so that this profile does not leak into later tests
        // in the same process.
        Dapplication.setPersonalInfo(null);
    }

    /** A report of the member's answers alone opens with the operator's plan. */
    @Test
    public void theReportOfTheAnswersCarriesTheOperatorsPlan() {
        rule.signIn();
        // Only the plan list and a report with an empty answer list are seeded; the report screen
        // is expected to name plan 3 from that list.
        rule.server.store("member/tool/v1/pelvic_floor_muscle/solutions", Map.of("solution_id", "3", "solution_name", "产后初级方案"));
        Map<String, String> answered = rule.server.store(REPORT, Map.of("height", "160", "weight", "64", "answer", "[]"));
        PelvicTestReportActivity report = Robolectric.buildActivity(PelvicTestReportActivity.class,
                new Intent().putExtra("PELVIC_REPORT_ID", Long.parseLong(answered.get("report_id")))).setup().get();
        MainLooper.idleUntil(() -> text(report.getWindow().getDecorView(), R.id.tv_pelvic_report_name).equals("产后初级方案"));
    }

    /**
     * From the home, a new mother's test makes her tested, 开始 enables the
     * report's plan, its punch answers the plan's points and the home shows today punched.
     */
    @Test
    public void theTestedMemberEnablesTheReportsPlanAndItsPunchGivesItsPoints() {
        rule.signIn();
        // Two plans reward on start, with 10 and 20 points. The exercise title and the punch's +20
        // both expect the second plan.
        rule.server.store(PLANS, Map.of("solution_id", "2", "solution_name", "凯格尔基础方案", "points", "10", "awards_mode", "2", "strength", "3"));
        rule.server.store(PLANS, Map.of("solution_id", "3", "solution_name", "产后进阶方案", "points", "20", "awards_mode", "2"));
        // A stage 3 baby born 60 days ago (60 × 86400 seconds before now) is what the home's
        // postpartum label, awaited below, depends on.
        rule.server.store("member/user/v1/baby/babies", Map.of("stage", "3", "nickname", "小米",
                "birthday", String.valueOf(System.currentTimeMillis() / 1000 - 60 * 86400L)));
        PrefsUtils.putString("PELVIC_TEST_INFO", "{\"birthday\":631152000,\"height\":160,\"weight\":55}");
        MainActivity main = MainActivityTest.start();
        MainLooper.idleUntil(() -> "产后".equals(text(main.getWindow().getDecorView(), R.id.tv_home_postpartum)));
        GridView tools = main.findViewById(R.id.gvsv_home_tools);
        // The home tool grid is scanned for the pelvic exercise menu. getView builds that row's
        // view so it can be tapped, which starts the exercise screen.
        for (int i = 0; i < tools.getAdapter().getCount(); i++) {
            if (((HomeTools) tools.getAdapter().getItem(i)).getMenu_name().equals("盆底肌锻炼")) tap(tools.getAdapter().getView(i, null, tools));
        }
        PelvicExerciseActivity exercise = Robolectric.buildActivity(PelvicExerciseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        MainLooper.idleUntil(() -> text(exercise.getWindow().getDecorView(), R.id.tv_pelvic_exercise_title).equals("产后进阶方案"));
        tap(exercise.findViewById(R.id.tv_test_pelvic_level));
        // The whole test is answered and handed in. Afterwards the shared personal info is
        // expected to flip to tested.
        takeTheTest(Robolectric.buildActivity(PelvicTestActivity.class, shadowOf(exercise).getNextStartedActivity()).setup().get());
        MainLooper.idleUntil(() -> Dapplication.getPersonalInfo().getPelvic_floor_muscle_flag() == 1);

        // A second tap on the level button now offers to start the plan; confirming it, then the
        // ready dialog, starts the study.
        tap(exercise.findViewById(R.id.tv_test_pelvic_level));
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_pelvic_test_submit) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_pelvic_test_submit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ready_pelvic_test_submit));
        // Building the study is enough. Because the plan rewards on start, the study punches in at
        // once and shows the points dialog with the enabled plan's 20 points.
        Robolectric.buildActivity(PelvicStudyActivity.class, shadowOf(exercise).getNextStartedActivity()).setup();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_pelvic_sign_points) != null);
        assertEquals("本次打卡成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_pelvic_sign_title));
        assertEquals("+20", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_pelvic_sign_points));

        // The home stays open through all this. Posting the refresh event makes it reload, and its
        // punch-card label then shows today punched and names the plan.
        RxBus.getInstance().post(new EventForBus(EventForBus.Type.UPDATTE_HOME_DATA));
        ImageView punched = main.findViewById(R.id.img_punchcard_lable_use);
        // The refresh is handled asynchronously, so the wait checks both that the icon is shown
        // and that its drawable came from the punched resource.
        MainLooper.idleUntil(() -> punched.isShown() && shadowOf(punched.getDrawable()).getCreatedFromResId() == R.drawable.honme_choice_s);
        assertEquals("产后进阶方案", text(main.getWindow().getDecorView(), R.id.tv_punchcard_lable_name));
    }
}
