/*
 * Drives the sign-up flow for vote activity 6 against the rule's server. The details screen,
 * seeded as in progress, opens the attend screen. Its submit button rejects a missing name, then a
 * missing photo, and accepts both once a confirmation dialog is confirmed. The test then checks
 * the participation request and that its images_src equals the upload's key. It opens the success
 * screen from the next started intent and votes once there. Every repeated tap on a view goes
 * through tap.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VotePartAttendActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Used for every second tap on the same view; without the wait and the drain, a repeated
     * submit could be dropped and its toast never appear.
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1001); // ClickThrottle drops a second tap on a view within a second
        MainLooper.idleUntil(() -> true); // and ButterKnife one made before the looper ran
        view.performClick();
    }

    @Test
    public void anEntryWithANameAndAPhotoIsSubmittedAndShownOnTheSuccessPage() throws Exception {
        rule.signIn();
        // Seeds state 2, participation flag 0 and one vote left, so the sign-up button leads on
        // and the later vote has a vote to spend.
        VoteActionDetailsActivityTest.voteAction(rule, "activity_state", "2", "participation_flag", "0", "surplus_vote_count", "1");
        VoteActionDetailsActivity details = Robolectric.buildActivity(VoteActionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoteActionDetailsActivity.class).putExtra("ACTIVITY_ID", 6L)).setup().get();
        TextView state = details.findViewById(R.id.tv_vote_action_state);
        MainLooper.idleUntil(() -> state.getText().toString().equals("进行中"));
        details.findViewById(R.id.tv_go_sign_up).performClick();
        // Under Robolectric the sign-up click only records the intent, so the attend activity is
        // built from that intent by hand.
        VotePartAttendActivity attend = Robolectric.buildActivity(VotePartAttendActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        View submit = attend.findViewById(R.id.img_vote_part_attend);
        tap(submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) attend.findViewById(R.id.ed_vote_part_name)).setText("小米");
        tap(submit);
        assertEquals("请添加照片", ShadowToast.getTextOfLatestToast());

        // Grants the permissions before the add-photo tap, so that tap starts an activity the test
        // can then answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        GridView grid = attend.findViewById(R.id.gv_vote_part_pic);
        // Position 0 of the grid, before any photo is picked, is the add cell; its image view
        // starts the picker.
        View add = grid.getAdapter().getView(0, null, grid);
        add.findViewById(R.id.item_grida_image).performClick();
        File photo = File.createTempFile("part", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>(List.of(photo.getPath()));
        // Answers the picker with one temp file path under PICFILE_DATAS; the file only needs to
        // exist at that path.
        shadowOf(attend).receiveResult(shadowOf(attend).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("PICFILE_DATAS", picked));
        // A count of 2 means the picked photo plus the add cell.
        MainLooper.idleUntil(() -> grid.getAdapter().getCount() == 2);
        tap(submit);
        // With name and photo present, submit shows a dialog; confirming it sends the upload and
        // the participation, and the screen finishes on success.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirma_info_sub).performClick();
        MainLooper.idleUntil(attend::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        java.util.Map<String, String> sent = rule.lastReceived("member/home/v1/online_activity/vote_activity_participation");
        assertEquals("6", sent.get("activity_id"));
        assertEquals("小米", sent.get("nickname"));
        // The participation names its photo by the same key the upload used, which ties the two
        // requests together.
        assertEquals(sent.get("images_src"), rule.lastReceived("qiniu/upload").get("key"));

        // The finished attend screen's next intent leads to the success page, which is built from
        // it.
        PartAttendSuccessActivity success = Robolectric.buildActivity(PartAttendSuccessActivity.class, shadowOf(attend).getNextStartedActivity()).setup().get();
        TextView name = success.findViewById(R.id.tv_vote_part_name);
        MainLooper.idleUntil(() -> name.getText().toString().equals("小米"));
        assertEquals(View.VISIBLE, success.findViewById(R.id.ll_part_attend_info).getVisibility());
        assertEquals(View.VISIBLE, success.findViewById(R.id.tv_share_friend).getVisibility());
        // Votes from the success page, spending the one seeded vote; the shown count must become
        // 1.
        tap(success.findViewById(R.id.wstv_vote_part));
        TextView votes = success.findViewById(R.id.tv_vote_part_count);
        MainLooper.idleUntil(() -> votes.getText().toString().equals("1"));
        // The participation id the server assigned when it stored the entry must be the one the
        // vote request names.
        String entry = rule.server.stored("member/home/v1/online_activity/vote_activity_participation").get(0).get("participation_id");
        assertEquals(entry, rule.lastReceived("member/home/v1/online_activity/vote_activity_vote").get("participation_id"));
    }
}
