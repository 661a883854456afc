/*
 * Shows a full-screen notice dialog with an image taken from a HomeDialogBean, plus a close icon.
 * The Builder gathers the context, the bean and a NotifyClickListener. The constructor sizes the
 * window, loads the image and routes both views to onClick. Tapping the image passes the bean to
 * the listener unless its link type is 1; only the close icon or a touch outside closes the
 * dialog.
 */
package com.norvoria.motherandbaby.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.home.HomeDialogBean;

public class HomeNotifyDialog implements View.OnClickListener {
  private Dialog dialog;
  private View view;
  private Builder builder;
  private ImageView imgData;
  private ImageView imgDismiss;

  public HomeNotifyDialog(Builder builder) {
    this.builder = builder;
    dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
    view = View.inflate(this.builder.getContext(), R.layout.dialog_home_notify_data, null);
    dialog.setContentView(view);

    /** 将属性设置给窗体 */
    Window dialogWindow = dialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.width = DisplayUtils.getScreenWidth(this.builder.getContext());
    lp.height = DisplayUtils.getScreenHeight(this.builder.getContext());
    dialogWindow.setAttributes(lp);

    // cancelable starts true and the Builder has no setter, so an outside touch always closes the
    // dialog.
    dialog.setCanceledOnTouchOutside(builder.isCancelable());

    imgData = (ImageView) view.findViewById(R.id.img_home_notify_data);
    // Without data the image view stays empty, and taps on it do nothing.
    if (this.builder.getData()!=null){
      ImageLoader.loadImageSimple(imgData,this.builder.getData().getImages_src());
    }
    imgDismiss = (ImageView) view.findViewById(R.id.img_home_notify_dismiss);

    imgData.setOnClickListener(this);
    imgDismiss.setOnClickListener(this);

  }

  public void dismiss() {
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  public void show() {
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  @Override
  public void onClick(View v) {
    // Repeated taps on the same view id within the throttle window are ignored.
    if (ClickThrottle.isRapidCall(v.getId())) return;
    switch (v.getId()){
      case R.id.img_home_notify_data:
       // The dialog stays open after the bean is passed on. A link type of 1 returns without
       // calling the listener.
       if (builder!=null&&builder.getData()!=null&&builder.getListener()!=null){
         if(builder.getData().getLink_type()==1){
           return;
         }
         builder.getListener().onNotifyClick(builder.getData());
       }
        break;
      case R.id.img_home_notify_dismiss:
        dismiss();
        break;
    }

  }

  /**
   * Collects the settings the constructor reads; the setters return the builder for chaining.
   */
  public static class Builder {
    private Context context;
    private boolean cancelable;
    private HomeDialogBean data;
    private NotifyClickListener listener;

    public Builder(Context context) {
      this.context = context;
      this.cancelable = true;
    }

    public HomeNotifyDialog build() {
      return new HomeNotifyDialog(this);
    }

    public HomeDialogBean getData() {
      return data;
    }

    public Context getContext() {
      return context;
    }

    public boolean isCancelable() {
      return cancelable;
    }


    public Builder setData(HomeDialogBean data) {
      this.data = data;
      return this;
    }
    public NotifyClickListener getListener() {
      return listener;
    }
    public Builder setListener(NotifyClickListener listener) {
      this.listener = listener;
      return this;
    }
  }

  /**
   * Receives the bean behind the tapped image.
   */
  public interface NotifyClickListener{
    void onNotifyClick(HomeDialogBean data);
  }
}
