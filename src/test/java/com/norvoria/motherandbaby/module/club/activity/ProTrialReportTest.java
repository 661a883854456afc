/*
 * Follows a finished product trial for activity 8 through several screens that each read the
 * rule's server. It covers the details page with its HTML description, the roster, the report form
 * with its two refusals before a scored report is posted, the details page's report list, and the
 * page showing the member's own report. Each screen after the first is built from the intent the
 * previous one recorded, while the details activity stays alive so its report list can be checked
 * after the form finishes.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A finished product trial: its description, its roster, the report that a chosen member writes, the reports tab and that report. */
@RunWith(RobolectricTestRunner.class)
public class ProTrialReportTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theRosterListsTheChosenAndAReportNeedsAScoreAndWordsThenIsPostedAndShown() {
        rule.signIn();
        // Seconds since the epoch plus 7200, so the report deadline lies two hours in the future
        // and the report can still be written.
        String end = String.valueOf(System.currentTimeMillis() / 1000 + 7200);
        rule.server.store("member/home/v1/online_activity/product_trial", Map.of("activity_id", "8", "activity_state", "3", "report_end_datetime", end, "detail", "<p>奶瓶说明</p>"));
        // Two roster records under different list_type values; only this list_type 2 record, with
        // oneself_flag set, is expected on the roster.
        rule.server.store("member/home/v1/online_activity/product_trial_apply_records", Map.of("activity_id", "8", "list_type", "2", "nickname", "小美", "oneself_flag", "1"));
        rule.server.store("member/home/v1/online_activity/product_trial_apply_records", Map.of("activity_id", "8", "list_type", "1", "nickname", "小红"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionProDetailsActivity.class).putExtra("ACTIVITY_ID", 8L);
        ActionProDetailsActivity details = Robolectric.buildActivity(ActionProDetailsActivity.class, intent).setup().get();
        // The apply button only shows the report label once the trial has loaded in state 3, so
        // the wait marks that the detail has arrived.
        MainLooper.idleUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_apply_product).equals("填写试用报告"));
        MainLooper.idleUntil(() -> shadowOf((WebView) details.findViewById(R.id.web_action_product_desc)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) details.findViewById(R.id.web_action_product_desc)).getLastLoadDataWithBaseURL().data.contains("奶瓶说明"));

        details.findViewById(R.id.rl_trial_roster).performClick();
        ProTrialApplyActivity roster = Robolectric.buildActivity(ProTrialApplyActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView rows = roster.findViewById(R.id.rv_pro_triala_apply);
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("小美", text(row(rows, 0), R.id.tv_vote_part_name));
        // oneself_flag 1 shows the mark that a row is the signed-in member.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.img_oneself_flag).getVisibility());

        details.findViewById(R.id.tv_apply_product).performClick();
        ProActionCommentActivity report = Robolectric.buildActivity(ProActionCommentActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        report.findViewById(R.id.tv_pro_comment_submit).performClick();
        // Submitting with no score is refused first, before the text is even checked.
        assertEquals("请给试用产品评分", ShadowToast.getTextOfLatestToast());
        ((RatingBarView) report.findViewById(R.id.rbv_pro_comment_level)).setRating(4);
        tap(report.findViewById(R.id.tv_pro_comment_submit));
        // With a score of 4 set, an empty text is the next thing refused.
        assertEquals("请填写试用报告内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.edt_pro_comment_content)).setText("很好用");
        tap(report.findViewById(R.id.tv_pro_comment_submit));
        MainLooper.idleUntil(report::isFinishing);
        assertEquals("4", rule.lastReceived("member/home/v1/online_activity/product_trial_report").get("score"));
        // A successful post finishes the form and starts the success screen.
        assertEquals(ProCommentSuccessActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        ListView reports = details.findViewById(R.id.nslv_action_pro_evaluate_list);
        // The details page was not reopened, so its list updating to one report shows that it
        // reloaded after the post.
        MainLooper.idleUntil(() -> reports.getAdapter().getCount() == 1);
        assertEquals("很好用", text(row(reports, 0), R.id.tv_pro_evaluate_content));

        // Reuses the intent variable to open the member's own report for the same activity id.
        intent = new Intent(RuntimeEnvironment.getApplication(), ProCommentDetailsActivity.class).putExtra("ACTIVITY_ID", 8L);
        ProCommentDetailsActivity mine = Robolectric.buildActivity(ProCommentDetailsActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> text(mine.getWindow().getDecorView(), R.id.tv_pro_evaluate_content).equals("很好用"));
    }
}
