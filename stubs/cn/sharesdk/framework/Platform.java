/*
 * Stand-in for ShareSDK's Platform (sharing goes to another app, a host: not rebuilt, a plain
 * stand-in that lets the app's code run). A platform is known by its NAME.
 */
package cn.sharesdk.framework;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public abstract String getName();

    public static class ShareParams {
        private int shareType;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
