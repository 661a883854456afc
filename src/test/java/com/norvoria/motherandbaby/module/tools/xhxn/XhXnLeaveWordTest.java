/*
 * Checks the leave-word editor, which gets its character limit from the EDIT_WORD_NUMBER extra.
 * Saving empty text shows a toast and does not finish. Saving a word returns it as EDIT_INFO_DATA
 * with RESULT_OK.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnLeaveWordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XhXnLeaveWordTest {

    @Test
    public void aWordIsNeededAndComesBackCappedAtTheLimit() {
        XhXnLeaveWordActivity activity = Robolectric.buildActivity(XhXnLeaveWordActivity.class,
                new Intent().putExtra("EDIT_WORD_NUMBER", 10)).setup().get();
        // Save is the title bar's right-hand text view.
        TextView save = activity.findViewById(R.id.tv_ntb_right);
        XhXnComplaintTest.tap(save);
        assertEquals("请输入留言", ShadowToast.getTextOfLatestToast());

        EditText word = activity.findViewById(R.id.ed_edit_info_value);
        word.setText("请周末送货");
        // With a limit of 10 and five characters typed, the hint reads 5/10.
        assertEquals("还可以输入5/10", ((TextView) activity.findViewById(R.id.tv_edit_info_hint)).getText().toString());
        XhXnComplaintTest.tap(save);
        // The result is set on the activity rather than delivered to a caller, so it is read from
        // the shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("请周末送货", shadowOf(activity).getResultIntent().getStringExtra("EDIT_INFO_DATA"));
    }
}
