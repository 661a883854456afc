/*
 * Runs the points lottery screen. On start it shows a loading state and asks the presenter for the
 * lottery index. showLotteryReward then fills in the points, the draw count, the rule pages, the
 * eight-slot board and the scrolling winner list. A draw request goes out from onStartClick, and
 * showIntegralResult maps the returned award id to a board slot and starts the spin.
 * onPrizeResult, given the won RewardBean, reloads the index and shows the prize dialog.
 * integralReward and rewards are the state that loading and drawing share, so a draw can only be
 * posted after an index load has filled them.
 */
package com.norvoria.motherandbaby.module.tools.lottery.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.util.StatusBarUtils;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lottery.IntegralReward;
import com.norvoria.motherandbaby.entity.tools.lottery.RewardBean;
import com.norvoria.motherandbaby.entity.tools.lottery.WinnerBean;
import com.norvoria.motherandbaby.module.personal.activity.MyIntegralListActivity;
import com.norvoria.motherandbaby.module.tools.lottery.view.AutoPollAdapter;
import com.norvoria.motherandbaby.module.tools.lottery.view.AutoPollRecyclerView;
import com.norvoria.motherandbaby.module.tools.lottery.view.LotteryView;
import com.norvoria.motherandbaby.contract.LotteryView3;
import com.norvoria.motherandbaby.presenter.LotteryPresenter;
import com.norvoria.motherandbaby.lottery.dialog.PrizeDialog;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.share3.ShareDialogHelper;
import com.norvoria.motherandbaby.share3.ShareExtraListener;
import com.norvoria.motherandbaby.view.comqrcode.GenerateActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryActivity extends BaseActivity<LotteryPresenter> implements LotteryView3, LotteryView.OnLotteryListener, ShareExtraListener {
    @BindView(R.id.ntb_lottery) NormalTitleBar ntb_lottery;
    @BindView(R.id.sv_lottery) ScrollView     sv_lottery;
    @BindView(R.id.tv_lottery_count) TextView tv_lottery_count;
    @BindView(R.id.tv_my_points) TextView     tv_my_points;
    @BindView(R.id.lv_lottery_view) LotteryView lv_lottery_view;
    //我的奖品
    @BindView(R.id.tv_my_prize) TextView tv_my_prize;

    @BindView(R.id.tv_rules_data) WebView tv_rules_data;
    @BindView(R.id.ll_rules_data) LinearLayout ll_rules_data;
    @BindView(R.id.rl_reward_rules) RelativeLayout rl_reward_rules;
    @BindView(R.id.tv_action_data) WebView tv_action_data;
    @BindView(R.id.ll_action_data) LinearLayout ll_action_data;
    @BindView(R.id.tv_reward_action_title) TextView tv_reward_action_title;
    @BindView(R.id.tv_reward_rules_title) TextView tv_reward_rules_title;

    @BindView(R.id.rv_winning_list) AutoPollRecyclerView rv_winning_list;
    @BindView(R.id.tv_lottery_remark) TextView tv_lottery_remark;
    /**
     * Created once in initWinningList over the winners list. showLotteryReward refills that same
     * list and then notifies this adapter, so winners is cleared and refilled rather than
     * reassigned.
     */
    private AutoPollAdapter winnerAdapter = null;

    /**
     * Awards in board order as produced by reorderAwards, so the list holds either exactly eight
     * entries or none. onStartClick and showIntegralResult index into it.
     */
    private List<RewardBean> rewards    = new ArrayList<>();
    private List<WinnerBean> winners = new ArrayList<>();

    /**
     * Last index response, read by onStartClick for the free-draw count, points, cost and activity
     * id. It is null until the first showLotteryReward.
     */
    private IntegralReward integralReward = null;
    //邀请有奖
    private ShareController inviteHelper = null;
    //分享的控件
    private ShareDialogHelper shareHelper = null;

    /**
     * Must run before the first showLotteryReward, which calls notifyDataSetChanged on
     * winnerAdapter.
     */
    private void initWinningList() {
        winnerAdapter = new AutoPollAdapter(winners);
        rv_winning_list.setAdapter(winnerAdapter);
        rv_winning_list.start();//开启轮播
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setColor(this, AppColors.RED_PINK);
        setLightStatusBar(false);
    }

    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter(this);
    }

    @OnClick({R.id.tv_my_prize, R.id.tv_integral_detail, R.id.tv_share_to_friend})
    public void OnClick(View v) {
        // Repeated fast taps on the same view id are ignored.
        if (!ClickThrottle.isRapidCall(v.getId())) {
            switch (v.getId()) {
                case R.id.tv_my_prize:
                    openActivity(MyPrizeActivity.class);
                    break;
                case R.id.tv_integral_detail:
                    //积分明细
                    openActivity(MyIntegralListActivity.class);
                    break;
                case R.id.tv_share_to_friend:
                    // The invite link is the invite base URL followed by the user's invitation
                    // code.
                    if(inviteHelper!=null){
                        inviteHelper.showShareMenuWithExtras(contentView,"","邀请好友","悦孕家专注孕产行业很多年，让宝宝更聪明，妈妈更漂亮", AppConstants.INVITE_URL+Dapplication.getPersonalInfo().getInvitation_code(),"",this);
                    }
                    break;
            }
        }
    }

    @Override
    public void initViews() {
        shareHelper = new ShareDialogHelper(this);
        //邀请有奖的控件分享
        inviteHelper = new ShareController(this);
        ntb_lottery.setTitleText("积分抽奖");
        ntb_lottery.setNtbMainBg(true);
        ntb_lottery.setOnBackListener(this::onBackClicked);
        ntb_lottery.setRightImagSrc(R.drawable.changes_share);
        ntb_lottery.setRightImagVisibility(true);

        ntb_lottery.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (shareHelper != null) {
                    shareHelper.showShareMenu(contentView, "", "积分抽奖",
                            "悦孕家专积分抽奖，让您可以抽到大奖，让您玩的开心", AppConstants.LOTTERY_SHARE_URL+"type=index", "");
                }
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        lv_lottery_view.setOnTouchClick(this);

        initWinningList();

        // Registers the scroll view with setLoadSir before showLoading. onRetry repeats the same
        // showLoading and request pair.
        setLoadSir(sv_lottery);
        showLoading();
        loadLotteryIndex();
    }


    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadLotteryIndex();
    }

    /**
     * Asks for the index with type=index, and the answer arrives in showLotteryReward or
     * showErrorView. It is used on the first load, on retry and after each prize.
     */
    private void loadLotteryIndex() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "index");
        presenter.lottery(map);
    }

    private void onBackClicked(View view) {
        finish();
    }


    @Override
    public void showLotteryReward(IntegralReward reward) {
        // Ends the loading state started in initViews or onRetry.
        showContent();
        integralReward = reward;

        tv_my_points.setText("我的积分：" + reward.getBonus());
        tv_lottery_remark.setText("注:" + reward.getDeduct() + "积分抽一次");

        // The rules panel is hidden only when the rule text, the explanation text and the award
        // list are all empty. Any one of them keeps the panel visible.
        if (TextUtils.isEmpty(reward.getLottery_rule()) && TextUtils.isEmpty(reward.getLottery_explain())
                && (reward.getAward_list() == null||reward.getAward_list().size()==0))
            rl_reward_rules.setVisibility(View.GONE);
        else
            rl_reward_rules.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(reward.getLottery_rule())) {
            ll_rules_data.setVisibility(View.VISIBLE);
            tv_reward_rules_title.setVisibility(View.VISIBLE);
            // The rule HTML goes through HtmlUtils.getHtmlData and is loaded with a null base URL.
            // The WebView background is then made fully transparent.
            tv_rules_data.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(reward.getLottery_rule()), "text/html", "utf-8", null);
            tv_rules_data.getSettings().setJavaScriptEnabled(true);
            tv_rules_data.setBackgroundColor(Color.TRANSPARENT);
            Drawable background = tv_rules_data.getBackground();
            background.setAlpha(0);//0~255透明度值
        } else {
            ll_rules_data.setVisibility(View.GONE);
            tv_reward_rules_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(reward.getLottery_explain())) {
            ll_action_data.setVisibility(View.VISIBLE);
            tv_reward_action_title.setVisibility(View.VISIBLE);
            tv_action_data.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(reward.getLottery_explain()), "text/html", "utf-8", null);
            tv_action_data.getSettings().setJavaScriptEnabled(true);
            tv_action_data.setBackgroundColor(Color.TRANSPARENT);
            Drawable background = tv_action_data.getBackground();
            background.setAlpha(0);//0~255透明度值
        } else {
            ll_action_data.setVisibility(View.GONE);
            tv_reward_action_title.setVisibility(View.GONE);
        }

        // The draw count is the free draws plus the whole draws the points can pay for. Example:
        // number 1, bonus 250 and deduct 100 give 1 + 2 = 3, shown with "免费1次". A deduct of 0
        // skips the division, so only free draws are counted.
        int number = reward.getNumber();//赠送的抽奖次数
        if (reward.getDeduct() > 0) {
            number += (int) (reward.getBonus() / reward.getDeduct());
        }

        if (reward.getNumber() > 0)
            tv_lottery_count.setText("您有" + number + "次可抽奖机会(免费" + reward.getNumber() + "次)");
        else
            tv_lottery_count.setText("您有" + number + "次可抽奖机会");

        // An award list that is null or not exactly eight long becomes an empty board, and
        // onStartClick then does nothing.
        rewards.clear();
        rewards.addAll(reorderAwards(reward.getAward_list()));
        lv_lottery_view.setDataList(rewards);

        // A null winner list leaves the ticker empty.
        winners.clear();
        if (reward.getWinner_list() != null)
            winners.addAll(reward.getWinner_list());
        winnerAdapter.notifyDataSetChanged();
    }

    /**
     * Copies eight server awards into board order 0,1,2,7,3,6,5,4: the first three, then the last,
     * then index 3, then indices 6, 5 and 4. Any other size, or null, returns an empty list.
     */
    private List<RewardBean> reorderAwards(List<RewardBean> awards) {
        List<RewardBean> newlist = new ArrayList<>();
        if (awards!=null&&awards.size() == 8) {
            newlist.add(awards.get(0));
            newlist.add(awards.get(1));
            newlist.add(awards.get(2));

            newlist.add(awards.get(7));
            newlist.add(awards.get(3));

            newlist.add(awards.get(6));
            newlist.add(awards.get(5));
            newlist.add(awards.get(4));
        }

        return newlist;
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String errorMsg, String logout) {
        dismissLoadingDialog();
        showToast(errorMsg);
    }

    @Override
    public void showIntegralResult(String msg, Long awardId) {
        dismissLoadingDialog();
        // Searches the board for the won award id. With no match the slot stays 0, and with
        // several matches the last one wins.
        int position = 0;
        for (int j = 0; j < rewards.size(); j++) {
            if (rewards.get(j).getAward_id() == awardId) {
                position = j;
            }
        }
        // The board receives a value derived from the slot and runs the spin itself.
        lv_lottery_view.setOnCircleTimes(getTargetPosition(position));
    }


    /**
     * Maps a board slot to the value passed to setOnCircleTimes. Combined with reorderAwards, the
     * result is 27 plus the award's index in the server list. For example, slot 3 holds server
     * award 7 and gives 34, and slot 4 holds award 3 and gives 30. Unknown slots fall back to 27.
     */
    private int getTargetPosition(int position) {
        int num;
        switch (position) {
            case 0:
                num = 27;
                break;
            case 1:
                num = 28;
                break;
            case 2:
                num = 29;
                break;
            case 3:
                num = 34;
                break;
            case 4:
                num = 30;
                break;
            case 5:
                num = 33;
                break;
            case 6:
                num = 32;
                break;
            case 7:
                num = 31;
                break;
            default:
                num = 27;
                break;
        }
        return num;
    }

    @Override
    public void onStartClick() {
        // When no free draws remain, points below the cost block the draw. A free draw is allowed
        // whatever the points.
        if (integralReward != null) {
            if (integralReward.getNumber() <= 0
                    && integralReward.getDeduct() > integralReward.getBonus()) {
                showToast("积分不足，无法抽奖");
                return;
            }
        }
        // Only an eight-award board can be drawn. That list exists only after showLotteryReward,
        // which has also set integralReward.
        if (rewards.size() == 8) {
            //所有奖品的中奖概率都为0时视为无库存
            if (rewards.get(0).getProbability() == 0.00f
                    && rewards.get(1).getProbability() == 0.00f
                    && rewards.get(2).getProbability() == 0.00f
                    && rewards.get(3).getProbability() == 0.00f
                    && rewards.get(4).getProbability() == 0.00f
                    && rewards.get(5).getProbability() == 0.00f
                    && rewards.get(6).getProbability() == 0.00f
                    && rewards.get(7).getProbability() == 0.00f) {
                showToast("抽奖的商品无库存，暂时不能抽奖");
                return;
            }
            // Both showIntegralResult and showMessage dismiss this dialog.
            showLoadingDialog();
            // method is 1 while free draws remain and 2 otherwise, matching the points check
            // above.
            FormBodys bodys = new FormBodys.Builder()
                    .add("activity_id", integralReward.getActivity_id())
                    .add("method", integralReward.getNumber()>0?1:2)
                    .build();
            presenter.lotteryReward(bodys);
        }
    }

    @Override
    public void onQrCodeClick() {
        // Passes the user's invitation code to GenerateActivity under the key
        // INP_TESTGENERATE_DATA.
        Bundle bundle = new Bundle();
        bundle.putString("INP_TESTGENERATE_DATA", Dapplication.getPersonalInfo().getInvitation_code());
        openActivity(GenerateActivity.class, bundle);
    }

    @Override
    public void onSmsClick() {
        // Opens an SMS composer through the mms-sms MIME type, with the invitation text and link
        // prefilled in sms_body.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android-dir/mms-sms");
        intent.putExtra("sms_body", "悦孕家专注孕产行业很多年，让宝宝更聪明，妈妈更漂亮。"+ AppConstants.INVITE_URL + Dapplication.getPersonalInfo().getInvitation_code());
        startActivity(intent);
    }

    @Override
    public void onPrizeResult(RewardBean bean) {
        // Reloads the index first, so the points, the draw count and the winners reflect the draw
        // just made.
        loadLotteryIndex();
        new PrizeDialog.Builder(context)
                .setReward(bean)
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker started in initWinningList. The null check covers views that have
        // already been unbound.
        if (rv_winning_list != null)
            rv_winning_list.stop();
    }
}
