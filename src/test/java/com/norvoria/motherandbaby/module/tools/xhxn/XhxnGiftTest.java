/*
 * Robolectric tests of the xinhu gift claim screen against the server held by the rule. The first
 * test stores a default address, two gifts and an invitation, then checks that submitting without
 * a gift is refused. It then picks a gift, checks the posted record, address and gift ids, and
 * sees the invitation list update. The second test adds an address from the gift screen and checks
 * that it shows on return. cell measures and lays out the grid so that its cells can be tapped.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import com.norvoria.motherandbaby.module.tools.ToolsViews;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnInviteGiftActivity;
import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;
import com.norvoria.motherandbaby.module.tools.address.AddressTest;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnGetGiftActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnGiftStateActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhxnGiftTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * The grid creates its children only after measuring and layout, and position is a child
     * index, so it only reaches cells that fit in 1080 by 1920.
     */
    private static View cell(GridView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        return grid.getChildAt(position);
    }

    @Test
    public void getAGiftNeedsAGiftThenPostsTheRecordAddressAndGift() {
        rule.signIn();
        // The default_flag "1" address is expected to be filled in automatically, and its id must
        // be the one posted.
        String address = rule.server.store("member/user/v1/user/address", Map.of("name", "王芳", "mobile", "13800000001",
                "region", "山西省 太原市 小店区", "address", "长风街1号", "default_flag", "1")).get("address_id");
        rule.server.store("member/tool/v1/xinhu/gifs", Map.of("gif_name", "绘本", "images_src", "a.png"));
        // The second gift is the one picked later at cell 1, so its gif_id is kept.
        String gift = rule.server.store("member/tool/v1/xinhu/gifs", Map.of("gif_name", "摇铃", "images_src", "b.png")).get("gif_id");
        // Invitation record 7, with state 2, is the one this claim updates.
        rule.server.store("member/tool/v1/xinhu/invitations", Map.of("record_id", "7", "real_name", "李娜", "state", "2"));
        // The record extra is parsed from JSON that holds only record_id 7, which is all the claim
        // posts from it.
        XhxnGiftRecord record = new Gson().fromJson("{\"record_id\":7}", XhxnGiftRecord.class);
        XhxnGetGiftActivity activity = Robolectric.buildActivity(XhxnGetGiftActivity.class,
                new Intent().putExtra("gift_record_bean", record)).setup().get();
        GridView grid = activity.findViewById(R.id.gv_select_gift_data);
        // Both the gifts and the default address load asynchronously, so the test waits for both
        // before submitting.
        MainLooper.idleUntil(() -> grid.getAdapter().getCount() == 2
                && activity.findViewById(R.id.rl_recevi_address).getVisibility() == View.VISIBLE);
        assertEquals("长风街1号", ((TextView) activity.findViewById(R.id.tv_receiving_address_detail)).getText().toString());

        XhXnComplaintTest.tap(activity.findViewById(R.id.tv_submit_info));
        assertEquals("请选择礼品", ShadowToast.getTextOfLatestToast());

        // Cell 1 is the second gift, 摇铃.
        XhXnComplaintTest.tap(cell(grid, 1));
        XhXnComplaintTest.tap(activity.findViewById(R.id.tv_submit_info));
        MainLooper.idleUntil(activity::isFinishing);
        // The claim goes to the received path with the record, the address and the chosen gift.
        Map<String, String> posted = rule.lastReceived("member/tool/v1/xinhu/received");
        assertEquals("7", posted.get("record_id"));
        assertEquals(address, posted.get("address_id"));
        assertEquals(gift, posted.get("gif_id"));
        assertEquals(XhxnGiftStateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The invitation whose gift was claimed no longer offers it.
        XhxnInviteGiftActivity invitations = Robolectric.buildActivity(XhxnInviteGiftActivity.class).setup().get();
        RecyclerView list = invitations.findViewById(R.id.rv_invite_gift);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The single invitation now shows "已领取,待发货" instead of an offer to claim.
        assertEquals("已领取,待发货", ((TextView) ToolsViews.row(list, 0).findViewById(R.id.tv_item_gift_record_jum)).getText().toString());
    }

    @Test
    public void anAddressAddedFromTheGiftScreenShowsOnReturn() {
        rule.signIn();
        // An empty intent is enough here; no gift record is needed to add an address.
        XhxnGetGiftActivity activity = Robolectric.buildActivity(XhxnGetGiftActivity.class,
                new Intent()).setup().get();
        // The first address request must arrive before the address row is clicked, so the empty
        // result does not land after the new address.
        MainLooper.idleUntil(() -> rule.lastReceived("member/user/v1/user/addresses") != null);
        activity.findViewById(R.id.ll_receiving_address).performClick();
        // AddressTest.addAddress completes the address screen from the intent the click started.
        AddressTest.addAddress(rule, shadowOf(activity).getNextStartedActivity());
        MainLooper.idleUntil(() -> activity.findViewById(R.id.rl_recevi_address).getVisibility() == View.VISIBLE);
        assertEquals("长风街1号", ((TextView) activity.findViewById(R.id.tv_receiving_address_detail)).getText().toString());
    }
}
