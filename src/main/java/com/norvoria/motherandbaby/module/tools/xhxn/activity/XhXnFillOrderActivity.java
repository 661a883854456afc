/*
 * Order-entry screen for a periodic baby product: it takes the chosen period and package from the
 * launching intent, shows them with a delivery address and baby details, and sends the order
 * through the presenter. The presenter answers through the view callbacks: showAddressList fills
 * the address, showXhXnProduct fills an age-based recommendation, showXhXnOrder opens the order
 * status screen and showMessage reports errors. The baby birthday is kept in preferences in
 * seconds and drives the recommendation request. The recommendation in turn sets monthAgeFlag and
 * the optional recommend field sent with the order. A cached bottom sheet lets the user swap to
 * another period and package taken from the recommendation. The pay button checks address,
 * relation phone and birthday before a confirm dialog leads to submitOrder.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.ValidateUtils;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.contract.XhXnDetailView;
import com.norvoria.motherandbaby.presenter.XhXnFillOrderPresenter;
import com.norvoria.motherandbaby.entity.event.AddressEvent;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderListBus;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnDateEvent;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnPackage;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnPeriod;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnSku;
import com.norvoria.motherandbaby.module.integral.utils.GridSpacingItemDecoration;
import com.norvoria.motherandbaby.module.tools.address.AddressManagerActivity;
import com.norvoria.motherandbaby.module.tools.address.AppendAddressActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.MealAdapter;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.PeriodAdapter;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.MealClickHandler;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.PeriodClickHandler;
import com.norvoria.motherandbaby.module.tools.xhxn.view.XhXnBabyBithView;
import com.norvoria.motherandbaby.ui.picker2.PickerDialogs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XhXnFillOrderActivity extends BaseActivity<XhXnFillOrderPresenter> implements XhXnDetailView {
    @BindView(R.id.ntb_xhxn_fill_title)
    NormalTitleBar ntb_xhxn_fill_title;
    @BindView(R.id.tv_address_user_name)
    TextView tv_address_user_name;
    @BindView(R.id.tv_address_user_phone)
    TextView tv_address_user_phone;
    @BindView(R.id.tv_receiving_address_p)
    TextView tv_receiving_address_p;
    @BindView(R.id.tv_receiving_address_detail)
    TextView tv_receiving_address_detail;
    @BindView(R.id.rcimg_order_img)
    ImageView rcimg_order_img;
    @BindView(R.id.tv_order_product_name)
    TextView tv_order_product_name;
    @BindView(R.id.tv_order_sku_price)
    TextView tv_order_sku_price;
    @BindView(R.id.tv_order_meal_num)
    TextView tv_order_meal_num;
    @BindView(R.id.tv_order_product_num)
    TextView tv_order_product_num;
    @BindView(R.id.tv_order_price_data)
    TextView tv_order_price_data;
    @BindView(R.id.tv_order_delivery_data)
    TextView tv_order_delivery_data;
    @BindView(R.id.tv_baby_relate_select)
    TextView tv_baby_relate_select;
    @BindView(R.id.ll_mom_phone_view)
    LinearLayout ll_mom_phone_view;
    @BindView(R.id.tv_relate_phone_select)
    TextView tv_relate_phone_select;
    @BindView(R.id.edt_order_msg)
    EditText edt_order_msg;
    @BindView(R.id.ll_receiving_address)
    LinearLayout ll_receiving_address;
    @BindView(R.id.rl_recond_product_data)
    RelativeLayout rl_recond_product_data;
    @BindView(R.id.rcimg_recond_img)
    ImageView rcimg_recond_img;
    @BindView(R.id.tv_recond_product_name)
    TextView tv_recond_product_name;
    @BindView(R.id.srf_fill_order)
    RefreshLayout srf_fill_order;
    @BindView(R.id.rl_order_gift)
    RelativeLayout rl_order_gift;
    @BindView(R.id.rcimv_xhxn_gift_detail)
    RoundedConnerImageView rcimv_xhxn_gift_detail;
    @BindView(R.id.tv_xhxn_recond_title)
    TextView tv_xhxn_recond_title;
    @BindView(R.id.tv_xhxn_recond_content)
    TextView tv_xhxn_recond_content;
    @BindView(R.id.xxbv_show_bith_day)
    XhXnBabyBithView xxbv_show_bith_day;
    @BindView(R.id.rl_recevi_address)
    RelativeLayout rl_recevi_address;
    @BindView(R.id.ect_relate_phone)
    EditText ect_relate_phone;
    @BindView(R.id.view_line_phone)
    View view_line_phone;

    /**
     * Relationship code sent as baby_relationship: 2 for picker index 0 (the default label 妈妈), 1
     * for index 1, 3 for any other index. Only 3 shows the phone row, makes a phone required
     * before payment and adds parent_mobile to the order.
     */
    private int babyRelation = 2;
    /**
     * Phone type sent as parent_mobile_type, only when babyRelation is 3; picker index 0 maps to
     * 1, every other index to 2.
     */
    private int parentPhoneType = 2;
    /*所选的收货地址*/
    private ReceivingAddress receivingAddress = null;
    /*收货地址列表*/
    private ArrayList<ReceivingAddress> addressList = new ArrayList<>();
    /*期数*/
    private XhxnPeriod period;
    /*套餐选择*/
    private XhxnPackage packageBean;
    /*推荐的产品*/
    private XhXnProductBean recommendProduct;
    /**
     * Built on the first showSkuDialog call that has a recommendation, then reused, so selections
     * made in it survive between openings.
     */
    private BottomSheetDialog sheetDialog;
    /*孩子的生日*/
    private long babyBirthday = 0;
    /**
     * Sent as month_age_flag. Stays 2 until showRecommend runs, which sets 0 when the
     * recommendation points to a different period and 1 otherwise.
     */
    private int monthAgeFlag=2;
    /**
     * Holds the most recently built confirm dialog; showPayConfirm builds a new one on every call.
     */
    private NormalDialog payConfirmDialog = null;
    /**
     * selectedPeriod is what the sheet's order button applies; defaultPeriod is the recommended
     * period found while building the sheet and is displayed again when a period tap clears the
     * selection.
     */
    private XhxnPeriod selectedPeriod,defaultPeriod;
    /**
     * Set only by package taps in the sheet; it starts null, so committing needs a package tapped
     * first.
     */
    private XhxnPackage selectedPackage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_fill_order;
    }

    @Override
    public XhXnFillOrderPresenter createPresenter() {
        return new XhXnFillOrderPresenter(this);
    }

    @Override
    public void initViews() {
        // Both extras are required: showProductInfo reads them at the end of this method and
        // submitOrder reads their ids.
        period = getIntent().getParcelableExtra("PERIOD_LABEL");
        packageBean = getIntent().getParcelableExtra("PACKAGE_LABEL");
        // The stored birthday is in seconds (see onBirthdaySelected); 0 means none has been set
        // yet.
        babyBirthday=PrefsUtils.getLong("xhxn_baby_bith",0);
        // With a saved birthday this already starts the recommendation request; without one it
        // hides the recommendation block.
        initBabyInfo();
        initTitleBar();
        // Pull-to-refresh and load-more are both turned off, so the layout's gestures never reload
        // this screen.
        srf_fill_order.setEnableRefresh(false);
        srf_fill_order.setEnableLoadMore(false);
        // receivingAddress is still null here, so this shows the add-address row until
        // showAddressList or an activity result supplies one.
        showAddress(receivingAddress);
        loadAddresses();
        // The sticky subscription also delivers an AddressEvent posted before this screen
        // subscribed; the disposable is handed to addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(AddressEvent.class).subscribe(addressEvent -> onAddressEvent(addressEvent)));
        showProductInfo();
    }

    private void loadAddresses() {
        presenter.loadAddressList();
    }
    /**
     * baby_birthday is left out of the request when the value is 0 or negative; the presenter's
     * answer arrives in showXhXnProduct.
     */
    private void loadProductByBirthday(long babyBirthday) {
        Map<String, Object> options = new HashMap<>();
        if(babyBirthday>0){
            options.put("baby_birthday", babyBirthday);
        }
        presenter.loadRecommendProducts(options);
    }

    /**
     * Switches between the filled address card (tapping it opens the address manager) and the
     * empty add-address row (tapping it opens the add form).
     */
    private void showAddress(ReceivingAddress receivingAddress) {
        if (receivingAddress != null) {
            rl_recevi_address.setVisibility(View.VISIBLE);
            ll_receiving_address.setVisibility(View.GONE);
            tv_address_user_name.setText(receivingAddress.getName());
            tv_address_user_phone.setText(receivingAddress.getMobile());
            tv_receiving_address_p.setText(receivingAddress.getRegion());
            tv_receiving_address_detail.setText( receivingAddress.getAddress());
        } else {
            rl_recevi_address.setVisibility(View.GONE);
            ll_receiving_address.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Renders from the current period and packageBean; called at start and again after the bottom
     * sheet swaps both. The item price and the total line show the same package price.
     */
    private void showProductInfo(){
        ImageLoader.loadImagePlaceholder(rcimg_order_img, period.getIcons_src(), R.drawable.ic_image_loading);
        tv_order_product_name.setText("("+period.getTimes()+"出生)"+ period.getTitle());
        tv_order_sku_price.setText("¥" + NumberFormats.formatThousands(packageBean.getPrice()));
        tv_order_meal_num.setText(packageBean.getCycle_number()+"期");
        tv_order_price_data.setText("¥" + NumberFormats.formatThousands(packageBean.getPrice()));
    }

    /**
     * Without a birthday the recommendation block is hidden; it becomes visible again only through
     * showRecommend after a birthday is picked.
     */
    private void initBabyInfo() {
        if(babyBirthday>0){
            xxbv_show_bith_day.setBabyTime(babyBirthday);
            loadProductByBirthday(babyBirthday);
        }else{
            tv_xhxn_recond_title.setVisibility(View.GONE);
            tv_xhxn_recond_content.setVisibility(View.GONE);
            tv_xhxn_recond_content.setVisibility(View.GONE);
            rl_recond_product_data.setVisibility(View.GONE);
        }
        // The initial relation label matches babyRelation's default of 2, which is picker index 0.
        tv_baby_relate_select.setText("妈妈");
        tv_relate_phone_select.setText("妈妈电话");
        // Tapping the birthday view opens the date picker preset to the current birthday.
        xxbv_show_bith_day.setClick(() -> showBirthPicker());
    }

    private void initTitleBar() {
        ntb_xhxn_fill_title.setNtbWhiteBg(true);
        ntb_xhxn_fill_title.setTitleText("填写订单");
        ntb_xhxn_fill_title.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @OnClick({R.id.ll_receiving_address, R.id.tv_order_payment, R.id.rl_recevi_address, R.id.rl_baby_relate_title, R.id.rl_mom_phone_title, R.id.tv_recond_change_product})
    public void OnClick(View view) {
        // A tap on the same view id that ClickThrottle treats as rapid is dropped, which keeps the
        // payment button from submitting twice.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_order_payment:
                if (presenter != null) {
                    // Checks run in order and stop at the first failure: address, then a phone
                    // when the relation is 3, then phone format for any non-empty text, then
                    // birthday.
                    if (receivingAddress == null) {
                        showToast("请设置收货地址");
                        return;
                    }
                    if(babyRelation==3&&TextUtils.isEmpty(ect_relate_phone.getText().toString())){
                        showToast("请填写联系方式");
                        return;
                    }
                    // The format check applies to any text left in the field, even when the field
                    // is hidden because the relation was changed away from 3.
                    if (!TextUtils.isEmpty(ect_relate_phone.getText().toString()) && !ValidateUtils.isPhoneNumber(ect_relate_phone.getText().toString())) {
                        showToast("请填写正确的手机号");
                        return;
                    }
                    // Only a set birthday leads to the confirm dialog, which displays that
                    // birthday; the order is sent only from its positive button.
                    if(babyBirthday > 0) {
                        showPayConfirm(new NormalDialogListener() {
                            @Override
                            public void onPositiveClick(View v) {
                                submitOrder();
                            }

                            @Override
                            public void onNegativeClick(View v) {
                            }
                        });
                    }else{
                        showToast("请您填写宝宝生日");
                    }
                }
                break;
            case R.id.ll_receiving_address: {
                Bundle bundle = new Bundle();
                // This path opens the add form without a result request; only the address manager
                // path with code 444 is read in onActivityResult.
                bundle.putInt("APPEND_ADDRESS_TYPE", 3);
                bundle.putInt("INP_ADDRESS_DEFAULT", 1);
                openActivity(AppendAddressActivity.class, bundle);
                break;
            }
            case R.id.rl_recevi_address:
                // Request code 444 is matched in onActivityResult to take the chosen address.
                openActivityForResult(AddressManagerActivity.class, 444);
                break;
            case R.id.rl_baby_relate_title:
                PickerDialogs.showRelationPicker(this, new OptionPicker.OnOptionPickListener<String>() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_baby_relate_select.setText(item);
                        // Maps the picker index to the relation code: 0 gives 2, 1 gives 1,
                        // anything else gives 3; for example index 2 gives 3 and reveals the phone
                        // row, input and divider.
                        if (index == 0) {
                            babyRelation = 2;
                        } else if (index == 1) {
                            babyRelation = 1;
                        } else {
                            babyRelation = 3;
                        }
                        if (index == 2) {
                            ll_mom_phone_view.setVisibility(View.VISIBLE);
                            ect_relate_phone.setVisibility(View.VISIBLE);
                            view_line_phone.setVisibility(View.VISIBLE);
                        } else {
                            ll_mom_phone_view.setVisibility(View.GONE);
                            ect_relate_phone.setVisibility(View.GONE);
                            view_line_phone.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.rl_mom_phone_title:
                PickerDialogs.showPhoneTypePicker(this, (index, item) -> onParentPhoneSelected(index, item));
                break;
            case R.id.tv_recond_change_product:
                showSkuDialog();
                break;
        }
    }

    @Override
    public void showErrorView(String error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent date) {
        super.onActivityResult(requestCode, resultCode, date);
        // Only RESULT_OK from request 444 changes the address, so a cancelled manager screen keeps
        // the current one; on success the extras must carry INP_RECEIVING_ADDRESS.
        if (resultCode == RESULT_OK) {
            if (requestCode == 444) {
                receivingAddress = date.getExtras().getParcelable("INP_RECEIVING_ADDRESS");
                showAddress(receivingAddress);
            }
        }
    }

    @Override
    public void showMessage(String message, String code) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showXhXnOrder(XhXnOrderBean xhXnOrderBean) {
        // Closes the loading dialog opened by submitOrder, opens the status screen with the new
        // order id, and posts a sticky XhXnOrderListBus(1) before finishing so a list subscribing
        // later still receives it.
        dismissLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("ORDER_ID", xhXnOrderBean.getOrder_id());
        openActivity(XhXnOrderStatusActivity.class, bundle);
        RxBus.getInstance().postSticky(new XhXnOrderListBus(1));
        finish();
    }

    @Override
    public void showXhXnProduct(XhXnProductBean xhXnProductBean) {
        // The result is stored even when null, so a later showSkuDialog that has no sheet yet
        // reports no data; a non-null result goes through showRecommend, which decides visibility
        // and monthAgeFlag.
        recommendProduct=xhXnProductBean;
        if(recommendProduct!=null){
            showRecommend();
        }else{
            setRecommendVisible(false);
        }
    }

    @Override
    public void showAddressList(List<ReceivingAddress> addressBeanList) {
        dismissLoadingDialog();
        // The local list is replaced in full on every load.
        addressList.clear();
        addressList.addAll(addressBeanList);
        // Takes the first address whose default_flag is 1; for example flags [0, 1, 1] pick the
        // second. If none is flagged, the previous receivingAddress is kept, including one chosen
        // in the manager.
        if (addressBeanList != null && addressBeanList.size() > 0) {
            for (int i = 0; i < addressBeanList.size(); i++) {
                if (addressBeanList.get(i).default_flag == 1) {
                    receivingAddress = addressBeanList.get(i);
                    break;
                }
            }
        }
        showAddress(receivingAddress);
    }

    /**
     * Type 1 reloads only when the event carries no address; type 0 reloads behind a loading
     * dialog that showAddressList dismisses. Other types are ignored.
     */
    private void onAddressEvent(AddressEvent addressEvent) throws java.lang.Exception {
        if (addressEvent.type == 1) {
            if (addressEvent.mReceivingAddress == null) {
                loadAddresses();
            }
        } else if (addressEvent.type == 0) {
            showLoadingDialog();
            loadAddresses();
        }
    }

    private void onParentPhoneSelected(int index, String item) {
        // The label is set first, then the code that submitOrder sends when the relation is 3.
        tv_relate_phone_select.setText(item);
        if (index == 0) {
            parentPhoneType = 1;
        } else {
            parentPhoneType = 2;
        }
    }
    /**
     * 宝宝生日选择
     */
    private void showBirthPicker() {
        // The current birthday, 0 when unset, decides the picker's initial date.
        showBirthDialog(babyBirthday);
    }
    private void onBirthdaySelected(String year, String month, String day) {
        xxbv_show_bith_day.setBirthDate(year,month,day);
        // The assignment inside the call updates babyBirthday and the stored preference together;
        // the parse yields milliseconds, divided by 1000 into seconds, so 1,700,000,000,000 ms is
        // stored as 1,700,000,000.
        PrefsUtils.putLong("xhxn_baby_bith", babyBirthday =AppTimeInfo.parseMillis(AppTimeInfo.ymdFormat,year+"-"+month+"-"+day)/1000);
        // Requests a fresh recommendation for the new birthday, then posts the birthday as a
        // sticky XhxnDateEvent for subscribers.
        loadProductByBirthday(babyBirthday);
        RxBus.getInstance().postSticky(new XhxnDateEvent(babyBirthday));
    }
    /**
     * 提交订单
     */
    private void submitOrder() {
        // The loading dialog is closed by showXhXnOrder on success or by showMessage on a reported
        // error.
        showLoadingDialog();
        // receivingAddress is non-null here because the payment click checked it before opening
        // the confirm dialog.
        FormBodys.Builder builder = new FormBodys.Builder()
                .add("period_id", period.getPeriod_id()).add("package_id", packageBean.getPackage_id())
                .add("buyer_msg", edt_order_msg.getText().toString())
                .add("address_id", receivingAddress.getAddress_id())
                .add("baby_birthday", babyBirthday);
        builder.add("baby_relationship", babyRelation);
        // Parent phone fields are sent only for relation 3, matching when the phone row is
        // visible.
        if(babyRelation==3){
            builder.add("parent_mobile", ect_relate_phone.getText().toString());
            builder.add("parent_mobile_type", parentPhoneType);
        }
        builder.add("month_age_flag",monthAgeFlag);
        //推荐商品
        if(rl_recond_product_data.getVisibility()==View.VISIBLE){
            if(recommendProduct!=null){
                builder.add("recommend_month_age_flag", recommendProduct.getPeriod());
            }
        }
        presenter.fillOrder(builder.build());
    }
    private void showBirthDialog(long birthday) {
        DatePicker mBirther = new DatePicker(this);
        mBirther.setTitleText("设置宝宝生日");
        mBirther.setLabel("年", "月", "日");
        mBirther.setTitleTextColor(AppColors.RED_PINK);
        mBirther.setTitleTextSize(16);
        mBirther.setCancelTextSize(14);
        mBirther.setSubmitTextSize(14);
        mBirther.setTopLineColor(AppColors.GRAY);
        mBirther.setCancelTextColor(AppColors.GRAY);
        mBirther.setSubmitTextColor(AppColors.GRAY);
        mBirther.setTextColor(AppColors.RED_PINK);
        mBirther.setDividerColor(AppColors.RED_PINK);
        mBirther.setCycleDisable(true);
        mBirther.setUseWeight(true);
        mBirther.setTextSize(16);
        mBirther.setContentPadding(15, 10);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; the range ends today, so no future birthday
        // can be picked.
        mBirther.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // A stored birthday in seconds is split back into year, month and day; otherwise today is
        // preselected.
        if (birthday > 0) {
            mBirther.setSelectedItem(AppTimeInfo.getYear(birthday), AppTimeInfo.getMonth(birthday), AppTimeInfo.getDay(birthday));
        } else {
            mBirther.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        mBirther.setOnDatePickListener((DatePicker.OnDatePickListener) (year, month, day) -> onBirthdaySelected(year, month, day));
        mBirther.show();
    }

    /**
     * Toggles the title, text and product row of the recommendation as one group.
     */
    private void setRecommendVisible(boolean visible) {
        if (visible) {
            tv_xhxn_recond_title.setVisibility(View.VISIBLE);
            tv_xhxn_recond_content.setVisibility(View.VISIBLE);
            rl_recond_product_data.setVisibility(View.VISIBLE);
        } else {
            tv_xhxn_recond_title.setVisibility(View.GONE);
            tv_xhxn_recond_content.setVisibility(View.GONE);
            rl_recond_product_data.setVisibility(View.GONE);
        }
    }
    /**
     * The built dialog is kept in payConfirmDialog and shown at once; the birthday it displays is
     * formatted from the seconds value in babyBirthday.
     */
    private void showPayConfirm(NormalDialogListener listener) {
        (payConfirmDialog = new NormalDialog.NormalDialogBuilder(context)
                .setTitleSize(14)
                .setShowTitle(false)
                .setContent("宝宝生日:" + AppTimeInfo.format(AppTimeInfo.dateDisplayFormat, babyBirthday) + "\n宝宝生日确认无误后，点击确认提交订单")
                .setContentSize(14).setContentColor(R.color.color_222222)
                .setListener(listener)
                .build())
                .show();
    }
    private void dismissSheet() {
        // Reached only from the sheet's close icon, so sheetDialog already exists.
        sheetDialog.dismiss();
    }
    private void showRecommend() {
        // Shows the recommendation only when it names a different period than the current one and
        // has a nonzero period id. Example: current period 3, recommended period 6 with id 12 sets
        // flag 0 and shows the block; recommended period 3, or id 0, sets flag 1 and hides it.
        if (recommendProduct.getPeriod()!=period.getPeriod()&&recommendProduct.getPeriod_id() != 0) {
            monthAgeFlag=0;
            ImageLoader.loadWithLoadingPlaceholder(rcimg_recond_img, recommendProduct.getImages_src());
            // The month count sits between grey and pink font runs that Html.fromHtml renders as
            // styled text.
            tv_xhxn_recond_content.setText(Html.fromHtml("<font color=#999999>根据系统推算，建议您购买</font><font color=#FF487D>" + recommendProduct.getPeriod() + "月龄</font><font color= #999999>产品，您若要更换为推荐购买请点击更换</font>"));
            tv_recond_product_name.setText("("+PickerDialogs.getMonthsAgoText(recommendProduct.getPeriod())+"出生)"+recommendProduct.getTitle());
            setRecommendVisible(true);
        } else {
            monthAgeFlag=1;
            setRecommendVisible(false);
        }
    }
    /**
     * The first call with a recommendation inflates and wires the sheet; later calls only show it
     * again, so it keeps the options of the recommendation present when it was built.
     */
    public void showSkuDialog() {
        if (sheetDialog == null) {
            // Without a recommendation nothing is built, so a later call after one arrives can
            // still build the sheet.
            if(recommendProduct==null){
                showToast("暂无数据");
                return;
            }
            sheetDialog = new BottomSheetDialog(context);
            View view = getLayoutInflater().inflate(R.layout.xhxn_bottom_sheet, null);
            RoundedConnerImageView rcimg_sku_img = view.findViewById(R.id.rcimg_dia_pic);
            ImageView img_sku_dismiss = view.findViewById(R.id.img_sku_dismiss);
            img_sku_dismiss.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    dismissSheet();
                }
            });
            TextView tv_sku_product_name = view.findViewById(R.id.tv_sku_product_name);
            TextView tv_sku_price = view.findViewById(R.id.tv_sku_price);
            TextView tv_commit_order = view.findViewById(R.id.tv_commit_order);
            tv_commit_order.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    // The sheet closes before the selection is checked, so a missing choice shows
                    // its toast with the sheet already gone. A valid pair replaces period and
                    // packageBean, then refreshes the product card and reruns showRecommend
                    // against the new period.
                    sheetDialog.dismiss();
                    if(selectedPeriod!=null&&selectedPackage!=null){
                        period=selectedPeriod;
                        packageBean=selectedPackage;
                        showProductInfo();
                        showRecommend();
                    }else if(selectedPeriod==null){
                        showToast("请选择更换的月龄");
                    }else if(selectedPackage==null){
                        showToast("请选择套餐");
                    }
                }
            });
            LinearLayout ll_sku_list = view.findViewById(R.id.ll_sku_list);

            View periodLayout = getLayoutInflater().inflate(R.layout.xhxn_bottom_sheet_group, null);
            TextView tv_sku_title = periodLayout.findViewById(R.id.tv_sku_title);
            tv_sku_title.setText("适用");
            RecyclerView recycler_period = periodLayout.findViewById(R.id.recycler_sku_bottom);
            // Periods go in a three-column grid spaced by R.dimen.x10, packages in a vertical
            // list; each uses its own copy of the same group layout inside ll_sku_list.
            PeriodAdapter periodAdapter = new PeriodAdapter(recommendProduct.getPeriod_label());
            recycler_period.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
            recycler_period.setNestedScrollingEnabled(false);
            int spacing = getResources().getDimensionPixelSize(R.dimen.x10);
            recycler_period.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));
            recycler_period.setAdapter(periodAdapter);
            ll_sku_list.addView(periodLayout);

            View soleLayout = getLayoutInflater().inflate(R.layout.xhxn_bottom_sheet_group, null);
            TextView tv_sku_title2 = soleLayout.findViewById(R.id.tv_sku_title);
            tv_sku_title2.setText("套餐");
            RecyclerView recycler_sole = soleLayout.findViewById(R.id.recycler_sku_bottom);
            MealAdapter soleAdapter = new MealAdapter(recommendProduct.getPackage_label());
            recycler_sole.setLayoutManager(new LinearLayoutManager(context));
            recycler_sole.setNestedScrollingEnabled(false);
            recycler_sole.setAdapter(soleAdapter);
            ll_sku_list.addView(soleLayout);

            // Both click handlers get both adapters and the sku list, so a tap in either group can
            // update the other; each reports the new selection and whether the order button may be
            // enabled.
            periodAdapter.setOnItemClickListener(new PeriodClickHandler(periodAdapter, soleAdapter, recommendProduct.getSkuarr(), new PeriodClickHandler.PeriodSelectionCallback() {

                @Override
                public void onSkuUpdated(XhxnPeriod period, XhxnPackage sole) {
                    selectedPeriod=period;
                    // A cleared period falls back to displaying defaultPeriod, while
                    // selectedPeriod stays null and blocks the commit.
                    if(selectedPeriod!=null){
                        ImageLoader.loadWithLoadingPlaceholder(rcimg_sku_img, selectedPeriod.getIcons_src());
                        tv_sku_product_name.setText("("+selectedPeriod.getTimes()+"出生)"+selectedPeriod.getTitle());
                    }else{
                        if(defaultPeriod!=null){
                            ImageLoader.loadWithLoadingPlaceholder(rcimg_sku_img, defaultPeriod.getIcons_src());
                            tv_sku_product_name.setText("("+defaultPeriod.getTimes()+"出生)"+defaultPeriod.getTitle());
                        }
                    }
                }

                @Override
                public void onSelectionChanged(boolean btnState) {
                    tv_commit_order.setEnabled(btnState);
                    if(btnState){
                        tv_commit_order.setText("立即订购");
                    }else{
                        tv_commit_order.setText("小萌还在路上,过几天再约哦");
                    }
                }
            }));
            soleAdapter.setOnItemClickListener(new MealClickHandler(periodAdapter, soleAdapter, recommendProduct.getSkuarr(), new MealClickHandler.MealSelectionCallback() {


                @Override
                public void onSkuUpdated(XhxnPeriod period, XhxnPackage sole) {
                    selectedPackage=sole;
                    // A cleared package empties the price text; selectedPackage then stays null
                    // and blocks the commit.
                    if(selectedPackage!=null){
                        tv_sku_price.setText("¥"+NumberFormats.formatThousands(selectedPackage.getPrice()));
                    }else{
                        tv_sku_price.setText("");
                    }
                }

                @Override
                public void onSelectionChanged(boolean btnState) {
                    tv_commit_order.setEnabled(btnState);
                    if(btnState){
                        tv_commit_order.setText("立即订购");
                    }else{
                        tv_commit_order.setText("小萌还在路上,过几天再约哦");
                    }
                }
            }));

            // Fills each period's display text from its month value and marks the one whose id
            // equals the recommendation's period id as selected (status 1); the rest get 0. That
            // match becomes both selectedPeriod and defaultPeriod.
            for(int i=0;i<recommendProduct.getPeriod_label().size();i++){
                XhxnPeriod se=recommendProduct.getPeriod_label().get(i);
                se.setTimes(PickerDialogs.getMonthsAgoText(se.getPeriod()));
                if(se.getPeriod_id()==(recommendProduct.getPeriod_id())){
                    se.setStatus(1);
                    selectedPeriod=se;
                    defaultPeriod=se;
                }else{
                    se.setStatus(0);
                }
            }
            if(defaultPeriod!=null){
                ImageLoader.loadWithLoadingPlaceholder(rcimg_sku_img, defaultPeriod.getIcons_src());
                tv_sku_product_name.setText("("+defaultPeriod.getTimes()+"出生)"+defaultPeriod.getTitle());
            }
            periodAdapter.notifyDataSetChanged();
            // Availability is checked for the recommended period: each package forms an sku id
            // periodId:packageId, so period id 12 and package id 3 give "12:3", looked up in
            // skuarr with contains. Unavailable packages get status 2, and any single hit enables
            // the order button.
            boolean btnState=false;
            for (int i=0;i<soleAdapter.getPackages().size();i++) {
                XhxnPackage sole = soleAdapter.getPackages().get(i);
                StringBuffer skuId = new StringBuffer();
                skuId.append(recommendProduct.getPeriod_id()).append(":").append(sole.getPackage_id());
                XhxnSku sku = new XhxnSku(skuId.toString());
                if (recommendProduct.getSkuarr().contains(sku)) {
                    btnState=true;
                } else {
                    sole.setStatus(2);
                }
            }
            tv_commit_order.setEnabled(btnState);
            if(btnState){
                tv_commit_order.setText("立即订购");
            }else{
                tv_commit_order.setText("小萌还在路上,过几天再约哦");
            }
            soleAdapter.notifyDataSetChanged();
            sheetDialog.setContentView(view);
            //初始化BottomSheetBehavior
            View parent = (View) view.getParent();
            BottomSheetBehavior mDirectionBehavior = BottomSheetBehavior.from(parent);
            // measure(0, 0) passes unspecified specs, so the peek height becomes the content's
            // natural height and the sheet opens fully.
            view.measure(0, 0);
            //设置弹窗高度为布局高度
            mDirectionBehavior.setPeekHeight(view.getMeasuredHeight());
            //获取父布局参数
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            //重力设置顶部显示
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(params);

            //不能点击外部取消
            sheetDialog.setCancelable(false);
            // Cancel is turned off, so from inside the sheet only the close icon or the order
            // button dismisses it.
            sheetDialog.show();
        } else {
            // Reuse keeps the selections and button state from the last opening.
            sheetDialog.show();
        }
    }
}
