/*
 * Checks BabyListActivity against two stored babies: 7, the home baby at stage 3, and 8, at stage
 * 2 and not at home. open signs in, stores both, idles until the adapter has two items and lays
 * the list out so rows exist; the tests expect row 0 to be baby 7 and row 1 to be baby 8. Choosing
 * a row sends that baby as the home baby, and deleting needs the dialog's positive button. The add
 * button depends on flags of the PersonalInfo set in Dapplication.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BabyListActivityTest {

    private static final String BABIES = "member/user/v1/baby/babies";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private RecyclerView open() {
        rule.signIn();
        rule.server.store(BABIES, Map.of("baby_id", "7", "nickname", "豆豆", "stage", "3", "home_flag", "1"));
        rule.server.store(BABIES, Map.of("baby_id", "8", "nickname", "二宝", "stage", "2", "home_flag", "0"));
        BabyListActivity activity = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.lrv_baby_list);
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        return rows;
    }

    private static void layout(RecyclerView rows) {
        // Zero specs measure as UNSPECIFIED with size 0, and the layout over 1000 by 4000 then
        // gives both rows room; without it getChildAt returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
    }

    @Test
    public void choosingABabyMakesItTheHomeBaby() {
        RecyclerView rows = open();
        assertTrue(rows.getChildAt(0).findViewById(R.id.img_baby_select).isSelected());
        rows.getChildAt(1).findViewById(R.id.ll_baby_select).performClick();
        // Selection moves within the same rows: row 1's image turns selected and row 0's is
        // cleared, and the request carries baby 8 with home_flag 1 and its own stage 2.
        MainLooper.idleUntil(() -> rows.getChildAt(1).findViewById(R.id.img_baby_select).isSelected());
        assertFalse(rows.getChildAt(0).findViewById(R.id.img_baby_select).isSelected());
        Map<String, String> sent = rule.lastReceived(BABIES);
        assertEquals("8", sent.get("baby_id"));
        assertEquals("1", sent.get("home_flag"));
        assertEquals("2", sent.get("stage"));
    }

    @Test
    public void aBabyThatIsNotTheHomeBabyIsDeletedAfterConfirming() {
        RecyclerView rows = open();
        // The home baby's delete image is hidden, so only row 1 can be deleted; after the confirm
        // the server keeps only baby 7.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.img_delete_baby).getVisibility());
        rows.getChildAt(1).findViewById(R.id.img_delete_baby).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rule.server.stored(BABIES).size());
        assertEquals("7", rule.server.stored(BABIES).get(0).get("baby_id"));
    }

    @Test
    public void addingIsRefusedPastTheLimitAndOtherwiseStartsWithTheStage() throws InterruptedException {
        RecyclerView rows = open();
        BabyListActivity activity = (BabyListActivity) rows.getContext();
        PersonalInfo me = new PersonalInfo();
        Dapplication.setPersonalInfo(me);
        // Before the add flags are set, the tap only shows the limit toast.
        activity.findViewById(R.id.tv_ntb_right).performClick();
        assertEquals("您的宝宝数量过多，无法继续添加", ShadowToast.getTextOfLatestToast());
        me.setBaby_add_flag(1);
        me.setBaby_add_pregnant_flag(1);
        Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        activity.findViewById(R.id.tv_ntb_right).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PregnancyStatusActivity.class.getName(), next.getComponent().getClassName());
        // With baby_add_flag and baby_add_pregnant_flag at 1, the tap opens
        // PregnancyStatusActivity with INP_ADD_TYPE 3.
        assertEquals(3, next.getIntExtra("INP_ADD_TYPE", 0));
    }
}
