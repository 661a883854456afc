package com.norvoria.motherandbaby.view.snappingstepper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
        SnappingStepper stepper = new SnappingStepper(activity);
        List<Integer> reported = new ArrayList<>();
        stepper.setOnValueChangeListener((view, value) -> reported.add(value));
        stepper.setEditState(true);
        stepper.setMinValue(1);
        stepper.setMaxValue(2);
        stepper.setValue(1);

        stepper.findViewById(R.id.ivStepperPlus).performClick();
        assertEquals(2, stepper.getValue());
        // past the stock: refused with its message, the count stays
        stepper.findViewById(R.id.ivStepperPlus).performClick();
        assertEquals(2, stepper.getValue());
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        stepper.findViewById(R.id.ivStepperMinus).performClick();
        stepper.findViewById(R.id.ivStepperMinus).performClick();
        assertEquals(1, stepper.getValue());
        assertEquals(List.of(2, 1, 1), reported);
    }
}
