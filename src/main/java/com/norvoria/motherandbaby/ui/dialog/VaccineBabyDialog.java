/*
 * Shows a centered dialog for picking a baby: a status line, a back button and a non-scrolling
 * grid filled by a BabyChangeAdapter. The constructor reads every setting from the nested Builder,
 * sets a minimum height from the screen height and the builder's height ratio, and stretches the
 * window. bindOptions then applies cancelability, the status text and the adapter. The selection
 * itself is handled by the adapter's listener; this class only closes the dialog on the back
 * button or an outside touch.
 */
package com.norvoria.motherandbaby.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class VaccineBabyDialog implements View.OnClickListener {


    private Dialog dialog;
    //展示视图
    private View contentView;
    //主布局
    private RelativeLayout changeLayout;
    //返回
    private ImageView backButton;
    //儿童接种状态
    private TextView statusView;
    //宝宝选择列表
    private NoScrollGridView gridView;

    public VaccineBabyDialog(Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context, R.style.NormalDialogStyle);

        contentView = View.inflate(context, R.layout.dialog_vaccine_change_baby, null);
        changeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_baby_change_vaccince);
        backButton = (ImageView) contentView.findViewById(R.id.img_vaccince_baby_back);
        statusView = (TextView) contentView.findViewById(R.id.tv_vaccince_change_status);
        gridView = (NoScrollGridView) contentView.findViewById(R.id.nsv_vaccince_baby_change);


        // The minimum height is the screen height times heightRatio, truncated to int: with the
        // default 0.23 and a 2000 px screen that is 460 px.
        contentView.setMinimumHeight((int) (DisplayUtils.getScreenHeight(context) * builder.getHeightRatio()));
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayUtils.getScreenWidth(context);
        // The window is as wide as the screen in pixels, with height MATCH_PARENT and centered
        // content.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        bindOptions(builder);
    }

    private void bindOptions(Builder builder) {
        dialog.setCanceledOnTouchOutside(builder.isCancelable());
        // Status and adapter are used exactly as set on the builder; neither has a default.
        statusView.setText(builder.getStatus());
        gridView.setAdapter(builder.getAdapter());
        backButton.setOnClickListener(this);
    }

    public void dismiss() {
        // Unlike the other dialog, dismiss and show here do not check isShowing; every dismiss is
        // followed by a request for garbage collection.
        dialog.dismiss();
        System.gc();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        if (v.getId() == R.id.img_vaccince_baby_back) {
            dismiss();
        }
    }

    public interface VaccineDialogListener {

    }

    public static class Builder {
        private String status;

        private float heightRatio;
        private float widthRatio;

        private boolean cancelable;
        private VaccineDialogListener listener;

        private BabyChangeAdapter adapter;

        private Context context;

        /**
         * Besides setting defaults, this stores c in this Builder's context that the dialog
         * constructor uses.
         */
        public Builder(Context c) {
            context = c;
            listener = null;
            cancelable = true;
            // The default ratio of screen height used for the content's minimum height.
            heightRatio = 0.23f;
            widthRatio = 0.65f;
        }

        public VaccineBabyDialog build() {
            return new VaccineBabyDialog(this);
        }

        public BabyChangeAdapter getAdapter() {
            return adapter;
        }

        public Builder setAdapter(BabyChangeAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public String getStatus() {
            return status;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }


        public float getHeightRatio() {
            return heightRatio;
        }

        public boolean isCancelable() {
            return cancelable;
        }

    }
}
