/*
 * Runs one consultation chat between a user and an expert, identified by the ProblemBean passed in
 * the intent. Loading pulls the chat history and the order details through the presenter. The
 * order details decide which footer cards are shown and whether the input bar appears. Text,
 * voice, image and location messages are each posted as a form body through
 * presenter.sendChatInfo. Voice and image files are first uploaded with a cached upload token, and
 * the returned object key is sent as the message body. Incoming pushes and result events arrive
 * over RxBus, and they either append one message or reload the history or order state.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.LocationUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.face.EmojiPanel;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.headeradapter.view.HeaderRecyclerView;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.voice.widget.VoiceRecorderView;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.consulta.util.ConsultViewHelper;
import com.norvoria.motherandbaby.contract.ConsultChatView;
import com.norvoria.motherandbaby.presenter.ConsultChatPresenter;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.club.LocationData;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBean;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBus;
import com.norvoria.motherandbaby.entity.consulta.ConsultListBus;
import com.norvoria.motherandbaby.entity.consulta.ConsultResultBus;
import com.norvoria.motherandbaby.entity.consulta.OrderProgressBean;
import com.norvoria.motherandbaby.entity.consulta.OrderReviewBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemOrderBean;
import com.norvoria.motherandbaby.entity.consulta.QuestionExpertBean;
import com.norvoria.motherandbaby.entity.consulta.SummaryBean;
import com.norvoria.motherandbaby.util.KeyboardHelper;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.consulta.adapter.ConsultChatAdapter;
import com.norvoria.motherandbaby.module.tools.viewmap.activity.SelectPlaceActivity;
import com.norvoria.motherandbaby.player.service.MusicPlayer;
import com.norvoria.motherandbaby.view.panel.MediaPickerPanel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 咨询对话界面
 *
 */
public class ConsultChatActivity extends BaseActivity<ConsultChatPresenter> implements ConsultChatView {

    @BindView(R.id.root_view)
    LinearLayout root_view;
    @BindView(R.id.img_expert_pic)
    ImageView img_expert_pic;
    @BindView(R.id.rl_patient_info)
    RelativeLayout rl_patient_info;
    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @BindView(R.id.tv_patient_department)
    TextView tv_patient_department;
    @BindView(R.id.tv_consult_title)
    TextView tv_consult_title;
    @BindView(R.id.tv_consult_effective)
    TextView tv_consult_effective;
    @BindView(R.id.img_consult_share)
    ImageView img_consult_share;//分享咨询对话
    @BindView(R.id.tv_consult_state)
    TextView tv_consult_state;
    @BindView(R.id.rv_die_letter)
    HeaderRecyclerView rv_die_letter;
    @BindView(R.id.ll_input_comment_content)
    LinearLayout ll_input_comment_content;
    @BindView(R.id.ll_chat_content)
    LinearLayout ll_chat_content;
    @BindView(R.id.input_comment_container)
    RelativeLayout input_comment_container;
    @BindView(R.id.ll_input_comment_view)
    LinearLayout ll_input_comment_view;
    @BindView(R.id.img_send_picloca)
    ImageView img_send_picloca;//位置
    @BindView(R.id.img_send_emoji)//表情
            ImageView img_send_emoji;
    @BindView(R.id.img_send_voice)
    ImageView img_send_voice;//语音文本切换
    @BindView(R.id.ed_send_context_letter)
    EditText ed_send_context_letter;//输入框
    @BindView(R.id.tv_send_audio_letter)
    TextView tv_send_audio_letter;//语音文本
    @BindView(R.id.voice_recorder)
    VoiceRecorderView voice_recorder;//录音控件
    @BindView(R.id.tv_send_letter)
    TextView tv_send_letter;//发送
    @BindView(R.id.face_ll)
    LinearLayout face_ll;//表情
    @BindView(R.id.picloca_rl)
    RelativeLayout picloca_rl;//图片地图选项容器

    /**
     * The adapter receives this same list in initAdapter, so every add or clear here must be
     * followed by refreshChatList or notifyDataSetChanged before the adapter sees it.
     */
    private List<ConsultChatBean> messageList = new ArrayList<>();
    /**
     * Created in initAdapter. refreshChatList and the voice permission callback use it without a
     * null check, so they must only run after initViews.
     */
    private ConsultChatAdapter chatAdapter = null;
    private LinearLayoutManager layoutManager;
    /**
     * Upload token kept for the life of the screen. While it is empty, an upload first asks the
     * presenter for a token. Once a token is set, later voice and image uploads reuse it directly.
     */
    private String uploadToken = null;
    private UploadManager uploadManager;
    /**
     * Photo file made by openCamera before the capture intent starts. onActivityResult reads its
     * path for request code 2, and it stays null if openCamera never ran.
     */
    private File captureFile = null;
    /**
     * Order being shown. It is read from the intent in initViews and onNewIntent, and bindProgress
     * then overwrites its fields with fresh order progress. Almost every request and click reads
     * it without a null check.
     */
    private ProblemBean problem = null;
    /**
     * The five footer views are kept so that showFooters can remove the previous set from the list
     * before adding a new one. Without them, each order-details reload would stack duplicate
     * footers.
     */
    private View rewardFooterView;
    private View rankFooterView;
    private View summaryFooterView;
    private View invalidFooterView;
    private View endFooterView;
    /**
     * Chooses where the header card gets its data. With 0, bindProblemInfo fills it from the
     * intent's ProblemBean. With 1, bindProgress fills it from each order-progress response.
     */
    private int factoryChannel = 0;
    private ShareController shareHelper = null;
    /**
     * Stays null until updateInputState(true or false) reaches initInputPanels with an available
     * member id. That is why every use of it here is null-checked.
     */
    private KeyboardHelper inputPanel;

    /**
     * 初始化Adapter
     *
     */
    private void initAdapter() {
        // The adapter is given this activity as well as the shared messageList.
        chatAdapter = new ConsultChatAdapter(context, this, messageList);
        chatAdapter.setItemClickListener(new ConsultChatAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping any message closes the emoji and location panels and the soft keyboard,
                // so the list can be read without the input area covering it.
                hidePanels();
                if (inputPanel != null) {
                    inputPanel.hideKeyboard();
                }
            }

            @Override
            public void onHeaderClick(View view, int position, long headerId) {
            }
        });

        layoutManager = new LinearLayoutManager(context);
        rv_die_letter.setLayoutManager(layoutManager);
        rv_die_letter.setAdapter(chatAdapter);
        // The header is inflated with the list as parent but attachToRoot false, so it takes the
        // list's layout params and is added through addHeaderView instead.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_consult_chat_header, rv_die_letter, false);
        rv_die_letter.addHeaderView(headerView);
    }

    /**
     * 绑定订单信息到UI
     *
     * @param progress 订单进度信息
     */
    private void bindProgress(OrderProgressBean progress) {
        // Only channel 1 redraws the header card from progress. Channel 0 already drew it from the
        // intent bean in bindProblemInfo.
        if (factoryChannel == 1) {
            tv_consult_title.setText(progress.getStyle() == 1 ? "私人咨询" : "图文咨询");
            ImageLoader.loadCircleImageWithSizes(img_expert_pic, progress.getExpert_photo_src(),
                    R.drawable.touxiang, R.drawable.touxiang);
            tv_patient_name.setText(progress.getReal_name());
            tv_patient_department.setText(progress.getDepartment_name() + " " + progress.getTitle_name());
        }

        // Copies the latest order fields into problem. The state button, evaluation page, share
        // link and ConsultViewHelper state text all read problem, not the progress bean. The state
        // text below must be computed after this copy.
        problem.setContent(progress.getContent());
        problem.setStyle(progress.getStyle());
        problem.setExpert_photo_src(progress.getExpert_photo_src());
        problem.setReal_name(progress.getReal_name());
        problem.setTitle_name(progress.getTitle_name());
        problem.setDepartment_name(progress.getDepartment_name());
        problem.setBegin_datetime(progress.getBegin_datetime());
        problem.setEnd_datetime(progress.getEnd_datetime());
        problem.setState(progress.getState());
        problem.setReply_flag(progress.getReply_flag());
        problem.setReply_begin_datetime(progress.getReply_begin_datetime());
        problem.setReply_end_datetime(progress.getReply_end_datetime());

        String stateText = ConsultViewHelper.getProblemStateText(messageList, problem);
        tv_consult_effective.setText(stateText);
    }

    @Override
    public void showSendResult(String result, String voicePath, int audio_time) {
        // Caches the token before uploading, so later recordings skip the token request and go
        // straight to uploadVoice.
        uploadToken = result;
        uploadVoice(voicePath, audio_time);
    }

    /**
     * 展示问题详情
     */
    private void bindProblemInfo() {
        // Style 1 is labelled as a private consultation, and any other style as a picture-and-text
        // consultation. The same rule is used in bindProgress.
        if (factoryChannel == 0) {
            tv_consult_title.setText(problem.getStyle() == 1 ? "私人咨询" : "图文咨询");
            ImageLoader.loadCircleImageWithSizes(img_expert_pic, problem.getExpert_photo_src(),
                    R.drawable.touxiang, R.drawable.touxiang);
            tv_patient_name.setText(problem.getReal_name());
            tv_patient_department.setText(problem.getDepartment_name() + " " + problem.getTitle_name());
        }
        // Both requests need problem's order_id and expert_id. Callers must set problem before
        // this runs.
        loadChatList();//加载对话列表
        loadOrderState();//加载订单状态
    }

    @Override
    public ConsultChatPresenter createPresenter() {
        return new ConsultChatPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_chat;
    }

    @OnClick({R.id.img_consult_back, R.id.img_expert_pic, R.id.img_consult_share, R.id.tv_consult_state, R.id.img_send_voice, R.id.tv_send_letter, R.id.rl_patient_info})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_consult_back://返回
                // ClickThrottle drops a second tap on the same view id that comes too quickly.
                // This stops double finishes, double page opens and duplicate sends.
                if (ClickThrottle.isRapidCall(view.getId())) return;
                if (inputPanel != null) {
                    inputPanel.hideKeyboard();
                }
                this.finish();
                break;
            case R.id.img_expert_pic:
                if (ClickThrottle.isRapidCall(view.getId())) return;
                Bundle bundle = new Bundle();
                // Opens the expert page keyed by the long expert id.
                bundle.putLong("EXPERT_ID", problem.getExpert_id());
                openActivity(ExpertDetailsActivity.class, bundle);
                break;
            case R.id.img_send_voice:
                // The voice button toggles modes. If the hold-to-talk label is showing, it
                // switches back to text and raises the keyboard. Otherwise it switches to voice,
                // drops focus and closes both panels.
                if (tv_send_audio_letter.isShown()) {
                    showTextInput();
                    ed_send_context_letter.requestFocus();
                    if (inputPanel != null) {
                        inputPanel.showKeyboard();
                    }
                } else {
                    ed_send_context_letter.clearFocus();
                    showVoiceInput();
                    hideFacePanel();
                    hideLocationPanel();
                }
                // The 100 ms delay lets the input bar finish resizing before the list is scrolled
                // to its last item.
                rv_die_letter.postDelayed(() -> scrollToEndAfterVoice(), 100);
                break;
            case R.id.tv_send_letter:
                if (ClickThrottle.isRapidCall(view.getId())) return;
                // A message made only of spaces is rejected, but a valid message is sent
                // untrimmed, with its own leading and trailing spaces.
                if (!TextUtils.isEmpty(ed_send_context_letter.getText().toString().trim())) {
                    sendTextMessage(ed_send_context_letter.getText().toString());
                } else {
                    showToast("发送内容不能为空！");
                }
                break;
            case R.id.img_consult_share:
                if (ClickThrottle.isRapidCall(view.getId())) return;
                // The share link is built from the H5 server domain plus expert_id and order_id
                // query parameters. The problem text is the description, or an empty string if
                // there is none.
                if (problem != null)
                    shareHelper.showShareMenuForType(contentView, "",
                            "新妈新宝咨询分享",
                            !TextUtils.isEmpty(problem.getContent()) ? problem.getContent() : "",
                            ApiConfig.getH5ServerDomain() + "/xmh5/h5/xmxb/share/dialogues/html/index.html?expert_id="
                                    + problem.getExpert_id() + "&order_id=" + problem.getOrder_id(), null, 0);
                break;
            case R.id.tv_consult_state://状态
                if (ClickThrottle.isRapidCall(view.getId())) return;
                // State 1 is an open order. Its deadline is reply_end_datetime when reply_flag is
                // 1, otherwise end_datetime, both in epoch seconds. After the deadline, a tap
                // opens evaluation only if review_flag is 0. Before it, the tap asks to end early.
                // For example, with end 1000 and now 1200, evaluation opens.
                if (problem.getState() == 1) {
                    if (problem.getReply_flag() == 1) {
                        // System.currentTimeMillis() / 1000 turns milliseconds into seconds, so it
                        // can be compared with the server's second-based timestamps.
                        if (problem.getReply_end_datetime() < System.currentTimeMillis() / 1000) {
                            //去评价
                            if (problem.getReview_flag() == 0)
                                gotoEvaluate();
                        } else {
                            //点击结束咨询
                            showEndConfirmDialog();
                        }
                    } else {
                        if (problem.getEnd_datetime() < System.currentTimeMillis() / 1000) {
                            //去评价
                            if (problem.getReview_flag() == 0)
                                gotoEvaluate();
                        } else {
                            //点击结束咨询
                            showEndConfirmDialog();
                        }
                    }
                } else if (problem.getState() == 3) {
                    // State 3 only allows evaluation, and only while no review exists. Any other
                    // state makes the button do nothing.
                    if (problem.getReview_flag() == 0)
                        gotoEvaluate();//去评论
                }
                break;
        }
    }

    /**
     * 隐藏表情面板
     */
    private void hideFacePanel() {
        face_ll.setVisibility(View.GONE);
        img_send_emoji.setSelected(false);
    }

    /**
     * 显示表情面板
     */
    private void showFacePanel() {
        face_ll.setVisibility(View.VISIBLE);
        img_send_emoji.setSelected(true);
        if (inputPanel != null) {
            // The face panel is marked selected before the helper is asked to show the panel area,
            // so the emoji button reflects the open state.
            inputPanel.showPanelWithKeyboard();
        }
    }

    /**
     * 隐藏地图面板
     */
    private void hideLocationPanel() {
        picloca_rl.setVisibility(View.GONE);
    }

    /**
     * 显示地图面板并取消表情按钮选中
     */
    private void showLocationPanel() {
        picloca_rl.setVisibility(View.VISIBLE);
        img_send_emoji.setSelected(false);
        if (inputPanel != null) {
            inputPanel.showPanelWithKeyboard();
        }
    }

    /**
     * 显示语音输入模式
     */
    private void showVoiceInput() {
        tv_send_audio_letter.setVisibility(View.VISIBLE);
        ed_send_context_letter.setVisibility(View.GONE);
        img_send_voice.setSelected(true);
        img_send_emoji.setSelected(false);
        // When the panel container is visible, the helper's back handling is used to collapse it.
        // Otherwise only the keyboard needs hiding.
        if (ll_input_comment_view.isShown()) {
            if (inputPanel != null) {
                inputPanel.handleBackPress();
            }
        } else {
            if (inputPanel != null) {
                inputPanel.hideKeyboard();
            }
        }
    }

    /**
     * 显示文本输入模式
     */
    private void showTextInput() {
        tv_send_audio_letter.setVisibility(View.GONE);
        ed_send_context_letter.setVisibility(View.VISIBLE);
        img_send_voice.setSelected(false);
    }

    private void setInputFocus(boolean hasFocus) {
        if (hasFocus) {
            // Focusable and focusable-in-touch-mode are set before requestFocus, since
            // requestFocus on an unfocusable view does nothing.
            ed_send_context_letter.setFocusable(hasFocus);
            ed_send_context_letter.setFocusableInTouchMode(hasFocus);
            ed_send_context_letter.requestFocus();
            ed_send_context_letter.findFocus();
        } else {
            ed_send_context_letter.clearFocus();
        }
        ed_send_context_letter.invalidate();
    }

    /**
     * 统一隐藏所有面板（表情、地图、键盘）
     */
    private void hidePanels() {
        // Focus is cleared first, so the text field does not pull the keyboard back up while the
        // panels collapse.
        setInputFocus(false);
        hideFacePanel();
        hideLocationPanel();
        if (inputPanel != null) {
            inputPanel.handleBackPress();
            img_send_emoji.setSelected(false);
        }
    }

    @Override
    public void initViews() {
        // problem must be set before bindProblemInfo, which reads its order and expert ids.
        // initAdapter must run before it too, so the history response has an adapter to fill.
        problem = getIntent().getParcelableExtra("PROBLEM_BEAN");
        factoryChannel = getIntent().getIntExtra("FACTORY_CHANNEL", 0);

        uploadManager = new UploadManager();
        shareHelper = new ShareController(this);
        initAdapter();
        bindProblemInfo();
        // A ConsultResultBus for this order reloads the order state. A ConsultChatBus appends a
        // pushed message or reloads the history. Both subscriptions are handed to addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(ConsultResultBus.class)
                .subscribe(bus -> onConsultResult(bus)));

        addDisposable(RxBus.getInstance().toStickyObservable(ConsultChatBus.class)
                .subscribe(bus -> onConsultChatPush(bus)));
    }

    private void onConsultChatPush(ConsultChatBus bus) throws Exception {
        // A push without data means only that something changed, so the whole history is reloaded
        // instead of appending.
        if (bus.getPushData() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Pushed messages for other orders are ignored. The order_id check keeps
                    // another consultation's messages out of this list.
                    if (bus.getPushData().getConsulation() != null && problem != null) {
                        if (bus.getPushData().getConsulation().getOrder_id().equals(problem.getOrder_id())) {
                            messageList.add(bus.getPushData().getDialogue());
                            refreshChatList();
                            rv_die_letter.post(() -> scrollToLast());
                        }
                    }
                }

                // Posted after refreshChatList, so the new item count includes the appended
                // message.
                private void scrollToLast() {
                    scrollToPositionDelayed(rv_die_letter.getItemCount() - 1);
                }
            });
        } else {
            loadChatList();
        }
    }

    private void onConsultResult(ConsultResultBus bus) throws Exception {
        // The event must name this screen's order. Events for other orders are dropped.
        if (bus != null && problem != null && bus.getOrder_id().equals(problem.getOrder_id())) {
            loadOrderState();
        }
    }

    @Override
    public void showError(String error) {
        dismissLoadingDialog();
        showToast(error);
        // After the toast, the local order is forced to state 3 and the button is switched to the
        // evaluate label. A list refresh event is also posted and the order details are requested
        // again, so the footers catch up with the server.
        problem.setState(3);
        tv_consult_state.setVisibility(View.VISIBLE);
        tv_consult_state.setText("去评价");
        //通知刷新咨询列表
        RxBus.getInstance().postSticky(new ConsultListBus());
        //重新获取订单状态
        loadOrderState();
    }

    @Override
    public void showChatMessage(ConsultChatBean bean) {
        dismissLoadingDialog();
        // Clearing the text fires afterTextChanged with length 0, which hides the send button
        // again. Disabling it also blocks a repeat tap until new text is typed.
        ed_send_context_letter.setText("");
        tv_send_letter.setEnabled(false);
        
        // 统一隐藏所有面板
        hidePanels();
        if (inputPanel != null) {
            inputPanel.hideKeyboard();
        }
        
        // A null bean still closes the dialog and panels but adds nothing to the list.
        if (bean != null) {
            messageList.add(bean);
            refreshChatList();
            // 滚动到底部
            rv_die_letter.post(() -> scrollToEndAfterAdd());
        }
    }

    /**
     * 滚动到列表末尾（发送消息后）
     */
    private void scrollToEndAfterAdd() {
        scrollToPositionDelayed(rv_die_letter.getItemCount() - 1);
    }

    @Override
    public void showChatImages(String result, ArrayList<String> inf) {
        // Caches the token, then uploads every path in inf. Each successful upload sends its own
        // image message.
        uploadToken = result;
        for (String info_url : inf) {
            uploadImage(info_url);
        }
    }

    /**
     * 发送文本消息
     *
     * @param content_str 消息内容
     */
    public void sendTextMessage(String content_str) {
        // Text messages use type "text" with the content field. Audio, image and location messages
        // use the same order_id and expert_id pair with their own type and fields.
        FormBodys.Builder broadBuilder = new FormBodys.Builder();
        broadBuilder.add("order_id", problem.getOrder_id());
        broadBuilder.add("expert_id", Long.valueOf(problem.getExpert_id()));
        broadBuilder.add("type", "text");
        broadBuilder.add("content", content_str);
        showLoadingDialog();
        presenter.sendChatInfo(broadBuilder.build());
    }

    /**
     * 滚动到列表末尾（切换语音输入后）
     */
    private void scrollToEndAfterVoice() {
        scrollToPositionDelayed(rv_die_letter.getItemCount() - 1);
    }

    /**
     * 滚动到列表末尾（显示页脚后）
     */
    private void scrollToEndAfterFooter() {
        scrollToPositionDelayed(rv_die_letter.getItemCount() - 1);
    }

    /**
     * 滚动到列表末尾（切换图片地图面板后）
     */
    private void scrollToEndAfterPicker() {
        scrollToPositionDelayed(rv_die_letter.getItemCount() - 1);
    }

    /**
     * 滚动到列表末尾（切换表情面板后）
     */
    private void scrollToEndAfterEmoji() {
        scrollToPositionDelayed(rv_die_letter.getItemCount() - 1);
    }

    public void sendAudioMessage(String audios_src, int audios_duration) {
        FormBodys.Builder broadBuilder = new FormBodys.Builder();
        broadBuilder.add("order_id", problem.getOrder_id());
        broadBuilder.add("expert_id", Long.valueOf(problem.getExpert_id()));
        broadBuilder.add("type", "audio");
        // audios_src is the storage key returned by the upload, not the local file path.
        // audios_duration is the recorded length passed down from the recorder.
        broadBuilder.add("audios_src", audios_src);
        broadBuilder.add("audios_duration", audios_duration);
        showLoadingDialog();
        presenter.sendChatInfo(broadBuilder.build());
    }

    @Override
    public void showChatHistory(List<ConsultChatBean> beans) {
        dismissLoadingDialog();
        // The history fully replaces the list, so a reload never duplicates messages already
        // shown.
        messageList.clear();
        messageList.addAll(beans);
        refreshChatList();
        //拉去完成对话列表后 滑动至最后一条
        if (!isListAtBottom(rv_die_letter)) {
            // The 50 ms delay gives the list time to lay out the new data first. Without it, the
            // scroll could target positions that do not exist yet.
            rv_die_letter.postDelayed(() -> scrollToEndOnLoad(), 50);
        }
    }

    /**
     * 加载完成后滚动到列表末尾
     */
    private void scrollToEndOnLoad() {
        scrollToPositionDelayed(rv_die_letter.getItemCount() - 1);
    }

    /**
     * 发送语音记录
     *
     * @param voicePath 语音文件路径
     * @param audio_time      语音时长
     */
    protected void sendVoiceRecord(String voicePath, int audio_time) {
        // Token-less path: the presenter is given the file path and duration. showSendResult later
        // caches a token and uploads that same path.
        presenter.uploadFile(voicePath, audio_time);
    }

    /**
     * 上传语音文件
     *
     * @param voicePath 语音文件路径
     * @param audio_time      语音时长
     */
    private void uploadVoice(String voicePath, int audio_time) {
        // The object key is derived from the local path by MediaUtils. It is passed with the token
        // so the file is stored under that key.
        String key = MediaUtils.buildObjectKey(voicePath);
        // The completion lambda carries audio_time, so the voice message can report its duration
        // after the upload finishes.
        uploadManager.put(voicePath, key, uploadToken, (uploadedKey, info, response) -> onVoiceUploaded(audio_time, uploadedKey, info, response)
                , new UploadOptions(null, "test-type", true, null, null));
    }

    /**
     * 语音上传回调
     */
    private void onVoiceUploaded(int audio_time, String key, ResponseInfo info, JSONObject response) {
        // Success needs two checks: the upload response must be OK, and the JSON body parsed into
        // CallBackName must carry rcode 200. Any other rcode sends nothing and shows no toast.
        if (info.isOK()) {
            CallBackName callBackCard = new Gson().fromJson(response.toString(), CallBackName.class);
            // The key returned in the response body, not the local key, becomes audios_src.
            if (callBackCard.getRcode() == 200) {
                sendAudioMessage(callBackCard.getData().getKey(), audio_time);
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("上传语音失败");
                }
            });
        }
    }

    /**
     * 上传图片
     *
     * @param imagePath 图片文件路径
     */
    private void uploadImage(String imagePath) {
        String key = MediaUtils.buildObjectKey(imagePath);
        uploadManager.put(imagePath, key, uploadToken, (uploadedKey, info, response) -> onImageUploaded(uploadedKey, info, response), new UploadOptions(null, "test-type", true, null, null));
    }

    /**
     * 图片上传回调
     */
    private void onImageUploaded(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            CallBackName callBackCard = new Gson().fromJson(response.toString(), CallBackName.class);
            if (callBackCard.getRcode() == 200) {
                sendImageMessage(callBackCard.getData().getKey());
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("上传图片失败");
                }
            });
        }
    }

    /**
     * 图片选择回调
     *
     * @param items_data 选择的图片路径列表
     */
    public void onPicturesPicked(ArrayList<String> items_data) {
        // Without a token, all picked paths go to the presenter in one token request, and
        // showChatImages uploads them. With a token, each path uploads at once.
        if (TextUtils.isEmpty(uploadToken)) {
            uploadPickedImages(items_data);
        } else {
            for (String info_url : items_data) {
                uploadImage(info_url);
            }
        }
    }

    /**
     * 上传选中的图片
     *
     * @param items_data 图片路径列表
     */
    protected void uploadPickedImages(ArrayList<String> items_data) {
        presenter.requestUploadToken(items_data);
    }

    /**
     * 延迟滚动到指定位置
     *
     * @param index 目标位置索引
     */
    public void scrollToPositionDelayed(final int index) {
        // Posting defers the scroll until the list has processed its pending changes.
        rv_die_letter.post(() -> scrollToPosition(index));
    }

    /**
     * 打开相机
     */
    protected void openCamera() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // The inner File is turned into its path string and ".jpg" is appended, giving names like
        // pic_1234.jpg in the picture directory. The timestamp suffix gives each capture a
        // distinct file name.
        captureFile = new File(new File(FileUtils.getPictureDir(context), "pic_" + (new Date()).getTime()) + ".jpg");
        boolean flag = false;
        try {
            // createNewFile returns false when the file already exists. An IOException is printed
            // and also leaves flag false, so both cases show the failure toast.
            flag = captureFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (flag) {
            // The camera app gets a content URI from the FileProvider authority package name +
            // ".fileprovider", not a raw file path.
            Uri photoUri = FileProvider.getUriForFile(context, context.getPackageName()
                    + ".fileprovider", captureFile);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 2);
        } else {
            showToast("创建文件失败");
        }
    }

    /**
     * 滚动到指定位置
     *
     * @param index 目标位置索引
     */
    private void scrollToPosition(int index) {
        // Puts the target item at the top edge of the list.
        layoutManager.scrollToPositionWithOffset(index, 0);
        // Stacking from the end makes the layout fill from the bottom, so a short chat sits above
        // the input bar instead of at the top.
        layoutManager.setStackFromEnd(true);
    }

    @Override
    public void showProblemOrder(ProblemOrderBean bean) {
        if (bean != null)
            showFooters(bean);
    }

    public boolean isListAtBottom(RecyclerView recyclerView) {
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int childCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        // The list counts as at the bottom only if it has children, its last item is visible and
        // it is not scrolling. For example, with 20 items, last visible 19 and state idle, the
        // result is true, and the history load then skips its auto-scroll.
        return childCount > 0 &&
                lastVisibleItemPosition == totalItemCount - 1 &&
                scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }

    /**
     * 显示页脚视图
     *
     * @param bean 订单信息
     */
    private void showFooters(ProblemOrderBean bean) {
        // 清理旧的footer视图
        if (endFooterView != null) rv_die_letter.removeFooterView(endFooterView);
        // Every earlier footer is removed before new ones are added, since each create method adds
        // a fresh view to the list.
        if (invalidFooterView != null) rv_die_letter.removeFooterView(invalidFooterView);
        if (summaryFooterView != null) rv_die_letter.removeFooterView(summaryFooterView);
        if (rewardFooterView != null) rv_die_letter.removeFooterView(rewardFooterView);
        if (rankFooterView != null) rv_die_letter.removeFooterView(rankFooterView);

        // 构建并排序footer列表
        List<FooterTime> footerTimes = new ArrayList<>();
        // Each present card gets a type tag and its creation time in seconds. The tags must
        // exactly match the case labels in createFooterByType. The reward card also requires an
        // available freebies member id.
        if (bean.getSummary() != null) {
            footerTimes.add(new FooterTime("sumaryTime", bean.getSummary().getCreated_datetime()));
        }
        if (bean.getFreebies() != null && ConsultViewHelper.isAvailable(bean.getFreebies().getMember_id())) {
            footerTimes.add(new FooterTime("rewardTime", bean.getFreebies().getCreated_datetime()));
        }
        if (bean.getReview() != null) {
            footerTimes.add(new FooterTime("rankTime", bean.getReview().getCreated_datetime()));
        }
        // Sorts oldest first, so the cards are added in chronological order and the newest one
        // ends up last.
        sortFooterTimes(footerTimes);

        // 显示footer
        View currentFooter = null;
        // No cards yet means the order has no summary, reward or review. The footer and input bar
        // then depend only on the progress state and deadlines.
        if (footerTimes.size() == 0) {
            OrderProgressBean progress = bean.getProgress();
            if (progress != null) {
                bindProgress(progress);
                // State 1 is still open. After the reply deadline, it shows the evaluate state and
                // the end footer. Before the deadline, input is enabled with the early-end button.
                // Without replies, a passed end_datetime hides share, state and input and shows
                // the invalid footer.
                if (progress.getState() == 1) {
                    img_consult_share.setVisibility(View.VISIBLE);
                    if (progress.getReply_flag() == 1) {
                        // For example, with reply_end_datetime 1000 and now 999, the order is
                        // still running and updateInputState(true) keeps the chat open.
                        if (progress.getReply_end_datetime() < System.currentTimeMillis() / 1000) {
                            updateConsultState(bean);
                            currentFooter = createEndFooter(bean);
                        } else
                            updateInputState(true);
                    } else {
                        if (progress.getEnd_datetime() < System.currentTimeMillis() / 1000) {
                            img_consult_share.setVisibility(View.GONE);
                            tv_consult_state.setVisibility(View.GONE);
                            ll_input_comment_content.setVisibility(View.GONE);
                            currentFooter = createInvalidFooter(bean);
                        } else {
                            updateInputState(false);
                        }
                    }
                } else if (progress.getState() == 2) {
                    // State 2 is shown as expired. Sharing, the state button and input are all
                    // hidden, and the invalid footer offers a new question.
                    img_consult_share.setVisibility(View.GONE);
                    tv_consult_state.setVisibility(View.GONE);
                    ll_input_comment_content.setVisibility(View.GONE);
                    currentFooter = createInvalidFooter(bean);
                } else if (progress.getState() == 3) {
                    // State 3 is finished. Sharing stays available, input closes and the end
                    // footer is shown.
                    img_consult_share.setVisibility(View.VISIBLE);
                    updateConsultState(bean);
                    currentFooter = createEndFooter(bean);
                }
            }
        } else if (footerTimes.size() == 1) {
            // One or more cards means the consultation is over. The end footer is added first,
            // without padding, and the cards follow in time order. The last created card becomes
            // currentFooter.
            OrderProgressBean progress = bean.getProgress();
            if (progress != null) bindProgress(progress);
            img_consult_share.setVisibility(View.VISIBLE);
            updateConsultState(bean);
            // Its return value is discarded because the padding and scroll go only to the last
            // footer in the list.
            createEndFooter(bean);
            currentFooter = createFooterByType(footerTimes.get(0).footerType, bean);
        } else if (footerTimes.size() == 2) {
            OrderProgressBean progress = bean.getProgress();
            if (progress != null) bindProgress(progress);
            img_consult_share.setVisibility(View.VISIBLE);
            updateConsultState(bean);
            // For example, with a review at 300 and a summary at 500, the order is end footer,
            // review card, summary card, and the summary card gets the padding.
            createEndFooter(bean);
            createFooterByType(footerTimes.get(0).footerType, bean);
            currentFooter = createFooterByType(footerTimes.get(1).footerType, bean);
        } else if (footerTimes.size() == 3) {
            OrderProgressBean progress = bean.getProgress();
            if (progress != null) bindProgress(progress);
            img_consult_share.setVisibility(View.VISIBLE);
            updateConsultState(bean);
            createEndFooter(bean);
            createFooterByType(footerTimes.get(0).footerType, bean);
            createFooterByType(footerTimes.get(1).footerType, bean);
            currentFooter = createFooterByType(footerTimes.get(2).footerType, bean);
        }

        // 统一处理footer的滚动和padding
        if (currentFooter != null) {
            // Bottom padding on the last footer keeps it clear of the bottom edge. The 200 ms
            // delayed scroll then shows it after the footers have been laid out.
            int paddingBottom = (int) (getResources().getDimension(R.dimen.x120));
            currentFooter.setPadding(0, 0, 0, paddingBottom);
            rv_die_letter.postDelayed(() -> scrollToEndAfterFooter(), 200);
        }
    }

    /**
     * 刷新聊天列表并更新问题状态
     */
    private void refreshChatList() {
        // The state text is recomputed after every list change because ConsultViewHelper derives
        // it from both the messages and problem.
        chatAdapter.notifyDataSetChanged();
        // ConsultViewHelper.getProblemStateText takes the full message list along with problem.
        String stateText = ConsultViewHelper.getProblemStateText(messageList, problem);
        tv_consult_effective.setText(stateText);
    }

    /**
     * 加载聊天记录列表
     */
    private void loadChatList() {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", problem.getOrder_id());
        params.put("expert_id", problem.getExpert_id());
        presenter.loadChats(params);
    }

    /**
     * 发送图片消息
     *
     * @param images_src 图片地址
     */
    private void sendImageMessage(String images_src) {
        FormBodys.Builder broadBuilder = new FormBodys.Builder();
        broadBuilder.add("order_id", problem.getOrder_id());
        broadBuilder.add("expert_id", Long.valueOf(problem.getExpert_id()));
        broadBuilder.add("type", "image");
        broadBuilder.add("images_src", images_src);
        // Unlike the text, voice and location sends, this one opens no loading dialog, so
        // uploading several images does not stack dialogs.
        presenter.sendChatInfo(broadBuilder.build());
    }

    /**
     * 发送位置消息
     *
     * @param locationData 位置数据
     */
    private void sendLocationMessage(LocationData locationData) {
        PoiItem poiItem = locationData.getPoiItem();
        FormBodys.Builder broadBuilder = new FormBodys.Builder();
        broadBuilder.add("order_id", problem.getOrder_id());
        broadBuilder.add("expert_id", Long.valueOf(problem.getExpert_id()));
        broadBuilder.add("type", "location");
        // Longitude and latitude come from the picked POI. The remaining fields copy its snippet,
        // province, city, area name and code, title, and the map image URL from LocationData.
        broadBuilder.add("longitude", poiItem.getLatLonPoint().getLongitude());
        broadBuilder.add("latitude", poiItem.getLatLonPoint().getLatitude());
        broadBuilder.add("address", poiItem.getSnippet());
        broadBuilder.add("province", poiItem.getProvinceName());
        broadBuilder.add("city", poiItem.getCityName());
        broadBuilder.add("county", poiItem.getAdName());
        broadBuilder.add("county_code", poiItem.getAdCode());
        broadBuilder.add("pio_name", poiItem.getTitle());
        broadBuilder.add("images_map", locationData.getImgUrl());
        showLoadingDialog();
        presenter.sendChatInfo(broadBuilder.build());
    }

    /**
     * 位置选择回调
     *
     * @param locationData 位置数据
     */
    public void onLocationPicked(LocationData locationData) {
        if (locationData != null) {
            sendLocationMessage(locationData);
        }
    }

    /**
     * 相机拍照回调
     *
     * @param path 照片路径
     */
    public void onCameraPhotoTaken(final String path) {
        // Same token rule as picked pictures. A single path is wrapped in a list, so the
        // presenter's token request handles it like a gallery pick.
        if (TextUtils.isEmpty(uploadToken)) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            uploadPickedImages(paths);
        } else {
            uploadImage(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Request code 1 is the gallery, 2 the camera file from
        // openCamera and 3 the place picker. Codes 1 and 3 read extras from data without a null
        // check.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The gallery returns local file paths under the PICFILE_DATAS key.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("PICFILE_DATAS");
                onPicturesPicked(stringArrayListExtra);
            } else if (requestCode == 2) {
                // Guards against a camera result with no file prepared, for example when
                // openCamera never created one.
                if (captureFile == null) {
                    showToast("获取相片失败");
                    return;
                }
                String path = captureFile.getAbsolutePath();
                onCameraPhotoTaken(path);
            } else if (requestCode == 3) {
                // The place picker returns a LocationData under POIITEMS_INFO. A null value is
                // ignored in onLocationPicked.
                LocationData locationData = data.getParcelableExtra("POIITEMS_INFO");
                onLocationPicked(locationData);

            }
        }
    }

    private boolean onListTouch(View v, MotionEvent event) {
        hidePanels();
        if (inputPanel != null) {
            inputPanel.hideKeyboard();
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls and items still
        // get clicks after the panels close.
        return false;
    }

    private void onInputToolClick(View v) {
        switch (v.getId()) {
            case R.id.img_send_emoji:
                ed_send_context_letter.clearFocus();
                // Opening one panel closes the other and leaves voice mode first, so only one of
                // face panel, picker panel or hold-to-talk label is shown. A second tap on the
                // same button closes its panel.
                if (!face_ll.isShown()) {
                    if (picloca_rl.isShown()) {
                        hideLocationPanel();
                    }
                    if (tv_send_audio_letter.isShown()) {
                        showTextInput();
                    }
                    showFacePanel();
                } else {
                    hideFacePanel();
                    if (inputPanel != null) {
                        inputPanel.hidePanel(true);
                    }
                }
                // The delay lets the panel open or close before the list scrolls to its end.
                rv_die_letter.postDelayed(() -> scrollToEndAfterEmoji(), 100);
                break;
            case R.id.img_send_picloca:
                // Mirrors the emoji branch for the image, camera and location picker panel.
                if (!picloca_rl.isShown()) {
                    if (face_ll.isShown()) {
                        hideFacePanel();
                    }
                    if (tv_send_audio_letter.isShown()) {
                        showTextInput();
                    }
                    showLocationPanel();
                } else {
                    hideLocationPanel();
                    if (inputPanel != null) {
                        inputPanel.hidePanel(true);
                    }
                }
                rv_die_letter.postDelayed(() -> scrollToEndAfterPicker(), 100);
                break;
            default:
                break;
        }
    }

    private void onInputFocusChange(View v, boolean hasFocus) {
        // Focus on the text field deselects the emoji button, since the keyboard then replaces the
        // face panel.
        if (hasFocus) {
            img_send_emoji.setSelected(false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onVoiceTouch(View v, MotionEvent event) {
        // Permission is requested on each press, and the callback arrives later. The touch itself
        // is still passed to the recorder below, whatever the permission result.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onDenied(List<String> list, boolean never) {
                            ToastUtils.showToast("拒绝权限将录音不了");
                        }

                        @Override
                        public void onGranted(List<String> list, boolean all) {
                            // Other audio is stopped only when all requested permissions were
                            // granted. This covers the app's play service and the music player, so
                            // they do not play over the recording.
                            if (all) {
                                if (Dapplication.getPlayService() != null && Dapplication.getPlayService().isPlaying()) {
                                    Dapplication.getPlayService().stopPlayback();
                                }
                                if (MusicPlayer.getInstance().isPlaying()) {
                                    MusicPlayer.getInstance().stop();
                                }
                                // Redraws the list after stopping playback.
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
        // The recorder view handles press and release. Its callback gets the recorded file path
        // and length in seconds, and then follows the same token-or-request rule as images.
        return voice_recorder.handleTouch(v, event, new VoiceRecorderView.RecordCallback() {
            @Override
            public void onRecordFinished(String path, int durationSeconds) {
                if (TextUtils.isEmpty(uploadToken)) {
                    sendVoiceRecord(path, durationSeconds);
                } else {
                    uploadVoice(path, durationSeconds);
                }
            }
        });
    }

    /**
     * 咨询结束页脚
     *
     * @param bean
     */
    private View createEndFooter(ProblemOrderBean bean) {
        // A new end footer is inflated each call and replaces the stored field. showFooters
        // removes the old one before calling this.
        endFooterView = LayoutInflater.from(this)
                .inflate(R.layout.layout_consult_end_footer, rv_die_letter, false);
        LinearLayout ll_end_time = endFooterView.findViewById(R.id.ll_end_time);
        OrderProgressBean progress = bean.getProgress();
        if (progress != null) {
            ll_end_time.setVisibility(View.VISIBLE);
            TextView tv_inquiry_end_time = endFooterView.findViewById(R.id.tv_inquiry_end_time);
            // The footer text depends on the state. State 2 shows expired with the closed time,
            // and state 3 shows ended with the solved time. An open order shows ended at the reply
            // deadline or expired at the end time, and only once that time has passed. Otherwise
            // the text is left as the layout default.
            if (progress.getState() == 2) {
                tv_inquiry_end_time.setText("已失效(" + AppTimeInfo.formatChatTime(bean.getProgress().getClosed_datetime()) + ")");
            } else if (progress.getState() == 3) {
                tv_inquiry_end_time.setText("咨询结束" + "(" + AppTimeInfo.formatChatTime(bean.getProgress().getSolved_datetime()) + ")");
            } else {
                if (progress.getReply_flag() == 1) {
                    if (progress.getReply_end_datetime() < System.currentTimeMillis() / 1000) {
                        tv_inquiry_end_time.setText("咨询结束" + "(" + AppTimeInfo.formatChatTime(bean.getProgress().getReply_end_datetime()) + ")");
                    }
                } else {
                    if (progress.getEnd_datetime() < System.currentTimeMillis() / 1000) {
                        tv_inquiry_end_time.setText("已失效" + "(" + AppTimeInfo.formatChatTime(bean.getProgress().getEnd_datetime()) + ")");
                    }
                }
            }
        } else {
            ll_end_time.setVisibility(View.GONE);
        }
        // The footer adds itself to the list, so callers only use the return value for padding and
        // scrolling.
        rv_die_letter.addFooterView(endFooterView);
        return endFooterView;
    }

    /**
     * 咨询失效页脚
     *
     * @param bean
     */
    private View createInvalidFooter(ProblemOrderBean bean) {
        invalidFooterView = LayoutInflater.from(this)
                .inflate(R.layout.layout_consult_invalid_footer, rv_die_letter, false);
        TextView tv_re_question = invalidFooterView.findViewById(R.id.tv_re_question);
        // The re-ask button is shown only when refund_state is 0. It reads getProgress() without a
        // null check, so callers must pass a bean whose progress is set.
        if (bean.getProgress().getRefund_state() == 0) {
            tv_re_question.setVisibility(View.VISIBLE);
        } else {
            tv_re_question.setVisibility(View.GONE);
        }
        // The re-ask click opens the question page for the same expert, prefilled with the old
        // order's content and images.
        tv_re_question.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                QuestionExpertBean tempBean = new QuestionExpertBean();
                tempBean.setContent(bean.getProgress().getContent());
                tempBean.setImages_src(bean.getProgress().getImages_src());
                bundle.putLong("EXPERT_ID", problem.getExpert_id());
                bundle.putParcelable("QUESTION_BEAN", tempBean);
                openActivity(QuestionExpertActivity.class, bundle);
            }
        });
        rv_die_letter.addFooterView(invalidFooterView);
        return invalidFooterView;
    }

    /**
     * 评价面板
     *
     * @param bean
     */
    private View createRankFooter(ProblemOrderBean bean) {
        rankFooterView = LayoutInflater.from(this)
                .inflate(R.layout.layout_consult_rank_footer, rv_die_letter, false);
        RelativeLayout rl_comment_rank = rankFooterView.findViewById(R.id.rl_comment_rank);
        OrderReviewBean review = bean.getReview();
        if (review != null) {
            rl_comment_rank.setVisibility(View.VISIBLE);
            ImageView img_member_header = rankFooterView.findViewById(R.id.img_member_header);
            if (ConsultViewHelper.isAvailable(review.getMember_id())) {
                ImageLoader.loadCircleImageWithSize(img_member_header, bean.getReview().getPhoto_src(), R.drawable.touxiang);
                img_member_header.setVisibility(View.VISIBLE);
            } else {
                img_member_header.setVisibility(View.GONE);
            }
            TextView tv_evaluate_grade = rankFooterView.findViewById(R.id.tv_evaluate_grade);
            // Shows the review rank as a satisfaction score followed by the points unit.
            tv_evaluate_grade.setText("服务满意度：" + bean.getReview().getRank() + "分");
            TextView tv_evaluate_content = rankFooterView.findViewById(R.id.tv_evaluate_content);
            tv_evaluate_content.setText(bean.getReview().getContent());
            TextView tv_evaluate_time = rankFooterView.findViewById(R.id.tv_evaluate_time);
            tv_evaluate_time.setText(AppTimeInfo.formatChatTime(bean.getReview().getCreated_datetime()));
        } else {
            rl_comment_rank.setVisibility(View.GONE);
        }
        rv_die_letter.addFooterView(rankFooterView);
        return rankFooterView;

    }

    /**
     * 奖励面板
     *
     * @param bean
     */
    private View createRewardFooter(ProblemOrderBean bean) {
        rewardFooterView = LayoutInflater.from(this)
                .inflate(R.layout.layout_consult_reward_footer, rv_die_letter, false);
        RelativeLayout rl_reward_layout = rewardFooterView.findViewById(R.id.rl_reward_layout);
        // Shows the reward card only when freebies exist. The text names the expert from problem
        // and the number of free consultations given.
        if (bean.getFreebies() != null) {
            rl_reward_layout.setVisibility(View.VISIBLE);
            TextView tv_reward_time = rewardFooterView.findViewById(R.id.tv_reward_time);//打赏的时间
            TextView tv_show_times = rewardFooterView.findViewById(R.id.tv_show_times);//显示打赏次数
            tv_reward_time.setText(AppTimeInfo.formatChatTime(bean.getFreebies().getCreated_datetime()));
            // The expert name comes from problem, which bindProgress refreshes before footers are
            // built.
            tv_show_times.setText("医生" + problem.getReal_name() + " 赠送您" + bean.getFreebies().getNumber() + "次免费咨询次数");
        } else {
            rl_reward_layout.setVisibility(View.GONE);
        }
        rv_die_letter.addFooterView(rewardFooterView);
        return rewardFooterView;
    }

    /**
     * Pairs a footer type tag with its creation time in seconds, so showFooters can sort the cards
     * by time.
     */
    class FooterTime {
        public FooterTime(String footerType, long timestamp) {
            this.footerType = footerType;
            this.timestamp = timestamp;
        }

        public String footerType;
        public long timestamp;
    }

    /**
     * Sorts ascending in place.
     */
    private void sortFooterTimes(List<FooterTime> footerTimes) {
        Collections.sort(footerTimes, new Comparator<FooterTime>() {
            @Override
            public int compare(FooterTime f1, FooterTime f2) {
                // Both seconds values are scaled by the same 1000, so the Date comparison gives
                // the same order as comparing the raw timestamps.
                Date date1 = new Date(f1.timestamp * 1000L);
                Date date2 = new Date(f2.timestamp * 1000L);
                return date1.compareTo(date2);
            }
        });
    }

    /**
     * 咨询总结面板
     *
     * @param bean 问题信息
     */
    private View createSummaryFooter(ProblemOrderBean bean) {
        // Builds the summary card with the expert photo, time and suggested follow-up date.
        // Tapping the letter area opens the summary details with the SummaryBean.
        summaryFooterView = LayoutInflater.from(this)
                .inflate(R.layout.layout_consult_sumary_footer, rv_die_letter, false);
        RelativeLayout rl_consule_sumary = summaryFooterView.findViewById(R.id.rl_consule_sumary);
        //显示咨询总结
        SummaryBean summary = bean.getSummary();
        if (summary != null) {
            rl_consule_sumary.setVisibility(View.VISIBLE);
            ImageView img_expert_summary_header = summaryFooterView.findViewById(R.id.img_expert_summary_header);
            ImageLoader.loadCircleImage(img_expert_summary_header, summary.getExpert_photo_src());
            TextView tv_summary_time = summaryFooterView.findViewById(R.id.tv_summary_time);
            TextView tv_consulta_summary_time = summaryFooterView.findViewById(R.id.tv_consulta_summary_time);
            tv_summary_time.setText(AppTimeInfo.formatChatTime(summary.getCreated_datetime()));
            // further_datetime is formatted with the date-only pattern inside the suggestion text.
            tv_consulta_summary_time.setText("建议您在" + AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DATE, summary.getFurther_datetime()) + "再次咨询");
            summaryFooterView.findViewById(R.id.rl_letter_content).setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("INP_SUMMARY_BEAN", summary);
                    openActivity(SummaryDetailsActivity.class, bundle);
                }
            });
        } else {
            rl_consule_sumary.setVisibility(View.GONE);
        }
        rv_die_letter.addFooterView(summaryFooterView);
        return summaryFooterView;
    }

    private View createFooterByType(String footerType, ProblemOrderBean bean) {
        View footerView = null;
        // Maps the FooterTime tags to their builders. An unknown tag returns null, and showFooters
        // then adds no padding for it.
        switch (footerType) {
            case "sumaryTime":
                footerView = createSummaryFooter(bean);
                break;
            case "rewardTime":
                footerView = createRewardFooter(bean);
                break;
            case "rankTime":
                footerView = createRankFooter(bean);
                break;
        }
        return footerView;
    }

    /**
     * 更新输入框可见状态
     *
     * @param visible 是否显示
     */
    private void updateInputState(boolean visible) {
        // 更新顶部状态文字
        if (visible && ConsultViewHelper.isAvailable(problem.getMember_id())) {
            // The early-end button shows only while input is open (visible true) and the member id
            // passes ConsultViewHelper.isAvailable. Otherwise it is hidden.
            tv_consult_state.setVisibility(View.VISIBLE);
            tv_consult_state.setText("问题解决，提前结束");
        } else {
            tv_consult_state.setVisibility(View.GONE);
        }

        // 更新输入框可见状态
        if (!ConsultViewHelper.isAvailable(problem.getMember_id())) {
            // Input depends only on the member check, not on visible. When it passes,
            // initInputPanels runs on each call of this method before the bar is shown.
            ll_input_comment_content.setVisibility(View.GONE);
        } else {
            // This is where inputPanel, the emoji and picker panels, the text listeners and the
            // list listeners are first created.
            initInputPanels();
            ll_input_comment_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新咨询状态（评价状态）
     *
     * @param bean 问题信息
     */
    private void updateConsultState(ProblemOrderBean bean) {
        // 隐藏输入框
        ll_input_comment_content.setVisibility(View.GONE);

        // 更新评价状态：有评价则隐藏，无评价则显示评价按钮
        if (bean.getReview() != null) {
            // An existing review hides the button. With no review, the evaluate label shows only
            // for an available member id.
            tv_consult_state.setVisibility(View.GONE);
        } else if (ConsultViewHelper.isAvailable(problem.getMember_id())) {
            tv_consult_state.setVisibility(View.VISIBLE);
            tv_consult_state.setText("去评价");
        } else {
            tv_consult_state.setVisibility(View.GONE);
        }
    }

    private void endConsultEarly() {
        // Posts the order and expert ids to markQuestionSolved behind a loading dialog.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("order_id", problem.getOrder_id());
        builder.add("expert_id", Long.valueOf(problem.getExpert_id()));
        presenter.markQuestionSolved(builder.build());
    }

    private void showEndConfirmDialog() {
        // Ending early only happens through the confirm button of this dialog. Cancel just closes
        // it.
        NormalDialog dialog = new NormalDialog.NormalDialogBuilder(context)
                .setButtonTextSize(14)
                .setShowTitle(false)
                .setContent("请确定问题已解决，真的要提前结束吗?")
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setLeftText("取消")
                .setRightText("确定")
                .setRightColor(R.color.main_color)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        endConsultEarly();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 跳转评价界面
     */
    private void gotoEvaluate() {
        // Passes the whole refreshed problem bean to the evaluation page.
        Bundle bundle = new Bundle();
        bundle.putParcelable("INP_PROBLEM_BEAN", problem);
        openActivity(EvaluateExpertActivity.class, bundle);
    }

    private void setupRecyclerListeners() {
        // Touching the list closes panels and keyboard. onListTouch returns false, so the list
        // still scrolls.
        rv_die_letter.setOnTouchListener((v, event) -> onListTouch(v, event));

        rv_die_letter.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // A smaller bottom means the list shrank, as when the keyboard or a panel opens.
                // It then smooth-scrolls to the last item so the newest message stays visible.
                if (bottom < oldBottom) {
                    rv_die_letter.post(() -> scrollToLast());
                }
            }

            private void scrollToLast() {
                if (rv_die_letter.getItemCount() > 0) {
                    rv_die_letter.smoothScrollToPosition(rv_die_letter.getItemCount() - 1);
                }
            }
        });

        rv_die_letter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag closes every panel and the keyboard. Flings and idle states are
                // ignored.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hidePanels();
                    if (inputPanel != null) {
                        inputPanel.hideKeyboard();
                    }
                }
            }
        });
    }

    private void initInputListeners() {
        ed_send_context_letter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text swaps the picker button for the enabled send button. Empty text swaps
                // them back. At 200 or more characters a toast warns about the 200-character
                // limit, but nothing here trims the text.
                if (s.length() > 0) {
                    tv_send_letter.setVisibility(View.VISIBLE);
                    img_send_picloca.setVisibility(View.INVISIBLE);
                    tv_send_letter.setEnabled(true);
                    if (s.length() >= 200) {
                        showToast("只能输入200个字");
                    }
                } else {
                    tv_send_letter.setVisibility(View.INVISIBLE);
                    img_send_picloca.setVisibility(View.VISIBLE);
                }
            }
        });

        // The field starts unfocused, so the keyboard does not open when the input bar first
        // appears.
        ed_send_context_letter.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChange(v, hasFocus));
        ed_send_context_letter.clearFocus();

        // The hold-to-talk label sends raw touches to onVoiceTouch, which forwards them to the
        // recorder view.
        tv_send_audio_letter.setOnTouchListener((v, event) -> onVoiceTouch(v, event));
    }

    private void initInputPanels() {
        // Face picks insert an emoji drawable with its text into the field, and remove deletes one
        // face through ConsultViewHelper.
        new EmojiPanel(context, face_ll, false, new EmojiPanel.EmojiSelectListener() {
            @Override
            public void remove() {
                ConsultViewHelper.deleteFace(ed_send_context_letter);
            }

            @Override
            public void onEmojiSelected(Drawable drawable, String str) {
                ConsultViewHelper.insertFace(ed_send_context_letter, drawable, str);
            }
        });

        // Picker ids: 1 opens the image grid, 2 asks for camera and storage permission and then
        // opens the camera, 3 opens the place picker with request code 3. If location services are
        // off, it shows a settings dialog instead.
        new MediaPickerPanel(context, picloca_rl, new MediaPickerPanel.MediaPickerListener() {
            @Override
            public void onPickerItemClick(int id, View view) {
                switch (id) {
                    case 1:
                        // GridImageActivity.launch is called with this activity and the arguments
                        // 9 and 1. Request code 1 is the branch that handles picked pictures in
                        // onActivityResult.
                        GridImageActivity.launch(ConsultChatActivity.this, 9, 1);
                        break;
                    case 2:
                        // The camera opens only when every requested permission is granted. A
                        // partial grant does nothing.
                        XXPermissions.with(ConsultChatActivity.this)
                                .permission(Manifest.permission.CAMERA)
                                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onDenied(List<String> list, boolean never) {
                                        ToastUtils.showToast("请开启储存权限与相机权限");
                                    }

                                    @Override
                                    public void onGranted(List<String> list, boolean all) {
                                        if (all) {
                                            openCamera();
                                        }
                                    }
                                });
                        break;
                    case 3:
                        // Checks the device location setting before opening the place picker.
                        boolean locationEnabled = LocationUtils.isLocationEnabled(context);
                        if (!locationEnabled) {
                            ConsultViewHelper.showLocationSettingDialog(context);
                        } else {
                            openActivityForResult(SelectPlaceActivity.class, 3);
                        }
                        break;
                }
            }
        }, false);

        // inputPanel must exist before the listeners run, since focus and touch handlers call into
        // it.
        initInputView();
        initInputListeners();
        setupRecyclerListeners();
    }

    private void initInputView() {
        // The helper ties together the edit text, the content area above the bar, the panel
        // container and the two tool buttons. Taps on those buttons are routed back through
        // onInputToolClick.
        inputPanel = KeyboardHelper.create(this);
        inputPanel.bindEditText(ed_send_context_letter);
        inputPanel.setAnchorView(ll_chat_content);
        inputPanel.setPanelView(ll_input_comment_view);
        inputPanel.bindClickViews(img_send_emoji, img_send_picloca);
        inputPanel.setCallback(v -> onInputToolClick(v));
    }

    @Override
    public void showErrorView(String errorView) {

    }

    public void showMessage(String message, String tag) {
        dismissLoadingDialog();
        // Only the chat and question-solved tags show their message. Every tag closes the loading
        // dialog first.
        if (tag.equals("onConsultChat")) {
            showToast(message);
        } else if (tag.equals("onQuestionSolved")) {
            showToast(message);
        } else if (tag.equals("onOrderDetails")) {

        } else if (tag.equals("onSendChatInfo")) {

        }
    }

    /**
     * 加载订单详情
     */
    private void loadOrderState() {
        // Sends order_id and expert_id as a map to loadOrderDetails. The footers and input bar are
        // rebuilt from that response in showProblemOrder.
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", problem.getOrder_id());
        params.put("expert_id", problem.getExpert_id());
        presenter.loadOrderDetails(params);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open face or picker panel first. Only with both closed does it leave the
        // screen.
        if (face_ll.isShown() || picloca_rl.isShown()) {
            if (inputPanel != null) {
                inputPanel.handleBackPress();
            }
            img_send_emoji.setSelected(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Replaces problem and reloads history and order state for the new intent. factoryChannel
        // keeps the value read in initViews.
        problem = getIntent().getParcelableExtra("PROBLEM_BEAN");
        bindProblemInfo();
    }

    @Override
    public void onPause() {
        // Stops any voice message the adapter is playing when the screen leaves the foreground.
        if (chatAdapter != null) {
            chatAdapter.stopAudio();
        }
        super.onPause();
    }
}
