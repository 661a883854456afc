/*
 * Covers the screens that set or change a baby's stage: PregnancyStatusActivity for a new entry,
 * ChangeStatusActivity and PregnantDetailActivity for an existing baby, and CalculaChildActivity
 * for the due date. The baby helper builds a BabyInfo with relation 1 and a due date 100 days
 * ahead. The click helper taps a view and idles the main looper, and pick is shared with the
 * vaccine schedule test. Results are read from the rule's server, on the babies path for stage
 * changes and on the due-date path for the calculation. The stages asserted are 1 while preparing,
 * 2 while pregnant and 3 once born.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import static com.norvoria.motherandbaby.testing.Words.assertReadsInWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.norvoria.motherandbaby.module.tools.vaccine.activity.VaccineScheduleTest.pick;

/** Setting and changing the stage of a baby: pregnancy status, change status, pregnant detail. */
@RunWith(RobolectricTestRunner.class)
public class BabyStatusTest {

    private static final String BABIES = "member/user/v1/baby/babies";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private static BabyInfo baby(long id, int stage) {
        BabyInfo baby = new BabyInfo();
        baby.setBaby_id(id);
        baby.setStage(stage);
        baby.setRelation_id(1);
        // The due date is in seconds, like the other dates here: 100 days of 86400 s is 8,640,000
        // s past now.
        baby.setDue_date(AppTimeInfo.currentSeconds() + 100 * 86400L);
        return baby;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after each click lets the work the click posts run before the next step reads the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPreparingMotherIsAddedOnlyWithHerLastPeriodDate() throws InterruptedException {
        rule.signIn();
        // INP_ADD_TYPE 3 is what BabyListActivity sends on add; the childbirth section shows
        // first, and the preparing option swaps it for the period section.
        PregnancyStatusActivity activity = open(PregnancyStatusActivity.class, new Intent().putExtra("INP_ADD_TYPE", 3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_baby_childbirth).getVisibility());
        click(activity, R.id.rl_prepare_pregnant);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_baby_childbirth).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_menstrua_date).getVisibility());
        click(activity, R.id.tv_into_home);
        // Without a period date, the screen only shows a toast and sends nothing to the babies
        // path.
        assertEquals("请设置末次月经日期", ShadowToast.getTextOfLatestToast());
        assertNull(rule.lastReceived(BABIES));

        click(activity, R.id.tv_menstrua_date);
        // pick(-1) on the date wheel and pick(4) on the cycle wheel come out as today's day start
        // and a 28-day cycle in the request asserted below.
        pick(-1);
        click(activity, R.id.tv_menstrua_period);
        pick(4);
        Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        click(activity, R.id.tv_into_home);
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.server.stored(BABIES).get(0);
        assertEquals("1", sent.get("stage"));
        assertEquals("28", sent.get("menstrual_cycle"));
        // dayStartMillis gives milliseconds, and dividing by 1000 gives the seconds the request
        // carries.
        assertEquals(String.valueOf(AppTimeInfo.dayStartMillis(AppTimeInfo.currentSeconds()) / 1000), sent.get("menstrual_date"));
    }

    @Test
    public void aBornBabySetAsTheStatusOpensTheHomeScreen() {
        rule.signIn();
        PregnancyStatusActivity activity = open(PregnancyStatusActivity.class, new Intent());
        click(activity, R.id.rl_baby_born);
        // An intent with no add type still works; the born option fills the sex field with 女 when
        // nothing is chosen.
        assertEquals("女", ((TextView) activity.findViewById(R.id.tv_baby_sex)).getText().toString());
        click(activity, R.id.tv_into_home);
        MainLooper.idleUntil(() -> rule.lastReceived(BABIES) != null);
        // The started activity is waited for on its own, after the request, since it need not
        // exist by the time the request is seen.
        MainLooper.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> sent = rule.lastReceived(BABIES);
        assertEquals("3", sent.get("stage"));
        assertEquals("宝宝", sent.get("nickname"));
    }

    @Test
    public void aPreparingMotherChangesToPregnantWithHerDueDateAndRelation() {
        rule.signIn();
        rule.server.store(BABIES, Map.of("baby_id", "9", "stage", "1"));
        BabyInfo preparing = baby(9, 1);
        ChangeStatusActivity activity = open(ChangeStatusActivity.class, new Intent().putExtra("INP_BABY_INFO", (Parcelable) preparing));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_menstrua_date).getVisibility());
        click(activity, R.id.tv_baby_relation);
        // Index 1 on the relation wheel shows 爸爸 and is saved as relation_id 2, one above the
        // index.
        pick(1);
        assertEquals("爸爸", ((TextView) activity.findViewById(R.id.tv_baby_relation)).getText().toString());
        click(activity, R.id.tv_change_status);
        MainLooper.idleUntil(activity::isFinishing);
        // The saved values are read from the record at index 0, the one that held baby 9 at stage
        // 1; the due date saved must be the one the BabyInfo carried in.
        Map<String, String> saved = rule.server.stored(BABIES).get(0);
        assertEquals("2", saved.get("stage"));
        assertEquals("2", saved.get("relation_id"));
        assertEquals(String.valueOf(preparing.getDue_date()), saved.get("due_date"));
    }

    @Test
    public void thePregnantDetailSavesEachChangeAndLeadsToTheNextStage() throws InterruptedException {
        rule.signIn();
        rule.server.store(BABIES, Map.of("baby_id", "9", "stage", "2"));
        PregnantDetailActivity pregnant = open(PregnantDetailActivity.class, new Intent().putExtra("INP_BABY_INFO", (Parcelable) baby(9, 2)));
        assertEquals("切换到已出生", ((TextView) pregnant.findViewById(R.id.tv_change_status)).getText().toString());
        assertEquals(View.GONE, pregnant.findViewById(R.id.ll_menstrua_dura).getVisibility());
        click(pregnant, R.id.tv_baby_relation);
        pick(1);
        // the server notes a request before it stores what it wrote
        MainLooper.idleUntil(() -> "2".equals(rule.server.stored(BABIES).get(0).get("relation_id")));
        assertEquals("9", rule.lastReceived(BABIES).get("baby_id"));
        click(pregnant, R.id.tv_change_status);
        // A pregnant baby's change button opens AddBabyActivity and finishes this screen.
        assertEquals(AddBabyActivity.class.getName(), shadowOf(pregnant).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pregnant.isFinishing());

        PregnantDetailActivity preparing = open(PregnantDetailActivity.class, new Intent().putExtra("INP_BABY_INFO", (Parcelable) baby(9, 1)));
        // For a preparing baby the childbirth section is not shown, and the same button opens
        // ChangeStatusActivity instead.
        assertFalse(preparing.findViewById(R.id.ll_baby_childbirth).isShown());
        // The throttle is keyed by view id, and tv_change_status was tapped on the previous screen
        // within the last second.
        Thread.sleep(1001);
        click(preparing, R.id.tv_change_status);
        assertEquals(ChangeStatusActivity.class.getName(), shadowOf(preparing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDueDateIsCalculatedFromTheLastPeriodAndHandedBack() {
        rule.signIn();
        ChangeStatusActivity change = open(ChangeStatusActivity.class, new Intent().putExtra("INP_BABY_INFO", (Parcelable) baby(9, 1)));
        click(change, R.id.tv_calcula_childbirth);
        // Robolectric records a started activity without running it, so the test builds
        // CalculaChildActivity from the recorded intent.
        CalculaChildActivity calc = open(CalculaChildActivity.class, shadowOf(change).getNextStartedActivityForResult().intent);
        click(calc, R.id.tv_menstrua_date);
        pick(-1);
        click(calc, R.id.tv_menstrua_period);
        pick(4);
        assertReadsInWords(calc);
        click(calc, R.id.tv_calcula_child);
        MainLooper.idleUntil(calc::isFinishing);
        // The cycle and period date are posted to the getDueDate path, and the answer comes back
        // to the caller as CHILD_DATE in the result intent.
        Map<String, String> sent = rule.lastReceived("tp5/public/index.php/api/base/getDueDate.html");
        assertEquals("28", sent.get("menstrual_cycle"));
        assertEquals(String.valueOf(AppTimeInfo.dayStartMillis(AppTimeInfo.currentSeconds()) / 1000), sent.get("menstrual_date"));
        // The due date is the last period's first day plus 280 days (a 28-day cycle).
        assertEquals(Long.parseLong(sent.get("menstrual_date")) + 280 * 86400L, shadowOf(calc).getResultIntent().getLongExtra("CHILD_DATE", 0));
    }
}
