/*
 * Checks AddBabyActivity on three paths: a signed-in user adding a born baby, a signed-in user
 * turning a stored pregnancy into a born baby, and a signed-out user whose baby is kept in
 * Dapplication. The signed-in tests tap submit, idle until the activity finishes and then read the
 * rule's server records. The signed-out test asserts straight after the tap, so that save happens
 * without waiting on the looper; it expects MainActivity next and no request at all.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.module.tools.vaccine.activity.VaccineScheduleTest;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddBabyActivityTest {

    private static final String BABIES = "member/user/v1/baby/babies";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aNewBabyIsAddedWithItsNameSexAndBirthday() {
        rule.signIn();
        AddBabyActivity activity = Robolectric.buildActivity(AddBabyActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.cet_baby_nickname)).setText("小米");
        activity.findViewById(R.id.tv_baby_sex).performClick();
        // pick comes from the vaccine schedule test; index 1 on the sex picker is stored as sex
        // "1".
        VaccineScheduleTest.pick(1);
        activity.findViewById(R.id.tv_submit_baby).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.server.stored(BABIES).get(0);
        assertEquals("小米", sent.get("nickname"));
        assertEquals("1", sent.get("sex"));
        assertEquals("3", sent.get("stage"));
        // With no birthday chosen, the stored birthday must equal today's date formatted with
        // DATE_FORMAT and parsed back, divided from milliseconds into seconds.
        String today = AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, AppTimeInfo.currentSeconds());
        assertEquals(AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, today) / 1000, Long.parseLong(sent.get("birthday")));
    }

    @Test
    public void aPregnancyIsTurnedIntoABornBabyByItsId() {
        rule.signIn();
        // The server already holds baby 8 at stage 2, so the update must change that record to
        // stage 3 instead of adding one, as the size check shows.
        rule.server.store(BABIES, Map.of("baby_id", "8", "stage", "2", "nickname", "二宝"));
        BabyInfo pregnancy = new BabyInfo();
        pregnancy.setBaby_id(8);
        pregnancy.setStage(2);
        pregnancy.setNickname("二宝");
        // The cast selects the Parcelable overload of putExtra for the BabyInfo.
        AddBabyActivity activity = Robolectric.buildActivity(AddBabyActivity.class,
                new Intent().putExtra("INP_BABY_INFO", (android.os.Parcelable) pregnancy)).setup().get();
        assertEquals("二宝", ((EditText) activity.findViewById(R.id.cet_baby_nickname)).getText().toString());
        activity.findViewById(R.id.tv_submit_baby).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals("8", rule.lastReceived(BABIES).get("baby_id"));
        assertEquals(1, rule.server.stored(BABIES).size());
        assertEquals("3", rule.server.stored(BABIES).get(0).get("stage"));
    }

    @Test
    public void withoutSigningInTheBabyIsKeptOnTheDevice() {
        AddBabyActivity activity = Robolectric.buildActivity(AddBabyActivity.class).setup().get();
        activity.findViewById(R.id.tv_baby_birthday).performClick();
        VaccineScheduleTest.pick(0); // the first year of the wheel
        String picked = ((TextView) activity.findViewById(R.id.tv_baby_birthday)).getText().toString();
        activity.findViewById(R.id.tv_submit_baby).performClick();
        // Left untouched, the form saves the picked birthday in seconds, the nickname 宝宝 and stage
        // 3.
        assertEquals(AppTimeInfo.parseTime(AppTimeInfo.DATE_FORMAT, picked) / 1000, Dapplication.getBabyInfo().getBirthday());
        assertEquals("宝宝", Dapplication.getBabyInfo().getNickname());
        assertEquals(3, Dapplication.getBabyInfo().getStage());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, rule.server.received().size());
    }
}
