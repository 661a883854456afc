/*
 * Shows club coupons in a full-width dialog at the bottom of the screen and reports taps on a
 * row's claim button to an OnCouponSelectListener. The constructor builds the Dialog, sizes its
 * window and wires the views, so setCoupons can be called right after construction. setCoupons
 * refills the list behind the adapter and asks the adapter to rebind. The adapter's convert
 * callback sets each row's label and claim-button state from the coupon's type, per-person limit
 * and remaining quantity. The dialog closes through the close icon or the root layout, not through
 * a touch outside its window.
 */
package com.norvoria.motherandbaby.club.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.OnCouponSelectListener;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券选择弹窗（底部)
 */
public class BottomCouponDialog implements View.OnClickListener{
    private Context context;

    private Dialog dialog;
    private View contentView;
    private RelativeLayout parentLayout;
    private ImageView closeButton;
    private MaxHeightRecyclerView couponList;
    /**
     * The adapter is given this same list instance in setupList, so setCoupons edits it in place
     * rather than assigning a new list to the field.
     */
    private List<ClubCoupon> coupons = new ArrayList<>();
    private RvCommonAdapter<ClubCoupon> adapter = null;
    private OnCouponSelectListener listener = null;

    /**
     * Construction inflates the layout and then runs initViews, which creates the adapter;
     * setCoupons relies on that adapter already existing.
     */
    public BottomCouponDialog(Context context, OnCouponSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.dialog = new Dialog(context, R.style.bottomDialogStyle);
        this.contentView = View.inflate(context, R.layout.layout_bottom_club_coupon_pop, null);
        this.dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the full screen width and height wraps the content, so with BOTTOM gravity the
        // panel spans the screen edge to edge and grows upward only as far as its rows need.
        params.width = DisplayUtils.getScreenWidth(context);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Touches outside the window do not cancel the dialog; closing goes through onClick
        // instead.
        this.dialog.setCanceledOnTouchOutside(false);
        this.initViews();
    }

    private void setupList() {
        couponList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RvCommonAdapter<ClubCoupon>(context, coupons, R.layout.item_club_coupon_rv_bottom) {
            @Override
            protected void convert(RvViewHolder holder, final ClubCoupon coupon, final int position) {
                // Coupon type 1 is rendered as an exchange voucher showing a service name; every
                // other type is rendered as a discount showing its amount and a minimum-spend line
                // built from getConsumption_amount.
                if (coupon.getCoupon_type() == 1) {//兑换券
                    holder.setSelected(R.id.img_coupon_type, false);
                    holder.setText(R.id.tv_coupon_money, "兑换");
                    holder.setText(R.id.tv_coupon_condition, coupon.getService_name());

                } else {//优惠券
                    holder.setSelected(R.id.img_coupon_type, true);
                    holder.setText(R.id.tv_coupon_money, coupon.getDecrease_condition());
                    holder.setText(R.id.tv_coupon_condition, "满" + coupon.getConsumption_amount() + "可用");
                }

                holder.setText(R.id.tv_club_coupon_name, coupon.getCoupon_name());//优惠名称
                holder.setText(R.id.tv_club_coupon_fet_time, AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT,
                        coupon.getUse_start_datetime()) + "~" + AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, coupon.getUse_end_datetime()));//使用时间
                holder.setText(R.id.tv_club_coupon_user_fet_num, "可领:" + coupon.getPerson_limit_quantity() + "张");//可领张数
                // The branches are disjoint: the first two need surplus above zero, and the third
                // needs it to be exactly zero. For example, limit 2 and surplus 10 gives an
                // enabled "去领取" button, while limit 0 and surplus 5 gives a deselected "已领取"
                // button.
                if (coupon.getPerson_limit_quantity() > 0 && coupon.getSurplus_quantity() > 0) {//可领取
                    holder.setText(R.id.tv_receive_club_coupon, "去领取");
                    holder.setSelected(R.id.tv_receive_club_coupon, true);
                    holder.setVisible(R.id.tv_receive_club_coupon, true);
                    holder.setVisible(R.id.img_club_coupon_state, false);
                } else if (coupon.getPerson_limit_quantity() == 0 && coupon.getSurplus_quantity() > 0) {//已领取
                    // Each branch sets the visibility of both the button and the state image,
                    // because a recycled row could otherwise keep the views from the coupon it
                    // showed before.
                    holder.setVisible(R.id.tv_receive_club_coupon, true);
                    holder.setVisible(R.id.img_club_coupon_state, false);
                    holder.setSelected(R.id.tv_receive_club_coupon, false);
                    holder.setText(R.id.tv_receive_club_coupon, "已领取");
                } else if (coupon.getSurplus_quantity() == 0) {//已抢光
                    holder.setVisible(R.id.tv_receive_club_coupon, false);
                    holder.setVisible(R.id.img_club_coupon_state, true);
                } else {//不可领取
                    holder.setVisible(R.id.tv_receive_club_coupon, false);
                    holder.setVisible(R.id.img_club_coupon_state, false);
                }
                // The callback receives the coupon and the position captured when the row was
                // bound. The dialog itself does not dismiss here, so closing after a selection is
                // up to the listener's owner.
                holder.setOnClickListener(R.id.tv_receive_club_coupon, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (listener != null) {
                            listener.onCouponSelected(coupon, position);
                        }
                    }
                });
            }
        };
        couponList.setAdapter(adapter);
    }

    /**
     * The views must be looked up before setupList and the listeners are attached, since both
     * dereference these fields.
     */
    private void initViews() {
        parentLayout = contentView.findViewById(R.id.parent);
        closeButton = contentView.findViewById(R.id.img_club_coupon_diss);
        couponList = contentView.findViewById(R.id.rv_club_coupon_list);

        this.setupList();
        this.closeButton.setOnClickListener(this);
        this.parentLayout.setOnClickListener(this);
    }

    public void dismiss() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * A null argument makes addAll throw NullPointerException after the old items have already
     * been cleared. notifyDataSetChanged rebinds every row, which refreshes the positions passed
     * to the listener.
     */
    public void setCoupons(List<ClubCoupon> coupons) {
        this.coupons.clear();
        this.coupons.addAll(coupons);
        adapter.notifyDataSetChanged();
    }

    /**
     * Checking isShowing makes repeated calls harmless; dismiss applies the same guard the other
     * way.
     */
    public void show() {
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps on the same view id are dropped before any dismiss logic runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_club_coupon_diss || id == R.id.parent) {
            this.dismiss();
        }
    }
}
