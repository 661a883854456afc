/*
 * Stores one consultation that is solved and not yet reviewed, then opens MyConsultaListActivity.
 * The test checks the row's state texts and the count line. It then taps the evaluate button and
 * checks that EvaluateExpertActivity is started with the consultation's order id.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.row;
import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.started;
import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyConsultaListActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aSolvedConsultationNotYetReviewedOffersEvaluation() {
        rule.signIn();
        Map<String, String> consult = new HashMap<>();
        consult.put("content", "宝宝夜里哭闹");
        consult.put("real_name", "王医生");
        consult.put("order_id", "A7");
        // With state 3 and review_flag 0, the row is expected to read 已解决 and offer 去评价.
        consult.put("state", "3");
        consult.put("review_flag", "0");
        // The count line's total comes from this field in the same record.
        consult.put("consulation_total", "1");
        rule.server.store("tp5/public/index.php/api/v2/consulation/my_consulations", consult);
        MyConsultaListActivity activity = Robolectric.buildActivity(MyConsultaListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_my_consulta);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // row() lays the list out before taking child 0.
        View item = row(list, 0);
        assertEquals("已解决", text(item, R.id.tv_solve_state));
        assertEquals("去评价", text(item, R.id.tv_consulta_state));
        assertEquals("共1条咨询", text(activity, R.id.tv_my_consulta_count));

        item.findViewById(R.id.tv_consulta_state).performClick();
        ShadowLooper.idleMainLooper();
        // The started intent carries the consultation under INP_PROBLEM_BEAN, the same key
        // EvaluateExpertActivityTest passes.
        Intent evaluate = started(activity);
        assertEquals(EvaluateExpertActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("A7", ((ProblemBean) evaluate.getParcelableExtra("INP_PROBLEM_BEAN")).getOrder_id());
    }
}
