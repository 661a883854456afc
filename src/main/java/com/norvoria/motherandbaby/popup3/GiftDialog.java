/*
 * Shows a centered dialog with a title and a web view that renders HTML supplied through the
 * Builder; an image button closes it. The constructor inflates the layout, gives it a minimum
 * height of 0.2 of the screen and a width of widthRatio times the screen width, then bindData
 * configures the web view and fills in the title and content. The title and content are bound only
 * at construction, so Builder changes after build() do not reach the dialog.
 */
package com.norvoria.motherandbaby.popup3;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.HtmlUtils;
import com.norvoria.motherandbaby.R;

public class GiftDialog implements View.OnClickListener{

    private Context context;

    private Builder builder;

    private Dialog dialog;
    private View contentView;
    private MyWebView webView;
    private TextView titleText;
    private ImageView closeButton;


    public static class Builder {

        public Builder(Context context){
            // Kept by this Builder and read by the GiftDialog constructor. The dialog uses the
            // context of its own Builder.
            this.context = context;
            cancelable = true;
            //是否能点击空白取消显示弹窗
            canceledOnTouchOutside = true;
            // Default width fraction; for example, a 1080 px wide screen gives a 972 px window.
            widthRatio = 0.9F;

        }
        public GiftDialog build(){
            return new GiftDialog(this);
        }
        public String getHtmlContent() {
            return htmlContent;
        }

        public String getTitle() {
            return title;
        }

        public float getWidthRatio() {
            return widthRatio;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        //setter
        public Builder setHtmlContent(String content){
            htmlContent = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Read only by the GiftDialog constructor, so it has to be set before build().
         */
        public Builder setWidthRatio(float widthPatio) {
            this.widthRatio = widthPatio;
            return this;
        }

        private Context context;
        private String htmlContent;
        //标题
        private String title;
        private boolean cancelable;
        //是否能点击空白取消显示弹窗
        private boolean canceledOnTouchOutside;
        //宽度比例
        private float widthRatio;
    }


    public GiftDialog(Builder builder){
        this.builder = builder;
        this.context = builder.context;

        dialog = new Dialog(context,R.style.MyDialogStyle);

        contentView = View.inflate(context, R.layout.widget_xhxn_gift_dialog,null);
        webView =contentView.findViewById(R.id.wb_dialog_content);
        titleText =contentView.findViewById(R.id.dialog_title);
        closeButton = contentView.findViewById(R.id.img_cal_dialog);

        // For example, on a 1920 px tall screen the minimum height is 384 px.
        contentView.setMinimumHeight((int)(DisplayUtils.getScreenHeight(context)*0.2));

        dialog.setContentView(contentView);
        Window window =dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int)(DisplayUtils.getScreenWidth(context) * builder.getWidthRatio());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);

        bindData();

    }

    private void bindData() {
        // The web view is configured before any content is loaded, so the settings apply to that
        // content.
        configureWebView();

        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());

        //标题
        titleText.setText(this.builder.getTitle());
        // Null or empty HTML skips loading and leaves the web view blank.
        if(!TextUtils.isEmpty(this.builder.getHtmlContent())) {
            // The content is wrapped by HtmlUtils.wrapHtml before loading. With a null base URL,
            // the page is given about:blank as its base.
            webView.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(this.builder.getHtmlContent()), "text/html", "utf-8", null);
        }

        closeButton.setOnClickListener(this);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show(){
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the close image is bound to this listener, so it is the one click that dismisses
        // the dialog here.
        if (v.getId() ==  R.id.img_cal_dialog) {
            dismiss();
        }
    }

    /**
     * Turns on JavaScript and DOM and database storage, turns off saved passwords and form data,
     * fits wide pages to the view, and clears the cache and sets LOAD_NO_CACHE so content is not
     * served from the cache.
     */
    private void configureWebView() {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setAllowContentAccess(true);

        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAppCacheEnabled(true);

        ws.setSavePassword(false);
        ws.setSaveFormData(false);

        // A wide viewport together with overview mode zooms the page out to fit the view width.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
    }


}
