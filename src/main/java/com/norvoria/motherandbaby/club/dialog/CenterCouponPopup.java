/*
 * Shows club coupons in a full-screen PopupWindow centred over an anchor view, and reports taps on
 * a row's button to an OnCouponSelectListener. The constructor sizes the popup, sets its focus and
 * background behaviour and wires the views, so setCoupons can be used at once. setCoupons refills
 * the list behind the adapter. toggle alternates between showing and dismissing. Unlike the bottom
 * dialog, every row's button stays selected, and its text depends only on the per-person limit.
 */
package com.norvoria.motherandbaby.club.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvatra.framlib.commonwidget.SafeClickListener;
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
 * 优惠券选择弹窗（屏幕中间)
 */
public class CenterCouponPopup extends PopupWindow {
    private Context context;
    private View contentView;
    private RelativeLayout parentLayout;
    private ImageView closeButton;
    private TextView titleText;
    private MaxHeightRecyclerView couponList;

    /**
     * This list instance is handed to the adapter, and setCoupons clears and refills it in place.
     */
    private List<ClubCoupon> coupons = new ArrayList<>();
    private RvCommonAdapter<ClubCoupon> adapter = null;
    private OnCouponSelectListener listener;

    /**
     * initViews runs last, after the popup's window properties are set, and creates the adapter
     * that setCoupons needs.
     */
    public CenterCouponPopup(Context context, OnCouponSelectListener listener) {
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.layout_center_club_coupon_pop, null);
        this.setContentView(contentView);
        // The popup covers the whole screen, so the root layout catches taps around the visible
        // card and onParentClick uses them to close the popup.
        this.setWidth(DisplayUtils.getScreenWidth(context));
        this.setHeight(DisplayUtils.getScreenHeight(context));

        // Focusable lets the popup take key input such as back, while touches outside its bounds
        // are not delivered to it.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.update();
        // A transparent background drawable leaves the layout's own background as the only visible
        // backdrop.
        ColorDrawable mBackground = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(mBackground);
        this.setAnimationStyle(R.style.normalDialogAnim);
        initViews();
    }

    private void initViews() {
        this.parentLayout = contentView.findViewById(R.id.parent);
        this.closeButton = contentView.findViewById(R.id.img_club_coupon_diss);
        this.titleText = contentView.findViewById(R.id.tv_club_coupon_title);
        this.couponList = contentView.findViewById(R.id.rv_club_coupon_list);

        this.setupList();
        // The close icon and the full-screen root layout both simply dismiss the popup.
        this.closeButton.setOnClickListener(this::onCloseClick);
        this.parentLayout.setOnClickListener(this::onParentClick);

    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    private void onParentClick(View view) {
        this.dismiss();
    }

    private void setupList() {
        couponList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RvCommonAdapter<ClubCoupon>(context, coupons, R.layout.item_club_coupon_layout) {
            @Override
            protected void convert(RvViewHolder holder, final ClubCoupon coupon, final int position) {
                // Coupon type 1 is shown as an exchange voucher with a service name; any other
                // type shows its discount amount and a "满…可用" minimum-spend line.
                if (coupon.getCoupon_type() == 1) {    //兑换券
                    holder.setSelected(R.id.img_coupon_type, false);
                    holder.setText(R.id.tv_coupon_money, "兑换");
                    holder.setText(R.id.tv_coupon_condition, coupon.getService_name());
                } else {//优惠券
                    holder.setSelected(R.id.img_coupon_type, true);
                    holder.setText(R.id.tv_coupon_money, coupon.getDecrease_condition());
                    holder.setText(R.id.tv_coupon_condition,"满" + coupon.getConsumption_amount() + "可用");
                }

                holder.setText(R.id.tv_club_coupon_name, coupon.getCoupon_name());//优惠名称
                holder.setText(R.id.tv_club_coupon_fet_time, AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT,
                        coupon.getUse_start_datetime()) + "~" + AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, coupon.getUse_end_datetime()));//使用时间
                holder.setText(R.id.tv_club_coupon_user_fet_num, "可领:" + coupon.getPerson_limit_quantity() + "张");//可领张数
                // The button is set selected on every bind, so recycled rows never keep a
                // deselected look.
                holder.setSelected(R.id.tv_receive_club_coupon, true);
                // A positive per-person limit shows "去领取"; zero or below shows "去使用", and in both
                // cases the same listener call is made.
                if (coupon.getPerson_limit_quantity() > 0) {
                    holder.setText(R.id.tv_receive_club_coupon, "去领取");
                } else {
                    holder.setText(R.id.tv_receive_club_coupon, "去使用");
                }
                // The listener gets the bound coupon and position; the popup stays open after the
                // call.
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
     * A null list throws NullPointerException from addAll after the old items have been cleared.
     * notifyDataSetChanged then rebinds all rows.
     */
    public void setCoupons(List<ClubCoupon> coupons) {
        this.coupons.clear();
        this.coupons.addAll(coupons);
        adapter.notifyDataSetChanged();
    }

    /**
     * When hidden, the popup is shown at the centre of the anchor's window with no offset; when
     * shown, the same call dismisses it.
     */
    public void toggle(View anchor) {
        if (!this.isShowing()) {
            this.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
