/*
 * Converts ShareSDK platform callbacks into Handler messages: 1 for complete, 2 for error, 3 for
 * cancel. With a caller's handler, that handler decides what each result does. With only a
 * Context, an internal handler shows a toast for each result and also broadcasts the success
 * action. Results are posted as messages, so they are handled on the handler's looper, not on the
 * callback's thread.
 */
package com.norvoria.motherandbaby.share3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.norvoria.motherandbaby.R;

import java.util.HashMap;

public class ShareResultListener implements PlatformActionListener {
    private Context context;
    private Handler handler;

    /**
     * Every callback sends through the supplied handler, so it must be non-null.
     */
    public ShareResultListener(Context context, Handler handler) {
        this.handler = handler;
    }

    public ShareResultListener(Context context) {
        this.context = context;
        // Uses the looper of the constructing thread; codes other than 1 to 3 are ignored.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        Toast.makeText(ShareResultListener.this.context,
                                ShareResultListener.this.context.getResources().getString(R.string.ssdk_oks_share_completed), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(
                                "cn.sharesdk.onekeyshare.utils.sharesuccess");
                        ShareResultListener.this.context.sendBroadcast(intent);
                        break;
                    case 2:
                        Toast.makeText(ShareResultListener.this.context,
                                ShareResultListener.this.context.getResources().getString(R.string.ssdk_oks_share_failed),
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(ShareResultListener.this.context,
                                ShareResultListener.this.context.getResources().getString(R.string.ssdk_oks_share_canceled),
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
    }

    public void onCancel(Platform platform, int action) {
        // 取消
        Message msg = handler.obtainMessage();
        msg.what = 3;
        handler.sendMessage(msg);
    }

    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> result) {
        // 成功
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public void onError(Platform platform, int action, Throwable throwable) {
        // 失败
        Log.i("qaz", "onError: " + throwable.getStackTrace());
        Log.i("qaz", "onError: " + throwable.getMessage());
        Log.i("qaz", "onError: " + throwable.getLocalizedMessage());
        // Besides the code, the throwable is attached as obj and the action as arg1 for handlers
        // that need details.
        Message msg = handler.obtainMessage();
        msg.what = 2;
        msg.obj = throwable;
        msg.arg1 = action;
        handler.sendMessage(msg);
    }
}
