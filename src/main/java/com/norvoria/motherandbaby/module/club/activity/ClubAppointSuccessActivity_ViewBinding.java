/*
 * Binds the appointment-success screen's views into the activity's fields and wires one debounced
 * click, then undoes both on unbind. The constructor looks up five required views in the source
 * view and stores them on the target. It keeps the copy-code row so that its listener can be
 * removed later, and it forwards that row's clicks to the activity's onClick. unbind may run only
 * once after construction; a second call throws.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

//服务预约成功
public class ClubAppointSuccessActivity_ViewBinding implements Unbinder {
    private ClubAppointSuccessActivity target;

    /**
     * Kept only so unbind can detach the click listener from the row whose clicks go to
     * target.onClick.
     */
    private View copyScanCodeView;

    @UiThread
    public ClubAppointSuccessActivity_ViewBinding(final ClubAppointSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain every id bound here.
        target.ntb_club_appoint_success = Utils.findRequiredViewAsType(source, R.id.ntb_club_appoint_success, "field 'ntb_club_appoint_success'", NormalTitleBar.class);
        target.tv_club_appoint_success_name = Utils.findRequiredViewAsType(source, R.id.tv_club_appoint_success_name, "field 'tv_club_appoint_success_name'", TextView.class);
        target.tv_club_appoint_success_time = Utils.findRequiredViewAsType(source, R.id.tv_club_appoint_success_time, "field 'tv_club_appoint_success_time'", TextView.class);
        target.img_service_scan_sqrd = Utils.findRequiredViewAsType(source, R.id.img_service_scan_sqrd, "field 'img_service_scan_sqrd'", ImageView.class);
        target.tv_service_scan_code = Utils.findRequiredViewAsType(source, R.id.tv_service_scan_code, "field 'tv_service_scan_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_copy_service_scan_code, "method 'onClick'");
        copyScanCodeView = view;
        // The debouncing wrapper drops a click that arrives right after another, so a fast double
        // tap reaches onClick once.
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
        ClubAppointSuccessActivity target = this.target;
        // Clearing target before the fields makes a second unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_club_appoint_success = null;
        target.tv_club_appoint_success_name = null;
        target.tv_club_appoint_success_time = null;
        target.img_service_scan_sqrd = null;
        target.tv_service_scan_code = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        copyScanCodeView.setOnClickListener(null);
        copyScanCodeView = null;
    }
}
