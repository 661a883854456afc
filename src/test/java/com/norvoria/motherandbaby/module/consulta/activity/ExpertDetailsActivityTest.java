/*
 * Stores one expert and one answer linked to that expert's generated id, then opens
 * ExpertDetailsActivity with that id. The test checks the expert's name and hospital, the answer
 * row and the price on the ask bar. It then taps the ask bar and checks that the started intent
 * opens QuestionExpertActivity with the same expert.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.layout;
import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.started;
import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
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
public class ExpertDetailsActivityTest {
    private static final String API = "tp5/public/index.php/api/v2/consulation/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theExpertAndTheAnswersShowAndTheAskBarOpensTheQuestion() {
        rule.signIn();
        Map<String, String> expert = new HashMap<>();
        expert.put("real_name", "李医生");
        expert.put("hospital_name", "市妇幼保健院");
        // consult_state, style and itcon_price shape the ask bar; with a price of "30" it must
        // read "向医生提问 ¥30.0", with the price printed to one decimal.
        expert.put("consult_state", "1");
        expert.put("style", "2");
        expert.put("itcon_price", "30");
        String id = rule.server.store(API + "expert", expert).get("expert_id");
        Map<String, String> answer = new HashMap<>();
        answer.put("expert_id", id);
        answer.put("content", "宝宝湿疹反复怎么办");
        answer.put("type", "text");
        answer.put("reply_content", "保持皮肤湿润");
        rule.server.store(API + "answers", answer);

        ExpertDetailsActivity activity = Robolectric.buildActivity(ExpertDetailsActivity.class,
                new Intent().putExtra("EXPERT_ID", Long.parseLong(id))).setup().get();
        ListView answers = activity.findViewById(R.id.nolv_question_answer);
        // Waits for both the header name and the single answer before checking the rest of the
        // header.
        MainLooper.idleUntil(() -> "李医生".equals(text(activity, R.id.tv_expert_name)) && answers.getCount() == 1);
        assertEquals("市妇幼保健院", text(activity, R.id.tv_expert_hospital));
        // The ListView needs a layout before getChildAt(0) returns a row.
        layout(answers);
        assertEquals("保持皮肤湿润", text(answers.getChildAt(0), R.id.tv_answer_content));
        assertEquals("向医生提问 ¥30.0", text(activity, R.id.tv_questions_expert));

        activity.findViewById(R.id.tv_questions_expert).performClick();
        ShadowLooper.idleMainLooper();
        // started() returns the next activity this one started. Its intent must target
        // QuestionExpertActivity and carry the expert as the EXPERT_BEAN parcelable.
        Intent ask = started(activity);
        assertEquals(QuestionExpertActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("李医生", ((ExpertBean) ask.getParcelableExtra("EXPERT_BEAN")).getReal_name());
    }
}
