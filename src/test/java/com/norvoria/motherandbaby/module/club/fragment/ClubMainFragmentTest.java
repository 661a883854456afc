/*
 * Tests the club home tab. It covers where the tab sits in the main screen's pager, what it lists
 * and pops up when a location is known, and what it shows without location services or permission.
 * It also covers which shortcuts need a signed-in member. The location comes from the
 * amap.location system property together with the shadowed GPS and network providers, toggled by
 * locationServices. openTab attaches a fresh ClubMainFragment to a bare activity. Server answers
 * are stored on the rule before the tab opens, and checks read back the last request per path.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.base.TabFragmentAdapter;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.club.activity.ClubOrderListActivity;
import com.norvoria.motherandbaby.module.club.activity.ClubSearchActivity;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubMainFragmentTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * The property is process-wide, so clearing it after every test keeps one test's location from
     * reaching the next.
     */
    @After
    public void clearLocation() {
        System.clearProperty("amap.location");
    }

    @Test
    public void theMainScreensClubTabOpensWithTheClubHomeFirst() {
        // Puts a signature on the app's own package info and baby info on the application before
        // MainActivity is built, so the main screen starts with both in place.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{new Signature("00")};
        Dapplication.setBabyInfo(new Gson().fromJson("{baby_id:1,stage:2}", BabyInfo.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_club).performClick();
        // Runs the work queued by the tab click so the pager's adapter is set before it is read.
        ShadowLooper.idleMainLooper();
        ViewPager house = main.findViewById(R.id.vp_house_page);
        // The club pager holds three pages, with the club home fragment first under the title 会所.
        assertEquals(3, house.getAdapter().getCount());
        assertTrue(((TabFragmentAdapter) house.getAdapter()).getItem(0) instanceof ClubMainFragment);
        assertEquals("会所", house.getAdapter().getPageTitle(0));
    }

    @Test
    public void locatedTabListsTheStoresAndPopsTheCouponsAndAClaimSpendsOne() {
        rule.signIn();
        // Latitude, longitude, county code, then three region names; county 440305 is sent as
        // county_code and, with its last two digits zeroed, as city_code 440300.
        System.setProperty("amap.location", "22.54,114.06,440305,广东省,深圳市,南山区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Both providers on plus both permissions granted is the case in which the tab requests
        // stores.
        locationServices(true);
        rule.server.store("member/system/v1/system/banners", Map.of("position", "2", "title", "会所开业", "images_src", "a.png"));
        // The stores answer carries the local and nearby lists as JSON strings; one local store
        // and an empty nearby list leave the nearby grid hidden.
        rule.server.store("member/home/v1/store/stores", Map.of("local_store",
                "[{\"store_id\":7,\"store_name\":\"月子会所\",\"address\":\"南山路1号\"}]", "nearby_store", "[]"));
        // One coupon with a per-person limit of 1, so claiming it turns its button from claim into
        // use.
        rule.server.store("member/home/v1/coupon/store_coupons", Map.of("coupon_id", "5", "coupon_name", "满100减20",
                "coupon_type", "2", "person_limit_quantity", "1", "decrease_condition", "20", "consumption_amount", "100"));

        AppCompatActivity host = openTab();
        ListView local = host.findViewById(R.id.nsgv_club_local_data);
        // Waits for both the single local row and the coupon popup, which come from different
        // request paths.
        MainLooper.idleUntil(() -> local.getAdapter().getCount() == 1 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("440300", rule.lastReceived("member/home/v1/store/stores").get("city_code"));
        assertEquals("440305", rule.lastReceived("member/home/v1/store/stores").get("county_code"));
        assertEquals(View.GONE, host.findViewById(R.id.nsgv_club_nearby_data).getVisibility());
        // The banners come from their own path, so their visibility is polled too.
        MainLooper.idleUntil(() -> host.findViewById(R.id.bv_club_main_banner).getVisibility() == View.VISIBLE);

        local.getAdapter().getView(0, null, local).performClick();
        // A store row opens its detail with the store id as INP_STORE_ID.
        assertEquals(7L, shadowOf(host).getNextStartedActivity().getLongExtra("INP_STORE_ID", 0));

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView coupons = popup.getContentView().findViewById(R.id.rv_club_coupon_list);
        // Measuring and laying out the popup's list by hand creates its rows, so the first one can
        // be read.
        coupons.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        coupons.layout(0, 0, 720, 1280);
        TextView receive = coupons.getChildAt(0).findViewById(R.id.tv_receive_club_coupon);
        assertEquals("去领取", receive.getText().toString());
        receive.performClick();
        MainLooper.idleUntil(() -> rule.lastReceived("member/home/v1/coupon/coupon_receive") != null);
        assertEquals("5", rule.lastReceived("member/home/v1/coupon/coupon_receive").get("coupon_id"));
        // After the claim the row is rebound; each poll measures and lays out again so the text
        // read is the current one.
        MainLooper.idleUntil(() -> {
            coupons.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            coupons.layout(0, 0, 720, 1280);
            return "去使用".equals(((TextView) coupons.getChildAt(0).findViewById(R.id.tv_receive_club_coupon)).getText().toString());
        });
    }

    @Test
    public void withoutLocationServicesOrPermissionOnlyTheEmptyViewShows() {
        // Providers off and nothing granted: the tab shows its empty view and sends no request at
        // all on opening.
        locationServices(false);
        AppCompatActivity off = openTab();
        assertEquals(View.VISIBLE, off.findViewById(R.id.rl_club_main_empty).getVisibility());
        assertTrue(rule.server.received().isEmpty());
        // A pull on the empty view fetches the banners only: there is no region to list stores for.
        ((SmartRefreshLayout) off.findViewById(R.id.srf_club_main)).autoRefresh();
        MainLooper.idleUntil(() -> rule.lastReceived("member/system/v1/system/banners") != null);
        // The empty view stays after the refresh because no stores were fetched.
        assertEquals(View.VISIBLE, off.findViewById(R.id.rl_club_main_empty).getVisibility());

        // Providers on but permissions never granted: the tab asks through a dialog, and its left
        // button turns the request down.
        locationServices(true);
        AppCompatActivity denied = openTab();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_leftbtn).performClick();
        assertEquals("未开启位置权限，无法获取位置", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, denied.findViewById(R.id.rl_club_main_empty).getVisibility());
        // Turning it down means the stores path is never called.
        assertNull(rule.lastReceived("member/home/v1/store/stores"));
    }

    @Test
    public void theCouponAndOrderShortcutsAskASignedOutMemberToLogIn() {
        locationServices(false);
        AppCompatActivity host = openTab();
        // Signed out, the coupon shortcut leads to login; after sign-in the order shortcut opens
        // the order list directly.
        host.findViewById(R.id.img_club_main_securities).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        rule.signIn();
        // Draining the looper between taps lets each click's work finish before the next started
        // intent is read.
        ShadowLooper.idleMainLooper();
        host.findViewById(R.id.img_club_main_order).performClick();
        assertEquals(ClubOrderListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        host.findViewById(R.id.ll_search_club).performClick();
        assertEquals(ClubSearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sets GPS and network together, so location services read as either fully on or fully off.
     */
    private static void locationServices(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /**
     * commitNow attaches the fragment synchronously, so its views can be looked up as soon as this
     * returns.
     */
    private static AppCompatActivity openTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClubMainFragment()).commitNow();
        return host;
    }
}
