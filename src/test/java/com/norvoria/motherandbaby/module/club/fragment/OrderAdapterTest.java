/*
 * Binds twelve club service orders through OrderAdapter in a laid-out RecyclerView, each order a
 * different mix of order_state and after-sale, evaluation, reservation-change and close-time
 * fields. Each row is then read back as its state label followed by its visible action buttons.
 * The actions helper turns a row into one string, so the whole expected table is compared in list
 * order in a single assertion.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderAdapterTest {

    /** The state label, then the action buttons a row shows (none when the action bar is hidden). */
    @Test
    public void eachOrderStateShowsItsOwnActions() {
        // Seconds, not milliseconds, because close_datetime is compared on that scale. One closed
        // order is stamped now and another two days (2 × 86400 = 172800 s) earlier, and only the
        // recent one is expected to offer 申请售后.
        long now = System.currentTimeMillis() / 1000;
        List<ClubServiceOrder> orders = new Gson().fromJson("[{order_state:1},{order_state:2,after_sale_state:1},{order_state:2},"
                + "{order_state:3,modify_reservation_state:1},{order_state:3},{order_state:4,evaluation_id:9},{order_state:4},"
                + "{order_state:4,anonymous_flag:1},{order_state:5,close_datetime:" + now + "},{order_state:5,close_datetime:"
                + (now - 2 * 86400) + "},{order_state:5,after_sale_state:1},{order_state:5,after_sale_state:2}]",
                new TypeToken<List<ClubServiceOrder>>() { }.getType());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new OrderAdapter(new ClubOrderListFragment(), host, orders, R.layout.item_club_order_list_rv));
        // The AT_MOST height of 50000 leaves room for all twelve rows, so the RecyclerView creates
        // a child for every order and getChildAt(i) matches orders.get(i). A screen-sized height
        // would leave the later rows uncreated.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 50000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) shown.add(actions(list.getChildAt(i)));
        assertEquals(Arrays.asList("待接单:取消订单", "已取消:", "已取消:删除订单", "待服务 待处理:处理", "待服务:",
                "订单完成:查看评价 删除订单", "订单完成:评价 删除订单", "订单完成:删除订单", "已关闭:申请售后 删除订单",
                "已关闭:删除订单", "已关闭:", "已关闭:删除订单"), shown);
        // Row 1 is the cancelled order with after_sale_state 1, which shows the after-sale label.
        // Row 11 (after_sale_state 2) shows it too, while row 0, with no after-sale state, hides
        // it.
        assertEquals("待商家处理", ((TextView) list.getChildAt(1).findViewById(R.id.tv_club_order_have_sale)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(11).findViewById(R.id.tv_club_order_have_sale).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_club_order_have_sale).getVisibility());
    }

    /**
     * Returns "label:" alone when the ll_club_order_take_use bar is not visible, whatever its
     * buttons hold. Otherwise it appends the visible button texts in the fixed order detail_ope,
     * take_use, take_sub.
     */
    private static String actions(View row) {
        StringBuilder out = new StringBuilder(((TextView) row.findViewById(R.id.tv_club_order_state)).getText() + ":");
        if (row.findViewById(R.id.ll_club_order_take_use).getVisibility() != View.VISIBLE) return out.toString();
        for (int id : new int[]{R.id.tv_club_order_detail_ope, R.id.tv_club_order_take_use, R.id.tv_club_order_take_sub}) {
            TextView button = row.findViewById(id);
            // No space goes straight after the colon, so the first button joins the label and any
            // later ones are space-separated.
            if (button.getVisibility() == View.VISIBLE) out.append(out.charAt(out.length() - 1) == ':' ? "" : " ").append(button.getText());
        }
        return out.toString();
    }
}
