/*
 * Shows one punch-card share opened from the message list: author, time, praise state and count,
 * text, an image grid and the task label. The share and message ids come from intent extras.
 * loadDetail requests the share, and showPunchCardMsg fills the views and stores detailBean, which
 * the praise and content taps then read. Deleting goes through a confirmation dialog. showSuccess
 * posts a sticky MsgPushBus of type 4 so the list reloads, then closes. The praise result arrives
 * in showError, which flips the local flag and count.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PunchCardView2;
import com.norvoria.motherandbaby.entity.messager.MsgPushBus;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;
import com.norvoria.motherandbaby.module.tools.punchcard.activity.PunchCardDetailsActivity;
import com.norvoria.motherandbaby.presenter.PunchCardMsgDetailsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 打卡消息详情
 */
public class PunchCardMsgDetailsActivity extends BaseActivity<PunchCardMsgDetailsPresenter>
        implements PunchCardView2 {

    @BindView(R.id.nsgv_punch_card_msg)
    NoScrollGridView nsgv_punch_card_msg;
    @BindView(R.id.sv_punch_card_data)
    ScrollView sv_punch_card_data;
    @BindView(R.id.ntb_punch_card_msg_dtails)
    NormalTitleBar ntb_punch_card_msg_dtails;
    @BindView(R.id.img_member_pic)
    ImageView img_member_pic;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    @BindView(R.id.img_delete_mood)
    ImageView img_delete_mood;
    @BindView(R.id.tv_member_status)
    TextView tv_member_status;
    @BindView(R.id.tv_mood_time)
    TextView tv_mood_time;
    @BindView(R.id.img_praise_mood)
    ImageView img_praise_mood;
    @BindView(R.id.tv_praise_mood)
    TextView tv_praise_mood;
    @BindView(R.id.tv_mood_title)
    TextView tv_mood_title;
    @BindView(R.id.img_punchcard_lable_pic)
    ImageView img_punchcard_lable_pic;
    @BindView(R.id.tv_punchcard_lable_name)
    TextView tv_punchcard_lable_name;
    @BindView(R.id.img_punchcard_lable_use)
    ImageView img_punchcard_lable_use;
    @BindView(R.id.rl_punch_card_content)
    RelativeLayout rl_punch_card_content;

    /**
     * Both stay 0 when the intent lacks the extra. shareId drives loadDetail and messageId drives
     * deleteMessage.
     */
    private long shareId = 0L;
    private long messageId = 0L;
    /**
     * Assigned only when a non-null detail arrives. The praise and content clicks and
     * showError (the praise result) read it.
     */
    private PunchCardMsgBean detailBean = null;
    /**
     * Filled in place by showPunchCardMsg for the grid adapter. The same list is handed to the
     * full-screen image pager.
     */
    private List<String> images = new ArrayList<>();
    private LvCommonAdapter<String> imageAdapter = null;

    private void deleteMessage() {
        showLoadingDialog();
        Map<String, Object> maps = new HashMap<>();
        // Deletion uses the message id from the intent, not the share id.
        maps.put("message_id", messageId);
        ((PunchCardMsgDetailsPresenter) presenter).deletePunchCardMsg(maps);
    }

    private void loadDetail() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("share_id", shareId);
        ((PunchCardMsgDetailsPresenter) presenter).loadPunchCardMsgDetails(maps);
    }

    private void initImageGrid() {
        imageAdapter = new LvCommonAdapter<String>(this, images, R.layout.item_punch_card_share_pic) {
            @Override
            protected void convert(LvViewHolder holder, final String imgUrl, final int position) {
                ImageLoader.loadWithLoadingPlaceholder(((ImageView) holder.getView(R.id.img_punch_card_share_pic)), imgUrl);
                holder.setOnClickListener(R.id.img_punch_card_share_pic, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Opens the pager on the whole image list, starting at the tapped image's
                        // position.
                        BigImagePagerActivity.startFromContext(PunchCardMsgDetailsActivity.this.context, images, position);
                    }
                });
            }
        };
        nsgv_punch_card_msg.setAdapter(imageAdapter);
    }

    private void setupTitleBar() {
        ntb_punch_card_msg_dtails.setNtbWhiteBg(true);
        ntb_punch_card_msg_dtails.setTitleText("消息详情");
        ntb_punch_card_msg_dtails.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    private void togglePraise(long id) {
        showLoadingDialog();
        FormBodys.Builder bodys = new FormBodys.Builder();
        bodys.add("share_id", id);
        // The same request serves both praise and undo. The local flag and count are flipped only
        // in showError, which receives the praise result.
        presenter.praisePunchCardMsg(bodys.build());
    }

    @Override
    public void initViews() {
        // Keys match those OpenDetailsClick puts in its bundle.
        shareId = getIntent().getLongExtra("punch_card_share_id", 0L);
        messageId = getIntent().getLongExtra("punch_card_message_id", 0L);
        setupTitleBar();
        initImageGrid();
        // Loading state is attached to the scroll view before showLoading, so the placeholder
        // covers the detail content until showPunchCardMsg or showErrorView replaces it.
        setLoadSir(sv_punch_card_data);
        showLoading();
        loadDetail();
    }

    @Override
    public PunchCardMsgDetailsPresenter createPresenter() {
        return new PunchCardMsgDetailsPresenter(this);
    }

    @Override
    public void showPunchCardMsg(PunchCardMsgBean messageDetails) {
        if (null != messageDetails) {
            showContent();
            detailBean = messageDetails;
            ImageLoader.loadCircleImageWithSizes(img_member_pic, detailBean.getAvatar_src(), R.drawable.touxiang, R.drawable.touxiang);
            tv_member_name.setText(detailBean.getNickname());
            tv_member_status.setText(detailBean.getPregnancy_name());
            tv_mood_time.setText(AppTimeInfo.formatDisplayTime(detailBean.getCreated_datetime()));
            // The count is hidden at zero, so no "0" appears; for example, 3 praises shows "3".
            if (detailBean.getPraise_count() > 0) {
                tv_praise_mood.setVisibility(View.VISIBLE);
                tv_praise_mood.setText(String.valueOf(detailBean.getPraise_count()));
            } else {
                tv_praise_mood.setVisibility(View.GONE);
            }
            // The praise icon is selected only when the praise flag is 1.
            img_praise_mood.setSelected(detailBean.getPraise_flag() == 1);
            tv_mood_title.setText(detailBean.getContent());
            images.clear();
            images.addAll(detailBean.getImages_src());
            imageAdapter.notifyDataSetChanged();
            // The grid is hidden when the share carries no images.
            nsgv_punch_card_msg.setVisibility(images.size() == 0 ? View.GONE : View.VISIBLE);
            ImageLoader.loadWithLoadingPlaceholder(img_punchcard_lable_pic, detailBean.getIcon_src());
            tv_punchcard_lable_name.setText(detailBean.getTask_name());

            // With journey flag 0, type 1 shows honme_music and any other type shows
            // honme_choice_n. Any nonzero journey flag shows honme_choice_s.
            if (detailBean.getJourney_flag() == 0) {
                if (detailBean.getType() == 1) {
                    img_punchcard_lable_use.setImageResource(R.drawable.honme_music);
                } else {
                    img_punchcard_lable_use.setImageResource(R.drawable.honme_choice_n);
                }
            } else {
                img_punchcard_lable_use.setImageResource(R.drawable.honme_choice_s);
            }
        } else {
            // A null detail shows the empty page and leaves detailBean unchanged.
            showEmpty();
        }
    }

    @OnClick({R.id.img_delete_mood, R.id.ll_praise_mood, R.id.rl_punch_card_content})
    public void OnClick(View v) {
        // Repeated taps on the same view id in quick succession are dropped.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_delete_mood:
                NormalDialog dialog = new NormalDialog.NormalDialogBuilder(context)
                        .setButtonTextSize(14)
                        .setShowTitle(false)
                        .setTitleSize(16)
                        .setContent("是否删除该消息？")
                        .setContentSize(14)
                        .setContentColor(R.color.color_222222)
                        .setListener(new NormalDialogListener() {
                            @Override
                            public void onPositiveClick(View v) {
                                deleteMessage();
                            }

                            @Override
                            public void onNegativeClick(View v) {
                            }
                        })
                        .build();
                dialog.show();
                break;
            case R.id.ll_praise_mood:
                // Uses the share id from the loaded detail rather than the shareId extra.
                togglePraise(detailBean.getShare_id());
                break;
            case R.id.rl_punch_card_content:
                Bundle bundle = new Bundle();
                // Opens the task's own detail screen by its journey task id.
                bundle.putLong("journey_task_id", detailBean.getJourney_task_id());
                openActivity(PunchCardDetailsActivity.class,bundle);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_punch_card_msg_dtails;
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadDetail();
    }

    @Override
    public void showSuccess(String message) {
        dismissLoadingDialog();
        showToast(message);
        // Type 4 makes PunchCardMsgActivity reload from page 1, and finish returns the user to
        // that list.
        RxBus.getInstance().postSticky(new MsgPushBus(4));
        finish();
    }

    @Override
    public void showError(String message) {
        dismissLoadingDialog();
        showToast(message);
        // The flag is flipped first, then the count follows the new flag. Flag 0 with count 2
        // becomes flag 1 with count 3, and flag 1 with count 3 becomes flag 0 with count 2.
        detailBean.setPraise_flag(detailBean.getPraise_flag() == 1 ? 0 : 1);
        detailBean.setPraise_count(detailBean.getPraise_flag() == 1 ?
                detailBean.getPraise_count() + 1 : detailBean.getPraise_count() - 1);
        tv_praise_mood.setText(String.valueOf(detailBean.getPraise_count()));
        // Uses the same zero rule as showPunchCardMsg, so dropping to 0 hides the count.
        tv_praise_mood.setVisibility(detailBean.getPraise_count() > 0 ? View.VISIBLE : View.GONE);
        img_praise_mood.setSelected(detailBean.getPraise_flag() == 1);
    }

    @Override
    public void showMessage(String message, String code) {
        dismissLoadingDialog();
        showToast(message);
    }
}
