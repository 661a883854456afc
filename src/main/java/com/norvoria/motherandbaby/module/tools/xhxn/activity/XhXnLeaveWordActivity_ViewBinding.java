/*
 * Binds the message screen's title bar, hint text and input field to the activity's fields. Clicks
 * on the speech image are routed to the activity's OnClick through a debouncing listener. The
 * speech view is kept so that unbind can detach its listener. Unbind nulls every bound reference
 * and throws if it is called a second time.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class XhXnLeaveWordActivity_ViewBinding implements Unbinder {
    private XhXnLeaveWordActivity target;

    private View imgEditInfoSpeech;

    @UiThread
    public XhXnLeaveWordActivity_ViewBinding(final XhXnLeaveWordActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_edit_info = Utils.findRequiredViewAsType(source, R.id.ntb_edit_info, "field 'ntb_edit_info'", NormalTitleBar.class);

        target.tv_edit_info_hint = Utils.findRequiredViewAsType(source, R.id.tv_edit_info_hint, "field 'tv_edit_info_hint'",TextView.class);

        target.ed_edit_info_value = Utils.findRequiredViewAsType(source, R.id.ed_edit_info_value, "field 'ed_edit_info_value'", EditText.class);

        // The description names the method that needs this view and is used in the error if the
        // view is absent.
        view = Utils.findRequiredView(source, R.id.img_edit_info_speech, "method 'OnClick'");
        imgEditInfoSpeech = view;
        // This listener debounces clicks before OnClick runs its own ClickThrottle check.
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
        XhXnLeaveWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_edit_info = null;
        target.tv_edit_info_hint = null;
        target.ed_edit_info_value = null;

        // Detaching the listener drops the anonymous listener, which holds a reference to the
        // activity.
        imgEditInfoSpeech.setOnClickListener(null);
        imgEditInfoSpeech = null;
    }
}
