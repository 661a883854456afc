/*
 * Shows one bulletin or notification in detail: a title, a formatted creation time and HTML
 * content rendered in a WebView. initViews reads the type and id from the launching intent, sets
 * the title, shows a loading state and asks the presenter for the item. The reply arrives in
 * showMessages or showNotice, which fill the views, or show the empty state when the bean is null.
 * The WebView is paused, resumed and destroyed along with the activity.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.MessageView3;
import com.norvoria.motherandbaby.presenter.MessagesDetailsPresenter;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 消息详情
 */
public class MessagesDetailsActivity extends BaseActivity<MessagesDetailsPresenter> implements MessageView3 {

    /**公告-1 其他-通知*/
    private int detailsType=1;
    /**公告或通知id*/
    private long detailsId;

    @BindView(R.id.ntb_messages_details)
    NormalTitleBar ntb_messages_details;
    @BindView(R.id.tv_details_title)
    TextView tv_details_title;
    @BindView(R.id.tv_details_time)
    TextView tv_details_time;
    @BindView(R.id.web_details_context)
    WebView web_details_context;
    @BindView(R.id.ll_message_detail_data)
    LinearLayout ll_message_detail_data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_messages_details;
    }

    @Override
    public MessagesDetailsPresenter createPresenter() {
        return new MessagesDetailsPresenter(this);
    }

    /**
     * Type 1 sends the id as notice_id to getMessagesDetails; any other type sends it as
     * message_id to getNoticeDetails.
     */
    private void loadDetails(){
        Map<String,Object> map = new HashMap<>();
        if (detailsType==1){
            map.put("notice_id",detailsId);
            presenter.getMessagesDetails(map);
        }else {
            map.put("message_id",detailsId);
            presenter.getNoticeDetails(map);
        }

    }

    private void initTitleBar(){
        ntb_messages_details.setNtbWhiteBg(true);
        // Follows the same type rule as loadDetails: 1 gives the bulletin title, and anything else
        // gives the notification title.
        ntb_messages_details.setTitleText(detailsType==1 ? "公告详情":"通知详情");
        ntb_messages_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    private void loadContent(String content) {
        WebSettings webSettings = web_details_context.getSettings();
        webSettings.setDomStorageEnabled(true);//开启DOM storage
        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_details_context.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The content is loaded as an HTML string in UTF-8 with no base URL, so it is rendered
        // directly rather than fetched.
        web_details_context.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        web_details_context.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initViews() {
        // Missing extras fall back to type 1 and id 0. Both values must be read before
        // initTitleBar and loadDetails, which branch on them.
        detailsType = getIntent().getIntExtra("INP_DETAILS_TYPE",1);
        detailsId = getIntent().getLongExtra("INP_DETAILS_ID",0);
        initTitleBar();
        setLoadSir(ll_message_detail_data);
        showLoading();
        loadDetails();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        //重新请求
        loadDetails();
    }

    @Override
    public void showMessages(MessagerBean bean) {
        // A null bean means there is nothing to show, so the empty state replaces the loading
        // view.
        if (bean!=null){
            showContent();
            tv_details_title.setText(bean.getTitle());
            tv_details_time.setText(AppTimeInfo.formatTime(AppTimeInfo.TIME_PATTERN,bean.getCreated_datetime()));
            loadContent(bean.getContent());
        }else {
            showEmpty();
        }
    }

    @Override
    public void showNotice(NoticeBean bean) {
        if (bean!=null){
            showContent();
            tv_details_title.setText(bean.getTitle());
            tv_details_time.setText(AppTimeInfo.formatTime(AppTimeInfo.TIME_PATTERN,bean.getCreated_datetime()));
            loadContent(bean.getContent());
        }else {
            showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        web_details_context.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Forwarding pause and resume lets the WebView suspend and restart its own processing
        // along with the screen.
        web_details_context.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        web_details_context.onResume();
        super.onResume();
    }

    @Override
    public void showMessage(String flag, String message) {

    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }
}
