/*
 * Bottom popup for a recorded voice clip: it shows the clip length, plays or pauses the clip
 * through the shared MusicPlayer, and offers to delete it and record again. setAudio must be
 * called with a clip before the buttons work, because refreshView attaches the click listeners
 * only once audio is non-null. Playing first pauses any background music service and posts
 * UPDATTE_MUSIC_POP on the bus. The player reports back through the PlayerListener callbacks,
 * which update the button state and the progress text. Reset deletes the local file, posts an
 * empty sticky AudioEntity and opens an AudioRecordPopup.
 */
package com.norvoria.motherandbaby.module.inoculation.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.AudioEntity;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.media.audiorecord.popup.AudioRecordPopup;
import com.norvoria.motherandbaby.player.service.MusicPlayer;

import java.io.File;

public class VoicePopup extends PopupWindow implements MusicPlayer.PlayerListener{

	private TextView tipsText;

	private ImageView resetButton;

    private ImageView recordButton;


	private NormalDialog resetDialog;
	
	/**
	 * Created on each confirmed reset and shown anchored on this popup's content view.
	 */
	private AudioRecordPopup recorder = null;
	private AudioEntity audio;

	private Activity activity;

	/**
	 * Shared player from MusicPlayer.getInstance(). This popup registers itself as the listener
	 * only when play is tapped.
	 */
	private MusicPlayer audioManager = null;

	private View contentView;
	public VoicePopup(Activity context){
		this.activity = context;
		setFocusable(false);
		// 设置弹窗内可点击
		setTouchable(true);
		// 设置弹窗外不可点击
		setOutsideTouchable(false);
		// 过度效果
		this.setAnimationStyle(R.style.normalDialogAnim);
		setBackgroundDrawable(new BitmapDrawable());
		// 设置弹窗大小
		setWidth(DisplayUtils.getScreenWidth(context));
		setHeight((int) context.getResources().getDimension(R.dimen.x550));
		contentView = LayoutInflater.from(context).inflate(R.layout.item_popupwindows_voice, null);
        setContentView(contentView);
		initViews(contentView);
	}


	/**
	 * Deletes only when the url is a non-empty path to an existing file, and clears audio only
	 * then; if the file is missing, audio is kept.
	 */
	private void deleteRecording(){
		if(!TextUtils.isEmpty(audio.getUrl())){
			File file=new File(audio.getUrl());
			if(file.exists()){
				file.delete();
				audio=null;
			}
		}
	}

	private void refreshView(){
		if(null==audio)return;
		// The duration is multiplied by 1000L, as a long, before formatting; for example, 65 gives
		// 65000.
		tipsText.setText(AppTimeInfo.formatDuration(audio.getDuration()*1000L));
		// The listeners are attached here rather than in initViews, so the buttons do nothing
		// until a clip is set.
		resetButton.setOnClickListener(this::onResetClick);
		recordButton.setOnClickListener(this::onRecordClick);

	}

	private void initViews(View view) {
		audioManager = MusicPlayer.getInstance();
		resetButton = (ImageView) view.findViewById(R.id.img_release_reset);
		recordButton = (ImageView) view.findViewById(R.id.iv_voice_recording);
		tipsText = (TextView) view.findViewById(R.id.voice_record_tips);
	}
	
	private void onResetClick(View v) {
		showResetDialog();
	}

	private void onRecordClick(View v) {
		// Playback requires a network connection; without one a toast is shown and nothing plays.
		if(!NetworkUtils.isNetworkConnected(activity)){
			ToastUtils.showToast("请检查网络是否连接");
			return;
		}
		// Registers this popup as the player's listener on every tap, so playback callbacks come
		// here.
		audioManager.setListener(this);
		// Pauses a playing background service first so that the two do not play together, then
		// posts UPDATTE_MUSIC_POP on the bus.
		if (Dapplication.getPlayService() != null && Dapplication.getPlayService().isPlaying()) {
			Dapplication.getPlayService().pause();
			RxBus.getInstance().post(new EventForBus(EventForBus.Type.UPDATTE_MUSIC_POP));
		}
		// If the player already holds this clip's url, the tap toggles play and pause. A different
		// or empty source is replaced with this url and prepared.
		if(!TextUtils.isEmpty(audioManager.getDataSource())){
			if(audioManager.getDataSource().equals(audio.getUrl())){
				audioManager.togglePlayPause();
			}else{
				audioManager.setDataSource(audio.getUrl());
				audioManager.prepare(audio.getUrl());
			}
		}else{
			audioManager.setDataSource(audio.getUrl());
			audioManager.prepare(audio.getUrl());
		}
	}

	private void showResetDialog() {
		resetDialog = new NormalDialog.NormalDialogBuilder(activity)
				.setButtonTextSize(14).setShowTitle(true).setTitle("温馨提示")
				.setTitleSize(16).setContent("是否重新录制语音?").setContentSize(14)
				.setContentColor(R.color.color_222222)
				.setListener(new NormalDialogListener() {
					@Override
					public void onPositiveClick(View v) {
						// In order: delete the file, close this popup, post a sticky AudioEntity
						// with 0 and an empty url, then open the recorder anchored on this popup's
						// content view.
						deleteRecording();
						VoicePopup.this.dismiss();
						AudioEntity bean = new AudioEntity(0L, "");
						RxBus.getInstance().postSticky(bean);
						recorder = new AudioRecordPopup(activity);
                        recorder.toggle(contentView);
					}

					@Override
					public void onNegativeClick(View v) {

					}
				}).build();
		resetDialog.show();
	}

	@Override
	public void onPlay() {
		// The selected state marks the button as playing; onPaused clears it.
		recordButton.setSelected(true);
	}

	@Override
	public void onPaused() {
		recordButton.setSelected(false);

	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onBuffering(int percent) {

	}

	@Override
	public void onProgress(int progress) {
		// Playback progress replaces the duration text while the clip plays.
		tipsText.setText(AppTimeInfo.formatProgress(progress));
	}
	
	/**
	 * Replaces the clip, then refreshes the text and listeners. A null argument leaves the old
	 * text and listeners in place.
	 */
	public void setAudio(AudioEntity audio) {
		this.audio = audio;
		refreshView();
	}

	public void toggle(View dropDown) {
		if (!isShowing()) {
			// Shown at the bottom of the window of the given view, centred, or dismissed if
			// already showing.
			showAtLocation(dropDown, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			dismiss();
		}
	}
}
