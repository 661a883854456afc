/*
 * Builds a NormalDialog through its builder with a title, content, right button text and a
 * listener, then shows it. The test works on the platform Dialog that Robolectric records as the
 * latest one shown. Clicking the right button must call onPositiveClick and dismiss the dialog.
 */
package com.calvatra.framlib.commonwidget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.calvatra.framlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NormalDialogTest {

    @Test
    public void confirmClosesTheDialogAndReportsThePositiveButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clicks are appended to a buffer so the final string shows both which callbacks ran and
        // how often. Exactly "positive" means one positive call and no negative call.
        final StringBuilder clicks = new StringBuilder();
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(activity)
                .setShowTitle(true)
                .setTitle("温馨提示")
                .setContent("确定删除吗?")
                .setRightText("删除")
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        clicks.append("positive");
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        clicks.append("negative");
                    }
                }).build();
        dialog.show();
        // ShadowDialog.getLatestDialog returns the dialog just shown, which gives access to its
        // inflated views by id.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗?", ((TextView) shown.findViewById(R.id.dialog_normal_content)).getText().toString());

        shown.findViewById(R.id.dialog_normal_rightbtn).performClick();
        assertEquals("positive", clicks.toString());
        assertFalse(shown.isShowing());
    }
}
