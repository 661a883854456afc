/*
 * Tests the course-coin statement. Orders stored under the lesson orders path are listed after the
 * first page is requested, and each amount is shown as a decimal: as it stands for tran_flag 1 and
 * with a minus sign for tran_flag 2.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExpensesDuringActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Stores one order record; the tran_flag decides the sign of the amount, and course_id 0 is
     * used for the entry that has no course.
     */
    private void order(String name, String sum, String tranFlag, String courseId) {
        Map<String, String> o = new HashMap<>();
        o.put("trade_name", name);
        o.put("currency_sum", sum);
        o.put("tran_flag", tranFlag);
        o.put("course_id", courseId);
        rule.server.store("member/tool/v1/lesson/orders", o);
    }

    @Test
    public void theCoinStatementListsIncomeAsIsAndSpendingWithAMinus() {
        rule.signIn();
        order("签到奖励", "30", "1", "0");
        order("兑换课程", "9", "2", "11");
        ExpensesDuringActivity activity = Robolectric.buildActivity(ExpensesDuringActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_expenses_during);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Paging starts at 1, not 0.
        assertEquals("1", rule.lastReceived("member/tool/v1/lesson/orders").get("page"));
        // Passing 0 for both specs measures with UNSPECIFIED mode; the layout call that follows
        // binds the visible rows so that their holders can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The stored sum "30" with tran_flag 1 shows as "30.0", and "9" with tran_flag 2 shows as
        // "-9.0".
        assertEquals("30.0", amount(list, 0));
        assertEquals("-9.0", amount(list, 1));
    }

    private static String amount(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_currency_count)).getText().toString();
    }
}
