/*
 * Shows one vote participant's photos, number, name and vote count, and lets the user vote for
 * them. newInstance packs the activity and the participant into the arguments; initViews restores
 * both, subscribes to VotePartDetailsBus and styles the vote button, and lazyLoad requests fresh
 * participant details that showVotePart draws. A tap on the vote button checks the remaining votes
 * and submits. On success showVoteAction updates the local counts and posts two bus events.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.VoteView2;
import com.norvoria.motherandbaby.presenter.VotePartDetailsPresenter;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VoteActionBus;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.entity.club.VotePartDetailsBus;
import com.norvoria.motherandbaby.module.club.view.WithStyleTextView;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.view.banner.RoundBannerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：投票参与详情
 */

public class VotePartDetailsFragment extends BaseFragment<VotePartDetailsPresenter> implements VoteView2 {
    @BindView(R.id.bv_vote_part_ablum)
    BannerViewPager<String, RoundBannerAdapter> bv_vote_part_ablum;
    @BindView(R.id.tv_vote_part_num)
    TextView tv_vote_part_num;
    @BindView(R.id.tv_vote_part_count)
    TextView tv_vote_part_count;
    @BindView(R.id.tv_vote_part_name)
    TextView tv_vote_part_name;
    @BindView(R.id.wstv_vote_part)
    WithStyleTextView wstv_vote_part;
    /**
     * Set from the arguments in initViews and replaced by the server copy in showVotePart; its
     * participation id drives both the details request and the vote.
     */
    private VotePartBean votePart = null;
    /**
     * Holds the user's remaining vote count; a type-2 VotePartDetailsBus event replaces it after
     * initViews.
     */
    private VoteActionBean voteAction = null;
    private static VotePartDetailsFragment instance;
    public VotePartDetailsFragment() {
    }

    /**
     * Needs votePart to be set already, which initViews does from the arguments.
     */
    private void loadPartDetails() {
        Map<String,Object> params = new HashMap<>();
        params.put("participation_id",votePart.getParticipation_id());
        params.put("page_type",1);
        presenter.loadCurrentVotePart(params);
    }

    public static VotePartDetailsFragment newInstance(VoteActionBean voteAction,VotePartBean votePart) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("VOTE_PART_BEAN",votePart);
        bundle.putParcelable("VOTE_ACTION_BEAN",voteAction);
        instance = new VotePartDetailsFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Shows a loading dialog that both showVoteAction and showMessage dismiss.
     */
    private void voteForPart(long participation_id) {
        showLoadingDialog();
        FormBodys.Builder formBuilder = new FormBodys.Builder();
        formBuilder.add("participation_id", participation_id);
        presenter.submitPartVote(formBuilder.build());
    }
    @Override
    public void showVoteAction(String voteMsg, VoteActionBean mVoteActionBean) {
        dismissLoadingDialog();
        showToast(voteMsg);
        // The remaining-vote count comes from the server reply, but both totals are raised locally
        // by one, so a shown count of 41 becomes 42 without a refetch.
        voteAction.setSurplus_vote_count(mVoteActionBean.getSurplus_vote_count());
        voteAction.setVote_count(voteAction.getVote_count()+1);
        votePart.setVote_count(votePart.getVote_count()+1);
        tv_vote_part_count.setText(String.valueOf(votePart.getVote_count()));
        // The second event is type 1 and carries the updated activity; this fragment's own
        // subscriber acts only on type 2, so it ignores that event.
        RxBus.getInstance().post(new VoteActionBus());
        RxBus.getInstance().post(new VotePartDetailsBus(1, voteAction));
    }

    @Override
    public VotePartDetailsPresenter createPresenter() {
        return new VotePartDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_vote_part_adapter;
    }

    @Override
    public void showVotePart(VotePartBean mVotePartBean) {
        // A null reply leaves the data from the arguments and the banner as they were.
        if (mVotePartBean != null) {
            votePart = mVotePartBean;
            // With looping and auto-play off, the photos move only when swiped.
            bv_vote_part_ablum.setCanLoop(false);
            bv_vote_part_ablum.setAutoPlay(false);
            bv_vote_part_ablum.setHolderCreator(new HolderCreator<RoundBannerAdapter>() {
                @Override
                public RoundBannerAdapter createViewHolder() {
                    return new RoundBannerAdapter();
                }
            });
            bv_vote_part_ablum.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int i) {
                    // Reads votePart at click time, so the viewer opens the image list from the
                    // latest details reply at the tapped index.
                    BigImagePagerActivity.startWithUrls(activity,votePart.getImages_list(),i);
                }
            });
            bv_vote_part_ablum.create(votePart.getImages_list());
            tv_vote_part_num.setText(votePart.getSn());
            tv_vote_part_name.setText(votePart.getNickname());
            tv_vote_part_name.setSelected(true);
            tv_vote_part_count.setText(String.valueOf(votePart.getVote_count()));
        }
    }

    @Override
    public void showErrorView(String message) {

    }

    @Override
    public void showMessage(String message, String code) {
        dismissLoadingDialog();
        showToast(message);
    }

    @OnClick({R.id.wstv_vote_part})
    public void OnClick(View view){
        // Ignores a second tap on the same view that comes too soon after the first, on top of the
        // binding's own debouncing listener.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if ( view.getId() == R.id.wstv_vote_part) {
            // Uses the local remaining count that showVoteAction and type-2 bus events keep
            // current; with 0 left no request is sent and a toast is shown.
            if (voteAction.getSurplus_vote_count()>0) {
                voteForPart(votePart.getParticipation_id());
            } else {
                showToast("今天次数已用完，明天再投吧");
            }
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadPartDetails();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference that newInstance set before the base class tears down.
        instance = null;
        super.onDestroy();
    }

    @Override
    public void initViews() {
        votePart = getArguments().getParcelable("VOTE_PART_BEAN");
        voteAction = getArguments().getParcelable("VOTE_ACTION_BEAN");
        // Only type-2 events act here, replacing voteAction with the activity they carry; other
        // types and null events are ignored.
        addDisposable(RxBus.getInstance().toStickyObservable(VotePartDetailsBus.class)
                .subscribe(new Consumer<VotePartDetailsBus>() {
                    @Override
                    public void accept(VotePartDetailsBus mVotePartBus) throws Exception {
                        if (mVotePartBus != null) {
                            if (mVotePartBus.getType() == 2) {
                                voteAction = mVotePartBus.getmVoteActionBean();
                            }
                        }
                    }
                }));
        BannerUtils.setupPromoBanner(activity,bv_vote_part_ablum);
        // The button is shown only when an activity is present and its state is not 3. Its fill,
        // outline and text colours come from the activity's colour strings, and Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        if (voteAction != null && voteAction.getActivity_state() != 3) {
            wstv_vote_part.setVisibility(View.VISIBLE);
            wstv_vote_part.setWithBackgroundColor(Color.parseColor(voteAction.getHome_button_color()));
            wstv_vote_part.setWithRadius(90);
            wstv_vote_part.setWithStrokeWidth(2);
            wstv_vote_part.setWithStrokeColor(Color.parseColor(voteAction.getHome_outline_color()));
            wstv_vote_part.setTextColor(Color.parseColor(voteAction.getHome_outline_color()));
        } else {
            wstv_vote_part.setVisibility(View.GONE);
        }
    }
}
