/*
 * Shows a screen-sized confirmation dialog with the entrant's name, the signed-in user's mobile
 * number and an optional swipeable strip of images, and reports when the user confirms. The
 * Builder supplies the Context, name, image URLs and an OnConfirmListener. The constructor reads
 * the mobile number from the application-wide personal info rather than from the builder. Tapping
 * an image opens a full-screen pager at that image; the back row only dismisses, and the submit
 * row notifies the listener and then dismisses.
 */
package com.norvoria.motherandbaby.club.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.view.banner.StringSlideAdapter;

import java.util.ArrayList;
import java.util.List;

/********************************************
 * 功能说明: 确认信息弹窗
 */
public class ConfirmInfoDialog implements View.OnClickListener {
    private TextView attendNameView;
    private TextView attendPhoneView;
    private TextView backView;
    private TextView submitView;
    private BannerViewPager<String, StringSlideAdapter> bannerPager;

    private Builder builder;
    private Dialog dialog;

    private View dialogView;
    public ConfirmInfoDialog(Builder builder) {
        this.builder = builder;

        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        dialogView = View.inflate(this.builder.getContext(), R.layout.dialog_confirma_info, null);
        attendNameView = dialogView.findViewById(R.id.tv_attend_name);
        attendPhoneView = dialogView.findViewById(R.id.tv_attend_phone);
        backView = (TextView) dialogView.findViewById(R.id.tv_confirma_info_back);
        submitView = (TextView) dialogView.findViewById(R.id.tv_confirma_info_sub);
        bannerPager = dialogView.findViewById(R.id.bv_vote_part_ablum);
        //将布局设置给Dialog
        dialog.setContentView(dialogView);

        //获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();

        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        lp.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

        // Outside touches never close this dialog. The Dialog itself stays cancelable by default,
        // so the system back key still can.
        dialog.setCanceledOnTouchOutside(false); //外部点击不取消

        // The compact banner setup runs whether or not any images are supplied; pages are only
        // attached further down.
        BannerUtils.setupCompactBanner(builder.getContext(), bannerPager);

        // When the name is missing, or the personal info or its mobile number is missing, the
        // matching view keeps its layout text.
        if (!TextUtils.isEmpty(this.builder.getName())) {
            attendNameView.setText("参赛姓名：" + this.builder.getName());
        }
        // getPersonalInfo() is checked for null first, because the mobile number comes from it and
        // not from the builder.
        if (Dapplication.getPersonalInfo() != null && !TextUtils.isEmpty(Dapplication.getPersonalInfo().getMobile())) {
            attendPhoneView.setText("手机号码：" + Dapplication.getPersonalInfo().getMobile());
        }
        // Images default to an empty list in the Builder, but setImages can replace that list with
        // null, so both null and empty lists skip the banner setup.
        if (builder.getImages() != null && builder.getImages().size() > 0) {
            bannerPager
                    .setHolderCreator(new HolderCreator<StringSlideAdapter>() {
                        @Override
                        public StringSlideAdapter createViewHolder() {
                            return new StringSlideAdapter(40);
                        }
                    });
            // The handler reads builder.getImages() when a page is tapped and opens the
            // full-screen pager at the tapped position in that list.
            bannerPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                    BigImagePagerActivity.startFromContext(builder.getContext(), builder.getImages(), position);
                }
            });
            // Pages are created from the image list, and auto-play and looping are then turned
            // off, so the strip does not advance by itself and stops at either end.
            bannerPager.create(builder.getImages());
            bannerPager.setAutoPlay(false);
            bannerPager.setCanLoop(false);
        }

        backView.setOnClickListener(this);
        submitView.setOnClickListener(this);

    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_confirma_info_back://返回修改
                dismiss();
                break;
            case R.id.tv_confirma_info_sub://确定
                // The listener is optional; with a null listener, submit behaves like back. The
                // listener runs before dismiss, while the dialog is still showing.
                if (builder.getListener() != null) {
                    builder.getListener().onConfirm();
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * images starts as an empty list and listener as null; there is no cancelable option here.
     */
    public static class Builder {
        private Context context;
        private String name;
        private List<String> images;
        private OnConfirmListener listener;

        public Builder(Context context) {
            this.images = new ArrayList<>();
            this.context = context;
            this.listener = null;
        }

        public ConfirmInfoDialog build() {
            return new ConfirmInfoDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public List<String> getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public OnConfirmListener getListener() {
            return listener;
        }

        public Builder setImages(List<String> images) {
            this.images = images;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
