/*
 * Plain JUnit checks of the consultation helper's round counting and status text, using chats and
 * problems built from JSON by Gson. Rounds start at 30 with no chat: four alternating messages
 * leave 28, and 61 alternating messages, which hold sixty owner changes, mark the question
 * resolved even with an hour still left. The state text is chosen from the problem state, the
 * reply flag and how far away the deadline is.
 */
package com.norvoria.motherandbaby.consulta.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConsultViewHelperTest {

    /**
     * Builds one chat bean per owner value, kept in the order given, so the alternation of owners
     * is exactly the argument list.
     */
    private static List<ConsultChatBean> chats(int... owners) {
        List<ConsultChatBean> chats = new ArrayList<>();
        for (int owner : owners) chats.add(new Gson().fromJson("{\"owner\":" + owner + "}", ConsultChatBean.class));
        return chats;
    }

    /**
     * The deadline is now plus secondsLeft in epoch seconds and is written to both end fields, so
     * a negative value gives a deadline already passed.
     */
    private static ProblemBean problem(int state, int replyFlag, long secondsLeft) {
        long deadline = System.currentTimeMillis() / 1000 + secondsLeft;
        return new Gson().fromJson("{\"state\":" + state + ",\"reply_flag\":" + replyFlag
                + ",\"end_datetime\":" + deadline + ",\"reply_end_datetime\":" + deadline + "}", ProblemBean.class);
    }

    @Test
    public void aConsultationClosesAfterThirtyRoundsOfDialogue() {
        assertEquals(30, ConsultViewHelper.countDialogRounds(Collections.emptyList()));
        assertEquals(28, ConsultViewHelper.countDialogRounds(chats(1, 2, 1, 2)));
        int[] sixtyChanges = new int[61];
        for (int i = 0; i < sixtyChanges.length; i++) sixtyChanges[i] = i % 2 + 1;
        // With the rounds used up, the remaining-time text is the resolved text even though the
        // deadline is still an hour away.
        assertEquals("已解决", ConsultViewHelper.formatRemainingTime(chats(sixtyChanges), System.currentTimeMillis() / 1000 + 3600));
    }

    @Test
    public void theStateTextFollowsTheStateAndTheDeadline() {
        List<ConsultChatBean> none = Collections.emptyList();
        // State 2 reads as expired and state 3 as resolved, whatever the deadline.
        assertEquals("已失效", ConsultViewHelper.getProblemStateText(none, problem(2, 0, 3600)));
        assertEquals("已解决", ConsultViewHelper.getProblemStateText(none, problem(3, 0, 3600)));
        // In state 1 past its deadline, reply_flag decides the text: 0 reads expired and 1 reads
        // resolved.
        assertEquals("已失效", ConsultViewHelper.getProblemStateText(none, problem(1, 0, -60)));
        assertEquals("已解决", ConsultViewHelper.getProblemStateText(none, problem(1, 1, -60)));
        // The extra 30 seconds keeps the whole-hour count from dropping while the test runs, so
        // 7230 seconds still reads as 2 hours; the next line reads 630 seconds as 10 minutes with
        // 28 rounds left.
        assertEquals("2小时或者30次对话后问题关闭", ConsultViewHelper.getProblemStateText(none, problem(1, 1, 2 * 3600 + 30)));
        assertEquals("10分钟或者28次对话后问题关闭", ConsultViewHelper.getProblemStateText(chats(1, 2, 1, 2), problem(1, 0, 10 * 60 + 30)));
        // A deadline 25 hours ahead reads as abnormal, as does the unlisted state 4.
        assertEquals("问题异常", ConsultViewHelper.getProblemStateText(none, problem(1, 0, 25 * 3600)));
        assertEquals("问题异常", ConsultViewHelper.getProblemStateText(none, problem(4, 0, 3600)));
    }
}
