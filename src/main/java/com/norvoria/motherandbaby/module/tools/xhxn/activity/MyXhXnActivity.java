/*
 * Builds a personal dashboard with order counts, one highlighted audio item and a list of video
 * items. initViews sets up the views, shows loading and sends three presenter requests. The
 * answers come back through showMyXhXn, showXhXnCds and showXhXnVideos, which fill the matching
 * sections. Only the summary answer decides between content and empty state and ends a
 * pull-to-refresh. Refresh and retry reload the summary and audio but not the videos. OnClick
 * routes taps by view id to other screens, and items that are not unlocked show a toast instead of
 * opening.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnView2;
import com.norvoria.motherandbaby.presenter.XhXnPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.MyXhXnBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyXhXnActivity extends BaseActivity<XhXnPresenter> implements XhXnView2 {
    @BindView(R.id.ntb_my_xhxn)
    NormalTitleBar ntb_my_xhxn;
    @BindView(R.id.srl_my_xhxn)
    SmartRefreshLayout srl_my_xhxn;
    @BindView(R.id.nolv_xhxn_video)
    NoScrollListview nolv_xhxn_video;
    @BindView(R.id.img_user_pic)
    ImageView img_user_pic;
    @BindView(R.id.img_xhxn_audio_pic)
    ImageView img_xhxn_audio_pic;
    @BindView(R.id.rl_xhxn_audio_layout)
    RelativeLayout rl_xhxn_audio_layout;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_xhxn_audio_title)
    TextView tv_xhxn_audio_title;
    @BindView(R.id.tv_xhxn_audio_name)
    TextView tv_xhxn_audio_name;
    @BindView(R.id.img_xhxn_audio_state)
    ImageView img_xhxn_audio_state;
    @BindView(R.id.ll_audio_xhxn_data)
    LinearLayout ll_audio_xhxn_data;
    @BindView(R.id.v_my_xhxn_cd_line)
    View v_my_xhxn_cd_line;
    @BindView(R.id.sv_my_xhxn)
    ScrollView sv_my_xhxn;
    //我的馨虎总计
    @BindView(R.id.tv_deliver_count)
    TextView tv_deliver_count;
    @BindView(R.id.tv_be_confirm_count)
    TextView tv_be_confirm_count;
    @BindView(R.id.tv_in_service_count)
    TextView tv_in_service_count;
    @BindView(R.id.tv_completed_count)
    TextView tv_completed_count;

    /**
     * Holds the latest non-null summary from showMyXhXn, which fillSummary reads.
     */
    private MyXhXnBean summary = null;
    /**
     * The adapter is given this same list instance, so updates must change its contents in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<XhXnVideoBean> videoList = new ArrayList<>();
    private LvCommonAdapter<XhXnVideoBean> videoAdapter = null;
    /**
     * The first item of the most recent non-empty audio list, and null until one arrives.
     * rl_xhxn_audio_layout is made visible only in the same branch that sets it.
     */
    private XhxnCDBean audioInfo = null;

    private void loadSummary(){
        HashMap<String, Object> map = new HashMap<>();
        // The summary request carries no parameters.
        presenter.getMyXhXn(map);
    }
    private void loadVideoList(){
        Map<String, Object> map = new HashMap<>();
        // The same "primary" filter is used for both the video and the audio requests.
        map.put("filter", "primary");
        presenter.getXhXnVideoList(map);
    }
    private void loadAudioList(){
        Map<String, Object> map = new HashMap<>();
        map.put("filter", "primary");
        presenter.getXhXnAudioList(map);
    }

    /**
     * Binds each video row. An unlock_flag of exactly 1 means unlocked: the icons are not
     * selected, the text is dark and a tap opens the player with the video as a parcelable. Any
     * other value, for example 0, selects both icons, greys the text with color_999999 and shows a
     * toast on tap.
     */
    private void initVideoAdapter() {
        videoAdapter = new LvCommonAdapter<XhXnVideoBean>(this, videoList, R.layout.item_xhxn_video_layout) {
            @Override
            protected void convert(LvViewHolder holder, XhXnVideoBean video, int position) {
                holder.setText(R.id.tv_xhxn_video_title, video.getTitle());
                holder.setText(R.id.tv_xhxn_video_name, video.getName());
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_xhxn_video_pic), video.getVideo_image_src(), R.drawable.defalt_info, R.drawable.defalt_info);

                if (video.getUnlock_flag() == 1){
                    holder.setSelected(R.id.img_xhxn_video_state, false);
                    holder.setSelected(R.id.img_xhxn_video_play, false);
                    holder.setTextColorRes(R.id.tv_xhxn_video_title, R.color.color_222222);
                    holder.setTextColorRes(R.id.tv_xhxn_video_name, R.color.color_222222);
                } else {
                    holder.setSelected(R.id.img_xhxn_video_state, true);
                    holder.setSelected(R.id.img_xhxn_video_play, true);
                    holder.setTextColorRes(R.id.tv_xhxn_video_title, R.color.color_999999);
                    holder.setTextColorRes(R.id.tv_xhxn_video_name, R.color.color_999999);
                }
                // The listener is set again on every bind because rows are recycled. The closure
                // captures this row's video, so a reused row opens the right item.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (video.getUnlock_flag() == 1){
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("XHXN_VIDEO_BEAN", video);
                            openActivity(XhxnVideoPlayActivity.class, bundle);
                        } else {
                            showToast("当前产品发货后才可在线观看！");
                        }
                    }
                });

            }
        };
        nolv_xhxn_video.setAdapter(videoAdapter);
    }

    private void initUserInfo(){
        // With no personal info, an empty image URL makes the loader show the default avatar, and
        // a placeholder nickname is used.
        if (Dapplication.getPersonalInfo() != null){
            ImageLoader.loadCircleImageWithSizes(img_user_pic, Dapplication.getPersonalInfo().getAvatar_src(), R.drawable.touxiang, R.drawable.touxiang);
            tv_user_name.setText(Dapplication.getPersonalInfo().getNickname());
        } else {
            ImageLoader.loadCircleImageWithSizes(img_user_pic, "", R.drawable.touxiang, R.drawable.touxiang);
            tv_user_name.setText("用户昵称");
        }

    }

    private void initRefreshLayout() {
        setRefreshLayout(srl_my_xhxn);
        srl_my_xhxn.setEnableLoadMore(false);
        srl_my_xhxn.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        // A pull reloads only the summary and the audio item. The header keeps spinning until
        // showMyXhXn calls finishRefresh.
        srl_my_xhxn.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSummary();
                loadAudioList();
            }
        });
    }

    private void initTitleBar() {
        ntb_my_xhxn.setNtbWhiteBg(false);
        ntb_my_xhxn.setTitleText("我的馨虎");
        ntb_my_xhxn.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    private void fillSummary() {
        if (summary != null) {
            // The delivery total is placed inside a label string, for example a total of 3 shows
            // as the label followed by "3次". The other three counts are shown as plain numbers.
            tv_deliver_count.setText("累计发货次数： "+summary.getDelivery_total()+"次");
            tv_be_confirm_count.setText(String.valueOf(summary.getConfirm_total()));
            tv_in_service_count.setText(String.valueOf(summary.getService_total()));
            tv_completed_count.setText(String.valueOf(summary.getFinished_total()));
        }
    }

    /**
     * Requires audioInfo to be set, so it is called only right after showXhXnCds assigns it. The
     * state icon is selected, meaning it shows as locked, when unlock_flag is 0.
     */
    private void fillAudio(){
        ImageLoader.loadRoundedImage20(img_xhxn_audio_pic, audioInfo.getImage_src(), R.drawable.ic_image_loading);
        tv_xhxn_audio_title.setText(audioInfo.getTitle());
        tv_xhxn_audio_name.setText(audioInfo.getName());
        img_xhxn_audio_state.setSelected(audioInfo.getUnlock_flag() == 0);
    }

    @Override
    public void showXhXnVideos(List<XhXnVideoBean> videoList) {
        // Clears and refills the shared list so the adapter keeps its reference, then redraws the
        // rows.
        this.videoList.clear();
        this.videoList.addAll(videoList);
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_xhxn;
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRefreshLayout();
        // The adapter has to exist before the requests below are sent, because showXhXnVideos
        // calls notifyDataSetChanged on it.
        initVideoAdapter();
        initUserInfo();
        // The refresh layout becomes the container for the loading, content, empty and error
        // states; it is registered before showLoading is called.
        setLoadSir(srl_my_xhxn);
        showLoading();
        loadSummary();
        loadAudioList();
        loadVideoList();

    }

    @OnClick({R.id.tv_xhxn_audio, R.id.rl_xhxn_audio_layout, R.id.tv_xhxn_video, R.id.img_share_pic_data, R.id.tv_jump_share_gift, R.id.img_help_service
    ,R.id.tv_all_order,R.id.ll_order_be_confirm,R.id.ll_order_in_service,R.id.ll_order_completed,})
    public void OnClick(View view) {
        // Taps repeated quickly on the same view id are dropped before the switch runs.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_xhxn_audio:
                openActivity(XhxnCDListActivity.class);
                break;
            case R.id.tv_xhxn_video:
                openActivity(XhXnVideoListActivity.class);
                break;
            case R.id.rl_xhxn_audio_layout:
                //判断是否解锁
                if (audioInfo.getUnlock_flag() == 1){
                    bundle = new Bundle();
                    bundle.putParcelable("XHXNCD_BEAN", audioInfo);
                    openActivity(XhxnAudioListActivity.class, bundle);
                } else {
                    showToast("您购买的产品发货后，才可解锁哦");
                }
                break;
            case R.id.img_share_pic_data://点击分享图片生成
                openActivity(XhxnInviteIntroduceActivity.class);
                break;
            case R.id.tv_jump_share_gift://跳转分享各种礼品
                openActivity(XhxnInviteGiftActivity.class);
                break;
            case R.id.img_help_service://助产服务甄选
                openActivity(XhXnHelpActivity.class);
                break;

            case R.id.tv_all_order:
                openActivity(XhXnOrderActivity.class);
                break;
            case R.id.ll_order_be_confirm:
                // ORDER_STATE 1, 2 and 3 open the order screen on the pending-confirmation,
                // in-service and completed tabs; "all orders" sends no bundle.
                bundle = new Bundle();
                bundle.putInt("ORDER_STATE", 1);
                openActivity(XhXnOrderActivity.class, bundle);
                break;
            case R.id.ll_order_in_service:
                bundle = new Bundle();
                bundle.putInt("ORDER_STATE", 2);
                openActivity(XhXnOrderActivity.class, bundle);
                break;
            case R.id.ll_order_completed:
                bundle = new Bundle();
                bundle.putInt("ORDER_STATE", 3);
                openActivity(XhXnOrderActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onRetry() {
        // Like pull-to-refresh, this repeats the summary and audio requests but leaves the video
        // list as it is.
        super.onRetry();
        showLoading();
        loadSummary();
        loadAudioList();
    }

    @Override
    public void showXhXnCds(List<XhxnCDBean> cdList) {
        // Only the first item is shown; a null or empty list hides the whole audio block.
        if (cdList != null && cdList.size() > 0){
            rl_xhxn_audio_layout.setVisibility(View.VISIBLE);
            audioInfo = cdList.get(0);
            fillAudio();
        } else {
            rl_xhxn_audio_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMyXhXn(MyXhXnBean summary) {
        // Ends any running pull-to-refresh before looking at the result, so the header stops even
        // when the summary is null.
        srl_my_xhxn.finishRefresh();

        if (summary != null) {
            // A non-null summary switches the page to its content; a null one shows the empty
            // state without touching the last summary stored.
            showContent();
            this.summary = summary;
            fillSummary();
        } else {
            showEmpty();
        }
    }

    @Override
    public XhXnPresenter createPresenter() {
        return new XhXnPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showMessage(String mess, String status) {
        // Dismisses the loading dialog and shows the message as a toast; the status is ignored.
        dismissLoadingDialog();
        showToast(mess);
    }
}
