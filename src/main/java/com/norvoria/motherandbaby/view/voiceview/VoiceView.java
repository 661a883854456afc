/*
 * Voice message bubble that inflates its own layout and shows playback state from
 * MusicPlayer.PlayerListener events. Playing starts the looping speaker animation, and pausing or
 * completion stops it. Buffering below 100 percent hides the icon, shows a loading label and
 * disables taps. Clicks set on the view go to the inner bubble layout, so enabling or disabling
 * that layout controls whether taps get through. Messages from its VoiceViewPresenter arrive
 * through showMessage, which notifies an optional payment listener and then shows a toast.
 */
package com.norvoria.motherandbaby.view.voiceview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.EmptyContract;
import com.norvoria.motherandbaby.contract.EmptyView;
import com.norvoria.motherandbaby.presenter.VoiceViewPresenter;
import com.norvoria.motherandbaby.player.service.MusicPlayer;

/**
 * 自定义语音播放view
 */
public class VoiceView extends RelativeLayout implements EmptyView, MusicPlayer.PlayerListener {

    private RelativeLayout lengthLayout;
    private ImageView voiceIcon;
    private TextView listeningStateText;
    private TextView durationText;
    private AnimationDrawable voiceAnimation;
    private View contentView;
    private String voiceFilePath;
    private CompletePlayListener completePlayListener;
    private ConfirmPaymentListener confirmPaymentListener;
    private EmptyContract presenter;
    private MusicPlayer stateListener = null;
    private Context context;

    public void setTv_listening_state(String tv_listening_state) {
        listeningStateText.setText(tv_listening_state);
    }

    public void setListeningStateTextColor(int paramColorResId) {
        listeningStateText.setTextColor(paramColorResId);
    }

    public void setVoiceViewBackground(int paramResid)// 设置背景
    {
        lengthLayout.setBackgroundResource(paramResid);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        lengthLayout.setOnClickListener(listener);
    }

    /**
     * 设置播放完成回调
     */
    public void setOnCompletePlay(CompletePlayListener completePlayListener) {
        this.completePlayListener = completePlayListener;
    }

    /**
     * 设置确认付费回调
     */
    public void setOnConfirmPayment(ConfirmPaymentListener confirmPaymentListener) {
        this.confirmPaymentListener = confirmPaymentListener;
    }

    public CompletePlayListener getOnCompletePlay() {
        return completePlayListener;
    }


    public ConfirmPaymentListener getOnConfirmPayment() {
        return confirmPaymentListener;
    }


    private VoiceCallback callback = new VoiceCallback() {
    };


    @Override
    public void onPlay() {
        startVoiceAnimation();
        lengthLayout.setEnabled(true);
        listeningStateText.setText("点击暂停");
    }

    @Override
    public void onCompleted() {
        // Completion stops the animation and then tells the optional listener; the label and
        // enabled state are left unchanged.
        stopVoiceAnimation();

        if (completePlayListener != null) {
            completePlayListener.onComplete();
        }
    }

    @Override
    public void onPaused() {
        stopVoiceAnimation();
        lengthLayout.setEnabled(true);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onBuffering(int percent) {

        // Only exactly 100 counts as fully buffered. Any other value, for example 40, hides the
        // icon, shows the loading label and disables the bubble until a later 100 arrives.
        if (percent == 100) {
            voiceIcon.setVisibility(VISIBLE);
            listeningStateText.setText("点击暂停");
            lengthLayout.setEnabled(true);
        } else {
            voiceIcon.setVisibility(GONE);
            listeningStateText.setText("加载中...");
            lengthLayout.setEnabled(false);
        }
    }


    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void showMessage(String msg, String type) {
        // If a payment listener is set, it sees the message before the toast; the type argument is
        // not used.
        if (confirmPaymentListener != null) {
            confirmPaymentListener.onConfirm(msg);
        }
        ToastUtils.showToast(msg);
    }

    public interface CompletePlayListener {
        void onComplete();
    }

    public interface ConfirmPaymentListener {
        void onConfirm(String msg);
    }

    public VoiceView(Context context) {
        // Every constructor chains to the three-argument one, which inflates the layout; the
        // context assignments after the chain repeat the one made there.
        this(context, null);

        this.context = context;
    }

    public VoiceView(Context paramContext, @Nullable AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);

        this.context = paramContext;
    }

    public VoiceView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // 加载视图
        initViews(context);
    }

    private void initViews(Context context) {
        // With attachToRoot true, this view becomes the parent, so contentView is this same
        // RelativeLayout.
        contentView = LayoutInflater.from(context).inflate(R.layout.btn_voice, this, true);

        lengthLayout = (RelativeLayout) contentView.findViewById(R.id.ll_length_left);
        voiceIcon = (ImageView) contentView.findViewById(R.id.iv_voice_left);
        // The cast requires the icon's drawable in the layout to be an AnimationDrawable.
        voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
        voiceAnimation.setOneShot(false);
        durationText = (TextView) contentView.findViewById(R.id.tv_duration_left);
        listeningStateText = (TextView) contentView.findViewById(R.id.tv_listening_state);

        // The icon then gets the voice_left animation from resources; this is the instance that
        // start and stop act on.
        voiceAnimation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.voice_left);
        voiceIcon.setImageDrawable(voiceAnimation);

        presenter = new VoiceViewPresenter(this);
        stateListener = MusicPlayer.getInstance();

    }

    /**
     * Stopping alone leaves the current frame showing; selecting frame 0 resets the icon to its
     * resting image.
     */
    public void stopVoiceAnimation() {
        voiceAnimation.stop();
        voiceAnimation.selectDrawable(0);
        voiceIcon.clearAnimation();
    }

    public void startVoiceAnimation() {
        // Set to loop on every start, so the animation repeats until stopVoiceAnimation.
        voiceAnimation.setOneShot(false);
        voiceAnimation.start();
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }
}
