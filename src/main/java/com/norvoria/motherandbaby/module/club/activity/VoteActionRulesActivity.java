/*
 * Shows an activity's rules as a single image that can be panned but not zoomed. initViews reads
 * the activity bean from the intent, and a worker thread has Glide download the rules image to a
 * local file. The worker posts that file to a handler on the main thread. The handler fits the
 * image to the screen width and loads it into the subsampling image view. onDestroy removes queued
 * messages and nulls the handler, which the worker checks before posting.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * @Description: 活动规则界面
 */
public class VoteActionRulesActivity extends BaseActivity {

    @BindView(R.id.ntb_vote_action_rules)
    NormalTitleBar ntb_vote_action_rules;
    @BindView(R.id.img_vote_action_rules)
    SubsamplingScaleImageView img_vote_action_rules;


    /**
     * Message id used in three places: the sender in initViews, the check in handleMessage and
     * removeMessages in onDestroy. All three must use the same value.
     */
    private int loadImageWhat = 161;
    /**
     * Built on the main thread with the no-argument constructor, so it is bound to the main looper
     * and handleMessage may touch views. onDestroy sets it to null.
     */
    private Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == loadImageWhat) {
                File targetFile = (File) msg.obj;
                // 2: 按屏幕宽度铺满的缩放方式
                img_vote_action_rules.setMinimumScaleType(2);
                // Min and max scale are both set to the width-fit scale, which locks the zoom
                // level. For a 1080-pixel-wide screen and a 720-pixel-wide image, the scale is
                // 1080 / 720 = 1.5.
                img_vote_action_rules.setMinScale(computeFitScale(targetFile));
                img_vote_action_rules.setMaxScale(computeFitScale(targetFile));
                // The view starts at the same fit scale, centred on source point (0,0), which is
                // the image's top-left corner, with no rotation.
                img_vote_action_rules.setImage(ImageSource.uri(Uri.fromFile(targetFile)), new ImageViewState(computeFitScale(targetFile), new PointF(0, 0), 0));
            }
            super.handleMessage(msg);
        }
    };
    private VoteActionBean voteActionBean = null;


    /**
     * Display width divided by image width, both in pixels, so the scaled image spans exactly the
     * screen width.
     */
    private float computeFitScale(File file) {
        return (float) getWindowManager().getDefaultDisplay().getWidth() / (float) readImageWidth(file);
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the image header, so no bitmap memory is
     * allocated. The width is returned in options.outWidth.
     */
    private float readImageWidth(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return (float) options.outWidth;
    }

    private void initTitleBar() {
        ntb_vote_action_rules.setTitleText("活动规则");
        ntb_vote_action_rules.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initViews() {
        voteActionBean = getIntent().getParcelableExtra("VOTE_ACTION_BEAN");

        initTitleBar();

        // Glide's submit().get() blocks until the file is ready, so the download must run off the
        // main thread. The result reaches the UI only through imageHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // downloadOnly yields a local file rather than a bitmap, which is what
                    // ImageSource.uri needs. If the download is interrupted or fails, the error is
                    // only printed and no message is sent.
                    File targetFile = Glide.with(context).downloadOnly().load(voteActionBean.getRule_images_src()).submit().get();
                    Message message = new Message();
                    message.obj = targetFile;
                    message.what = loadImageWhat;
                    // 界面已销毁时不再发送
                    Handler handler = imageHandler;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    protected void onDestroy() {
        // Removing queued messages before nulling the handler keeps a file that was already posted
        // from being applied after the activity is destroyed.
        imageHandler.removeMessages(loadImageWhat);
        imageHandler = null;

        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_vote_action_rules;
    }
}
