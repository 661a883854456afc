/*
 * Builds a bottom sheet for picking a reward amount from a three-column grid of PointData, and
 * formats counts for display, mostly by scaling values of ten thousand and up into "w" or "万"
 * units. The dialog and its adapter share the static selectedPosition, which is reset on each
 * build and tracks the last tapped cell so its flag can be cleared on the next tap. The confirm
 * button reports the first selected item's point value to OnPointSelectedListener. parseRewardType
 * maps payment-type strings to small int codes.
 */
package com.norvoria.motherandbaby.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.PointData;
import com.norvoria.motherandbaby.module.integral.utils.GridSpacingItemDecoration;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

@SuppressLint("NewApi")
public class RewardPointUtils {
    /**
     * Index of the currently selected cell. It is static, so every dialog built here shares it,
     * and selectPoint uses it as an index into the list without a bounds check.
     */
    private static int selectedPosition;

    public static BottomSheetDialog createRewardDialog(Context mContext, List<PointData> list, OnPointSelectedListener onsure) {

        //初始化一个 bottomSheetDialog
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        // Starting at 0 means the first tap clears the select flag of the first item.
        selectedPosition = 0;
        //加载视图文件
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.bottom_reward_point, null);

        //找到视图中的 tvView ，并给它加点击事件
        TextView tvView = commentView.findViewById(R.id.tv_sur_reward);
        tvView.setOnClickListener(v -> {
            // 防快速触发
            if (ClickThrottle.isRapidCall(v.getId())) {
                return;
            }
            // Falls back to 20 when no item is marked selected, including when the list is empty;
            // otherwise the loop takes the first selected item.
            int rewardCount = 20; // 默认打赏
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    rewardCount = list.get(i).getPoint();
                    break;
                }
            }

            if (onsure != null) {
                onsure.onPointSelected(rewardCount);
            }

        });
        RecyclerView pointShow = commentView.findViewById(R.id.rv_point_show);
        pointShow.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        int skuSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.x20);
        pointShow.addItemDecoration(new GridSpacingItemDecoration(3, skuSpacing, true));
        pointShow.setAdapter(new RvCommonAdapter<PointData>(mContext, list, R.layout.sku_item_layout) {

            private void selectPoint(List<PointData> points, int position, View v) {
                // Clears the old cell before marking the new one, so tapping the cell already
                // selected clears it and sets it again, leaving it selected.
                points.get(selectedPosition).setSelect(false);
                points.get(position).setSelect(true);
                notifyDataSetChanged();
                // 缓存当次选择位置
                selectedPosition = position;
            }

            @Override
            protected void convert(RvViewHolder holder, PointData po, int position) {

                TextView tv_show = holder.getView(R.id.tv);
                tv_show.setText(po.getShowPoint());
                if (po.isSelect()) {
                    tv_show.setAlpha(1);
                    tv_show.setBackgroundResource(R.drawable.shap_btn_cm_r30);
                    tv_show.setTextColor(Color.WHITE);
                } else {
                    tv_show.setAlpha(1);
                    tv_show.setBackgroundResource(R.drawable.shap_btn15);
                    tv_show.setTextColor(AppColors.GRAY);
                }
                // The listener captures the position bound in this call, so it is set again on
                // each convert that notifyDataSetChanged triggers.
                holder.getConvertView().setOnClickListener(v -> selectPoint(list, position, v));
            }
        });
        //将commentView 添加进dialog中
        dialog.setContentView(commentView);

        //找到commentView的父视图
        View parent = (View) commentView.getParent();
        //获得parent的 BottomSheetBehavior
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        //提前测量下视图的高度
        commentView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so this is the content's natural height, which
        // makes the sheet open fully at its peek height.
        int peekHeight = commentView.getMeasuredHeight();
        //把peekHeight 设置给behavior
        behavior.setPeekHeight(peekHeight);
        //提前获取parent的布局参数
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // Pins the sheet's container to the top of the coordinator, centred horizontally.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        //把params再还给parent
        parent.setLayoutParams(params);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * 返回对应的打赏类型
     */
    public static int parseRewardType(String resourceType){
        // Null or empty input returns 0, the same code as any string not matched below.
        if (TextUtils.isEmpty(resourceType)){
            return 0;
        }
        if (resourceType.equals("RMB")){
            return 1;
        }else if (resourceType.equals("XMXB_Point")){
            return 2;
        }else if (resourceType.equals("XMXB_Point_RMB")){
            return 3;
        }
        return 0;
    }

    public static String formatFloatCount(float countNum){
        // Example: 12345 becomes 1.2345 and then "1.23w", while 9999.5 stays as "9999.50".
        if (countNum >= 10000) {
            return new DecimalFormat("0.00").format(countNum / 10000) + "w";
        }else {
            return new DecimalFormat("0.00").format(countNum);
        }
    }

    /***
     * 满一万时以万为单位取整显示
     */
    public static String formatIntWan(int countNum){
        if (countNum >= 10000) {
            // Integer division truncates before formatting, so 25000 gives "2万" and exactly 10000
            // gives "1万".
            return new DecimalFormat("0").format(countNum / 10000) + "万";
        }else {
            return new DecimalFormat("0").format(countNum);
        }
    }

    /**
     * 超过一万时以万为单位取整显示
     */
    public static String formatLongCount(long countNum){
        // The threshold is strict, so 10000 prints as "10000", while 15999 becomes "1w" by
        // truncation.
        if (countNum > 10000) {
            return (String.valueOf(countNum / 10000) + "w");
        }else {
            return (String.valueOf(countNum));
        }
    }

    /**
     * 以万为单位  保留一位小数  四舍五入
     */
    public static String formatWanDecimal(long countNum){
        if (countNum>10000) {
            // Example: 12345 gives 1.2345f, which rounds half up at one decimal to "1.2万".
            // floatValue keeps a trailing zero, so 20000 gives "2.0万".
            return String.valueOf(new BigDecimal(countNum/10000f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue())+"万";
        }else
            return String.valueOf(countNum);
    }

    /**
     * 保留一位小数  四舍五入  除10
     */
    public static String formatWDecimal(long countNum){
        if (countNum>10000) {
            // Rounds to whole thousands first and then divides by ten. For example, 15500 gives
            // round(15.5) = 16, then 1.6 and "1.6w", and 12345 gives 12 and "1.2w".
            return new DecimalFormat("0.0").format(Math.round(countNum/1000f)/10f)+"w";
        }else
            return String.valueOf(countNum);
    }

    public interface OnPointSelectedListener {
        void onPointSelected(int rewardNum);
    }
}
