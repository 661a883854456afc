/*
 * A PopupWindow subclass that shows products in a grid and reports the tapped product through
 * OnProductSelectedListener. Each cell shows an image, a period label and a delivery-state image.
 * The constructor sets focus, touch, size and background, inflates the layout, copies the given
 * products and binds the views, which also builds the adapter. toggle() shows the popup at the
 * bottom of a given view, or hides it if it is already showing.
 */
package com.norvoria.motherandbaby.popup3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 产品选择popup
 */
public class ProductPickPopup extends PopupWindow {
    private Context context;
    private GridView productGrid;
    private RelativeLayout rootLayout;
    private TextView titleText;
    /**
     * Starts null. It is set on a tap just before the listener is called.
     */
    private XhXnProductBean selectedProduct = null;
    private LvCommonAdapter<XhXnProductBean> adapter = null;
    /**
     * The popup's own list. The constructor copies the caller's items into it, so later changes to
     * the caller's list are not shown.
     */
    private List<XhXnProductBean> products = new ArrayList<>();
    private OnProductSelectedListener listener;

    @SuppressLint("NewApi")
    public ProductPickPopup(Context context, int width, int height, List<XhXnProductBean> products, OnProductSelectedListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setWidth(width);
        this.setHeight(height);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.pop_select_xhxn_product_layout, null);
        this.setContentView(v);
        // Null or empty input leaves the list empty, so the grid has no cells.
        if (products != null && products.size() > 0) {
            this.products.clear();
            this.products.addAll(products);
        }
        bindViews();
    }

    private void setupAdapter() {
        adapter = new LvCommonAdapter<XhXnProductBean>(context, products, R.layout.item_xhxn_product_state_layout) {

            @Override
            protected void convert(LvViewHolder holder, final XhXnProductBean product, int position) {

                ImageLoader.loadWithLoadingPlaceholder(((ImageView) holder.getView(R.id.img_xhxn_product_pic)), product.getIcons_src());
                // The label is the period followed by the 月龄 suffix; for example, period 6 shows
                // as 6月龄.
                holder.setText(R.id.tv_xhxn_product_name, product.getPeriod() + "月龄");
                // The checkbox in the cell layout is always hidden in this popup.
                holder.setVisible(R.id.cb_xhxn_product_select, false);
                // Only a delivery flag of exactly 1 shows the state image. Both branches set
                // visibility because cell views can be reused for other products.
                if (product.getDelivery_flag() == 1) {
                    holder.setVisible(R.id.img_xhxn_product_state, true);
                } else {
                    holder.setVisible(R.id.img_xhxn_product_state, false);
                }
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // The popup is dismissed before the listener is called, so the listener
                        // runs with the popup already closing.
                        dismiss();
                        selectedProduct = product;
                        if (listener != null) {
                            listener.onProductSelected(selectedProduct);
                        }
                    }
                });
            }
        };

        productGrid.setAdapter(adapter);

    }

    private void bindViews() {
        titleText = getContentView().findViewById(R.id.pop_xhxn_product_title);
        productGrid = getContentView().findViewById(R.id.pop_xhxn_product_gv);
        rootLayout = getContentView().findViewById(R.id.rl_main_parent);
        // The adapter has to be set up after productGrid is found on the line above, since
        // setupAdapter attaches the adapter to it.
        setupAdapter();
        //取消弹窗
        rootLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the popup at the bottom center of root's window, or dismisses it if it is already
     * showing.
     */
    public void toggle(View root) {
        if (!isShowing()) {
            showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

    public interface OnProductSelectedListener {
        void onProductSelected(XhXnProductBean product);
    }

}
