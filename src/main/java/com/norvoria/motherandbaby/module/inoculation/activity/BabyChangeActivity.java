/*
 * Lets the user write or edit one pregnancy or baby "new change" record made of text with emoji,
 * images or a single video, a voice clip, an optional "first time" event, a capture time, a
 * visible range and a location. initViews runs initTitleBar, which loads the intent extras into
 * recordChange and fromType, then initPage, which fills the views and builds the popups from that
 * record. Popups and child screens report back through the listener callbacks and
 * onActivityResult, and these update shared fields such as imgLists, audio, chooseEvent and the
 * time fields. onSaveClick writes those fields back into recordChange and then does one of three
 * things: it returns the record to the caller, submits a text-only form through the presenter, or
 * stores album rows locally and starts a background upload service.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.dialog.MidDialog;
import com.calvatra.framlib.commonwidget.face.EmojiPanel;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.face.EmojiPopupWindow;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.task.VideoCompressTask;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.KeyboardUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.AudioEntity;
import com.norvoria.motherandbaby.entity.bean.ImageItem;
import com.norvoria.motherandbaby.entity.inoculation.Album;
import com.norvoria.motherandbaby.entity.inoculation.BabyEvent;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbumDetails;
import com.norvoria.motherandbaby.entity.main.PositionEvent;
import com.norvoria.motherandbaby.module.inoculation.view.BabyEventPopup;
import com.norvoria.motherandbaby.module.inoculation.view.VoicePopup;
import com.norvoria.motherandbaby.module.moments.video.VideoPlayerActivity;
import com.norvoria.motherandbaby.contract.ResultTextView;
import com.norvoria.motherandbaby.presenter.BabyChangePresenter;
import com.norvoria.motherandbaby.adapter.PublishImageAdapter;
import com.norvoria.motherandbaby.inoculation.picker.BabyEventPicker;
import com.norvoria.motherandbaby.util.DialogUtils;
import com.norvoria.motherandbaby.util.ServiceStarter;
import com.norvoria.motherandbaby.media.audiorecord.popup.AudioRecordPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 孕期/宝宝的新变化
 * 包括录音、录像、文字、图片
 */
public class BabyChangeActivity extends BaseActivity<BabyChangePresenter> implements ResultTextView, PublishImageAdapter.OnImageActionListener, BabyEventPicker.EventSelectListener, EmojiPanel.EmojiSelectListener {
    /**
     * Request codes for the child screens. The location picker does not use one of these; it uses
     * the literal 291, which onActivityResult matches separately.
     */
    public static int imgRequestCode = 1, videoRequestCode = 2, timeRequestCode = 3, eventRequestCode = 4, areaRequestCode = 5;

    @BindView(R.id.edt_change_data)
    EditText edt_change_data;
    @BindView(R.id.gv_change_img)
    NoScrollGridView gv_change_img;
    @BindView(R.id.img_baby_events)
    ImageView img_baby_events;
    @BindView(R.id.img_video_baby)
    ImageView img_video_baby;
    @BindView(R.id.img_voice_baby)
    ImageView img_voice_baby;
    @BindView(R.id.img_baby_emoji)
    ImageView img_baby_emoji;
    @BindView(R.id.ntb_title_change)
    NormalTitleBar ntb_title_change;
    @BindView(R.id.tv_delete_record)
    TextView tv_delete_record;
    @BindView(R.id.tv_change_time)
    TextView tv_change_time;
    @BindView(R.id.tv_change_range)
    TextView tv_change_range;
    @BindView(R.id.tv_change_location)
    TextView tv_change_location;
    ///宝宝事件
    @BindView(R.id.tv_events_first)
    TextView tv_events_first;

    /**
     * Paths shown in the grid: image paths, or one entry when the record has a video (its
     * thumbnail on load, the new video path after a re-import). On save without a video, these are
     * joined with commas into Images_src.
     */
    private List<String> imgLists = new ArrayList<>();
    private PublishImageAdapter imgAdapter;
    /**
     * Set from Dapplication.getBabyStage(); 0 selects the pregnancy title, any other value selects
     * the baby title.
     */
    private int user_identify = 0;
    /**
     * Non-null when a clip exists, from the loaded record or from onAudioRecorded. In that case
     * the voice button opens the playback popup instead of a new recorder.
     */
    private AudioEntity audio = null;
    /**
     * Index returned by the location picker. 0 clears the address, 1 or more shows the returned
     * address.
     */
    private int positionL = 0;//位置
    private String visibleArea = null;
    private BabyRecordEntity recordChange = null;
    /**
     * RECORD_TYPE extra. 1 shows only the voice button, skips loading record content and opens the
     * recorder on first focus. 2 opens the event popup on first focus.
     */
    private int fromType = 0;
    private boolean isCompile = false;
    /**
     * All three times are in seconds. timeCreate picks which one becomes created_time on save: 0
     * uses chooseTime, 1 uses nowTime, 2 uses selectedTime.
     */
    private long chooseTime = 0L;//相册
    private long selectedTime = 0L;//选择日期
    private long nowTime = 0L;//现在日期
    private int timeCreate = 0;//时间类型
    private MidDialog actionSheet;
    private BabyEventPopup eventPopup;
    private EmojiPopupWindow emojiPopup;
    private VoicePopup audioPopup;
    private AudioRecordPopup voiceRecorder;
    /**
     * Guards onWindowFocusChanged so the popup opened from fromType appears only on the first
     * focus gain.
     */
    private boolean isShow = false;
    /**
     * The "first time" toggle. It sets both the 第一次 prefix on the label and the 1/0 flag in the
     * saved event string.
     */
    private boolean checkedStatus = true;
    /**
     * The committed event, which is written into recordChange on save. It is null when no event is
     * chosen.
     */
    private BabyEvent chooseEvent = null;//今日选择事情
    private int positionChoose = 0;//选择的位置
    /**
     * A custom event waiting for the text typed in DefintedMemorabiliaActivity; positionChoose
     * keeps its popup index until that result arrives.
     */
    private BabyEvent choiceEvent = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_change;
    }

    @Override
    public void initViews() {
        // Pauses the app's playback service, when one exists, as this screen opens.
        if (Dapplication.getPlayService() != null)
            Dapplication.getPlayService().pause();
        // initTitleBar must run first. It assigns recordChange and fromType, and initPage reads
        // recordChange on every path.
        initTitleBar();
        initPage();
        subscribeAudio();
    }

    @Override
    public void showResultText(String result) {
        // Posts sticky bus events with codes 165 and 167 for other subscribers before closing the
        // screen.
        dismissLoadingDialog();
        showToast(result);
        RxBus.getInstance().postStickyWithCode(165, new BusEvent<>(165));
        RxBus.getInstance().postStickyWithCode(167, new BusEvent<>(167));
        finish();
    }

    @Override
    public BabyChangePresenter createPresenter() {
        return new BabyChangePresenter(this);
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void remove() {
        // Emoji panel delete callback; removes the emoji before the cursor through the same popup
        // that inserts them.
        emojiPopup.deleteEmoji(edt_change_data);
    }

    @OnClick({R.id.ll_change_location, R.id.img_voice_baby, R.id.img_video_baby,
            R.id.ll_change_range, R.id.ll_change_time, R.id.edt_change_data, R.id.tv_delete_record,
            R.id.img_baby_emoji, R.id.img_baby_events, R.id.tv_events_first})
    public void OnClick(View v) {
        // Each branch hides the keyboard and calls dismissPopups with the popup it is about to
        // open as keepPopup, so only one popup stays visible.
        switch (v.getId()) {
            case R.id.img_baby_emoji:
                KeyboardUtils.hideKeyboard(v);
                dismissPopups(1, 2);
                if (emojiPopup != null)
                    emojiPopup.toggle(contentView);
                break;
            case R.id.img_baby_events:
            case R.id.tv_events_first:
                KeyboardUtils.hideKeyboard(v);
                dismissPopups(1, 1);
                if (eventPopup != null)
                    eventPopup.toggle(contentView);
                break;
            case R.id.img_video_baby:
                KeyboardUtils.hideKeyboard(v);
                dismissPopups(1, -1);
                // The video button does nothing unless the record already has a video; then it
                // offers the re-import action sheet.
                if (!TextUtils.isEmpty(recordChange.getVideos_src())) {
                    initActionSheet();
                }
                break;
            case R.id.img_voice_baby:
                KeyboardUtils.hideKeyboard(v);
                // An existing clip opens playback (keep 3). Otherwise a new recorder popup is
                // created on every tap (keep 4).
                if (audio != null) {
                    dismissPopups(1, 3);
                    showAudioPopup();
                } else {
                    dismissPopups(1, 4);
                    voiceRecorder = new AudioRecordPopup(this);
                    voiceRecorder.toggle(contentView);
                }
                break;
            case R.id.tv_delete_record:
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }

                // For a record with load status 0 the caller gets an empty Bundle, unlike the
                // edit-save path in onSaveClick, whose Bundle carries RECORD_BEAN.
                if (recordChange.getLoad_status() == 0) {
                    finishWithResult(new Bundle());
                    finish();
                } else {
                    showToast("删除接口");
                }
                break;
            case R.id.ll_change_range: {
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                KeyboardUtils.hideKeyboard(v);
                dismissPopups(1, -1);
                Bundle bundle = new Bundle();
                // The current label text is sent as inp_visible_area; the picker's answer comes
                // back under INP_VISIBLE_AREA.
                visibleArea = tv_change_range.getText().toString();
                bundle.putString("inp_visible_area", visibleArea);
                openActivityForResult(VisibleAreaActivity.class, bundle, areaRequestCode);
                break;
            }
            case R.id.ll_change_time: {
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                KeyboardUtils.hideKeyboard(v);
                dismissPopups(1, -1);
                Bundle bundle = new Bundle();
                // Sends all three times and the mode; RecordTimeActivity answers under the same
                // keys, which onActivityResult reads.
                bundle.putLong("FILE_TIME", chooseTime);
                bundle.putLong("FILE_TIME1", selectedTime);
                bundle.putInt("FILE_CREATE", timeCreate);
                openActivityForResult(RecordTimeActivity.class, bundle, timeRequestCode);
                break;
            }
            case R.id.ll_change_location:
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                KeyboardUtils.hideKeyboard(v);
                dismissPopups(1, -1);
                // The location picker opens only when every requested permission is granted; its
                // result returns with request code 291.
                XXPermissions.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Bundle bundle = new Bundle();
                            bundle.putString("INP_POIITEM_ADDRESS", recordChange.getAddress());
                            bundle.putString("INP_POIITEM_LOCATION", recordChange.getLocation());
                            bundle.putInt("INP_POIITEM_POSITION", positionL);
                            openActivityForResult(CloudAlbumLocationActivity.class, bundle, 291);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast("未开启位置权限，无法添加位置");
                    }
                });
                break;
            case R.id.edt_change_data:
                // Restores focusability, because dismissPopups(1, ...) makes the field unfocusable
                // whenever another control is used.
                edt_change_data.setFocusable(true);
                edt_change_data.setFocusableInTouchMode(true);
                edt_change_data.requestFocus();
                edt_change_data.findFocus();
                KeyboardUtils.showKeyboard(edt_change_data);
                break;

        }
    }

    @Override
    public void onImageDelete(int position) {
        // position comes from the adapter and must be a valid index into imgLists.
        imgLists.remove(position);
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        KeyboardUtils.hideKeyboard(contentView);
        super.finish();
    }

    @Override
    public void onFirstEventToggled(boolean checked) {
        // Four label states: checked with an event named "walk" shows 第一次walk in red pink,
        // unchecked with an event shows walk, and with no event it shows just 第一次 or empty text in
        // gray.
        checkedStatus = checked;
        if (checkedStatus) {
            if (chooseEvent != null) {
                img_baby_events.setSelected(true);
                tv_events_first.setText("第一次" + chooseEvent.getEventSt());
                tv_events_first.setTextColor(AppColors.RED_PINK);
            } else {
                img_baby_events.setSelected(false);
                tv_events_first.setText("第一次");
                tv_events_first.setTextColor(AppColors.GRAY);
            }

        } else {
            if (chooseEvent != null) {
                img_baby_events.setSelected(true);
                tv_events_first.setText(chooseEvent.getEventSt());
                tv_events_first.setTextColor(AppColors.RED_PINK);
            } else {
                img_baby_events.setSelected(false);
                tv_events_first.setText("");
                tv_events_first.setTextColor(AppColors.GRAY);
            }
        }
    }

    @Override
    public void onMediaAction(int type) {
        // Type 1 opens the image picker and passes the current count as IMG_NUM; type 2 plays the
        // record's video. Other types only close popups and the keyboard.
        dismissPopups(0, -1);
        KeyboardUtils.hideKeyboard(edt_change_data);
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("IMG_TYPE", 1);
            bundle.putInt("IMG_NUM", imgLists.size());
            openActivityForResult(ImgUploadActivity.class, bundle, imgRequestCode);
        } else if (type == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_PATH", recordChange.getVideos_src());
            bundle.putString("VIDEO_THUMB_PATH", recordChange.getThumbnail());
            openActivity(VideoPlayerActivity.class, bundle);
        }
    }

    private void initPage() {
        // Voice-only mode: the record's text, images, event and video are not loaded into the
        // views.
        if (fromType == 1) {
            img_voice_baby.setVisibility(View.VISIBLE);
            img_video_baby.setVisibility(View.GONE);
            img_voice_baby.setSelected(false);
        } else {
            imgLists.clear();
            // A video record shows only its thumbnail; its audio and image fields are not read.
            if (!TextUtils.isEmpty(recordChange.getVideos_src())) {
                img_voice_baby.setVisibility(View.GONE);
                img_video_baby.setVisibility(View.VISIBLE);
                img_video_baby.setSelected(true);
                imgLists.add(recordChange.getThumbnail());
            } else {
                if (!TextUtils.isEmpty(recordChange.getAudios_src())) {
                    img_voice_baby.setVisibility(View.VISIBLE);
                    img_video_baby.setVisibility(View.GONE);
                    img_voice_baby.setSelected(true);
                    audio = new AudioEntity(recordChange.getAudios_duration(), recordChange.getAudios_src());
                }
                if (!TextUtils.isEmpty(recordChange.getImages_src())) {
                    // Images_src is comma-separated; for example "a.jpg,b.jpg" becomes two grid
                    // entries.
                    String[] imgs = recordChange.getImages_src().split(",");
                    for (int i = 0; i < imgs.length; i++) {
                        imgLists.add(imgs[i]); //加入list
                    }
                }
            }
            if (!TextUtils.isEmpty(recordChange.getEvent())) {
                img_baby_events.setSelected(true);
                // The event string is "uncheckedName,flag,eventSt", as built in onSaveClick. For
                // "walk,1,Walking" the flag parses to 1 and the label reads 第一次Walking. A flag
                // that fails to parse stays 0, which means unchecked. The string needs at least
                // three parts for strs[2].
                String[] strs = recordChange.getEvent().split(",");
                int firstTimeFlag = 0;
                try {
                    firstTimeFlag = Integer.parseInt(strs[1]);
                } catch (Exception ignored) {
                }
                if (firstTimeFlag == 1) {
                    checkedStatus = true;
                } else {
                    checkedStatus = false;
                }
                tv_events_first.setText(checkedStatus ? "第一次" + strs[2] : strs[2]);
                tv_events_first.setTextColor(AppColors.RED_PINK);
                chooseEvent = new BabyEvent();
                chooseEvent.setEventSt(strs[2]);
                chooseEvent.setUncheckedName(strs[0]);
            }
            if (!TextUtils.isEmpty(recordChange.getContent())) {
                edt_change_data.setText(EmojiParser.replaceEmojiText(context, recordChange.getContent(), (int) edt_change_data.getTextSize()));
            }
        }
        // created_time is in seconds; when it is not positive, the current time in seconds is used
        // instead.
        if (recordChange.getCreated_time() > 0) {
            chooseTime = recordChange.getCreated_time();
        } else {
            chooseTime = new Date().getTime() / 1000;
        }
        tv_change_time.setText("拍摄时间 " + AppTimeInfo.formatTime(AppTimeInfo.DEFAULT_FORMAT, chooseTime));
        if (TextUtils.isEmpty(recordChange.getAddress())) {
            tv_change_location.setText("不显示位置");
        } else {
            tv_change_location.setText(recordChange.getAddress());
        }
        // The last argument is 0 when the record has no video and 1 when it has one.
        imgAdapter = new PublishImageAdapter(this, imgLists, this, TextUtils.isEmpty(recordChange.getVideos_src()) ? 0 : 1);
        gv_change_img.setAdapter(imgAdapter);
        // The popups are built after chooseEvent is restored, so the event popup receives the
        // loaded event. Before this point they are null, which is why other code checks them for
        // null.
        eventPopup = new BabyEventPopup(context, this, chooseEvent);
        emojiPopup = new EmojiPopupWindow(context, this);
        audioPopup = new VoicePopup(this);
        edt_change_data.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the text field closes every popup without changing focusability.
                if (hasFocus)
                    dismissPopups(0, -1);
            }
        });
    }

    private void initTitleBar() {
        fromType = getIntent().getIntExtra("RECORD_TYPE", 0);
        // A missing RECORD_BEAN is replaced by an empty entity, so later getters always have an
        // object to call.
        recordChange = getIntent().getParcelableExtra("RECORD_BEAN");

        user_identify = Dapplication.getBabyStage();
        isCompile = getIntent().getBooleanExtra("RECORD_EDITOR", false);
        if (recordChange == null) {
            recordChange = new BabyRecordEntity();
        }
        if (isCompile) {
            ntb_title_change.setTitleText("编辑");
            tv_delete_record.setVisibility(View.VISIBLE);
            ntb_title_change.setRightTitle("保存");
        } else {
            ntb_title_change.setTitleText(user_identify == 0 ? "孕期新变化" : "宝宝新变化");
            tv_delete_record.setVisibility(View.GONE);
            ntb_title_change.setRightTitle("完成");
        }
        ntb_title_change.setOnBackListener(v -> onBackClick(v));
        ntb_title_change.setRightTitleVisibility(true);
        ntb_title_change.setOnRightTextListener(v -> onSaveClick(v));
    }

    private void subscribeAudio() {
        // Posts this activity on the bus, then keeps a subscription through addDisposable that
        // hands each AudioEntity to onAudioRecorded.
        RxBus.getInstance().postSticky(this);
        addDisposable(RxBus.getInstance().toStickyObservable(AudioEntity.class)
                .subscribe(entity -> onAudioRecorded(entity)));
    }

    private void onBackClick(View v) {
        finish();
    }

    //保存提交数据
    private void onSaveClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        KeyboardUtils.hideKeyboard(v);
        // The text is stored exactly as it appears in the field.
        recordChange.setContent(edt_change_data.getText().toString());
        if (chooseEvent != null) {
            // Rebuilds the event string in the three-part format that initPage parses.
            String status = checkedStatus ? "1" : "0";
            recordChange.setEvent(chooseEvent.getUncheckedName() + "," + status + "," + chooseEvent.getEventSt());
        }

        // When a video is present, the audio and image fields are left untouched.
        if (TextUtils.isEmpty(recordChange.getVideos_src())) {
            if (audio != null) {
                recordChange.setAudios_src(audio.getUrl());
                recordChange.setAudios_duration(audio.getDuration());
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (String imglist : imgLists) {
                stringBuffer.append(imglist + ",");//多张图片用,分割
            }
            if (stringBuffer.toString().length() > 0) {
                // Drops the trailing comma: ["a","b"] builds "a,b," and is stored as "a,b".
                recordChange.setImages_src(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
            } else {
                recordChange.setImages_src("");
            }
        }
        if (timeCreate == 0) {
            recordChange.setCreated_time(chooseTime);
        } else if (timeCreate == 1) {
            recordChange.setCreated_time(nowTime);
        } else if (timeCreate == 2) {
            recordChange.setCreated_time(selectedTime);
        }
        // Editing a record with load status 0 only hands the updated record back to the caller,
        // with no empty-content check and no upload.
        if (recordChange.getLoad_status() == 0 && isCompile) {
            //没有上传记录
            Bundle bundle = new Bundle();
            bundle.putParcelable("RECORD_BEAN", recordChange);
            finishWithResult(bundle);
            finish();
        } else {
            if (TextUtils.isEmpty(recordChange.getContent()) && TextUtils.isEmpty(recordChange.getImages_src())
                    && TextUtils.isEmpty(recordChange.getAudios_src()) && TextUtils.isEmpty(recordChange.getVideos_src())) {
                showToast("没有输入任何内容");
                return;
            }
            showLoadingDialog();
            // Text-only content goes to the form submission. A video is first run through
            // VideoCompressTask, whose result url replaces Videos_src before the local save.
            // Images or audio go straight to saveAlbumLocally. The loading dialog is dismissed
            // later by the presenter callbacks or afterSave.
            if (TextUtils.isEmpty(recordChange.getImages_src()) && TextUtils.isEmpty(recordChange.getAudios_src())
                    && TextUtils.isEmpty(recordChange.getVideos_src())) {
                submitRecordForm();
            } else {
                if (!TextUtils.isEmpty(recordChange.getVideos_src())) {
                    new VideoCompressTask(this, fullUrl -> onVideoUploaded(fullUrl)).execute(recordChange.getVideos_src());
                } else {
                    saveAlbumLocally();
                }
            }
        }

    }

    private void saveAlbumLocally() {
        // Creates one details row, with the current time and the record time in seconds, and one
        // Album row per imgLists entry linked to it. Entries ending in mp4 or MP4 copy the
        // record's video fields; all others store the entry as an image path.
        CloudAlbumDetails details = new CloudAlbumDetails();
        details.setCreateTime(new Date().getTime() / 1000);
        details.setDate(recordChange.getCreated_time());
        details.setBaby_id(String.valueOf(Dapplication.getBabyId()));
        details.saveAsync();
        for (String item : imgLists) {
            Album album = new Album();
            if (item.endsWith("mp4") || item.endsWith("MP4")) {
                album.setThumbnail(recordChange.getThumbnail());
                album.setVideos_duration(recordChange.getAudios_duration());
                album.setVideos_src(recordChange.getVideos_src());
            } else {
                album.setImages_src(item);
            }
            album.setCloudAlbumDetails(details);
            album.save();
        }
        // afterSave runs when the asynchronous record save reports back, while finish is called
        // immediately without waiting for it.
        recordChange.saveAsync().listen(isSave -> afterSave(isSave));
        finish();
    }

    private void onVideoUploaded(String url) {
        recordChange.setVideos_src(url);
        saveAlbumLocally();
    }

    /**
     * An empty url clears the clip. A duration of 0 or less shows a message and deletes the file.
     * Otherwise the duration is converted from milliseconds to seconds by integer division, so
     * 5300 becomes 5.
     */
    private void onAudioRecorded(AudioEntity entity) throws Exception {
        String url = entity.getUrl();
        long duration = entity.getDuration();
        if (!TextUtils.isEmpty(url)) { //是否有录音url
            if (duration <= 0) { //录音时长为0
                showToast("无权限");
                File file = new File(url);
                if (file.exists()) {
                    file.delete();
                }
                return;
            }
            dismissPopups(1, 3);
            audio = entity;
            audio.setDuration(duration / 1000); //转换为秒
            img_voice_baby.setSelected(true);
            showAudioPopup();
        } else {
            img_voice_baby.setSelected(false);
            audio = null;
        }
    }

    private void showAudioPopup() {
        audioPopup.setAudio(audio);
        audioPopup.toggle(contentView);
    }

    private void submitRecordForm() {
        // baby_id comes from the stored BABY_CART_ID and is encrypted through AESConfig. The other
        // fields are added only when present, and location is sent only when an address exists.
        // Only text-only records reach this method.
        FormBodys.Builder builder = new FormBodys.Builder().add("baby_id", AESConfig.getAESEncrypt(String.valueOf(PrefsUtils.getLong("BABY_CART_ID"))));
        if (!TextUtils.isEmpty(recordChange.getEvent())) {
            builder.add("event", recordChange.getEvent());
        }
        if (recordChange.getCreated_time() > 0) {
            builder.add("date", recordChange.getCreated_time() + "");
        }
        if (!TextUtils.isEmpty(recordChange.getAddress())) {
            builder.add("location", recordChange.getLocation());
            builder.add("address", recordChange.getAddress());
        }
        if (!TextUtils.isEmpty(recordChange.getContent())) {
            builder.add("content", recordChange.getContent());
        }
        presenter.submitBabyChange(builder.build());
    }

    private void afterSave(boolean isSave) {
        dismissLoadingDialog();
        // On success, posts the code 167 event and a PositionEvent, then starts the service
        // resolved for the XMXB_SERVICE_UPLOAD_ALL action. On failure it only dismisses the
        // loading dialog.
        if (isSave) {
            Context context = this.context;
            RxBus.getInstance().postStickyWithCode(167, new BusEvent<>(167));
            RxBus.getInstance().postSticky(new PositionEvent());
            ServiceStarter.start(context, DialogUtils.resolveServiceIntent(context, new Intent("XMXB_SERVICE_UPLOAD_ALL")));
        }
    }

    //选择时间、事件、范围、定位、图片、弹窗关闭
    // clearFocus 为 1 时输入框失去焦点；keepPopup：1 事件、2 表情、3 录音播放、4 录音，其余弹窗关闭
    private void dismissPopups(int clearFocus, int keepPopup) {
        // keepPopup values of -1 or 0 match no popup, so every open popup is closed.
        if (clearFocus == 1) {
            edt_change_data.setFocusable(false);
        }
        if (keepPopup != 1) {
            if (eventPopup != null && eventPopup.isShowing()) {
                eventPopup.dismiss();
            }
        }
        if (keepPopup != 2) {
            if (emojiPopup != null && emojiPopup.isShowing()) {
                emojiPopup.dismiss();
            }
        }
        if (keepPopup != 3) {
            if (audioPopup != null && audioPopup.isShowing()) {
                audioPopup.dismiss();
            }
        }
        if (keepPopup != 4) {
            if (voiceRecorder != null && voiceRecorder.isShowing()) {
                voiceRecorder.dismiss();
            }
        }
    }

    //视频操作菜单
    private void initActionSheet() {
        // The sheet cannot be dismissed by touching outside; only the cancel item or re-import
        // closes it.
        actionSheet = new MidDialog.MidDialogBuilder(context).setTopTextSize(16)
                .setTextSize(14)
                .setCanceledOnTouchOutside(false)
                    .setListener((btn,index)->onActionSheetItem(btn,index)
                )
                .build();
        ArrayList<String> strings = new ArrayList<>();
        strings.add("操作");
        strings.add("重新导入");
        strings.add("取消");
        actionSheet.setItems(strings);
        actionSheet.show();
    }

    private void onActionSheetItem(Button button, int index) {
        if (ClickThrottle.isRapidCall(button.getId())) {
            return;
        }
        // Index 0 is the 操作 header row and does nothing.
        switch (index) {
            case 0:
                break;
            case 1: //重新导入
                actionSheet.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("VIDEO_TYPE", 1);
                openActivityForResult(VideoUploadActivity.class, bundle, videoRequestCode);
                break;
            case 2://取消
                actionSheet.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. An OK result is expected to carry a non-null Intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == imgRequestCode) {
                // Picked images are appended after the existing entries.
                ArrayList<ImageItem> imgS = data.getParcelableArrayListExtra("FILE_ARRAY");
                for (int i = 0; i < imgS.size(); i++) {
                    imgLists.add(imgS.get(i).getFilePath());
                }
                imgAdapter.notifyDataSetChanged();
            } else if (requestCode == 291) {
                recordChange.setAddress(data.getExtras().getString("INP_POIITEM_ENTITY"));
                recordChange.setLocation(data.getExtras().getString("INP_POIITEM_LATLOG"));
                positionL = data.getExtras().getInt("INP_POIITEM_POSITION", 0);
                // An address with position 1 or more is shown in dark gray. Position 0 clears the
                // address and shows the default label. An empty address with a position of 1 or
                // more leaves the label as it was.
                if (!TextUtils.isEmpty(recordChange.getAddress()) && positionL > 1) {
                    tv_change_location.setTextColor(AppColors.DARK_GRAY);
                    tv_change_location.setText(recordChange.getAddress());
                } else if (!TextUtils.isEmpty(recordChange.getAddress()) && positionL == 1) {
                    tv_change_location.setText(recordChange.getAddress());
                    tv_change_location.setTextColor(AppColors.DARK_GRAY);
                } else if (positionL == 0) {
                    recordChange.setAddress(null);
                    tv_change_location.setTextColor(AppColors.GRAY);
                    tv_change_location.setText("不显示位置");
                }
            } else if (requestCode == areaRequestCode) {//可见范围
                visibleArea = data.getExtras().getString("INP_VISIBLE_AREA");
                tv_change_range.setText(visibleArea);
            } else if (requestCode == timeRequestCode) {
                chooseTime = data.getLongExtra("FILE_TIME", 0);
                selectedTime = data.getLongExtra("FILE_TIME1", 0);
                timeCreate = data.getIntExtra("FILE_CREATE", 0);
                // nowTime is taken when the time result arrives, not at save time.
                nowTime = System.currentTimeMillis() / 1000;
                if (timeCreate == 0) {
                    tv_change_time.setText("拍摄时间 " + AppTimeInfo.formatTime(AppTimeInfo.DEFAULT_FORMAT, chooseTime));
                } else if (timeCreate == 1) {
                    tv_change_time.setText(AppTimeInfo.formatTime(AppTimeInfo.DEFAULT_FORMAT, nowTime));
                } else if (timeCreate == 2) {
                    tv_change_time.setText("自定义 " + AppTimeInfo.formatTime(AppTimeInfo.DEFAULT_FORMAT, selectedTime));
                }
            } else if (requestCode == eventRequestCode) {
                String customEvent = data.getStringExtra("inpfirstexpericence");
                // The pending custom event becomes the committed one, with the typed text as its
                // name, and the popup selects the index remembered in onEventClicked.
                chooseEvent = choiceEvent;
                choiceEvent.setEventSt(customEvent);
                img_baby_events.setSelected(true);
                tv_events_first.setText(checkedStatus ? "第一次" + customEvent : customEvent);
                tv_events_first.setTextColor(AppColors.RED_PINK);
                eventPopup.setIndex(positionChoose);
            } else if (requestCode == videoRequestCode) {
                ImageItem imgDownList = data.getParcelableExtra("VIDEO_PATH");
                if (imgDownList != null) {
                    // A re-imported video replaces every grid entry and resets the capture time to
                    // the video's creation time.
                    imgLists.clear();
                    imgLists.add(imgDownList.getFilePath());
                    imgAdapter.notifyDataSetChanged();
                    chooseTime = imgDownList.getCreateTime();
                    recordChange.setCreated_time(imgDownList.getCreateTime());
                    recordChange.setVideos_src(imgDownList.getFilePath());
                    recordChange.setThumbnail(imgDownList.getThumbnail());
                    tv_change_time.setText("拍摄时间 " + AppTimeInfo.formatTime(AppTimeInfo.DEFAULT_FORMAT, chooseTime));
                }
            }
        }
    }

    @Override
    public void onEmojiSelected(Drawable drawable, String source) {
        emojiPopup.insertEmoji(edt_change_data, drawable, source);
    }

    @Override
    public void onEventClicked(int position, BabyEvent event, boolean sign) {
        // Tapping an already selected event deselects it. A sign of true marks a custom event,
        // which waits for the typed name from DefintedMemorabiliaActivity. Otherwise the event is
        // committed at once.
        if (!event.isSelect()) {
            if (sign) {
                choiceEvent = event;
                positionChoose = position;
                openActivityForResult(DefintedMemorabiliaActivity.class, eventRequestCode);
            } else {
                chooseEvent = event;
                img_baby_events.setSelected(true);
                tv_events_first.setText(checkedStatus ? "第一次" + event.getEventSt() : event.getEventSt());
                tv_events_first.setTextColor(AppColors.RED_PINK);
                eventPopup.setIndex(position);
            }
        } else {
            chooseEvent = null;
            img_baby_events.setSelected(false);
            tv_events_first.setText(checkedStatus ? "第一次" : "");
            tv_events_first.setTextColor(AppColors.GRAY);
            eventPopup.setIndex(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audio = null;
        if (eventPopup != null) {
            // Releases the event popup; it is null only if initPage never ran.
            eventPopup.release();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once on the first window focus: fromType 2 opens the event popup and fromType 1
        // opens a new recorder.
        if (!isShow) {
            if (fromType == 2) {
                eventPopup.toggle(contentView);
            } else if (fromType == 1) {
                voiceRecorder = new AudioRecordPopup(this);
                voiceRecorder.toggle(contentView);
            }
            isShow = true;
        }
    }
}
