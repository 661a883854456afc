/*
 * Checks ShareHelper.showShare for WeChat and the SharePanel popup, with BaseApplication as the
 * app and a plain Activity as the host. Without a handler the outcome shows as a toast; with one
 * it arrives as a message code. The panel hands the picked grid item to the ShareListener, and it
 * refuses to open when there is no active network.
 */
package com.norvoria.motherandbaby.share3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.share2.ShareListener;
import com.norvoria.motherandbaby.share2.SharePanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.wechat.friends.Wechat;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShareHelperTest {

    /**
     * A freshly started Activity for each test, since JUnit builds a new test object per test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void shareToWechatReportsItsOutcome() {
        // The last argument is null, so no handler is passed, and success must be reported by a
        // toast once the main looper runs.
        ShareHelper.showShare(activity, "<b>孕期食谱</b>", "每天一道", "http://share", "内容",
                "http://share", null, null, "", true, Wechat.NAME, null);
        ShadowLooper.idleMainLooper();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // a caller's handler gets the outcome code instead (1 complete)
        List<Integer> codes = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> codes.add(msg.what));
        // The same share with a main-looper handler, so the outcome code arrives as msg.what.
        ShareHelper.showShare(activity, "t", "c", "u", "x", "u", "http://img", null, "", true, Wechat.NAME, handler);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(1), codes);
    }

    @Test
    public void sharePanelHandsThePickedPlatformOnAndNeedsANetwork() {
        List<String> picked = new ArrayList<>();
        ShareListener listener = new ShareListener() {
            public void onWechatSelected() { picked.add("wechat"); }
            public void onWechatMomentsSelected() { picked.add("moments"); }
            public void onQzoneSelected() { picked.add("qzone"); }
            public void onQqSelected() { picked.add("qq"); }
        };
        View parent = activity.getWindow().getDecorView();
        // Opens the panel over the activity's decor view, and the shadow application records it as
        // the latest popup.
        SharePanel.create(parent, activity, listener);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView grid = popup.getContentView().findViewById(R.id.pop_grideview);
        // The grid holds four platforms. The view at position 2 is WeChat, so clicking it must
        // call onWechatSelected and nothing else.
        assertEquals(4, grid.getAdapter().getCount());
        grid.getAdapter().getView(2, null, grid).performClick();
        assertEquals(List.of("wechat"), picked);

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        PopupWindow before = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // Without a network, create must show the no-network toast and open no popup, so the
        // latest popup stays the one from before.
        SharePanel.create(parent, activity, listener);
        assertEquals("无网络，请先联网", ShadowToast.getTextOfLatestToast());
        assertEquals(before, shadowOf(activity.getApplication()).getLatestPopupWindow());
    }
}
