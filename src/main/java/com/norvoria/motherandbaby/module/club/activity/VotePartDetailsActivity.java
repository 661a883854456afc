/*
 * Shows every entry of a vote activity as a swipeable pager with one fragment per entry, opening
 * on the entry given in the intent. initViews reads the activity bean and the participation id,
 * then sets up the title bar with a share button and the background colour. It shows the loading
 * page and asks the presenter for the full entry list, and showVoteList builds the pages once it
 * arrives. A sticky bus subscription replaces the bean when a type 1 event comes in and re-posts
 * it as type 2.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import io.reactivex.functions.Consumer;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.bannerview.transform.ScaleInTransformer;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.VoteListView;
import com.norvoria.motherandbaby.presenter.VotePartDetailsPresenter2;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.entity.club.VotePartDetailsBus;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.club.fragment.VotePartDetailsFragment;
import com.norvoria.motherandbaby.module.club.view.ChildViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 参赛详情列表界面
 */
public class VotePartDetailsActivity extends BaseActivity<VotePartDetailsPresenter2> implements VoteListView {

    @BindView(R.id.ntb_vote_part_details)
    NormalTitleBar ntb_vote_part_details;
    @BindView(R.id.rl_vote_part_details)
    RelativeLayout rl_vote_part_details;
    @BindView(R.id.vp_vote_part_details)
    ChildViewPager vp_vote_part_details;

    private VoteActionBean voteActionBean = null;
    private ShareController shareHelper = null;
    private TabFragmentAdapter pagerAdapter = null;
    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private List<VotePartBean> partList = new ArrayList<VotePartBean>();
    /**
     * Defaults to 0 when the intent has no "PARTICIPATION_ID". When no entry matches, the pager
     * opens at currentIndex as it stands.
     */
    private long participationId = 0;
    /**
     * Index of the entry to open first. It is set in showVoteList to the last entry whose id
     * equals participationId.
     */
    private int currentIndex = 0;

    private void loadParts() {
        Map<String, Object> opts = new HashMap<>();
        opts.put("activity_id", voteActionBean.getActivity_id());
        opts.put("order_type", 1);
        opts.put("page", 1);
        // Asking for page 1 with a page size equal to the participation count loads every entry in
        // one request. For example, with a count of 25, page 1 holds all 25 entries.
        opts.put("per_page", voteActionBean.getParticipation_count());
        presenter.getVotePartList(opts);
    }

    private void initTitleBar() {
        shareHelper = new ShareController(this);

        ntb_vote_part_details.setTitleText("活动");
        ntb_vote_part_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_vote_part_details.setRightImagSrc(R.drawable.changes_share);
        ntb_vote_part_details.setRightImagVisibility(true);
        // The share link is the configured share URL followed by "activity_id=" and the id; for id
        // 42 it ends in "activity_id=42". Nothing happens while the bean is null.
        ntb_vote_part_details.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                //调用分享到其他平台
                if (null != voteActionBean)
                    shareHelper.showShareMenuForType(contentView, voteActionBean.getImages_src(), voteActionBean.getActivity_name(), "新妈新宝线上活动投票分享", AppConstants.VOTE_SHARE_URL + "activity_id=" + voteActionBean.getActivity_id(), null, 0);
            }
        });

    }

    @Override
    public void initViews() {
        voteActionBean = getIntent().getParcelableExtra("VOTE_ACTION_BEAN");
        participationId = getIntent().getLongExtra("PARTICIPATION_ID", 0);

        initTitleBar();

        if (null != voteActionBean) {
            if (!TextUtils.isEmpty(voteActionBean.getHome_page_color())) {
                // Color.parseColor throws on text it cannot parse, so the colour must be in a form
                // such as "#FF8800".
                rl_vote_part_details.setBackgroundColor(Color.parseColor(voteActionBean.getHome_page_color()));
            }
        }

        // The relative layout is registered as the area for the loading, error and content states
        // used by showLoading, showErrorPage and showContent.
        setLoadSir(rl_vote_part_details);
        showLoading();
        loadParts();

        //全局总线
        addDisposable(RxBus.getInstance().toStickyObservable(VotePartDetailsBus.class).subscribe(new Consumer<VotePartDetailsBus>() {
            @Override
            public void accept(VotePartDetailsBus votePartDetailsBus) throws Exception {
                if (null != votePartDetailsBus && votePartDetailsBus.getType() == 1) {
                    //更新活动信息并转发
                    voteActionBean = votePartDetailsBus.getmVoteActionBean();
                    // Only type 1 events are handled. The re-post uses type 2, so this subscriber
                    // does not act on its own event again.
                    RxBus.getInstance().postSticky(new VotePartDetailsBus(2, voteActionBean));
                }
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_vote_part_details;
    }

    /**
     * A retry reloads the whole list the same way initViews does.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadParts();
    }

    @Override
    public VotePartDetailsPresenter2 createPresenter() {
        return new VotePartDetailsPresenter2(this);
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String other) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showVoteList(List<VotePartBean> vContestVoList) {
        showContent();
        partList.clear();
        partList.addAll(vContestVoList);
        // Builds one fragment per entry in list order, each given the current bean and its entry.
        for (int i = 0; i < partList.size(); i++) {
            if (partList.get(i).getParticipation_id() == participationId) {
                currentIndex = i;
            }
            fragments.add(VotePartDetailsFragment.newInstance(voteActionBean, partList.get(i)));
        }

        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // Keeps up to three pages on each side of the current one alive.
        vp_vote_part_details.setOffscreenPageLimit(3);
        vp_vote_part_details.setAdapter(pagerAdapter);
        // The true argument reverses the drawing order of pages. The transformer is given a 0.85
        // factor.
        vp_vote_part_details.setPageTransformer(true, new ScaleInTransformer(0.85f));
        // Called after the adapter is set, so the requested index exists in the pager.
        vp_vote_part_details.setCurrentItem(currentIndex);
    }
}
