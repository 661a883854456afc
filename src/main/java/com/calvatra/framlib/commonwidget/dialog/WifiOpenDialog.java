/*
 * Confirmation dialog with a toggle: tapping the data row flips the image's selected state,
 * confirm reports that state to the builder's WifiListener and closes, and cancel only closes.
 * WifiDialogBuilder supplies the context and listener, and build() creates a new dialog per call.
 */
package com.calvatra.framlib.commonwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatra.framlib.R;

/**
 * @Description: WiFi打开弹窗
 */
public class WifiOpenDialog implements View.OnClickListener {

    private LinearLayout wifiDataLayout;
    private ImageView wifiImage;
    private TextView sureView;
    private TextView cancelView;
    private View contentView;
    private WifiDialogBuilder builder;
    private Dialog dialog;


    public WifiOpenDialog(WifiDialogBuilder builder){
        this.builder = builder;
        this.dialog= new Dialog(builder.getContext(), R.style.MyDialogStyle);
        contentView=View.inflate(builder.getContext(), R.layout.dialog_wifi_open,null);
        dialog.setContentView(contentView);
        initViews();
    }

    //初始化控件
    private void initViews(){
        wifiDataLayout=contentView.findViewById(R.id.ll_show_wifi_data);
        sureView=contentView.findViewById(R.id.tv_open_sure);
        cancelView=contentView.findViewById(R.id.tv_open_cancal);
        wifiImage=contentView.findViewById(R.id.img_open_wifi);
        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        wifiDataLayout.setOnClickListener(this);
    }

    //隐藏
    public void dismiss(){
        // The isShowing checks make repeated dismiss or show calls no-ops.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }


    //显示
    public void show(){
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    //监听事件
    @Override
    public void onClick(View v) {
        int clickID=v.getId();
        if (clickID==R.id.ll_show_wifi_data){ //按钮切换
            // The selected state is the only record of the choice; it starts as the layout defines
            // it and is what confirm reports.
            wifiImage.setSelected(!wifiImage.isSelected());
        }else if(clickID==R.id.tv_open_sure){ //确定
            // Called without a null check, so a listener must be set before confirm is tapped; the
            // callback runs before dismiss.
            builder.getListener().onConfirm(wifiImage.isSelected());
            dismiss();
        }else if(clickID==R.id.tv_open_cancal){//取消
            // Cancel closes without any callback.
            dismiss();
        }
    }

    //Dialog属性
    public static class WifiDialogBuilder{
        private Context context;
        //是否默认选中
        private boolean defaultSelected;

        private WifiListener listener;

        public WifiDialogBuilder(Context context){
            this.context=context;
            this.listener=null;
            this.defaultSelected=true;
        }

        //生成View
        public WifiOpenDialog build(){
            // Each build inflates a fresh view, so toggle state does not carry over between
            // dialogs.
            WifiOpenDialog wifiOpenDialog=new WifiOpenDialog(this);
            return wifiOpenDialog;
        }

        public Context getContext() {
            return context;
        }

        public WifiListener getListener() {
            return listener;
        }

        //设置监听
        public WifiDialogBuilder setListener(WifiListener listener) {
            this.listener = listener;
            return this;
        }
    }

    //监听事件回调
    public  interface  WifiListener{
        /**
         * Receives true when the image was selected at the moment confirm was tapped.
         */
        void onConfirm(boolean confirm);
    }


}
