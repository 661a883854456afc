/*
 * Drives ConsultChatActivity against the rule's server. Each test first stores an order, and for
 * the first test two dialogue records, then builds the activity with a ProblemBean carrying that
 * order's generated id. The tests check that the seeded messages are listed and that empty text is
 * refused. They also check that typed text and a picked picture are posted under the dialogue
 * path, and that the emoji panel's delete key trims the input. What the activity posts is read
 * back with rule.lastReceived, which stays null when nothing was sent to a path.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.layout;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.commonwidget.face.EmojiPanel;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConsultChatActivityTest {
    /**
     * Seeded messages go under dialogues and orders under order, while sends are read back from
     * dialogue.
     */
    private static final String API = "tp5/public/index.php/api/v2/consulation/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Stores one text message for the order; the values are all strings because the server's
     * records are string maps. The two seeded messages are 100 s apart, and the earlier one is
     * stored first.
     */
    private void message(String orderId, int owner, String content, String time) {
        Map<String, String> m = new HashMap<>();
        m.put("order_id", orderId);
        m.put("expert_id", "5");
        m.put("owner", String.valueOf(owner));
        m.put("type", "text");
        m.put("content", content);
        m.put("chat_datetime", time);
        rule.server.store(API + "dialogues", m);
    }

    /** The texts of the chat's message rows, top to bottom. */
    private static List<String> shown(RecyclerView chat) {
        // The list is laid out first because a RecyclerView makes no child rows until measured.
        // Rows without a tv_consult_content view are skipped, so only message rows are counted.
        layout(chat);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView content = chat.getChildAt(i).findViewById(R.id.tv_consult_content);
            if (content != null) texts.add(content.getText().toString());
        }
        return texts;
    }

    @Test
    public void theChatShowsTheDialogueInOrderAndSendsText() throws InterruptedException {
        rule.signIn();
        Map<String, String> order = new HashMap<>();
        order.put("expert_id", "5");
        // progress is itself a JSON string inside the record. Its end_datetime of 9999999999
        // seconds lies far ahead, and with it the test expects the input bar to become visible.
        order.put("progress", "{\"state\":1,\"reply_flag\":0,\"end_datetime\":9999999999,\"real_name\":\"王医生\"}");
        String orderId = rule.server.store(API + "order", order).get("order_id");
        message(orderId, 1, "您好，请描述一下症状", "1700000000");
        message(orderId, 2, "宝宝发烧38度", "1700000100");
        // The bean's order_id is the one the server generated, so the activity's requests match
        // the seeded order and messages.
        ProblemBean problem = new Gson().fromJson("{\"order_id\":\"" + orderId + "\",\"expert_id\":5,\"member_id\":9,\"state\":1,\"style\":2,"
                + "\"real_name\":\"王医生\",\"end_datetime\":9999999999}", ProblemBean.class);
        ConsultChatActivity activity = Robolectric.buildActivity(ConsultChatActivity.class,
                new Intent().putExtra("PROBLEM_BEAN", problem)).setup().get();
        RecyclerView chat = activity.findViewById(R.id.rv_die_letter);
        View input = activity.findViewById(R.id.ll_input_comment_content);
        // Both conditions must hold before the first check. shown() lays the list out again on
        // each poll, so rows that arrive late are still counted.
        MainLooper.idleUntil(() -> shown(chat).size() == 2 && input.getVisibility() == View.VISIBLE);
        assertEquals("[您好，请描述一下症状, 宝宝发烧38度]", shown(chat).toString());

        // With the field empty, a toast appears and no dialogue is posted, which is why
        // lastReceived is still null.
        activity.findViewById(R.id.tv_send_letter).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("发送内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(rule.lastReceived(API + "dialogue"));

        Thread.sleep(1100); // the click throttle takes a second tap on the same view after a second
        ((EditText) activity.findViewById(R.id.ed_send_context_letter)).setText("吃了退烧药还在烧");
        activity.findViewById(R.id.tv_send_letter).performClick();
        ShadowLooper.idleMainLooper();
        // The sent text must land as the third, bottom row after the two seeded ones.
        MainLooper.idleUntil(() -> shown(chat).size() == 3);
        assertEquals("[您好，请描述一下症状, 宝宝发烧38度, 吃了退烧药还在烧]", shown(chat).toString());
        assertEquals(100, chat.getAdapter().getItemViewType(2)); // The member's message stands on her side
        Map<String, String> sent = rule.lastReceived(API + "dialogue");
        assertEquals("text", sent.get("type"));
        assertEquals(orderId, sent.get("order_id"));
        // A successful send also clears the input field.
        assertEquals("", ((EditText) activity.findViewById(R.id.ed_send_context_letter)).getText().toString());
    }

    /** Opens the chat of a consultation that is still open. */
    private ConsultChatActivity openChat() {
        // Unlike the first test, the order and bean here carry no real_name or style, only state 1
        // and the far end_datetime.
        rule.signIn();
        Map<String, String> order = new HashMap<>();
        order.put("progress", "{\"state\":1,\"reply_flag\":0,\"end_datetime\":9999999999}");
        String orderId = rule.server.store(API + "order", order).get("order_id");
        ProblemBean problem = new Gson().fromJson("{\"order_id\":\"" + orderId + "\",\"expert_id\":5,\"member_id\":9,\"state\":1,"
                + "\"end_datetime\":9999999999}", ProblemBean.class);
        return Robolectric.buildActivity(ConsultChatActivity.class,
                new Intent().putExtra("PROBLEM_BEAN", problem)).setup().get();
    }

    @Test
    public void aPickedPictureIsUploadedAndSentAsAnImage() throws Exception {
        ConsultChatActivity activity = openChat();
        // The file holds three raw bytes rather than a real image. The test only checks that those
        // bytes reach the server unchanged.
        File picture = File.createTempFile("rash", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // Calls onActivityResult directly with request code 1 and a PICFILE_DATAS list in place of
        // a picker, so the activity handles the path as a chosen picture.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putStringArrayListExtra("PICFILE_DATAS", picked));
        MainLooper.idleUntil(() -> rule.lastReceived(API + "dialogue") != null);
        Map<String, String> sent = rule.lastReceived(API + "dialogue");
        assertEquals("image", sent.get("type"));
        // images_src in the posted message names the uploaded file, and rule.server.file returns
        // the bytes stored under it.
        assertArrayEquals(new byte[]{1, 2, 3}, rule.server.file(sent.get("images_src")));
    }

    /** The emoji panel's delete key takes one character off a text that ends in a ']' with no face before it. */
    @Test
    public void theEmojiDeleteKeyTakesOneCharacterOffAClosingBracketWithoutAFace() {
        ConsultChatActivity activity = openChat();
        EditText input = activity.findViewById(R.id.ed_send_context_letter);
        input.setText("微笑]");
        input.setSelection(input.length());
        ViewPager faces = activity.findViewById(R.id.face_pager);
        // The face pager gets its adapter after setup, so the test waits before asking for page 0.
        MainLooper.idleUntil(() -> faces.getAdapter() != null);
        GridView page = (GridView) faces.getAdapter().instantiateItem(faces, 0);
        // Clicks position EmojiPanel.pageSize on the first grid, which the test uses as the delete
        // key; the view argument is null and the id is 0.
        page.performItemClick(null, EmojiPanel.pageSize, 0);
        // Only the ']' goes; with no '[' before it, the text loses a single character rather than
        // a whole face.
        assertEquals("微笑", input.getText().toString());
    }
}
