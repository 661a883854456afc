/*
 * Lets the user pay for a consultation with an expert. The expert bean arrives in the launching
 * intent, and its service type, name and prices are shown. A coupon list is then requested from
 * the presenter, and the first coupon returned is applied by rewriting the payable price on the
 * bean; the coupon screen can swap it for another. Tapping purchase posts the order form, and
 * showPayResult hands the returned payment data to WeChat or Alipay according to the bean's
 * pay_platform. Each payment path opens PayStateActivity under request code 36864, and its OK
 * result opens the chat and finishes this screen along with QuestionExpertActivity.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseapp.ActivityStack;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PayCouponView;
import com.norvoria.motherandbaby.presenter.PurchaseServicePresenter;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertDetailsBus;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.entity.consulta.QuestionExpertBean;
import com.norvoria.motherandbaby.entity.tools.payresult.AliPayResult;
import com.norvoria.motherandbaby.entity.tools.payresult.PayBean;
import com.norvoria.motherandbaby.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc : 购买服务页面
 */
public class PurchaseServiceActivity extends BaseActivity<PurchaseServicePresenter> implements PayCouponView {
    @BindView(R.id.ntb_purchase_service)
    NormalTitleBar ntb_purchase_service;//标题栏
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;//服务类型(咨询方式)
    @BindView(R.id.tv_expert_name)
    TextView tv_expert_name;//专家名称
    @BindView(R.id.tv_service_amount)
    TextView tv_service_amount;//服务金额

    @BindView(R.id.rl_coupon_layout)
    RelativeLayout rl_coupon_layout;//优惠卷切换
    @BindView(R.id.tv_coupon_value)
    TextView tv_coupon_value;//优惠卷折扣（x折）

    @BindView(R.id.rl_coupon_amount_layout)
    RelativeLayout rl_coupon_amount_layout;//优惠金额布局
    @BindView(R.id.tv_coupon_amount)
    TextView tv_coupon_amount;//优惠金额

    @BindView(R.id.tv_pay_value)
    TextView tv_pay_value;//支付金额

    /**
     * Created in initViews and used by payWithWechat, so WeChat payment depends on initViews
     * having run first.
     */
    private IWXAPI wxApi;
    /**
     * Kept from showPayResult so that the 36864 result can put its order id into the chat's
     * ProblemBean.
     */
    private PayBean payBean = null;
    /**
     * Read from the intent extra INP_QUESTION_EXPERT_BEAN. Its price field is rewritten whenever a
     * coupon is applied, and the purchase form reads both prices from it.
     */
    private QuestionExpertBean questionExpertBean = null;
    //优惠卷列表
    private ArrayList<CouponBean> couponList = new ArrayList<>();
    /**
     * The coupon applied to the price; while it is null no coupon_id is sent with the purchase.
     */
    private CouponBean selectedCoupon = null;

    /**
     * Asks the presenter for coupons matching this expert and consult style, with coupon_state 1;
     * the answer arrives in showCoupons.
     */
    private void loadCoupons() {
        Map<String, Object> params = new HashMap<>();
        params.put("filter", "consult");
        params.put("expert_id", questionExpertBean.getExpert_id());
        params.put("style", questionExpertBean.getStyle());
        params.put("coupon_state", 1);
        presenter.loadCoupons(params);
    }

    /**
     * 显示专家信息
     */
    private void showExpertInfo() {
        if (questionExpertBean != null) {
            // Only styles 1 and 2 set a label; any other style keeps whatever text the layout
            // gives.
            if (questionExpertBean.getStyle() == 1) tv_service_type.setText("私人咨询");
            else if (questionExpertBean.getStyle() == 2) tv_service_type.setText("图文咨询");
            tv_expert_name.setText(questionExpertBean.getExpert_name());
            tv_service_amount.setText("¥" + questionExpertBean.getPre_price());
            // Shows the bean's own price until a coupon replaces it.
            tv_pay_value.setText("¥" + questionExpertBean.getPrice());
            // Coupons are only requested when a bean was passed in.
            loadCoupons();
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ntb_purchase_service.setTitleText("购买服务");
        ntb_purchase_service.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_service;
    }

    @Override
    public void initViews() {
        ntb_purchase_service.setNtbWhiteBg(true);
        questionExpertBean = getIntent().getParcelableExtra("INP_QUESTION_EXPERT_BEAN");
        // The same app id is registered again before each WeChat request in payWithWechat.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initTitleBar();
        showExpertInfo();
    }

    @Override
    public void showErrorView(String message) {
    }

    @Override
    public PurchaseServicePresenter createPresenter() {
        return new PurchaseServicePresenter(this);
    }

    @Override
    public void showCoupons(List<CouponBean> coupons) {
        // The list is replaced rather than merged, so it matches the latest server answer.
        couponList.clear();
        couponList.addAll(coupons);
        if (!couponList.isEmpty()) {
            // The first coupon is applied by default.
            selectedCoupon = couponList.get(0);
            rl_coupon_layout.setVisibility(View.VISIBLE);
            rl_coupon_amount_layout.setVisibility(View.VISIBLE);
            // Discount is on a ten-point scale. For example, a pre_price of 100 with discount 8
            // gives a price of 100*8/10 = 80.0, and the amount line below shows 100*(10-8)/10 =
            // 20.0.
            questionExpertBean.setPrice(questionExpertBean.getPre_price() * selectedCoupon.getDiscount() / 10f);
            tv_pay_value.setText("¥" + questionExpertBean.getPrice());
            tv_coupon_value.setText(selectedCoupon.getDiscount() + "折");
            tv_coupon_amount.setText("-¥" + questionExpertBean.getPre_price() * (10 - selectedCoupon.getDiscount()) / 10f);
        } else {
            // With no coupons both coupon rows are hidden and the price set by showExpertInfo
            // stays.
            selectedCoupon = null;
            rl_coupon_layout.setVisibility(View.GONE);
            rl_coupon_amount_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPayResult(PayBean payBean) {
        // Closes the dialog opened by the purchase tap.
        dismissLoadingDialog();
        if (payBean != null) {
            this.payBean = payBean;
            // A pay_platform other than weixinpay or alipay starts no payment and shows nothing.
            if (questionExpertBean.getPay_platform().equals("weixinpay")) {
                payWithWechat(payBean);
            } else if (questionExpertBean.getPay_platform().equals("alipay")) {
                // Alipay runs on a worker thread; see startAlipayPay.
                startAlipayPay(payBean.getAlipay_str());
            }
        }
    }

    @OnClick({R.id.tv_purchase_service, R.id.rl_coupon_layout})
    public void OnClick(View view) {
        // Repeat taps on the same view inside the throttle window are dropped, so one tap sends
        // one order.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_purchase_service:
                showLoadingDialog();
                FormBodys.Builder builder = new FormBodys.Builder();
                builder.add("expert_id", questionExpertBean.getExpert_id());
                builder.add("style", questionExpertBean.getStyle());
                builder.add("pay_platform", questionExpertBean.getPay_platform());
                builder.add("pre_price", questionExpertBean.getPre_price());
                // price is the coupon-adjusted value written by showCoupons or onActivityResult.
                builder.add("price", questionExpertBean.getPrice());
                if (selectedCoupon != null) {
                    builder.add("coupon_id", selectedCoupon.getCoupon_id());
                }
                builder.add("content", questionExpertBean.getContent());
                // The images path is sent only when it is non-empty.
                if (!TextUtils.isEmpty(questionExpertBean.getImages_src())) {
                    builder.add("images_src", questionExpertBean.getImages_src());
                }
                // The presenter answers through showPayResult or showMessage, and both close the
                // loading dialog.
                presenter.purchaseService(builder.build());
                break;
            case R.id.rl_coupon_layout:
                Bundle params = new Bundle();
                // The coupon screen receives the current choice and the full list, and returns
                // both under the same keys for request code 291.
                params.putParcelable("COUPON_BEAN", selectedCoupon);
                params.putParcelableArrayList("COUPON_LIST", couponList);
                openActivityForResult(CouponListActivity.class, params, 291);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 291) {
                ArrayList<CouponBean> newCouponList = data.getParcelableArrayListExtra("COUPON_LIST");
                couponList.clear();
                couponList.addAll(newCouponList);
                selectedCoupon = data.getParcelableExtra("COUPON_BEAN");
                // Same ten-point discount calculation as showCoupons.
                questionExpertBean.setPrice(questionExpertBean.getPre_price() * selectedCoupon.getDiscount() / 10f);
                tv_pay_value.setText("¥" + questionExpertBean.getPrice());
                tv_coupon_value.setText(selectedCoupon.getDiscount() + "折");
                tv_coupon_amount.setText("-¥" + questionExpertBean.getPre_price() * (10 - selectedCoupon.getDiscount()) / 10f);
            } else if (requestCode == 36864) {
                // A confirmed payment opens the chat for this order, carrying the expert's details
                // and state 1.
                Bundle params = new Bundle();
                ProblemBean problemBean = new ProblemBean();
                problemBean.setExpert_id(questionExpertBean.getExpert_id());
                problemBean.setOrder_id(payBean.getOrder_id());
                problemBean.setStyle(questionExpertBean.getStyle());
                problemBean.setReal_name(questionExpertBean.getExpert_name());
                problemBean.setExpert_photo_src(questionExpertBean.getExpert_photo_src());
                problemBean.setDepartment_name(questionExpertBean.getDepartment_name());
                problemBean.setTitle_name(questionExpertBean.getTitle_name());
                problemBean.setMember_id(Dapplication.getPersonalInfo().getMember_id());
                problemBean.setState(1);
                params.putParcelable("PROBLEM_BEAN", problemBean);
                openActivity(ConsultChatActivity.class, params);
                // The event is posted sticky, so subscribers that register later still receive it.
                // QuestionExpertActivity and this screen are then removed from the stack.
                RxBus.getInstance().postSticky(new ExpertDetailsBus());
                ActivityStack.getInstance().finishActivityByClass(QuestionExpertActivity.class);
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // WX_PAY_TYPE carries the WeChat result when this activity is brought back by a new
        // intent; -1 means the extra is absent.
        int payState = intent.getIntExtra("WX_PAY_TYPE", -1);
        if (payState != -1) {
            Bundle wxParams = new Bundle();
            wxParams.putInt("INP_PAY_STATE", payState);
            openActivityForResult(PayStateActivity.class, wxParams, 36864);
        }
    }

    /**
     * 判断设备是否为OPPO设备
     */
    private boolean isOppoDevice() {
        if ("OPPO".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On OPPO devices the result is read from the static WXEntryActivity.payResult instead. It
        // is reset to -1 after use so a later resume does not open PayStateActivity again.
        if (isOppoDevice() && WXEntryActivity.payResult != -1) {
            Bundle wxParams = new Bundle();
            wxParams.putInt("INP_PAY_STATE", WXEntryActivity.payResult);
            openActivityForResult(PayStateActivity.class, wxParams, 36864);
            WXEntryActivity.payResult = -1;
        }
    }

    /**
     * payV2 blocks, so it runs on a new thread, and its result comes back through payHandler.
     */
    public void startAlipayPay(String orderInfo) {
        Runnable payRunnable = () -> doAlipayPay(orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void doAlipayPay(String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // Sending a message moves the result to the thread that created payHandler, where the
        // activity opens the next screen.
        payHandler.sendMessage(msg);
    }

    /**
     * The handler binds to the looper of the thread that constructs the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                AliPayResult payResult = new AliPayResult((Map) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Bundle params = new Bundle();
                // Only status "9000" gives state 1. Any other status, including null, gives 0, and
                // PayStateActivity opens in either case.
                if (TextUtils.equals(resultStatus, "9000")) {
                    params.putInt("INP_PAY_STATE", 1);
                } else {
                    params.putInt("INP_PAY_STATE", 0);
                }
                openActivityForResult(PayStateActivity.class, params, 36864);
            }
        }
    };

    //微信支付
    public void payWithWechat(PayBean bean) {
        // Every field except appId comes from the server's PayBean. The WeChat result returns
        // through WX_PAY_TYPE in onNewIntent or, on OPPO devices, through onResume.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";     //appID
        req.partnerId = bean.getPartnerid();    //商户号
        req.prepayId = bean.getPrepayid();      //预支付交易会话ID
        req.packageValue = bean.getWx_package();      //扩展字段
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();    //时间戳
        req.sign = bean.getSign();        //签名
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(req);
    }

    @Override
    public void showMessage(String message, String msgCode) {
        // Errors from either presenter call close the loading dialog and show the message as a
        // toast.
        dismissLoadingDialog();
        showToast(message);
    }
}
