/*
 * Connects PreTestReportActivity to its inflated layout. The constructor looks up the scroll view,
 * the summary text and the list, stores them in the activity's fields, and sends clicks on the
 * back, share and test-again views to onClick. It keeps its own references to the three clickable
 * views so that unbind can detach their listeners. unbind can run only once, and it clears both
 * the activity fields and these references.
 */
package com.norvoria.motherandbaby.module.tools.pretext.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.norvoria.motherandbaby.R;

public class PreTestReportActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as cleared; unbind checks it.
     */
    private PreTestReportActivity target;
    private View viewBack;
    private View viewShare;
    private View viewTestAgain;

    @UiThread
    public PreTestReportActivity_ViewBinding(final PreTestReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type, and the quoted text names the field in that error.
        target.sv_pre_test_report = Utils.findRequiredViewAsType(source,
                R.id.sv_pre_test_report, "field 'sv_pre_test_report'", ScrollView.class);
        target.tv_pre_test_report_data = Utils.findRequiredViewAsType(source,
                R.id.tv_pre_test_report_data, "field 'tv_pre_test_report_data'", TextView.class);
        target.nslv_pre_test_report = Utils.findRequiredViewAsType(source,
                R.id.nslv_pre_test_report, "field 'nslv_pre_test_report'", NoScrollListview.class);
        view = Utils.findRequiredView(source, R.id.img_pre_test_report_back, "method 'onClick'");
        viewBack = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, and then forwards the click to the activity's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pre_test_report_share, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report_test_again, "method 'onClick'");
        viewTestAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreTestReportActivity target = this.target;
        // A second unbind call throws instead of failing silently on the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sv_pre_test_report = null;
        target.tv_pre_test_report_data = null;
        target.nslv_pre_test_report = null;

        // Removing the listeners means the views no longer refer to the activity after unbinding.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewTestAgain.setOnClickListener(null);
        viewTestAgain = null;
    }
}
