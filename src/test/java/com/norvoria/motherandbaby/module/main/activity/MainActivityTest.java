package com.norvoria.motherandbaby.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.Dapplication;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.home.HomeTools;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.club.ClubLocalAddress;
import com.norvoria.motherandbaby.entity.club.LocationBus;
import com.norvoria.motherandbaby.module.club.activity.RegionSelectActivity;
import com.norvoria.motherandbaby.module.consulta.activity.ExpertDetailsActivity;
import com.norvoria.motherandbaby.module.home.activity.BabyGrowthActivity;
import com.norvoria.motherandbaby.module.home.activity.HomeVideoDetailActivity;
import com.norvoria.motherandbaby.module.home.activity.MotherVariationActivity;
import com.norvoria.motherandbaby.module.home.activity.ReadingActivity;
import com.norvoria.motherandbaby.module.home.activity.SignActivity;
import com.norvoria.motherandbaby.module.tools.delivery.activity.DeliveryPlanActivity;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.BodyWeightActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.CloudAlbumListActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.EventListActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.CloudDialogActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.AddGrowthRecordActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.BabyChangeActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.ImgUploadActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.GrowthRecordActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.XbActivity;
import com.norvoria.motherandbaby.module.personal.activity.BabyInfoActivity;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.login.activity.VerificaActivity;
import com.igexin.sdk.PushManager;
import com.norvoria.motherandbaby.module.main.fragment.HomeFragment;
import com.norvoria.motherandbaby.module.main.fragment.HouseFragment;
import com.norvoria.motherandbaby.module.main.fragment.InoculationRecordFragment;
import com.norvoria.motherandbaby.module.main.fragment.MyInfoFragment;
import com.norvoria.motherandbaby.module.messages.activity.MessagesActivity;
import com.norvoria.motherandbaby.module.personal.activity.AddBabyActivity;
import com.norvoria.motherandbaby.module.personal.activity.AttentionActivity;
import com.norvoria.motherandbaby.module.personal.activity.BabyListActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnancyStatusActivity;
import com.norvoria.motherandbaby.module.inoculation.activity.XbActivity;
import com.norvoria.motherandbaby.module.tools.ToolsViews;
import com.norvoria.motherandbaby.module.personal.activity.FollowerActivity;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatMainActivity;
import com.norvoria.motherandbaby.module.tools.search.activity.BaseSearchActivity;
import com.norvoria.motherandbaby.module.integral.activity.PointsMallActivity;
import com.norvoria.motherandbaby.module.personal.activity.InviteFriendActivity;
import com.norvoria.motherandbaby.module.personal.activity.MyIntegralListActivity;
import com.norvoria.motherandbaby.module.personal.activity.UserInfoActivity;
import com.norvoria.motherandbaby.module.tools.colection.activity.MyColectionActivity;
import com.norvoria.motherandbaby.module.tools.set.activity.SettingUpActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.MyXhXnActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnMainActivity;
import com.norvoria.motherandbaby.view.calendar.week.HomeRecordWeekView;
import com.norvoria.motherandbaby.view.calendar.week.HomeWeekCalendarView;
import com.norvoria.motherandbaby.view.comqrcode.QRCodeActivity;
import com.norvoria.motherandbaby.service.UploadService;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.Media;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();
    /**
     * Gives `Media.photos` a folder for the photo files of the time-line test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the main screen as an installed, signed app (Robolectric's package has no signature). */
    public static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        // Replaces the package's signature list with a single signature before the activity is
        // built, so that `start` sees a signed app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a0b")};
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** More fields of the home page that a test adds before starting. */
    private final Map<String, String> home = new java.util.HashMap<>();

    /** Signs in as a mother due in 100 days and opens the main screen on its home tab, loaded. */
    private MainActivity startPregnant() {
        return startPregnant(100);
    }

    private MainActivity startPregnant(int dueInDays) {
        // The due date is sent as epoch seconds: for 100 days it is now + 8,640,000 + 3600. The
        // extra hour keeps the whole-day count at 100 while the test runs, and 86400L makes the
        // product a long so large day counts do not overflow an int.
        return startSignedIn(2, "\"due_date\":" + (System.currentTimeMillis() / 1000 + dueInDays * 86400L + 3600), "孕育");
    }

    /**
     * `date` must be a complete JSON pair such as "due_date":… or "birthday":…, since it is pasted
     * into the baby object; `shown` is the stage label the home tab must reach before returning.
     */
    private MainActivity startSignedIn(int stage, String date, String shown) {
        rule.signIn();
        // The same baby JSON goes into both the home and the profile records, so they agree on
        // stage and growth height.
        String baby = "{\"baby_id\":1,\"stage\":" + stage + ",\"growth_height\":\"160\"," + date + "}";
        home.putAll(Map.of("sign_flag", "0", "baby", baby,
                "nurture_health_video", "{\"video_id\":3,\"title\":\"孕期瑜伽\",\"praise_count\":4}"));
        rule.server.store("member/user/v1/home/home", home);
        rule.server.store("member/user/v1/user/user_profile", Map.of("nickname", "小米妈妈", "stage", "" + stage, "points", "36", "baby", baby));
        rule.server.store("member/system/v1/system/banners", Map.of("banner_id", "1", "type", "3", "title", "孕期饮食"));
        MainActivity activity = start();
        TextView tab = activity.findViewById(R.id.tv_home_postpartum);
        // Polls the main looper until the home data has loaded and the stage label matches; the
        // tests that follow rely on the page being filled.
        MainLooper.idleUntil(() -> shown.equals(tab.getText().toString()));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsWhatTheServerHolds() {
        MainActivity activity = startPregnant();
        assertEquals("距离宝宝出生还有100天", text(activity, R.id.tv_home_pregnant_born_time));
        // 180 days is 25×7+5, which matches 280 days less the 100 still to go.
        assertEquals("孕25周5天", text(activity, R.id.tv_home_pregnant_time));
        assertEquals("身长:160mm", text(activity, R.id.tv_pregnant_baby_length));
        assertTrue(activity.findViewById(R.id.img_home_sign).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bv_home_banner).getVisibility());
        GridView tools = activity.findViewById(R.id.gvsv_home_tools);
        // The home tool grid holds four entries for this pregnant profile.
        assertEquals(4, tools.getAdapter().getCount());
        // Prefixing both sides makes a missing field fail as "position=null", naming the field in
        // the message.
        assertEquals("position=1", "position=" + rule.lastReceived("member/system/v1/system/banners").get("position"));
    }

    @Test
    public void tabsSwitchAndMyInfoShowsTheUserAndOpensItsScreens() {
        MainActivity activity = startPregnant();
        ViewPager pager = activity.findViewById(R.id.nsvp_main_context);
        // The tab, icon and page arrays are index-aligned; the order starts at the record tab and
        // ends back at home.
        int[] tabs = {R.id.rl_main_xinbaby, R.id.rl_main_club, R.id.rl_main_myinfo, R.id.rl_main_home};
        int[] icons = {R.id.img_main_xinbaby, R.id.img_main_club, R.id.img_main_myinfo, R.id.img_main_home};
        Class<?>[] pages = {InoculationRecordFragment.class, HouseFragment.class, MyInfoFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            // Clicking tab i shows pager item i+1, and home wraps to 0: record → 1, club → 2, my →
            // 3, home → 0.
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            assertTrue(activity.findViewById(icons[i]).isSelected());
            // The page shown is taken as the first resumed fragment; `get()` throws if none is
            // resumed.
            Fragment shown = activity.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
            assertEquals(pages[i], shown.getClass());
            // Index 2 is the my-info tab, whose profile fields and rows are checked only while it
            // is shown.
            if (i == 2) {
                assertEquals("小米妈妈", text(activity, R.id.tv_user_name));
                assertEquals("36", text(activity, R.id.tv_point));
                // The fans count shows "0" as the profile record holds no fans field.
                assertEquals("0", text(activity, R.id.tv_flwes)); // no fans yet
                // The rows and the screens they open are index-aligned; each click is checked
                // against the next started activity, which also consumes it.
                int[] rows = {R.id.ll_flwes, R.id.ll_love, R.id.rl_my_info, R.id.img_my_setup, R.id.ll_integral,
                        R.id.ll_my_courseware, R.id.ll_xhxn_main, R.id.ll_invite_friends, R.id.ll_point_mall, R.id.ll_mine_xh};
                Class<?>[] opens = {FollowerActivity.class, AttentionActivity.class, UserInfoActivity.class, SettingUpActivity.class,
                        MyIntegralListActivity.class, MyColectionActivity.class, XhXnMainActivity.class, InviteFriendActivity.class,
                        PointsMallActivity.class, MyXhXnActivity.class};
                for (int r = 0; r < rows.length; r++) {
                    activity.findViewById(rows[r]).performClick();
                    assertEquals(opens[r].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                    ShadowLooper.idleMainLooper();
                }
            }
        }
        // Once home is selected again, the my-info icon is no longer selected.
        assertFalse(activity.findViewById(R.id.img_main_myinfo).isSelected());
    }

    @Test
    public void theRecordTabShowsTheBabysRecordsWhichOpenTheirDetail() {
        rule.server.store("member/user/v1/baby/babies", Map.of("baby_id", "7", "nickname", "豆豆", "stage", "3"));
        rule.server.store("member/growth/v1/time_car/baby_growth", Map.of("baby_id", "7", "weight", "9.5"));
        // BABY_CART_ID picks baby 7 as the one the record tab shows, which matches the stored baby
        // and its growth record.
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        MainActivity activity = startPregnant();
        activity.findViewById(R.id.rl_main_xinbaby).performClick();
        RecyclerView rows = activity.findViewById(R.id.rv_inoculation_record);
        // Two items: the baby header at 0 and a growth row at 1, which opens the weight screen
        // below.
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // A RecyclerView creates child views only when laid out, so the test measures and lays it
        // out by hand before `getChildAt`.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        MainLooper.idleUntil(() -> "豆豆".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_xb_name)).getText().toString()));
        // The diary request is made for the chosen baby 7.
        assertEquals("7", rule.lastReceived("member/growth/v1/time_car/diary").get("baby_id"));
        // Header controls and the screens they open, index-aligned.
        int[] clicks = {R.id.tv_xb_img, R.id.tv_xb_growth, R.id.tv_xb_event, R.id.rl_head_record};
        Class<?>[] opens = {CloudAlbumListActivity.class, GrowthRecordActivity.class, EventListActivity.class, BabyInfoActivity.class};
        for (int i = 0; i < clicks.length; i++) {
            rows.getChildAt(0).findViewById(clicks[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        rows.getChildAt(1).performClick();
        assertEquals(BodyWeightActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBabyChosenFromTheRecordTabIsShownThere() {
        // Two stores on one path add two records, so the baby list returns both babies.
        rule.server.store("member/user/v1/baby/babies", Map.of("baby_id", "7", "nickname", "豆豆", "stage", "3"));
        rule.server.store("member/user/v1/baby/babies", Map.of("baby_id", "8", "nickname", "二宝", "stage", "3"));
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        MainActivity activity = startPregnant();
        activity.findViewById(R.id.rl_main_xinbaby).performClick();
        // Waits for the first diary request so the tab has loaded before switching.
        MainLooper.idleUntil(() -> rule.lastReceived("member/growth/v1/time_car/diary") != null);
        activity.findViewById(R.id.tv_record_switch).performClick();
        // The switch starts XbActivity for a result, so the intent is read from the for-result
        // queue.
        Intent toXb = shadowOf(activity).getNextStartedActivityForResult().intent;
        XbActivity xb = Robolectric.buildActivity(XbActivity.class, toXb).setup().get();
        RecyclerView babies = xb.findViewById(R.id.rv_xin_baby);
        MainLooper.idleUntil(() -> babies.getAdapter().getItemCount() == 2);
        babies.measure(0, 0);
        babies.layout(0, 0, 1000, 4000);
        babies.getChildAt(1).performClick();
        // Hands XbActivity's result back to the main screen as if it had returned, which makes the
        // tab reload for baby 8.
        shadowOf(activity).receiveResult(toXb, shadowOf(xb).getResultCode(), shadowOf(xb).getResultIntent());
        // The tab has switched once the diary is requested with baby_id 8.
        MainLooper.idleUntil(() -> "8".equals(rule.lastReceived("member/growth/v1/time_car/diary").get("baby_id")));
        RecyclerView rows = activity.findViewById(R.id.rv_inoculation_record);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        MainLooper.idleUntil(() -> "二宝".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_xb_name)).getText().toString()));
    }

    @Test
    public void theClubTabShowsTheLocatedDistrictWhichOpensTheRegionPicker() {
        MainActivity activity = startPregnant();
        activity.findViewById(R.id.rl_main_club).performClick();
        ShadowLooper.idleMainLooper();
        ClubLocalAddress here = new ClubLocalAddress("440300", "深圳市");
        here.setCountry_name("南山区");
        // A location fix is simulated by posting a LocationBus on RxBus; the club tab shows the
        // district name (country_name), not the city.
        RxBus.getInstance().post(new LocationBus(here));
        MainLooper.idleUntil(() -> "南山区".equals(text(activity, R.id.tv_house_address_name)));
        activity.findViewById(R.id.ll_house_title_address).performClick();
        Intent region = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegionSelectActivity.class.getName(), region.getComponent().getClassName());
        // The region picker receives the located address under INP_CLUB_REGION_ADDRESS.
        assertTrue(region.hasExtra("INP_CLUB_REGION_ADDRESS"));
    }

    @Test
    public void theMessageIconsOfTheClubAndMyTabsOpenTheMessageCentre() {
        MainActivity activity = startPregnant();
        int[] tabs = {R.id.rl_main_club, R.id.rl_main_myinfo};
        int[] icons = {R.id.img_house_title_message, R.id.img_my_msg};
        // Each tab has its own message icon; both lead to the message centre.
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            activity.findViewById(icons[i]).performClick();
            assertEquals(MessagesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theMiniPlayerShowsTheTrackAndHidesWhileTheHomeScrollsUp() {
        ShadowLooper.idleMainLooper(); // the application binds its play service
        // One chapter is set on the play service before the main screen starts, so the mini player
        // shows at once with its title.
        Dapplication.getPlayService().setChapters(java.util.Collections.singletonList(new com.google.gson.Gson().fromJson(
                "{\"chapter_id\":1,\"title\":\"第一节\",\"file_src\":\"http://127.0.0.1/1.mp3\"}", LessonChapter.class)));
        MainActivity activity = startPregnant();
        View player = activity.findViewById(R.id.rl_pop_player_play);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals("第一节", text(activity, R.id.tv_mini_player_music_name));
        View home = activity.findViewById(R.id.sv_home);
        // Scrolling the home down to 100 hides the player, and scrolling back to 40 shows it
        // again; both directions are checked.
        home.scrollTo(0, 100);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, player.getVisibility());
        home.scrollTo(0, 40);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, player.getVisibility());
    }

    @Test
    public void theHomesPlanReadingAndVideoOpenTheirScreens() {
        // Extra home fields for the plan card and the reading list, merged into the home record by
        // `startSignedIn`.
        home.put("schedule", "{\"checklist_id\":4,\"title\":\"产检\",\"period_name\":\"孕25周\",\"important_item\":\"唐筛\"}");
        home.put("journal", "[{\"data_id\":6,\"data_type\":1,\"title\":\"孕期补钙\"}]");
        MainActivity activity = startPregnant();
        // The plan title and its period are joined with two spaces.
        assertEquals("产检  孕25周", text(activity, R.id.tv_today_state_title));
        assertEquals("孕期必读", text(activity, R.id.tv_home_reading_title));
        ListView reads = activity.findViewById(R.id.list_reading);
        // The reading row is built straight from the adapter, so no list layout is needed to click
        // it.
        View read = reads.getAdapter().getView(0, null, reads);
        assertEquals("孕期补钙", ((TextView) read.findViewById(R.id.tv_home_read_title)).getText().toString());
        read.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article's data_id 6 is passed on as a long extra.
        assertEquals(6, article.getLongExtra("INO_KNOWLEDGE_ID", 0));
        int[] clicks = {R.id.ll_today_state_data, R.id.tv_more_reading, R.id.rl_home_video};
        Class<?>[] opens = {DeliveryPlanActivity.class, ReadingActivity.class, HomeVideoDetailActivity.class};
        for (int i = 0; i < clicks.length; i++) {
            // Drains posted work before each click so the previous click's effects are settled.
            ShadowLooper.idleMainLooper();
            activity.findViewById(clicks[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutTheRecordAndMyTabsAskForLogin() {
        // Logged out, the stage chosen on first start is kept on the device (PregnancyStatusActivity).
        BabyInfo local = new BabyInfo();
        // A local profile in stage 1 with a 28-day cycle of 5 days, whose last period began 20
        // days ago; logged out, the home is built from it.
        local.setStage(1);
        local.setMenstrual_cycle(28);
        local.setMenstrual_days(5);
        local.setMenstrual_date(System.currentTimeMillis() / 1000 - 20 * 86400);
        Dapplication.setBabyInfo(local);
        // The server's home record holds only a period_id, so the label and counts come from the
        // local profile.
        rule.server.store("member/user/v1/home/home", Map.of("baby", "{\"period_id\":3}"));
        MainActivity activity = start();
        TextView stage = activity.findViewById(R.id.tv_home_postpartum);
        MainLooper.idleUntil(() -> "备孕".equals(stage.getText().toString()));
        // Logged out, the home request carries the local stage as "1".
        assertEquals("1", rule.lastReceived("member/user/v1/home/home").get("stage"));
        // Day 20 of a 28-day cycle: past the ovulation window, 8 days to the next period.
        assertEquals("距离下次经期", text(activity, R.id.tv_home_pregnancy_state));
        assertEquals("8", text(activity, R.id.tv_home_pregnancy_days));
        activity.findViewById(R.id.rl_main_myinfo).performClick();
        ShadowLooper.idleMainLooper();
        // Logged out, the my-info tab starts the login screen and the pager stays on home (0).
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.nsvp_main_context)).getCurrentItem());
        activity.findViewById(R.id.rl_main_club).performClick();
        // The club tab needs no login and moves the pager to 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.nsvp_main_context)).getCurrentItem());
    }

    @Test
    public void toolGridAndHeaderOpenTheirScreens() {
        MainActivity activity = startPregnant();
        GridView tools = activity.findViewById(R.id.gvsv_home_tools);
        // The first tool cell is built from the adapter and clicked; it opens the eating screen.
        tools.getAdapter().getView(0, null, tools).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(EatMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_pregnant_baby_change).performClick();
        Intent growth = shadowOf(activity).getNextStartedActivity();
        assertEquals(BabyGrowthActivity.class.getName(), growth.getComponent().getClassName());
        // The baby growth screen receives the baby as INP_BABY_INFO.
        assertTrue(growth.hasExtra("INP_BABY_INFO"));
        activity.findViewById(R.id.img_home_sign).performClick();
        assertEquals(SignActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.tv_pregnant_mom_change).performClick();
        assertEquals(MotherVariationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.ll_home_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseSearchActivity.class.getName(), search.getComponent().getClassName());
        // Search from the home opens with SEARCH_TYPE 1.
        assertEquals(1, search.getIntExtra("SEARCH_TYPE", 0));
    }

    @Test
    public void aPassedDueDateOffersToAddTheBaby() {
        // A due date 3 days past (less the added hour) makes the home offer to change to a baby.
        MainActivity activity = startPregnant(-3);
        MainLooper.idleUntil(() -> dialogWith(R.id.tv_change_to_baby) != null);
        dialogWith(R.id.tv_change_to_baby).findViewById(R.id.tv_change_to_baby).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBabyActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.hasExtra("INP_BABY_INFO"));
        // The offer dialog is dismissed once its button has been used.
        assertNull(dialogWith(R.id.tv_change_to_baby));
    }

    /**
     * Returns the first shown dialog that is still showing and contains the view, or null; tests
     * use it both to wait for a dialog and to check that it has closed.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    @Test
    public void aChangedPrivacyPolicyIsAgreedToAgain() {
        // The last agreed time, 400, is older than the policy's published_datetime, 500, so the
        // policy dialog asks again.
        PrefsUtils.putLong("LOGIN_FIRST_TIME", 400);
        rule.server.store("member/system/v1/system/document", Map.of("document_code", "member_privacy_agreement", "published_datetime", "500"));
        MainActivity activity = startPregnant();
        MainLooper.idleUntil(() -> dialogWith(R.id.tv_login_next) != null);
        assertEquals("隐私政策更新", ((TextView) dialogWith(R.id.tv_login_next).findViewById(R.id.tv_private_title)).getText().toString());
        dialogWith(R.id.tv_login_next).findViewById(R.id.tv_login_next).performClick();
        // Agreeing stores the policy's published time, so the dialog is not shown for this version
        // again.
        assertEquals(500, PrefsUtils.getLong("LOGIN_FIRST_TIME"));
        // After agreeing, the main screen stays on its home tab.
        assertTrue(activity.findViewById(R.id.img_main_home).isSelected());
    }

    @Test
    public void agreeingToThePrivacyPolicySetsPushUpOnTheNextStartAndCodeLoginSendsItsClientId() {
        // With no agreed time stored, the policy dialog is shown on the first start.
        rule.server.store("member/system/v1/system/document", Map.of("document_code", "member_privacy_agreement", "published_datetime", "500"));
        startPregnant();
        MainLooper.idleUntil(() -> dialogWith(R.id.tv_login_next) != null);
        dialogWith(R.id.tv_login_next).findViewById(R.id.tv_login_next).performClick();
        // The second start comes after agreement; only then is the push client id expected to be
        // non-null.
        start();
        String clientId = PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication());
        assertNotNull(clientId);
        // A code screen opened only with a mobile extra still sends the code and logs in, and its
        // login carries the push client id.
        Intent toCode = new Intent().putExtra("INP_VERIFICA_CODE_MOBILE", "13800000000");
        VerificaActivity code = Robolectric.buildActivity(VerificaActivity.class, toCode).setup().get();
        MainLooper.idleUntil(() -> code.findViewById(R.id.tv_show_millis_code).getVisibility() == View.VISIBLE);
        ((EditText) code.findViewById(R.id.ce_verifica)).setText("246810");
        MainLooper.idleUntil(() -> rule.lastReceived("member/user/v1/authorization/login") != null);
        assertEquals(clientId, rule.lastReceived("member/user/v1/authorization/login").get("client_id"));
    }

    @Test
    public void myInfoBindsTheExpertOfAScannedCode() {
        MainActivity activity = startPregnant();
        // Grants storage and camera permissions before the scan icon is tapped.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        activity.findViewById(R.id.rl_main_myinfo).performClick();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.img_my_scan_qr).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result is fed back as JSON naming the expert 8 and the invitation code A1.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent()
                .putExtra("REQUEST_SCAN_CODE_TAG", "{\"type\":\"bind_expert\",\"expert_id\":8,\"invitation_code\":\"A1\"}"));
        // Confirms the binding in the dialog that the scan result opens.
        ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.dialog_normal_rightbtn).performClick();
        // The binding request and the start of the expert screen happen asynchronously, so the
        // test waits for both.
        MainLooper.idleUntil(() -> rule.lastReceived("tp5/public/index.php/api/v2/consulation/bind_expert") != null
                && shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("A1", rule.lastReceived("tp5/public/index.php/api/v2/consulation/bind_expert").get("invitation_code"));
        Intent expert = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpertDetailsActivity.class.getName(), expert.getComponent().getClassName());
        // The expert id from the scanned code reaches the expert screen as EXPERT_ID.
        assertEquals(8, expert.getLongExtra("EXPERT_ID", 0));
    }

    @Test
    public void afterTwentyFourWeeksTheHomeTurnsToParenting() {
        // Seconds in a day and the current time in epoch seconds, as the server stores dates.
        long day = 86400L, now = System.currentTimeMillis() / 1000;
        // A birthday 170 days back, past 24 weeks (168 days), shows the parenting stage whose
        // first tool is vaccination.
        MainActivity activity = startSignedIn(3, "\"birthday\":" + (now - 170 * day), "养育");
        GridView tools = activity.findViewById(R.id.gvsv_home_tools);
        assertEquals("疫苗接种", ((HomeTools) tools.getAdapter().getItem(0)).getMenu_name());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_home_head_parenting).getVisibility());
        // The server now holds a birthday 160 days back, under 168, on both the home and the
        // profile.
        rule.server.store("member/user/v1/home/home", Map.of("baby", "{\"stage\":3,\"birthday\":" + (now - 160 * day) + "}"));
        rule.server.store("member/user/v1/user/user_profile", Map.of("stage", "3", "baby", "{\"stage\":3,\"birthday\":" + (now - 160 * day) + "}"));
        // Posting UPDATTE_HOME_DATA on RxBus makes the home reload, and it turns to the postpartum
        // stage with its own first tool and header.
        RxBus.getInstance().post(new EventForBus(EventForBus.Type.UPDATTE_HOME_DATA));
        TextView tab = activity.findViewById(R.id.tv_home_postpartum);
        MainLooper.idleUntil(() -> "产后".equals(tab.getText().toString()));
        assertEquals("开奶宝典", ((HomeTools) tools.getAdapter().getItem(0)).getMenu_name());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_home_head_postpartum).getVisibility());
    }

    @Test
    public void thePostpartumPelvicWeekStripShowsDaysAndATappedDayLoadsItsPunches() {
        long day = 86400L, now = System.currentTimeMillis() / 1000;
        // A birthday 60 days back shows the postpartum home with its pelvic punch week strip.
        MainActivity activity = startSignedIn(3, "\"birthday\":" + (now - 60 * day), "产后");
        HomeWeekCalendarView strip = activity.findViewById(R.id.home_pelvic_punch_wcvCalendar);
        MainLooper.idleUntil(strip::isShown);
        // The strip must have been laid out with a height before a touch can land on it.
        assertTrue(strip.getHeight() > 0);
        HomeRecordWeekView week = strip.getCurrentWeekView();
        week.draw(new Canvas(Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888))); // as the screen does
        long downAt = SystemClock.uptimeMillis();
        // A tap at x=1, half way down, is a down and an up 50 ms apart on the leftmost day.
        week.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt, MotionEvent.ACTION_DOWN, 1, week.getHeight() / 2f, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(downAt, downAt + 50, MotionEvent.ACTION_UP, 1, week.getHeight() / 2f, 0));
        // The leftmost day is the week's start date; its start of day in epoch seconds is the
        // datetime the punch request must carry.
        String sunday = "" + week.getStartDate().withTimeAtStartOfDay().getMillis() / 1000;
        MainLooper.idleUntil(() -> sunday.equals(rule.lastReceived("member/tool/v1/pelvic_floor_muscle/attendances").get("datetime")));
    }

    @Test
    public void theHomeVideoIsPraised() {
        MainActivity activity = startPregnant();
        activity.findViewById(R.id.ll_praise_home_video).performClick();
        MainLooper.idleUntil(() -> activity.findViewById(R.id.img_praise_home_video).isSelected());
        // The stored praise count 4 becomes 5 once the praise is accepted.
        assertEquals("5", text(activity, R.id.tv_praise_home_video_num));
        Map<String, String> praise = rule.lastReceived("member/user/v1/home/praise_video");
        assertEquals("3", praise.get("video_id"));
        // The praise request names video 3 with praise_type "1".
        assertEquals("1", praise.get("praise_type"));
    }

    @Test
    public void anotherBabyIsMadeTheHomeBaby() {
        // The home's baby switcher reads the babieses path; baby 1 is the current home baby.
        rule.server.store("member/user/v1/baby/babieses", Map.of("baby_id", "1", "stage", "2", "home_flag", "1"));
        rule.server.store("member/user/v1/baby/babieses", Map.of("baby_id", "2", "stage", "3", "nickname", "大宝", "ranking", "大宝"));
        MainActivity activity = startPregnant();
        activity.findViewById(R.id.ll_change_baby).performClick();
        MainLooper.idleUntil(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        ListView babies = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.nolv_home_baby_list);
        assertEquals(2, babies.getAdapter().getCount());
        // Row 1 of the popup list is baby 2.
        babies.getAdapter().getView(1, null, babies).performClick();
        // The switch is done once the application's current baby id is 2.
        MainLooper.idleUntil(() -> Dapplication.getBabyId() == 2);
        Map<String, String> chosen = rule.lastReceived("member/user/v1/user/user_profile");
        assertEquals("2", chosen.get("baby_id"));
        // Making a baby the home baby posts its id with home_flag "1" to the profile path.
        assertEquals("1", chosen.get("home_flag"));
    }

    /** A member with babies may add another (a pregnancy while none is on), and delete from the switcher a baby she added. */
    @Test
    public void theBabyPopupAddsABabyAndTheSwitcherDeletesOneTheMemberAdded() {
        // Birthday 60 days back, in epoch seconds, shared by the stored baby and the signed-in
        // profile.
        String born = "" + (System.currentTimeMillis() / 1000 - 60 * 86400L);
        rule.server.store("member/user/v1/baby/babieses", Map.of("baby_id", "1", "stage", "3", "home_flag", "1", "birthday", born));
        rule.server.store("member/user/v1/baby/babieses", Map.of("baby_id", "2", "stage", "3", "nickname", "大宝"));
        MainActivity activity = startSignedIn(3, "\"birthday\":" + born, "产后");
        Intent add = popupClick(activity, R.id.ll_change_baby, R.id.ll_add_baby);
        assertEquals(PregnancyStatusActivity.class.getName(), add.getComponent().getClassName());
        // The popup's add button opens the status screen with INP_ADD_TYPE 3.
        assertEquals(3, add.getIntExtra("INP_ADD_TYPE", 0));
        // A new baby list screen is built on its own; it loads the same two babies.
        RecyclerView babies = Robolectric.buildActivity(XbActivity.class).setup().get().findViewById(R.id.rv_xin_baby);
        MainLooper.idleUntil(() -> babies.getAdapter().getItemCount() == 2);
        // A long press on row 1 (大宝) opens a dialog, and its middle list's third entry removes the
        // baby, leaving one.
        ToolsViews.row(babies, 1).performLongClick();
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.md_mid_dialog_linear)).getChildAt(2).performClick();
        MainLooper.idleUntil(() -> babies.getAdapter().getItemCount() == 1);
    }

    /** Signs in a mother whose baby 小米 (1岁11个月) is posted, and opens the record tab; its rows. */
    private RecyclerView recordTab() {
        // 23 months and 3 days back, the baby's age reads 1岁11个月.
        java.util.Calendar born = java.util.Calendar.getInstance();
        born.add(java.util.Calendar.MONTH, -23);
        born.add(java.util.Calendar.DATE, -3);
        rule.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // The baby is stored on the babies path with its birthday in epoch seconds.
        rule.server.store("member/user/v1/baby/babies", Map.of("stage", "3", "nickname", "小米", "relation_id", "1", "birthday", "" + born.getTimeInMillis() / 1000));
        // Kept in `main`, which `release` and the time-line test read, so `recordTab` must run
        // first.
        main = start();
        MainLooper.idleUntil(() -> "养育".equals(text(main, R.id.tv_home_postpartum)));
        main.findViewById(R.id.rl_main_xinbaby).performClick();
        RecyclerView rows = main.findViewById(R.id.rv_inoculation_record);
        // The tab is ready once it holds the header and one more row, and the header names 小米.
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 2 && "小米".equals(ToolsViews.text(ToolsViews.row(rows, 0), R.id.tv_xb_name)));
        return rows;
    }

    /**
     * The main activity started by `recordTab`, read by `release` and the tests built on it.
     */
    private MainActivity main;

    /** Opens the record tab's release menu (the header's photo) and the screen of its item. */
    private <T extends Activity> T release(RecyclerView rows, int item, Class<T> screen) {
        // Tapping the header photo starts the release menu, which the test builds from that
        // intent.
        ToolsViews.tap(ToolsViews.row(rows, 0).findViewById(R.id.img_inocula_photo));
        CloudDialogActivity menu = Robolectric.buildActivity(CloudDialogActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        GridView items = menu.findViewById(R.id.pop_cloud_grideview);
        // `item` is the menu cell index: 0 opens the photo picker, 4 the event writer and 5 the
        // growth record, as the tests use them.
        items.getAdapter().getView(item, null, items).findViewById(R.id.ll_item_pop_cloud).performClick();
        // The chosen screen is built from the intent the menu started and returned to the caller.
        return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /** A diary entry with two photos and a growth record from the release menu stand on the time line, newest first, under the baby's status; the entry deleted leaves it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo picker reads each photo's type by decoding it
    public void theRecordTabsTimeLineHoldsTheDiaryAndTheGrowthWrittenFromItsReleaseMenu() throws Exception {
        RecyclerView rows = recordTab();
        assertEquals("1岁11个月", ToolsViews.text(ToolsViews.row(rows, 0), R.id.tv_xb_birthday));
        // Writes two photo files, both dated now, into the temporary folder for the picker.
        Media.photos(folder, System.currentTimeMillis() / 1000, System.currentTimeMillis() / 1000);
        ImgUploadActivity picker = release(rows, 0, ImgUploadActivity.class);
        RecyclerView photos = picker.findViewById(R.id.recycler_view);
        // The picker lists three items with the two photos written; rows 1 and 2 are toggled.
        MainLooper.idleUntil(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3);
        ToolsViews.row(photos, 1).findViewById(R.id.toggle_button).performClick();
        ToolsViews.row(photos, 2).findViewById(R.id.toggle_button).performClick();
        picker.findViewById(R.id.tv_complete).performClick();
        // Completing the pick starts the diary writer with the chosen photos.
        BabyChangeActivity diary = Robolectric.buildActivity(BabyChangeActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        ((EditText) diary.findViewById(R.id.edt_change_data)).setText("在家读绘本");
        ToolsViews.tap(diary.findViewById(R.id.tv_ntb_right));
        // Saving the diary only asks for the upload service; the test builds it from the intent
        // started with XMXB_SERVICE_UPLOAD_ALL and runs one start command itself.
        Robolectric.buildService(UploadService.class, MainLooper.serviceStarted("XMXB_SERVICE_UPLOAD_ALL")).create().startCommand(0, 1);
        // The diary is written once the journal request arrives.
        MainLooper.idleUntil(() -> rule.lastReceived("member/growth/v1/time_car/journal") != null);
        AddGrowthRecordActivity growth = release(rows, 5, AddGrowthRecordActivity.class);
        ((EditText) growth.findViewById(R.id.et_add_height_growth_record)).setText("66.5");
        ((EditText) growth.findViewById(R.id.et_add_weight_growth_record)).setText("7.4");
        ((EditText) growth.findViewById(R.id.et_add_head_circumference_growth_record)).setText("40.5");
        ToolsViews.tap(growth.findViewById(R.id.tv_ntb_right));
        // The growth screen finishes after its record has been saved.
        MainLooper.idleUntil(growth::isFinishing);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.srl_inoculation_record)).autoRefresh();
        // Three rows: the header, the diary entry at 1 and the growth record at 2.
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        View entry = ToolsViews.row(rows, 1);
        assertEquals("在家读绘本", ToolsViews.text(entry, R.id.tv_inocula_msg));
        assertEquals("1岁11个月", ToolsViews.text(entry, R.id.tv_inoculation_state));
        assertTrue(ToolsViews.text(entry, R.id.tv_inocula_baby_uptime).startsWith("妈妈，"));
        // The diary entry's grid holds the two chosen photos.
        assertEquals(2, ((GridView) entry.findViewById(R.id.gv_inocula_baby_photo)).getChildCount());
        assertTrue(ToolsViews.text(ToolsViews.row(rows, 2), R.id.tv_inocula_baby_weight).contains("7.4"));
        // 删除 on the diary entry's detail takes it off the time line; the growth record stays
        ToolsViews.tap(entry);
        com.norvoria.motherandbaby.module.inoculation.activity.EventDetailActivity detail = Robolectric.buildActivity(
                com.norvoria.motherandbaby.module.inoculation.activity.EventDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The detail's right icon opens a dialog whose middle list's third entry removes the entry
        // and closes the detail.
        ToolsViews.tap(detail.findViewById(R.id.img_ntb_right));
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.md_mid_dialog_linear)).getChildAt(2).performClick();
        MainLooper.idleUntil(detail::isFinishing);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.srl_inoculation_record)).autoRefresh();
        // After a refresh the time line holds the header and the growth record, which moves up to
        // row 1.
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(ToolsViews.text(ToolsViews.row(rows, 1), R.id.tv_inocula_baby_weight).contains("7.4"));
    }

    /** An event written from the release menu's 大事记 heads the baby's memorabilia list. */
    @Test
    public void anEventWrittenFromTheReleaseMenuHeadsTheMemorabilia() {
        RecyclerView rows = recordTab();
        // Menu cell 4 opens the event writer.
        BabyChangeActivity event = release(rows, 4, BabyChangeActivity.class);
        ((EditText) event.findViewById(R.id.edt_change_data)).setText("自己翻过来了");
        ToolsViews.tap(event.findViewById(R.id.img_baby_events));
        ViewPager pages = shadowOf(event.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.face_pager);
        // The popup's pager may not have built its first page yet; then the page is made through
        // the adapter.
        GridView firsts = (GridView) (pages.getChildCount() > 0 ? pages.getChildAt(0) : pages.getAdapter().instantiateItem(pages, 0));
        firsts.performItemClick(null, 4, 4); // 翻身
        ToolsViews.tap(event.findViewById(R.id.tv_ntb_right));
        MainLooper.idleUntil(event::isFinishing);
        ToolsViews.tap(ToolsViews.row(rows, 0).findViewById(R.id.tv_xb_event));
        ListView events = Robolectric.buildActivity(EventListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.lrv_baby_memorabilia);
        MainLooper.idleUntil(() -> events.getAdapter() != null && events.getAdapter().getCount() > 0);
        View first = events.getAdapter().getView(0, null, events);
        // The first memorabilia row joins the chosen first experience and the written text.
        assertEquals("第一次翻身 自己翻过来了", ToolsViews.text(first, R.id.tv_first_experience) + " " + ToolsViews.text(first, R.id.tv_baby_memorabilia));
    }

    /** Opens the baby popup from the home title and clicks one of its rows; the screen it starts. */
    private static Intent popupClick(MainActivity activity, int opener, int id) {
        // Drains pending work before opening the popup, then waits until it is both created and
        // showing.
        ShadowLooper.idleMainLooper();
        activity.findViewById(opener).performClick();
        MainLooper.idleUntil(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null
                && shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        // Returns the activity that the popup row started, taking it from the queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theHomeNoticeOpensItsLink() {
        // The notice popup record with link_type "3" leads to the 馨虎智乐园 screen.
        rule.server.store("member/user/v1/home/popup_window", Map.of("title", "馨虎智乐园", "link_type", "3"));
        MainActivity activity = startPregnant();
        // Waits until the latest dialog is the notice, with its image, since other dialogs may
        // show first.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.img_home_notify_data) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_home_notify_data).performClick();
        assertEquals(XhXnMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The record tab's header, inflated with no parent, spans the list: the name takes one line, the entries their room. */
    @Test
    public void theRecordTabsHeaderSpansTheListForANewBaby() {
        rule.signIn();
        PregnancyStatusActivity status = Robolectric.buildActivity(PregnancyStatusActivity.class).setup().get();
        // Chooses the born status, whose nickname is then set through a dialog.
        status.findViewById(R.id.rl_baby_born).performClick();
        ShadowLooper.idleMainLooper();
        status.findViewById(R.id.tv_baby_nickname).performClick();
        AlertDialog nickname = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) nickname.findViewById(android.R.id.custom)).getChildAt(0)).setText("小米");
        nickname.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        status.findViewById(R.id.tv_into_home).performClick();
        // The status screen has posted the baby once the babies request arrives.
        MainLooper.idleUntil(() -> rule.lastReceived("member/user/v1/baby/babies") != null);
        MainActivity activity = start();
        activity.findViewById(R.id.rl_main_xinbaby).performClick();
        RecyclerView rows = activity.findViewById(R.id.rv_inoculation_record);
        // Waits until the list has children and no pending layout, so the widths read below are
        // final.
        MainLooper.idleUntil(() -> rows.getChildCount() > 0 && !rows.isLayoutRequested()
                && "小米".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_xb_name)).getText().toString()));
        View header = rows.getChildAt(0);
        assertEquals(rows.getWidth(), header.getWidth());
        // The header's inner row fills its width less the padding.
        assertEquals(header.getWidth() - header.getPaddingLeft() - header.getPaddingRight(), header.findViewById(R.id.rl_head_record).getWidth());
        assertEquals(1, ((TextView) header.findViewById(R.id.tv_xb_name)).getLineCount());
        assertTrue(header.findViewById(R.id.img_inocula_photo).getWidth() > 0);
        for (int id : new int[]{R.id.tv_xb_img, R.id.tv_xb_growth, R.id.tv_xb_event}) {
            assertEquals(1, ((TextView) header.findViewById(id)).getLineCount());
        }
    }

    /** The baby posted as the status is the current baby of the home, the profile and the baby list. */
    @Test
    public void theBabyPostedAsTheStatusIsTheCurrentBabyEverywhere() {
        rule.signIn();
        PregnancyStatusActivity status = Robolectric.buildActivity(PregnancyStatusActivity.class).setup().get();
        status.findViewById(R.id.rl_baby_born).performClick();
        ShadowLooper.idleMainLooper();
        status.findViewById(R.id.tv_into_home).performClick();
        MainLooper.idleUntil(() -> rule.lastReceived("member/user/v1/baby/babies") != null);
        MainActivity activity = start();
        // The main screen is ready once the profile has loaded with stage 3.
        MainLooper.idleUntil(() -> Dapplication.getPersonalInfo() != null && Dapplication.getPersonalInfo().getStage() == 3);
        assertEquals("产后", text(activity, R.id.tv_home_postpartum));
        // With no nickname entered, the posted baby is named 宝宝 and made the home baby (home_flag
        // 1).
        assertEquals("宝宝", Dapplication.getPersonalInfo().getBaby().getNickname());
        assertEquals(1, Dapplication.getPersonalInfo().getBaby().getHome_flag());
        XbActivity babies = Robolectric.buildActivity(XbActivity.class).setup().get();
        RecyclerView rows = babies.findViewById(R.id.rv_xin_baby);
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The only baby in the list shows 0 days and no records.
        assertEquals("0天, 共0条记录", ((TextView) ToolsViews.row(rows, 0).findViewById(R.id.tv_baby_data)).getText().toString());
    }
}
