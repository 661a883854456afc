package com.norvoria.motherandbaby.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.personal.activity.PregnancyStatusActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VerificaActivityTest {

    /**
     * Path of the request that sends the code; the server's first stored record on it supplies the
     * id that the login must echo back.
     */
    private static final String SMS = "member/system/v1/system/sms";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** Opens the code screen from its intent, waits for the code to be sent and enters it. */
    private VerificaActivity enterCode(Intent intent) {
        VerificaActivity activity = Robolectric.buildActivity(VerificaActivity.class, intent).setup().get();
        View countdown = activity.findViewById(R.id.tv_show_millis_code);
        // The countdown view only becomes visible once the SMS request has been answered, so
        // typing the code earlier would race the send.
        MainLooper.idleUntil(() -> countdown.getVisibility() == View.VISIBLE);
        // While the countdown runs, the resend control stays disabled.
        assertFalse(activity.findViewById(R.id.ll_reset_code).isEnabled());
        ((EditText) activity.findViewById(R.id.ce_verifica)).setText("246810");
        // Setting the full code is what submits it; the helper returns only once a non-empty
        // member_key is saved, so callers can read the requests that led to it.
        MainLooper.idleUntil(() -> !PrefsUtils.getString("member_key").isEmpty());
        return activity;
    }

    @Test
    public void codeLoginSendsTheCodeThenLogsInWithIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen to its code mode before the number is entered.
        login.findViewById(R.id.ll_show_select).performClick();
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000000");
        // Runs work posted by the number's text change before the tap reads it.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.tv_verifica_login).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        // The code screen is told which flow it serves through INP_VERIFICA_TYPE; the number is
        // checked as it stands.
        assertEquals(7, opened.getIntExtra("INP_VERIFICA_TYPE", 0));

        VerificaActivity activity = enterCode(opened);
        assertEquals("13800000000", rule.lastReceived(SMS).get("mobile"));
        Map<String, String> sent = rule.lastReceived("member/user/v1/authorization/login");
        assertEquals("246810", sent.get("vercode"));
        // The login must carry the id of the first code record the server stored, tying the typed
        // code to the SMS that sent it.
        assertEquals(rule.server.stored(SMS).get(0).get("id"), sent.get("vercode_id"));
        // the server has no baby for this account yet: the pregnancy status comes first
        assertEquals(PregnancyStatusActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindMobileRefusesAnEmptyNumberThenBindsTheWechatAccount() throws InterruptedException {
        // The binding screen reads the WeChat open id from preferences, and it must be sent
        // unchanged as open_id.
        PrefsUtils.putString("open_id", "wx-open-1");
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        bind.findViewById(R.id.tv_bind_mobile).performClick();
        // With an empty number the tap only shows this toast and starts no screen.
        assertEquals("请填写号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bind).getNextStartedActivity());

        ShadowLooper.idleMainLooper();
        Thread.sleep(1001); // a second tap within a second is dropped
        ((EditText) bind.findViewById(R.id.ed_phone)).setText("13900000000");
        bind.findViewById(R.id.tv_bind_mobile).performClick();
        enterCode(shadowOf(bind).getNextStartedActivity());
        Map<String, String> sent = rule.lastReceived("member/user/v1/authorization/wechat_mobile");
        assertEquals("wx-open-1", sent.get("open_id"));
        assertEquals("13900000000", sent.get("mobile"));
        // The binding request carries the flag "6" next to the open id and the number.
        assertEquals("6", sent.get("type"));
    }
}
