/*
 * Binds the points-mall screen's title bar, user header views and eight LinearLayout entry rows to
 * fields on PointsMallInfoActivity, looking each one up by resource ID under the given root view.
 * The constructor does every lookup in one pass. For each row it also attaches a debounced
 * listener that forwards the click to the activity's OnClick method, and keeps the row in a
 * private field. unbind runs once, after construction, to null the activity's fields and detach
 * those listeners. A second call throws.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class PointsMallInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound screen. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private PointsMallInfoActivity activity;
    /**
     * The clickable rows are kept here as well as on the activity, so unbind can still detach
     * their listeners after it has nulled the activity's own copies.
     */
    private View pendingPaymentView;
    private View goodsReceivedView;
    private View productCompletedView;
    private View shoppingCartView;
    private View myOrderView;
    private View myCollectionView;
    private View receivingAddressView;
    private View myBrowsingView;

    /**
     * Runs on the main thread, as the annotation declares, because it reads views and sets
     * listeners. source is the root searched for every ID. A missing ID or a view of the wrong
     * type throws IllegalStateException with the quoted field text in its message, so a layout
     * mismatch fails here rather than on first use.
     */
    @UiThread
    public PointsMallInfoActivity_ViewBinding(final PointsMallInfoActivity activity, View source) {
        this.activity = activity;
        View view;
        activity.ntb_my_points = Utils.findRequiredViewAsType(source, R.id.ntb_my_points, "field 'ntb_my_points'", NormalTitleBar.class);
        activity.img_user_points_head = Utils.findRequiredViewAsType(source, R.id.img_user_points_head, "field 'img_user_points_head'", ImageView.class);
        activity.tv_user_points_name = Utils.findRequiredViewAsType(source, R.id.tv_user_points_name, "field 'tv_user_points_name'", TextView.class);
        activity.tv_user_available_integral = Utils.findRequiredViewAsType(source, R.id.tv_user_available_integral, "field 'tv_user_available_integral'", TextView.class);
        // The untyped View is fetched first, then cast for the field. That lets the same object
        // both fill ll_pending_payment and receive the listener. The description also names
        // OnClick, so an error shows that the click binding failed too.
        view = Utils.findRequiredView(source, R.id.ll_pending_payment, "field 'll_pending_payment' and method 'OnClick'");
        activity.ll_pending_payment = Utils.castView(view, R.id.ll_pending_payment, "field 'll_pending_payment'", LinearLayout.class);
        pendingPaymentView = view;
        // The debouncing listener ignores a tap that arrives before the previous click's handling
        // has been posted through. Rapid repeated taps on these rows therefore reach OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This calls the final constructor parameter, not the activity field, so it keeps
                // reaching the activity after unbind nulls that field. OnClick gets the tapped
                // view and has to tell the eight rows apart by its ID.
                activity.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods_received, "field 'll_goods_received' and method 'OnClick'");
        activity.ll_goods_received = Utils.castView(view, R.id.ll_goods_received, "field 'll_goods_received'", LinearLayout.class);
        goodsReceivedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_product_completed, "field 'll_product_completed' and method 'OnClick'");
        activity.ll_product_completed = Utils.castView(view, R.id.ll_product_completed, "field 'll_product_completed'", LinearLayout.class);
        productCompletedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shopping_cart, "field 'll_shopping_cart' and method 'OnClick'");
        activity.ll_shopping_cart = Utils.castView(view, R.id.ll_shopping_cart, "field 'll_shopping_cart'", LinearLayout.class);
        shoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'll_my_order' and method 'OnClick'");
        activity.ll_my_order = Utils.castView(view, R.id.ll_my_order, "field 'll_my_order'", LinearLayout.class);
        myOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_collection, "field 'll_my_collection' and method 'OnClick'");
        activity.ll_my_collection = Utils.castView(view, R.id.ll_my_collection, "field 'll_my_collection'", LinearLayout.class);
        myCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_receiving_address, "field 'll_receiving_address' and method 'OnClick'");
        activity.ll_receiving_address = Utils.castView(view, R.id.ll_receiving_address, "field 'll_receiving_address'", LinearLayout.class);
        receivingAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_browsing, "field 'll_my_browsing' and method 'OnClick'");
        activity.ll_my_browsing = Utils.castView(view, R.id.ll_my_browsing, "field 'll_my_browsing'", LinearLayout.class);
        myBrowsingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local first so the activity's view fields can still be cleared
        // after the binding's own reference is dropped.
        PointsMallInfoActivity target = this.activity;
        // The first unbind leaves this.activity null, so a second call throws here instead of
        // going on to touch listeners that were already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Nulling the activity's view fields lets the view tree be released even while the
        // activity object is still reachable.
        target.ntb_my_points = null;
        target.img_user_points_head = null;
        target.tv_user_points_name = null;
        target.tv_user_available_integral = null;
        target.ll_pending_payment = null;
        target.ll_goods_received = null;
        target.ll_product_completed = null;
        target.ll_shopping_cart = null;
        target.ll_my_order = null;
        target.ll_my_collection = null;
        target.ll_receiving_address = null;
        target.ll_my_browsing = null;
        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity. The binding's own copies are used because the activity's fields were
        // just cleared.
        this.pendingPaymentView.setOnClickListener(null);
        this.pendingPaymentView = null;
        this.goodsReceivedView.setOnClickListener(null);
        this.goodsReceivedView = null;
        this.productCompletedView.setOnClickListener(null);
        this.productCompletedView = null;
        this.shoppingCartView.setOnClickListener(null);
        this.shoppingCartView = null;
        this.myOrderView.setOnClickListener(null);
        this.myOrderView = null;
        this.myCollectionView.setOnClickListener(null);
        this.myCollectionView = null;
        this.receivingAddressView.setOnClickListener(null);
        this.receivingAddressView = null;
        this.myBrowsingView.setOnClickListener(null);
        this.myBrowsingView = null;
    }
}
