/*
 * Binds four views of the category screen to fields of MenuCategoryProductActivity. It also wires
 * two shortcut images so that their clicks reach the activity's onClick. The two image views are
 * kept in fields so that unbind can detach their listeners. Both listeners are ButterKnife
 * DebouncingOnClickListeners, which drop a click that arrives too soon after another one.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class MenuCategoryProductActivity_ViewBinding implements Unbinder {
    private MenuCategoryProductActivity target;
    /**
     * Kept only so that unbind can remove the click listener it set on this view.
     */
    private View collectionShortcut;
    private View shoppingCartShortcut;

    @UiThread
    public MenuCategoryProductActivity_ViewBinding(final MenuCategoryProductActivity target, View source) {
        this.target = target;
        target.ntb_product_category = Utils.findRequiredViewAsType(source, R.id.ntb_product_category, "field 'ntb_product_category'", NormalTitleBar.class);
        target.tab_product_category = Utils.findRequiredViewAsType(source, R.id.tab_product_category, "field 'tab_product_category'", RecyclerView.class);
        target.nsvp_product_list = Utils.findRequiredViewAsType(source, R.id.nsvp_product_list, "field 'nsvp_product_list'", NoScrollViewPager.class);
        target.ll_product_cart_data = Utils.findRequiredViewAsType(source, R.id.ll_product_cart_data, "field 'll_product_cart_data'", LinearLayout.class);
        // The text names the bound method and is used in the error if the id is missing; no type
        // check is needed because only setOnClickListener is called on the view.
        View view = Utils.findRequiredView(source, R.id.img_shopping_cart_shortcut, "method 'onClick'");
        this.shoppingCartShortcut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both shortcuts forward the clicked view, and onClick tells them apart by id.
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.img_collection_shortcut, "method 'onClick'");
        this.collectionShortcut = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuCategoryProductActivity target = this.target;
        if (target == null) {
            // A second unbind reaches this point, because the first call cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ntb_product_category = null;
        target.tab_product_category = null;
        target.nsvp_product_list = null;
        target.ll_product_cart_data = null;
        // The listeners are removed before the references are dropped, so the views can no longer
        // call onClick on an unbound activity.
        this.shoppingCartShortcut.setOnClickListener(null);
        this.shoppingCartShortcut = null;
        this.collectionShortcut.setOnClickListener(null);
        this.collectionShortcut = null;
    }
}
