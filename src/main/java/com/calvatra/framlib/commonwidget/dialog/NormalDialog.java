/*
 * Builds a centered message dialog with a title, content text and either a left/right button pair
 * or a single middle button. NormalDialogBuilder holds text, colors, sizes and callbacks; build()
 * passes it to the constructor, which inflates the layout, sizes the window and calls bindData
 * once to copy every value onto the views. The dialog itself is the click listener for all three
 * buttons and routes each click to the builder's NormalDialogListener or middle listener,
 * dismissing first. Because bindData runs only at construction, builder changes after build reach
 * the dialog only through the callbacks, which are read at click time.
 */
package com.calvatra.framlib.commonwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.calvatra.framlib.R;
import com.calvatra.framlib.util.DisplayUtils;

/**
 * @Description: 通用Dialog
 */

public class NormalDialog implements View.OnClickListener{

    /**
     * Taken from the builder that created this dialog.
     */
    private Context context;
    /**
     * Holds the builder; onClick reads both callbacks through it at click time.
     */
    private NormalDialogBuilder listener;
    private View view;
    private Dialog dialog;

    private TextView titleView;
    private TextView contentView;
    private TextView divider;
    private Button leftButton,rightButton,midButton;
    private LinearLayout buttonLayout;

    //设置弹窗属性
    public  NormalDialog(NormalDialogBuilder builder){
        this.listener = builder;
        this.context = builder.context;
        dialog = new Dialog(context,R.style.NormalDialogStyle);
        view = View.inflate(context,R.layout.widget_dialog_normal,null);

        //获取控件
        titleView = view.findViewById(R.id.dialog_normal_title);
        contentView = view.findViewById(R.id.dialog_normal_content);
        leftButton = view.findViewById(R.id.dialog_normal_leftbtn);
        rightButton = view.findViewById(R.id.dialog_normal_rightbtn);
        midButton = view.findViewById(R.id.dialog_normal_midbtn);
        divider = view.findViewById(R.id.dialog_normal_line);
        buttonLayout = view.findViewById(R.id.ll_dialog_normal);
        //设置弹窗属性
        view.setMinimumHeight((int) (DisplayUtils.getScreenHeight(context)* builder.getHeightRatio()));
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams  layoutParams=window.getAttributes();
        // With the 0.65 default, a 1080 px screen gives a 702 px wide window; height wraps the
        // content.
        layoutParams.width = (int) ((DisplayUtils.getScreenWidth(context))* builder.getWidthRatio());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        //绑定数据
        bindData(builder);
    }

    //数据绑定
    private void bindData(NormalDialogBuilder builder) {
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside()); //触摸外部是否取消

        //是否能够显示头部
        if (builder.isShowTitle()){
            // This only switches visibility; the title text is still set below even when hidden.
            titleView.setVisibility(View.VISIBLE);
        }else {
            titleView.setVisibility(View.GONE);
        }

        //设置是否显示居中按钮
        if (builder.isSingleButton()){
            // When singleButton is false, button visibility is left as the layout defines it; the
            // builder has no setter for singleButton, so it stays false.
            midButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }

        //设置头部样式
        titleView.setText(builder.getTitle());
        // Sizes are ints handed to setTextSize(float), so they are sp values.
        titleView.setTextColor(builder.getTitleColor());
        titleView.setTextSize(builder.getTitleSize());

        //设置内容样式
        contentView.setText(builder.getContent());
        contentView.setTextColor(builder.getContentColor());
        contentView.setTextSize(builder.getContentSize());

        //设置左边按钮
        leftButton.setText(builder.getLeftText());
        leftButton.setTextColor(builder.getLeftColor());
        leftButton.setTextSize(builder.getButtonTextSize());

        //设置右边按钮
        rightButton.setText(builder.getRightText());
        rightButton.setTextColor(builder.getRightColor());
        rightButton.setTextSize(builder.getButtonTextSize());

        //设置中间按钮
        midButton.setText(builder.getMidText());
        midButton.setTextColor(builder.getMidColor());
        midButton.setTextSize(builder.getButtonTextSize());
        // All three buttons share this object as listener and are told apart by view id in
        // onClick.
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        midButton.setOnClickListener(this);
    }

    //隐藏
    public void dismiss(){
        dialog.dismiss();
    }

    //显示
    public void show(){
        dialog.show();
    }

    //实例化处理事件
    @Override
    public void onClick(View v) {
        // Each branch dismisses before calling back; if the matching callback is null the click
        // neither dismisses nor calls anything.
        if (v.getId() == R.id.dialog_normal_leftbtn && listener.getListener() != null) {
            dismiss();
            listener.getListener().onNegativeClick(leftButton);
        }else if (v.getId() == R.id.dialog_normal_rightbtn && listener.getListener() != null) {
            dismiss();
            listener.getListener().onPositiveClick(rightButton);
        } else if (v.getId() == R.id.dialog_normal_midbtn && listener.getMidListener() != null) {
            dismiss();
            listener.getMidListener().onClick(midButton);
        }
    }

    //Dialog属性
    public static class NormalDialogBuilder {

        private String title;
        private int titleColor;
        private int titleSize;
        private String content;
        private int contentColor;
        private int contentSize;
        private String leftText;
        private String rightText;
        private String midText;
        private int leftColor;
        private int rightColor;
        private int midColor;

        /**
         * Left and right buttons report to this; midListener has no setter, so it stays null and a
         * middle-button click does nothing.
         */
        private NormalDialogListener listener;
        private View.OnClickListener midListener;
        private boolean showTitle;
        private boolean canceledOnTouchOutside;
        private float heightRatio;
        private float widthRatio;
        private int buttonTextSize;
        private boolean singleButton;
        private Context context;


        //构造Dialog
        public NormalDialogBuilder(Context context){
            // Context must be set first, since every default color below is resolved through it.
            this.context = context;
            this.title = "温馨提示";
            this.titleColor = ContextCompat.getColor(this.context, R.color.color_222222);
            this.content = "";
            this.contentColor = ContextCompat.getColor(this.context, R.color.color_222222);
            this.singleButton = false;
            this.midText = "确定";
            this.midColor = ContextCompat.getColor(this.context,R.color.color_222222);
            this.leftText = "取消";
            this.leftColor = ContextCompat.getColor(this.context,R.color.color_222222);
            this.rightText = "确定";
            this.rightColor = ContextCompat.getColor(this.context,R.color.color_222222);
            this.listener = null;
            this.midListener=null;
            // The title stays hidden unless setShowTitle(true) is called.
            this.showTitle = false;
            this.canceledOnTouchOutside = true;
            // Both are screen fractions read by the constructor.
            heightRatio=0.23f;
            widthRatio = 0.65f;
            this.titleSize=16;
            this.contentSize=14;
            this.buttonTextSize=14;
        }

        //点击事件监听
        public NormalDialogBuilder setListener(NormalDialogListener listener) {
            this.listener = listener;
            return this;
        }

        //右边文字
        public NormalDialogBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        //设置右边文字颜色
        public NormalDialogBuilder setRightColor(@ColorRes int rightColor) {
            // Resolved at call time, so the id must name a color resource; the resolved int is
            // what getRightColor returns.
            this.rightColor = ContextCompat.getColor(this.context, rightColor);
            return this;
        }

        //头部文字
        public NormalDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        //头部文字大小
        public NormalDialogBuilder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        //是否显示头部
        public NormalDialogBuilder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        //创建初始化
        public NormalDialog build(){
            // A new Dialog and view are made per build, bound once from the builder's values at
            // that moment.
            NormalDialog normalDialog = new NormalDialog(this);
            return normalDialog;
        }

        public int getButtonTextSize() {
            return buttonTextSize;
        }

        public String getContent() {
            return content;
        }

        public int getContentColor() {
            return contentColor;
        }

        public int getContentSize() {
            return contentSize;
        }

        //Dialog 高度
        public float getHeightRatio() {
            return heightRatio;
        }

        public String getLeftText() {
            return leftText;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public NormalDialogListener getListener() {
            return listener;
        }

        public String getRightText() {
            return rightText;
        }

        public int getRightColor() {
            return rightColor;
        }

        public String getMidText() {
            return midText;
        }

        public int getMidColor() {
            return midColor;
        }

        public View.OnClickListener getMidListener() {
            return midListener;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public int getTitleSize() {
            return titleSize;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        //Dialog 宽度
        public float getWidthRatio() {
            return widthRatio;
        }

        //是否单独按钮
        public boolean isSingleButton() {
            return singleButton;
        }

        //点击外部是否关闭
        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        //设置按钮字体大小
        public NormalDialogBuilder setButtonTextSize(int buttonTextSize) {
            this.buttonTextSize = buttonTextSize;
            return this;
        }

        //中间内容
        public NormalDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        //中间内容颜色
        public NormalDialogBuilder setContentColor(@ColorRes int contentColor) {
            // As with setRightColor, the resource id is resolved immediately, so the stored value
            // is a color int.
            this.contentColor = ContextCompat.getColor(this.context, contentColor);
            return this;
        }

        //中间内容大小
        public NormalDialogBuilder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        //左边文字
        public NormalDialogBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }
    }

}
