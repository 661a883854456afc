package com.norvoria.motherandbaby.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** Starts the manifest's launcher activity and returns the intent of the screen it opens. */
    @SuppressWarnings("unchecked")
    private static Intent launch() throws ClassNotFoundException {
        // The launcher is looked up from the package manager rather than named, so the test also
        // checks which activity the manifest declares.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.norvoria.motherandbaby");
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity start = Robolectric.buildActivity(screen, launcher).setup().get();
        assertTrue(start instanceof StartAppActivity);
        // A one-element array lets the polling lambda hand back the intent it took.
        Intent[] next = new Intent[1];
        MainLooper.idleUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void launcherShowsTheGuideOnceThenTheMainScreenWhenLoggedIn() throws Exception {
        // On fresh prefs the launcher opens the guide. No pref is set between the two launches, so
        // the second launch skips the guide only through state the first one leaves behind.
        assertOpens(GuideActivity.class, launch());

        Dapplication.setBabyInfo(new BabyInfo());
        Intent main = launch();
        assertOpens(MainActivity.class, main);
        // an installed app is signed; MainActivity reads its certificate
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                "com.norvoria.motherandbaby").signatures = new Signature[]{new Signature("0102")};
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // MainActivity must get far enough through setup to show its content pager.
        assertTrue(home.findViewById(R.id.nsvp_main_context).isShown());
    }

    @Test
    public void launcherWithoutLoginOrAdvertOpensLogin() throws Exception {
        // Setting FIRST_INSTALLA skips the guide; with no baby and no advert, the launcher opens
        // login with LOGIN_TYPE 1.
        PrefsUtils.putBoolean("FIRST_INSTALLA", true);
        Intent login = launch();
        assertOpens(LoginActivity.class, login);
        assertEquals(1, login.getIntExtra("LOGIN_TYPE", 0));
    }

    @Test
    public void launcherGoesOnTwoSecondsAfterTheAdvertFailsToLoad() {
        PrefsUtils.putBoolean("FIRST_INSTALLA", true);
        // With the server stopped, the advert request fails. Each poll advances the main looper by
        // two seconds so the delayed hand-off can fire.
        rule.server.stop();
        Activity start = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        Intent[] next = new Intent[1];
        MainLooper.idleUntil(() -> {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            return (next[0] = shadowOf(start).getNextStartedActivity()) != null;
        });
        assertOpens(LoginActivity.class, next[0]);
    }

    @Test
    public void guidePagesEndWithTheButtonThatOpensLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        View start = guide.findViewById(R.id.tv_guide_start);
        // The start button stays gone until the pager reaches the third and last page, index 2.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        pages.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertOpens(LoginActivity.class, shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
    }

    /**
     * Stores banner 12 (type 1) with its title, skips the guide and launches the app.
     */
    private Intent launchWithAdvert() throws ClassNotFoundException {
        PrefsUtils.putBoolean("FIRST_INSTALLA", true);
        Map<String, String> ad = new HashMap<>();
        ad.put("banner_id", "12");
        ad.put("banner_type", "1");
        ad.put("title", "春季育儿讲座");
        rule.server.store("member/system/v1/system/adervertisments", ad);
        return launch();
    }

    @Test
    public void welcomeCountsDownFromFiveThenOpensTheMainScreenWhenLoggedIn() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now follows this clock, so the countdown moves only
        // when the test advances it; the finally block restores the real schedulers.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Dapplication.setBabyInfo(new BabyInfo());
            WelActivity welcome = Robolectric.buildActivity(WelActivity.class, launchWithAdvert()).setup().get();
            TextView countdown = welcome.findViewById(R.id.tv_banner_graph);
            assertEquals("5", countdown.getText().toString());
            // After 4 of the 5 seconds the countdown reads 1 and nothing has opened yet; one more
            // second opens MainActivity, because a baby is set.
            clock.advanceTimeBy(4, TimeUnit.SECONDS);
            MainLooper.idleUntil(() -> countdown.getText().toString().equals("1"));
            assertEquals(null, shadowOf(welcome).getNextStartedActivity());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            Intent[] next = new Intent[1];
            MainLooper.idleUntil(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
            assertOpens(MainActivity.class, next[0]);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** An advert from the server: the launcher shows it on WelActivity, at most once in three hours. */
    @Test
    public void advertIsShownOnTheWelcomePageAndSkippedToLogin() throws Exception {
        Intent wel = launchWithAdvert();
        assertOpens(WelActivity.class, wel);

        WelActivity welcome = Robolectric.buildActivity(WelActivity.class, wel).setup().get();
        View countdown = welcome.findViewById(R.id.tv_banner_graph);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // Tapping the banner opens the advert page. Tapping the countdown skips to login, because
        // no baby is set.
        welcome.findViewById(R.id.wel_banner_graph).performClick();
        Intent advert = shadowOf(welcome).getNextStartedActivity();
        assertOpens(AdvertiseActivty.class, advert);
        countdown.performClick();
        assertOpens(LoginActivity.class, shadowOf(welcome).getNextStartedActivity());

        // Launching again straight away goes to login, even though the advert is still stored.
        assertOpens(LoginActivity.class, launch());

        AdvertiseActivty page = Robolectric.buildActivity(AdvertiseActivty.class, advert).setup().get();
        assertEquals("春季育儿讲座", ((TextView) page.findViewById(R.id.tv_ntb_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_docoment);
        // The page loads AD_DETAIL_URL followed by the stored banner id, and its back button goes
        // on to login.
        assertEquals(AppConstants.AD_DETAIL_URL + "banner_id=12", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.img_ntb_back).performClick();
        assertOpens(LoginActivity.class, shadowOf(page).getNextStartedActivity());
    }
}
