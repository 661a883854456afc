/*
 * Binds the record-time screen's title bar, text views, icons and three clickable row layouts from
 * an inflated view tree into the activity's fields, and undoes that binding. The constructor looks
 * up every view by id and fails if any is missing. It connects the create, defined and current
 * rows to the activity's single OnClick method through debounced listeners. This object also keeps
 * those three rows itself, so unbind can detach their listeners after clearing the activity's
 * fields. unbind may run only once per binding.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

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

public class RecordTimeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null value is how a second unbind call is detected.
     */
    private RecordTimeActivity target;

    /**
     * Kept apart from the activity's field so that unbind can still remove this row's click
     * listener after that field has been set to null.
     */
    private View createLayoutView;
    private View definedLayoutView;
    private View currentLayoutView;

    /**
     * Must run on the UI thread before the activity uses any bound field. The quoted strings are
     * used only in the exception ButterKnife raises when an id is missing or the view has the
     * wrong type.
     */
    @UiThread
    public RecordTimeActivity_ViewBinding(final RecordTimeActivity target, View source) {
        this.target = target;

        target.ntbRecordTime = Utils.findRequiredViewAsType(source, R.id.ntb_record_time, "field 'ntbRecordTime'", NormalTitleBar.class);
        target.tvRecordCreate = Utils.findRequiredViewAsType(source, R.id.tv_record_create, "field 'tvRecordCreate'", TextView.class);
        target.tvRecordCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_record_create_time, "field 'tvRecordCreateTime'", TextView.class);
        target.ivRecordCreate = Utils.findRequiredViewAsType(source, R.id.iv_record_create, "field 'ivRecordCreate'", ImageView.class);
        View view;
        // Found first as a plain View because the same object serves as the typed LinearLayout
        // field and as the click source kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_record_create, "field 'llRecordCreate' and method 'OnClick'");
        target.llRecordCreate = Utils.castView(view, R.id.ll_record_create, "field 'llRecordCreate'", LinearLayout.class);
        createLayoutView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvRecordDefined = Utils.findRequiredViewAsType(source, R.id.tv_record_defined, "field 'tvRecordDefined'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_record_defined, "field 'llRecordDefined' and method 'OnClick'");
        target.llRecordDefined = Utils.castView(view, R.id.ll_record_defined, "field 'llRecordDefined'", LinearLayout.class);
        definedLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvRecordDefinedTime = Utils.findRequiredViewAsType(source, R.id.tv_record_defined_time, "field 'tvRecordDefinedTime'", TextView.class);
        target.ivRecordDefined = Utils.findRequiredViewAsType(source, R.id.iv_record_defined, "field 'ivRecordDefined'", ImageView.class);

        // The current row follows the same find, cast, keep and listen sequence as the first two.
        // All three rows call the same OnClick, which gets the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.ll_record_current, "field 'll_record_current' and method 'OnClick'");
        target.ll_record_current = Utils.castView(view, R.id.ll_record_current, "field 'll_record_current'", LinearLayout.class);
        currentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_record_current = Utils.findRequiredViewAsType(source, R.id.tv_record_current, "field 'tv_record_current'", TextView.class);
        target.tv_record_current_time = Utils.findRequiredViewAsType(source, R.id.tv_record_current_time, "field 'tv_record_current_time'", TextView.class);
        target.iv_record_current = Utils.findRequiredViewAsType(source, R.id.iv_record_current, "field 'iv_record_current'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared first, so a repeated call throws IllegalStateException
        // instead of clearing the fields again.
        RecordTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntbRecordTime = null;
        target.tvRecordCreate = null;
        target.tvRecordCreateTime = null;
        target.ivRecordCreate = null;
        target.llRecordCreate = null;
        target.tvRecordDefined = null;
        target.llRecordDefined = null;
        target.tvRecordDefinedTime = null;
        target.ivRecordDefined = null;
        target.ll_record_current = null;
        target.tv_record_current = null;
        target.tv_record_current_time = null;
        target.iv_record_current = null;

        // Removing the listeners releases the anonymous listeners that reference the activity, so
        // the views no longer keep it reachable.
        createLayoutView.setOnClickListener(null);
        createLayoutView = null;
        definedLayoutView.setOnClickListener(null);
        definedLayoutView = null;
        currentLayoutView.setOnClickListener(null);
        currentLayoutView = null;
    }
}
