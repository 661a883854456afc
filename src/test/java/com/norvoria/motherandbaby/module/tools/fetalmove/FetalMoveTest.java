/*
 * Robolectric tests cover fetal-move counting: the main screen with its hour's tally,
 * FetalMoveService, which uploads and resets the tally after an hour, and the records screen,
 * which rates each hour. The screen and the service share the counting state through the
 * PrefsUtils keys fetal_click_start_time, fetal_move_count and fetal_click_count. This state is
 * seeded directly in the service test and checked after taps in the screen test. The screens ask
 * for records from one endpoint, and the flag parameter tells the main screen ("1") from the
 * records screen ("0").
 */
package com.norvoria.motherandbaby.module.tools.fetalmove;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.fetalmove.activity.FetalMainActivity;
import com.norvoria.motherandbaby.module.tools.fetalmove.activity.FetalMoveRecordActivity;
import com.norvoria.motherandbaby.service.FetalMoveService;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.view.FlipLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FetalMoveTest {

    private static final String RECORDERS = "member/tool/v1/quickening/recorders";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void countingStartsTheHourAndTapsWithinFiveMinutesCountOnce() {
        rule.signIn();
        // The list value is a JSON string holding one hour with 4 valid moves and 7 clicks.
        rule.server.store(RECORDERS, Map.of("predict", "36", "list", "[{\"record_time\":1700000000,\"quickening_count\":4,\"clicked_count\":7}]"));
        FetalMainActivity fetal = Robolectric.buildActivity(FetalMainActivity.class).setup().get();
        ListView today = fetal.findViewById(R.id.nsl_data_fetal);
        MainLooper.idleUntil(() -> today.getAdapter().getCount() > 1);
        assertEquals("4", text(row(today, 0), R.id.tv_fetal_move_count));
        assertEquals("1", rule.lastReceived(RECORDERS).get("flag"));

        // Starting a count starts FetalMoveService and shows the baby button that is tapped for
        // each move.
        tap(fetal.findViewById(R.id.fetal_move_view));
        assertEquals(FetalMoveService.class.getName(), shadowOf(fetal).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, fetal.findViewById(R.id.rl_fetal_baby).getVisibility());
        // Two taps in quick succession count 2 clicks but only 1 valid move and bring up the
        // five-minute toast. The valid count also lands in the fetal_move_count preference that
        // the service reads.
        tap(fetal.findViewById(R.id.rl_fetal_baby));
        tap(fetal.findViewById(R.id.rl_fetal_baby));
        assertEquals("五分钟内多次胎动只能算一次有效", ShadowToast.getTextOfLatestToast());
        assertEquals("2次", text(fetal.getWindow().getDecorView(), R.id.tv_fetal_click_count));
        assertEquals(1, ((FlipLayout) fetal.findViewById(R.id.tv_count_fetal_data)).getCurrentValue());
        assertEquals(1, PrefsUtils.getInt("fetal_move_count"));

        // Cancelling needs confirmation. Tapping sure stops the service and hides the baby button.
        tap(fetal.findViewById(R.id.tv_cancal_fetal_data));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_fetal_tips_sure));
        assertEquals(FetalMoveService.class.getName(), shadowOf(fetal).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.GONE, fetal.findViewById(R.id.rl_fetal_baby).getVisibility());
    }

    @Test
    public void afterTheHourTheServiceSendsTheCountsAndStartsOver() {
        rule.signIn();
        // Seeds a count that started at 1700000000000 ms with 4 moves and 6 clicks. After the
        // looper idles for 3600 seconds the service sends record_time 1700000000 (the milliseconds
        // divided by 1000) together with both counts, then sets the move count and the start time
        // back to 0.
        PrefsUtils.putLong("fetal_click_start_time", 1700000000000L);
        PrefsUtils.putInt("fetal_move_count", 4);
        PrefsUtils.putInt("fetal_click_count", 6);
        // Only create is called, and no start command is sent.
        Robolectric.buildService(FetalMoveService.class).create();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3600));
        MainLooper.idleUntil(() -> rule.lastReceived("member/tool/v1/quickening/recorder") != null
                && PrefsUtils.getInt("fetal_move_count") == 0);
        Map<String, String> sent = rule.lastReceived("member/tool/v1/quickening/recorder");
        assertEquals("1700000000", sent.get("record_time"));
        assertEquals("4", sent.get("quickening_count"));
        assertEquals("6", sent.get("clicked_count"));
        assertEquals(0L, PrefsUtils.getLong("fetal_click_start_time"));
    }

    @Test
    public void theRecordsFlagTooFewAndTooManyMoves() {
        rule.signIn();
        // Three hours with 3, 6 and 10 moves. The rows below expect 3 to be rated too few, 6
        // normal and 10 too many.
        rule.server.store(RECORDERS, Map.of("date", "1700000000", "predict", "40", "list",
                "[{\"quickening_count\":3},{\"quickening_count\":6},{\"quickening_count\":10}]"));
        FetalMoveRecordActivity records = Robolectric.buildActivity(FetalMoveRecordActivity.class).setup().get();
        RecyclerView days = records.findViewById(R.id.rv_fetal_move_record);
        MainLooper.idleUntil(() -> days.getAdapter().getItemCount() == 1);
        assertEquals("0", rule.lastReceived(RECORDERS).get("flag"));
        ListView hours = row(days, 0).findViewById(R.id.nslv_fetal_time);
        assertEquals("数据异常：胎动过少，建议重新测量，如有异常及时就医。", text(row(hours, 0), R.id.tv_nomarl_fetal));
        assertEquals("数据正常：请孕妈持续关注宝宝状态哦！", text(row(hours, 1), R.id.tv_nomarl_fetal));
        assertEquals("数据异常：胎动过频，建议重新测量，如有异常及时就医。", text(row(hours, 2), R.id.tv_nomarl_fetal));
    }
}
