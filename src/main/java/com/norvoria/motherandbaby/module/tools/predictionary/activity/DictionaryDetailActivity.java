/*
 * Shows one dictionary entry: a title, a scaled image, an HTML body in a web view and a list of
 * related knowledge articles. initViews takes an initial DictionaryDetail from the intent and uses
 * its title and id at once. It then asks the presenter for the full entry by dictionary_id. The
 * presenter answers through showDictionaryDetail, which replaces the stored detail and fills the
 * screen through showDetail. Pull-to-refresh and the retry action repeat the same request, and the
 * share button builds its text and link from whichever detail is stored at the time.
 */
package com.norvoria.motherandbaby.module.tools.predictionary.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.HtmlUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.contract.DictionaryView;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.presenter.DictionaryDetailPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 产育辞典详情 详情数据
 */
public class DictionaryDetailActivity extends BaseActivity<DictionaryDetailPresenter> implements DictionaryView {
    @BindView(R.id.ntb_dictionary_detail)//标题栏
            NormalTitleBar ntb_dictionary_detail;
    @BindView(R.id.srf_dictionary_detail_relate)
    SmartRefreshLayout srf_dictionary_detail_relate;

    @BindView(R.id.tv_dictionary_detail_title)
    TextView tv_dictionary_detail_title;
    @BindView(R.id.img_dictionary_detail)
    ImageView img_dictionary_detail;
    @BindView(R.id.web_dictionary_detail)
    MyWebView web_dictionary_detail;

    @BindView(R.id.tv_dictionary_detail_relate_title)
    TextView tv_dictionary_detail_relate_title;
    @BindView(R.id.lv_dictionary_detail_relate)
    NoScrollListview lv_dictionary_detail_relate;

    /**
     * Built once in initViews before any request is sent; showDetail relies on it being non-null.
     */
    private LvCommonAdapter<KnowledgeBean> relateAdapter = null;
    //数据列表
    private List<KnowledgeBean> relateList = new ArrayList<>();
    /**
     * Starts as the intent extra and is swapped for each non-null presenter result; its id drives
     * every request.
     */
    private DictionaryDetail detail;
    //分享
    private ShareController shareHelper;

    //获取详情
    private void requestDetail() {
        // The only request parameter is dictionary_id, read from the current detail, so after a
        // response the next refresh uses the id the server returned.
        Map<String, Object> map = new HashMap<>();
        map.put("dictionary_id", detail.getDictionary_id());
        ((DictionaryDetailPresenter) presenter).loadDictionaryDetail(map);
    }

    //初始化相关推荐适配器
    private void initRelateAdapter() {
        relateAdapter = new LvCommonAdapter<KnowledgeBean>(context, relateList, R.layout.item_dictionary_detail_relate) {
            private void openDetail(KnowledgeBean bean, View v) {
                // Ignores a tap on the same view id that ClickThrottle treats as too rapid, so a
                // quick double tap opens one detail page.
                if (ClickThrottle.isRapidCall(v.getId())) return;
                //打开详情
                Bundle bundle = new Bundle();
                // KnowledgeDetailActivity receives the article id under this key.
                bundle.putLong("INO_KNOWLEDGE_ID", bean.getKnowledge_id());
                openActivity(KnowledgeDetailActivity.class, bundle);
            }

            @Override
            protected void convert(LvViewHolder holder, final KnowledgeBean bean, int position) {
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_dictionary_detail_pic), bean.getImages_src(),
                        R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                holder.setText(R.id.tv_dictionary_detail_name, bean.getTitle());
                // Appends the label to the count, e.g. a count of 120 is shown as "120学习".
                holder.setText(R.id.tv_dictionary_detail_study, bean.getView_count() + "学习");

                // List rows are recycled, so the listener is set again on each bind to capture the
                // bean for this position.
                holder.getConvertView().setOnClickListener(v -> openDetail(bean, v));
            }
        };
        lv_dictionary_detail_relate.setAdapter(relateAdapter);
    }

    //设置详情数据
    private void showDetail() {
        tv_dictionary_detail_title.setText(detail.getTitle());

        //加载详情图片
        ImageLoader.downloadAndShowScaledHeight(context, img_dictionary_detail, detail.getImages_src());
        // With a null base URL, the HTML returned by HtmlUtils is loaded directly as a UTF-8
        // string.
        web_dictionary_detail.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(detail.getContent()), "text/html", "utf-8", null);

        //是否显示相关推荐列表
        if (detail.getRelevant().size() > 0) {
            tv_dictionary_detail_relate_title.setVisibility(View.VISIBLE);
            lv_dictionary_detail_relate.setVisibility(View.VISIBLE);

            //刷新相关推荐数据
            relateList.clear();
            relateList.addAll(detail.getRelevant());
            relateAdapter.notifyDataSetChanged();
        } else {
            // With no related items, both the heading and the list are hidden.
            tv_dictionary_detail_relate_title.setVisibility(View.GONE);
            lv_dictionary_detail_relate.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        shareHelper = new ShareController(this);
        // The extra must be present, because its title is used on the next line before any request
        // is made.
        detail = getIntent().getParcelableExtra("INP_PERIOD_DICTIONARY_DETAIL");

        //标题栏设置
        ntb_dictionary_detail.setTitleText(detail.getTitle());
        ntb_dictionary_detail.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        //点击分享
        ntb_dictionary_detail.setRightImagVisibility(true);
        ntb_dictionary_detail.setRightImagSrc(R.drawable.changes_share);
        ntb_dictionary_detail.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (detail != null) {
                    // Html.fromHtml turns the HTML body into plain text for the share description,
                    // and the link adds the id as a query parameter, e.g. ?dictionary_id=12 for id
                    // 12.
                    shareHelper.showShareMenuForType(contentView, detail.getImages_src(), detail.getTitle(),
                            Html.fromHtml(detail.getContent()) + "", AppConstants.DICTIONARY_SHARE_URL + "?dictionary_id=" + detail.getDictionary_id(), null, 1);
                }
            }
        });

        //初始化相关推荐适配器
        initRelateAdapter();

        // From Android 9 (API 28), a process other than the main one (whose name equals the
        // package name) must use its own WebView data directory, so the process name is used as
        // the suffix.
        if (Build.VERSION.SDK_INT >= 28) {//非主进程时为 WebView 设置独立的数据目录
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        //刷新控件设置
        srf_dictionary_detail_relate.setEnableRefresh(true);
        srf_dictionary_detail_relate.setEnableLoadMore(false);
        srf_dictionary_detail_relate.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        //刷新时请求数据
        srf_dictionary_detail_relate.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestDetail();
            }
        });

        setLoadSir(srf_dictionary_detail_relate);
        // The loading state is shown before the first request and stays until showDictionaryDetail
        // or showErrorView changes it.
        showLoading();

        requestDetail();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retrying from the error state sends the same request again, using the current detail's
        // id.
        requestDetail();
    }

    @Override
    public void showDictionaryDetail(DictionaryDetail detail) {
        // Stops the refresh indicator whether the result is null or not.
        srf_dictionary_detail_relate.finishRefresh();
        if (detail == null) {
            // A null result shows the empty state and keeps the previous detail, so sharing still
            // uses it.
            showEmpty();
        } else {
            showContent();
            // Stored before showDetail, which reads only this field.
            this.detail = detail;
            showDetail();
        }
    }

    @Override
    public DictionaryDetailPresenter createPresenter() {
        return new DictionaryDetailPresenter(this);
    }

    @Override
    public void showMessage(String msg, String code) {

    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dictionary_detail;
    }
}
