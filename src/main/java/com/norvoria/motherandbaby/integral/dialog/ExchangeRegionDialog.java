/*
 * Shows a full-screen dialog listing the regions for an exchange, built through the nested
 * builder. The builder collects a context, a cancel-on-outside flag and its own copy of the region
 * list. build() hands the builder to the constructor, which inflates the layout, sizes the window
 * to the screen and fills the views from it. The first region's sale flag picks one of two titles,
 * and all addresses are joined with 、 into one text. The only button closes the dialog, and repeat
 * taps are filtered by a throttle.
 */
package com.norvoria.motherandbaby.integral.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.integral.ExchangeRegion;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRegionDialog implements View.OnClickListener {
    private Dialog dialog;
    private ExchangeRegionDialogBuilder builder;

    private View contentView;
    private TextView titleText, regionText, nowButton;


    public ExchangeRegionDialog(ExchangeRegionDialogBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(this.builder.getContext(), R.style.NormalDialogStyle);
        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_exchange_region, null);

        titleText = (TextView) contentView.findViewById(R.id.tv_exchange_region_title);
        regionText = (TextView) contentView.findViewById(R.id.tv_exchange_region);
        nowButton = (TextView) contentView.findViewById(R.id.tv_exchange_region_now);

        // The minimum height, the screen-wide width and the MATCH_PARENT height together make the
        // window cover the screen.
        contentView.setMinimumHeight(DisplayUtils.getScreenHeight(this.builder.getContext()));
        dialog.setContentView(contentView);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        populate(builder);
    }

    private void populate(ExchangeRegionDialogBuilder builder) {
        dialog.setCanceledOnTouchOutside(builder.isCancelable());
        // Only the first region's flag decides the title, so the list must hold at least one
        // region. A flag of 1 gives the "cannot exchange" title, and any other value gives the
        // "can exchange" title.
        if (builder.getRegions().get(0).getSale_region_flag() == 1) {
            titleText.setText("不可以兑换区域");
        } else {
            titleText.setText("可以兑换区域");
        }
        // Addresses A and B build "A、B、", and the trailing separator is then dropped to show
        // "A、B".
        String region = "";
        for (ExchangeRegion exchangeRegion : builder.getRegions()) {
            region += exchangeRegion.getAddress() + "、";
        }
        if (!TextUtils.isEmpty(region)) {
            regionText.setText(region.substring(0, region.length() - 1));
        }
        nowButton.setOnClickListener(this);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // When the throttle reports a rapid repeat for this view id, the tap is ignored before any
        // action.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        if (view.getId() == R.id.tv_exchange_region_now) {
            dismiss();
        }
    }

    public static class ExchangeRegionDialogBuilder {

        private Context context;
        private boolean cancelable;
        private List<ExchangeRegion> regions = new ArrayList<>();

        public ExchangeRegionDialogBuilder(Context context) {
            this.context = context;
            // Cancel on outside touch is on unless setCancelable(false) is called.
            cancelable = true;
        }

        public ExchangeRegionDialog build() {
            return new com.norvoria.motherandbaby.integral.dialog.ExchangeRegionDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public List<ExchangeRegion> getRegions() {
            return regions;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        /**
         * Copies the given elements into the builder's own list and replaces any earlier ones, so
         * later changes to the caller's list do not reach the builder.
         */
        public ExchangeRegionDialogBuilder setRegions(List<ExchangeRegion> regions) {
            this.regions.clear();
            this.regions.addAll(regions);
            return this;
        }

        public ExchangeRegionDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

    }

}
