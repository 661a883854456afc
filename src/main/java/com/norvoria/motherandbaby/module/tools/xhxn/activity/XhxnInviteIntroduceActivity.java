/*
 * Shows the invite-gift introduction screen. On start it asks the presenter for the banner in slot
 * 10, and the presenter's callback showGiftBanner stores the banner, opens a rules dialog built
 * from the banner's HTML content and loads the banner image. Taps arrive in onClick. One opens
 * XhxnInviteGiftActivity, one shares a mini program card to a WeChat chat, and one reopens the
 * rules. giftBanner and rulesDialog are shared between the callback and the click handler, and the
 * dialog is built at most once and then reused.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.popup3.GiftDialog;
import com.norvoria.motherandbaby.contract.GiftBannerView;
import com.norvoria.motherandbaby.presenter.XhxnInviteIntroducePresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.GiftBanner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 邀请详情
 */
public class XhxnInviteIntroduceActivity extends BaseActivity<XhxnInviteIntroducePresenter> implements GiftBannerView {


    @BindView(R.id.ntb_xhxn_invite_introduce)
    NormalTitleBar ntb_xhxn_invite_introduce;
    @BindView(R.id.img_show_ad_invite)
    RoundedConnerImageView img_show_ad_invite;

    private String bannerImageSrc;

    private GiftDialog rulesDialog = null;

    private GiftBanner giftBanner = null;


    /**
     * Turns a share result code into feedback: 1 broadcasts the share-success action, 2 toasts the
     * share-failed text, 3 toasts the share-canceled text, and any other code does nothing.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Intent intentSuccess = new Intent("cn.sharesdk.onekeyshare.utils.sharesuccess");
                    context.sendBroadcast(intentSuccess);
                    break;
                case 2:
                    showToast(context.getResources().getString(R.string.ssdk_oks_share_failed));
                    break;
                case 3:
                    showToast(context.getResources().getString(R.string.ssdk_oks_share_canceled));
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_xhxn_invite_introduce;
    }

    /**
     * 请求广告
     */
    private void requestGiftBanner() {
        Map<String, Object> params = new HashMap<>();
        // The presenter answers this request through showGiftBanner on success or showMessage
        // otherwise.
        params.put("position", 10);

        presenter.loadInviteIntroduce(params);
    }

    @Override
    public void initViews() {
        ntb_xhxn_invite_introduce.setNtbWhiteBg(false);
        ntb_xhxn_invite_introduce.setTitleText("邀请有好礼");
        ntb_xhxn_invite_introduce.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        // The loading dialog is dismissed only in showGiftBanner and showMessage, so a result that
        // arrives through showErrorView leaves it showing.
        showLoadingDialog();
        requestGiftBanner();
    }

    @Override
    public void showMessage(String title, String message) {
        // Only the title is toasted and the message text is dropped.
        dismissLoadingDialog();
        showToast(title);
    }

    @Override
    public void showErrorView(String title) {

    }

    @Override
    public void showGiftBanner(GiftBanner banner) {
        dismissLoadingDialog();
        this.giftBanner = banner;
        // The dialog is built from the first non-null banner only. Later banners update giftBanner
        // and the image, but the dialog keeps the first banner's rule content.
        if (rulesDialog == null && giftBanner != null) {
            GiftDialog.Builder builder = new GiftDialog.Builder(context)
                    .setHtmlContent(giftBanner.getContent())
                    .setTitle("活动规则")
                    .setWidthRatio(0.9f);
            rulesDialog = builder.build();
        }
        // Every banner result reopens the rules whenever a dialog exists, including repeat
        // results.
        if (rulesDialog != null) {
            rulesDialog.show();
        }
        if (this.giftBanner != null) {
            bannerImageSrc = this.giftBanner.getBanner_images_src();
        }
        // If no banner has ever arrived, bannerImageSrc is still null when it is passed here.
        ImageLoader.downloadAndShowScaledHeight(context, img_show_ad_invite, bannerImageSrc);
    }


    @OnClick({R.id.tv_invite_gift_logic_content, R.id.ll_invite_friend, R.id.img_club_data_doubt})
    public void onClick(View view) {
        // ClickThrottle drops rapid repeat taps on the same view id. This sits on top of the
        // debouncing listeners set by the view binding.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_invite_gift_logic_content:
                openActivity(XhxnInviteGiftActivity.class);
                break;
            case R.id.ll_invite_friend:
                // Builds a mini program share in three layers: the program object carries the page
                // path, the media message adds the title, description and thumbnail, and the
                // request picks the chat scene.
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
                miniProgramObj.path = "pages/home/home";
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = "分龄分段，开发潜能，提升宝宝五大能力，点击了解详情";
                msg.description = "分龄分段，开发潜能，提升宝宝五大能力，点击了解详情";
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xh_share);
                // The source bitmap is recycled right after scaling because only the 250x200
                // thumbnail is used afterwards. The thumbnail is then written as JPEG at quality
                // 100 into the byte array that becomes thumbData.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 250, 200, true);
                bitmap.recycle();
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                msg.thumbData = bao.toByteArray();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;//表示发送给朋友
                api.sendReq(req);
                break;

            case R.id.img_club_data_doubt:
                // Without a loaded banner there is no rule text to show, so a toast appears
                // instead. Otherwise the code reuses or lazily builds the same dialog that
                // showGiftBanner uses.
                if (giftBanner != null) {
                    if (rulesDialog == null) {
                        GiftDialog.Builder builder = new GiftDialog.Builder(context)
                                .setHtmlContent(giftBanner.getContent())
                                .setTitle("活动规则")
                                .setWidthRatio(0.9f);
                        rulesDialog = builder.build();
                    }
                    rulesDialog.show();
                } else {
                    showToast("加载数据出错");
                }
                break;
        }
    }


    @Override
    public XhxnInviteIntroducePresenter createPresenter() {
        return new XhxnInviteIntroducePresenter(this);
    }
}
