/*
 * Opens EvaluateExpertActivity with a ProblemBean for order A7, picks the fourth star, types a
 * comment and submits. The test then waits for the screen to finish and checks the order id, rank
 * and content of the recorded review post.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.google.gson.Gson;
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

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EvaluateExpertActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theRatingAndTheWordsArePostedAndTheScreenCloses() {
        rule.signIn();
        ProblemBean problem = new Gson().fromJson("{\"order_id\":\"A7\",\"expert_id\":5,\"real_name\":\"王医生\"}", ProblemBean.class);
        EvaluateExpertActivity activity = Robolectric.buildActivity(EvaluateExpertActivity.class,
                new Intent().putExtra("INP_PROBLEM_BEAN", problem)).setup().get();
        // The fourth star's view sets the rank, which is posted as the string "4".
        activity.findViewById(R.id.ll_star_4).performClick();
        ((EditText) activity.findViewById(R.id.et_evaluate_content)).setText("回复很及时");
        activity.findViewById(R.id.img_sub_evaluate).performClick();
        ShadowLooper.idleMainLooper();
        // The screen finishing is the signal to read the recorded review post.
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived("tp5/public/index.php/api/v2/consulation/review");
        assertEquals("A7", sent.get("order_id"));
        assertEquals("4", sent.get("rank"));
        assertEquals("回复很及时", sent.get("content"));
    }
}
