/*
 * Bottom popup that hosts a RecordAudioView and acts as its listener. canStart checks microphone
 * access. getFilePath chooses a cache-file path and starts the waveform. onVolume updates the
 * timer and the waveform and forces the recording to end at one minute. isDurationValid either
 * dismisses the popup or resets it. onFinish deletes takes shorter than 3000 ms and posts longer
 * ones to RxBus as a sticky AudioEntity. The constructor fixes the entity's source type to
 * AUDIO_FEED, so onFinish always takes that branch.
 */
package com.norvoria.motherandbaby.media.audiorecord.popup;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.file.FileUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.AudioEntity;
import com.norvoria.motherandbaby.entity.bean.EnterRecordAudioEntity;
import com.norvoria.motherandbaby.media.audiorecord.permission.AudioPermission;
import com.norvoria.motherandbaby.utils.audiorecord.ui.view.LineWaveVoiceView;
import com.norvoria.motherandbaby.utils.audiorecord.ui.view.RecordAudioView;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * 录音控件
 */

public class AudioRecordPopup extends PopupWindow implements RecordAudioView.RecordAudioListener {
    /**
     * view
     */
    private View contentView;

    /**
     * activity
     */
    private Activity activity;

    /**
     * recording状态
     */
    private boolean recording = false;

    /**
     * 最大录音时长
     */
    private long maxDurationMs = 60 * 1000;

    /**
     * 最短录音时长
     */
    private long minDurationMs = 3000;
    /**
     * 提示文字
     */
    private String[] tips = new String[]{"按住录音", "上滑取消"};

    /**
     * 录音点击控件
     */
    private RecordAudioView audioView;
    private ImageView closeButton;
    /**
     * 录音时状态
     */
    private TextView tipsView;
    /**
     * 取消时显示
     */
    private LinearLayout cancelLayout;
    /**
     * 波动
     */
    private LineWaveVoiceView waveView;
    private EnterRecordAudioEntity entity;
    /**
     * 音频路径
     */
    private String audioPath;

    public AudioRecordPopup(Activity activity) {
        super();
        this.activity = activity;
        /*不获取焦点*/
        setFocusable(false);
        /*可接收touch事件*/
        setTouchable(true);
        /*不允许点击外部消失*/
        setOutsideTouchable(false);
        /*过渡动画*/
        setAnimationStyle(R.style.normalDialogAnim);
        setBackgroundDrawable(new BitmapDrawable());

        // The popup spans the full screen width, and its height comes from a dimension resource.
        setWidth(DisplayUtils.getScreenWidth(activity));
        setHeight((int) activity.getResources().getDimension(R.dimen.x700));

        contentView = LayoutInflater.from(activity).inflate(R.layout.activity_sound_feed, null);

        setContentView(contentView);

        entity = new EnterRecordAudioEntity();
        entity.setSourceType(EnterRecordAudioEntity.SourceType.AUDIO_FEED);
        bindViews(contentView);

    }

    /**
     * Removes the file at audioPath if it exists, but leaves the field itself unchanged.
     */
    private void deleteAudioFile() {
        if (audioPath != null) {
            File voiceFile = new File(audioPath);
            if (voiceFile.exists()) {
                voiceFile.delete();
            }
        }
    }

    private void bindViews(View contentView) {
        audioView = (RecordAudioView) contentView.findViewById(R.id.iv_recording);
        closeButton = (ImageView) contentView.findViewById(R.id.close_record);
        tipsView = (TextView) contentView.findViewById(R.id.record_tips);
        cancelLayout = (LinearLayout) contentView.findViewById(R.id.pp_layout_cancel);
        waveView = (LineWaveVoiceView) contentView.findViewById(R.id.horvoiceview);

        // Registering this popup as the listener routes every recording event from the view into
        // the methods below.
        audioView.setRecordAudioListener(this);
        closeButton.setOnClickListener(v -> onCloseClicked(v));

    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Returns the UI to idle: waveform hidden and cleared, the first tip shown, the cancel hint
     * hidden. Any file at audioPath is deleted.
     */
    private void resetView() {
        waveView.setVisibility(View.INVISIBLE);
        tipsView.setVisibility(View.VISIBLE);
        cancelLayout.setVisibility(View.INVISIBLE);
        tipsView.setText(tips[0]);
        waveView.reset();
        deleteAudioFile();
    }

    @Override
    public void onError(Exception e) {
        ToastUtils.showToast("录音失败");
    }

    @Override
    public void onVolume(double volume, long time) {
        waveView.setText(AppTimeInfo.formatTime(time));
        waveView.setLineRate(volume);
        // Once elapsed time reaches maxDurationMs (60000 ms), the view is deselected and told to
        // end the recording, just as if the user had released it.
        if (time >= maxDurationMs) {
            audioView.setSelected(false);
            audioView.onRecordEnd();
            ToastUtils.showToast("录制时长最长为一分钟");
        }

    }

    @Override
    public void onFinish(long time, String audioPath) {
        switch (entity.getSourceType()) {
            case AUDIO_FEED:
                // Threshold of 3000 ms: a 2500 ms take shows a toast and its file is deleted,
                // while a 3000 ms take is wrapped in an AudioEntity and posted.
                if (0 <= time && time < 3000) {
                    ToastUtils.showToast("时间太短,请长按录音");
                    File voiceFile = new File(audioPath);
                    if (voiceFile.exists()) {
                        voiceFile.delete();
                    }
                } else {
                    AudioEntity audioEntity = new AudioEntity(time, audioPath);
                    RxBus.getInstance().postSticky(audioEntity);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean isDurationValid(long time) {
        // Clears the recording flag. For example, 5000 ms reaches minDurationMs and dismisses the
        // popup, while 2000 ms goes through isRecording to reset the view and delete the file.
        // Both branches return false.
        recording = false;
        if (time >= minDurationMs) {
            dismiss();
        } else {
            isRecording();
        }
        return false;
    }

    @Override
    public void onCancelHint() {
        tipsView.setVisibility(View.INVISIBLE);
        cancelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Set to true when a permission request reports a permanent denial, and back to false after a
     * grant.
     */
    private boolean permanentlyDenied = false;


    @Override
    public void onCancelReady() {
        waveView.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setText(tips[1]);
        cancelLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean canStart() {
        // If the probe fails, a runtime request for the microphone and external-storage
        // permissions is started, but it is not awaited. This attempt returns false, and the user
        // must press again after granting.
        if (!AudioPermission.checkRecordPermission(activity)) {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> granted, boolean isAll) {
                            permanentlyDenied = false;

                        }

                        @Override
                        public void onDenied(List<String> denied, boolean never) {
                            if (never) {
                                permanentlyDenied = true;
                            }

                        }
                    });

            return false;
        }
        return true;
    }

    @Override
    public String getFilePath() {
        // The path is the cache directory plus a name of the form UUID + millis + ".aac". It is
        // stored so that resetView can delete the file later.
        audioPath = FileUtils.getCacheDir(activity.getBaseContext()) + generateFileName();
        FileUtils.createFile(FileUtils.getCacheDir(activity.getBaseContext()), generateFileName());
        waveView.start();
        recording = true;
        return audioPath;
    }

    /**
     * 结束录音状态并在显示时重置界面
     *
     * @return 总是false
     */
    @Override
    public boolean isRecording() {
        recording = false;
        // The view is reset only while the popup is on screen.
        if (isShowing()) {
            resetView();
        }
        return false;
    }

    /**
     * The random UUID makes names unique even when two are generated in the same millisecond.
     */
    public String generateFileName() {
        long time = System.currentTimeMillis();
        return UUID.randomUUID().toString() + time + ".aac";
    }

    /**
     * Shows the popup at the bottom center of the parent's window with no offset, or dismisses it
     * if it is already showing.
     */
    public void toggle(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER | Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }


}
