/*
 * Full-screen update prompt that shows a version string and scrollable release text, built as a
 * Dialog subclass whose views are set up in onCreate. The submit and close controls both route to
 * onClick, which reports true or false to the UpdateListener and then dismisses.
 */
package com.calvatra.framlib.commonwidget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.R;
import com.calvatra.framlib.util.DisplayUtils;

/**
 * @Description: 自定义版本更新界面Dialog
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    private TextView versionView;
    private TextView contentView;
    private TextView submitView;
    private ImageView dismissView;
    private String version;
    private String content;
    private boolean cancelable;
    private UpdateListener listener;

    /**
     * Used only to measure the screen when sizing the window.
     */
    private Activity activity;


    //设置Dialog
    public UpdateDialog(Activity activity, String version, String content, boolean cancelable, UpdateListener listener) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.version = version;
        this.content = content;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    //点击事件
    @Override
    public void onClick(View v) {
        int clickID = v.getId();
        if (clickID == R.id.tv_update_submit) {
            // listener is called without a null check, so it must be non-null before the submit or
            // close control is tapped.
            this.listener.onResult(true);
        }else if(clickID==R.id.img_update_dismiss){
            this.listener.onResult(false);
        }
        // Runs for both controls, after the callback.
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialog calls onCreate on first show, so the view fields stay null before that;
        // setCancelable(false) below also stops the back key from closing it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_update_dialog);
        //设置是否点击取消
        setCancelable(cancelable);
        Window window = getWindow();
        WindowManager.LayoutParams  layoutParams=window.getAttributes();
        // The window spans the full screen width and height in pixels.
        layoutParams.width = DisplayUtils.getScreenWidth(activity);
        layoutParams.height = DisplayUtils.getScreenHeight(activity);
        window.setAttributes(layoutParams);

        //初始化界面
        versionView = (TextView) findViewById(R.id.tv_update_version);
        contentView = (TextView) findViewById(R.id.tv_update_content);
        submitView =(TextView) findViewById(R.id.tv_update_submit);
        dismissView = (ImageView) findViewById(R.id.img_update_dismiss);

        versionView.setText(version);
        // Long release text scrolls inside its TextView via the ScrollingMovementMethod set below.
        contentView.setText(content);

        //是否能够关闭
        if(cancelable){
            dismissView.setVisibility(View.GONE);
        }else {
            dismissView.setVisibility(View.VISIBLE);
        }

        //设置滚动条
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        //监听事件
        submitView.setOnClickListener(this);
        dismissView.setOnClickListener(this);
    }

    public interface UpdateListener{
        void onResult(boolean update);
    }
}
