/*
 * Shows delivery tracking for either an order or a gift record. initViews reads the type and ids
 * from the intent, sets up the list and the load-state container, and then asks the presenter for
 * data. The presenter's callback showLogistics fills in the company and bill number and rebuilds
 * the list, putting an address row first, the server's entries in the middle and a "shipped" row
 * last. Each row's remark is turned into text in which phone numbers open a confirm dialog and,
 * once the call permission is granted, the dialer. The logistics field set by the callback is also
 * what the copy button reads.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.ClipboardUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnLogisticsView;
import com.norvoria.motherandbaby.presenter.XhxnLogisticsPresenter;
import com.norvoria.motherandbaby.entity.integral.LogisticsList;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnLogistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Description: 物流详情
 */
public class XhxnLogisticsActivity extends BaseActivity<XhxnLogisticsPresenter> implements XhXnLogisticsView {


    @BindView(R.id.ntb_xhxn_logistics)
    NormalTitleBar ntb_xhxn_logistics;
    @BindView(R.id.ll_xhxn_logistics)
    LinearLayout ll_xhxn_logistics;
    @BindView(R.id.tv_logistics_company)
    TextView tv_logistics_company;
    @BindView(R.id.tv_logistics_bill_no)
    TextView tv_logistics_bill_no;
    @BindView(R.id.rv_xhxn_logistics)
    RecyclerView rv_xhxn_logistics;

    /**
     * A new dialog is built on each tap of a number, so this field holds only the latest one.
     */
    private NormalDialog phoneDialog;

    //物流类型 0:订单物流  其他:赠品物流
    private int logisticsType = 0;
    //订单ID
    private long orderId;
    //进度ID
    private long progressId;
    //赠品记录id
    private long giftRecordId;

    /**
     * Stays null until showLogistics receives a non-null result.
     */
    private XhxnLogistics logistics = null;

    //物流列表
    private List<LogisticsList> logisticsList = new ArrayList<>();
    /**
     * The adapter is given logisticsList itself. showLogistics rebuilds that list in place, so a
     * notify call is enough for the adapter to see the new rows.
     */
    private RvCommonAdapter<LogisticsList> adapter = null;


    /**
     * 识别手机号，点击后拨打电话
     */
    private SpannableStringBuilder linkifyRemark(TextView textView, String text) {

        // Without LinkMovementMethod the ClickableSpans set below would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        // The pattern matches one of the listed three-digit prefixes followed by eight more
        // digits. For example, "13812345678" matches as 138 plus 12345678. Linkify gives each
        // match a URLSpan whose URL is "tel:" followed by the matched digits.
        Linkify.addLinks(spannable, Pattern.compile("((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}"), "tel:");

        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);

        // Each tel span is replaced by a ClickableSpan over the same start and end, so a tap opens
        // the confirm dialog instead of being handled as a plain link.
        for (URLSpan urlSpan : urlSpans) {
            if (urlSpan.getURL().startsWith("tel:")) {
                int urlSpanStart = spannable.getSpanStart(urlSpan);
                int urlSpanEnd = spannable.getSpanEnd(urlSpan);

                // The URLSpan is removed first so that it does not also react to the tap on the
                // same range.
                spannable.removeSpan(urlSpan);

                spannable.setSpan
                        (
                                new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        // Strips the scheme, so "tel:13812345678" becomes
                                        // "13812345678".
                                        final String phoneNumber = urlSpan.getURL().replace("tel:", "");
                                        phoneDialog = new NormalDialog.NormalDialogBuilder(XhxnLogisticsActivity.this.context)
                                                .setButtonTextSize(14)
                                                .setShowTitle(true)
                                                .setTitle("温馨提示")
                                                .setTitleSize(16)
                                                .setContent("是否拨打电话:" + phoneNumber + "?")
                                                .setContentSize(14)
                                                .setContentColor(R.color.color_222222)
                                                .setListener(new NormalDialogListener() {
                                                    @Override
                                                    public void onPositiveClick(View v) {
                                                        // The number is dialed only when CALL_PHONE is
                                                        // granted; a denial shows a toast asking the user to
                                                        // enable the phone permission.
                                                        XXPermissions.with(XhxnLogisticsActivity.this).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {
                                                            @Override
                                                            public void onDenied(List<String> permissions, boolean never) {
                                                                ToastUtils.showToast("请开启电话权限");
                                                            }

                                                            @Override
                                                            public void onGranted(List<String> permissions, boolean all) {
                                                                // The dialer starts only when every requested
                                                                // permission was granted. ACTION_DIAL opens the
                                                                // dialer with the number filled in and does not
                                                                // place the call.
                                                                if (all) {
                                                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                    startActivity(intent);
                                                                }
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onNegativeClick(View v) {

                                                    }
                                                }).build();
                                        phoneDialog.show();
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint paint) {
                                        // The base styling is kept, then the color is set to the
                                        // app's link color and the text is underlined.
                                        super.updateDrawState(paint);
                                        paint.setColor(AppConstants.LINK_COLOR);
                                        paint.setUnderlineText(true);
                                    }
                                }
                                , urlSpanStart, urlSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_logistics;
    }

    /**
     * 请求物流信息
     */
    private void requestLogistics() {
        Map<String, Object> params = new HashMap<>();
        // Type 0 sends order_id and progress_id to loadLogisticsDetail, and any other type sends
        // record_id to loadLogistics. An id whose extra was missing is sent as 0.
        if (logisticsType == 0) {
            params.put("order_id", orderId);
            params.put("progress_id", progressId);
            presenter.loadLogisticsDetail(params);
        } else {
            params.put("record_id", giftRecordId);
            presenter.loadLogistics(params);
        }
    }

    private void setupRecyclerView() {

        rv_xhxn_logistics.setLayoutManager(new LinearLayoutManager(XhxnLogisticsActivity.this));
        adapter = new RvCommonAdapter<LogisticsList>(this, logisticsList, R.layout.item_xhxn_logistics) {
            @Override
            protected void convert(RvViewHolder holder, LogisticsList logisticsList, int position) {
                // The row's position picks its look. Row 0 is the address row that showLogistics
                // adds with an empty datetime, so its date block stays hidden and no date is
                // parsed; it has no line above it and uses the receive icon.
                if (position == 0) {
                    //第一条物流
                    holder.setVisible(R.id.rl_logistics_date, false);
                    holder.setVisible(R.id.v_logistics_line_top, false);
                    holder.setVisible(R.id.v_logistics_line_bottom, true);
                    holder.setVisible(R.id.v_logistics_dot_lable, true);
                    holder.setBackgroundRes(R.id.v_logistics_dot_lable, R.drawable.icon_logistics_receive);
                } else if (position == XhxnLogisticsActivity.this.logisticsList.size() - 1) {
                    //最后一条物流
                    holder.setVisible(R.id.rl_logistics_date, true);
                    // With 3 server entries the list holds 5 rows: row 0 is the address, rows 1 to
                    // 3 are the entries, and row 4 is this shipped row. The last row has no line
                    // below it and uses the package icon.
                    holder.setVisible(R.id.v_logistics_line_top, true);
                    holder.setVisible(R.id.v_logistics_line_bottom, false);
                    holder.setVisible(R.id.v_logistics_dot_lable, true);
                    holder.setBackgroundRes(R.id.v_logistics_dot_lable, R.drawable.icon_logistics_package_n);
                    // parseMillis returns milliseconds while formatSeconds expects seconds, hence
                    // the division. For example, 86,400,000 ms becomes 86,400 s before the date
                    // and the time are formatted separately.
                    long logisticsDate = AppTimeInfo.parseMillis(AppTimeInfo.FORMAT_DATETIME, logisticsList.getDatetime());
                    holder.setText(R.id.tv_logistics_date, AppTimeInfo.formatSeconds(AppTimeInfo.FORMAT_DATE, logisticsDate / 1000));
                    holder.setText(R.id.tv_logistics_time, AppTimeInfo.formatSeconds(AppTimeInfo.FORMAT_TIME, logisticsDate / 1000));
                } else {
                    holder.setVisible(R.id.rl_logistics_date, true);
                    holder.setVisible(R.id.v_logistics_line_top, true);
                    // Middle rows hide the dot and show only the date, the time and the line
                    // above.
                    holder.setVisible(R.id.v_logistics_dot_lable, false);
                    long logisticsDate = AppTimeInfo.parseMillis(AppTimeInfo.FORMAT_DATETIME, logisticsList.getDatetime());
                    holder.setText(R.id.tv_logistics_date, AppTimeInfo.formatSeconds(AppTimeInfo.FORMAT_DATE, logisticsDate / 1000));
                    holder.setText(R.id.tv_logistics_time, AppTimeInfo.formatSeconds(AppTimeInfo.FORMAT_TIME, logisticsDate / 1000));
                }
                TextView tv_logistics_remark = holder.getView(R.id.tv_logistics_remark);
                // Every bind passes the remark through linkifyRemark, so phone numbers in any row
                // become tappable.
                tv_logistics_remark.setText(linkifyRemark(tv_logistics_remark, logisticsList.getRemark()));
            }
        };
        rv_xhxn_logistics.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        // A missing extra gives type 0, which is treated as order logistics.
        logisticsType = getIntent().getIntExtra("LOGISTICS_TYPE", 0);
        if (logisticsType == 0) {
            orderId = getIntent().getLongExtra("ORDER_ID", 0L);
            progressId = getIntent().getLongExtra("PROGRESS_ID", 0L);
        } else {
            giftRecordId = getIntent().getLongExtra("GIFT_RECORD_ID", 0L);
        }
        ntb_xhxn_logistics.setNtbWhiteBg(false);
        ntb_xhxn_logistics.setTitleText("物流信息");
        ntb_xhxn_logistics.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        // The adapter must exist before the request goes out, because showLogistics calls
        // notifyDataSetChanged on it.
        setupRecyclerView();
        setLoadSir(ll_xhxn_logistics);
        showLoading();
        requestLogistics();
    }

    @OnClick(R.id.tv_copy_bill_no)
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) return;
        if (view.getId() == R.id.tv_copy_bill_no) {
            // The bill number comes from the result stored by showLogistics.
            ClipboardUtils.copyToClipboard(this, logistics.getBill_no());
            showToast("复制成功");
        }
    }

    @Override
    protected void onRetry() {
        // A retry shows loading again and repeats the same request, using the ids read in
        // initViews.
        super.onRetry();
        showLoading();
        requestLogistics();
    }

    @Override
    public void showMessage(String title, String message) {
        // A message result shows the empty page; the title and message are not displayed.
        showEmpty();
    }

    @Override
    public void showErrorView(String title) {
        showErrorPage(title);
    }

    @Override
    public void showLogistics(XhxnLogistics logistics) {
        if (logistics != null) {
            this.logistics = logistics;
            // Content is filled only for delivery type 2 with a non-empty list. A null result, any
            // other type, or a null or empty list all end on the empty page, and in that last case
            // showContent has already run.
            if (logistics.getDelivery_type() == 2) {
                showContent();
                tv_logistics_company.setText("物流公司：" + logistics.getCompany());
                tv_logistics_bill_no.setText("快递单号：" + logistics.getBill_no());
                if (logistics.getList() != null && logistics.getList().size() > 0) {
                    logisticsList.clear();
                    // The header row joins region and address with no separator, so region "A" and
                    // address "B" show as "AB". It carries an empty datetime and type 1.
                    logisticsList.add(new LogisticsList("", logistics.getRegion() + logistics.getAddress(), "", 1));
                    logisticsList.addAll(logistics.getList());
                    if (logisticsList.size() > 0) {
                        // The trailing row copies the datetime of the last server entry, so the
                        // "shipped" row shows that entry's date and time. It carries type 2.
                        logisticsList.add(new LogisticsList(logisticsList.get(logisticsList.size() - 1).getDatetime(),
                                "已发货\n包裹正在等待揽收", "", 2));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showEmpty();
                }
            } else {
                showEmpty();
            }
        } else {
            showEmpty();
        }
    }

    @Override
    public XhxnLogisticsPresenter createPresenter() {
        return new XhxnLogisticsPresenter(this);
    }
}
