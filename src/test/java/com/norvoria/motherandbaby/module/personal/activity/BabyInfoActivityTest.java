/*
 * Edits a baby's weight in BabyInfoActivity through its weight dialog and checks the label and the
 * update sent to the babies path. confirmWeight opens the dialog from the weight row and finds its
 * text field by walking the dialog's view tree. It then types the value, presses the positive
 * button and idles the main looper, returning the dialog so a caller can see whether it stayed
 * open. A plain number changes the label and is sent with the baby's id and nickname. Empty text,
 * or a number typed with its unit, leaves the label at the weight the baby came with.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import static com.norvoria.motherandbaby.testing.Words.assertReadsInWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BabyInfoActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aNewWeightIsShownAndSavedForTheBaby() {
        rule.signIn();
        BabyInfo baby = new BabyInfo();
        baby.setBaby_id(7);
        baby.setStage(3);
        baby.setNickname("豆豆");
        baby.setWeight(8.5f);
        BabyInfoActivity activity = Robolectric.buildActivity(BabyInfoActivity.class,
                new Intent().putExtra("INP_BABY_INFO", (android.os.Parcelable) baby)).setup().get();
        confirmWeight(activity, "9.2");
        assertEquals("9.2kg", ((TextView) activity.findViewById(R.id.tv_baby_weight)).getText().toString());
        assertReadsInWords(activity);
        // The request is waited for rather than assumed sent by the time the click returns.
        MainLooper.idleUntil(() -> rule.lastReceived("member/user/v1/baby/babies") != null);
        Map<String, String> sent = rule.lastReceived("member/user/v1/baby/babies");
        assertEquals("7", sent.get("baby_id"));
        assertEquals("9.2", sent.get("weight"));
        assertEquals("豆豆", sent.get("nickname"));
    }

    @Test
    public void anEmptyWeightKeepsTheDialogOpen() {
        BabyInfoActivity activity = openBabyWeighing(8.5f);
        AlertDialog dialog = confirmWeight(activity, "");
        assertTrue(dialog.isShowing());
        assertEquals("8.5kg", ((TextView) activity.findViewById(R.id.tv_baby_weight)).getText().toString());
    }

    @Test
    public void aWeightTypedWithItsUnitKeepsTheWeightItHad() {
        BabyInfoActivity activity = openBabyWeighing(8.5f);
        // 9.2kg is not taken as 9.2: the label keeps 8.5kg, so text with the unit suffix is
        // refused rather than read up to the unit.
        confirmWeight(activity, "9.2kg");
        assertEquals("8.5kg", ((TextView) activity.findViewById(R.id.tv_baby_weight)).getText().toString());
    }

    /** Signs in and opens the info of a baby who weighs the given kilograms. */
    private BabyInfoActivity openBabyWeighing(float weight) {
        rule.signIn();
        // The baby carries only a weight, with no id, stage or nickname, so tests using it look at
        // the label alone.
        BabyInfo baby = new BabyInfo();
        baby.setWeight(weight);
        return Robolectric.buildActivity(BabyInfoActivity.class,
                new Intent().putExtra("INP_BABY_INFO", (android.os.Parcelable) baby)).setup().get();
    }

    private static AlertDialog confirmWeight(BabyInfoActivity activity, String weight) {
        activity.findViewById(R.id.ll_baby_weight).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        findEdit(dialog.getWindow().getDecorView()).setText(weight);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static EditText findEdit(View view) {
        // Depth-first search that returns the first EditText in child order, or null when the tree
        // has none, in which case confirmWeight fails on setText.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
