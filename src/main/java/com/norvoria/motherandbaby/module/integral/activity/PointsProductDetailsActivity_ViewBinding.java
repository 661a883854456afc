/*
 * Binds the points product details screen to fields on PointsProductDetailsActivity: banner, name,
 * price, stock, rating, the details web view, the exchange rows and the bottom bar. It also routes
 * taps on nine views to the activity's onClick through debounced listeners. Two of those clickable
 * views also fill activity fields. The other seven are looked up only to attach a listener and are
 * referenced only by this binding. The constructor does every lookup in one pass, and unbind,
 * called once afterwards, clears the fields and listeners and throws if repeated.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

public class PointsProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound screen. unbind sets it to null, and that null makes a second unbind throw.
     */
    private PointsProductDetailsActivity activity;
    /**
     * Each of these holds a clickable view so unbind can remove its listener. For the seven views
     * with no activity field, this is the only reference kept.
     */
    private View skuShowView;
    private View productLoveView;
    private View detailsBackView;
    private View detailsMyView;
    private View exchangeStateView;
    private View shopCartView;
    private View buyView;
    private View goodsCartView;
    private View customerServiceView;

    /**
     * Runs on the main thread. Every ID below must exist under source with the stated type. The
     * first one that does not throws IllegalStateException, and its message carries the quoted
     * field or method text.
     */
    @UiThread
    public PointsProductDetailsActivity_ViewBinding(final PointsProductDetailsActivity activity, View source) {
        this.activity = activity;
        View view;
        activity.bv_product_banner = Utils.findRequiredViewAsType(source, R.id.bv_product_banner, "field 'bv_product_banner'", BannerViewPager.class);
        activity.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sku_show, "field 'rl_sku_show' and method 'onClick'");
        activity.rl_sku_show = Utils.castView(view, R.id.rl_sku_show, "field 'rl_sku_show'", RelativeLayout.class);
        skuShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
        activity.webview_data = Utils.findRequiredViewAsType(source, R.id.webview_data, "field 'webview_data'", WebView.class);
        // The field tv_empty_data is bound to the ID tv_detail_empty_data. Renaming either side
        // must keep this pairing, and an error message would quote the field name, not the ID.
        activity.tv_empty_data = Utils.findRequiredViewAsType(source, R.id.tv_detail_empty_data, "field 'tv_empty_data'", TextView.class);
        activity.tv_important = Utils.findRequiredViewAsType(source, R.id.tv_important, "field 'tv_important'", TextView.class);
        activity.tv_product_stock = Utils.findRequiredViewAsType(source, R.id.tv_product_stock, "field 'tv_product_stock'", TextView.class);
        activity.tv_cart_num = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tv_cart_num'", TextView.class);
        activity.tv_sku_params = Utils.findRequiredViewAsType(source, R.id.tv_sku_params, "field 'tv_sku_params'", TextView.class);
        // img_product_love is both a field and a click target. Its view is fetched untyped, cast
        // for the field, and the same object gets the listener.
        view = Utils.findRequiredView(source, R.id.img_product_love, "field 'img_product_love' and method 'onClick'");
        activity.img_product_love = Utils.castView(view, R.id.img_product_love, "field 'img_product_love'", ImageView.class);
        productLoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // castView checks the view against RatingBarView, so a layout that puts a different rating
        // widget at this ID fails here.
        activity.evaluation_level_rb = Utils.findRequiredViewAsType(source, R.id.evaluation_level_rb, "field 'evaluation_level_rb'", RatingBarView.class);
        activity.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
        activity.rl_product_details_title = Utils.findRequiredViewAsType(source, R.id.rl_product_details_title, "field 'rl_product_details_title'", RelativeLayout.class);
        activity.sv_product_details = Utils.findRequiredViewAsType(source, R.id.sv_product_details, "field 'sv_product_details'", NestedScrollView.class);
        activity.rl_exchange_region = Utils.findRequiredViewAsType(source, R.id.rl_exchange_region, "field 'rl_exchange_region'", RelativeLayout.class);
        activity.tv_exchange_region = Utils.findRequiredViewAsType(source, R.id.tv_exchange_region, "field 'tv_exchange_region'", TextView.class);
        activity.tv_exchange_state = Utils.findRequiredViewAsType(source, R.id.tv_exchange_state, "field 'tv_exchange_state'", TextView.class);
        activity.rl_exchange_time = Utils.findRequiredViewAsType(source, R.id.rl_exchange_time, "field 'rl_exchange_time'", RelativeLayout.class);
        activity.tv_exchange_time = Utils.findRequiredViewAsType(source, R.id.tv_exchange_time, "field 'tv_exchange_time'", TextView.class);
        activity.ll_good_detail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_bottom, "field 'll_good_detail_bottom'", LinearLayout.class);
        // From here on the description names only the method. The activity gets no field for these
        // views, so the binding's field is the sole handle unbind has to remove the listener.
        view = Utils.findRequiredView(source, R.id.img_product_details_back, "method 'onClick'");
        detailsBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This captures the constructor parameter rather than this.activity, so it keeps
                // calling onClick until unbind removes the listener. onClick has to tell the nine
                // sources apart by the passed view's ID.
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_product_details_my, "method 'onClick'");
        detailsMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_exchange_state, "method 'onClick'");
        exchangeStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_detail_shop_cart, "method 'onClick'");
        shopCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_detail_buy, "method 'onClick'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_goods_cart, "method 'onClick'");
        goodsCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onClick'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so the activity's fields can still be cleared after the
        // binding's reference is set to null.
        PointsProductDetailsActivity target = this.activity;
        // A prior unbind leaves this.activity null, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Clears all twenty-one view fields the constructor set, so the activity no longer holds
        // the view tree.
        target.bv_product_banner = null;
        target.tv_product_name = null;
        target.rl_sku_show = null;
        target.tv_brand = null;
        target.webview_data = null;
        target.tv_empty_data = null;
        target.tv_important = null;
        target.tv_product_stock = null;
        target.tv_cart_num = null;
        target.tv_sku_params = null;
        target.img_product_love = null;
        target.evaluation_level_rb = null;
        target.tv_product_price = null;
        target.rl_product_details_title = null;
        target.sv_product_details = null;
        target.rl_exchange_region = null;
        target.tv_exchange_region = null;
        target.tv_exchange_state = null;
        target.rl_exchange_time = null;
        target.tv_exchange_time = null;
        target.ll_good_detail_bottom = null;
        // Listener removal covers all nine clickable views, including the seven the field clearing
        // above could not reach. Without it, each listener would keep the activity reachable
        // through its view.
        this.skuShowView.setOnClickListener(null);
        this.skuShowView = null;
        this.productLoveView.setOnClickListener(null);
        this.productLoveView = null;
        this.detailsBackView.setOnClickListener(null);
        this.detailsBackView = null;
        this.detailsMyView.setOnClickListener(null);
        this.detailsMyView = null;
        this.exchangeStateView.setOnClickListener(null);
        this.exchangeStateView = null;
        this.shopCartView.setOnClickListener(null);
        this.shopCartView = null;
        this.buyView.setOnClickListener(null);
        this.buyView = null;
        this.goodsCartView.setOnClickListener(null);
        this.goodsCartView = null;
        this.customerServiceView.setOnClickListener(null);
        this.customerServiceView = null;
    }
}
