/*
 * Runs a landscape, full-screen video screen around a player built by reflection from a class
 * passed to start(). start() puts the chapter, player state, URL, flags and player arguments into
 * static fields and launches the activity with no extras, so onCreate depends on start() having
 * run earlier in the same process. onCreate sets up the window, creates and configures the player,
 * and connects its brightness gestures and a lesson presenter. To buy a chapter, the player's buy
 * callback opens a pay dialog, which submits the chapter through the presenter. showLessons then
 * either updates the player and posts sticky events, or shows a failure dialog that leads back to
 * the pay dialog.
 */
package com.norvoria.motherandbaby.utils.video;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.video.VideoPlayerManager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LessonSaveApi;
import com.norvoria.motherandbaby.contract.LessonView3;
import com.norvoria.motherandbaby.presenter.JCFullScreenPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBus;
import com.norvoria.motherandbaby.entity.tools.lessons.PlayLessonEvent;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.PayDialog;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.PayStateDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class JCFullScreenActivity extends RxAppCompatActivity implements VideoPlayCallback, LessonView3 {
    private JCVideoPlayer player;
    /**
     * Player state passed to setStateAndUi in onCreate; start() stores its containerId argument
     * here, and a value of 5 also triggers a seek in onCreate.
     */
    static int playState = -1;

    /**
     * These statics carry start()'s arguments over to onCreate; each call to start() overwrites
     * them.
     */
    public static String videoUrl = null;
    public static boolean showTp = false;
    /**
     * start() always resets this to false, so a launch through start() takes the non-autoplay
     * branch in onCreate.
     */
    static boolean autoPlayOnStart = false;
    private LessonSaveApi lessonPresenter = null;

    static Class playerClass;
    static Object[] playerArgs;
    static LessonChapter lessonChapter;
    /**
     * Both dialogs are built on first use and then reused, together with the chapter their
     * listeners captured on that first call.
     */
    PayDialog payDialog = null;
    PayStateDialog confirmDialog = null;

    /**
     * The image comes from images_src when the chapter type is 1 and from the video image
     * otherwise.
     */
    private void showPayDialog(final LessonChapter chapter) {
        if (payDialog == null) {
            payDialog = new PayDialog.Builder(this)
                    .setTitle(chapter.getTitle())
                    .setAlbumId(chapter.getCourse_id())
                    .setImageUrl(chapter.getType() == 1 ? chapter.getImages_src() : chapter.getVideo_image_src())
                    .setTeacher(chapter.getTeacher_name())
                    .setPrice(chapter.getCurrency())
                    .setCancelable(false)
                    .setListener(new PayDialog.Listener() {
                        @Override
                        public void onBuy(float price, long albumId) {
                            // The price and albumId passed in are ignored; buyChapter sends the
                            // chapter's own course id and currency.
                            buyChapter(chapter);
                        }

                        @Override
                        public void onClose() {

                        }
                    })
                    .build();
        }
        payDialog.show();
    }

    /**
     * isSuccess only has an effect when the dialog is first built; a reused dialog keeps its
     * original setting.
     */
    private void showConfirmDialog(final LessonChapter chapter, boolean isSuccess) {
        if (confirmDialog == null) {
            confirmDialog = new PayStateDialog.Builder(this)
                    .setSuccess(isSuccess)
                    .setCancelable(false)
                    .setListener(new PayStateDialog.Listener() {
                        @Override
                        public void onResult(boolean result) {
                            // Any result, true or false, reopens the pay dialog so the user can
                            // try the purchase again.
                            showPayDialog(chapter);
                        }

                        @Override
                        public void onClose() {

                        }
                    })
                    .build();
        }
        confirmDialog.show();
    }

    /**
     * The Intent carries no data; every argument is handed over through the statics above.
     */
    public static void start(Context context, LessonChapter chapter, int containerId, boolean isTp, String url, Class playerClass, Object... playerArgs) {
        lessonChapter = chapter;
        playState = containerId;
        autoPlayOnStart = false;
        videoUrl = url;
        showTp = isTp;
        JCFullScreenActivity.playerClass = playerClass;
        JCFullScreenActivity.playerArgs = playerArgs;
        Intent i = new Intent(context, JCFullScreenActivity.class);
        context.startActivity(i);
    }

    /**
     * This callback and the other empty ones below take no action on this screen.
     */
    @Override
    public void setCurrentTimeText(String userName) {

    }

    @Override
    public void setBufferProgress(int sCashMoney) {

    }

    @Override
    public void setSeekProgress(int sCashMoney) {

    }

    @Override
    public void onPlayStateChanged(int code) {

    }

    @Override
    public void onBuyClick(LessonChapter chapter) {
        showPayDialog(chapter);
    }

    @Override
    public void setTotalTimeText(String mediaUrl) {

    }

    @Override
    public void onChapterFinished() {

    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the player; the activity's own default back behaviour
        // is not invoked here.
        player.backPress();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because a window feature has to be requested
        // before any content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View decorView = getWindow().getDecorView();
        // With sticky immersive mode, a swipe brings the navigation bar back for a moment and it
        // then hides again by itself.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;//隐藏导航栏
        decorView.setSystemUiVisibility(uiOptions);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // The player is built reflectively from the class passed to start(). Any failure in
            // this block is only logged; if construction fails the screen closes below.
            Constructor<?> ctor = playerClass.getConstructor(Context.class);
            // playerClass must be a JCVideoPlayer subclass with a public (Context) constructor; a
            // null class, a missing constructor or a bad cast is caught below and leaves player
            // null.
            player = (JCVideoPlayer) ctor.newInstance(this);
            player.setIVideoPlay(this);
            setContentView(player);
            // Vertical brightness gestures on the player reach adjustBrightness as deltaY, and the
            // end of a gesture hides the overlay.
            player.setLightEvent(new JCVideoPlayer.LightListener() {
                @Override
                public void onLightDismiss() {
                    dismissBrightnessOverlay();
                }

                @Override
                public void onLightChange(int deltaY) {
                    adjustBrightness(deltaY);
                }
            });
            lessonPresenter = new JCFullScreenPresenter(this);
            // Both flags are set before setUp; JCVideoPlayerSimple, for example, reads
            // isFullscreen in setUp to choose its button icon.
            player.isFullscreen = true;
            player.autoPlay = autoPlayOnStart;
            player.setUp(videoUrl, showTp, playerArgs);
            player.setUiShowTp(showTp);
            player.setLessonChapter(lessonChapter);
            // Runs after setUp and setLessonChapter, so the player's UI for this state is drawn
            // with the URL and chapter already in place.
            player.setStateAndUi(playState);
            player.prepareDisplay();
            if (player.autoPlay) {
                // Autoplay works by simulating a tap on the start button, so it follows the same
                // path as a user tap.
                player.startButton.performClick();
            } else {
                JCVideoPlayer.releaseWhenOnPause = true;
                // Without autoplay, this player registers as the listener of the shared
                // VideoPlayerManager and so receives events from the media player that is already
                // running.
                VideoPlayerManager.getInstance().setListener(player);
                // In state 5, seeking to the current position leaves playback where it was while
                // output resumes on this player.
                if (playState == 5) {
                    // Seek to the current position to resume output on this player
                    VideoPlayerManager.getInstance().getMediaPlayer().seekTo(
                            VideoPlayerManager.getInstance().getMediaPlayer().getCurrentPosition()
                    );
                }
            }
        } catch (InstantiationException e) {
            LogUtils.logDebug("全部错误日志：" + e.getMessage());
        } catch (Exception e) {
            LogUtils.logDebug("全部错误日志：" + e.getMessage());
        }
        // Reached when construction failed or playerClass was gone, for example after the process
        // was recreated and the statics were empty.
        if (player == null) {
            // No player, e.g. recreated after the process died and start()'s fields are gone.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void showMessage(String errorCode, String errorMessage) {

    }

    @Override
    public void showLessons(int type, ArrayList<LessonChapter> lessons, LessonChapter chapter) {
        // Type 200 is the success path; any other type is treated as a failed purchase.
        if (type == 200) {
            int len = lessons.size();
            for (int i = 0; i < len; i++) {
                LessonChapter temp = lessons.get(i);
                // The player gets the entry whose course_id matches; if several match the last one
                // wins, and if none match the player keeps its old chapter.
                if (temp.getCourse_id() == chapter.getCourse_id()) {
                    player.setLessonChapter(temp);
                }
            }
            ToastUtils.showToast("兑换成功");
            // The events are posted sticky, so subscribers that register later still receive the
            // updated list and profile refresh.
            RxBus.getInstance().postSticky(new PlayLessonEvent(lessons, 1));
            RxBus.getInstance().postSticky(new LessonsBus(lessons, 1));  //列表
            RxBus.getInstance().postSticky(new MyInfoEvent());
            // Called after setLessonChapter, so the player already holds the updated chapter when
            // it is told the purchase succeeded.
            player.onPurchaseSuccess();
        } else {
            showConfirmDialog(chapter, false);
        }
    }

    @Override
    public void showErrorView(String error) {

    }

    private void buyChapter(LessonChapter chapter) {
        // The form body carries the course id and price of the chapter, boxed as Long and Float.
        FormBodys body = new FormBodys
                .Builder()
                .add("course_id", Long.valueOf(chapter.getCourse_id()))
                .add("currency", Float.valueOf(chapter.getCurrency()))
                .build();

        lessonPresenter.submitLesson(body, chapter);
    }

    /**
     * The overlay dialog and its views are created on first use in showBrightnessOverlay and kept
     * afterwards.
     */
    protected Dialog brightnessDialog;
    protected ImageView brightnessIcon;
    protected TextView brightnessText;


    /**
     * 亮度
     *
     * @param deltaY
     */
    public void adjustBrightness(float deltaY) {
        // Example: screenBrightness is -1, so it starts from the system value 127/255 ≈ 0.498;
        // deltaY 51 adds 0.2, giving 0.698, and the result is always clamped to the range 0.05 to
        // 1.0.
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        if (lpa.screenBrightness < 0) {
            // No override yet (-1): start from the system brightness, 0-255.
            lpa.screenBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127) / 255.0f;
        }
        float brightness = lpa.screenBrightness + deltaY / 255.0f;
        if (brightness > 1.0f) {
            brightness = 1.0f;
        } else if (brightness < 0.05) {
            brightness = 0.05f;
        }
        lpa.screenBrightness = brightness;

        // This sets brightness only for this window; the system brightness setting is left
        // unchanged.
        getWindow().setAttributes(lpa);
        showBrightnessOverlay(lpa);
    }

    /**
     * The dialog is only hidden, not cleared, so the next gesture shows the same instance again.
     */
    private void dismissBrightnessOverlay() {
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    /**
     * Dismissing only hides the dialog, so the null check builds it once; its flags keep it from
     * taking focus or touches, and gestures keep reaching the player underneath.
     */
    protected void showBrightnessOverlay(WindowManager.LayoutParams lpa) {
        if (brightnessDialog == null) {
            View localView = LayoutInflater.from(this).inflate(R.layout.jc_light_diaght, null);
            brightnessIcon = (ImageView) localView.findViewById(R.id.img_light_bright);
            brightnessText = (TextView) localView.findViewById(R.id.tv_light_show);

            brightnessDialog = new Dialog(this, R.style.jc_style_dialog_progress);
            brightnessDialog.setContentView(localView);
            brightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            brightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            brightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            brightnessDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = brightnessDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            // Offsets the overlay from the left edge, centred vertically.
            localLayoutParams.x = getResources().getDimensionPixelOffset(R.dimen.x72);
            brightnessDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        // Rounds the percentage up: 0.698 becomes 69.8, which is shown as 70%.
        brightnessText.setText(((int) Math.ceil(lpa.screenBrightness * 100)) + "%");
        // Picks one of thirteen icons from the unrounded percentage; 69.8 falls in the 69–77 band
        // and shows light_09, and the 0.05 lower clamp (5) lands in the lowest band.
        if (lpa.screenBrightness * 100 >= 92) {
            brightnessIcon.setImageResource(R.drawable.light_12);
        } else if (lpa.screenBrightness * 100 >= 85 && lpa.screenBrightness * 100 < 92) {
            brightnessIcon.setImageResource(R.drawable.light_11);
        } else if (lpa.screenBrightness * 100 >= 77 && lpa.screenBrightness * 100 < 85) {
            brightnessIcon.setImageResource(R.drawable.light_10);
        } else if (lpa.screenBrightness * 100 >= 69 && lpa.screenBrightness * 100 < 77) {
            brightnessIcon.setImageResource(R.drawable.light_09);
        } else if (lpa.screenBrightness * 100 >= 61 && lpa.screenBrightness * 100 < 69) {
            brightnessIcon.setImageResource(R.drawable.light_08);
        } else if (lpa.screenBrightness * 100 >= 53 && lpa.screenBrightness * 100 < 61) {
            brightnessIcon.setImageResource(R.drawable.light_07);
        } else if (lpa.screenBrightness * 100 >= 45 && lpa.screenBrightness * 100 < 53) {
            brightnessIcon.setImageResource(R.drawable.light_06);
        } else if (lpa.screenBrightness * 100 >= 38 && lpa.screenBrightness * 100 < 45) {
            brightnessIcon.setImageResource(R.drawable.light_05);
        } else if (lpa.screenBrightness * 100 >= 30 && lpa.screenBrightness * 100 < 38) {
            brightnessIcon.setImageResource(R.drawable.light_04);
        } else if (lpa.screenBrightness * 100 >= 23 && lpa.screenBrightness * 100 < 30) {
            brightnessIcon.setImageResource(R.drawable.light_03);
        } else if (lpa.screenBrightness * 100 >= 17 && (lpa.screenBrightness * 100 < 23)) {
            brightnessIcon.setImageResource(R.drawable.light_02);
        } else if (lpa.screenBrightness * 100 >= 10 && lpa.screenBrightness * 100 < 17) {
            brightnessIcon.setImageResource(R.drawable.light_01);
        } else if (lpa.screenBrightness * 100 >= 0 && lpa.screenBrightness * 100 < 10) {
            brightnessIcon.setImageResource(R.drawable.light_00);
        }
    }

}
