/*
 * Shows one column article loaded by id from the launching intent. initViews reads the id, sets up
 * the title bar, pull-to-refresh, related-article list and WebView, then asks the presenter for
 * the article. The presenter answers through showColumnArticle, which stores the article and
 * renders either a video player or a header image, the title, the HTML body and, when
 * relation_flag is 1, a request for related articles. showColumnRelations merges those pages into
 * the relations list shared with the adapter, and pageIndex tells it whether a response starts a
 * new list or extends it. Share, refresh and load-more read the stored article, so they act on it
 * only once it has arrived.
 */
package com.norvoria.motherandbaby.module.tools.milkdictionary.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.calvatra.framlib.util.HtmlUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ColumnArticleView;
import com.norvoria.motherandbaby.presenter.MilkDicDetailsPresenter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnRelation;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayer;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;
import com.norvoria.motherandbaby.utils.video.VideoPlayCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:文章详情
 */
public class MilkDicDetailsActivity extends BaseActivity<MilkDicDetailsPresenter> implements ColumnArticleView, VideoPlayCallback {

    @BindView(R.id.ntb_milk_dic_details)
    NormalTitleBar ntb_milk_dic_details;
    @BindView(R.id.srl_milk_dic_details)
    SmartRefreshLayout srl_milk_dic_details;

    @BindView(R.id.rl_milk_dic_view)
    RelativeLayout rl_milk_dic_view;
    @BindView(R.id.jcv_milk_dic_data)
    JCVideoPlayerStandard jcv_milk_dic_data;
    @BindView(R.id.img_milk_dic_pic)
    ImageView img_milk_dic_pic;

    @BindView(R.id.tv_milk_dic_title)
    TextView tv_milk_dic_title;
    @BindView(R.id.web_milk_dic_data)
    MyWebView web_milk_dic_data;

    @BindView(R.id.ll_relation_content)
    LinearLayout ll_relation_content;
    @BindView(R.id.tv_relation_content_title)
    TextView tv_relation_content_title;
    @BindView(R.id.nolv_relation_content)
    NoScrollListview nolv_relation_content;

    /**
     * Read from the INP_MILK_ARTICAL_ID extra and sent as article_id in every request; it stays 0
     * when the extra is absent.
     */
    private long articleId = 0L;
    /**
     * Last non-null article from the presenter, null until the first successful load; the share
     * button, refresh and load-more check it before using it.
     */
    private ColumnArticle article = null;
    private ShareController shareHelper;

    /**
     * 1-based page of related articles; showColumnRelations treats 1 as a fresh list and any other
     * value as an appended page.
     */
    private int pageIndex = 1;
    /**
     * Backing list of relationAdapter, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<ColumnRelation> relations = new ArrayList<>();
    private LvCommonAdapter<ColumnRelation> relationAdapter = null;


    @Override
    public int getLayoutId() {
        return R.layout.act_milk_column_details;
    }

    @Override
    public void initViews() {
        this.articleId = getIntent().getLongExtra("INP_MILK_ARTICAL_ID", 0L);
        this.shareHelper = new ShareController(this);

        setupTitleBar();
        setupRefreshLayout();
        setupRelationList();
        setupWebView();

        // 加载状态布局
        setLoadSir(srl_milk_dic_details);
        // The loading state stays until showColumnArticle switches to content or empty, or
        // showErrorView is called.
        showLoading();

        // 加载文章内容
        requestArticle();
    }

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        ntb_milk_dic_details.setTitleText("文章详情");
        ntb_milk_dic_details.setTitleMaxLength((int) getResources().getDimension(R.dimen.x600));

        ntb_milk_dic_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        ntb_milk_dic_details.setRightImagVisibility(true);
        ntb_milk_dic_details.setRightImagSrc(R.drawable.changes_share);
        ntb_milk_dic_details.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Before the article has loaded, tapping share does nothing.
                if (null == article) return;
                // 封装分享内容
                String montageUrl = TextUtils.isEmpty(article.getImages_src()) ? "" : article.getImages_src();
                String shareTitle = TextUtils.isEmpty(article.getTitle()) ? "" : article.getTitle();
                // The body HTML is parsed into styled text and turned into a String by
                // concatenating with an empty string; null or empty content becomes an empty
                // string.
                String content = TextUtils.isEmpty(article.getContent()) ? "" : Html.fromHtml(article.getContent()) + "" ;
                // For articleId 42 this gives SHARE_ARTICLE_URL followed by article_id=42.
                String shareUrl = AppConstants.SHARE_ARTICLE_URL + "article_id=" + articleId;
                shareHelper.showShareMenuForType(contentView, montageUrl, shareTitle, content, shareUrl, null, 1);
            }
        });
    }

    /**
     * 设置下拉刷新
     */
    private void setupRefreshLayout() {
        setRefreshLayout(srl_milk_dic_details);
        // Load-more starts off; showColumnRelations switches it on only when a full page comes
        // back.
        srl_milk_dic_details.setEnableLoadMore(false);
        srl_milk_dic_details.setEnableRefresh(true);
        srl_milk_dic_details.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        srl_milk_dic_details.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // More pages are fetched only when the loaded article has a related section, that
                // is relation_flag 1.
                if (null == article || article.getRelation_flag() != 1) return;
                pageIndex += 1;
                requestRelations();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The article is always reloaded; related articles restart from page 1 only if the
                // article already held has them, and that response clears the old list.
                requestArticle();
                if (null == article || article.getRelation_flag() != 1) return;
                pageIndex = 1;
                requestRelations();
            }
        });
    }

    /**
     * 初始化关联文章列表
     */
    private void setupRelationList() {
        relationAdapter = new LvCommonAdapter<ColumnRelation>(this, relations, R.layout.item_milk_column_relation) {
            @Override
            protected void convert(LvViewHolder holder, ColumnRelation relation, int position) {
                ImageView imgMilkRelationAblum = holder.getView(R.id.img_milk_relation_ablum);
                ImageLoader.loadWithLoadingPlaceholder(imgMilkRelationAblum, relation.getImages_src());
                holder.setText(R.id.tv_milk_relation_title, relation.getTitle());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // article_source picks the target screen and its extra key: 1 opens a
                        // knowledge detail, 2 a lecture detail, 3 another instance of this screen;
                        // any other value makes the tap do nothing.
                        if (relation.getArticle_source() == 1) {
                            bundle.putLong("INO_KNOWLEDGE_ID", relation.getRelation_article_id());
                            openActivity(KnowledgeDetailActivity.class, bundle);
                        } else if (relation.getArticle_source() == 2) {
                            bundle.putLong("INP_COURSE_ID", relation.getRelation_article_id());
                            openActivity(LectureDetailActivity.class, bundle);
                        } else if (relation.getArticle_source() == 3) {
                            bundle.putLong("INP_MILK_ARTICAL_ID", relation.getRelation_article_id());
                            openActivity(MilkDicDetailsActivity.class, bundle);
                        }
                    }
                });
            }
        };
        nolv_relation_content.setAdapter(relationAdapter);
    }

    /**
     * 配置 WebView
     */
    private void setupWebView() {
        // From Android 9, processes may not share a WebView data directory, so when this runs in a
        // process whose name differs from the package name, that process name is used as the
        // directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            String packageName = context.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        WebSettings webSettings = web_milk_dic_data.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The cache is cleared and LOAD_NO_CACHE set, so the WebView does not use cached resources
        // when it loads the page.
        web_milk_dic_data.clearCache(true);
        web_milk_dic_data.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_milk_dic_data.getSettings().setDomStorageEnabled(true);

        // Mixed-content mode only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            web_milk_dic_data.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    /**
     * 请求数据
     */
    private void requestArticle() {
        Map<String, Object> parmar = new HashMap<>();
        parmar.put("article_id", articleId);
        // 调用接口加载数据
        presenter.loadArticleDetail(parmar);
    }

    /**
     * 请求关联文章数据
     */
    private void requestRelations() {
        Map<String, Object> parmar = new HashMap<>();
        parmar.put("article_id", articleId);
        parmar.put("page", pageIndex);
        // Page size 10 matches the threshold in showColumnRelations, which keeps load-more on only
        // for responses of at least 10 items.
        parmar.put("per_page", 10);
        // 调用接口加载数据
        presenter.loadRelationList(parmar);
    }

    /**
     * 绑定视频和图片
     */
    private void renderArticle() {

        // A non-empty video_src selects the video layout; otherwise the header image is loaded
        // with default_banner passed for both drawable arguments.
        if (!TextUtils.isEmpty(article.getVideo_src())) {
            // 停止并清空当前播放
            if (Dapplication.getPlayService() != null) {
                // The app's play service is stopped and its list emptied before the video starts,
                // so its audio is not left running under the video.
                Dapplication.getPlayService().stopPlayback();
                Dapplication.getPlayService().getMusicList().clear();
            }
            img_milk_dic_pic.setVisibility(View.GONE);
            jcv_milk_dic_data.setVisibility(View.VISIBLE);
            // The player reports its events back to this activity through setIVideoPlay, and
            // loadVideo starts playback right away.
            jcv_milk_dic_data.setViewEnable(false);
            jcv_milk_dic_data.setIVideoPlay(this);
            loadVideo();
        } else {
            img_milk_dic_pic.setVisibility(View.VISIBLE);
            jcv_milk_dic_data.setVisibility(View.GONE);
            ImageLoader.loadImageSized(img_milk_dic_pic, article.getImages_src(),R.drawable.default_banner,  R.drawable.default_banner);
        }

        // 文章标题
        ntb_milk_dic_details.setTitleText(article.getTitle());
        tv_milk_dic_title.setText(article.getTitle());

        // 文章内容
        web_milk_dic_data.loadDataWithBaseURL(null, HtmlUtils.formatHtml(article.getContent()), "text/html", "utf-8", null);

        // 相关文章
        if (article.getRelation_flag() == 1) {
            // 显示模块
            ll_relation_content.setVisibility(View.VISIBLE);
            // The related request uses the current pageIndex, which is 1 on first load and after a
            // refresh.
            tv_relation_content_title.setText(article.getRelation_name());

            // 加载相关文章列表
            requestRelations();
        } else {
            // 隐藏模块
            ll_relation_content.setVisibility(View.GONE);
        }
    }

    /**
     * 加载视频
     */
    private void loadVideo() {
        // The thumbnail is set before the source so it shows until playback begins.
        jcv_milk_dic_data.loadThumb(article.getImages_src(), false);
        jcv_milk_dic_data.setUp(article.getVideo_src(), false, "");
        jcv_milk_dic_data.startPlay();
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String showMsg, String code) {
        // Dismisses any loading dialog and shows the message as a toast; the code argument is not
        // used.
        dismissLoadingDialog();
        showToast(showMsg);
    }

    @Override
    public void showColumnArticle(ColumnArticle article) {
        // Refresh is ended on both outcomes; on null the previously held article stays in the
        // field and the empty state is shown.
        srl_milk_dic_details.finishRefresh();
        if (article != null) {
            this.article = article;
            showContent();
            // 渲染内容
            renderArticle();
        } else {
            showEmpty();
        }
    }

    @Override
    public void showColumnRelations(List<ColumnRelation> relationList) {
        // Page 1 replaces the list and ends the pull-to-refresh; later pages append and end the
        // load-more.
        if (pageIndex == 1) {
            relations.clear();
            srl_milk_dic_details.finishRefresh();
        } else {
            srl_milk_dic_details.finishLoadMore();
        }
        relations.addAll(relationList);
        relationAdapter.notifyDataSetChanged();
        // A full page is taken to mean more may exist: with per_page 10, a response of 10 items
        // keeps load-more on, while 7 items turns it off.
        srl_milk_dic_details.setEnableLoadMore(relationList != null && relationList.size() >= 10);

        // The section is hidden whenever the merged list is empty, even if relation_flag is 1.
        if (relations.size() == 0) {
            ll_relation_content.setVisibility(View.GONE);
        } else {
            ll_relation_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // All video players are released and the WebView destroyed before the base class tears the
        // activity down.
        JCVideoPlayer.releaseAllVideos();
        if (web_milk_dic_data != null) {
            web_milk_dic_data.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Forwarding the lifecycle makes the WebView pause with the screen and resume when it
        // returns.
        super.onPause();
        if (web_milk_dic_data != null) {
            web_milk_dic_data.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (web_milk_dic_data != null) {
            web_milk_dic_data.onResume();
        }
    }

    /**
     * Player callbacks registered through setIVideoPlay in renderArticle; this screen acts on none
     * of them, so every body is empty.
     */
    @Override
    public void onPlayStateChanged(int i) {

    }

    public void onProgressChanged(int i) {

    }

    public void onPlayUrl(String url) {

    }

    public void onPlayComplete() {

    }

    public void onScreenChanged(int i) {

    }

    public void onChapterSelected(LessonChapter chapter) {
    }

    public void onVideoChanged(String videoId) {
    }

    @Override
    public MilkDicDetailsPresenter createPresenter() {
        return new MilkDicDetailsPresenter(this);
    }
}
