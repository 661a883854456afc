/*
 * Connects SearchResultTempActivity to its inflated layout. The constructor finds the search
 * field, tab strip and pager by id and stores them into the activity's fields. It also routes
 * clicks on the cancel view to the activity's OnClick. unbind reverses this and can run only once.
 */
package com.norvoria.motherandbaby.module.tools.search.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class SearchResultTempActivity_ViewBinding implements Unbinder {
    private SearchResultTempActivity target;

    /**
     * Kept so unbind can detach the click listener, since the cancel view has no field of its own
     * in the activity.
     */
    private View tvCancelView;

    @UiThread
    public SearchResultTempActivity_ViewBinding(final SearchResultTempActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field if the id is missing or the view is of another
        // type.
        target.cet_search_content = Utils.findRequiredViewAsType(source, R.id.cet_search_content, "field 'cet_search_content'", ClearableEditText.class);
        target.tab_search_content = Utils.findRequiredViewAsType(source, R.id.tab_search_content, "field 'tab_search_content'", SlidingTabLayout.class);
        target.vp_search_content = Utils.findRequiredViewAsType(source, R.id.vp_search_content, "field 'vp_search_content'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
        tvCancelView = view;
        // The debouncing listener passes the clicked view on to OnClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultTempActivity target = this.target;
        // Clearing target first makes any second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cet_search_content = null;
        target.tab_search_content = null;
        target.vp_search_content = null;

        // Removing the listener drops the view's reference back to the activity through the
        // forwarding callback.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
