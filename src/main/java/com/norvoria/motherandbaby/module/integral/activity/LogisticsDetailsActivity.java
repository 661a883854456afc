/*
 * Shows delivery progress for either a product order or a prize record. initViews reads the type
 * and matching id from the intent, shows the loading state and sets how each StepView row is
 * filled, then loadLogistics picks the presenter call by type. showLogisticsDetails renders the
 * tracking number, company and steps for delivery type 2, or the deliverer and phone for type 1.
 * Phone numbers in the step remarks and the contact line become links that ask for confirmation,
 * request the call permission and then open the dialer.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LogisticsView;
import com.norvoria.motherandbaby.presenter.LogisticsPresenter;
import com.norvoria.motherandbaby.entity.integral.LogisticsDetails;
import com.norvoria.motherandbaby.module.integral.view.StepView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * "物流详情"
 */
public class LogisticsDetailsActivity extends BaseActivity<LogisticsPresenter> implements LogisticsView {
    @BindView(R.id.ntb_logistics_details)
    NormalTitleBar ntb_logistics_details;
    @BindView(R.id.sv_logistics_details)
    StepView sv_logistics_details;
    @BindView(R.id.ll_logister_data)
    LinearLayout ll_logister_data;
    @BindView(R.id.tv_logistics_details)
    TextView tv_logistics_details;
    @BindView(R.id.rl_self_feeding)
    LinearLayout rl_self_feeding;
    @BindView(R.id.tv_self_feeding)
    TextView tv_self_feeding;
    @BindView(R.id.tv_self_phone)
    TextView tv_self_phone;

    private NormalDialog callDialog;
    /**
     * Read only when logisticsType is 1; recordId is used for every other type.
     */
    private long tradeId; //订单编号
    /**
     * 1 selects the product-order request; any other value selects the prize-record request.
     */
    private int logisticsType = 1; //物流类型
    private long recordId = 0;
    /**
     * Holds the last response passed to showLogisticsDetails, null when none came back.
     */
    private LogisticsDetails details; //物流详情

    /**
     * Returns content in which each matched mobile number is replaced by a tappable span. The
     * passed view also gets LinkMovementMethod so those spans receive taps, but the caller must
     * still setText the result onto that view.
     */
    private SpannableStringBuilder linkifyPhone(final TextView view, String content) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        //设置下划线文字
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // Matches eleven digits: a three-digit prefix from the listed ranges followed by eight
        // digits. For example, "13812345678" matches as "138" plus "12345678".
        String numberRegex = "((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}";
        Pattern pattern = Pattern.compile(numberRegex);
        // Linkify wraps each match in a URLSpan whose URL is "tel:" followed by the matched
        // digits.
        Linkify.addLinks(spannableStringBuilder, pattern, "tel:");
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
        for (final URLSpan urlSpan : urlSpans) {
            // Each tel: span is swapped for a ClickableSpan over the same range, so a tap opens a
            // confirmation dialog instead of dialing straight away.
            if (urlSpan.getURL().startsWith("tel:")) {
                int start = spannableStringBuilder.getSpanStart(urlSpan);
                int end = spannableStringBuilder.getSpanEnd(urlSpan);
                spannableStringBuilder.removeSpan(urlSpan);
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // For example, "tel:13812345678" yields "13812345678" for the dialog text
                        // and the dial URI.
                        final String phone = urlSpan.getURL().replace("tel:", "");
                        callDialog = new NormalDialog.NormalDialogBuilder(context)
                                .setButtonTextSize(14)
                                .setShowTitle(true)
                                .setTitle("温馨提示")
                                .setTitleSize(16)
                                .setContent("是否拨打电话:" + phone + "?")
                                .setContentSize(14)
                                .setContentColor(R.color.color_222222)
                                .setListener(new NormalDialogListener() {
                                    @Override
                                    public void onPositiveClick(View view) {
                                        //申请电话权限
                                        XXPermissions.with(LogisticsDetailsActivity.this).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {
                                            @Override
                                            public void onDenied(List<String> volist, boolean quick) {
                                                ToastUtils.showToast("请开启电话权限");
                                            }

                                            @Override
                                            public void onGranted(List<String> volist, boolean all) {
                                                // all is true only when every requested permission
                                                // was granted, and here only CALL_PHONE is
                                                // requested.
                                                if (all) {
                                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);//调转到拨号界面，实现拨打电话功能
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onNegativeClick(View view) {

                                    }
                                }).build();
                        callDialog.show();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the number in the shared link color with an underline so it reads
                        // as tappable.
                        ds.setColor(AppConstants.LINK_COLOR);
                        ds.setUnderlineText(true);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 加载物流
     */
    private void loadLogistics() {
        Map<String, Object> hashMap = new HashMap<>();
        // Type 1 sends trade_id to the product request; every other type sends record_id to the
        // prize request.
        if (logisticsType == 1) {
            hashMap.put("trade_id", tradeId);
            presenter.loadProductLogistics(hashMap);
        } else {
            hashMap.put("record_id", recordId);
            presenter.loadPrizeLogistics(hashMap);
        }

    }


    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        // A missing type defaults to 1 and missing ids default to 0. Only the id for the chosen
        // type is read, and the other keeps its initial value.
        logisticsType = bundle.getInt("ORDER_LOGISTICS_TYPE", 1);
        if (logisticsType == 1) {
            tradeId = bundle.getLong("ORDER_LOGISTICS_NUM", 0L);
        } else {
            recordId = bundle.getLong("ORDER_RECORD_ID", 0L);
        }

        ntb_logistics_details.setNtbWhiteBg(true);
        ntb_logistics_details.setTitleText("物流详情");
        ntb_logistics_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });

        // ll_logister_data is the area the loading, content, empty and error pages switch over;
        // showLoading follows so it is visible until the response arrives.
        setLoadSir(ll_logister_data);
        showLoading();
        // For each step row, the remark is set with its phone numbers turned into links and the
        // date is shown as given.
        sv_logistics_details.setBindViewListener(((stepRemark, stepDate, logisticsInfo) -> {
            stepRemark.setText(linkifyPhone(stepRemark, logisticsInfo.getRemark()));
            stepDate.setText(logisticsInfo.getDatetime());
        }));
        loadLogistics();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadLogistics();
    }

    @Override
    public LogisticsPresenter createPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    public void showErrorView(String errormsg) {
        showErrorPage(errormsg);
    }

    @Override
    public void showMessage(String message, String action) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_details;
    }

    @Override
    public void showLogisticsDetails(LogisticsDetails logistics) {
        details = logistics;
        // A null response shows the empty page. A delivery type other than 1 or 2 shows content
        // but fills in neither section.
        if (logistics != null) {
            showContent();
            // Type 2 shows the tracking number with the company and the step list, and hides the
            // self-delivery block.
            if (logistics.getDelivery_type() == 2) {
                //物流配送
                tv_logistics_details.setVisibility(View.VISIBLE);
                rl_self_feeding.setVisibility(View.GONE);
                tv_logistics_details.setText("物流单号：" + logistics.getNo() + "(" + logistics.getCompany() + ")");
                sv_logistics_details.setDatas(logistics.getList());
            } else if (logistics.getDelivery_type() == 1) {
                // Type 1 hides the tracking text and shows the deliverer name and phone. For
                // example, telephone "13812345678" renders "联系电话：13812345678" with the number as a
                // link.
                tv_logistics_details.setVisibility(View.GONE);
                rl_self_feeding.setVisibility(View.VISIBLE);
                tv_self_feeding.setText("配送员：" + logistics.getDeliver());
                tv_self_phone.setText(linkifyPhone(tv_self_phone, "联系电话：" + logistics.getTelephone()));
            }
        } else {
            showEmpty();
        }
    }
}
