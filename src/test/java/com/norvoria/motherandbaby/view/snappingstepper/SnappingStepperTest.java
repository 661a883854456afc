/*
 * Drives SnappingStepper through its plus and minus buttons and its typed-count popup. Values step
 * within the minimum and maximum. A plus past the maximum is refused with the stock message, and
 * the change listener hears each accepted press. A count typed above the maximum is held to it,
 * and the shown text follows the value.
 */
package com.norvoria.motherandbaby.view.snappingstepper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SnappingStepperTest {

    @Test
    public void plusAndMinusStepTheCountWithinItsBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in code with the activity as context; the first test never attaches it to a
        // window, since performClick works on detached views.
        SnappingStepper stepper = new SnappingStepper(activity);
        List<Integer> reported = new ArrayList<>();
        stepper.setOnValueChangeListener((view, value) -> reported.add(value));
        stepper.setEditState(true);
        stepper.setMinValue(1);
        stepper.setMaxValue(2);
        // With bounds 1 to 2 and a start of 1, one plus reaches the maximum and a second goes past
        // it.
        stepper.setValue(1);

        stepper.findViewById(R.id.ivStepperPlus).performClick();
        assertEquals(2, stepper.getValue());
        // past the stock: refused with its message, the count stays
        stepper.findViewById(R.id.ivStepperPlus).performClick();
        assertEquals(2, stepper.getValue());
        // The refused plus keeps 2 and shows the stock-shortage toast.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        stepper.findViewById(R.id.ivStepperMinus).performClick();
        // From 2, the first minus gives 1 and the second meets the minimum, so the value stays 1.
        stepper.findViewById(R.id.ivStepperMinus).performClick();
        assertEquals(1, stepper.getValue());
        // Four presses give three reports: the refused plus reports nothing, while the minus at
        // the lower bound still reports 1.
        assertEquals(List.of(2, 1, 1), reported);
    }

    @Test
    public void theShownCountFollowsPlusAndATypedCountIsHeldToTheStock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SnappingStepper stepper = new SnappingStepper(activity);
        // Attaching the stepper to the activity's window gives the popup a window to show in.
        activity.setContentView(stepper);
        stepper.setEditState(true);
        stepper.setMaxValue(5);
        stepper.setValue(1);
        TextView shown = stepper.findViewById(R.id.tvStepperContent);

        stepper.findViewById(R.id.ivStepperPlus).performClick();
        assertEquals("2", shown.getText().toString());
        // a count typed in past the stock: held to the stock
        stepper.performClick();
        // Clicking the stepper opens the popup; the shadow application keeps the latest one shown,
        // so its content can be reached.
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.ed_snapping_popupwindows)).setText("9");
        popup.findViewById(R.id.btn_snapping_popupwindows).performClick();
        assertEquals(5, stepper.getValue());
        assertEquals("5", shown.getText().toString());
    }
}
