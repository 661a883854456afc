/*
 * Shows one check-in task with its picture or video, HTML description, participant avatars and a
 * paged list of the members' shared moods. Loading runs in order: initViews reads the task id and
 * requests the details; when showPunchCardTask delivers a task, the header is bound and page 1 of
 * shares is requested. Later pages, praises, deletions and the check-in popup also go through the
 * presenter, and its answers come back through the show* callbacks. taskBean, page and shareList
 * are state shared by these steps. The avatar and share lists back their adapters, so they are
 * changed in place and then followed by notifyDataSetChanged.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NoScrollWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.punchcard.PunchCardDialog;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBus;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardTaskBean;
import com.norvoria.motherandbaby.music.service.PlayerCallback;
import com.norvoria.motherandbaby.contract.PunchCardView4;
import com.norvoria.motherandbaby.presenter.PunchCardDetailsPresenter;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayer;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;
import com.norvoria.motherandbaby.utils.video.VideoPlayCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PunchCardDetailsActivity extends BaseActivity<PunchCardDetailsPresenter> implements PunchCardView4, VideoPlayCallback, SeekBar.OnSeekBarChangeListener, PlayerCallback {
    @BindView(R.id.ntb_punch_card_details)
    NormalTitleBar ntb_punch_card_details;
    @BindView(R.id.srl_punch_card_details)
    RefreshLayout srl_punch_card_details;
    @BindView(R.id.ll_punch_card_details)
    LinearLayout ll_punch_card_details;
    @BindView(R.id.img_punch_card_pic)
    ImageView img_punch_card_pic;
    @BindView(R.id.jc_punch_card_play)
    JCVideoPlayerStandard jc_punch_card_play;
    @BindView(R.id.tv_punch_card_title)
    TextView tv_punch_card_title;
    @BindView(R.id.nswv_punch_card_content)
    NoScrollWebView nswv_punch_card_content;
    @BindView(R.id.tv_punch_count)
    TextView tv_punch_count;
    @BindView(R.id.rv_punch_list)
    RecyclerView rv_punch_list;
    @BindView(R.id.ll_share_mood_layout)
    LinearLayout ll_share_mood_layout;
    @BindView(R.id.nolv_share_mood_list)
    NoScrollListview nolv_share_mood_list;

    /**
     * Read from the intent extra journey_task_id; it stays 0 when the extra is absent and is sent
     * as is in every detail request.
     */
    private long journeyTaskId = 0;             //任务id
    /**
     * Null until the first task arrives; loadShareList, the share button and the check-in
     * callbacks read it, and the bus handler waits for it to be set.
     */
    private PunchCardTaskBean taskBean = null;  //任务

    /**
     * Backing list of avatarAdapter; it is refilled in place on each task bind so the adapter
     * keeps the same reference.
     */
    private List<String> avatarUrls = new ArrayList<>();
    private RvCommonAdapter<String> avatarAdapter = null;

    /**
     * Page number starting at 1; it is reset to 1 on each detail load and bus event and raised on
     * load-more, and showPunchCardShares uses it to choose between replacing and appending.
     */
    private int page = 1;                       //心路历程页码
    /**
     * Backing list of moodAdapter; the row positions captured by the listeners are indexes into
     * this list.
     */
    private List<PunchCardShareBean> shareList = new ArrayList<>();
    private LvCommonAdapter<PunchCardShareBean> moodAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_punch_card_details;
    }

    @Override
    public PunchCardDetailsPresenter createPresenter() {
        return new PunchCardDetailsPresenter(this);
    }

    @Override
    public void initViews() {
        journeyTaskId = getIntent().getLongExtra("journey_task_id", 0L);
        initTitleBar();
        initWebView();
        initRefreshLayout();
        initAdapters();
        setLoadSir(ll_punch_card_details);

        showLoading();
        loadJourneyDetail();
        // Any PunchCardShareBus event after the task has loaded reloads the share list from page 1.
        addDisposable(RxBus.getInstance().toStickyObservable(PunchCardShareBus.class).subscribe(new Consumer<PunchCardShareBus>() {
            @Override
            public void accept(PunchCardShareBus punchCardShareBus) throws Exception {
                // An event may arrive before the task has loaded, and loadShareList reads
                // taskBean.getTask_id(), so it must not run while taskBean is null.
                if (null == taskBean) return;
                page = 1;
                loadShareList();
            }
        }));
    }

    //初始页面
    private void initTitleBar() {
        ntb_punch_card_details.setNtbWhiteBg(true);
        ntb_punch_card_details.setTitleText("\u6253\u5361");
        ntb_punch_card_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    private void initRefreshLayout() {
        setRefreshLayout(srl_punch_card_details);
        RefreshHeaderView headerView = new RefreshHeaderView(this);
        srl_punch_card_details.setRefreshHeader(headerView.getHeaderStyleUserF7());
        srl_punch_card_details.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the task; showPunchCardTask then resets page to 1
                // and reloads the shares, so one refresh updates both parts.
                loadJourneyDetail();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so showPunchCardShares sees a page above 1
                // and appends. Example: after page 1 returned 10 items, load-more asks for page 2
                // with per_page 10.
                page++;
                loadShareList();
            }
        });
    }

    //初始视频播放器
    private void initVideoPlayer() {
        // Called only from bindTaskDetails when display_type is not 0, so taskBean is already set
        // here.
        jc_punch_card_play.setIVideoPlay(this);
        jc_punch_card_play.setUp(taskBean.getVideo_src(), false, "");
        jc_punch_card_play.loadThumb(taskBean.getVideo_image_src(), true);
        jc_punch_card_play.setViewEnable(true);
        jc_punch_card_play.setFullScreenEnable(true);
        jc_punch_card_play.setUiShowTp(false);
        // Playback starts on its own only over Wi-Fi; on other networks the user has to start it.
        if (NetworkUtils.isWifi(context)) {
            jc_punch_card_play.startPlay();
        }
    }

    //初始化网页
    private void initWebView() {
        // From Android P a WebView data directory cannot be shared between processes, so when this
        // runs outside the main package process it gets a directory suffix named after its
        // process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        WebSettings webSettings = nswv_punch_card_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // The cache is cleared and caching turned off so the task description is fetched and
        // rendered fresh each time.
        nswv_punch_card_content.clearCache(true);
        nswv_punch_card_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        nswv_punch_card_content.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop, mixed content is blocked by default; this setting lets the
            // description load resources over both http and https.
            nswv_punch_card_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    //初始化列表
    private void initAdapters() {
        // A horizontal layout whose horizontal scrolling is turned off, so the user cannot scroll
        // the avatar row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(PunchCardDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv_punch_list.setLayoutManager(layoutManager);
        avatarAdapter = new RvCommonAdapter<String>(PunchCardDetailsActivity.this, avatarUrls, R.layout.item_punch_card_pic_list) {
            @Override
            protected void convert(RvViewHolder holder, String url, int position) {
                ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_member_pic), url, R.drawable.touxiang, R.drawable.touxiang);
            }
        };
        rv_punch_list.setAdapter(avatarAdapter);

        // The activity is passed twice: once as the owner the row listeners call back into, and
        // once as the Context.
        moodAdapter = new MoodListAdapter(PunchCardDetailsActivity.this, PunchCardDetailsActivity.this, shareList, R.layout.item_punch_card_mood_list);
        nolv_share_mood_list.setAdapter(moodAdapter);
    }

    //初始化任务内容
    private void bindTaskDetails() {
        if (null != taskBean) {
            // A display_type of 0 shows the still image; any other value hides it and sets up the
            // video player instead.
            if (taskBean.getDisplay_type() == 0) {
                img_punch_card_pic.setVisibility(View.VISIBLE);
                jc_punch_card_play.setVisibility(View.GONE);
                ImageLoader.loadWithLoadingPlaceholder(img_punch_card_pic, taskBean.getImage_src());
            } else {
                img_punch_card_pic.setVisibility(View.GONE);
                jc_punch_card_play.setVisibility(View.VISIBLE);
                initVideoPlayer();
            }

            tv_punch_card_title.setText(taskBean.getTask_name());
            // The description HTML is wrapped by HtmlUtils and loaded inline with no base URL.
            nswv_punch_card_content.loadDataWithBaseURL(null,
                    HtmlUtils.getHtmlData(taskBean.getContent()), "text/html", "utf-8", null);
            tv_punch_count.setText(taskBean.getJourney_count() + "人打卡");
            avatarUrls.clear();
            avatarUrls.addAll(taskBean.getAvatars_src());
            avatarAdapter.notifyDataSetChanged();

            // A poup_flag of 0 means the check-in popup should appear for this member.
            if (null != taskBean.getMember() && taskBean.getMember().getPoup_flag() == 0) {
                // The dialog is built once and reused, so later refreshes only show it again; its
                // listener reads the taskBean field at click time and so uses the most recently
                // loaded task's journey id.
                if (null == popup) {
                    popup = new PunchCardDialog.Builder(PunchCardDetailsActivity.this)
                            .setType(0)
                            .setCount(taskBean.getMember().getJourney_count())
                            .setListener(new PunchCardDialog.OnPunchListener() {
                                @Override
                                public void onPunchSelected(int select) {
                                    // select is the mood chosen in the dialog, and it is sent as
                                    // mood_type.
                                    submitMemberMood(taskBean.getMember().getJourney_id(), select);
                                }

                                @Override
                                public void onDismiss() {
                                    // Dismissing the dialog reports to the server that the popup
                                    // was closed for this journey.
                                    notifyPopupDismissed(taskBean.getMember().getJourney_id());
                                }
                            }).build();
                }
                popup.show();
            }
        }
    }

    //点赞心路历程
    final void praiseMood(long shareId, int position) {
        // Both showTaskResult and showMessage close this loading dialog.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("share_id", shareId);
        // The position travels with the request so showTaskResult can flip the right entry in
        // shareList.
        presenter.praisePunchCardShare(builder.build(), position);
    }

    @OnClick(R.id.tv_share_mood)
    public void OnClick(View v) {
        // Repeated rapid taps on the same view id are ignored.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_share_mood:
                Bundle bundle = new Bundle();
                // Needs taskBean to be set, since both ids are read from the loaded task.
                bundle.putLong("MOOD_TASK_ID", taskBean.getTask_id());
                bundle.putLong("journey_task_id", taskBean.getJourney_task_id());
                openActivity(ReportMoodActivity.class, bundle);
                break;
        }
    }

    private PunchCardDialog popup = null;

    //删除心路历程
    final void deleteShare(long jourShareId, int position) {
        showLoadingDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("share_id", jourShareId);
        // The position comes back in showShareResult, which removes that index from shareList.
        presenter.deletePunchCardShare(param, position);
    }

    //加载打卡详情
    private void loadJourneyDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("journey_task_id", journeyTaskId);
        presenter.loadPunchCardDetails(param);
    }

    //加载心路历程
    private void loadShareList() {
        Map<String, Object> param = new HashMap<>();
        // Shares are requested by the task_id of the loaded task, not by journeyTaskId.
        param.put("task_id", taskBean.getTask_id());
        param.put("page", page);
        // A page size of 10 matches the check in showPunchCardShares that turns off load-more when
        // a page returns fewer than 10 items.
        param.put("per_page", 10);
        presenter.loadPunchCardShareList(param);
    }

    //关闭签到弹框
    private void notifyPopupDismissed(long journeyId) {
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("journey_id", journeyId);
        presenter.closeJourneyPopup(builder.build());
    }

    //会员签到
    private void submitMemberMood(long journeyId, int moodId) {
        // The loading dialog is closed in showPunchCardStatus or showMessage.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("journey_id", journeyId);
        builder.add("mood_type", moodId);
        presenter.submitJourneyMood(builder.build());
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry repeats the first load: loading state first, then the task details.
        showLoading();
        loadJourneyDetail();
    }

    @Override
    public void showMessage(String message, String type) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showTaskResult(String message, int position) {
        dismissLoadingDialog();
        showToast(message);
        // On success the local state is flipped instead of reloaded: a flag of 1 becomes 0 and the
        // count drops by one; otherwise the flag becomes 1 and the count rises by one. Example:
        // flag 0 with count 4 becomes flag 1 with count 5.
        shareList.get(position).setPraise_flag(shareList.get(position).getPraise_flag() == 1 ? 0 : 1);
        shareList.get(position).setPraise_count(shareList.get(position).getPraise_flag() == 1 ?
                shareList.get(position).getPraise_count() + 1 : shareList.get(position).getPraise_count() - 1);
        moodAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPunchCardStatus(String message) {
        dismissLoadingDialog();
        showToast(message);

        if (null != taskBean.getMember()) {
            // Marks the member as checked in, then passes the new flag and the member's journey
            // count to the reused dialog so it can show the updated state.
            taskBean.getMember().setJourney_flag(1);
            popup.updateStatus(taskBean.getMember().getJourney_flag(), taskBean.getMember().getJourney_count());
        }
    }

    public void onChapterChanged(LessonChapter lessonChapter) {

    }

    @Override
    public void showShareResult(String message, int position) {
        dismissLoadingDialog();
        showToast(message);

        // The position is the index captured when the row was bound; removing it shifts later
        // entries down, and the section is hidden once the list is empty.
        shareList.remove(position);
        moodAdapter.notifyDataSetChanged();
        ll_share_mood_layout.setVisibility(shareList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPunchCardTask(PunchCardTaskBean taskBean) {
        // The refresh indicator is stopped whether or not a task came back.
        srl_punch_card_details.finishRefresh();
        if (null != taskBean) {
            this.taskBean = taskBean;
            showContent();
            bindTaskDetails();

            // Each detail load restarts the shares from page 1, so the list is replaced rather
            // than extended.
            page = 1;
            loadShareList();
        } else {
            // A null task shows the empty page instead of the content.
            showEmpty();
        }
    }

    @Override
    public void showPunchCardShares(List<PunchCardShareBean> shares) {
        // Page 1 replaces the list and ends a refresh; later pages append and end a load-more.
        if (page == 1) {
            shareList.clear();
            srl_punch_card_details.finishRefresh();
        } else {
            srl_punch_card_details.finishLoadMore();
        }

        shareList.addAll(shares);
        moodAdapter.notifyDataSetChanged();
        // A short page means there is no more data. Example: 7 items on page 3 turns load-more
        // off, while 10 items leaves it on.
        srl_punch_card_details.setEnableLoadMore(shares.size() < 10 ? false : true);
        // The whole share section is hidden while the list holds no entries.
        ll_share_mood_layout.setVisibility(shareList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        // The WebView is resumed and paused along with the activity, so its extra processing stops
        // while the screen is not visible.
        nswv_punch_card_content.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        nswv_punch_card_content.onPause();
        // The video is paused only when it is playing, both here and in onDestroy.
        if (jc_punch_card_play != null && jc_punch_card_play.getPlayState()) {
            jc_punch_card_play.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        nswv_punch_card_content.destroy();
        if (jc_punch_card_play != null && jc_punch_card_play.getPlayState()) {
            jc_punch_card_play.pause();
        }
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void showErrorView(String error) {
        // Load errors are shown as the error page, from which onRetry starts the load again.
        showErrorPage(error);
    }

    public void onPlayTimeChanged(int time) {

    }

    @Override
    public void onBufferingUpdate(int p) {

    }

    public void onPlayProgressChanged(int p) {

    }

    public void onDurationChanged(int time) {

    }

    public void onTitleChanged(String title) {

    }

    @Override
    public void onPlaybackProgress(int time) {

    }

    @Override
    public void onTimerTick(long time) {

    }

    public void onPlayError(String title) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onMusicChanged(Music music) {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStarted() {

    }

    public void onPlayComplete() {

    }
}
