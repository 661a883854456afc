/*
 * Shows one teacher's profile: header, subscribe, comment, share and reward counters, and two tabs
 * for the teacher's courses and their discussion. initViews reads the teacher id from the intent,
 * builds the reward dialog, share controller, refresh layout, player listener and RxBus
 * subscriptions, then asks the presenter for the teacher details. The presenter answers through
 * the LectureTeacherView callbacks. showTeacher stores the teacher, binds the header and only then
 * builds the tabs, whose fragments share this activity's refresh layout. Later actions go through
 * the presenter, and their callbacks update the stored teacher's counters locally and post sticky
 * RxBus events for other screens.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.contract.LectureTeacherView;
import com.norvoria.motherandbaby.presenter.FamousDetailPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.event.StartRotateEvent;
import com.norvoria.motherandbaby.entity.lecture.FamousDiscussBus;
import com.norvoria.motherandbaby.entity.lecture.LectureShareEvent;
import com.norvoria.motherandbaby.entity.lecture.LectureTeacherEvent;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.lecture.PointData;
import com.norvoria.motherandbaby.entity.lecture.TearcherLectureEvent;
import com.norvoria.motherandbaby.util.CommentHelper;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.FamousCourseFragment;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.FamousDiscussFragment;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class FamousDetailActivity extends BaseActivity<FamousDetailPresenter> implements LectureTeacherView {
    @BindView(R.id.ntb_famous_detail)
    NormalTitleBar ntb_famous_detail;
    @BindView(R.id.srl_famous_detail)
    SmartRefreshLayout srl_famous_detail;
    @BindView(R.id.img_famous_pic)
    ImageView img_famous_pic;
    @BindView(R.id.tv_famous_name)
    TextView tv_famous_name;
    @BindView(R.id.tv_famous_sub)
    TextView tv_famous_sub;
    @BindView(R.id.tv_famous_desc)
    TextView tv_famous_desc;
    @BindView(R.id.tab_famous_layout)
    SlidingTabLayout tab_famous_layout;
    @BindView(R.id.vp_famous_detail)
    ViewPager vp_famous_detail;
    @BindView(R.id.tv_lectrue_comment_input)
    TextView tv_lectrue_comment_input;
    @BindView(R.id.ll_lectrue_comment)
    LinearLayout ll_lectrue_comment;
    @BindView(R.id.img_lectrue_comment)
    ImageView img_lectrue_comment;//评论图标
    @BindView(R.id.tv_lectrue_comment)
    TextView tv_lectrue_comment;//评论
    @BindView(R.id.img_lectrue_share)
    ImageView img_lectrue_share;//分享图标
    @BindView(R.id.tv_lectrue_share)
    TextView tv_lectrue_share;//分享
    @BindView(R.id.img_points_reward)
    ImageView img_points_reward;//打赏图标
    @BindView(R.id.tv_points_reward)
    TextView tv_points_reward;//打赏
    @BindView(R.id.rl_pop_lectur_play)
    MyPopPalyerView rl_pop_lectur_play;

    /**
     * Rebuilt on every successful showTeacher. Order matters: index 0 is the course fragment and
     * index 1 the discussion fragment, which the refresh listener and the comment click rely on.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private TabFragmentAdapter tabAdapter;

    /**
     * Stays 0 when the intent carries no INP_TEACHER_ID extra, and that 0 is then sent in every
     * request.
     */
    private long teacherId = 0;
    /**
     * Null until showTeacher receives a non-null result. Share, subscribe and the result callbacks
     * read it without checking.
     */
    private LetureTeacher teacher = null;
    /**
     * Built once at construction, before initViews hands it to the reward dialog.
     */
    private List<PointData> points = PointData.getPointsData();
    /**
     * The choice made in the dialog reaches rewardFromDialog, which sends the reward request.
     */
    private BottomSheetDialog rewardDialog;
    private ShareController shareHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_famous_detail;
    }

    @Override
    public void initViews() {
        // 积分列表
        rewardDialog = RewardPointUtils.createRewardDialog(context, points, this::rewardFromDialog);
        shareHelper = new ShareController(this);
        // Read before any request is built, because loadTeacherDetail and every FormBodys below
        // take this id.
        teacherId = getIntent().getLongExtra("INP_TEACHER_ID", 0);
        ntb_famous_detail.setTitleText("Ta的微课");
        ntb_famous_detail.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        setupRefresh();
        //绑定服务
        rl_pop_lectur_play.bindPlayService();
        // Both subscriptions go through addDisposable so they are registered with the base
        // activity rather than held here.
        addDisposable(RxBus.getInstance().toStickyObservable(StartRotateEvent.class).subscribe(this::onStartRotate));
        //分享监听
        addDisposable(RxBus.getInstance().toStickyObservable(LectureShareEvent.class).subscribe(this::onLectureShared));
        // 播放器事件监听
        setupPlayerListener();
        //加载状态
        setLoadSir(srl_famous_detail);
        // The detail request is sent last, after all listeners exist, so its callbacks find the
        // views and handlers ready.
        showLoading();
        loadTeacherDetail();
    }

    /**
     * A retry repeats the initial sequence: loading state, then a fresh detail request. A
     * successful reply rebuilds the tabs.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadTeacherDetail();
    }


    @OnClick({R.id.tv_lectrue_comment_input, R.id.ll_lectrue_comment
            , R.id.ll_lectrue_share, R.id.ll_points_reward
            , R.id.tv_famous_sub})
    public void OnClick(View view) {
        // Clicks on the same view id that come too close together are dropped before the switch,
        // so one tap sends one request.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_lectrue_comment_input:
                CommentHelper.create(this).showCommentDialog(teacherId, new CommentHelper.CommentSubmitListener() {
                    @Override
                    public void onCommentSubmit(long id, String content, Dialog dialog) {
                        showLoadingDialog();
                        // A comment request carries type 2, the teacher id and the dialog text.
                        // The dialog is passed along so showTeacherDialog can close it after
                        // success.
                        FormBodys bodys = new FormBodys.Builder()
                                .add("type", 2)
                                .add("teacher_id", teacherId)
                                .add("content", content)
                                .build();
                        presenter.submitEducationComment(bodys, dialog);
                    }
                }, getSupportFragmentManager());
                break;
            case R.id.ll_lectrue_comment:
                // Page 1 is the discussion tab, per the order fixed in setupTabs.
                vp_famous_detail.setCurrentItem(1);
                break;
            case R.id.ll_lectrue_share:
                // Reads the stored teacher, so it needs showTeacher to have succeeded. The share
                // link is SHARE_BASE_URL followed by teacher_id=<id>, and the description is sent
                // with its HTML stripped.
                shareHelper.showLectureShareMenu(contentView, teacher.getImages_src(), teacher.getName(), TextHelper.stripHtml(teacher.getTeacher_desciption()),
                        AppConstants.SHARE_BASE_URL + "teacher_id=" + teacher.getTeacher_id(), "", 3, teacher.getTeacher_id(), 2);
                break;
            case R.id.ll_points_reward:
                rewardDialog.show();
                break;
            case R.id.tv_famous_sub:
                showLoadingDialog();
                // The flag sent is the opposite of the current one. For example, current 0 sends
                // subscription_flag 1 (subscribe), and current 1 sends 0 (unsubscribe). The local
                // flag only changes in showSubscriptionResult.
                FormBodys bodys = new FormBodys.Builder()
                        .add("type", 3)
                        .add("subscription_flag", teacher.getSubscription_flag() == 0 ? 1 : 0)
                        .add("teacher_id", teacherId)
                        .build();
                presenter.subscribeCourse(bodys);

                break;

        }
    }

    @Override
    public FamousDetailPresenter createPresenter() {
        return new FamousDetailPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    /**
     * A null teacher shows the empty state and leaves the previous teacher and tabs untouched.
     */
    @Override
    public void showTeacher(LetureTeacher teacher) {
        if (teacher != null) {
            showContent();
            this.teacher = teacher;
            bindTeacher(teacher);

            // Tabs are built only after teacher is stored, so the fragments are created once the
            // id has loaded successfully.
            setupTabs();
        } else {
            showEmpty();
        }
    }

    /**
     * Closes the reward dialog if it is open, then adds one to the reward count and refreshes its
     * label. For example, 4 becomes "打赏5". It also posts a sticky MyInfoEvent.
     */
    @Override
    public void showFollowResult(String result) {
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
        dismissLoadingDialog();
        showToast(result);
        teacher.setReward_count(teacher.getReward_count() + 1);
        tv_points_reward.setText("打赏" + teacher.getReward_count());
        //消息通知
        RxBus.getInstance().postSticky(new MyInfoEvent());
    }

    /**
     * Runs after a successful comment submit: closes the comment dialog and raises the comment
     * count by one. It then posts FamousDiscussBus(1) so listeners can reload the discussion.
     */
    @Override
    public void showTeacherDialog(String result, Dialog dialog) {
        dialog.dismiss();
        dismissLoadingDialog();
        showToast(result);
        teacher.setComment_count(teacher.getComment_count() + 1);
        tv_lectrue_comment.setText("评论" + teacher.getComment_count());
        RxBus.getInstance().postSticky(new FamousDiscussBus(1));
    }

    /**
     * Every tag dismisses the loading dialog and shows the message. The "onRewardTeacher" tag also
     * closes the reward dialog if it is showing.
     */
    @Override
    public void showMessage(String result, String tage) {
        if (tage.equals("onRewardTeacher")) {
            if (rewardDialog != null && rewardDialog.isShowing()) {
                rewardDialog.dismiss();
            }
            dismissLoadingDialog();
            showToast(result);
        } else {
            dismissLoadingDialog();
            showToast(result);
        }
    }

    /**
     * Applies the toggle the server accepted by flipping the local flag and count. For example,
     * flag 0 with count 12 becomes flag 1 with count 13, labelled "已订阅 | " plus the formatted 13.
     * Unsubscribing with count 13 goes back to 12 and the "订阅" label.
     */
    @Override
    public void showSubscriptionResult(String message) {
        dismissLoadingDialog();
        showToast(message);
        if (this.teacher.getSubscription_flag() == 0) {//订阅
            this.teacher.setSubscription_flag(1);
            this.teacher.setSubscription_count(this.teacher.getSubscription_count() + 1);
            tv_famous_sub.setText("已订阅 | " + RewardPointUtils.formatWanDecimal(this.teacher.getSubscription_count()));
        } else {//取消订阅
            this.teacher.setSubscription_flag(0);
            this.teacher.setSubscription_count(this.teacher.getSubscription_count() - 1);
            tv_famous_sub.setText("订阅 | " + RewardPointUtils.formatWanDecimal(this.teacher.getSubscription_count()));
        }
        // The background is chosen from the flag after it is updated, matching the rule
        // bindTeacher uses.
        tv_famous_sub.setBackgroundResource(this.teacher.getSubscription_flag() == 1 ? R.drawable.shap_btn_c4c4c4_40 : R.drawable.shap_btn_fd93b3_40);
        RxBus.getInstance().postSticky(new LectureTeacherEvent(0));
    }


    /**
     * One refresh layout serves both tabs. This listener forwards refresh and load-more to
     * whichever fragment is on screen.
     */
    private void setupRefresh() {
        //刷新
        setRefreshLayout(srl_famous_detail);
        srl_famous_detail.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        srl_famous_detail.setEnableAutoLoadMore(false);
        srl_famous_detail.setEnableLoadMoreWhenContentNotFull(true);
        srl_famous_detail.setEnableNestedScroll(true);
        srl_famous_detail.setEnableOverScrollBounce(false);
        srl_famous_detail.setOnRefreshLoadMoreListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout kernel) {
                // Any page other than 0 is cast to FamousDiscussFragment, which holds only while
                // setupTabs builds exactly two pages. tabAdapter is set only in setupTabs, so
                // these callbacks need the teacher to have loaded.
                if (vp_famous_detail.getCurrentItem() == 0) {
                    ((FamousCourseFragment) tabAdapter.getItem(vp_famous_detail.getCurrentItem())).onLoadMore(kernel);
                } else {
                    ((FamousDiscussFragment) tabAdapter.getItem(vp_famous_detail.getCurrentItem())).onLoadMore(kernel);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout kernel) {
                if (vp_famous_detail.getCurrentItem() == 0) {
                    ((FamousCourseFragment) tabAdapter.getItem(vp_famous_detail.getCurrentItem())).onRefresh(kernel);
                } else {
                    ((FamousDiscussFragment) tabAdapter.getItem(vp_famous_detail.getCurrentItem())).onRefresh(kernel);
                }
            }
        });
    }


    /**
     * Clearing first keeps a reload from appending a second pair of fragments. The new adapter
     * then replaces the old one on the pager.
     */
    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("TA的课程");
        titles.add(" 评  论");
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        fragments.add(FamousCourseFragment.newInstance(teacherId, srl_famous_detail));
        fragments.add(FamousDiscussFragment.newInstance(2, teacherId, srl_famous_detail));
        tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vp_famous_detail.setAdapter(tabAdapter);
        // With two pages, a limit of 1 keeps both fragments alive while the user switches tabs.
        vp_famous_detail.setOffscreenPageLimit(1);
        // Each tab gets half of the x720 dimension, one share per title.
        tab_famous_layout.setTabWidthPx(getResources().getDimension(R.dimen.x720) / 2);
        tab_famous_layout.setViewPager(vp_famous_detail);
        tab_famous_layout.setCurrentTab(0);
    }

    /**
     * The subscription flag selects both label and background: 1 means subscribed with the grey
     * drawable, and any other value means unsubscribed with the pink one. An empty or null
     * description clears the text instead of passing it to Html.fromHtml.
     */
    private void bindTeacher(LetureTeacher teacher) {
        ImageLoader.loadCircleImageWithSize(img_famous_pic, teacher.getImages_src(), R.drawable.touxiang);
        tv_famous_name.setText(teacher.getName());
        //订阅
        String sub = teacher.getSubscription_flag() == 1 ? "已订阅" : "订阅";
        tv_famous_sub.setBackgroundResource(teacher.getSubscription_flag() == 1 ? R.drawable.shap_btn_c4c4c4_40 : R.drawable.shap_btn_fd93b3_40);
        tv_famous_sub.setText(sub + " | " + RewardPointUtils.formatWanDecimal(teacher.getSubscription_count()));
        if (!TextUtils.isEmpty(teacher.getTeacher_desciption())) {
            tv_famous_desc.setText(Html.fromHtml(teacher.getTeacher_desciption()));
        } else {
            tv_famous_desc.setText("");
        }
        tv_lectrue_comment.setText("评论" + teacher.getComment_count());
        tv_lectrue_share.setText("分享" + teacher.getShare_count());
        tv_points_reward.setText("打赏" + teacher.getReward_count());

    }

    /**
     * Method-reference target for the reward dialog. The chosen point value goes straight to the
     * reward request.
     */
    private void rewardFromDialog(int points) {
        rewardTeacher(points);
    }


    private void loadTeacherDetail() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("teacher_id", teacherId);
        presenter.loadTeacherDetail(parms);
    }

    /**
     * Reward requests carry type 2, the teacher id and reward_point. The loading dialog opened
     * here is closed by showFollowResult or showMessage.
     */
    private void rewardTeacher(int point) {
        showLoadingDialog();
        FormBodys bodys = new FormBodys.Builder()
                .add("type", 2)
                .add("teacher_id", teacherId)
                .add("reward_point", point)
                .build();
        presenter.rewardTeacher(bodys);
    }


    /**
     * 初始化播放器事件监听
     */
    private void setupPlayerListener() {
        // Whenever the play state or track may have changed, a sticky TearcherLectureEvent with
        // the service's isPlaying() value is posted so other screens can update their play state.
        rl_pop_lectur_play.setPalyerViewListener(new MyPopPalyerView.PlayerViewListener() {
            @Override
            public void onPlayToggled(int status) {
                // Posts only when status is 1 and the current track's type is 1. Other toggles
                // post nothing.
                if (status == 1 && rl_pop_lectur_play.getPlayService().getCurrentMusic().getType() == 1) {//正在播放
                    RxBus.getInstance().postSticky(new TearcherLectureEvent(rl_pop_lectur_play.getPlayService().isPlaying()));
                }
            }

            @Override
            public void onCloseClicked() {
            }

            @Override
            public void onTrackLoaded() {
                postLectureEvent();
            }

            @Override
            public void onPreviousClicked() {
                if (rl_pop_lectur_play.getPlayService().getCurrentMusic().getType() == 1) {//正在播放
                    RxBus.getInstance().postSticky(new TearcherLectureEvent(rl_pop_lectur_play.getPlayService().isPlaying()));
                }
            }

            @Override
            public void onNextClicked() {
                if (rl_pop_lectur_play.getPlayService().getCurrentMusic().getType() == 1) {//正在播放
                    RxBus.getInstance().postSticky(new TearcherLectureEvent(rl_pop_lectur_play.getPlayService().isPlaying()));
                }
            }
        });
    }

    /**
     * 音频
     *
     * @param startRotateEvent
     * @throws Exception
     */
    private void onStartRotate(StartRotateEvent startRotateEvent) throws Exception {
        rl_pop_lectur_play.refreshTrack(rl_pop_lectur_play.getPlayService().getCurrentMusic());
        postLectureEvent();
    }

    /**
     * Only events with share type 2 are counted. The teacher null check leaves events that arrive
     * before the details load without effect.
     */
    private void onLectureShared(LectureShareEvent lectureShareEvent) throws Exception {
        if (lectureShareEvent.getShareType() == 2 && teacher != null) {
            teacher.setShare_count(teacher.getShare_count() + 1);
            tv_lectrue_share.setText("分享" + teacher.getShare_count());
        }
    }

    /**
     * Reads the play state from the player's service at call time, so the event reflects the
     * moment it is posted.
     */
    private void postLectureEvent() {
        RxBus.getInstance().postSticky(new TearcherLectureEvent(rl_pop_lectur_play.getPlayService().isPlaying()));
    }

    /**
     * Runs on every return to this screen: it shows the player view and republishes the current
     * play state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        rl_pop_lectur_play.show();
        postLectureEvent();
    }
}
