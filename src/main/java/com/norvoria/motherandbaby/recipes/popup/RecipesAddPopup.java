/*
 * Presents a full-screen popup that offers two ways to add a recipe, headed by today's date, and
 * dims the host Activity while it is open. The constructor gives the layout to a CommonPopupWindow
 * subclass. Its initView binds the views and pads for the status bar, initEvent fills in the date
 * and wires the clicks, and initWindow turns off clipping and restores the Activity window on
 * dismiss. show dims the Activity and the dismiss listener undoes it, so the two steps are paired.
 * Item choices go to the Builder's OnPopupItemListener.
 */
package com.norvoria.motherandbaby.recipes.popup;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.popup.CommonPopupWindow;
import com.calvatra.framlib.util.StatusBarUtils;
import com.norvoria.motherandbaby.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 添加方式(官方食谱、我的食谱)
 */
public class RecipesAddPopup {
    private ImageView addRecipesView;//添加食谱
    private ImageView myRecipesView;//我的食谱
    private TextView monthText;//本月文字
    private TextView weekText;//本周文字
    private TextView dayText;//本天文字
    private ImageView closeView;//关闭弹窗
    private Builder builder;
    private CommonPopupWindow popupWindow;

    public RecipesAddPopup(Builder builder) {
        this.builder = builder;
        DisplayMetrics dm = new DisplayMetrics();
        this.builder.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Both dimensions are MATCH_PARENT so the popup covers the screen; its callbacks fill the
        // view fields of this outer object.
        popupWindow = new CommonPopupWindow(builder.getActivity(), R.layout.dialog_add_recipes, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View contentView = getContentView();
                addRecipesView = contentView.findViewById(R.id.img_add_recipes_view);
                myRecipesView = contentView.findViewById(R.id.img_my_recipes_view);
                dayText = contentView.findViewById(R.id.tv_day_time);
                weekText = contentView.findViewById(R.id.tv_week_time);
                monthText = contentView.findViewById(R.id.tv_month_time);
                closeView = contentView.findViewById(R.id.img_pop_dis);
                // With clipping disabled the content can extend under the status bar. A top
                // padding equal to the status bar height keeps it below, and it is applied from
                // API 19 (KITKAT) up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//在4.4及以上的系统 设置padding
                    int paddintop = StatusBarUtils.getStatusBarHeight(builder.getActivity());
                    contentView.setPadding(0, paddintop, 0, 0);
                }
            }

            @Override
            protected void initEvent() {
                // Reads dayText, weekText and monthText, so it relies on initView having assigned
                // them first.
                updateDate();
                // 1 is the official recipes, 2 is my recipes, and -1 is the close button, which is
                // never passed to the listener.
                addRecipesView.setOnClickListener(new ItemClickListener(1));
                myRecipesView.setOnClickListener(new ItemClickListener(2));
                closeView.setOnClickListener(new ItemClickListener(-1));
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                popupWindow.setClippingEnabled(false);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Undoes what show() did: alpha goes back to 1.0 and FLAG_DIM_BEHIND is
                        // cleared, whatever closed the popup.
                        WindowManager.LayoutParams l = RecipesAddPopup.this.builder.getActivity().getWindow().getAttributes();
                        l.alpha = (float) 1.0;
                        RecipesAddPopup.this.builder.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        RecipesAddPopup.this.builder.getActivity().getWindow().setAttributes(l);
                    }
                });

            }
        };
    }

    /**
     * 更新日期
     */
    private void updateDate() {
        Calendar c = Calendar.getInstance();
        // Fixed to the GMT+8 offset, so the date shown follows that zone rather than the device's
        // setting.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. For example, 1 becomes "天" and is
        // shown as "星期天", while 2 becomes "一".
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        dayText.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        weekText.setText("星期" + mWay);
        // MONTH is zero-based, hence the +1: a MONTH of 2 is shown as "3/" followed by the year.
        monthText.setText((c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR));
    }


    /**
     * 关闭弹窗
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.getPopupWindow().dismiss();
        }
    }

    public void show() {
        if (popupWindow != null) {
            popupWindow.getPopupWindow().setAnimationStyle(R.style.main_menu_animstyle);
            popupWindow.showAtLocation(builder.getAnchorView(), Gravity.BOTTOM, 0, 0);
            WindowManager.LayoutParams l = builder.getActivity().getWindow().getAttributes();
            // Lowers the Activity window's alpha to 0.3 and adds FLAG_DIM_BEHIND while the popup
            // is up.
            l.alpha = (float) 0.3;
            builder.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            builder.getActivity().getWindow().setAttributes(l);
        }

    }

    private class ItemClickListener extends SafeClickListener {
        private int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        protected void onSafeClick(View v) {
            // Dispatch is by view id, and position only supplies the value passed on. Without a
            // listener the two recipe items do nothing and the popup stays open; the close item
            // dismisses it either way.
            switch (v.getId()) {
                case R.id.img_add_recipes_view://官方食谱
                    if (builder.getListener() != null) {
                        builder.getListener().onItemSelected(position);
                        dismiss();
                    }
                    break;
                case R.id.img_my_recipes_view://我的食谱
                    if (builder.getListener() != null) {
                        builder.getListener().onItemSelected(position);
                        dismiss();
                    }
                    break;
                case R.id.img_pop_dis://关闭
                    dismiss();
                    break;
            }
        }
    }

    public static class Builder {
        private Activity activity;
        private OnPopupItemListener listener;
        private View anchorView;// 目标View

        /**
         * listener starts out null. Clicks read it through getListener, so it can be set before or
         * after build().
         */
        public Builder(Activity activity, View anchorView) {
            this.activity = activity;
            this.listener = null;
            this.anchorView = anchorView;
        }

        public Activity getActivity() {
            return activity;
        }

        public RecipesAddPopup build() {
            return new RecipesAddPopup(this);
        }

        public View getAnchorView() {
            return anchorView;
        }

        public OnPopupItemListener getListener() {
            return listener;
        }

        public Builder setListener(OnPopupItemListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public interface OnPopupItemListener {
        void onItemSelected(int position);
    }
}
