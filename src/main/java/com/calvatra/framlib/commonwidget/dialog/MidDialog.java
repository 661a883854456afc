/*
 * Builds a centered list dialog. MidDialogBuilder holds defaults and a listener, build() hands the
 * builder to the constructor, which inflates the layout and sizes the window, and setItems then
 * fills the container with one Button per string. The first item can be styled apart through the
 * top text size and color, and backgrounds are picked so the stack reads as one rounded group.
 * Clicks report the item index to the builder's listener, read at click time, and do not close the
 * dialog.
 */
package com.calvatra.framlib.commonwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calvatra.framlib.R;
import com.calvatra.framlib.util.DisplayUtils;

import java.util.ArrayList;

/**
 * @Description: 通用居中弹窗
 */
public class MidDialog {

    /**
     * Taken from the builder that creates this dialog.
     */
    private Context context;
    /**
     * Held so createButton can read sizes, alignment and the listener whenever setItems runs.
     */
    private MidDialogBuilder builder;
    private Dialog dialog;
    private ArrayList<String> items;
    private View contentView;
    private int selectedIndex;
    private LinearLayout buttonContainer;


    //初始化数据
    public MidDialog(MidDialogBuilder builder){
        this.builder = builder;
        this.context = builder.context;

        //加载布局
        dialog = new Dialog(context, R.style.MyDialogStyle);
        contentView = View.inflate(context, R.layout.widget_md_mid_dialog, null);
        buttonContainer = contentView.findViewById(R.id.md_mid_dialog_linear);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams  layoutParams=window.getAttributes();
        // Reads widthRatio straight from the builder field; with the 0.60 default a 1080 px screen
        // gives a 648 px wide window.
        layoutParams.width = (int) ((DisplayUtils.getScreenWidth(context))*builder.widthRatio);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        //设置触摸外部是否取消
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
    }

    //设置item属性
    private Button createButton(String text, final int position) {
        final Button button = new Button(context);
        button.setText(text);
        button.setTag(position);
        // Only index 0 uses the top text settings, so a one-item list is styled with them too.
        if (position == 0) {
            button.setTextColor(builder.getTopTextColor());
            button.setTextSize(builder.getTopTextSize());
        } else {
            button.setTextColor(builder.getTextColor());
            button.setTextSize(builder.getTextSize());
        }
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, builder.getItemHeight()));
        // align has no builder setter and no init value, so it stays at the int default 0 and
        // buttons are centered; a value other than 0, 1 or 2 would leave the Button's own gravity
        // and padding.
        if (builder.getAlign()==0){  //居中
            button.setGravity(Gravity.CENTER);
            button.setPadding(DisplayUtils.dpToPx(10),0,DisplayUtils.dpToPx(10),0);
        }else if(builder.getAlign()==1){ //居左
            button.setGravity(Gravity.CENTER_VERTICAL);
            button.setPadding(DisplayUtils.dpToPx(30),0,DisplayUtils.dpToPx(10),0);
        }else if (builder.getAlign()==2){ //居右
            button.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            button.setPadding(DisplayUtils.dpToPx(10),0,DisplayUtils.dpToPx(30),0);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.getListener() != null) {
                    // selectedIndex changes only when a listener exists, just before it is called.
                    selectedIndex = Integer.parseInt(button.getTag().toString());
                    builder.getListener().onItemClick(button, selectedIndex);
                }
            }
        });
        return button;
    }

    //添加内容项
    private void addButtons() {
        // One item gets the single shape; with 3 items indices 0, 1, 2 get top, middle, bottom,
        // and with 2 items they get top and bottom.
        if (items.size() == 1) {
            Button button = createButton(items.get(0), 0);
            button.setBackgroundResource(R.drawable.selector_widget_md_single);
            buttonContainer.addView(button);
        } else if (items.size()>1) {
            for (int i = 0; i < items.size(); i++) {
                Button button = createButton(items.get(i), i);
                if (i == 0) { //头部按钮
                    button.setBackgroundResource(R.drawable.selector_widget_md_top);
                } else if(i>0&&i!=items.size()-1){ //中间按钮
                    button.setBackgroundResource(R.drawable.selector_widget_md_middle);
                }else { //底部按钮
                    button.setBackgroundResource(R.drawable.selector_widget_md_bottom);
                }
                buttonContainer.addView(button);
            }
        }
    }

    //隐藏
    public void dismiss(){
         dialog.dismiss();
    }

    //弹窗内容
    public void setItems(ArrayList<String> items) {
        // Unlike BottomDialog, every child is removed, so the container holds only this call's
        // buttons.
        buttonContainer.removeAllViews();
        // A null list becomes empty and leaves the container empty.
        this.items = items == null ? new ArrayList<String>() : items;
        addButtons();
    }

    //显示
    public void show(){
        dialog.show();
    }


    public static class MidDialogBuilder {

        /**
         * No setter exists for align, itemHeight, textColor, topTextColor or widthRatio, so they
         * keep their init values.
         */
        private int align;
        private boolean canceledOnTouchOutside;
        private float textSize;
        private float topTextSize;
        private int textColor;
        private int topTextColor;
        private int itemHeight;
        private ActionItemListener listener;
        private float widthRatio;
        private Context context;

        //构造参数
        public MidDialogBuilder(Context context){
            // Must run before init and build, because init and the MidDialog constructor read this
            // field.
            this.context = context;
            this.init();
        }

        //初始化参数
        private void init(){
            this.listener = null;
            // itemHeight is stored in pixels, already converted from 45 dp.
            this.itemHeight = DisplayUtils.dpToPx(45);
            this.widthRatio = 0.60f;
            this.textColor = ContextCompat.getColor(context, R.color.color_222222);
            this.topTextColor = ContextCompat.getColor(context, R.color.color_222222);
            this.textSize = 14;
            this.topTextSize=14;
            this.canceledOnTouchOutside = true;
        }

        //生成View
        public MidDialog build(){
            // The constructor reads widthRatio and canceledOnTouchOutside now, so later changes to
            // those do not reach this dialog.
            MidDialog midDialog = new MidDialog(this);
            return midDialog;
        }

        public int getAlign() {
            return align;
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public int getTextColor() {
            return textColor;
        }

        public float getTextSize() {
            return textSize;
        }

        public ActionItemListener getListener() {
            return listener;
        }

        //每项的监听事件
        public MidDialogBuilder setListener(ActionItemListener listener) {
            this.listener = listener;
            return this;
        }

        public int getTopTextColor() {
            return topTextColor;
        }

        public float getTopTextSize() {
            return topTextSize;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        //点击外部弹窗是否消失
        public MidDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        //头部主题文字大小
        public MidDialogBuilder setTopTextSize(int topTextSize) {
            this.topTextSize = topTextSize;
            return this;
        }

        //主题文字大小
        public MidDialogBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }
    }
}
