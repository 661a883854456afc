/*
 * Shows the signed-in user's avatar, nickname and available points, all read from
 * Dapplication.getPersonalInfo(). It routes eight menu entries to order, cart, collection, address
 * and customer-service screens. The avatar and nickname are set once in initViews, while the
 * points line is rewritten in onResume, so it shows the cached value each time the screen returns.
 * No presenter is created, and the screen sends no requests of its own. Menu clicks and the rules
 * link are throttled by view id.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.login.activity.CommonWebTvActivity;
import com.norvoria.motherandbaby.module.tools.address.AddressManagerActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;

/**
 * 个人积分
 **/
public class PointsMallInfoActivity extends BaseActivity {
    @BindView(R.id.ntb_my_points)
    NormalTitleBar ntb_my_points;
    @BindView(R.id.img_user_points_head)
    ImageView img_user_points_head;
    @BindView(R.id.tv_user_points_name)
    TextView tv_user_points_name;
    @BindView(R.id.tv_user_available_integral)
    TextView tv_user_available_integral;
    @BindView(R.id.ll_my_order)
    LinearLayout ll_my_order;
    @BindView(R.id.ll_pending_payment)
    LinearLayout ll_pending_payment;
    @BindView(R.id.ll_goods_received)
    LinearLayout ll_goods_received;
    @BindView(R.id.ll_product_completed)
    LinearLayout ll_product_completed;
    @BindView(R.id.ll_shopping_cart)
    LinearLayout ll_shopping_cart;
    @BindView(R.id.ll_my_collection)
    LinearLayout ll_my_collection;
    @BindView(R.id.ll_receiving_address)
    LinearLayout ll_receiving_address;
    @BindView(R.id.ll_my_browsing)
    LinearLayout ll_my_browsing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_mall_info;
    }

    @Override
    public void initViews() {
        ntb_my_points.setNtbWhiteBg(true);
        ntb_my_points.setTitleText("我的积分");
        // The back arrow just finishes this screen, with no throttle.
        ntb_my_points.setOnBackListener(this::onBackClick);
        ntb_my_points.setRightTitle("积分规则");//积分规则
        ntb_my_points.setRightTitleVisibility(true);
        // The right-hand "积分规则" text opens the shared web screen with a fixed page type.
        ntb_my_points.setOnRightTextListener(this::onRuleClick);
        // 加载用户头像
        ImageLoader.loadCircleImageWithSize(img_user_points_head, Dapplication.getPersonalInfo().getAvatar_src(), R.drawable.touxiang);
        // 显示用户昵称
        tv_user_points_name.setText(Dapplication.getPersonalInfo().getNickname());
    }

    /****************************** 事件响应方法   ***************************/

    @OnClick({R.id.ll_my_order, R.id.ll_pending_payment, R.id.ll_goods_received, R.id.ll_product_completed, R.id.ll_shopping_cart,
            R.id.ll_my_collection, R.id.ll_receiving_address, R.id.ll_my_browsing})
    public void OnClick(View view) {
        // A rapid repeat on the same entry is ignored before any screen opens.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            // The four order entries open the same screen and differ only by ACTIVITY_JUMP_MARK: 0
            // for all orders, 1 for pending payment, 2 for to be received and 3 for completed.
            case R.id.ll_my_order: // 全部订单
                Bundle oBundle = new Bundle();
                oBundle.putInt("ACTIVITY_JUMP_MARK", 0);
                openActivity(MyPointOrderActivity.class, oBundle);
                break;
            case R.id.ll_pending_payment: // 待支付
                Bundle pBundle = new Bundle();
                pBundle.putInt("ACTIVITY_JUMP_MARK", 1);
                openActivity(MyPointOrderActivity.class, pBundle);
                break;
            case R.id.ll_goods_received: // 待收货
                Bundle gBundle = new Bundle();
                gBundle.putInt("ACTIVITY_JUMP_MARK", 2);
                openActivity(MyPointOrderActivity.class, gBundle);
                break;
            case R.id.ll_product_completed: // 已完成
                Bundle cBundle = new Bundle();
                cBundle.putInt("ACTIVITY_JUMP_MARK", 3);
                openActivity(MyPointOrderActivity.class, cBundle);
                break;
            case R.id.ll_shopping_cart: // 查看积分商品购物车
                openActivity(ProductCartActivity.class);
                break;
            case R.id.ll_my_collection: // 积分商品收藏
                Bundle collectionBundle = new Bundle();
                // Type 1 matches the collection shortcut in PointsMallActivity, so both entries
                // open the same points-product collection view.
                collectionBundle.putInt("PRODUCT_ACTIVITY_TYPE", 1);
                openActivity(ProductCollectionActivity.class, collectionBundle);
                break;
            case R.id.ll_receiving_address: // 收货地址管理
                openActivity(AddressManagerActivity.class);
                break;
            case R.id.ll_my_browsing: // 联系客服
                openActivity(CustomerServiceActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume rather than once in initViews, so the points shown follow
        // whatever the profile object holds when the user comes back, for example after an order.
        tv_user_available_integral.setText("可用积分：" + RewardPointUtils.formatWDecimal(Dapplication.getPersonalInfo().getPoints()));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRuleClick(View view) {
        // The same per-id throttle as the menu entries, keyed on the right title's view id.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        Bundle pBundle = new Bundle();
        pBundle.putString("INP_TITLE", "积分规则");
        // WEBTYPE picks the page content, and INP_TITLE is the title the web screen shows.
        pBundle.putString("WEBTYPE", "member_point_rule");
        openActivity(CommonWebTvActivity.class, pBundle);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null is how this screen runs without a presenter; it only reads the cached
        // profile and opens other screens.
        return null;
    }
}
