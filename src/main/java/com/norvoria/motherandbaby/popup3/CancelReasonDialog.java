/*
 * Shows a centered dialog that lists feedback reasons as rows with a selection image, plus a left
 * cancel button and a right confirm button that report to a Listener. The Builder supplies texts,
 * colors, size ratios and flags. The constructor inflates the layout, sizes the window from the
 * screen dimensions and binds the buttons, but no rows exist until setReasons is called. Picking a
 * row stores its feedback id in selectedId and rebuilds every row, so only the chosen row's image
 * shows as selected. Confirm reports selectedId, which stays 0 until a row is picked.
 */
package com.norvoria.motherandbaby.popup3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;

import java.util.ArrayList;

/**
 * @describe:反馈原因弹窗
 */
public class CancelReasonDialog implements View.OnClickListener {
    private Builder builder;

    private Dialog dialog;
    private View contentView;

    private LinearLayout reasonContainer;
    private TextView leftButton;
    private TextView rightButton;
    /**
     * Null until the first setReasons call. setReasons turns a null argument into an empty list,
     * so after that call this field is never null.
     */
    private ArrayList<XhXnFeedbacksBean> reasons = null;
    private Context context = null;
    /**
     * Holds the feedback id of the chosen row, 0 by default. Each row compares it against its
     * reason's getFeedback_id() to set its selected state.
     */
    private long selectedId;

    /**
     * The left button leads to onCancel and the right button to onReasonSelected. Both are called
     * only after the dialog has been dismissed.
     */
    public interface Listener {

        void onReasonSelected(long reasonId);

        void onCancel();
    }

    public static class Builder {
        public Builder(Context context) {
            // Kept on this Builder and read by the CancelReasonDialog constructor, so a dialog
            // uses the context of the Builder that built it.
            this.context = context;

            leftText = "取消";
            //取消的颜色
            leftColor = ContextCompat.getColor(context, R.color.color_222222);
            //确定
            rightText = "确定";
            //确定的颜色
            rightColor = ContextCompat.getColor(context, R.color.color_222222);
            //点击事件(可传入)
            listener = null;
            //是否显示取消按钮
            cancelable = true;
            //是否能点击空白取消显示弹窗
            canceledOnTouchOutside = true;

            // These are fractions of the screen size. On a 1080×1920 px screen, 1920 × 0.21 =
            // 403.2 gives a minimum content height of 403 px, and 1080 × 0.73 = 788.4 gives a
            // window width of 788 px.
            heightRatio = 0.21F;
            widthRatio = 0.73F;

            titleTextSize = 16;
            // Passed to TextView.setTextSize for both buttons, which reads it in sp.
            textSize = 14;

        }

        public CancelReasonDialog build() {
            return new CancelReasonDialog(this);
        }

        public String getLeftText() {
            return leftText;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public String getRightText() {
            return rightText;
        }

        public int getRightColor() {
            return rightColor;
        }

        public Listener getListener() {
            return listener;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public float getWidthRatio() {
            return widthRatio;
        }

        public float getHeightRatio() {
            return heightRatio;
        }

        //setter
        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        //取消的文本
        private String leftText;
        //取消的字体颜色
        private int leftColor;
        //确认的文本
        private String rightText;
        //确认的字体颜色
        private int rightColor;
        private Context context;
        private Listener listener;
        //是否显示取消按钮
        private boolean cancelable;
        //是否能点击空白取消显示弹窗
        private boolean canceledOnTouchOutside;
        //最小高度比例
        private float heightRatio;
        //宽度比例
        private float widthRatio;
        private int titleTextSize;
        //按钮文本大小
        private int textSize;
    }

    public CancelReasonDialog(final Builder builder) {
        this.builder = builder;
        this.context = builder.context;

        dialog = new Dialog(context, R.style.MyDialogStyle);

        contentView = View.inflate(context, R.layout.widget_order_cancal_dialog, null);
        reasonContainer = contentView.findViewById(R.id.ll_show_content);

        leftButton = (TextView) contentView.findViewById(R.id.cancal_dialog_leftbtn);
        rightButton = (TextView) contentView.findViewById(R.id.cancal_dialog_rightbtn);

        // The minimum height keeps the dialog from collapsing when there are few or no reason
        // rows.
        contentView.setMinimumHeight((int) (DisplayUtils.getScreenHeight(context) * builder.getHeightRatio()));
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is a fixed fraction of the screen, while the height follows the content, so a
        // long list of reasons makes the dialog taller.
        lp.width = (int) (DisplayUtils.getScreenWidth(context) * builder.getWidthRatio());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);

        bindButtons();

    }

    /**
     * Inflates one row, fixes its height at 35dp converted to pixels and sets its state image from
     * selectedId. Every setReasons call creates new rows this way.
     */
    private View createReasonView(final XhXnFeedbacksBean reason, int index) {
        LinearLayout v = (LinearLayout) View.inflate(context, R.layout.item_feed_back_dialog_content, null);

        LinearLayout layout = v.findViewById(R.id.ll_show_cancal_content);
        ImageView imgSelectState = v.findViewById(R.id.img_cancal_state);
        TextView reasonText = v.findViewById(R.id.tv_cancal_content);

        reasonText.setText(reason.getContent());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(35.0F));

        v.setGravity(Gravity.CENTER_VERTICAL);
        v.setLayoutParams(lp);

        // Only the row whose feedback id equals selectedId is drawn as selected. With the default
        // selectedId of 0, no row is selected unless a reason has id 0.
        imgSelectState.setSelected(reason.getFeedback_id() == selectedId);

        // The click listener goes on the inner layout, not on the returned row root.
        layout.setOnClickListener(view -> selectReason(reason, view));

        return v;
    }

    private void bindButtons() {

        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());

        //取消的文本
        leftButton.setText(builder.getLeftText());
        //取消文本的颜色
        leftButton.setTextColor(builder.getLeftColor());
        leftButton.setTextSize(builder.getTextSize());
        //确认的文本
        rightButton.setText(builder.getRightText());
        //确认文本的颜色
        rightButton.setTextColor(builder.getRightColor());
        rightButton.setTextSize(builder.getTextSize());
        // The cancelable flag only controls whether the left button is shown.
        if (builder.isCancelable()) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }

        // Both buttons share onClick, which tells them apart by view id.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    private void selectReason(final XhXnFeedbacksBean reason, final View view) {
        // Tapping the row that is already selected returns early and skips a full rebuild.
        if (selectedId == reason.getFeedback_id()) {
            return;
        }
        this.selectedId = reason.getFeedback_id();
        // Rebuilds every row so the old selection's image is cleared. For example, moving from id
        // 3 to id 5 recreates all rows, and only the row with id 5 comes out selected.
        setReasons(this.reasons);
    }

    private void addReasonViews() {

        if (this.reasons.size() > 0) {
            for (int i = 0; i < this.reasons.size(); i++) {
                View v = createReasonView(this.reasons.get(i), i);
                this.reasonContainer.addView(v);
            }

        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setReasons(ArrayList<XhXnFeedbacksBean> reasons) {
        // Old rows are removed first, so repeated calls replace the list instead of adding to it.
        if (reasonContainer.getChildCount() > 0) {
            reasonContainer.removeAllViews();
        }
        // A null argument becomes an empty list, so addReasonViews adds nothing and the container
        // stays empty.
        this.reasons = (reasons != null) ? reasons : (new ArrayList<>());
        addReasonViews();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without a listener, both buttons do nothing and the dialog stays open.
        if (id == R.id.cancal_dialog_leftbtn) {
            if (builder.getListener() != null) {
                // The dialog is dismissed before the callback runs, for both buttons.
                dismiss();
                builder.getListener().onCancel();
            }
        } else if (id == R.id.cancal_dialog_rightbtn) {
            if (builder.getListener() != null) {
                dismiss();
                builder.getListener().onReasonSelected(selectedId);
            }
        }
    }

}
