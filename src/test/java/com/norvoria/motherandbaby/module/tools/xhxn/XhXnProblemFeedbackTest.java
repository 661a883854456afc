/*
 * A Robolectric test of the xinhu complaint list and its progress details against the server held
 * by the rule. One complaint is stored with a JSON process list. The test waits for the list row
 * and checks the labels mapped from type and status, then opens the details by tapping. There it
 * checks the labels mapped from the process states and the complaint_id sent in the detail
 * request. layout forces a measure and layout pass so that rows can be read by position.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProblemFeedbackActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProblemFeedbackDetailsActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhXnProblemFeedbackTest {

    /**
     * Both the list and the detail are requested from this path.
     */
    private static final String COMPLAINT = "member/tool/v1/xinhu/complaint";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Measures at exactly 1080 wide and at most 1920 high, then lays out in that box, so the list
     * creates its row views and they can be read by position.
     */
    private static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackListOpensItsProgressDetails() {
        rule.signIn();
        // Type "product" is expected to read 商品投诉 and status "1" 处理中; the process entries are
        // stored newest first.
        String id = rule.server.store(COMPLAINT, Map.of("type", "product", "status", "1", "order_no", "X1001", "period", "6",
                "feedback", "质量问题", "content", "包装破损", "telephone", "13800000001",
                "process", "[{\"state\":2,\"tips\":\"已受理\"},{\"state\":1,\"tips\":\"已提交\"}]")).get("complaint_id");
        XhXnProblemFeedbackActivity activity = Robolectric.buildActivity(XhXnProblemFeedbackActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_xhxn_problem_feedback);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = ((RecyclerView) layout(list)).getLayoutManager().findViewByPosition(0);
        assertEquals("商品投诉", text(row, R.id.tv_problem_title));
        assertEquals("处理中", text(row, R.id.tv_problem_state));
        assertEquals("包装破损", text(row, R.id.tv_problem_desc));

        XhXnComplaintTest.tap(row);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The complaint id is passed as a long extra, so it is converted back to a string for the
        // comparison.
        assertEquals(id, String.valueOf(opened.getLongExtra("PROBLEM_COMPLAINT_ID", 0)));
        XhXnProblemFeedbackDetailsActivity details = Robolectric.buildActivity(XhXnProblemFeedbackDetailsActivity.class, opened).setup().get();
        ListView process = details.findViewById(R.id.nolv_complaints_idea);
        MainLooper.idleUntil(() -> process.getAdapter().getCount() == 2);
        assertEquals("X1001", text(details, R.id.tv_order_number));
        // Period 6 is shown as "6月龄".
        assertEquals("6月龄", text(details, R.id.tv_product_type));
        layout(process);
        // The rows keep the stored order: state 2 reads 审核通过 and state 1 reads 申请提交.
        assertEquals("审核通过", text(process.getChildAt(0), R.id.tv_complaints_process_state));
        assertEquals("申请提交", text(process.getChildAt(1), R.id.tv_complaints_process_state));
        // The detail request carries the id taken from the intent.
        assertEquals(id, rule.lastReceived(COMPLAINT).get("complaint_id"));
    }

    /**
     * An overload for reading a label straight from an activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
