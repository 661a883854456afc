/*
 * Tests the chapter question dialog. ask() puts one chapter on the application's play service,
 * stores a question with two options whose answer is option 2, launches GlobalDialogActivity for
 * that chapter, and waits for the question dialog. The first test answers wrong, then checks the
 * request sent, the answer dialog naming the right option and the chapter's answer_flag cleared.
 * The second test answers right and checks the bonus message.
 */
package com.norvoria.motherandbaby.module.tools.lessons.dialog;

import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.music.service.PlayService;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GlobalDialogActivityTest {

    private static final String QUESTION = "member/tool/v1/lesson/question";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** Opens the chapter's question (option 2 right, worth the bonus) and returns its dialog. */
    private Dialog ask(String bonus) {
        rule.signIn();
        ShadowLooper.idleMainLooper(); // the application binds its play service
        PlayService service = Dapplication.getPlayService();
        // The chapter starts with answer_flag 1; the first test checks it reads 0 after a wrong
        // answer.
        service.setChapters(Collections.singletonList(new Gson().fromJson(
                "{\"chapter_id\":1,\"title\":\"第一节\",\"file_src\":\"http://127.0.0.1/1.mp3\",\"answer_flag\":1}", LessonChapter.class)));
        Map<String, String> question = new HashMap<>();
        question.put("chapter_id", "1");
        question.put("question_id", "9");
        question.put("title", "孕期每天喝多少水？");
        question.put("answer_id", "2");
        question.put("bonus", bonus);
        question.put("question_option", "[{\"option_id\":1,\"content\":\"500毫升\"},{\"option_id\":2,\"content\":\"1500毫升\"}]");
        rule.server.store(QUESTION, question);

        // The service's first music entry is read after setChapters and sent with position 0 and
        // LESSON_ANSWER 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlobalDialogActivity.class)
                .putExtra("LESSON_MUSIC_ID", service.getMusicList().get(0)).putExtra("LESSON_POSITION", 0).putExtra("LESSON_ANSWER", 1);
        Robolectric.buildActivity(GlobalDialogActivity.class, intent).setup();
        // The dialog appears only after the question response arrives, so the test polls until a
        // dialog with the question title view exists.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_question_title) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aChaptersQuestionIsAskedAndItsAnswerSent() {
        Dialog asked = ask("0");
        PlayService service = Dapplication.getPlayService();
        assertEquals("孕期每天喝多少水？", ((TextView) asked.findViewById(R.id.tv_dialog_question_title)).getText().toString());

        // Confirming with no option chosen only shows the choose-an-answer toast, and nothing is
        // sent.
        asked.findViewById(R.id.tv_question_sure).performClick();
        assertEquals("请选择问题答案", ShadowToast.getTextOfLatestToast());
        ListView options = asked.findViewById(R.id.nslv_opt_data);
        // getView builds option 0's row. Clicking it selects option_id 1, which is not answer_id
        // 2.
        options.getAdapter().getView(0, null, options).performClick();
        asked.findViewById(R.id.tv_question_sure).performClick();

        // The server's list for this path grows from the one question stored by ask() to two when
        // the answer arrives, so index 1 is the submitted answer.
        MainLooper.idleUntil(() -> rule.server.stored(QUESTION).size() == 2);
        List<Map<String, String>> stored = rule.server.stored(QUESTION);
        assertEquals("9", stored.get(1).get("question_id"));
        assertEquals("1", stored.get(1).get("option_id"));
        // a wrong option: the answer dialog gives the right one
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_answer_title) != null);
        TextView answer = ShadowDialog.getLatestDialog().findViewById(R.id.tv_answer_content);
        // The right option is the second one, lettered B, and its content follows.
        assertEquals("正确答案为:\nB:1500毫升", answer.getText().toString());
        assertEquals(0, service.getChapters().get(0).getAnswer_flag());
    }

    /** The right option is answered as right, with the question's bonus. */
    @Test
    public void theRightOptionIsAnsweredRight() {
        Dapplication.setPersonalInfo(new PersonalInfo());
        Dialog asked = ask("5");
        ListView options = asked.findViewById(R.id.nslv_opt_data);
        // Row 1 is option_id 2, which equals answer_id, so the answer dialog reports a right
        // answer and the bonus of 5.
        options.getAdapter().getView(1, null, options).performClick();
        asked.findViewById(R.id.tv_question_sure).performClick();
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_answer_title) != null);
        assertEquals("真厉害，答对了!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_answer_title)).getText().toString());
        assertEquals("奖励5积分", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_answer_content)).getText().toString());
    }
}
