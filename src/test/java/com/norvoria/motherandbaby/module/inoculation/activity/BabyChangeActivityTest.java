package com.norvoria.motherandbaby.module.inoculation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BabyChangeActivityTest {

    private static final String JOURNAL = "member/growth/v1/time_car/journal";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private BabyChangeActivity write(String text) throws InterruptedException {
        rule.signIn();
        PrefsUtils.putLong2("BABY_CART_ID", 7L);
        BabyChangeActivity activity = Robolectric.buildActivity(BabyChangeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_change_data)).setText(text);
        Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        activity.findViewById(R.id.tv_ntb_right).performClick();
        return activity;
    }

    @Test
    public void aWrittenChangeIsPostedToTheTimeLineAndTheScreenCloses() throws InterruptedException {
        BabyChangeActivity activity = write("今天第一次叫妈妈");
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived(JOURNAL);
        assertEquals("今天第一次叫妈妈", sent.get("content"));
        assertEquals("7", sent.get("baby_id"));
        assertEquals(1, rule.server.stored(JOURNAL).size());
    }

    @Test
    public void anEmptyChangeIsRefused() throws InterruptedException {
        BabyChangeActivity activity = write("");
        assertEquals("没有输入任何内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(rule.lastReceived(JOURNAL));
    }
}
