/*
 * Shows one encyclopedia article and its related items, and handles voting on it, favoriting it
 * and sharing it. initViews reads the article id from the intent, sets up the list adapter, the
 * loading state and the WebView, then asks the presenter for the article. showKnowledgeDetail
 * caches the bean in knowledge, renders it, and only then requests the related list. Share actions
 * record the chosen channel in shareChannel and hand shareHandler to ShareHelper, and its success
 * message triggers the reward and statistics requests. The presenter callbacks change the cached
 * knowledge bean and the views, so they expect an article to be loaded already.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.CommonInsideShareView;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.util.CallLinkWebViewClient;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.entity.InsideShare;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.share.WebProgressClient;
import com.norvoria.motherandbaby.contract.KnowledgeView;
import com.norvoria.motherandbaby.presenter.KnowledgeDetailPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBus;
import com.norvoria.motherandbaby.entity.tools.knowledge.RelevantKnowledge;
import com.norvoria.motherandbaby.share3.ShareMenuListener;
import com.norvoria.motherandbaby.share3.CollectShareHelper;
import com.norvoria.motherandbaby.share3.ShareHelper;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;
import com.norvoria.motherandbaby.view.dialog.PointsDialog;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.knowledge.tags.KnowledgeTagViews;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 百科详情
 *
 */
public class KnowledgeDetailActivity extends BaseActivity<KnowledgeDetailPresenter> implements KnowledgeView, CommonInsideShareView.ShareItemClickListener, WebProgressClient.ProgressListener, ShareMenuListener {

    /**
     * ButterKnife view bindings, found by id in the layout that getLayoutId returns.
     */
    @BindView(R.id.ntb_knowledge_detail)
    NormalTitleBar ntb_knowledge_detail;//标题栏
    @BindView(R.id.tv_knowledge_detail_title)
    TextView tv_knowledge_detail_title;//百科标题
    @BindView(R.id.tv_knowledge_useful)
    TextView tv_knowledge_useful;//有用
    @BindView(R.id.tv_knowledge_ignore)
    TextView tv_knowledge_ignore;//没用
    /**
     * Shows the text "N人觉得有用". Both bindKnowledge and showActionResult rewrite it.
     */
    @BindView(R.id.tv_knowledge_useful_count)
    TextView tv_knowledge_useful_count;//文章有用数
    /**
     * The "+1" badge. It is visible only while praise_flag is 1.
     */
    @BindView(R.id.tv_knowledge_add_count)
    TextView tv_knowledge_add_count;//+1
    @BindView(R.id.img_knowledge_detail_collection)
    ImageView img_knowledge_detail_collection;//收藏图片
    @BindView(R.id.tv_knowledge_detail_collection)
    TextView tv_knowledge_detail_collection;//收藏数
    @BindView(R.id.fl_knowledge_detail)
    FlowLayout fl_knowledge_detail;//标签
    @BindView(R.id.srl_knowledge_detail)
    SmartRefreshLayout srl_knowledge_detail;//刷新加载
    @BindView(R.id.cisv_knowledge_detail)
    CommonInsideShareView cisv_knowledge_detail;//分享
    @BindView(R.id.web_knowledge_detail)
    MyWebView web_knowledge_detail;//百科详情内容
    @BindView(R.id.ll_related_knowledge)
    LinearLayout ll_related_knowledge;//相关百科
    @BindView(R.id.lv_related_knowledge)
    NoScrollListview lv_related_knowledge;

    /**
     * Used as the title bar text once loaded. When it is empty the title falls back to the default
     * heading.
     */
    private String categoryName = "";
    /**
     * Read from the INO_KNOWLEDGE_ID extra, and 0 when that extra is absent. It is the
     * knowledge_id sent with the detail, related, praise and favorite requests.
     */
    private long knowledgeId = 0;
    /**
     * Stays null until showKnowledgeDetail receives a non-null bean. onItemClick and onMoreClick
     * check it for null. The share helpers, toggleFavorite and the result callbacks dereference it
     * directly, so they must run only after the load.
     */
    private KnowledgeBean knowledge = null;
    private LvCommonAdapter<RelevantKnowledge> relatedAdapter;

    /**
     * Each shareToX method overwrites this just before calling ShareHelper.showShare.
     * submitShareRecord sends it as sns_type, so it holds the channel picked most recently.
     */
    private String shareChannel = "BabyBorn_Moment";

    /**
     * The adapter was built with this exact instance. showRelevantKnowledge therefore clears and
     * refills it in place instead of assigning a new list.
     */
    private List<RelevantKnowledge> relatedList = new ArrayList<>();
    private PointsDialog pointsDialog;
    /**
     * Passed to ShareHelper as its result callback. Here what 1 is success, 2 is failure and 3 is
     * cancel, and any other code is ignored.
     */
    private Handler shareHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //分享成功
                    if (!TextUtils.isEmpty(Dapplication.getMemberKey())) {
                        FormBodys.Builder forms = new FormBodys.Builder();
                        forms.add("share_type", "encyclopedias");
                        presenter.shareKnowledge(forms.build());
                        submitShareRecord();
                    }
                    Intent intent = new Intent("cn.sharesdk.onekeyshare.utils.sharesuccess");
                    context.sendBroadcast(intent);

                    break;
                case 2:
                    showToast(context.getResources().getString(R.string.ssdk_oks_share_failed));
                    break;
                case 3:
                    showToast(context.getResources().getString(R.string.ssdk_oks_share_canceled));
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Fed by the KnowledgeBus subscription made in initViews. Type 1 adds one to the cached share
     * count and redraws the tip, and other types are ignored. It assumes knowledge is already set.
     */
    private void onShareBus(KnowledgeBus event) throws Exception {
        if (event.getType() == 1) {
            //用户分享了百科
            knowledge.setShare_count(knowledge.getShare_count() + 1);
            // Builds three font spans: a grey prefix, the count in pink, and a grey suffix. A
            // share_count of 12 renders as "已经被12位漂亮孕妈分享". bindKnowledge and showSubmitError build
            // the same markup, so keep all three in step.
            cisv_knowledge_detail.setTvTip(Html.fromHtml("<font color= #999999>" + "已经被" + "</font>" + "<font color=#ff5e6e>" + knowledge.getShare_count() + "位" + "</font>" +
                    "<font color= #999999>" + "漂亮孕妈分享" + "</font>"));
        }
    }

    /**
     * 分享QQ好友
     */
    private void shareToQq() {
        shareChannel = "QQ_Friend";
        // The link is KNOWLEDGE_SHARE_URL followed by "knowledge_id=" and the id, and it is passed
        // as both URL arguments. The text is the content with HTML stripped, and QQ.NAME selects
        // the target platform.
        ShareHelper.showShare(this, knowledge.getTitle(), knowledge.getTitle(), AppConstants.KNOWLEDGE_SHARE_URL + "knowledge_id=" + knowledge.getKnowledge_id(),
                TextHelper.stripHtml(knowledge.getContent()), AppConstants.KNOWLEDGE_SHARE_URL + "knowledge_id=" + knowledge.getKnowledge_id(), knowledge.getImages_src(), null, "", true, QQ.NAME, shareHandler);

    }

    /**
     * 分享QQZone
     */
    private void shareToQZone() {
        shareChannel = "QQ_Zone";
        // Same arguments as shareToQq; only the channel label and QZone.NAME differ.
        ShareHelper.showShare(this, knowledge.getTitle(), knowledge.getTitle(), AppConstants.KNOWLEDGE_SHARE_URL + "knowledge_id=" + knowledge.getKnowledge_id(),
                TextHelper.stripHtml(knowledge.getContent()), AppConstants.KNOWLEDGE_SHARE_URL + "knowledge_id=" + knowledge.getKnowledge_id(), knowledge.getImages_src(), null, "", true, QZone.NAME, shareHandler);

    }

    /**
     * 分享朋友圈
     */
    private void shareToWechatMoments() {
        shareChannel = "WeChat_Moment";
        // Same arguments as shareToQq, with the WeChat Moments platform and channel label.
        ShareHelper.showShare(this, knowledge.getTitle(), knowledge.getTitle(), AppConstants.KNOWLEDGE_SHARE_URL + "knowledge_id=" + knowledge.getKnowledge_id(),
                TextHelper.stripHtml(knowledge.getContent()), AppConstants.KNOWLEDGE_SHARE_URL + "knowledge_id=" + knowledge.getKnowledge_id(), knowledge.getImages_src(), null, "", true, WechatMoments.NAME, shareHandler);

    }

    /**
     * 分享微信
     */
    private void shareToWechat() {
        shareChannel = "WeChat_Friend";
        // Same arguments as shareToQq, with the WeChat friend platform and channel label.
        ShareHelper.showShare(this, knowledge.getTitle(), knowledge.getTitle(), AppConstants.KNOWLEDGE_SHARE_URL + "knowledge_id=" + knowledge.getKnowledge_id(),
                TextHelper.stripHtml(knowledge.getContent()), AppConstants.KNOWLEDGE_SHARE_URL + "knowledge_id=" + knowledge.getKnowledge_id(), knowledge.getImages_src(), null, "", true, Wechat.NAME, shareHandler);

    }


    /**
     * 配置webview
     */
    private void initWebView() {
        //兼容9.0的版本
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28, WebViews in different processes of one app must not share a data
            // directory. So when the code runs outside the main process, where the process name
            // differs from the package name, it gives the WebView a per-process suffix.
            String processName = getCurrentProcessName(context);
            String packageName = context.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        WebSettings ws = web_knowledge_detail.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setAllowContentAccess(true);
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAppCacheEnabled(true);
        // The WebView never stores passwords or form input.
        ws.setSavePassword(false);
        ws.setSaveFormData(false);
        // These two settings together lay the page out at a wide viewport and then zoom out to fit
        // the screen width.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        // Clearing the cache, including disk files, and using LOAD_NO_CACHE makes the content load
        // fresh each time rather than from an earlier cache.
        web_knowledge_detail.clearCache(true);
        web_knowledge_detail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_knowledge_detail.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop the default blocks http subresources inside https pages. This allows
            // them, so mixed-origin images in the article still load.
            web_knowledge_detail.getSettings().setMixedContentMode(ws.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        CallLinkWebViewClient myWebViewClient = new CallLinkWebViewClient(web_knowledge_detail,this);
        web_knowledge_detail.setWebViewClient(myWebViewClient);


    }

    /**
     * 记录分享统计
     */
    private void submitShareRecord() {
        // Called only from the share success path for a logged-in user. data_id is the shared
        // article's id, and the two codes tag the record as an encyclopedia article.
        FormBodys.Builder builder = new FormBodys.Builder()
                .add("sns_type", shareChannel)
                .add("data_id", knowledge.getKnowledge_id())
                .add("moudle_code", "encyclopedia")
                .add("content_code", "encyclopedia_article");
        presenter.recordShareStatistics(builder.build());
    }

    private void showPointsDialog(int points) {
        // The nested big tags enlarge the number twice, so 20 points reads "获得 20 积分" with a large
        // 20.
        pointsDialog = new PointsDialog.Builder(context).setCancelable(true).setContent(Html.fromHtml("<font color=#FF487D>" + "获得 " + "</font>" +
                "<font color=#FF487D>" + "<big><big>" + points + "</big></big></font>" + "<font color= #FF487D>" + " 积分" + "</font>")).setTitle("恭喜您分享成功!").setCanceledOnTouchOutside(true).create();
        pointsDialog.show();
        //更新积分并通知刷新个人信息
        Dapplication.getPersonalInfo().setPoints(Dapplication.getPersonalInfo().getPoints() + points);

        RxBus.getInstance().post(new MyInfoEvent());
    }

    /**
     * Pull-to-refresh and load-more are both disabled. The layout still acts as the target passed
     * to setLoadSir.
     */
    private void disableRefresh() {
        srl_knowledge_detail.setEnableRefresh(false);
        srl_knowledge_detail.setEnableLoadMore(false);
    }

    private void initRelatedList() {
        // Binds each RelevantKnowledge into an item_knowledge_list row. In convert, the parameter
        // named knowledge shadows the activity field and refers to the row's item.
        relatedAdapter = new LvCommonAdapter<RelevantKnowledge>(context, relatedList, R.layout.item_knowledge_list) {
            @SuppressLint("NewApi")
            @Override
            protected void convert(LvViewHolder holder, RelevantKnowledge knowledge, int position) {
                ImageLoader.loadImageWithTransformSized(KnowledgeDetailActivity.this.context, (ImageView) holder.getView(R.id.img_knowledge_list_pic), knowledge.getImages_src(), 15, R.drawable.ic_image_loading);
                // A read_flag of 1 greys the title. Any other value uses the darker colour.
                holder.setTextColor(R.id.tv_knowledge_list_name, knowledge.getRead_flag() == 1 ? AppColors.GRAY : AppColors.DARK_GRAY);

                holder.setText(R.id.tv_knowledge_list_name, knowledge.getTitle());
                // Type 1 shows the raw view count. Type 2 shows the view and comment counts, both
                // formatted by RewardPointUtils.formatIntWan. Other types leave the study text
                // unset.
                if (knowledge.getContent_type() == 1) {
                    holder.setText(R.id.tv_knowledge_list_study, knowledge.getView_count() + "学习");
                } else if (knowledge.getContent_type() == 2) {
                    holder.setText(R.id.tv_knowledge_list_study, RewardPointUtils.formatIntWan(knowledge.getView_count()) + "学习  " + RewardPointUtils.formatIntWan(knowledge.getComment_count()) + "评论");
                }
                // The listener is set again each time a row is bound, and rapid repeat taps are
                // dropped. Type 1 opens a new instance of this activity under the same
                // INO_KNOWLEDGE_ID key that initViews reads. Type 2 opens LectureDetailActivity
                // with the course id.
                holder.getConvertView().setOnClickListener(v -> {
                    if (ClickThrottle.isRapidCall(v.getId())) {
                        return;
                    }
                    if (knowledge.getContent_type() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INO_KNOWLEDGE_ID", knowledge.getKnowledge_id());
                        KnowledgeDetailActivity.this.openActivity(KnowledgeDetailActivity.class, bundle);
                    } else if (knowledge.getContent_type() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_COURSE_ID", knowledge.getCourse_id());
                        KnowledgeDetailActivity.this.openActivity(LectureDetailActivity.class, bundle);
                    }

                });
            }
        };
        lv_related_knowledge.setAdapter(relatedAdapter);
    }

    private void bindKnowledge(KnowledgeBean knowledgeBean) {
        tv_knowledge_detail_title.setText(knowledgeBean.getTitle());
        // The content is wrapped by HtmlUtils.wrapHtml and loaded with a null base URL as UTF-8
        // HTML.
        web_knowledge_detail.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(knowledgeBean.getContent()), "text/html", "utf-8", null);
        if (knowledgeBean.getTag() != null) {
            KnowledgeTagViews.addRandomColorTags(this, fl_knowledge_detail, knowledgeBean.getTag());
        }
        // A praise_flag of 1 (useful) or 0 (not useful) means a vote was already cast, so both
        // vote buttons are hidden. Any other value shows them.
        if (knowledgeBean.getPraise_flag() == 1 || knowledgeBean.getPraise_flag() == 0) {
            tv_knowledge_useful.setVisibility(View.GONE);
            tv_knowledge_ignore.setVisibility(View.GONE);
        } else {
            tv_knowledge_useful.setVisibility(View.VISIBLE);
            tv_knowledge_ignore.setVisibility(View.VISIBLE);
        }
        tv_knowledge_useful_count.setText(knowledgeBean.getPraise_count() + "人觉得有用");
        tv_knowledge_add_count.setVisibility(knowledgeBean.getPraise_flag() == 1 ? View.VISIBLE : View.GONE);

        img_knowledge_detail_collection.setSelected(knowledgeBean.getFavorite_flag() == 1 ? true : false);
        // A flag of 1 with a count of 8 gives "已收藏 (8)". Otherwise it gives "收藏 (8)".
        tv_knowledge_detail_collection.setText(knowledgeBean.getFavorite_flag() == 1 ? "已收藏 (" + knowledgeBean.getFavorite_count() + ")" : "收藏 (" + knowledgeBean.getFavorite_count() + ")");

        cisv_knowledge_detail.setTvTip(Html.fromHtml("<font color= #999999>" + "已经被" + "</font>" + "<font color=#ff5e6e>" + knowledgeBean.getShare_count() + "位" + "</font>" +
                "<font color= #999999>" + "漂亮孕妈分享" + "</font>"));
        // Refreshes the share items and routes their taps to onItemClick, then leaves the loading
        // state through showContent.
        cisv_knowledge_detail.reloadItems();
        cisv_knowledge_detail.setShareItemClick(this);
        showContent();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Opens the collect-and-share menu with the current favorite flag and this activity as its
     * ShareMenuListener. Its null check is what lets the menu callbacks below skip their own.
     */
    private void onMoreClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }

        if (knowledge == null) {
            showToast("数据初始化失败");
            return;
        }
        CollectShareHelper.create(contentView, context, knowledge.getFavorite_flag(), this);
    }

    /**
     * type 1 votes useful and 0 votes not useful. The loading dialog shown here is dismissed in
     * showActionResult or showMessage, and type is passed to the presenter along with the form.
     */
    public void praiseKnowledge(int type) {
        showLoadingDialog();
        FormBodys formBodys = new FormBodys.Builder()
                .add("knowledge_id", knowledgeId)
                .add("praise_flag", type)
                .build();

        presenter.markKnowledgeUseful(formBodys, type);
    }

    /**
     * Sends the inverse of the current flag, so a flag of 1 sends favorite_flag 0. The local flag
     * is not changed here; showLoadError flips it afterwards.
     */
    public void toggleFavorite() {
        showLoadingDialog();
        FormBodys formBodys = new FormBodys.Builder()
                .add("knowledge_id", knowledgeId)
                .add("favorite_flag", knowledge.getFavorite_flag() == 1 ? 0 : 1)
                .build();

        presenter.collectKnowledge(formBodys);
    }

    @Override
    public void initViews() {
        // The order matters. The id is read before loadKnowledgeDetail, the adapter exists before
        // any related list can arrive, setLoadSir comes before showLoading, and the WebView is
        // configured before bindKnowledge loads content.
        ntb_knowledge_detail.setNtbWhiteBg(false);
        knowledgeId = getIntent().getLongExtra("INO_KNOWLEDGE_ID", 0);
        ntb_knowledge_detail.setOnBackListener(v -> onBackClick(v));
        ntb_knowledge_detail.setTitleText("百科详情");
        ntb_knowledge_detail.setRightImagVisibility(true);
        ntb_knowledge_detail.setRightImagSrc(R.drawable.icon_common_more_black);
        ntb_knowledge_detail.setOnRightImagListener(v -> onMoreClick(v));

        disableRefresh();
        initRelatedList();
        setLoadSir(srl_knowledge_detail);
        showLoading();
        initWebView();
        loadKnowledgeDetail();
        // Subscribes to KnowledgeBus events through the sticky observable, and registers the
        // subscription through addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(KnowledgeBus.class)
                .subscribe(this::onShareBus));
    }

    public void loadKnowledgeDetail() {
        Map<String, Object> booking = new HashMap<>();
        booking.put("knowledge_id", knowledgeId);
        presenter.getKnowledgeDetail(booking);
    }

    /**
     * Requests page 1 with per_page 5. It is called only after the detail has loaded.
     */
    public void loadRelatedKnowledge() {
        Map<String, Object> booking = new HashMap<>();
        booking.put("knowledge_id", knowledgeId);
        booking.put("page", 1);
        booking.put("per_page", 5);
        presenter.getRelevantKnowledge(booking);
    }

    @Override
    public void showKnowledgeDetail(KnowledgeBean knowledgeBean) {
        // A null bean shows the empty state, and no related request is made in that case.
        if (knowledgeBean == null) {
            showEmpty();
        } else {
            knowledge = knowledgeBean;
            categoryName = knowledgeBean.getCategory_name();
            ntb_knowledge_detail.setTitleText(TextUtils.isEmpty(categoryName) ? "百科详情" : categoryName);
            bindKnowledge(knowledgeBean);
            loadRelatedKnowledge();
        }
    }

    @Override
    public void showRelevantKnowledge(List<RelevantKnowledge> knowledgeList) {
        // Replaces the old rows with the new ones. An empty result hides the whole related
        // section.
        if (!relatedList.isEmpty()) {
            relatedList.clear();
        }
        relatedList.addAll(knowledgeList);
        relatedAdapter.notifyDataSetChanged();
        ll_related_knowledge.setVisibility(relatedList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A useful vote (type 1) sets the flag to 1, adds one to the count and shows "+1"; a count of
     * 41 then shows "42人觉得有用". Any other type sets the flag to 0 and hides "+1". Both paths hide
     * the vote buttons.
     */
    @Override
    public void showActionResult(String tips, int type) {
        dismissLoadingDialog();
        showToast(tips);
        if (type == 1) {
            knowledge.setPraise_flag(1);
            knowledge.setPraise_count(knowledge.getPraise_count() + 1);
            tv_knowledge_useful_count.setText(knowledge.getPraise_count() + "人觉得有用");
            tv_knowledge_add_count.setVisibility(View.VISIBLE);
        } else {
            knowledge.setPraise_flag(0);
            tv_knowledge_add_count.setVisibility(View.GONE);
        }
        tv_knowledge_useful.setVisibility(View.GONE);
        tv_knowledge_ignore.setVisibility(View.GONE);
    }

    /**
     * Dismisses the dialog, then flips the cached favorite flag and adjusts the count to match.
     * Flag 0 with count 8 becomes flag 1 with count 9, and the reverse goes back to 8. It then
     * posts KnowledgeBus type 2, which this activity's own onShareBus ignores.
     */
    @Override
    public void showLoadError(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        knowledge.setFavorite_flag(knowledge.getFavorite_flag() == 1 ? 0 : 1);
        knowledge.setFavorite_count(knowledge.getFavorite_flag() == 1 ? knowledge.getFavorite_count() + 1 : knowledge.getFavorite_count() - 1);
        img_knowledge_detail_collection.setSelected(knowledge.getFavorite_flag() == 1);
        tv_knowledge_detail_collection.setText(knowledge.getFavorite_flag() == 1 ? "已收藏 (" + knowledge.getFavorite_count() + ")" : "收藏 (" + knowledge.getFavorite_count() + ")");
        //更新收藏状态
        RxBus.getInstance().post(new KnowledgeBus(2));

    }

    /**
     * Rapid repeat taps on the same view id are dropped before dispatch. The collection button
     * here calls toggleFavorite with no login check.
     */
    @OnClick({R.id.rl_knowledge_detail_collection, R.id.tv_knowledge_ignore, R.id.tv_knowledge_useful})
    public void OnClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_knowledge_useful:
                praiseKnowledge(1);
                break;
            case R.id.tv_knowledge_ignore:
                praiseKnowledge(0);
                break;
            case R.id.rl_knowledge_detail_collection:
                toggleFavorite();
                break;
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);

    }

    /**
     * Adds one to the cached share count and redraws the share tip with the same markup as
     * onShareBus.
     */
    @Override
    public void showSubmitError(String msg) {
        knowledge.setShare_count(knowledge.getShare_count() + 1);
        cisv_knowledge_detail.setTvTip(Html.fromHtml("<font color= #999999>" + "已经被" + "</font>" + "<font color=#ff5e6e>" + knowledge.getShare_count() + "位" + "</font>" +
                "<font color= #999999>" + "漂亮孕妈分享" + "</font>"));
    }

    /**
     * Requests the article again and reapplies the WebView settings after the base class handles
     * its retry.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadKnowledgeDetail();
        initWebView();
    }

    @Override
    public void showMessage(String message, String type) {
        dismissLoadingDialog();
        showToast(message);

    }

    /**
     * A message that is not a number leaves points at 0. Only a positive value opens the dialog,
     * so "10" shows 10 points, while "abc" or "0" shows nothing.
     */
    @Override
    public void showSharePoints(String msg) {
        int points = 0;
        try {
            points = Integer.parseInt(msg);
        } catch (Exception e) {
        }
        if (points > 0) {
            showPointsDialog(points);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge_detail;
    }

    @Override
    public KnowledgeDetailPresenter createPresenter() {
        return new KnowledgeDetailPresenter(this);
    }

    /**
     * Share tags map as 1 WeChat, 2 Moments, 3 QQ, 4 QZone. Other tags do nothing.
     */
    @Override
    public void onItemClick(View v, InsideShare share) {
        if (knowledge == null) {
            showToast("分享失败");
            return;
        }
        switch (share.getTag()) {
            case 1:
                shareToWechat();
                break;
            case 2:
                shareToWechatMoments();
                break;
            case 3:
                shareToQq();
                break;
            case 4:
                shareToQZone();
                break;
        }
    }

    @Override
    public void onWechatMomentsClick() {
        shareToWechatMoments();
    }

    @Override
    public void onWechatClick() {
        shareToWechat();
    }

    @Override
    public void onQzoneClick() {
        shareToQZone();
    }

    @Override
    public void onQqClick() {
        shareToQq();
    }

    /**
     * The collect entry in the menu first requires a logged-in member, unlike the direct
     * collection button in OnClick.
     */
    @Override
    public void onCollectClick() {
        if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
            showToast("请先登录");
        } else {
            toggleFavorite();
        }
    }

    /**
     * The WebView is destroyed after the base class has run its teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web_knowledge_detail != null) {
            web_knowledge_detail.destroy();
        }
    }

    /**
     * Pauses the WebView's processing while the activity is in the background.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        super.onPause();
        if (web_knowledge_detail != null) {
            web_knowledge_detail.onPause();
        }
    }

    /**
     * Resumes the WebView's processing when the activity returns to the foreground.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        if (web_knowledge_detail != null) {
            web_knowledge_detail.onResume();
        }
    }

    @Override
    public void onProgress(int progress) {
        if (progress == 100) {
            if (isFinishing()) {
                return;
            }
        }
    }
}
