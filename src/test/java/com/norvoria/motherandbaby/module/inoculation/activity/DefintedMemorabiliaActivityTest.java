/*
 * Robolectric tests of the screen where a custom milestone is typed and confirmed. The enter
 * helper builds the screen, types the text, waits out the tap throttle and taps the title bar's
 * right button. The tests then check three things: the result intent, the rows kept in LitePal
 * under type 8, and the list that a fresh instance shows. Each enter call builds its own activity,
 * so entering the same text twice tests what is stored, not the state of one screen.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static com.norvoria.motherandbaby.testing.Words.assertReadsInWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.SearchWords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DefintedMemorabiliaActivityTest {

    /**
     * Returns the activity after the confirm tap, so callers can read its result intent, its
     * latest toast or whether it is finishing.
     */
    private DefintedMemorabiliaActivity enter(String text) {
        DefintedMemorabiliaActivity activity = Robolectric.buildActivity(DefintedMemorabiliaActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_meorablia_input)).setText(text);
        try {
            Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(R.id.tv_ntb_right).performClick();
        return activity;
    }

    @Test
    public void anEventIsHandedBackAndKeptOnceForNextTime() {
        DefintedMemorabiliaActivity first = enter("第一次翻身");
        assertEquals("第一次翻身", shadowOf(first).getResultIntent().getStringExtra("inpfirstexpericence"));
        // A second, separate screen saves the same text, and the count of 1 below shows that a
        // repeated entry adds no second row.
        enter("第一次翻身");
        assertEquals(1, LitePal.where("type = ?", "8").find(SearchWords.class).size());

        // A new screen reads the kept words back when it is set up, so one adapter row means the
        // single stored entry is listed.
        DefintedMemorabiliaActivity next = Robolectric.buildActivity(DefintedMemorabiliaActivity.class).setup().get();
        assertEquals(1, ((ListView) next.findViewById(R.id.rv_meorablia_record)).getAdapter().getCount());
    }

    @Test
    public void anEmptyEventIsRefused() {
        // With empty input the confirm tap only shows a toast, and the screen must stay open with
        // no result.
        DefintedMemorabiliaActivity activity = enter("");
        assertEquals("新妈新宝：您还没有输入大事记内容呐，马上输入吧！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertReadsInWords(activity);
    }
}
