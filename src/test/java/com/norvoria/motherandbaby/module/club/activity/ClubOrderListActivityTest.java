/*
 * Drives the club service order list screen against the rule's in-process server and checks what
 * it sends back. The first test stores two orders, finds each page's list through list(), cancels
 * one order from the second page and deletes the other from the sixth, then opens the detail
 * screen. The second test posts ClubServiceOrderBus events and uses assertStatesAskedAfter and
 * statesSince to compare the order_state values of the requests that follow with the pages each
 * event should reload. Steps depend on MainLooper.idleUntil, because requests and list updates
 * only finish after the main looper runs.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrderBus;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.standin.StandInServer;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ClubOrderListActivityTest {
    /**
     * Path the screen loads its lists from. Orders stored under it are what the pages show, and
     * server.stored(ORDERS) counts what is left after a delete.
     */
    private static final String ORDERS = "member/home/v1/order/service_orders";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void tabsListTheirStateACancelIsConfirmedAndADeleteRemovesTheOrder() {
        rule.signIn();
        // store returns the saved record as a string map, so order_id is the id the server
        // assigned and is what later request and intent assertions compare against.
        String waiting = rule.server.store(ORDERS, Map.of("order_state", "1", "store_name", "月子会所", "service_name", "产后修复")).get("order_id");
        String cancelled = rule.server.store(ORDERS, Map.of("order_state", "2", "store_name", "月子会所", "service_name", "催乳")).get("order_id");
        ClubOrderListActivity activity = Robolectric.buildActivity(ClubOrderListActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_club_order_list);
        // list() finds the page's fragment by tag, so the page is selected first to make sure its
        // fragment and view exist.
        pager.setCurrentItem(1);
        RecyclerView toAccept = list(activity, 1);
        // Only the order stored with order_state 1 is expected on this page, so one row also shows
        // that the page did not list the other order.
        MainLooper.idleUntil(() -> toAccept.getAdapter().getItemCount() == 1);
        assertEquals("预约服务:产后修复", text(row(toAccept, 0), R.id.tv_club_order_vip));

        // The cancel button only opens a confirmation dialog; no request goes out until its right
        // button is pressed.
        row(toAccept, 0).findViewById(R.id.tv_club_order_take_sub).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        // The cancellation request is sent asynchronously, so the test waits for it to reach the
        // server before reading its order_id.
        MainLooper.idleUntil(() -> rule.lastReceived("member/home/v1/order/service_order_cancelation") != null);
        assertEquals(waiting, rule.lastReceived("member/home/v1/order/service_order_cancelation").get("order_id"));

        // The sixth page is where the order stored with order_state 2 is expected, and its
        // take_use button asks for a delete.
        pager.setCurrentItem(5);
        RecyclerView cancelledList = list(activity, 5);
        MainLooper.idleUntil(() -> cancelledList.getAdapter().getItemCount() == 1);
        row(cancelledList, 0).findViewById(R.id.tv_club_order_take_use).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        // The row only disappears after the server has answered the delete, so an empty list shows
        // that the round trip finished.
        MainLooper.idleUntil(() -> cancelledList.getAdapter().getItemCount() == 0);
        assertEquals(cancelled, rule.lastReceived("member/home/v1/order/service_order").get("order_id"));
        // One stored order is left, the waiting one, which shows the delete removed only the order
        // it was sent for.
        assertEquals(1, rule.server.stored(ORDERS).size());

        pager.setCurrentItem(1);
        // Back on the second page, the waiting order is still listed, so the cancellation request
        // alone did not remove it.
        MainLooper.idleUntil(() -> toAccept.getAdapter().getItemCount() == 1);
        row(toAccept, 0).performClick();
        // The click does not launch anything under Robolectric; it only records the intent, which
        // getNextStartedActivity hands back for checking.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The stored id is a string and the parcelled order holds a long, so the id is parsed
        // before the two are compared.
        assertEquals(Long.parseLong(waiting), ((ClubServiceOrder) detail.getParcelableExtra("CLUB_SERVICE_ORDER")).getOrder_id());
    }

    /** A comment (3) refreshes the all and completed tabs; a cancellation by the shop (4) the all, to-serve and cancelled ones. */
    @Test
    public void eachOrderEventReloadsOnlyTheTabsItConcerns() throws InterruptedException {
        // Signing in comes before the activity is built, so the first loads it makes are the ones
        // the test waits for.
        rule.signIn();
        Robolectric.buildActivity(ClubOrderListActivity.class).setup();
        // Waiting for the first list request lets the initial loads arrive before any mark is
        // taken, so they are not counted as reloads caused by an event.
        MainLooper.idleUntil(() -> rule.lastReceived(ORDERS) != null);
        assertStatesAskedAfter(new ClubServiceOrderBus(3), Set.of("0", "4"));
        assertStatesAskedAfter(new ClubServiceOrderBus(4), Set.of("0", "2", "3"));
    }

    /**
     * Counts the requests so far, posts the event, then gathers the order_state of every later
     * request. With event 3 and expected {"0","4"}, a stray reload asking for "2" would turn the
     * set into {"0","2","4"} and the assertion would fail.
     */
    private void assertStatesAskedAfter(ClubServiceOrderBus event, Set<String> expected) throws InterruptedException {
        int before = rule.server.received().size();
        RxBus.getInstance().post(event);
        MainLooper.idleUntil(() -> statesSince(before).containsAll(expected));
        // The pause gives late extra reloads time to arrive, so the equality check catches a tab
        // that should not have reloaded and not just the missing ones.
        Thread.sleep(300);
        assertEquals(expected, statesSince(before));
    }

    /**
     * Takes the requests received after index before. Requests to any path count, so any request
     * after the mark whose order_state is not expected breaks the equality.
     */
    private Set<String> statesSince(int before) {
        Set<String> states = new HashSet<>();
        List<StandInServer.Request> all = rule.server.received();
        for (StandInServer.Request r : all.subList(before, all.size())) states.add(r.params.get("order_state"));
        return states;
    }

    /**
     * "android:switcher:<pager id>:<page>" is the tag form used by FragmentPagerAdapter for the
     * fragments it adds. The lookup therefore only works while the pager's adapter tags its pages
     * this way and the page has already been created.
     */
    private static RecyclerView list(ClubOrderListActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.vp_club_order_list);
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page)
                .getView().findViewById(R.id.rv_club_order_list);
    }
}
