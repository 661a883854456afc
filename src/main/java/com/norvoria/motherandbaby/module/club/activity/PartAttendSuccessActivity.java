/*
 * Shows one vote participant's detail (album, number, name and vote count) and lets the user vote
 * for them or share them. initViews reads the vote activity bean and an action type from the
 * intent, then requests the participant from the presenter. showVotePart stores the reply and
 * showPartInfo fills the views, taking its colours from the activity bean. A vote goes through
 * submitVote to the presenter, and showVoteAction updates the remaining-vote count, raises the
 * shown count by one and posts a sticky RxBus event.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.VoteView4;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VoteActionBus;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.presenter.PartAttendSuccessPresenter;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.module.club.view.WithStyleTextView;
import com.norvoria.motherandbaby.view.banner.RoundBannerAdapter;

import java.util.HashMap;
import java.util.Map;

public class PartAttendSuccessActivity extends BaseActivity<PartAttendSuccessPresenter> implements VoteView4 {
    @BindView(R.id.ntb_part_attend_success)
    NormalTitleBar ntb_part_attend_success;
    @BindView(R.id.rl_part_attend_success)
    RelativeLayout rl_part_attend_success;
    @BindView(R.id.bv_vote_part_ablum)
    BannerViewPager<String, RoundBannerAdapter> bv_vote_part_ablum;
    @BindView(R.id.tv_vote_part_num)
    TextView tv_vote_part_num;
    @BindView(R.id.tv_vote_part_count)
    TextView tv_vote_part_count;
    @BindView(R.id.tv_vote_part_name)
    TextView tv_vote_part_name;
    @BindView(R.id.ll_part_attend_info)
    LinearLayout ll_part_attend_info;
    @BindView(R.id.wstv_vote_part)
    WithStyleTextView wstv_vote_part;
    @BindView(R.id.tv_share_friend)
    TextView tv_share_friend;
    /**
     * Comes from the "VOTE_ACTION_BEAN" intent extra and supplies colours, activity state, the
     * remaining-vote count and share data. votePart stays null until showVotePart delivers the
     * participant.
     */
    private VoteActionBean voteAction = null;
    private VotePartBean votePart;
    /**
     * Read from "INP_VOTE_ACTION_TYPE". The default 0 shows the info block in showPartInfo; any
     * other value hides it.
     */
    private int actionType = 0;
    private ShareController shareHelper;

    private void requestPartDetail() {
        Map<String, Object> params = new HashMap<>();
        // Reads the participant id from voteAction, so the intent extra must be set before this
        // runs; page_type is always 1.
        params.put("participation_id", voteAction.getParticipation_id());
        params.put("page_type", 1);
        presenter.loadVoteUserInfo(params);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ntb_part_attend_success.setTitleText("");
        ntb_part_attend_success.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    private void showPartInfo() {
        BannerUtils.setupPromoBanner(this, bv_vote_part_ablum);
        // Everything in this block, including filling the album and text, runs only when
        // voteAction has a home-page colour. Every colour string must be parseable by
        // Color.parseColor, for example "#FF8800", or the call throws IllegalArgumentException.
        if (voteAction != null && !TextUtils.isEmpty(voteAction.getHome_page_color())) {
            rl_part_attend_success.setBackgroundColor(Color.parseColor(voteAction.getHome_page_color()));
            // With state 3 the share button is removed from the layout. The vote button is made
            // INVISIBLE, so it keeps its space and the layout does not shift.
            if (voteAction.getActivity_state() == 3) {
                tv_share_friend.setVisibility(View.GONE);
                wstv_vote_part.setVisibility(View.INVISIBLE);
            } else {
                tv_share_friend.setVisibility(View.VISIBLE);
                wstv_vote_part.setVisibility(View.VISIBLE);
                wstv_vote_part.setWithBackgroundColor(Color.parseColor(voteAction.getHome_button_color()));
                wstv_vote_part.setWithRadius(90);
                wstv_vote_part.setWithStrokeWidth(2);
                wstv_vote_part.setWithStrokeColor(Color.parseColor(voteAction.getHome_outline_color()));
                wstv_vote_part.setTextColor(Color.parseColor(voteAction.getHome_outline_color()));
            }
            bv_vote_part_ablum.setHolderCreator(new HolderCreator<RoundBannerAdapter>() {
                @Override
                public RoundBannerAdapter createViewHolder() {
                    return new RoundBannerAdapter();
                }
            });
            bv_vote_part_ablum.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                    // Opens the full-screen image pager at the tapped index of the same list the
                    // banner was built from.
                    BigImagePagerActivity.startWithUrls(PartAttendSuccessActivity.this, votePart.getImages_list(), position);
                }
            });
            bv_vote_part_ablum.create(votePart.getImages_list());
            bv_vote_part_ablum.setCanLoop(false);
            // Looping and autoplay are off, so the album stays on whichever page the user swipes
            // to.
            bv_vote_part_ablum.setAutoPlay(false);
            tv_vote_part_num.setText(votePart.getSn());
            tv_vote_part_name.setText(votePart.getNickname());
            tv_vote_part_name.setSelected(true);
            tv_vote_part_count.setText(String.valueOf(votePart.getVote_count()));
            // For example, an intent without the extra gives 0 and the info block is visible;
            // INVISIBLE keeps its space for other values.
            if (actionType == 0) {
                ll_part_attend_info.setVisibility(View.VISIBLE);
            } else {
                ll_part_attend_info.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void submitVote(long participationId) {
        // The dialog is dismissed in showMessage on failure or in showVoteAction on success.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("participation_id", Long.valueOf(participationId));
        presenter.votePart(builder.build());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_part_attend_success;
    }

    @Override
    public void showMessage(String msg, String msgCode) {
        // The presenter reports failures here, so the dialog opened by submitVote must be closed
        // before the toast.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void initViews() {
        voteAction = getIntent().getParcelableExtra("VOTE_ACTION_BEAN");
        actionType = getIntent().getIntExtra("INP_VOTE_ACTION_TYPE", 0);
        shareHelper = new ShareController(this);
        initTitleBar();
        setLoadSir(rl_part_attend_success);
        showLoading();
        requestPartDetail();
    }

    @OnClick({R.id.wstv_vote_part, R.id.tv_share_friend})
    public void OnClick(View view) {
        // Applies a per-id throttle on top of the debouncing listener installed by the binding.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.wstv_vote_part:
                // The remaining count comes from the intent bean and is refreshed after each vote.
                // At zero or below, only a toast appears and no request is sent.
                if (voteAction.getSurplus_vote_count() > 0) {
                    submitVote(votePart.getParticipation_id());
                } else {
                    showToast("今天次数已用完，明天再投吧");
                }
                break;
            case R.id.tv_share_friend:
                if (voteAction != null) {
                    // The link appends the participant id to VOTE_SHARE_URL; for id 42 it ends in
                    // "participation_id=42".
                    shareHelper.showShareMenuForType(contentView, voteAction.getImages_src(), voteAction.getActivity_name(), "新妈新宝线上活动投票分享", AppConstants.VOTE_SHARE_URL + "participation_id=" + votePart.getParticipation_id(), null, 0);
                }
                break;
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        requestPartDetail();
    }

    @Override
    public void showVotePart(VotePartBean votePartBean) {
        showContent();
        this.votePart = votePartBean;
        showPartInfo();
    }

    @Override
    public void showVoteAction(String msg, VoteActionBean votePageBean) {
        dismissLoadingDialog();
        showToast(msg);
        // The remaining count comes from the server reply, but the shown vote total is raised
        // locally by one, for example from 10 to 11, without fetching the participant again.
        voteAction.setSurplus_vote_count(votePageBean.getSurplus_vote_count());
        votePart.setVote_count(votePart.getVote_count() + 1);
        tv_vote_part_count.setText(String.valueOf(votePart.getVote_count()));
        // A sticky post is kept for subscribers that register after this moment, so a screen
        // opened later still receives the vote event.
        RxBus.getInstance().postSticky(new VoteActionBus());
    }

    @Override
    public PartAttendSuccessPresenter createPresenter() {
        return new PartAttendSuccessPresenter(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(bv_vote_part_ablum!=null){
            // The banner's loop is stopped while the screen is hidden and restarted in onResume.
            bv_vote_part_ablum.stopLoop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(bv_vote_part_ablum!=null){
            bv_vote_part_ablum.startLoop();
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }
}
