/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the intent to IWXAPI.handleIntent,
 * which calls back into onReq or onResp. onResp sorts responses by type. Payment results show a
 * toast or open PurchaseServiceActivity with a WX_PAY_TYPE extra, except on devices picked out by
 * the manufacturer check, where the result is stored in the static payResult instead. Login
 * results are posted as WxInfoEvents on RxBus. Payment and login responses end by finishing the
 * activity.
 */
package com.norvoria.motherandbaby.wxapi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.LogUtils;
import com.norvoria.motherandbaby.entity.login.WxInfoEvent;
import com.norvoria.motherandbaby.module.consulta.activity.PurchaseServiceActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

	/** OPPO 机型上记录的微信支付结果: 0、1 对应 WX_PAY_TYPE, -1 = 其他 */
	public static int payResult = -1;
	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.handleIntent(getIntent(), this);
	}

	/**
	 * 是否oppo手机
	 */
	private boolean isOppoDevice() {
		// Case-insensitive match on Build.MANUFACTURER; calling equalsIgnoreCase on the literal
		// also handles a null manufacturer.
		if ("OPPO".equalsIgnoreCase(Build.MANUFACTURER)){
			return true;
		}
		return false;
	}

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// A message from WeChat brings the user to this app's launch activity.
		Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current when the activity is reused, and the new intent goes
		// to the SDK so its response is handled too.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.logDebug("Wxtype == "+resp.getType());
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			// errCode follows BaseResp.ErrCode. -5 (unsupported), -4 (auth denied), -3 (send
			// failed) and the default case get a toast and finish. -2 is the user cancelling. -1
			// (ERR_COMM) leads to WX_PAY_TYPE 0, and 0 (ERR_OK) leads to WX_PAY_TYPE 1.
			switch (resp.errCode) {
				case -5:
					Toast.makeText(this, "微信不支持", Toast.LENGTH_SHORT).show();
					finish();
					break;
				case -4:
					Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
					finish();
					break;
				case -3:
					Toast.makeText(this, "发送支付失败", Toast.LENGTH_SHORT).show();
					finish();
					break;
				case -2:
					onPayCancelled(resp);
					finish();
					break;
				case -1:
					launchPurchaseType0(resp);
					break;
				case 0:
					launchPurchaseType1(resp);
					break;
				default:
					Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
					finish();
					break;
			}
		}else if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
			WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
		}else if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
			//登陆认证回调
			switch (resp.errCode) {
				// Only the success case carries the auth code from SendAuth.Resp. The other cases
				// post an empty code with their error constant, and unknown codes are reported as
				// ERR_UNSUPPORT.
				case BaseResp.ErrCode.ERR_OK:
					//用户同意
					String authCode = ((SendAuth.Resp) resp).code;
					RxBus.getInstance().postSticky(new WxInfoEvent(authCode, BaseResp.ErrCode.ERR_OK));
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					//用户取消
					RxBus.getInstance().postSticky(new WxInfoEvent("", BaseResp.ErrCode.ERR_USER_CANCEL));
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					//用户拒绝授权
					RxBus.getInstance().postSticky(new WxInfoEvent("", BaseResp.ErrCode.ERR_AUTH_DENIED));
					break;
				default:
					RxBus.getInstance().postSticky(new WxInfoEvent("", BaseResp.ErrCode.ERR_UNSUPPORT));
					break;
			}
			finish();
		}
	}

	/**
	 * 启动付费页面通知更新 -1
	 */
	private void launchPurchaseType0(BaseResp resp) {
		// On a matching device the activity only records the result (0 here) and finishes without
		// opening the purchase screen. Elsewhere the purchase screen is started with WX_PAY_TYPE
		// 0.
		if (isOppoDevice() == true){
			//oppo不跳转，只记录回调结果
			payResult = 0;
		}else {
			Intent intent = new Intent(this, PurchaseServiceActivity.class);
			intent.putExtra("WX_PAY_TYPE", 0);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * 启动付费页面通知更新 0表示成功
	 */
	private void launchPurchaseType1(BaseResp resp) {
		if (isOppoDevice() == true){
			payResult = 1;
		}else {
			Intent intent = new Intent(this, PurchaseServiceActivity.class);
			intent.putExtra("WX_PAY_TYPE", 1);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * 取消付款
	 */
	private void onPayCancelled(BaseResp resp) {
		if (isOppoDevice() == true){
			// Both branches show the same cancel toast; a matching device also resets payResult to
			// -1.
			payResult = -1;
			ToastUtils.showToast("您取消了支付操作！");
		}else {
			ToastUtils.showToast("您取消了支付操作！");
		}
		finish();
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
