/*
 * Builds a bottom-anchored action sheet. BottomDialogBuilder collects styling and a listener, and
 * build() passes the builder to the constructor, which inflates the layout, sizes the window and
 * wires the cancel button to dismiss. Items appear only after setItems, which clears earlier item
 * buttons and adds one Button per string, with a rounded background chosen by position and by
 * whether the title shows. The dialog keeps the builder, so values read in the constructor (width
 * ratio, cancel text, outside-touch) are fixed at build time. Title, sizes and the listener are
 * read again on each setItems or click, and clicking an item reports its index without dismissing.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvatra.framlib.R;
import com.calvatra.framlib.util.DisplayUtils;

import java.util.ArrayList;

/**
 * @Description: 底部通用弹窗
 */

public class BottomDialog {

    /**
     * Kept after construction because addButtons and the click handlers read styling and the
     * listener from it later.
     */
    private BottomDialogBuilder builder;
    private Dialog dialog;
    /**
     * Taken from the builder that created this dialog.
     */
    private Context context;
    private ArrayList<String> items;
    private View contentView;
    /**
     * Index of the last clicked item, written just before the listener runs.
     */
    private int selectedIndex;
    private TextView titleView;
    private Button bottomButton;
    private LinearLayout itemContainer;

    public BottomDialog(BottomDialogBuilder builder){
        this.builder = builder;
        this.context = builder.context;
        this.dialog=new Dialog(context,R.style.bottomDialogStyle);
        contentView = View.inflate(context, R.layout.widget_bottom_dialog, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams  layoutParams=window.getAttributes();
        // Width is a fraction of the screen width, truncated by the int cast; for example 1080 px
        // times the default 0.92 gives 993.6, stored as 993.
        layoutParams.width = (int) ((DisplayUtils.getScreenWidth(context))*builder.getWidthRatio());
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        titleView=contentView.findViewById(R.id.action_dialog_title);
        itemContainer=contentView.findViewById(R.id.action_dialog_linearlayout);
        bottomButton=contentView.findViewById(R.id.action_dialog_botbtn);
        bottomButton.setText(builder.getCancelText());
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The cancel button only closes the dialog; it never calls the item listener.
               dialog.dismiss();
            }
        });
        //设置触摸外部是否取消
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
    }


    //设置item属性
    private Button createButton(String text, final int position) {
        final Button button = new Button(context);
        button.setText(text);
        // The position is stored as the tag so the click handler can recover it; parsing the tag's
        // string gives back the same int.
        button.setTag(position);
        button.setTextColor(this.builder.getButtonTextColor());
        button.setTextSize(this.builder.getButtonTextSize());
        // Height comes from the builder already in pixels, since init converts the 45 dp default.
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.builder.getButtonHeight()));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing and selectedIndex keeps its old
                // value; the listener is read at click time, so one set on the builder after build
                // still takes effect.
                if (BottomDialog.this.builder.getListener() != null) {
                    BottomDialog.this.selectedIndex = Integer.parseInt(button.getTag().toString());
                    BottomDialog.this.builder.getListener().onItemClick(button, selectedIndex);
                }
            }
        });
        return button;
    }

    //窗口添加内容项
    private void addButtons() {
        //是否显示头
        if(builder.isShowTitle()){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.getTitle());
            titleView.setTextColor(builder.getTitleColor());
            titleView.setTextSize(builder.getTitleSize());
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) titleView.getLayoutParams();
            // Unlike buttonHeight, titleHeight is kept in dp and converted here, so the default 65
            // becomes 65 dp.
            layoutParams.height=DisplayUtils.dpToPx(builder.getTitleHeight());
            titleView.setLayoutParams(layoutParams);
            // The title gets the top-rounded background when items follow it and the single
            // background when it stands alone; items is never null here because setItems, the only
            // caller, replaces null with an empty list first.
            if (items.size()!=0) {
                titleView.setBackgroundResource(R.drawable.selector_widget_actiondialog_top);
            } else {
                titleView.setBackgroundResource(R.drawable.selector_widget_actiondialog_single);
            }
        }else {
            titleView.setVisibility(View.GONE);
        }
        //设置按钮样式
        bottomButton.setTextColor(this.builder.getButtonTextColor());
        bottomButton.setTextSize(this.builder.getButtonTextSize());
        //填充空白
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1,builder.getButtonHeight());
        layoutParams.topMargin=10;
        bottomButton.setLayoutParams(layoutParams);
        //弹窗内容处理
        if (items.size() == 1) { //只设置一个按钮
            Button button = createButton(items.get(0), 0);
            if(builder.isShowTitle()){
                button.setBackgroundResource(R.drawable.selector_widget_actiondialog_bottom);
            }else {
                button.setBackgroundResource(R.drawable.selector_widget_actiondialog_single);
            }
            itemContainer.addView(button);
        } else if (items.size()>1) { //设置多个项
            // Backgrounds follow position: with the title shown and 3 items, items 0, 1, 2 get
            // middle, middle, bottom; without a title they get top, middle, bottom.
            for (int i = 0; i < items.size(); i++) {
                Button button = createButton(items.get(i), i);
                // The first item takes the top shape only when no title sits above it; otherwise
                // it falls through to middle, or bottom if it is also last.
                if (!builder.isShowTitle()&&i == 0) { //头部按钮
                    button.setBackgroundResource(R.drawable.selector_widget_actiondialog_top);
                } else if(i != items.size()-1){ //中间按钮
                    button.setBackgroundResource(R.drawable.selector_widget_actiondialog_middle);
                }else { //底部按钮
                    button.setBackgroundResource(R.drawable.selector_widget_actiondialog_bottom);
                }
                itemContainer.addView(button);
            }
        }
    }

    //隐藏
    public void dismiss(){
        dialog.dismiss();
    }

    //弹窗内容
    public void setItems(ArrayList<String> items) {
        // Dropping the children after the first removes item buttons from a previous call, so
        // repeated calls replace the list instead of appending to it.
        int nums = itemContainer.getChildCount();
        if(nums>1){
            itemContainer.removeViewsInLayout(1,nums-1); //保留第一个子控件
        }
        // A null list is treated as empty: no item buttons are added, and a visible title gets the
        // single background.
        this.items = items == null ? new ArrayList<String>() : items;
        addButtons();
    }

    //显示
    public void show(){
        dialog.show();
    }

    //Dialog属性设置
    public static class BottomDialogBuilder {

        /**
         * Defaults come from init; titleColor, buttonHeight, widthRatio, buttonTextColor and
         * cancelText have no setters, so they keep those defaults.
         */
        private boolean showTitle;
        private String title;
        private int titleColor;
        private float titleSize;
        private ActionItemListener listener;
        private int buttonHeight;
        private float widthRatio;
        private int buttonTextColor;
        private float buttonTextSize;
        private int titleHeight;
        private String cancelText;
        private boolean canceledOnTouchOutside;
        private Context context;

        //构造参数
        public BottomDialogBuilder(Context context){
            this.context = context;
            this.init();
        }

        private void init() {
            this.showTitle = false;
            // titleHeight stays in dp until addButtons converts it, while buttonHeight below is
            // converted to pixels at once.
            titleHeight = 65;
            this.title = "请选择";
            this.titleColor = ContextCompat.getColor(context, R.color.color_222222);
            // Text sizes are passed to TextView.setTextSize(float), which treats them as sp.
            this.titleSize =13;
            this.listener = null;
            this.buttonHeight = DisplayUtils.dpToPx(45);
            this.widthRatio = 0.92f;
            this.buttonTextColor=ContextCompat.getColor(context, R.color.color_222222);
            this.buttonTextSize=14;
            this.cancelText = "取消";
            this.canceledOnTouchOutside = true;
        }

        //生成Dilog
        public BottomDialog build(){
            // Each build creates a new Dialog and inflated view from the builder's current values.
            BottomDialog actionDialog = new BottomDialog(this);
            return actionDialog;
        }

        public int getButtonHeight() {
            return buttonHeight;
        }


        public int getButtonTextColor() {
            return buttonTextColor;
        }

        public float getButtonTextSize() {
            return buttonTextSize;
        }

        public float getWidthRatio() {
            return widthRatio;
        }

        //获取点击监听事件
        public ActionItemListener getListener() {
            return listener;
        }

        //设置点击监听
        public BottomDialogBuilder setListener(ActionItemListener listener) {
            this.listener = listener;
            return this;
        }

        public int getTitleHeight() {
            return titleHeight;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public float getTitleSize() {
            return titleSize;
        }

        public boolean isShowTitle() {
            return showTitle;
        }

        public String getCancelText() {
            return cancelText;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        //点击外部是否关闭
        public BottomDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Takes an int but stores it as a float sp size; it applies to item buttons and the cancel
         * button on the next setItems.
         */
        public BottomDialogBuilder setButtonTextSize(int buttonTextSize) {
            this.buttonTextSize = buttonTextSize;
            return this;
        }

        //设置高度
        public BottomDialogBuilder setTitleHeight(int height) {
            this.titleHeight = height;
            return this;
        }

        public BottomDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        //设置字体
        public BottomDialogBuilder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        //设置头部
        public BottomDialogBuilder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

    }
}
