/*
 * Displays one behavior's detail, fetched by an id passed in the intent, and lets the user
 * favorite or share it. initViews calls requestDetail, and the presenter answers through
 * showBehaviors, which stores the behavior and fills the views in bindData. A favorite tap sends
 * the inverted flag, and showSaveResult then flips the local flag and count to match. A share tap
 * opens SharePanel; its callbacks set snsType and start the share with shareHandler, whose success
 * message records the share. Share counts also rise in showShareResult and on each DoDetailBus
 * event. Most handlers read the shared behavior field, which stays null until the detail arrives.
 */
package com.norvoria.motherandbaby.module.tools.naydo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.share2.ShareListener;
import com.norvoria.motherandbaby.share2.SharePanel;
import com.norvoria.motherandbaby.entity.tools.eat.EatListBus;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.entity.tools.naydo.DoDetailBus;
import com.norvoria.motherandbaby.contract.DoBehaviorsView;
import com.norvoria.motherandbaby.presenter.NayDoPresenter;
import com.norvoria.motherandbaby.share3.ShareHelper;

import java.util.HashMap;
import java.util.Map;

public class NayDoDetailsActivity extends BaseActivity<NayDoPresenter> implements DoBehaviorsView, ShareListener {
    @BindView(R.id.ntb_naydo_details)
    NormalTitleBar ntb_naydo_details;
    @BindView(R.id.srl_naydo_details)
    RefreshLayout srl_naydo_details;
    @BindView(R.id.ll_naydo_details)
    LinearLayout ll_naydo_details;
    //详情图
    @BindView(R.id.naydo_detail_img)
    ImageView naydo_detail_img;
    @BindView(R.id.naydo_behaviors_name)
    TextView naydo_behaviors_name;
    //孕中
    @BindView(R.id.naydo_tag_pregnancy_img)
    ImageView naydo_tag_pregnancy_img;
    @BindView(R.id.naydo_tag_pregnancy_tv)
    TextView naydo_tag_pregnancy_tv;
    @BindView(R.id.naydo_title_pregnancy_tv)
    TextView naydo_title_pregnancy_tv;
    @BindView(R.id.naydo_content_pregnancy_tv)
    TextView naydo_content_pregnancy_tv;
    //坐月
    @BindView(R.id.naydo_tag_puerperal_img)
    ImageView naydo_tag_puerperal_img;
    @BindView(R.id.naydo_tag_puerperal_tv)
    TextView naydo_tag_puerperal_tv;
    @BindView(R.id.naydo_title_puerperal_tv)
    TextView naydo_title_puerperal_tv;
    @BindView(R.id.naydo_content_puerperal_tv)
    TextView naydo_content_puerperal_tv;
    //哺乳
    @BindView(R.id.naydo_tag_lactation_img)
    ImageView naydo_tag_lactation_img;
    @BindView(R.id.naydo_tag_lactation_tv)
    TextView naydo_tag_lactation_tv;
    @BindView(R.id.naydo_title_lactation_tv)
    TextView naydo_title_lactation_tv;
    @BindView(R.id.naydo_content_lactation_tv)
    TextView naydo_content_lactation_tv;
    @BindView(R.id.img_naydo_drtails_collec)
    ImageView img_naydo_drtails_collec;
    @BindView(R.id.tv_naydo_drtails_collec)
    TextView tv_naydo_drtails_collec;
    @BindView(R.id.tv_naydo_drtails_share)
    TextView tv_naydo_drtails_share;
    //行为详情
    private DoBehaviors behavior = null;
    //行为id
    private long behaviorId = 0L;
    //详情标题
    private String title = "";
    /**
     * This is set by each platform callback just before the share starts, so recordShare reports
     * the platform chosen most recently.
     */
    private String snsType;



    @Override
    public int getLayoutId() {
        return R.layout.activity_naydo_details;
    }

    /**
     * 获取详情
     */
    private void requestDetail() {
        Map<String, Object> detailMap = new HashMap<>();
        // The id read in initViews is sent as "behavior_id". If the intent carried no id, the
        // request goes out with 0.
        detailMap.put("behavior_id", behaviorId);
        presenter.loadNayDoDetails(detailMap);
    }

    @Override
    public void initViews() {
        behaviorId = getIntent().getLongExtra("INP_NAYDO_DETAILS_ID", 0L);
        title = getIntent().getStringExtra("NAYDO_DETAILS_TITLE");
        ntb_naydo_details.setNtbWhiteBg(true);
        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats that
        // like an empty title, so the default title is used.
        ntb_naydo_details.setTitleText(TextUtils.isEmpty(title) ? "详情" : title);
        ntb_naydo_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        setLoadSir(ll_naydo_details);
        showLoading();
        requestDetail();
        // The refresh layout is used only as a container; both pull-to-refresh and load-more are
        // turned off.
        srl_naydo_details.setEnableRefresh(false);
        srl_naydo_details.setEnableLoadMore(false);
        // addDisposable ties the subscription to the activity. Each DoDetailBus delivered to it
        // passes through onShareEvent and raises the displayed share count.
        addDisposable(RxBus.getInstance().toStickyObservable(DoDetailBus.class)
                .subscribe(doDetailPresenterList -> onShareEvent(doDetailPresenterList)));
    }

    @Override
    protected void onRetry() {
        // A retry repeats the same request with the same behaviorId, after showing the loading
        // state again.
        super.onRetry();
        showLoading();
        requestDetail();
    }

    @Override
    public NayDoPresenter createPresenter() {
        return new NayDoPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showMessage(String msg, String type) {
        // The loading dialog shown before submitLove is dismissed here too, so a message that
        // comes back instead of a save result does not leave it open. The type argument is not
        // used.
        dismissLoadingDialog();
        showToast(msg);
    }

    /**
     * 显示标签内容
     *
     * @param img
     * @param title
     * @param content
     * @param tagFlag
     */
    private void showTag(ImageView img, TextView title, TextView content, int tagFlag, String text) {
        // Only flags 1, 4 and 3 change the icon, the label text and its colour. Any other value
        // leaves the image and label as they were, and only the content text is set.
        if (tagFlag == 1) {
            img.setImageResource(R.drawable.icon_tools_complete);
            title.setText("能");
            title.setTextColor(AppColors.GREEN_MINT);
        } else if (tagFlag == 4) {
            img.setImageResource(R.drawable.icon_tools_unfinished);
            title.setText("谨慎");
            title.setTextColor(AppColors.ORANGE);
        } else if (tagFlag == 3) {
            img.setImageResource(R.drawable.icon_tools_unable);
            title.setText("不能");
            title.setTextColor(AppColors.RED_PINK);
        }
        content.setText(text);
    }

    /**
     * 数据绑定
     */
    private void bindData() {
        // This dereferences behavior, so it is called only from showBehaviors after the field has
        // been assigned a non-null value.
        ImageLoader.loadImageSized(naydo_detail_img, behavior.getImages_src(), R.drawable.default_banner, R.drawable.default_banner);
        naydo_behaviors_name.setText(behavior.getBehavior_name());
        showTag(naydo_tag_pregnancy_img, naydo_tag_pregnancy_tv, naydo_content_pregnancy_tv, behavior.getPregnancy_flag(), behavior.getPregnancy_content());
        showTag(naydo_tag_puerperal_img, naydo_tag_puerperal_tv, naydo_content_puerperal_tv, behavior.getPuerperal_flag(), behavior.getPuerperal_content());
        showTag(naydo_tag_lactation_img, naydo_tag_lactation_tv, naydo_content_lactation_tv, behavior.getLactation_flag(), behavior.getLactation_content());
        tv_naydo_drtails_share.setText(String.valueOf(behavior.getShare_count()));
        // The favorite icon's selected state tracks favorite_flag == 1. showSaveResult updates it
        // the same way after a toggle.
        img_naydo_drtails_collec.setSelected(behavior.getFavorite_flag() == 1);
        tv_naydo_drtails_collec.setText(String.valueOf(behavior.getFavorite_count()));
    }
    @OnClick({R.id.ll_naydo_drtails_share, R.id.ll_naydo_drtails_collec})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_naydo_drtails_share:
                // behavior is still null before the detail request succeeds, so sharing is refused
                // until then.
                if (behavior == null) {
                    showToast("数据初始化失败");
                    return;
                }
                SharePanel.create(contentView, context,this);
                break;
            case R.id.ll_naydo_drtails_collec:
                // The login check comes first, so a user who is not logged in gets the login
                // prompt even when the detail has not loaded.
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    showToast("请先登录");
                    return;
                } else if (behavior == null) {
                    showToast("收藏失败");
                    return;
                }
                showLoadingDialog();
                // The request sends the opposite of the current state: a flag of 1 sends 0, and
                // any other value sends 1.
                FormBodys formBodys = new FormBodys.Builder()
                        .add("behavior_id", behavior.getBehavior_id())
                        .add("favorite_flag", behavior.getFavorite_flag() == 1 ? 0 : 1)
                        .build();
                presenter.submitLove(formBodys);
                break;
        }
    }

    @Override
    public void showBehaviors(DoBehaviors behavior) {
        // A null result shows the empty state and leaves any earlier behavior in place.
        if (behavior != null) {
            this.behavior = behavior;
            showContent();
            bindData();
        } else {
            showEmpty();
        }
    }

    @Override
    public void showSaveResult(String message) {
        dismissLoadingDialog();
        showToast(message);
        // The flag is flipped first and the count is then adjusted using the new flag. For
        // example, flag 0 with count 5 becomes flag 1 with count 6, and flag 1 with count 6
        // becomes flag 0 with count 5.
        behavior.setFavorite_flag(behavior.getFavorite_flag() == 1 ? 0 : 1);
        behavior.setFavorite_count(behavior.getFavorite_flag() == 1 ? behavior.getFavorite_count() + 1 : behavior.getFavorite_count() - 1);
        img_naydo_drtails_collec.setSelected(behavior.getFavorite_flag() == 1);
        tv_naydo_drtails_collec.setText(String.valueOf(behavior.getFavorite_count()));
        // A sticky EatListBus is posted so that list screens subscribed to it, including ones that
        // subscribe later, get the change.
        RxBus.getInstance().postSticky(new EatListBus());
    }

    @Override
    public void showShareResult(String message) {
        // The count is only increased locally; nothing is reloaded from the server.
        behavior.setShare_count(behavior.getShare_count() + 1);
        tv_naydo_drtails_share.setText(String.valueOf(behavior.getShare_count()));
    }

    /**
     * Receives the result of ShareHelper.showShare: what 1 handles success, while 2 and 3 show the
     * failure and cancel strings. Other values are ignored.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Only logged-in members have the share recorded. The broadcast below is sent
                    // either way.
                    if (!TextUtils.isEmpty(Dapplication.getMemberKey())) {
                        recordShare();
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
        }
    };


    @Override
    public void onWechatSelected() {
        snsType = "WeChat_Friend";
        // The behavior name is used as both the title and the text. The link is NAYDO_SHARE_URL
        // followed by "&dataid=" and the id, so id 42 gives the URL plus "&dataid=42". The
        // description is stripped of HTML first.
        ShareHelper.showShare(this, behavior.getBehavior_name(), behavior.getBehavior_name(), AppConstants.NAYDO_SHARE_URL + "&dataid=" + behavior.getBehavior_id(), TextHelper.stripHtml(behavior.getDescribe()), AppConstants.NAYDO_SHARE_URL + "&dataid=" + behavior.getBehavior_id(), behavior.getImages_src(),null, "", true, Wechat.NAME, shareHandler);

    }
    @Override
    public void onWechatMomentsSelected() {
        snsType = "WeChat_Moment";
        // Same arguments as the other platform callbacks; only snsType and the platform name
        // differ.
        ShareHelper.showShare(this, behavior.getBehavior_name(), behavior.getBehavior_name(), AppConstants.NAYDO_SHARE_URL + "&dataid=" + behavior.getBehavior_id(), TextHelper.stripHtml(behavior.getDescribe()), AppConstants.NAYDO_SHARE_URL + "&dataid=" + behavior.getBehavior_id(), behavior.getImages_src(),null, "", true, WechatMoments.NAME, shareHandler);

    }
    @Override
    public void onQzoneSelected() {
        snsType = "QQ_Zone";
        ShareHelper.showShare(this, behavior.getBehavior_name(), behavior.getBehavior_name(), AppConstants.NAYDO_SHARE_URL + "&dataid=" + behavior.getBehavior_id(), TextHelper.stripHtml(behavior.getDescribe()), AppConstants.NAYDO_SHARE_URL + "&dataid=" + behavior.getBehavior_id(), behavior.getImages_src(),null, "", true, QZone.NAME, shareHandler);

    }


    @Override
    public void onQqSelected() {
        snsType = "QQ_Friend";
        ShareHelper.showShare(this, behavior.getBehavior_name(), behavior.getBehavior_name(), AppConstants.NAYDO_SHARE_URL + "&dataid=" + behavior.getBehavior_id(), TextHelper.stripHtml(behavior.getDescribe()), AppConstants.NAYDO_SHARE_URL + "&dataid=" + behavior.getBehavior_id(), behavior.getImages_src(),null, "", true, QQ.NAME, shareHandler);

    }
    /**
     * 分享回调
     * @param bus
     * @throws Exception
     */
    private void onShareEvent(DoDetailBus bus) throws Exception {
        // Events that arrive before the detail has loaded are ignored, so the count is never
        // changed on a null behavior.
        if (behavior != null) {
            behavior.setShare_count(behavior.getShare_count() + 1);
            if (behavior != null) {
                tv_naydo_drtails_share.setText(String.valueOf(behavior.getShare_count()));
            }
        }
    }

    private void recordShare() {
        // The module and content codes are fixed for this screen. Only the platform and the
        // behavior id change between shares.
        FormBodys.Builder builder = new FormBodys.Builder()
                .add("sns_type", snsType)
                .add("data_id", behavior.getBehavior_id())
                .add("moudle_code", "behaviorTaboo")
                .add("content_code", "behavior");
        presenter.shareStatistics(builder.build());
    }
}
