/*
 * Runs the lecture home screen under Robolectric against the rule's server. Each test signs in,
 * stores records under the endpoint paths the screen requests, builds the activity, and then waits
 * on the main looper until the adapters hold the expected counts. Only after that does it assert
 * on views, sent parameters and started intents. The tests cover the recommend tab's courses,
 * teachers, categories and banner, subscribing to a teacher, the rank tab's podium and own place,
 * and the three nested pages of the my tab. The helpers open the rank tab, find a nested page by
 * its pager tag, read a list row's text and build course records; openLectures goes through the
 * tools grid, which is why signing out leads to login.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.LectureSubscribeFragment;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.util.ToolNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** The lecture home and its recommend tab. */
@RunWith(RobolectricTestRunner.class)
public class LectureMainActivityTest {
    /**
     * Both the recommend tab and the my tab read courses from this path. In the my-tab test, the
     * two stored courses with types 5 and 7 end up one per page, so the type field is what
     * separates them.
     */
    private static final String COURSES = "member/tool/v1/education/courses";

    /**
     * A fresh rule per test: server.store queues records per path, and lastReceived(path) returns
     * the parameters of the latest request to that path as a map.
     */
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theRecommendTabLoadsItsSectionsAndALectureOpens() {
        // Sign-in comes first, because without it the tools entry starts LoginActivity instead, as
        // the signed-out test shows.
        rule.signIn();
        rule.server.store(COURSES, lecture("4", "31", "孕期营养"));
        rule.server.store(COURSES, lecture("4", "32", "胎教音乐"));
        rule.server.store("member/tool/v1/education/teachers", Map.of("teacher_id", "7", "name", "王老师"));
        rule.server.store("member/tool/v1/education/categories", Map.of("type", "2", "category_id", "3", "category_name", "孕期保健"));
        rule.server.store("member/tool/v1/education/banners", Map.of("position", "1", "type", "course", "data_id", "31", "banner_images_src", "b.png"));

        // The screen is built from the intent the tools grid actually started, not from a bare
        // intent.
        LectureMainActivity activity = Robolectric.buildActivity(LectureMainActivity.class, openLectures()).setup().get();
        ListView listening = activity.findViewById(R.id.nslv_other_listening);
        ListView teachers = activity.findViewById(R.id.ns_nutrition_consultant);
        GridView classes = activity.findViewById(R.id.nsgv_lecture_classif);
        // The four sections fill only after their responses are handled on the main looper, so
        // asserting straight after setup would see empty adapters.
        MainLooper.idleUntil(() -> listening.getAdapter().getCount() == 2 && teachers.getAdapter().getCount() == 1
                && classes.getAdapter().getCount() == 1 && activity.findViewById(R.id.bv_lecture_one_banner).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_other_listening_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_famous_teacher_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lecture_classif_layout).getVisibility());
        // The first category cell is rendered directly through the adapter; the four-character
        // name is shown as two lines of two characters.
        View category = classes.getAdapter().getView(0, null, classes);
        assertEquals("孕期\n保健", ((TextView) category.findViewById(R.id.tv_classif_lecture_title)).getText().toString());
        // The recommend tab asks for ten courses per page.
        assertEquals("10", rule.lastReceived(COURSES).get("per_page"));

        // Row 1 holds the second stored course (id 32), so the list keeps the order the records
        // were stored in.
        View row = listening.getAdapter().getView(1, null, listening);
        assertEquals("胎教音乐", ((TextView) row.findViewById(R.id.tv_lecture_title)).getText().toString());
        // The click starts the detail screen with the clicked course's id, 32, and the full list
        // of both courses.
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LectureDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(32L, opened.getLongExtra("INP_COURSE_ID", 0));
        assertEquals(2, opened.getParcelableArrayListExtra("INP_COURSE_LIST").size());
        activity.findViewById(R.id.img_lecture_search).performClick();
        assertEquals(LectureSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTeacherOnTheRecommendTabIsSubscribedAndOpens() {
        rule.signIn();
        rule.server.store("member/tool/v1/education/teachers", Map.of("teacher_id", "7", "name", "王老师", "subscription_count", "4"));
        // This screen is built without an intent, which is enough once the member is signed in.
        LectureMainActivity activity = Robolectric.buildActivity(LectureMainActivity.class).setup().get();
        ListView teachers = activity.findViewById(R.id.ns_nutrition_consultant);
        MainLooper.idleUntil(() -> teachers.getAdapter().getCount() == 1);
        // The tap goes to the subscribe label, not the whole row; each getView call with a null
        // convertView builds a fresh row from the adapter's current data.
        teachers.getAdapter().getView(0, null, teachers).findViewById(R.id.tv_lecture_teacher_subscribe).performClick();
        MainLooper.idleUntil(() -> "已订阅".equals(text(teachers, R.id.tv_lecture_teacher_subscribe)));
        // The count shown goes from the stored 4 to 5 after subscribing; the post carries the
        // teacher's id 7 and subscription_flag 1.
        assertEquals("5人订阅", text(teachers, R.id.tv_teacher_subscribe));
        Map<String, String> sent = rule.lastReceived("member/tool/v1/education/subscription");
        assertEquals("7", sent.get("teacher_id"));
        assertEquals("1", sent.get("subscription_flag"));

        // Tapping the row itself, rather than its label, opens the teacher's detail screen with id
        // 7.
        teachers.getAdapter().getView(0, null, teachers).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamousDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7L, opened.getLongExtra("INP_TEACHER_ID", 0));
    }

    @Test
    public void theRankTabPutsTheTopThreeOnThePodiumAndShowsOnesOwnPlace() {
        // With four ranks, the first three share row 0 (the podium) and the fourth becomes row 1,
        // so a list of n ranks gives 1 + (n - 3) rows.
        ListView ranks = rankTab("[{\"order\":1,\"nick_name\":\"甲\"},{\"order\":2,\"nick_name\":\"乙\"},{\"order\":3,\"nick_name\":\"丙\"},{\"order\":4,\"nick_name\":\"丁\"}]");
        View podium = ranks.getAdapter().getView(0, null, ranks);
        assertEquals("甲", ((TextView) podium.findViewById(R.id.tv_first_nickname)).getText().toString());
        assertEquals("丙", ((TextView) podium.findViewById(R.id.tv_third_nickname)).getText().toString());
        assertEquals("丁", ((TextView) ranks.getAdapter().getView(1, null, ranks).findViewById(R.id.tv_rank_nickname)).getText().toString());
    }

    @Test
    public void aRankingOfTwoPutsBothOnThePodium() {
        // With only two ranks, both still go into the podium row, in the first and second slots.
        ListView ranks = rankTab("[{\"order\":1,\"nick_name\":\"甲\"},{\"order\":2,\"nick_name\":\"乙\"}]");
        View podium = ranks.getAdapter().getView(0, null, ranks);
        assertEquals("甲", ((TextView) podium.findViewById(R.id.tv_first_nickname)).getText().toString());
        assertEquals("乙", ((TextView) podium.findViewById(R.id.tv_sencond_nickname)).getText().toString());
    }

    /** Opens the rank tab, the member twelfth, with the given ranking, once her own place shows. */
    private ListView rankTab(String listRanks) {
        rule.signIn();
        // Both the member's own rank and the list are stored as JSON text inside one record; the
        // own order 12 is what rankTab waits for.
        rule.server.store("member/tool/v1/education/ranks", Map.of("member_ranks", "{\"order\":12,\"nick_name\":\"我\"}",
                "list_ranks", listRanks));
        LectureMainActivity activity = Robolectric.buildActivity(LectureMainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_lecture_main)).setCurrentItem(1);
        ListView ranks = activity.findViewById(R.id.rv_lecture_rank);
        // The wait is on the own-place text, not the list count, because the list's row 0 is the
        // podium whatever the number of ranks.
        MainLooper.idleUntil(() -> "12".contentEquals(((TextView) activity.findViewById(R.id.tv_my_order)).getText()));
        return ranks;
    }

    @Test
    public void theMyTabListsTheConsultantsAndTheSubscribedAndExchangedLectures() {
        rule.signIn();
        rule.server.store("member/tool/v1/education/nutritionists", Map.of("teacher_id", "8", "name", "张顾问", "notification", "今晚答疑"));
        rule.server.store(COURSES, lecture("5", "41", "已订阅课"));
        rule.server.store(COURSES, lecture("7", "42", "已兑换课"));
        LectureMainActivity activity = Robolectric.buildActivity(LectureMainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_lecture_main)).setCurrentItem(2);
        // Idling lets the my tab's fragment and its child pager be created before
        // vp_subscribe_lecture is looked up.
        ShadowLooper.idleMainLooper();
        ViewPager tabs = activity.findViewById(R.id.vp_subscribe_lecture);
        String[] shown = new String[3];
        // Each page is selected in turn so that its fragment exists. Page 0 lists consultants in
        // rv_nutrition_consultant; pages 1 and 2 list lectures in rv_lecture_info.
        for (int tab = 0; tab < 3; tab++) {
            tabs.setCurrentItem(tab);
            Fragment page = pageOf(activity, tab);
            RecyclerView list = page.getView().findViewById(tab == 0 ? R.id.rv_nutrition_consultant : R.id.rv_lecture_info);
            MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
            shown[tab] = CommonFragActivityTest.text(list, tab == 0 ? R.id.tv_teacher_name : R.id.tv_lecture_title);
        }
        // One name per page in page order: the consultant, then the subscribed course (type 5),
        // then the exchanged course (type 7).
        assertEquals("张顾问 已订阅课 已兑换课", String.join(" ", shown));
        // The consultant's notification text is shown on the consultant row as its notice.
        assertEquals("今晚答疑", CommonFragActivityTest.text(pageOf(activity, 0).getView().findViewById(R.id.rv_nutrition_consultant), R.id.tv_teacher_notice));
    }

    /**
     * Looks up the LectureSubscribeFragment, then finds its child page by the
     * "android:switcher:<pager id>:<position>" tag that FragmentPagerAdapter gives its pages.
     * Returns null when no such fragment is attached.
     */
    private static Fragment pageOf(LectureMainActivity activity, int tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LectureSubscribeFragment) return f.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_subscribe_lecture + ":" + tab);
        }
        return null;
    }

    /**
     * Reads the view with the given id from row 0 only, which is the one row these tests wait for.
     */
    private static String text(ListView list, int id) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutTheLectureToolLeadsToLogin() {
        // Signed out, the lecture tool entry starts LoginActivity instead of the lecture screen.
        assertEquals(LoginActivity.class.getName(), openLectures().getComponent().getClassName());
    }

    /** The home's lecture tool (36), as the tools grid opens it; gives the screen it started. */
    private static Intent openLectures() {
        // A plain Activity is the host that openTool starts from; the intent it started is
        // returned without being launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ToolNavigator.openTool(host, 36);
        return shadowOf(host).getNextStartedActivity();
    }

    private static Map<String, String> lecture(String type, String id, String title) {
        Map<String, String> m = new HashMap<>();
        m.put("type", type);
        m.put("course_id", id);
        m.put("title", title);
        // The tag field is an empty JSON array given as text, as the server would send it.
        m.put("tag", "[]");
        return m;
    }
}
