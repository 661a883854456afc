/*
 * Shows a confirm-order screen for reward-point products passed in the launching intent, totals
 * their money, points and quantity, and builds the JSON cart sent on submit. The address list is
 * loaded through the presenter, and showReceivingAddresses picks the default entry.
 * showReceivingAddress then asks the server whether the products ship to that address, and
 * showShopVerify enables or disables the confirm button from the answer. Address changes come back
 * as sticky RxBus AddressEvents or as the result of the address manager opened with request code
 * 444. Confirming checks address, point balance and cart before submitting; showPointOrder then
 * opens the payment screen and closes this one.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.NumberFormats;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ShopView;
import com.norvoria.motherandbaby.presenter.AffirmPaymentPresenter;
import com.norvoria.motherandbaby.entity.event.AddressEvent;
import com.norvoria.motherandbaby.entity.event.ProductCartBus;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.entity.integral.VerifyShop;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.module.tools.address.AddressManagerActivity;
import com.norvoria.motherandbaby.module.tools.address.AppendAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class AffirmPaymentActivity extends BaseActivity<AffirmPaymentPresenter> implements ShopView {

    @BindView(R.id.ntb_affirm_payment)
    NormalTitleBar ntb_affirm_payment;
    @BindView(R.id.nslv_product_list)
    NoScrollListview nslv_product_list;
    /**
     * Filled once in initViews from the intent; the adapter, the cart JSON and the shipping check
     * all read this same list.
     */
    private LvCommonAdapter<PointProduct> productAdapter;
    private List<PointProduct> productList = new ArrayList<>();

    //收货地址信息
    @BindView(R.id.rl_receiving_address)
    RelativeLayout rl_receiving_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_receiving_address)
    TextView tv_receiving_address;
    @BindView(R.id.tv_teplace_address)
    TextView tv_teplace_address;
    /**
     * The address the order goes to; null means none is chosen, which blocks submit and makes the
     * address button open the add screen instead of the manager.
     */
    private ReceivingAddress receivingAddress = null;
    private ArrayList<ReceivingAddress> receivingAddresses = new ArrayList<>();


    @BindView(R.id.rl_service_data)
    RelativeLayout rl_service_data;
    @BindView(R.id.tv_tip_goods)
    TextView tv_tip_goods;
    @BindView(R.id.tv_available_integral)
    TextView tv_available_integral;
    @BindView(R.id.tv_after_settlement)
    TextView tv_after_settlement;
    @BindView(R.id.tv_affirm_payment)
    TextView tv_affirm_payment;

    //商品总量
    @BindView(R.id.tv_product_nums)
    TextView tv_product_nums;
    @BindView(R.id.tv_product_points)
    TextView tv_product_points;

    @BindView(R.id.byt_addirm_payment)
    RefreshLayout byt_addirm_payment;

    //下单类型，为2时下单后通知购物车刷新
    private int productType = 1;
    /**
     * These totals are only added to in initViews and never reset, so they are valid only if
     * initViews runs once per instance.
     */
    private double totalPrice = 0;
    private long totalPoints = 0;
    private int totalQuantity = 0;
    /**
     * One JSON object per product, serialized as the cart_item form field when the order is
     * submitted.
     */
    private JsonArray cartItems = new JsonArray();
    @Override
    public AffirmPaymentPresenter createPresenter() {
        return new AffirmPaymentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_affirm_payment;
    }

    @Override
    public void showErrorView(String info) {

    }

    /**
     * 请求地址
     */
    private void requestAddressList() {
        // The answer arrives in showReceivingAddresses, or in showMessage on failure.
        presenter.loadAddresses();
    }

    //展示地址
    private void showReceivingAddress(ReceivingAddress address) {
        // A non-null address is shown and then re-checked against the shipping range; null hides
        // the block and relabels the button as "add address".
        if (address != null) {
            rl_receiving_address.setVisibility(View.VISIBLE);
            tv_user_name.setText(address.getName());
            tv_user_phone.setText(address.getMobile());
            tv_receiving_address.setText(address.getRegion() + "\t" + address.getAddress());
            tv_teplace_address.setText("更改地址");
            //地址变更后校验商品是否在发货范围内
            StringBuffer buffer = new StringBuffer();
            // Joins product ids with commas and no leading comma, e.g. ids 5, 8, 9 give "5,8,9";
            // the empty-buffer test detects the first item.
            for (PointProduct product : productList) {
                if (TextUtils.isEmpty(buffer.toString())) {
                    buffer.append(product.getProduct_id());
                } else {
                    buffer.append("," + product.getProduct_id());
                }
            }
            // The dialog is dismissed in showShopVerify or showMessage, whichever answers.
            showLoadingDialog();
            FormBodys params = new FormBodys.Builder()
                    .add("product_ids", buffer)
                    .add("address_id", address.getAddress_id())
                    .build();
            presenter.loadVerifyShop(params);
        } else {
            rl_receiving_address.setVisibility(View.GONE);
            tv_teplace_address.setText("添加地址");

        }
    }

    //地址获取事件
    private void onAddressEvent(AddressEvent event) throws Exception {
        // Type 1 with no address reloads the list; type 1 with an address only redraws when its id
        // equals the current selection's, so an edited address refreshes in place. Type 0 shows
        // the loading dialog and reloads; other types are ignored.
        switch (event.type) {
            case 1:
                if (event.mReceivingAddress == null) {
                    requestAddressList();
                } else {
                    if (receivingAddress != null
                            && event.mReceivingAddress.getAddress_id() == receivingAddress.getAddress_id()) {
                        showReceivingAddress(event.mReceivingAddress);
                    }
                }
                break;
            case 0:
                showLoadingDialog();
                requestAddressList();
                break;
        }
    }

    /**
     * Needs receivingAddress to be non-null, which OnClick checks first; the server's answer comes
     * back through showPointOrder.
     */
    private void submitOrder(String cartList, double money, long integral) {
        FormBodys params = new FormBodys.Builder()
                .add("cart_item", cartList)
                .add("type", String.valueOf(productType))
                .add("bonus_sum", String.valueOf(integral))
                .add("money_sum", String.valueOf(money))
                .add("address_id", String.valueOf(receivingAddress.getAddress_id()))
                .build();
        presenter.settleAccounts(params);
    }

    @Override
    public void showPointOrder(PointProductOrder product) {
        // The trade number is handed to the payment screen, and finish() keeps this screen off the
        // back stack after ordering.
        Bundle bundle = new Bundle();
        bundle.putString("INP_ORDER_NO", product.getTrade_no());
        openActivity(ConfirmPaymentActivity.class, bundle);
        // Type 2 orders come from the cart; the event is sticky so a cart screen that subscribes
        // later still gets the refresh.
        if (productType == 2) {
            RxBus.getInstance().postSticky(new ProductCartBus());
        }
        finish();
    }

    @Override
    public void initViews() {
        // The caller must supply PRODUCTINFOS; PRODUCTTYPE falls back to 1 when absent.
        productType = getIntent().getIntExtra("PRODUCTTYPE", 1);
        ArrayList<PointProduct> productInfos = getIntent().getParcelableArrayListExtra("PRODUCTINFOS");
        productList.addAll(productInfos);
        ntb_affirm_payment.setNtbWhiteBg(true);
        ntb_affirm_payment.setTitleText("确认支付");
        ntb_affirm_payment.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The out-of-range hint stays hidden until showShopVerify reports a failure.
        rl_service_data.setVisibility(View.GONE);
        // The refresh layout is only used as a container; pull-to-refresh and load-more are both
        // off.
        byt_addirm_payment.setEnableRefresh(false);
        byt_addirm_payment.setEnableLoadMore(false);
        for (PointProduct product : productList) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("product_id", product.getProduct_id());
            jsonObject.addProperty("sku_id", product.getSku_id());
            jsonObject.addProperty("spec_name", product.getSpec_name());
            jsonObject.addProperty("spec_value", product.getSpec_value());
            jsonObject.addProperty("quantity", product.getQuantity());
            cartItems.add(jsonObject);

            // Reward type 1 counts money only, 2 counts points only, 3 counts both; other types
            // add to quantity alone. Example: type 3, price 9.9, point 100, quantity 2 adds 19.8
            // to totalPrice and 200 to totalPoints.
            if (RewardPointUtils.parseRewardType(product.getCurrency_type()) == 1) {
                totalPrice += product.getPrice() * product.getQuantity();
            } else if (RewardPointUtils.parseRewardType(product.getCurrency_type()) == 2) {
                totalPoints += product.getPoint() * product.getQuantity();
            } else if (RewardPointUtils.parseRewardType(product.getCurrency_type()) == 3) {
                totalPrice += product.getPrice() * product.getQuantity();
                totalPoints += product.getPoint() * product.getQuantity();
            }
            totalQuantity += product.getQuantity();
        }
        // Hidden until the address list answer picks an address.
        rl_receiving_address.setVisibility(View.GONE);
        tv_product_nums.setText(Html.fromHtml("<font color= #222222" + ">共计:</font>"
                + "<font color=#FF4870><b>" + totalQuantity + "</b></font><font color= #222222>件商品</font>"));
        StringBuffer buffer = new StringBuffer();
        // With 200 points and 19.8 money the text is "200积分+19.8元(货到付款)"; with no money part it is
        // just "200积分". The price is printed with plain double formatting, not two decimals.
        if (totalPrice > 0) {
            buffer.append(totalPoints + "积分+" + totalPrice + "元(货到付款)");
        } else {
            buffer.append(totalPoints + "积分");
        }
        tv_product_points.setText(buffer.toString());
        tv_available_integral.setText(Html.fromHtml("<font color= #222222>可用积分：</font>"
                + "<font color=#ed37a4><b>" + Dapplication.getPersonalInfo().getPoints() + "</b></font>"));
        // The remaining balance is shown even when negative; the confirm click refuses such
        // orders.
        tv_after_settlement.setText(Html.fromHtml("<font color= #222222>结算后剩余积分：</font>"
                + "<font color=#ed37a4><b>" + (Dapplication.getPersonalInfo().getPoints() - totalPoints) + "</b></font>"));
        // Each row shows image, name, spec and count; tv_product_prices holds the point figure and
        // tv_product_money holds the money part or the unit label, chosen by the same reward types
        // as the totals.
        productAdapter = new LvCommonAdapter<PointProduct>(this, productList, R.layout.item_affirm_payment) {
            @Override
            protected void convert(LvViewHolder viewHolder, PointProduct item, int position) {
                ImageLoader.loadImageWithTransform(AffirmPaymentActivity.this.context, (ImageView) viewHolder.getView(R.id.img_product_picture), item.getTitle_img(), 20);
                viewHolder.setText(R.id.tv_product_desc, item.getProduct_name());
                viewHolder.setText(R.id.tv_product_spus, item.getSpec_name() + ": " + item.getSpec_value());
                viewHolder.setText(R.id.tv_product_nums, "X" + item.getQuantity());
                if (RewardPointUtils.parseRewardType(item.getCurrency_type()) == 1) {
                    viewHolder.setVisible(R.id.tv_product_prices, false);
                    viewHolder.setText(R.id.tv_product_money, NumberFormats.formatTwoDecimals(item.getPrice()) + "元");
                } else if (RewardPointUtils.parseRewardType(item.getCurrency_type()) == 2) {
                    viewHolder.setVisible(R.id.tv_product_prices, true);
                    viewHolder.setText(R.id.tv_product_prices, item.getPoint() + "");
                    viewHolder.setText(R.id.tv_product_money, "积分");
                } else if (RewardPointUtils.parseRewardType(item.getCurrency_type()) == 3) {
                    viewHolder.setVisible(R.id.tv_product_prices, true);
                    viewHolder.setText(R.id.tv_product_money, "积分+" + NumberFormats.formatTwoDecimals(item.getPrice()) + "元");
                    viewHolder.setText(R.id.tv_product_prices, item.getPoint() + "");
                }
            }
        };
        nslv_product_list.setAdapter(productAdapter);
        //请求地址
        requestAddressList();
        //收货地址变更刷新
        addDisposable(RxBus.getInstance().toStickyObservable(AddressEvent.class).subscribe(event -> onAddressEvent(event)));
    }

    //发货范围校验结果展示
    @Override
    public void showShopVerify(VerifyShop data) {
        // A buy_flag of 0 disables confirm and shows the hint panel; any other value enables
        // confirm and hides it.
        dismissLoadingDialog();
        if (data.getBuy_flag() == 0) {
            tv_affirm_payment.setEnabled(false);
            rl_service_data.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            // If no product list is returned, the panel still shows but keeps its previous text.
            // Names are joined with "、", e.g. "A、B", then the fixed notice is appended.
            if (data.getProduct() != null) {
                for (int i = 0, length = data.getProduct().size(); i < length; i++) {
                    if (TextUtils.isEmpty(buffer.toString())) {
                        buffer.append(data.getProduct().get(i).getProduct_name());
                    } else {
                        buffer.append("、" + data.getProduct().get(i).getProduct_name());
                    }
                }
                buffer.append("，不在我们的发货范围哦，快快联系你的专属客服吧。");
                tv_tip_goods.setText(buffer.toString());
            }
        } else {
            tv_affirm_payment.setEnabled(true);
            rl_service_data.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.tv_affirm_payment, R.id.tv_teplace_address, R.id.tv_link_service})
    public void OnClick(View view) {
        // Repeated taps on the same view id in quick succession are dropped here.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_affirm_payment:
                if (presenter != null) {
                    // Checks run in order: an address is set, the balance covers totalPoints, and
                    // the cart is not empty. Example: balance 150 with totalPoints 200 stops at
                    // the second check.
                    if (receivingAddress == null) {
                        showToast("请设置收货地址");
                        return;
                    }
                    if (Dapplication.getPersonalInfo().getPoints() < totalPoints) {
                        showToast("积分不足无法下单");
                        return;
                    }
                    if (cartItems.size() > 0) {
                        submitOrder(cartItems.toString(), totalPrice, totalPoints);
                    } else {
                        showToast("你还未选中要购买的商品");
                    }
                }
                break;
            case R.id.tv_link_service:
                openActivity(CustomerServiceActivity.class);
                break;
            case R.id.tv_teplace_address:
                Bundle bundle = new Bundle();
                // With an address, the manager is opened for result 444 (handled in
                // onActivityResult); without one, the add screen opens with type 3 and the default
                // flag set.
                if (receivingAddress != null) {
                    openActivityForResult(AddressManagerActivity.class, 444);
                } else {
                    bundle.putInt("APPEND_ADDRESS_TYPE", 3);
                    bundle.putInt("INP_ADDRESS_DEFAULT", 1);
                    openActivity(AppendAddressActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void showReceivingAddresses(List<ReceivingAddress> dataList) {
        dismissLoadingDialog();
        // The cached list is replaced wholesale on each load.
        receivingAddresses.clear();
        receivingAddresses.addAll(dataList);
        //配置默认地址
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0, size = dataList.size(); i < size; i++) {
                if (dataList.get(i).default_flag == 1) {
                    receivingAddress = dataList.get(i);
                    break;
                }
            }
        }
        showReceivingAddress(receivingAddress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 444 replaces the selection, which then triggers a new
        // shipping check.
        if (resultCode == Activity.RESULT_OK && requestCode == 444) {
            receivingAddress = data.getExtras().getParcelable("INP_RECEIVING_ADDRESS");
            showReceivingAddress(receivingAddress);
        }
    }

    @Override
    public void showMessage(String msg, String errorCode) {
        // Any presenter error closes the loading dialog, so a failed shipping check leaves the
        // confirm button in its previous state.
        dismissLoadingDialog();
        showToast(msg);
    }
}
