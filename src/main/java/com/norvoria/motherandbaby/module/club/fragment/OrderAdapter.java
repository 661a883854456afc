/*
 * Binds one ClubServiceOrder to each row of the club order list, using order_state and
 * after_sale_state to decide which labels, colours and action buttons show. Each bind attaches
 * five new click listeners that carry the item, and two of them also carry its position; they
 * reach the owning ClubOrderListFragment through the fragment field. The primary, comment and
 * delete listeners check order_state again before acting, so those buttons only do something in
 * the states where this adapter shows them.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.List;

class OrderAdapter extends RvCommonAdapter<ClubServiceOrder> {
    /**
     * Used by every row listener to reach openActivity, getActivity, cancelOrder and deleteOrder.
     */
    final ClubOrderListFragment fragment;

    OrderAdapter(ClubOrderListFragment fragment, Context context, List<ClubServiceOrder> list, int layoutId) {
        super(context, list, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(RvViewHolder holder, final ClubServiceOrder item, final int position) {
        holder.setText(R.id.tv_club_order_name, item.getStore_name());
        holder.setSelected(R.id.tv_club_order_name, true);
        TextView tv_club_order_state = holder.getView(R.id.tv_club_order_state);
        LinearLayout ll_club_order_take_use = holder.getView(R.id.ll_club_order_take_use);
        TextView tv_club_order_take_use = holder.getView(R.id.tv_club_order_take_use);
        TextView tv_club_order_detail_ope = holder.getView(R.id.tv_club_order_detail_ope);
        TextView tv_club_order_take_sub = holder.getView(R.id.tv_club_order_take_sub);
        TextView tv_club_order_have_sale = holder.getView(R.id.tv_club_order_have_sale);
        // after_sale_state 1 to 4 show the badge with its own text and colour. Any other value,
        // including 0, hides it. Tapping the badge opens the sale detail screen.
        switch (item.getAfter_sale_state()) {
            case 1:
                tv_club_order_have_sale.setVisibility(View.VISIBLE);
                tv_club_order_have_sale.setText("待商家处理");
                tv_club_order_have_sale.setTextColor(Color.parseColor("#ff5e6e"));
                break;
            case 2:
                tv_club_order_have_sale.setVisibility(View.VISIBLE);
                tv_club_order_have_sale.setText("售后成功");
                tv_club_order_have_sale.setTextColor(Color.parseColor("#00ce6c"));
                break;
            case 3:
                tv_club_order_have_sale.setVisibility(View.VISIBLE);
                tv_club_order_have_sale.setText("售后失败");
                tv_club_order_have_sale.setTextColor(Color.parseColor("#c4c4c4"));
                break;
            case 4:
                tv_club_order_have_sale.setVisibility(View.VISIBLE);
                tv_club_order_have_sale.setText("售后关闭");
                tv_club_order_have_sale.setTextColor(Color.parseColor("#c4c4c4"));
                break;
            default:
                tv_club_order_have_sale.setVisibility(View.GONE);
                break;
        }
        switch (item.getOrder_state()) {
            // Only the primary button shows in this state. OrderPrimaryActionListener answers
            // state 1 with the cancel dialog.
            case 1://待接单
                tv_club_order_state.setText("待接单");
                tv_club_order_state.setTextColor(AppColors.ORANGE);

                ll_club_order_take_use.setVisibility(View.VISIBLE);
                tv_club_order_take_use.setVisibility(View.GONE);
                tv_club_order_detail_ope.setVisibility(View.GONE);
                tv_club_order_take_sub.setVisibility(View.VISIBLE);
                tv_club_order_take_sub.setText("取消订单");
                break;
            // The delete button shows, but the whole action row is hidden while after_sale_state
            // is 1.
            case 2://已取消
                tv_club_order_state.setText("已取消");
                tv_club_order_state.setTextColor(Color.parseColor("#999999"));
                tv_club_order_detail_ope.setVisibility(View.GONE);
                tv_club_order_take_sub.setVisibility(View.GONE);
                tv_club_order_take_use.setVisibility(View.VISIBLE);
                tv_club_order_take_use.setText("删除订单");
                if (item.getAfter_sale_state() == 1) {
                    ll_club_order_take_use.setVisibility(View.GONE);
                } else {
                    ll_club_order_take_use.setVisibility(View.VISIBLE);
                }
                break;
            case 3://待服务
                // A modify_reservation_state of 1 shows the primary button, which
                // OrderPrimaryActionListener turns into ClubOrderTakeActivity in state 3. Any
                // other value hides the action row.
                if (item.getModify_reservation_state() == 1) {
                    ll_club_order_take_use.setVisibility(View.VISIBLE);
                    tv_club_order_take_use.setVisibility(View.GONE);
                    tv_club_order_detail_ope.setVisibility(View.GONE);
                    tv_club_order_take_sub.setVisibility(View.VISIBLE);
                    tv_club_order_state.setText("待服务 待处理");
                    tv_club_order_take_sub.setText("处理");
                } else {
                    ll_club_order_take_use.setVisibility(View.GONE);
                    tv_club_order_state.setText("待服务");
                }
                tv_club_order_state.setTextColor(Color.parseColor("#0f9ff6"));
                break;
            case 4://订单完成
                ll_club_order_take_use.setVisibility(View.VISIBLE);
                tv_club_order_take_sub.setVisibility(View.GONE);
                tv_club_order_state.setText("订单完成");
                tv_club_order_state.setTextColor(Color.parseColor("#999999"));
                // The secondary button is hidden for anonymous_flag 1. Otherwise its label follows
                // the same evaluation_id test that CommentActionListener uses to choose a screen.
                if (item.getAnonymous_flag() == 1) {
                    //匿名点评
                    tv_club_order_detail_ope.setVisibility(View.GONE);
                } else {
                    tv_club_order_detail_ope.setVisibility(View.VISIBLE);
                    if (item.getEvaluation_id() > 0) {
                        tv_club_order_detail_ope.setText("查看评价");
                    } else {
                        tv_club_order_detail_ope.setText("评价");
                        tv_club_order_take_use.setVisibility(View.GONE);
                    }
                }
                // Delete always ends up visible in state 4.
                tv_club_order_take_use.setVisibility(View.VISIBLE);
                tv_club_order_take_use.setText("删除订单");
                break;
            case 5://已关闭
                // after_sale_state 0 or 4 offer delete, plus the after-sale button within a window
                // after closing.
                if (item.getAfter_sale_state() == 0 || item.getAfter_sale_state() == 4) {
                    // close_datetime is compared in seconds against 24 * 60 * 60 = 86400. Example:
                    // closed 10 hours ago gives 36000, so the button shows; 25 hours ago gives
                    // 90000, so it is hidden.
                    if (System.currentTimeMillis() / 1000 - item.getClose_datetime() <= 24 * 60 * 60) {
                        tv_club_order_detail_ope.setVisibility(View.VISIBLE);
                        tv_club_order_detail_ope.setText("申请售后");
                    } else {
                        tv_club_order_detail_ope.setVisibility(View.GONE);
                    }
                    tv_club_order_take_use.setVisibility(View.VISIBLE);
                    tv_club_order_take_use.setText("删除订单");
                    ll_club_order_take_use.setVisibility(View.VISIBLE);
                } else if (item.getAfter_sale_state() == 1) {
                    tv_club_order_detail_ope.setVisibility(View.GONE);
                    tv_club_order_take_use.setVisibility(View.GONE);
                    ll_club_order_take_use.setVisibility(View.GONE);
                } else {
                    tv_club_order_detail_ope.setVisibility(View.GONE);
                    tv_club_order_take_use.setVisibility(View.VISIBLE);
                    tv_club_order_take_use.setText("删除订单");
                    ll_club_order_take_use.setVisibility(View.VISIBLE);
                }
                tv_club_order_take_sub.setVisibility(View.GONE);
                tv_club_order_state.setText("已关闭");
                tv_club_order_state.setTextColor(Color.parseColor("#999999"));
                break;
            default:
                // An unknown state hides the whole action row.
                tv_club_order_state.setText("未设置");
                tv_club_order_state.setTextColor(Color.parseColor("#999999"));
                ll_club_order_take_use.setVisibility(View.GONE);
                break;
        }
        ImageLoader.loadWithLoadingPlaceholder(holder.getView(R.id.rcimg_club_order_ablum), item.getMain_images_src());
        holder.setText(R.id.tv_club_order_vip, "预约服务:" + item.getService_name());
        holder.setText(R.id.tv_club_order_point_time, "预约时间:" + AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DATE_TIME, item.getReservation_datetime()));
        // A null or empty staff name hides this line.
        if (!TextUtils.isEmpty(item.getStaff_name())) {
            holder.setVisible(R.id.tv_club_order_die_name, true);
            holder.setText(R.id.tv_club_order_die_name, "预约营养师:" + item.getStaff_name());
        } else {
            holder.setVisible(R.id.tv_club_order_die_name, false);
        }
        // New listeners are made on every bind, so each one holds the current item. The position
        // captured here is the index the fragment later removes from its list.
        holder.setOnClickListener(R.id.tv_club_order_take_sub, new OrderPrimaryActionListener(this, item, position));
        holder.setOnClickListener(R.id.tv_club_order_detail_ope, new CommentActionListener(this, item));
        holder.setOnClickListener(R.id.tv_club_order_take_use, new DeleteActionListener(this, item, position));
        holder.setOnClickListener(R.id.tv_club_order_have_sale, new SaleDetailListener(this, item));
        holder.getConvertView().setOnClickListener(new OrderDetailListener(this, item));
    }
}
