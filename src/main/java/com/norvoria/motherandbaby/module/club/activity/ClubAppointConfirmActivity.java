/*
 * Collects everything needed to book a club service and submits it. initViews reads the service
 * from the intent, shows it, and asks the presenter for the address list and the usable coupons.
 * The presenter answers through showAddresses and showCoupons. The user's choices build up in
 * three fields, selectedAddress, reservationTime and selectedCoupon. These are set by the address
 * and coupon pickers (results 291 and 292), a sticky address event, and the date and time dialogs.
 * submitAppoint checks those fields and sends the order, and success arrives in showOrderDetail.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubOrderView2;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrderBus;
import com.norvoria.motherandbaby.entity.event.AddressEvent;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.module.tools.address.AddressManagerActivity;
import com.norvoria.motherandbaby.module.tools.address.AppendAddressActivity;
import com.norvoria.motherandbaby.presenter.ClubAppointConfirmPresenter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会所服务预约确认：收货地址、预约时间、抵用券、备注，提交后进入预约成功页
 */
public class ClubAppointConfirmActivity extends BaseActivity<ClubAppointConfirmPresenter> implements ClubOrderView2 {
    private NormalTitleBar ntb_club_appoint_confirm;
    private ImageView img_appoint_service_pic;
    private TextView tv_appoint_service_name;
    private TextView tv_appoint_store_name;
    private RelativeLayout rl_appoint_address_data;
    private TextView tv_address_user_name;
    private TextView tv_address_user_phone;
    private TextView tv_address_receiving_detail;
    private LinearLayout ll_appoint_address_empty;
    private TextView tv_appoint_time;
    private TextView tv_appoint_coupon;
    private EditText edt_appoint_remark;

    /**
     * Read once from the intent in initViews and used without a null check, so the CLUB_SERVICE
     * extra must be present.
     */
    private ClubService clubService;
    /**
     * Null until an address list or the address picker supplies one; submitAppoint will not send
     * while it is null.
     */
    private ReceivingAddress selectedAddress;
    /**
     * Null means no coupon. It is sent only when set, and it is handed back to the coupon picker
     * so that screen can show the current choice.
     */
    private ClubCoupon selectedCoupon;
    //预约时间（秒），0 表示未选择
    private long reservationTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_appoint_confirm;
    }

    @Override
    public ClubAppointConfirmPresenter createPresenter() {
        return new ClubAppointConfirmPresenter(this);
    }

    @Override
    public void initViews() {
        clubService = getIntent().getParcelableExtra("CLUB_SERVICE");
        ntb_club_appoint_confirm = findViewById(R.id.ntb_club_appoint_confirm);
        img_appoint_service_pic = findViewById(R.id.img_appoint_service_pic);
        tv_appoint_service_name = findViewById(R.id.tv_appoint_service_name);
        tv_appoint_store_name = findViewById(R.id.tv_appoint_store_name);
        rl_appoint_address_data = findViewById(R.id.rl_appoint_address_data);
        tv_address_user_name = findViewById(R.id.tv_address_user_name);
        tv_address_user_phone = findViewById(R.id.tv_address_user_phone);
        tv_address_receiving_detail = findViewById(R.id.tv_address_receiving_detail);
        ll_appoint_address_empty = findViewById(R.id.ll_appoint_address_empty);
        tv_appoint_time = findViewById(R.id.tv_appoint_time);
        tv_appoint_coupon = findViewById(R.id.tv_appoint_coupon);
        edt_appoint_remark = findViewById(R.id.edt_appoint_remark);

        ntb_club_appoint_confirm.setTitleText("预约确认");
        ntb_club_appoint_confirm.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ImageLoader.loadWithLoadingPlaceholder(img_appoint_service_pic, clubService.getMain_images_src());
        tv_appoint_service_name.setText(clubService.getService_name());
        tv_appoint_store_name.setText(clubService.getStore_name());

        // One listener serves every tappable row and the submit button. It forwards to
        // onClickView, which branches on the view id.
        SafeClickListener clickListener = new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                onClickView(v);
            }
        };
        ll_appoint_address_empty.setOnClickListener(clickListener);
        rl_appoint_address_data.setOnClickListener(clickListener);
        findViewById(R.id.rl_appoint_time).setOnClickListener(clickListener);
        findViewById(R.id.rl_appoint_coupon).setOnClickListener(clickListener);
        findViewById(R.id.tv_appoint_submit).setOnClickListener(clickListener);

        // Starts with the empty-address prompt until showAddresses has a result.
        showAddress(null);
        presenter.fetchAddressList();
        // An address added on AppendAddressActivity (type 3) arrives as a sticky AddressEvent of type 0.
        addDisposable(RxBus.getInstance().toStickyObservable(AddressEvent.class).filter(event -> event.type == 0).subscribe(event -> presenter.fetchAddressList()));
        // The coupon query sends coupon_state 1 with this service's id. Only the returned count is
        // used, in showCoupons.
        Map<String, Object> map = new HashMap<>();
        map.put("coupon_state", 1);
        map.put("service_id", clubService.getService_id());
        presenter.fetchCouponList(map);
    }

    private void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_appoint_address_empty:
                // Adding a first address opens AppendAddressActivity with type 3 and no result
                // code. The new address comes back through the sticky AddressEvent subscription,
                // which reloads the list.
                Bundle bundleAdd = new Bundle();
                bundleAdd.putInt("APPEND_ADDRESS_TYPE", 3);
                bundleAdd.putInt("INP_ADDRESS_DEFAULT", 1);
                openActivity(AppendAddressActivity.class, bundleAdd);
                break;
            case R.id.rl_appoint_address_data:
                // Request code 291 is matched in onActivityResult to read the chosen address.
                openActivityForResult(AddressManagerActivity.class, 291);
                break;
            case R.id.rl_appoint_time:
                pickReservationTime();
                break;
            case R.id.rl_appoint_coupon:
                Bundle couponBundle = new Bundle();
                couponBundle.putLong("INP_CLUB_SERVICE_ID", clubService.getService_id());
                // May be null when no coupon has been chosen yet. Request code 292 routes the
                // result back to onActivityResult.
                couponBundle.putParcelable("CLUB_COUPON_BEAN", selectedCoupon);
                openActivityForResult(ClubUseCouponActivity.class, couponBundle, 292);
                break;
            case R.id.tv_appoint_submit:
                submitAppoint();
                break;
        }
    }

    /**
     * 先选日期再选时间，只能选今天以后的时间
     */
    private void pickReservationTime() {
        // One Calendar is shared by both dialogs, so the date picked first is kept while the time
        // dialog fills in the hour and minute.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(this, (view, year, month, day) -> {
            // Only the date changes here. The hour and minute still hold the current time, which
            // also seeds the time dialog. Cancelling that second dialog leaves reservationTime as
            // it was.
            calendar.set(year, month, day);
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed but milliseconds are not; the division by 1000 drops them, so
                // 90,500 ms becomes 90 s.
                calendar.set(Calendar.SECOND, 0);
                setReservationTime(calendar.getTimeInMillis() / 1000L);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is one second before now so that today stays selectable. Earlier days are
        // blocked, but a past hour today is not, and submitAppoint catches that case.
        datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        datePicker.show();
    }

    /**
     * Keeps the field and the label in step. Seconds are the unit both here and in the submitted
     * order.
     */
    void setReservationTime(long seconds) {
        reservationTime = seconds;
        tv_appoint_time.setText(AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DATE_TIME, seconds));
    }

    private void submitAppoint() {
        // Checks run in this order: address set, time chosen, time in the future. The first
        // failure shows a toast and stops.
        if (selectedAddress == null) {
            showToast("请先设置您的地址");
            return;
        }
        if (reservationTime == 0) {
            showToast("请选择预约时间");
            return;
        }
        // Both sides are in seconds. A time picked earlier today, or one that has passed while the
        // screen stayed open, fails here.
        if (reservationTime <= System.currentTimeMillis() / 1000L) {
            showToast("预约时间需晚于当前时间");
            return;
        }
        // Dismissed by showOrderDetail on success, or by showErrorView or showMessage on failure.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("service_id", clubService.getService_id());
        builder.add("store_id", clubService.getStore_id());
        builder.add("address_id", selectedAddress.getAddress_id());
        builder.add("reservation_datetime", reservationTime);
        if (selectedCoupon != null) {
            builder.add("coupon_code", selectedCoupon.getCoupon_code());
        }
        // The remark is trimmed, so a blank or whitespace-only entry is left out of the request
        // entirely.
        if (!TextUtils.isEmpty(edt_appoint_remark.getText().toString().trim())) {
            builder.add("remark", edt_appoint_remark.getText().toString().trim());
        }
        presenter.submitServiceOrder(builder.build());
    }

    private void showAddress(ReceivingAddress address) {
        if (address != null) {
            rl_appoint_address_data.setVisibility(View.VISIBLE);
            ll_appoint_address_empty.setVisibility(View.GONE);
            tv_address_user_name.setText(address.getName());
            tv_address_user_phone.setText(address.getMobile());
            // Region and street address are joined with no separator between them.
            tv_address_receiving_detail.setText(address.getRegion() + address.getAddress());
        } else {
            rl_appoint_address_data.setVisibility(View.GONE);
            ll_appoint_address_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAddresses(List<ReceivingAddress> addresses) {
        // A null list skips the search and keeps whatever address was selected before, which is
        // null on first load.
        if (addresses != null) {
            for (ReceivingAddress address : addresses) {
                // The first address with default_flag 1 wins. Whenever the list is reloaded, it
                // replaces any earlier choice, including one made in the picker.
                if (address.default_flag == 1) {
                    selectedAddress = address;
                    break;
                }
            }
            // Without a default, an earlier selection is kept, and the first entry is taken only
            // if none exists. An empty list leaves the empty-address prompt showing.
            if (selectedAddress == null && addresses.size() > 0) {
                selectedAddress = addresses.get(0);
            }
        }
        showAddress(selectedAddress);
    }

    @Override
    public void showCoupons(List<ClubCoupon> coupons, int count) {
        // Once a coupon is chosen, its name stays in the label. The count fills the label only
        // while none is selected; for example, count 3 shows "3张可用".
        if (selectedCoupon == null) {
            tv_appoint_coupon.setText(count > 0 ? count + "张可用" : "暂无可用");
        }
    }

    /**
     * 预约成功：通知订单列表刷新，进入预约成功页
     */
    @Override
    public void showOrderDetail(ClubServiceOrder order, String message) {
        dismissLoadingDialog();
        showToast(message);
        RxBus.getInstance().post(new ClubServiceOrderBus(2));
        Bundle bundle = new Bundle();
        bundle.putParcelable("CLUB_SERVICE_ORDER", order);
        openActivity(ClubAppointSuccessActivity.class, bundle);
        // Finishing removes the confirm screen, so going back from the success page does not
        // return to a submitted form.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves the current address and coupon as they are.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // 291 is the address picker and 292 the coupon picker, matching the codes used in
        // onClickView.
        if (requestCode == 291) {
            selectedAddress = data.getExtras().getParcelable("INP_RECEIVING_ADDRESS");
            showAddress(selectedAddress);
        } else if (requestCode == 292) {
            selectedCoupon = data.getParcelableExtra("CLUB_COUPON_BEAN");
            if (selectedCoupon != null) {
                tv_appoint_coupon.setText(selectedCoupon.getCoupon_name());
            }
        }
    }

    @Override
    public void showErrorView(String msg) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showMessage(String msg, String code) {
        // The code argument is not used; every message is shown as a toast.
        dismissLoadingDialog();
        showToast(msg);
    }
}
