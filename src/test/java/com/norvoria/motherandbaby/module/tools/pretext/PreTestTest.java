package com.norvoria.motherandbaby.module.tools.pretext;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.util.PrefsUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.pretext.activity.InputContentActivity;
import com.norvoria.motherandbaby.module.tools.pretext.activity.PreTestMainActivity;
import com.norvoria.motherandbaby.module.tools.pretext.activity.PreTestReportActivity;
import com.norvoria.motherandbaby.module.tools.pretext.fragment.PreTestInfoFragment;
import com.norvoria.motherandbaby.module.tools.pretext.fragment.PreTestStepFragment;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PreTestTest {

    /**
     * Both the path the finished answers are posted to and the path the report screen's rows are
     * stored under.
     */
    private static final String REPORT = "member/tool/v1/preparation_pregnancy/report";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** The question pages in order (the info page first). */
    private static List<View> pages(PreTestMainActivity activity) {
        // The info view goes into the list that is returned, so it sits at index 0 and the step
        // views follow it from index 1.
        List<View> info = new ArrayList<>(), steps = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PreTestInfoFragment) info.add(f.getView());
            // ArrayList.add(index, …) throws unless the index is at most the current size, so this
            // works only when the step fragments come back in ascending PREQUESTION_INDEX order
            // starting at 1; each index then lands at the end, for example index 1 at 0 and index
            // 2 at 1.
            if (f instanceof PreTestStepFragment) steps.add(f.getArguments().getInt("PREQUESTION_INDEX") - 1, f.getView());
        }
        info.addAll(steps);
        return info;
    }

    /** Signs in with her height and weight already given and starts the test, once its eight pages are built. */
    private PreTestMainActivity startTest() {
        rule.signIn();
        // The height 162 stored here is what the info page shows as "162cm" and what the first
        // flow test expects to be posted as height.
        PrefsUtils.putString("PELVIC_TEST_INFO", "{\"birthday\":631152000,\"height\":162,\"weight\":52}");
        PreTestMainActivity test = Robolectric.buildActivity(PreTestMainActivity.class).setup().get();
        // Eight fragments means the info page plus seven step pages, which gives the positions 0
        // to 7 the tests index into; asking for pages before this can return a shorter list.
        MainLooper.idleUntil(() -> test.getSupportFragmentManager().getFragments().size() == 8);
        return test;
    }

    @Test
    public void theAnswersAndTheTypedConcernGoUpAndTheReportOpens() {
        PreTestMainActivity test = startTest();
        List<View> pages = pages(test);
        // The info page reads the height from the preference seeded in startTest.
        assertEquals("162cm", text(pages.get(0), R.id.tv_mine_height));
        tap(pages.get(0).findViewById(R.id.tv_next));
        // Step pages 1 to 6 each get their first option and Next; page 7 is left for the option
        // that asks for typed text.
        for (int i = 1; i < 7; i++) {
            RecyclerView options = pages.get(i).findViewById(R.id.rv_pretest_step2_options);
            tap(row(options, 0).findViewById(R.id.tv_pretext_options));
            tap(pages.get(i).findViewById(R.id.tv_next));
        }
        RecyclerView last = pages.get(7).findViewById(R.id.rv_pretest_step2_options);
        // The fourth option on the last page opens a screen for typed input rather than only
        // marking an answer.
        tap(row(last, 3).findViewById(R.id.tv_pretext_options));
        Intent input = shadowOf(test).getNextStartedActivityForResult().intent;
        assertEquals(InputContentActivity.class.getName(), input.getComponent().getClassName());
        // Returns the typed concern as the INP_INPUT_CONTENT extra; the next assertion expects it
        // to replace that option's label in the same row.
        shadowOf(test).receiveResult(input, Activity.RESULT_OK, new Intent().putExtra("INP_INPUT_CONTENT", "想了解备孕检查"));
        assertEquals("想了解备孕检查", text(row(last, 3), R.id.tv_pretext_options));
        tap(pages.get(7).findViewById(R.id.tv_next));

        // Waits for both the upload and the test screen finishing, since the report screen is
        // launched as the test closes.
        MainLooper.idleUntil(() -> rule.lastReceived(REPORT) != null && test.isFinishing());
        Map<String, String> sent = rule.lastReceived(REPORT);
        assertEquals("162", sent.get("height"));
        assertEquals("想了解备孕检查", sent.get("remark"));
        // The answer field is sent as a JSON array string, one object per step page, so 7 entries.
        JsonArray answers = JsonParser.parseString(sent.get("answer")).getAsJsonArray();
        assertEquals(7, answers.size());
        // Index 6 is the last step page, where the fourth row was tapped; 22 is the options_id the
        // test expects for that row.
        assertEquals(22, answers.get(6).getAsJsonObject().get("options_id").getAsInt());
        assertEquals(PreTestReportActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    /** An answer changed after going back replaces the first one instead of adding one. */
    @Test
    public void anAnswerChangedAfterGoingBackReplacesTheFirst() {
        PreTestMainActivity test = startTest();
        List<View> pages = pages(test);
        tap(pages.get(0).findViewById(R.id.tv_next));
        tap(row(pages.get(1).findViewById(R.id.rv_pretest_step2_options), 0).findViewById(R.id.tv_pretext_options));
        tap(pages.get(1).findViewById(R.id.tv_next));
        // The toolbar back button returns from page 2 to page 1, and the loop below starts again
        // at page 1.
        tap(test.findViewById(R.id.img_ntb_back));
        for (int i = 1; i < 8; i++) {
            // Page 1 now takes its second option (index 1), and every other page takes its first.
            tap(row(pages.get(i).findViewById(R.id.rv_pretest_step2_options), i == 1 ? 1 : 0).findViewById(R.id.tv_pretext_options));
            tap(pages.get(i).findViewById(R.id.tv_next));
        }

        MainLooper.idleUntil(() -> rule.lastReceived(REPORT) != null);
        JsonArray answers = JsonParser.parseString(rule.lastReceived(REPORT).get("answer")).getAsJsonArray();
        // Still 7 answers: the re-answered page 1 must not leave its earlier choice behind as an
        // eighth entry.
        assertEquals(7, answers.size());
        // 2 is the options_id the test expects for page 1's second option, which replaced the
        // first.
        assertEquals(2, answers.get(0).getAsJsonObject().get("options_id").getAsInt());
    }

    @Test
    public void theReportShowsItsSummaryAndAdvice() {
        rule.signIn();
        // One stored row holds the summary and a reports JSON array of two advice entries, each
        // with an emphasize word and content.
        rule.server.store(REPORT, Map.of("executive_summary", "整体状况良好", "reports",
                "[{\"emphasize\":\"叶酸\",\"content\":\"尽早开始补充叶酸\"},{\"emphasize\":\"作息\",\"content\":\"避免熬夜\"}]"));
        PreTestReportActivity report = Robolectric.buildActivity(PreTestReportActivity.class).setup().get();
        View page = report.getWindow().getDecorView();
        // The report loads asynchronously, so the summary view is empty until the stored row comes
        // back.
        MainLooper.idleUntil(() -> text(page, R.id.tv_pre_test_report_data).length() > 0);
        assertEquals("整体状况良好", text(page, R.id.tv_pre_test_report_data));
        ListView advice = report.findViewById(R.id.nslv_pre_test_report);
        assertEquals(2, advice.getAdapter().getCount());
        // Row 1 is the second advice entry, whose content is the text about staying up late.
        assertTrue(text(row(advice, 1), R.id.tv_item_pre_test_report_content).contains("避免熬夜"));
    }

    /** The report of the member's answers carries the operator's summary. */
    @Test
    public void theReportOfTheAnswersCarriesTheOperatorsSummary() {
        rule.signIn();
        // Two rows go to the report path: this one carries only a summary, and the next carries
        // only height, weight and an empty answer array.
        rule.server.store(REPORT, Map.of("executive_summary", "整体状况良好"));
        rule.server.store(REPORT, Map.of("height", "162", "weight", "52", "answer", "[]"));
        PreTestReportActivity report = Robolectric.buildActivity(PreTestReportActivity.class).setup().get();
        MainLooper.idleUntil(() -> text(report.getWindow().getDecorView(), R.id.tv_pre_test_report_data).equals("整体状况良好"));
        // Neither stored row has a reports field, so the test expects the summary to show with
        // zero advice rows.
        assertEquals(0, ((ListView) report.findViewById(R.id.nslv_pre_test_report)).getAdapter().getCount());
    }
}
