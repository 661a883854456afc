/*
 * Lets the user respond to a proposed new appointment time on a service order. The screen reads
 * the `ClubServiceOrder` from the intent extra, shows the avatar, name, proposed time and original
 * time, and offers a call, an accept and a reject. Accepting goes straight to a confirmation
 * dialog. Rejecting first opens an `OrderTakePopup` to choose between cancelling and reassigning.
 * Each confirmed choice becomes a form submitted through `ClubOrderTakePresenter`. On success the
 * screen posts two RxBus events and closes; on a message it only hides the loading dialog and
 * shows a toast.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.dialog.OrderTakePopup;
import com.norvoria.motherandbaby.club.util.OnIndexChangeListener;
import com.norvoria.motherandbaby.club.util.MapUtils;
import com.norvoria.motherandbaby.contract.StatusView3;
import com.norvoria.motherandbaby.presenter.ClubOrderTakePresenter;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrderBus;
import com.norvoria.motherandbaby.entity.club.OrderDetailBus;

/**
 * 服务订单接单
 */
public class ClubOrderTakeActivity extends BaseActivity<ClubOrderTakePresenter> implements StatusView3 {

    @BindView(R.id.ntb_club_order_take)
    NormalTitleBar ntb_club_order_take;

    @BindView(R.id.img_club_order_take_photo)
    ImageView img_club_order_take_photo;
    @BindView(R.id.tv_club_order_take_name)
    TextView tv_club_order_take_name;
    @BindView(R.id.tv_club_order_take_time)
    TextView tv_club_order_take_time;
    @BindView(R.id.tv_club_order_time_old)
    TextView tv_club_order_time_old;

    /**
     * Read in `initViews`; `showOrderInfo`, the phone call and `submitConfirmation` all
     * dereference it, so the screen needs the `CLUB_SERVICE_ORDER` extra.
     */
    private ClubServiceOrder order;
    /**
     * Created on the first reject tap and reused afterwards, so the same listener instance handles
     * every later choice.
     */
    private OrderTakePopup dialog = null;

    @Override
    public void initViews() {
        order = getIntent().getParcelableExtra("CLUB_SERVICE_ORDER");
        ntb_club_order_take.setTitleText("处理");
        ntb_club_order_take.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Runs after `order` is read above, since it fills the views from it.
        showOrderInfo();
    }

    @Override
    public ClubOrderTakePresenter createPresenter() {
        return new ClubOrderTakePresenter(this);
    }

    @OnClick({R.id.img_club_order_take_phone, R.id.tv_club_order_take_fail, R.id.tv_club_order_take_success})
    public void onClick(View view) {
        // A second throttle on top of the binding's debouncing, keyed by view id. A repeated tap
        // returns before any dialog or call starts.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_club_order_take_phone:
                // Dials the mobile number stored on the order.
                MapUtils.callPhone(this, order.getStaff_mobile());
                break;
            case R.id.tv_club_order_take_fail:
                // Built lazily and only once; later taps just show it again.
                if (dialog == null) {
                    dialog = new OrderTakePopup(this, new OnIndexChangeListener() {
                        @Override
                        public void onIndexChanged(int index) {
                            // Popup index 1 maps to confirmation type 2 (cancel order). Any other
                            // index maps to type 3 (reassign), so a new popup option would fall
                            // into the reassign branch.
                            if (index == 1) {
                                showConfirmDialog(2, "确定取消订单？");
                            } else {
                                showConfirmDialog(3, "确定不更改预约时间？确定则将此订单重新分配给其它营养师进行接单");
                            }
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.tv_club_order_take_success:
                // Accepting skips the popup and goes straight to confirmation type 1.
                showConfirmDialog(1, "确定同意修改预约时间");
                break;
        }
    }

    /**
     * Success path. The loading dialog is dismissed and the order detail and list events are
     * posted before `finish`, so the screens listening for them can refresh after this one closes.
     */
    @Override
    public void showSubmitted(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        RxBus.getInstance().postSticky(new OrderDetailBus());
        RxBus.getInstance().postSticky(new ClubServiceOrderBus(4));
        finish();
    }

    @Override
    public void showErrorView(String msg) {

    }

    /**
     * Also reached on a failed submit. The loading dialog is dismissed so it does not stay up, and
     * the screen stays open for another try.
     */
    @Override
    public void showMessage(String msg, String typeRequest) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_order_take;
    }

    /**
     * Both times are formatted with the same `DEFAULT_FORMAT`. The modified reservation time goes
     * in the main time view and the original one in `tv_club_order_time_old`.
     */
    private void showOrderInfo() {
        ImageLoader.loadCircleImage(img_club_order_take_photo, order.getAvatar_src());
        tv_club_order_take_name.setText(order.getStaff_name());
        tv_club_order_take_time.setText(AppTimeInfo.format(AppTimeInfo.DEFAULT_FORMAT, order.getModify_reservation_datetime()));
        tv_club_order_time_old.setText(AppTimeInfo.format(AppTimeInfo.DEFAULT_FORMAT, order.getReservation_datetime()));
    }

    //confirmation_type==1 同意修改预约时间，confirmation_type==2 不同意
    //refusal_type==1 取消订单，refusal_type==2 重新分配给其它营养师
    private void submitConfirmation(int confirmationType, int refuseType) {
        // Shows loading before the request. A `refuseType` of 0 means `refusal_type` is omitted.
        // For example, accept sends `order_id` and `confirmation_type`=1; cancel sends
        // `confirmation_type`=2 with `refusal_type`=1; reassign sends 2 with 2.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("order_id", order.getOrder_id());
        builder.add("confirmation_type", confirmationType);
        // Zero is the accept case, and only then is `refusal_type` left out of the form.
        if (refuseType != 0){
            builder.add("refusal_type", refuseType);
        }
        presenter.submitClubOrderTake(builder.build());
    }


    /**
     * `errorType` selects the submission only when the positive button is pressed: 1 submits
     * (1,0), 2 submits (2,1), 3 submits (2,2). Any other value does nothing.
     */
    private void showConfirmDialog(int errorType, String strRes) {
        new NormalDialog.NormalDialogBuilder(this).setButtonTextSize(14).setShowTitle(false)
                .setContent(strRes).setContentSize(16)
                .setContentColor(R.color.color_222222).setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        if (errorType == 1) {
                            submitConfirmation(1, 0);
                        } else if (errorType == 2) {
                            submitConfirmation(2, 1);
                        } else if (errorType == 3) {
                            submitConfirmation(2, 2);
                        }
                    }
                    // A negative click submits nothing, so the order stays as it was.
                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).build().show();
    }

}
