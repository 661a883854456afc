/*
 * Connects BaseSearchActivity's seven view fields and its OnClick handler to the inflated layout,
 * and undoes this in unbind. Each field is looked up by id with a type check. The cancel and
 * clear-history views get debouncing listeners that forward to target.OnClick, with both ids
 * sharing one method. The two clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.norvoria.motherandbaby.module.tools.search.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.norvoria.motherandbaby.R;

public class BaseSearchActivity_ViewBinding implements Unbinder {
    private BaseSearchActivity target;

    private View cancelView;
    private View clearSearchView;

    @UiThread
    public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted field name appears in that error message.
        target.cet_search_content = Utils.findRequiredViewAsType(source, R.id.cet_search_content, "field 'cet_search_content'", ClearableEditText.class);
        target.ll_hot_search = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'll_hot_search'", LinearLayout.class);
        target.fl_hot_search = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'fl_hot_search'", FlowLayout.class);
        target.ll_his_search = Utils.findRequiredViewAsType(source, R.id.ll_his_search, "field 'll_his_search'", LinearLayout.class);
        target.fl_his_search = Utils.findRequiredViewAsType(source, R.id.fl_his_search, "field 'fl_his_search'", FlowLayout.class);
        target.ll_other_search = Utils.findRequiredViewAsType(source, R.id.ll_other_search, "field 'll_other_search'", LinearLayout.class);
        target.fl_other_search = Utils.findRequiredViewAsType(source, R.id.fl_other_search, "field 'fl_other_search'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
        cancelView = view;
        // The debouncing listener ignores further clicks until it resets, so a quick double tap on
        // cancel calls OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_clear_search_content, "method 'OnClick'");
        clearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSearchActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cet_search_content = null;
        target.ll_hot_search = null;
        target.fl_hot_search = null;
        target.ll_his_search = null;
        target.fl_his_search = null;
        target.ll_other_search = null;
        target.fl_other_search = null;

        // Removing the listeners drops the anonymous listeners, which captured target. The views
        // then no longer keep the activity reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;
        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
    }
}
