/*
 * Shows the user's account settings (masked phone, whether a password is set, whether WeChat is
 * bound) and starts the flows that change them. Phone and password changes go through a
 * confirmation dialog and then SetAccountActivity. An OK result from that screen updates the label
 * here and posts a sticky user-data event on RxBus. Binding WeChat sends an SDK auth request; a
 * WxInfoEvent on RxBus is exchanged over HTTP for a token and openid, then handed to the
 * presenter. MessageView callbacks close the loading dialog and update the WeChat label.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.util.ValidateUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.account.dialog.AccountConfirmDialog;
import com.norvoria.motherandbaby.account.dialog.UnbindWechatDialog;
import com.norvoria.motherandbaby.share.PackageUtils;
import com.norvoria.motherandbaby.contract.MessageView;
import com.norvoria.motherandbaby.presenter.AccountInfoPresenter;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.login.WxInfoEvent;
import com.norvoria.motherandbaby.entity.personal.AccountData;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfoActivity extends BaseActivity<AccountInfoPresenter> implements MessageView {
    @BindView(R.id.ntb_account_info)
    NormalTitleBar ntb_account_info;

    @BindView(R.id.tv_phonnum_arrow)
    TextView tv_phonnum_arrow;
    @BindView(R.id.tv_password_arrow)
    TextView tv_password_arrow;
    @BindView(R.id.tv_wechat_arrow)
    TextView tv_wechat_arrow;

    /**
     * Created and registered in initViews; it must exist before a bind click calls sendReq.
     */
    private IWXAPI wxApi;
    /**
     * Each dialog field holds the latest instance of its kind and is replaced on every matching
     * click.
     */
    private AccountConfirmDialog phoneDialog = null;
    private AccountConfirmDialog passwordDialog = null;
    private UnbindWechatDialog wechatDialog = null;

    /**
     * Turns a WeChat auth result into an access token and openid, then asks the presenter to bind
     * them. Cancel, denial and unsupported codes end with a toast before any request is made;
     * every other code goes on with the returned code.
     */
    private void requestWxAccessToken(WxInfoEvent wxInfoEvent) {
        // 发送取消
        if (wxInfoEvent.getType() == BaseResp.ErrCode.ERR_USER_CANCEL) {
            showToast("用户已取消");
            return;
        }
        // 发送被拒绝
        if (wxInfoEvent.getType() == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            showToast("用户拒绝授权");
            return;
        }
        // 不支持
        if (wxInfoEvent.getType() == BaseResp.ErrCode.ERR_UNSUPPORT) {
            showToast("不支持");
            return;
        }
        String code = wxInfoEvent.getCode();
        // The loading dialog stays up until onFailure, the empty-openid branch or a presenter
        // callback closes it.
        showLoadingDialog();
        String appSecret = "YOUR_WX_APP_SECRET";
        StringBuffer loginUrl = new StringBuffer();
        // Builds a GET request for the authorization_code grant against the configured WeChat
        // server domain.
        loginUrl.append(ApiConfig.getWechatServerDomain() + "sns/oauth2/access_token")
                .append("?appid=")
                .append("YOUR_WX_APP_ID")
                .append("&secret=")
                .append(appSecret)
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");
        // 日志中隐藏密钥
        LogUtils.logDebug("url====" + loginUrl.toString().replace(appSecret, "***"));
        //网络请求
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(loginUrl.toString()).get().build();
        Call call = mOkHttpClient.newCall(request);
        // OkHttp runs these callbacks off the main thread, so every UI change is posted with
        // runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.logDebug("fan12onFailure: ");
                runOnUiThread(() -> dismissLoadingDialog());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body can be read only once; it is kept as a string for parsing.
                String stringChars = response.body().string();
                //解析json
                String openId = null;
                String accessToken = null;
                JSONObject jsonObject = null;
                // getString throws when a key is missing, so a reply without access_token leaves
                // both values null; if only openid is missing, the token is set but the null
                // openid still stops the bind below.
                try {
                    jsonObject = new JSONObject(stringChars);
                    accessToken = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Copied into effectively final locals so the lambda can capture them.
                String finalOpenId = openId;
                String finalAccessToken = accessToken;
                runOnUiThread(() -> {
                    // A null or empty openid means no usable grant: the dialog closes and the user
                    // is asked to authorize again.
                    if (TextUtils.isEmpty(finalOpenId)) {
                        dismissLoadingDialog();
                        showToast("请授权微信登录");
                        return;
                    }
                    FormBodys formBodys = new FormBodys.Builder()
                            .add("open_id", finalOpenId)
                            .add("access_token", finalAccessToken)
                            .build();
                    // The loading dialog is left open here for the presenter's reply to close.
                    presenter.bindWeChat(formBodys);
                });
            }
        });
    }

    /**
     * Null events are ignored; any other result, error codes included, goes to
     * requestWxAccessToken.
     */
    private void handleWxInfoEvent(WxInfoEvent wxInfoEvent) throws Exception {
        if (wxInfoEvent != null) {
            requestWxAccessToken(wxInfoEvent);
        }
    }

    /**
     * Sends an empty parameter map; the loading dialog is closed in the MessageView callbacks, and
     * showInfo sets the label to unbound.
     */
    private void unbindWechat() {
        showLoadingDialog();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        presenter.unbindWeChat(stringObjectHashMap);
    }

    @Override
    public void initViews() {
        // The same app id is used to create the API, register it, and build the token request URL.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        ntb_account_info.setNtbWhiteBg(false);
        ntb_account_info.setTitleText("账号信息");
        ntb_account_info.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Labels reflect the cached personal info when the screen opens; later changes update them
        // locally in onActivityResult and the MessageView callbacks.
        tv_phonnum_arrow.setText(ValidateUtils.maskPhone(Dapplication.getPersonalInfo().getMobile()));
        tv_password_arrow.setText(Dapplication.getPersonalInfo().getPassword_flag() == 1 ? "已设置" : "未设置");
        tv_wechat_arrow.setText(Dapplication.getPersonalInfo().getWechat_flag() == 1 ? "已绑定" : "未绑定");
        // Each WxInfoEvent delivered on the sticky stream starts the token exchange; the
        // subscription is handed to addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(WxInfoEvent.class)
                .subscribe(wxInfoEvent -> {
                    handleWxInfoEvent(wxInfoEvent);
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @OnClick({R.id.img_phonnum_arrow, R.id.tv_phonnum_arrow, R.id.img_password_arrow, R.id.tv_password_arrow,
            R.id.img_wechat_arrow, R.id.tv_wechat_arrow})
    public void OnClick(View v) {
        // Repeated taps on the same id in quick succession are dropped by ClickThrottle before any
        // dialog opens.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_phonnum_arrow:
            case R.id.tv_phonnum_arrow:
                // Phone change: dialog type 1 offers two ways to confirm, and both open
                // SetAccountActivity with request 275 and AccountData kind 1. Entering the
                // password sends update_type 2 with the password; verifying with a code sends
                // update_type 1 with the check id and code.
                phoneDialog = new AccountConfirmDialog.AccountConfirmBuilder(this)
                        .setType(1)
                        .setCallback(new AccountConfirmDialog.ConfirmCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onTextEntered(String assistPassword) {
                                AccountData data = new AccountData(1);
                                data.setPwd(assistPassword);
                                data.setUpdate_type(2);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("INP_SET_ACCOUNT_DATA", data);
                                openActivityForResult(SetAccountActivity.class, bundle, 275);
                            }

                            @Override
                            public void onVerify(long checkId, String check) {
                                AccountData data = new AccountData(1);
                                data.setDataId(checkId);
                                data.setCode(check);
                                data.setUpdate_type(1);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("INP_SET_ACCOUNT_DATA", data);
                                openActivityForResult(SetAccountActivity.class, bundle, 275);
                            }
                        })
                        .build();
                phoneDialog.show();
                break;
            case R.id.img_password_arrow:
            case R.id.tv_password_arrow:
                // With a password already set, the same two confirmation routes apply with kind 2
                // and request 276; without one, update_type 3 opens SetAccountActivity directly
                // with no confirmation step.
                if (Dapplication.getPersonalInfo().getPassword_flag() == 1) {
                    passwordDialog = new AccountConfirmDialog.AccountConfirmBuilder(this)
                            .setType(2)
                            .setCallback(new AccountConfirmDialog.ConfirmCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onTextEntered(String assistPassword) {
                                    AccountData data = new AccountData(2);
                                    data.setPwd(assistPassword);
                                    data.setUpdate_type(2);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("INP_SET_ACCOUNT_DATA", data);
                                    openActivityForResult(SetAccountActivity.class, bundle, 276);
                                }

                                @Override
                                public void onVerify(long checkId, String check) {
                                    AccountData data = new AccountData(2);
                                    data.setDataId(checkId);
                                    data.setCode(check);
                                    data.setUpdate_type(1);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("INP_SET_ACCOUNT_DATA", data);
                                    openActivityForResult(SetAccountActivity.class, bundle, 276);
                                }
                            })
                            .build();
                    passwordDialog.show();
                } else {
                    AccountData data = new AccountData(2);
                    data.setUpdate_type(3);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("INP_SET_ACCOUNT_DATA", data);
                    openActivityForResult(SetAccountActivity.class, bundle, 276);
                }
                break;
            case R.id.img_wechat_arrow:
            case R.id.tv_wechat_arrow:
                // A bound account is offered unbinding through a confirmation dialog; an unbound
                // one starts WeChat authorization only if the WeChat app package is installed.
                if (Dapplication.getPersonalInfo().getWechat_flag() == 1) {
                    wechatDialog = new UnbindWechatDialog.UnbindWechatBuilder(context).setListener(new UnbindWechatDialog.UnbindListener() {

                        @Override
                        public void onConfirm() {
                            unbindWechat();
                        }

                        @Override
                        public void onCancel() {
                            showToast("取消");
                        }
                    }).build();
                    wechatDialog.show();
                } else {
                    //判断微信是否安装
                    boolean isWeixinAvilible = PackageUtils.isPackageInstalled(context, "com.tencent.mm");
                    if (isWeixinAvilible) {
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The state string carries the current millisecond clock, so each request
                        // gets a distinct value.
                        req.state = "wechat" + System.currentTimeMillis();
                        // sendReq returns no auth result here; this screen acts only on
                        // WxInfoEvent values from the RxBus subscription set up in initViews.
                        wxApi.sendReq(req);
                    } else {
                        showToast("请先安装微信客户端");
                    }
                }
                break;
        }
    }

    @Override
    public AccountInfoPresenter createPresenter() {
        return new AccountInfoPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result code leaves the labels as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 275://修改手机的回调，跟新手机操作
                    // The phone label changes and the user-data event is posted only when a
                    // non-empty number comes back.
                    String phone = data.getStringExtra("INP_ACCOUNT_PHONE");
                    if (!TextUtils.isEmpty(phone)) {
                        tv_phonnum_arrow.setText(ValidateUtils.maskPhone(phone));
                        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_USER_DATA));
                    }
                    break;
                case 276://修改密码的回调
                    // Any OK result for request 276 marks the password as set, including the
                    // first-time setup path.
                    tv_password_arrow.setText("已设置");
                    RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_USER_DATA));
                    break;
            }
        }
    }

    @Override
    public void showMessage(String message, String type) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showErrorView(String desc) {

    }

    @Override
    public void showWarning(String message) {
        dismissLoadingDialog();
        showToast(message);
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_USER_DATA));
        tv_wechat_arrow.setText("已绑定");
    }

    @Override
    public void showInfo(String info) {
        dismissLoadingDialog();
        showToast(info);
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_USER_DATA));
        tv_wechat_arrow.setText("未绑定");
    }
}
