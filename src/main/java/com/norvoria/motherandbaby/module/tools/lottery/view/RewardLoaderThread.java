/*
 * Loads each reward's image on a background thread, attaches the bitmap to that reward bean, and
 * hands the loaded list to the supplied Handler as one message once every reward is done. The
 * message is handled on the handler's thread, not on this one.
 */
package com.norvoria.motherandbaby.module.tools.lottery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lottery.RewardBean;

import java.util.ArrayList;
import java.util.List;

public class RewardLoaderThread extends Thread {
    private List<RewardBean> rewards;
    private Handler handler;
    private ArrayList<RewardBean> loadedRewards = new ArrayList<>();
    private Context context;

    public RewardLoaderThread(Context context, List<RewardBean> rewards, Handler handler) {
        this.context = context;
        this.rewards = rewards;
        this.handler = handler;
    }

    @Override
    public void run() {
        // 在后台线程加载奖品图片
        synchronized (this) {
            loadedRewards.clear();
            for (RewardBean reward : rewards) {
                // Each load blocks this thread until it returns, so rewards are processed one at a
                // time in list order.
                Bitmap bitmap = ImageLoader.loadBitmapSync(reward.getImage_src(), R.dimen.x210);
                reward.setBitmap(bitmap);
                loadedRewards.add(reward);

                // True only after the last reward is added, so one message is sent; an empty
                // reward list sends none.
                if (loadedRewards.size() == rewards.size()) {
                    Message msg = new Message();
                    msg.obj = loadedRewards;
                    handler.sendMessage(msg);
                }

            }
        }
    }
}
