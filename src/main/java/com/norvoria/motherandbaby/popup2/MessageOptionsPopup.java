/*
 * Shows a full-width message options menu for marking messages as read or deleting them all. Each
 * choice is forwarded to a caller-supplied listener, and the menu then closes. The constructor
 * inflates the layout and sizes the window before initViews looks up the views. The type value it
 * stores decides in initViews whether the mark-read entry is shown.
 */
package com.norvoria.motherandbaby.popup2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class MessageOptionsPopup extends PopupWindow {
    /**
     * Type 2 hides the mark-read entry and its divider, leaving only delete-all; any other value
     * shows both.
     */
    private int type = 1;
    private Context context;
    private RelativeLayout rootLayout;
    private TextView markReadText;
    private TextView deleteAllText;
    private View dividerLine;

    /**
     * 操作选项点击监听
     */
    public interface OptionListener {

        void onMarkReadClicked();
        void onDeleteAllClicked();

    }

    private OptionListener listener;


    private int screenWidth;
    private int screenHeight;

    public MessageOptionsPopup(Context context, int statusBarHeight, OptionListener listener, int type) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.type=type;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_messages_use, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is the screen height minus the status bar, so the window fills the area beneath
        // it and its root layout acts as a backdrop.
        this.setHeight(DisplayUtils.getScreenHeight(context)  - statusBarHeight);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A non-null background is what lets outside touches dismiss the window on older platform
        // versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.update();



        screenWidth = DisplayUtils.getScreenWidth(context);
        screenHeight = DisplayUtils.getScreenHeight(context);
        // Must follow setContentView and the type assignment, since it reads the inflated views
        // and type.
        initViews();
    }

    private void initViews() {
        rootLayout = getContentView().findViewById(R.id.rl_messages_use);
        markReadText = getContentView().findViewById(R.id.tv_marked_read);
        deleteAllText = getContentView().findViewById(R.id.tv_all_delete);
        dividerLine = getContentView().findViewById(R.id.v_messages_use_line);

        markReadText.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        dividerLine.setVisibility(type == 2 ? View.GONE : View.VISIBLE);


        // Tapping the backdrop around the options closes the menu without calling the listener.
        rootLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dismiss();
            }
        });

        // 设置标为已读点击事件
        markReadText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // With a null listener, the entry still closes the menu.
                if (listener != null) {
                    listener.onMarkReadClicked();
                }
                dismiss();
            }
        });

        // 设置全部删除点击事件
        deleteAllText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (listener != null) {
                    listener.onDeleteAllClicked();
                }
                dismiss();
            }
        });
    }

    /**
     * 显示弹窗
     * @param anchorView 锚点视图，弹窗会显示在此视图下方
     */
    public void showBelow(View anchorView) {
        showAsDropDown(anchorView);
    }
}
