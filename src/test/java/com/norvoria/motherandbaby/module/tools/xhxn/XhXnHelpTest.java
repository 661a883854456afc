package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.QuickComplaintActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProblemFeedbackActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnHelpActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhXnHelpTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void helpGroupsItsQuestionsAndOpensOneAnswerAtATime() {
        rule.server.store("member/tool/v1/xinhu/faqs", Map.of(
                "purchase", "[{\"faq_id\":1,\"problem\":\"怎么订购\",\"answer\":\"选择月龄后下单\"},{\"faq_id\":2,\"problem\":\"能退吗\",\"answer\":\"发货前可取消\"}]",
                "service", "[{\"faq_id\":3,\"problem\":\"坏了怎么办\",\"answer\":\"联系客服\"}]"));
        XhXnHelpActivity activity = Robolectric.buildActivity(XhXnHelpActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rv_xhxn_help);
        MainLooper.idleUntil(() -> groups.getAdapter().getItemCount() >= 2);
        layout(groups);
        View purchase = groups.getLayoutManager().findViewByPosition(0);
        assertEquals("购买咨询", ((TextView) purchase.findViewById(R.id.tv_problem_title)).getText().toString());
        ListView questions = purchase.findViewById(R.id.nolv_problem_list);
        layout(questions);
        questions.getChildAt(0).findViewById(R.id.ll_help_problem_title).performClick();
        layout(questions);
        assertEquals(View.VISIBLE, questions.getChildAt(0).findViewById(R.id.tv_help_answer_content).getVisibility());
        questions.getChildAt(1).findViewById(R.id.ll_help_problem_title).performClick();
        layout(questions);
        assertEquals(View.GONE, questions.getChildAt(0).findViewById(R.id.tv_help_answer_content).getVisibility());
        assertEquals("发货前可取消", ((TextView) questions.getChildAt(1).findViewById(R.id.tv_help_answer_content)).getText().toString());

        XhXnComplaintTest.tap(activity.findViewById(R.id.ll_quick_complaint));
        assertEquals(QuickComplaintActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        XhXnComplaintTest.tap(activity.findViewById(R.id.ll_service_progress));
        assertEquals(XhXnProblemFeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
