package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.QuickComplaintActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.AppComplaintFragment;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class XhXnComplaintTest {

    private static final String COMPLAINT = "member/tool/v1/xinhu/complaint";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** A tap as a user makes it: taps on one view less than a second apart are dropped. */
    static void tap(View view) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    @Test
    public void appFeedbackChecksTheFormThenPostsAndCloses() {
        rule.signIn();
        rule.server.store("member/tool/v1/xinhu/feedbacks", Map.of("type", "product", "content", "质量问题"));
        String feedback = rule.server.store("member/tool/v1/xinhu/feedbacks", Map.of("type", "app", "content", "闪退")).get("feedback_id");
        QuickComplaintActivity activity = Robolectric.buildActivity(QuickComplaintActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tab_quick_complaint);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppComplaintFragment) page = f.getView();
        }
        ListView modes = page.findViewById(R.id.nolv_complaint_mode);
        MainLooper.idleUntil(() -> modes.getAdapter().getCount() == 1);
        View submit = activity.findViewById(R.id.tv_submit_complaint);
        tap(submit);
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());

        modes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        modes.layout(0, 0, 1080, 1920);
        assertEquals("闪退", ((TextView) modes.getChildAt(0).findViewById(R.id.tv_xhxn_feedbacks_name)).getText().toString());
        modes.getChildAt(0).performClick();
        ((TextView) page.findViewById(R.id.et_problem_descrip)).setText("打开就闪退");
        assertEquals("5/200", ((TextView) page.findViewById(R.id.tv_problem_descrip_tip)).getText().toString());
        ((TextView) page.findViewById(R.id.cet_contact_tel)).setText("1380000");
        tap(submit);
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());

        ((TextView) page.findViewById(R.id.cet_contact_tel)).setText("13800000001");
        tap(submit);
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine) != null);
        Map<String, String> posted = rule.lastReceived(COMPLAINT);
        assertEquals("app", posted.get("type"));
        assertEquals(feedback, posted.get("feedback_id"));
        assertEquals("打开就闪退", posted.get("content"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        assertTrue(activity.isFinishing());
    }
}
