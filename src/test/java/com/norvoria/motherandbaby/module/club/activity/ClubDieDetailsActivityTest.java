/*
 * Opens the card of staff member 9 with flowers, evaluations, evaluation counts and a flower
 * record seeded. It then gives one flower through the dialog and follows the links to her comment
 * list and flower record. Each screen the card starts is built from the intent the card produced.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.commonwidget.flycotab.CommonTabLayout;
import com.google.gson.Gson;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** A nutritionist's card: flowers given, her comments and her flower record. */
@RunWith(RobolectricTestRunner.class)
public class ClubDieDetailsActivityTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aFlowerGivenCountsInTenThousandsAndHerCommentsAndFlowersOpen() {
        rule.signIn();
        // The signed-in member starts with 3 flowers. Giving one leaves 2, which the card shows
        // afterwards.
        Dapplication.setPersonalInfo(new Gson().fromJson("{flower_total:3}", PersonalInfo.class));
        // A total of 14999 plus the flower given makes 15000. Shown in tens of thousands, that
        // reads "1.5+w".
        rule.server.store("member/home/v1/store/staff", Map.of("info_id", "9", "nickname", "王老师", "flower_total", "14999"));
        // Two evaluations belong to info 9 and one to info 10. Only the two for 9 should appear in
        // her comment list.
        for (String info : new String[]{"9", "9", "10"}) {
            rule.server.store("member/home/v1/order/service_order_evaluations", Map.of("info_id", info, "nickname", "小美" + info));
        }
        rule.server.store("member/home/v1/order/service_order_evaluation_statistics", Map.of("info_id", "9", "whole_total", "2"));
        rule.server.store("member/home/v1/order/service_order_evaluation_statistics", Map.of("info_id", "10", "whole_total", "1"));
        rule.server.store("member/home/v1/store/staff_flowers", Map.of("info_id", "9", "nickname", "小美", "quantity", "3"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubDieDetailsActivity.class).putExtra("CLUB_DIE_INFOID", 9L);
        ClubDieDetailsActivity activity = Robolectric.buildActivity(ClubDieDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        MainLooper.idleUntil(() -> text(root, R.id.tv_card_info_name).equals("王老师"));
        // "(2)" comes from whole_total in info 9's statistics record.
        MainLooper.idleUntil(() -> text(root, R.id.tv_staff_comment_num).equals("(2)"));

        activity.findViewById(R.id.tv_club_die_send_flower).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.fl_club_flowers_list)).getChildAt(0).findViewById(R.id.tv_club_flowers_convert_lable).performClick();
        tap(dialog.findViewById(R.id.tv_club_flowers_use));
        MainLooper.idleUntil(() -> text(root, R.id.tv_club_die_num_flower).equals("2") && text(root, R.id.tv_staff_flower_count).equals("1.5+w"));
        // The flower_present request must name info_id 9.
        assertEquals("9", rule.lastReceived("member/home/v1/store/flower_present").get("info_id"));
        assertEquals("2", text(root, R.id.tv_club_die_num_flower));

        tap(activity.findViewById(R.id.ll_club_meal_comment_more));
        ClubCommentListActivity comments = Robolectric.buildActivity(ClubCommentListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = comments.findViewById(R.id.rv_service_comment_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The expected title uses a full-width opening parenthesis and an ASCII closing one, so it
        // is matched character for character.
        assertEquals("全部（2)", ((CommonTabLayout) comments.findViewById(R.id.ctl_service_comment)).getTitleView(0).getText().toString());

        tap(activity.findViewById(R.id.ll_staff_flower));
        ClubFlowersRecordActivity flowers = Robolectric.buildActivity(ClubFlowersRecordActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView records = flowers.findViewById(R.id.rv_club_flowers_record);
        MainLooper.idleUntil(() -> records.getAdapter().getItemCount() == 1);
        // The record's quantity 3 is shown as "X3".
        assertEquals("X3", text(row(records, 0), R.id.tv_img_club_flowers_record_num));
    }
}
