/*
 * Stand-in for ShareSDK's OnekeyShare content hook: lets the caller adjust what one platform shares.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
