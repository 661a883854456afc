/*
 * Checks the screen where a question is written to one expert. With free questions left, the
 * question is posted to question_free and its chat opens; without them, the question and the
 * chosen payment go to the purchase screen. open() signs in, stores an expert record with the
 * given number of free questions and a price of 30, and opens the screen with that expert's id. It
 * then waits until the expert's name is shown. ask() sleeps past the click throttle before each
 * tap, so tests that tap the ask button more than once take real seconds to run.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.started;
import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.EditText;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.entity.consulta.QuestionExpertBean;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuestionExpertActivityTest {
    /**
     * Package-visible path under which expert records are stored and read.
     */
    static final String EXPERT = "tp5/public/index.php/api/v2/consulation/expert";
    private static final String FREE = "tp5/public/index.php/api/v2/consulation/question_free";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * The string is stored as itcon_number, which the ask label shows as free questions left; for
     * example, "1" gives 您还有 1 次免费咨询的机会.
     */
    private QuestionExpertActivity open(String freeQuestions) {
        rule.signIn();
        Map<String, String> expert = new HashMap<>();
        expert.put("real_name", "李医生");
        expert.put("style", "2");
        expert.put("itcon_number", freeQuestions);
        expert.put("itcon_price", "30");
        String id = rule.server.store(EXPERT, expert).get("expert_id");
        Intent intent = new Intent().putExtra("EXPERT_ID", Long.parseLong(id));
        QuestionExpertActivity activity = Robolectric.buildActivity(QuestionExpertActivity.class, intent).setup().get();
        // The expert record loads asynchronously, so the test waits until the name reaches the
        // view.
        MainLooper.idleUntil(() -> "李医生".equals(text(activity, R.id.tv_expert_details_name)));
        return activity;
    }

    /** Taps the ask button a second after any earlier tap, which the click throttle would drop. */
    private static void ask(Activity activity) throws InterruptedException {
        // The pause is a real sleep of just over a second, not looper time, and it is what lets
        // the next tap through.
        Thread.sleep(1100);
        activity.findViewById(R.id.tv_ask_questions_im).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFreeQuestionIsPostedAndOpensItsChat() throws InterruptedException {
        QuestionExpertActivity activity = open("1");
        assertEquals("您还有 1 次免费咨询的机会", text(activity, R.id.tv_ask_questions_im));

        ask(activity);
        // An empty question is refused with a toast, and nothing is posted.
        assertEquals("请输入遇到的问题", ShadowToast.getTextOfLatestToast());
        assertNull(rule.lastReceived(FREE));

        ((EditText) activity.findViewById(R.id.et_questions_content)).setText("宝宝湿疹反复怎么办");
        ask(activity);
        // After a free question the screen finishes itself once the post returns; waiting for that
        // makes the sent params and the started intent readable.
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived(FREE);
        assertEquals("宝宝湿疹反复怎么办", sent.get("content"));
        assertEquals("2", sent.get("style"));
        ProblemBean chat = started(activity).getParcelableExtra("PROBLEM_BEAN");
        assertEquals("李医生", chat.getReal_name());
        assertEquals(rule.server.stored(FREE).get(0).get("id"), chat.getOrder_id()); // The chat opens on the new consultation
    }

    @Test
    public void withoutFreeQuestionsItGoesToPurchaseWithTheChosenPayment() throws InterruptedException {
        QuestionExpertActivity activity = open("0");
        // With no free questions left, the button shows the price of 30 with one decimal.
        assertEquals("向医生提问 ¥30.0", text(activity, R.id.tv_ask_questions_im));
        // Selects Alipay; the bean passed on later carries "alipay" as its pay platform.
        activity.findViewById(R.id.ll_pay_zfb_pro).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.ll_pay_zfb_pro).isSelected());
        ((EditText) activity.findViewById(R.id.et_questions_content)).setText("孕期可以吃榴莲吗");
        ask(activity);
        Intent purchase = started(activity);
        assertEquals(PurchaseServiceActivity.class.getName(), purchase.getComponent().getClassName());
        QuestionExpertBean bean = purchase.getParcelableExtra("INP_QUESTION_EXPERT_BEAN");
        assertEquals("alipay", bean.getPay_platform());
        assertEquals("孕期可以吃榴莲吗", bean.getContent());
        // The paid path sends nothing to question_free from this screen.
        assertNull(rule.lastReceived(FREE));
    }

    @Test
    public void theHelpButtonOpensHowToDescribeTheQuestion() {
        QuestionExpertActivity activity = open("1");
        // The title bar's right image starts the help screen, which is built from the started
        // intent so its title can be checked.
        activity.findViewById(R.id.img_ntb_right).performClick();
        HowDescribeActivity help = Robolectric.buildActivity(HowDescribeActivity.class, started(activity)).setup().get();
        assertEquals("如何描述", text(help, R.id.tv_ntb_title));
    }

    @Test
    public void imagesDeletedFromTheEarlierQuestionAreNotPassedToPurchase() throws InterruptedException {
        rule.signIn();
        // This is the same expert open() stores, with no free questions; it is built inline
        // because this test also passes an earlier question.
        String id = rule.server.store(EXPERT, Map.of("real_name", "李医生", "style", "2", "itcon_number", "0", "itcon_price", "30")).get("expert_id");
        QuestionExpertBean earlier = new QuestionExpertBean(); // as ConsultChatActivity passes it to ask again
        earlier.setContent("宝宝湿疹反复怎么办");
        earlier.setImages_src("consult/rash.jpg");
        Intent intent = new Intent().putExtra("EXPERT_ID", Long.parseLong(id)).putExtra("QUESTION_BEAN", earlier);
        QuestionExpertActivity activity = Robolectric.buildActivity(QuestionExpertActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> "李医生".equals(text(activity, R.id.tv_expert_details_name)));
        GridView photos = activity.findViewById(R.id.gv_photo);
        // The grid's first cell is the image from the earlier question, and its delete control
        // removes it before asking.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.item_detele).performClick();
        ask(activity);
        QuestionExpertBean bean = started(activity).getParcelableExtra("INP_QUESTION_EXPERT_BEAN");
        // Either empty or null passes the check.
        assertTrue(TextUtils.isEmpty(bean.getImages_src()));
    }
}
