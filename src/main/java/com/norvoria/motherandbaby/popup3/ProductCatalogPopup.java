/*
 * Displays the product catalog of one order bean in a popup whose size the caller gives. The popup
 * shows a title with the period, the delivery status, the delivery time and bill number when
 * present, and a list of product names with quantities. The constructor inflates the layout and
 * copies the bean's products. bindData then looks up the views, fills them, installs the list
 * adapter and wires the close and jump clicks. toggle either shows the popup centered over the
 * activity's decor view or dismisses it.
 */
package com.norvoria.motherandbaby.popup3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.xhxn.OrderProduct;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品目录弹窗
 */


public class ProductCatalogPopup extends PopupWindow {

    /**
     * Used to inflate the layout and to build the list adapter.
     */
    private Context context;
    private ProductCatalogPopup.OnJumpListener listener;                            //立即查看点击事件监听
    //弹窗标题
    private TextView titleView;
    //父节点
    private RelativeLayout parentLayout;
    private TextView stateView;    //发货状态
    private TextView timeView;     //发货时间
    private TextView jumpView;     //立即前往按钮
    private TextView logisticsNumView; //物流订单
    //图片关闭对话框
    private ImageView dismissImage;
    //产品列表
    private ListView productList;

    //产品列表适配器
    private LvCommonAdapter<OrderProduct> adapter;

    private List<OrderProduct> products = new ArrayList<>();


    public interface OnJumpListener {
        //点击立即查看
        void onJump();
    }

    @SuppressLint("NewApi")
    public ProductCatalogPopup(Context context, int width, int height, XhXnProductBean bean, OnJumpListener listener) {
        this.context = context;
        // 设置弹窗外可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置跳转监听
        this.listener = listener;
        // 设置弹出窗体的宽和高
        this.setWidth(width);
        this.setHeight(height);
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.pop_xhxn_product_layout, null);
        this.setContentView(contentView);
        // Products are copied only when the bean has at least one, so with no products the list
        // stays empty. When the bean is not null, getProduct() must not return null either.
        if (bean != null && bean.getProduct().size() > 0) {
            products.clear();
            products.addAll(bean.getProduct());
        }
        // bindData reads the bean's fields directly, so a usable bean is needed here.
        bindData(bean);

    }

    /**
     * 配置Adapter
     */
    private void setupAdapter() {
        adapter = new LvCommonAdapter<OrderProduct>(context, products, R.layout.item_xhxn_product_order_list) {
            @Override
            protected void convert(LvViewHolder holder, final OrderProduct item, int position) {
                int present_flag = item.getPresent_flag();
                holder.setText(R.id.tv_pop_order_product_name, item.getName());

                //产品数量
                holder.setText(R.id.tv_pop_order_product_num, "数量:" + item.getNumber());
            }

        };
        productList.setAdapter(adapter);
    }

    /**
     * 绑定数据
     */
    private void bindData(final XhXnProductBean bean) {
        parentLayout = getContentView().findViewById(R.id.rl_product_main_parent);
        titleView = getContentView().findViewById(R.id.pop_xhxn_dialog_title);
        // For example, period 6 gives the title 6月龄商品目录.
        titleView.setText(bean.getPeriod() + "月龄商品目录");
        //商品列表
        productList = getContentView().findViewById(R.id.pop_xhxn_product_lv);
        //设置订单发货状态
        stateView = getContentView().findViewById(R.id.tv_product_state);
        // Only a delivery_flag of 1 counts as shipped; any other value shows 未发货.
        stateView.setText("发货状态:" + (bean.getDelivery_flag() == 1 ? "已发货" : "未发货"));
        //关闭弹窗
        dismissImage = getContentView().findViewById(R.id.img_dismiss_pop);
        //发货时间
        timeView = getContentView().findViewById(R.id.tv_product_time);
        //点击立即查看按钮
        jumpView = getContentView().findViewById(R.id.tv_product_jump_logic);
        //物流订单信息
        logisticsNumView = getContentView().findViewById(R.id.tv_product_logic_num);
        // The time row and the jump button appear together, only for shipped orders, and both are
        // hidden otherwise.
        if (bean.getDelivery_flag() == 1) { //已发货
            timeView.setVisibility(View.VISIBLE);
            jumpView.setVisibility(View.VISIBLE);
            // delivery_datetime is formatted with the date-and-time pattern.
            timeView.setText("发货时间:" + AppTimeInfo.formatSeconds(AppTimeInfo.FORMAT_DATE_TIME, bean.getDelivery_datetime()));

        } else { //未发货隐藏立即查看按钮
            jumpView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats both null and "" as empty, and in either case the bill-number
        // row is hidden.
        if (!TextUtils.isEmpty(bean.getBill_no())) {
            logisticsNumView.setVisibility(View.VISIBLE);
            logisticsNumView.setText("物流单号:" + bean.getBill_no());
        } else {
            logisticsNumView.setVisibility(View.GONE);
        }
        //设置adapter
        setupAdapter();

        //关闭点击事件
        dismissImage.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dismiss();
            }
        });
        //点击立即查看事件
        jumpView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // With no listener the jump click does nothing and the popup stays open. Otherwise
                // the popup closes before onJump runs.
                if (listener != null) {
                    dismiss();
                    listener.onJump();
                }
            }
        });
    }

    /**
     * 切换弹窗的显示与隐藏
     */
    public void toggle(Activity v) {
        // The popup is anchored to the activity's decor view, so it centers over the whole window
        // whatever its given size.
        if (!isShowing()) {
            showAtLocation(v.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            dismiss();
        }
    }

}
