/*
 * Drives the product-trial details screen against the rule's server. Each test stores a trial
 * record at the TRIAL path, opens the screen for activity id 8, and waits on the main looper until
 * the loaded data is drawn. reload then stores a trial in a new state and posts a sticky
 * ProActionBus, after which the screen fetches again and its button text is read. The first test
 * follows an application through ApplyProTrialActivity to the apply request it posts. The second
 * walks the states from not started to ended, checking the button, which rows show and the report
 * count in the second tab's title.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ProActionBus;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActionProDetailsActivityTest {

    /**
     * The server path the trial is stored under and fetched from.
     */
    private static final String TRIAL = "member/home/v1/online_activity/product_trial";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Signs in before storing the trial and building the screen, so the screen's first load
     * already finds them. The arguments are key and value pairs laid over the default trial.
     */
    private ActionProDetailsActivity open(String... trial) {
        rule.signIn();
        store(trial);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionProDetailsActivity.class).putExtra("ACTIVITY_ID", 8L);
        ActionProDetailsActivity activity = Robolectric.buildActivity(ActionProDetailsActivity.class, intent).setup().get();
        // the layout's button already reads 我要申请, so wait for the trial's name
        MainLooper.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_action_product_name)).length() > 0);
        return activity;
    }

    private void store(String... pairs) {
        // The defaults go in first and the pairs after, so a pair overrides a default of the same
        // key. An odd number of arguments throws when pairs[i + 1] is read.
        Map<String, String> trial = new HashMap<>(Map.of("activity_id", "8", "activity_name", "奶瓶试用", "trial_quota", "20", "market_price", "99"));
        for (int i = 0; i < pairs.length; i += 2) trial.put(pairs[i], pairs[i + 1]);
        rule.server.store(TRIAL, trial);
    }

    private static String button(ActionProDetailsActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_apply_product)).getText().toString();
    }

    /** Stores the trial in a new state and reloads the screen as an application made elsewhere does. */
    private String reload(ActionProDetailsActivity activity, String... trial) {
        store(trial);
        ((TextView) activity.findViewById(R.id.tv_apply_product)).setText("");
        // The button is cleared just above, so the wait below passes only once the reloaded state
        // is drawn and not on the old text. The event is posted sticky.
        RxBus.getInstance().postSticky(new ProActionBus());
        MainLooper.idleUntil(() -> button(activity).length() > 0);
        return button(activity);
    }

    private static String tabTitle(ActionProDetailsActivity activity) {
        // Index 1 is the second tab, whose title carries the report count.
        return ((SlidingTabLayout) activity.findViewById(R.id.tab_action_product_details)).getTitleView(1).getText().toString();
    }

    @Test
    public void aRunningTrialShowsItsDetailAndTakesAnApplication() {
        // An address flagged default, so the apply screen fills it in and its id goes with the
        // application.
        rule.server.store("member/user/v1/user/addresses", Map.of("address_id", "3", "name", "李妈妈", "default_flag", "1"));
        // State 2 with participation_flag 0 is a running trial not yet applied for, which reads
        // apply.
        ActionProDetailsActivity details = open("activity_state", "2", "participation_flag", "0");
        assertEquals("奶瓶试用", ((TextView) details.findViewById(R.id.tv_action_product_name)).getText().toString());
        assertEquals("99元", ((TextView) details.findViewById(R.id.tv_xhxn_product_price)).getText().toString());
        assertEquals("我要申请", button(details));
        // The click only records the next intent; the apply screen is built from that intent by
        // hand.
        details.findViewById(R.id.tv_apply_product).performClick();

        Intent next = shadowOf(details).getNextStartedActivity();
        ApplyProTrialActivity apply = Robolectric.buildActivity(ApplyProTrialActivity.class, next).setup().get();
        TextView name = apply.findViewById(R.id.tv_address_user_name);
        MainLooper.idleUntil(() -> name.getText().toString().equals("李妈妈"));
        apply.findViewById(R.id.tv_apply_pro_trial).performClick();
        // Confirms the dialog's right button, which sends the application.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        // Waits until the apply screen finishes, by which point the apply request has reached the
        // server.
        MainLooper.idleUntil(apply::isFinishing);
        Map<String, String> sent = rule.lastReceived("member/home/v1/online_activity/product_trial_apply");
        assertEquals("8", sent.get("activity_id"));
        assertEquals("3", sent.get("address_id"));
    }

    @Test
    public void theButtonAndRowsFollowTheTrialState() throws Exception {
        // State 1 reads not started, hides the product info row, and shows the stored report count
        // of 12 in the tab.
        ActionProDetailsActivity details = open("activity_state", "1", "report_count", "12");
        assertEquals("未开始", button(details));
        assertEquals(View.GONE, details.findViewById(R.id.ll_action_product_info).getVisibility());
        assertEquals("试用报告(12)", tabTitle(details));

        // State 2 with participation_flag 1 reads applied, hides the roster and shows the apply
        // record. Clicking then opens ProTrialDetailsActivity.
        assertEquals("我已申请", reload(details, "activity_state", "2", "participation_flag", "1"));
        assertEquals(View.GONE, details.findViewById(R.id.rl_trial_roster).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_apply_record).getVisibility());
        details.findViewById(R.id.tv_apply_product).performClick();
        assertEquals(ProTrialDetailsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        long now = System.currentTimeMillis() / 1000;
        // State 3 with the report deadline 7200 seconds ahead asks for a report and shows the time
        // and roster rows. The same state 60 seconds past the deadline reads as report not
        // written.
        assertEquals("填写试用报告", reload(details, "activity_state", "3", "report_end_datetime", "" + (now + 7200)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_apply_product_time).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_trial_roster).getVisibility());
        assertEquals("未填写试用报告", reload(details, "activity_state", "3", "report_end_datetime", "" + (now - 60)));
        // A report_id reads as my report, and a report_count of 10000 is capped to 9999+ in the
        // tab.
        assertEquals("我的试用报告", reload(details, "activity_state", "3", "report_id", "5", "report_count", "10000"));
        assertEquals("试用报告(9999+)", tabTitle(details));
        // lottery_flag 1 reads ended.
        assertEquals("已结束", reload(details, "activity_state", "3", "lottery_flag", "1"));
        Thread.sleep(1001); // ClickThrottle drops a second tap on the button within a second
        details.findViewById(R.id.tv_apply_product).performClick();
        // In the ended state the button starts no screen.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
