/*
 * Covers the service-order comment screen and the success page that follows it. A star rating
 * enables submit and shows the text box. The earnable flower count then depends on what is added:
 * a rating with text reads 4 of 10, and a rating with one photo reads 8 of 10. Submit posts the
 * evaluation for order 12, and a picked photo is uploaded first with its key sent as images. The
 * success page lists other served orders still to evaluate and hides its flower rows when the
 * comment is anonymous. The last test chains an evaluation into its success page for store 7.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.testing.Words.assertReadsInWords;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubCommentServiceActivityTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aRatedCommentIsPostedAndLeadsToTheSuccessPage() {
        rule.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubCommentServiceActivity.class).putExtra("INP_CLUB_SERVICE_ORDER_ID", 12L);
        ClubCommentServiceActivity activity = Robolectric.buildActivity(ClubCommentServiceActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Before any rating, submit is disabled and the text box is hidden.
        assertFalse(activity.findViewById(R.id.tv_club_comment_service_sure).isEnabled());
        assertFalse(activity.findViewById(R.id.edt_service_comment_content).isShown());
        View stars = activity.findViewById(R.id.rbv_service_comment_level);
        // A touch at x = width - 1 hits the rightmost star and is posted as level 5; the photo
        // test touches x = 1 and posts level 1.
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        assertTrue(activity.findViewById(R.id.tv_club_comment_service_sure).isEnabled());
        assertTrue(activity.findViewById(R.id.edt_service_comment_content).isShown());
        assertReadsInWords(activity);
        ((EditText) activity.findViewById(R.id.edt_service_comment_content)).setText("服务很好");
        // A rating with text reads 4 of 10.
        assertEquals("评论可得4/10", text(root, R.id.tv_comment_service_fet_num));

        activity.findViewById(R.id.tv_club_comment_service_sure).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> posted = rule.lastReceived("member/home/v1/order/service_order_evaluation");
        assertEquals("12", posted.get("order_id"));
        assertEquals("5", posted.get("level"));
        assertEquals("服务很好", posted.get("content"));
        // Nothing set it, so the comment goes out as not anonymous.
        assertEquals("0", posted.get("anonymous_flag"));
        assertEquals(ServiceCommentSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photosAreUploadedFirstAndTheirKeysGoWithTheComment() throws Exception {
        rule.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubCommentServiceActivity.class).putExtra("INP_CLUB_SERVICE_ORDER_ID", 12L);
        ClubCommentServiceActivity activity = Robolectric.buildActivity(ClubCommentServiceActivity.class, intent).setup().get();
        View stars = activity.findViewById(R.id.rbv_service_comment_level);
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Storage and camera permissions are granted so that tapping the add tile goes on to start
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        GridView grid = activity.findViewById(R.id.nsgv_service_comment_imgs);
        // Cell 0 of the image grid holds the add-photo tile.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_add_four_photo).performClick();
        // A three-byte temp file, so the server's copy can be compared byte for byte.
        File photo = File.createTempFile("comment", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Returns the picked path under PICFILE_DATAS as if the picker had answered RESULT_OK.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("PICFILE_DATAS", new ArrayList<>(List.of(photo.getPath()))));
        // A rating and one photo without text read 8 of 10.
        assertEquals("评论可得8/10", text(activity.getWindow().getDecorView(), R.id.tv_comment_service_fet_num));

        activity.findViewById(R.id.tv_club_comment_service_sure).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> posted = rule.lastReceived("member/home/v1/order/service_order_evaluation");
        assertEquals("1", posted.get("level"));
        // images holds a key the server maps back to the uploaded bytes, which shows the file went
        // up before the evaluation was posted.
        assertArrayEquals(new byte[]{1, 2, 3}, rule.server.file(posted.get("images")));
    }

    @Test
    public void theSuccessPageOffersTheOtherServedOrdersAndHidesTheFlowersWhenAnonymous() {
        rule.signIn();
        // store returns the record with its server-given order_id, which is read here to check the
        // row tapped below.
        String other = rule.server.store("member/home/v1/order/service_orders", Map.of("order_state", "4", "service_name", "催乳")).get("order_id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceCommentSuccessActivity.class)
                .putExtra("INP_FLOWER_QUANTITY", 4).putExtra("INP_STORE_ID", 7L);
        ServiceCommentSuccessActivity activity = Robolectric.buildActivity(ServiceCommentSuccessActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.nslv_fet_flowers_go);
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        // The list request asks with evaluation_flag 2.
        assertEquals("2", rule.lastReceived("member/home/v1/order/service_orders").get("evaluation_flag"));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_service_flowers_fet_num).startsWith("您获得4朵鲜花"));
        // Tapping the row's comment action opens the comment screen for that other order.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_club_order_comment).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Long.parseLong(other), next.getLongExtra("INP_CLUB_SERVICE_ORDER_ID", 0));

        // The same intent is reused with ANONYMOUS_FLAG 1 added, and a fresh page is built from
        // it.
        intent.putExtra("ANONYMOUS_FLAG", 1);
        ServiceCommentSuccessActivity anonymous = Robolectric.buildActivity(ServiceCommentSuccessActivity.class, intent).setup().get();
        assertEquals(View.GONE, anonymous.findViewById(R.id.tv_service_flowers_fet_num).getVisibility());
        assertEquals(View.GONE, anonymous.findViewById(R.id.img_send_flowers_die).getVisibility());
    }

    /** The evaluation's answer carries its order's store, and the evaluated order is no longer offered. */
    @Test
    public void anEvaluatedOrderLeadsToItsStoreAndIsNoLongerOffered() {
        rule.signIn();
        // Two served orders at store 7; order 12 is the one evaluated below.
        rule.server.store("member/home/v1/order/service_orders", Map.of("order_id", "12", "order_state", "4", "store_id", "7", "service_name", "产后修复"));
        rule.server.store("member/home/v1/order/service_orders", Map.of("order_id", "13", "order_state", "4", "store_id", "7", "service_name", "催乳"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubCommentServiceActivity.class).putExtra("INP_CLUB_SERVICE_ORDER_ID", 12L);
        ClubCommentServiceActivity activity = Robolectric.buildActivity(ClubCommentServiceActivity.class, intent).setup().get();
        View stars = activity.findViewById(R.id.rbv_service_comment_level);
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        ((EditText) activity.findViewById(R.id.edt_service_comment_content)).setText("服务很好");
        activity.findViewById(R.id.tv_club_comment_service_sure).performClick();
        MainLooper.idleUntil(activity::isFinishing);
        Intent success = shadowOf(activity).getNextStartedActivity();
        // The store id on the success intent comes from the evaluation's answer, not from this
        // test's intent.
        assertEquals(7L, success.getLongExtra("INP_STORE_ID", 0));
        ServiceCommentSuccessActivity page = Robolectric.buildActivity(ServiceCommentSuccessActivity.class, success).setup().get();
        ListView list = page.findViewById(R.id.nslv_fet_flowers_go);
        // After order 12 is evaluated, only order 13 is left in the list.
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_club_order_comment).performClick();
        assertEquals(13L, shadowOf(page).getNextStartedActivity().getLongExtra("INP_CLUB_SERVICE_ORDER_ID", 0));
    }
}
