/*
 * Tests the xhxn home in three states: signed in with server content, signed out with no baby, and
 * with a baby born 36 hours ago. The signed-in test stores banners, a recommendation and an
 * article, opens the home through the tool navigator, and waits until every section is visible. It
 * then clicks each entry through the opens helper, which checks the started activity and returns
 * its intent for extra checks. The other two tests switch between the baby panel and the birthday
 * panel. They also check that the article search switches its search_type once a birthday is
 * chosen.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.moments.video.VideoPlayerActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.AboutXhXnActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.MyXhXnActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnCategoryActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnHelpActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnInfoDetailsActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnInfoListActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnMainActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProductDetailsActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.util.ToolNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The xhxn home: its sections, its entries and the baby or birthday panel. */
@RunWith(RobolectricTestRunner.class)
public class XhXnMainTest {
    /**
     * Article searches from the home go to this path. Its last request shows which search mode was
     * used.
     */
    private static final String INFOS = "member/tool/v1/xinhu/informations";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theHomeLoadsItsSectionsAndOpensItsEntries() {
        rule.signIn();
        // Banners at two different positions are stored. The one at position 11 supplies the video
        // source that is checked later.
        rule.server.store("member/tool/v1/xinhu/banners", Map.of("position", "1", "banner_id", "1", "title", "开营", "images_src", "b.png"));
        rule.server.store("member/tool/v1/xinhu/banners", Map.of("position", "11", "softly_tiger_video_src", "v.mp4", "softly_tiger_video_image_src", "v.png"));
        rule.server.store("member/tool/v1/xinhu/recommendation", Map.of("period_id", "5", "period", "3", "title", "第三期"));
        rule.server.store(INFOS, Map.of("information_id", "9", "title", "新生儿护理", "view_count", "12"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The home is reached through the navigator from a plain host activity with tool 31. The
        // intent it records is then used to build the home, which covers the navigator's mapping
        // too.
        ToolNavigator.openTool(host, 31);
        XhXnMainActivity activity = Robolectric.buildActivity(XhXnMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView infos = activity.findViewById(R.id.nolv_xhxn_info);
        // Each section fills in from its own request. The test waits until all four are ready, so
        // clicks below never hit a hidden or empty section.
        MainLooper.idleUntil(() -> infos.getAdapter().getCount() == 1
                && activity.findViewById(R.id.rl_recommend_layout).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.rl_video_play).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.bv_xhxn_main).getVisibility() == View.VISIBLE);
        // The signed-in load searches with search_type 1. The birthday search in the next test
        // uses 2.
        assertEquals("1", rule.lastReceived(INFOS).get("search_type"));
        View row = infos.getAdapter().getView(0, null, infos);
        // The browse count is view_count 12 followed by a suffix.
        assertEquals("12浏览", ((TextView) row.findViewById(R.id.tv_xhxn_info_browse)).getText().toString());

        assertEquals(9L, opens(activity, row, XhXnInfoDetailsActivity.class).getLongExtra("XHXN_INFO_ID", 0));
        // The extra takes period_id 5, not period 3, so the details screen receives the record id.
        assertEquals(5L, opens(activity, activity.findViewById(R.id.img_recommend_order), XhXnProductDetailsActivity.class)
                .getLongExtra("XHXN_PRODUCT_PERIOD", 0));
        assertEquals("v.mp4", opens(activity, activity.findViewById(R.id.img_video_play), VideoPlayerActivity.class)
                .getStringExtra("VIDEO_PATH"));
        opens(activity, activity.findViewById(R.id.ll_about_xhxn), AboutXhXnActivity.class);
        opens(activity, activity.findViewById(R.id.ll_immediate_order), XhXnCategoryActivity.class);
        opens(activity, activity.findViewById(R.id.ll_common_problem), XhXnHelpActivity.class);
        opens(activity, activity.findViewById(R.id.ll_xhxn_info_move), XhXnInfoListActivity.class);
        opens(activity, activity.findViewById(R.id.ll_my_xhxn), MyXhXnActivity.class);
    }

    @Test
    public void signedOutWithoutABabyTheHomeAsksForABirthdayAndSearchesByIt() {
        // No signIn and no baby info here, so the home shows the birthday panel.
        XhXnMainActivity activity = Robolectric.buildActivity(XhXnMainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_possess_baby).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_noth_baby).getVisibility());
        // Without a baby there is no baby panel to return to, so the close button stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.img_close_noth_baby).getVisibility());
        assertEquals("为您推荐", ((TextView) activity.findViewById(R.id.tv_recommend_title)).getText().toString());
        activity.findViewById(R.id.ll_search_period).performClick();
        assertEquals("请设置宝宝生日", ShadowToast.getTextOfLatestToast());
        // Signed out, the entry opens the login screen instead of the user's own xhxn screen.
        opens(activity, activity.findViewById(R.id.ll_my_xhxn), LoginActivity.class);

        activity.findViewById(R.id.rl_xhxn_noth_baby_root).performClick();
        // The root opens a date picker dialog, and submitting its default date sets the birthday
        // used below.
        ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.picker_submit).performClick();
        XhXnComplaintTest.tap(activity.findViewById(R.id.ll_search_period));
        // The search after a birthday is set posts search_type 2 with the birthday, and the test
        // waits for that request.
        MainLooper.idleUntil(() -> "2".equals(rule.lastReceived(INFOS).get("search_type")));
        long birthday = Long.parseLong(rule.lastReceived(INFOS).get("baby_birthday"));
        // Both values are formatted as dates before comparing, so only the calendar day must
        // match, not the exact second. The posted value is seconds, just like the current time
        // divided by 1000.
        assertEquals(AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, System.currentTimeMillis() / 1000),
                AppTimeInfo.formatTime(AppTimeInfo.DATE_PATTERN, birthday));
    }

    @Test
    public void aBornBabyIsShownWithItsAgeInDaysDuringItsFirstMonthAndCanSwitchToTheBirthdayPanel() {
        BabyInfo baby = new BabyInfo();
        baby.setStage(3);
        baby.setNickname("乐乐");
        baby.setSex(1);
        // The birthday is 36 hours, or 1.5 days, before now, and the age line is expected to read
        // 2 days.
        baby.setBirthday(System.currentTimeMillis() / 1000 - 36 * 3600);
        Dapplication.setBabyInfo(baby);
        XhXnMainActivity activity = Robolectric.buildActivity(XhXnMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_possess_baby).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_noth_baby).getVisibility());
        // The nickname is followed by two spaces and a suffix that this test ties to sex 1.
        assertEquals("乐乐  小王子", ((TextView) activity.findViewById(R.id.tv_baby_name)).getText().toString());
        assertEquals("2天", ((TextView) activity.findViewById(R.id.tv_baby_month_age)).getText().toString());
        assertEquals("为乐乐推荐", ((TextView) activity.findViewById(R.id.tv_recommend_title)).getText().toString());

        // From the baby panel the user can open the birthday panel, and here its close button is
        // visible.
        activity.findViewById(R.id.tv_set_month_age).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_noth_baby).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_close_noth_baby).getVisibility());
        // Closing goes back to the baby panel.
        activity.findViewById(R.id.img_close_noth_baby).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_possess_baby).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_noth_baby).getVisibility());
    }

    /**
     * Idles the main looper first so that pending loads have finished before the click. The next
     * started intent is taken and removed, then checked against the expected screen and returned
     * for extra checks.
     */
    private static Intent opens(XhXnMainActivity activity, View entry, Class<?> screen) {
        ShadowLooper.idleMainLooper();
        entry.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return opened;
    }
}
