/*
 * Signs a user in by phone and password, hands phone-code login over to VerificaActivity, or runs
 * WeChat authorization. Password login checks the input, stores the phone for later prefill,
 * encrypts the password and calls presenter.login. WeChat login sends an auth request, and the
 * result comes back as a WxInfoEvent on RxBus. Its code is exchanged over HTTP for openid and
 * access_token off the main thread, and wxLogin then calls the presenter. The presenter answers
 * through showResult (signed in), showLogin (WeChat account with no phone bound) or showMessage
 * (failure), and each of these closes the loading dialog.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.ValidateUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LoginResultView;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.login.LoginBean;
import com.norvoria.motherandbaby.entity.login.WxInfoEvent;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnancyStatusActivity;
import com.norvoria.motherandbaby.presenter.LoginPresenter;
import com.norvoria.motherandbaby.share.PackageUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面：手机号+密码登录、手机号+验证码登录(VerificaActivity)、微信登录(未绑定手机号时进入 BindMobileActivity)
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginResultView<LoginBean> {
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_change_login)
    TextView tv_change_login;
    @BindView(R.id.tv_verifica_login)
    TextView tv_verifica_login;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.iv_weixing)
    ImageView iv_weixing;
    @BindView(R.id.mCheckSwithcButton1)
    ImageView check_show;
    @BindView(R.id.rl_login_edpassword)
    RelativeLayout rl_login_edpassword;
    @BindView(R.id.rl_login_pass_view)
    RelativeLayout rl_login_pass_view;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    @BindView(R.id.tv_service_agreement)
    TextView tv_service_agreement;
    @BindView(R.id.img_select_data)
    ImageView img_select_data;

    //1 由启动页或退出登录进入(登录页之下没有其它页面)
    private int loginType = 0;
    //true 密码登录，false 验证码登录
    private boolean passwordLogin = false;
    private IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initViews() {
        loginType = getIntent().getIntExtra("LOGIN_TYPE", 0);
        // The WeChat API is created and registered once, before any sendReq in OnClick can use it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        // Prefills the last phone used and moves the cursor to the end so typing appends.
        if (!TextUtils.isEmpty(PrefsUtils.getString("MEMBER_LOGINNAME"))) {
            ed_phone.setText(PrefsUtils.getString("MEMBER_LOGINNAME"));
            ed_phone.setSelection(ed_phone.getText().length());
        }
        // Applies the starting mode, code login, since passwordLogin starts false.
        showLoginMode();
        //微信授权结果(WXEntryActivity)
        addDisposable(RxBus.getInstance().toObservable(WxInfoEvent.class)
                .subscribe(wxInfoEvent -> requestWxAccessToken(wxInfoEvent)));
    }

    /**
     * 切换密码登录与验证码登录的界面
     */
    private void showLoginMode() {
        // The password field, its show/hide row and the password login button appear together; the
        // code login button appears only in code mode.
        rl_login_edpassword.setVisibility(passwordLogin ? View.VISIBLE : View.GONE);
        rl_login_pass_view.setVisibility(passwordLogin ? View.VISIBLE : View.GONE);
        tv_login.setVisibility(passwordLogin ? View.VISIBLE : View.GONE);
        tv_verifica_login.setVisibility(passwordLogin ? View.GONE : View.VISIBLE);
        tv_change_login.setText(passwordLogin ? "验证码登录" : "密码登录");
    }

    /**
     * 手机号为空或格式不正确、未同意协议时提示，返回 false
     */
    private boolean checkPhone(String phone) {
        // Checks run in order (empty, format, then agreement), so only the first failing rule
        // shows a toast.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return false;
        }
        if (!ValidateUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号码");
            return false;
        }
        return checkAgreement();
    }

    private boolean checkAgreement() {
        // Agreement is the selected flag of img_select_data, which the ll_show_select click
        // toggles.
        if (!img_select_data.isSelected()) {
            showToast("请阅读并同意服务协议和隐私政策");
            return false;
        }
        return true;
    }

    private void openAgreement(String title, String webType) {
        Bundle bundle = new Bundle();
        bundle.putString("INP_TITLE", title);
        bundle.putString("WEBTYPE", webType);
        openActivity(CommonWebTvActivity.class, bundle);
    }

    @OnClick({R.id.tv_login, R.id.tv_change_login, R.id.tv_verifica_login, R.id.iv_weixing, R.id.mCheckSwithcButton1,
            R.id.tv_privacy_agreement, R.id.tv_service_agreement, R.id.img_finsh, R.id.ll_change_login, R.id.rl_login_mode,
            R.id.img_login_phone_clear, R.id.tv_forget_password, R.id.ll_show_select})
    public void OnClick(View view) {
        // Read on every click, though only the two login branches use it.
        String phone = ed_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.img_finsh:
                finish();
                break;
            case R.id.img_login_phone_clear:
                ed_phone.setText("");
                break;
            case R.id.rl_login_mode://切换服务器环境
                openActivity(MilitaryForbidAreaActivity.class);
                break;
            case R.id.tv_change_login:
            case R.id.ll_change_login:
                passwordLogin = !passwordLogin;
                showLoginMode();
                break;
            case R.id.mCheckSwithcButton1://显示/隐藏密码
                // The selected flag is the show-password state: selected shows plain text,
                // otherwise the text is masked.
                check_show.setSelected(!check_show.isSelected());
                ed_password.setTransformationMethod(check_show.isSelected() ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end after the display mode switches.
                ed_password.setSelection(ed_password.getText().length());
                break;
            case R.id.ll_show_select://同意协议
                img_select_data.setSelected(!img_select_data.isSelected());
                break;
            case R.id.tv_service_agreement:
                openAgreement("服务协议", "member_service_agreement");
                break;
            case R.id.tv_privacy_agreement:
                openAgreement("隐私政策", "member_privacy_agreement");
                break;
            case R.id.tv_forget_password:
                Bundle pwdBundle = new Bundle();
                // Passes loginType on, so the password screen also knows whether any page lies
                // below the login page.
                pwdBundle.putInt("LOGIN_TYPE", loginType);
                pwdBundle.putInt("INP_PWDTYPE", 3);
                openActivity(FindPasswordActivity.class, pwdBundle);
                //找回密码后重新打开登录页
                if (loginType == 1) {
                    finish();
                }
                break;
            case R.id.tv_verifica_login://验证码登录
                // Code login needs only a valid phone and agreement; the code itself is entered in
                // VerificaActivity.
                if (!checkPhone(phone)) {
                    return;
                }
                PrefsUtils.putString("MEMBER_LOGINNAME", phone);
                Bundle codeBundle = new Bundle();
                codeBundle.putString("INP_VERIFICA_CODE_MOBILE", phone);
                codeBundle.putInt("INP_VERIFICA_TYPE", 7);
                openActivity(VerificaActivity.class, codeBundle);
                break;
            case R.id.tv_login://密码登录
                if (!checkPhone(phone)) {
                    return;
                }
                if (TextUtils.isEmpty(ed_password.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                // This dialog is closed later in showResult, showLogin or showMessage.
                showLoadingDialog();
                PrefsUtils.putString("MEMBER_LOGINNAME", phone);
                FormBodys form = new FormBodys.Builder()
                        .add("mobile", phone)
                        .add("password", AESConfig.getAESEncrypt(ed_password.getText().toString()))
                        .add("login_type", 2)
                        .build();
                presenter.login(form);
                break;
            case R.id.iv_weixing://微信登录
                // WeChat login checks only the agreement, not the phone field.
                if (!checkAgreement()) {
                    return;
                }
                // Checks for the WeChat package first, since the auth request has to be answered
                // by that app.
                if (PackageUtils.isPackageInstalled(context, "com.tencent.mm")) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // state gets a time-based value for each request.
                    req.state = "wechat" + System.currentTimeMillis();
                    wxApi.sendReq(req);
                } else {
                    showToast("请先安装微信客户端");
                }
                break;
        }
    }

    /**
     * 用微信授权码换取 openid 和 access_token，再登录
     */
    private void requestWxAccessToken(WxInfoEvent wxInfoEvent) {
        // Result codes are checked in order (cancel, denied, then any other non-OK code); only
        // ERR_OK goes on to the token exchange.
        if (wxInfoEvent.getType() == BaseResp.ErrCode.ERR_USER_CANCEL) {
            showToast("用户已取消");
            return;
        }
        if (wxInfoEvent.getType() == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            showToast("用户拒绝授权");
            return;
        }
        if (wxInfoEvent.getType() != BaseResp.ErrCode.ERR_OK) {
            showToast("不支持");
            return;
        }
        showLoadingDialog();
        // The authorization code from the event is exchanged for a token at the WeChat server
        // domain.
        String loginUrl = ApiConfig.getWechatServerDomain() + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                + wxInfoEvent.getCode() + "&grant_type=authorization_code";
        Request request = new Request.Builder().url(loginUrl).get().build();
        // enqueue runs the call on an OkHttp background thread, so both callbacks post UI work
        // through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only closes the dialog; no message is shown.
                runOnUiThread(() -> dismissLoadingDialog());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Both values stay null if parsing fails, e.g. an error reply with no
                // access_token, and wxLogin then treats the missing openId as not authorized.
                String openId = null;
                String accessToken = null;
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    accessToken = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String finalOpenId = openId;
                String finalAccessToken = accessToken;
                // Copied into effectively final locals so the lambda can capture them.
                runOnUiThread(() -> wxLogin(finalOpenId, finalAccessToken));
            }
        });
    }

    private void wxLogin(String openId, String accessToken) {
        // A null or empty openId from a failed exchange stops here with a prompt to authorize.
        if (TextUtils.isEmpty(openId)) {
            dismissLoadingDialog();
            showToast("请授权微信登录");
            return;
        }
        //绑定手机号时(VerificaActivity)一并提交
        PrefsUtils.putString("open_id", openId);
        PrefsUtils.putString("access_token", accessToken);
        FormBodys form = new FormBodys.Builder()
                .add("open_id", openId)
                .add("access_token", accessToken)
                .build();
        // openId is passed along with the form so the presenter can hand it to showLogin.
        presenter.wxLogin(form, openId);
    }

    /**
     * 登录成功：保存密钥后进入主页，没有宝宝信息时先选择孕期状态
     */
    @Override
    public void showResult(LoginBean loginBean) {
        dismissLoadingDialog();
        // The API token is saved under member_key before any screen change.
        PrefsUtils.putString("member_key", loginBean.getApi_token());
        // Sticky, so screens that subscribe later still receive the profile refresh event.
        RxBus.getInstance().postSticky(new MyInfoEvent());
        // baby_flag 0 first sends the user to choose a pregnancy status. Otherwise, with loginType
        // 1, the main page is opened. In every other case finishing simply returns to the page
        // below.
        if (loginBean.getBaby_flag() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("INP_ADD_TYPE", 2);
            openActivity(PregnancyStatusActivity.class, bundle);
        } else if (loginType == 1) {
            //登录页之下没有其它页面
            RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_HOME_DATA));
            openActivity(MainActivity.class);
        }
        // Runs after all three branches, so the login page is closed on every success.
        finish();
    }

    /**
     * 微信登录未绑定手机号：去绑定手机号
     */
    @Override
    public void showLogin(LoginBean loginBean, String openId) {
        dismissLoadingDialog();
        // openId is not forwarded here; the values wxLogin stored in prefs stay available for the
        // binding step.
        openActivity(BindMobileActivity.class);
    }

    @Override
    public void showRules(RulesInfo rulesInfo) {
    }

    @Override
    public void showStatusCode(int status) {
    }

    @Override
    public void showMessage(String msg, String code) {
        // Failure path: closes the loading dialog and shows the server message.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String errMessage) {
    }
}
