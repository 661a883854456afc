/*
 * Checks that the list of the signed-in user's experts shows an expert the server returns, and
 * that tapping that expert's consult action opens the question screen for them. The test signs in
 * and stores one expert record under the my_experts path on the rule's server, keeping the id the
 * server assigned. It then builds the activity, waits on the main looper until the adapter holds
 * one row, and checks the row's name and action label before clicking.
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
public class MyExpertListActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void myExpertsAreListedAndOneThatTakesQuestionsOpensTheQuestionScreen() {
        rule.signIn();
        Map<String, String> expert = new HashMap<>();
        expert.put("real_name", "李医生");
        // consult_state "1" is the state this test expects to show the 去咨询 label and to let the
        // click open the question screen.
        expert.put("consult_state", "1");
        String id = rule.server.store("tp5/public/index.php/api/v2/consulation/my_experts", expert).get("expert_id");
        MyExpertListActivity activity = Robolectric.buildActivity(MyExpertListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_my_expert);
        // The list fills from an asynchronous request, so the looper is polled instead of
        // asserting right after setup.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals("李医生", text(item, R.id.tv_expert_name));
        assertEquals("去咨询", text(item, R.id.tv_promptly_consulta));

        item.findViewById(R.id.tv_promptly_consulta).performClick();
        // Runs the work the click posted, so the started intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent ask = started(activity);
        assertEquals(QuestionExpertActivity.class.getName(), ask.getComponent().getClassName());
        // The server hands back the id as a string while the screen passes it as a long extra; the
        // default 0 means an absent extra fails the match.
        assertEquals(Long.parseLong(id), ask.getLongExtra("EXPERT_ID", 0));
    }
}
