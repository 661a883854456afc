/*
 * Binds MessagesActivity's title bar and four count labels to layout views, and attaches the four
 * row clicks to its OnClick method. Each clickable row is kept in a field so unbind can detach its
 * listener later. Lookups go through ButterKnife's Utils, which throws with the given description
 * when a required view is absent or of the wrong type. A layout change that drops an id therefore
 * fails when the binding is created, not on first use.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class MessagesActivity_ViewBinding implements Unbinder {
    private MessagesActivity target;

    /**
     * Kept only so that unbind can remove the click listeners; the binding holds these references
     * until then.
     */
    private View viewConsultService;
    private View viewSystemBulletin;
    private View viewPunchCardMsg;
    private View viewMessagesNotice;

    @UiThread
    public MessagesActivity_ViewBinding(final MessagesActivity target, View source) {
        this.target = target;

        // Reused for each clickable row in turn; the row-specific field keeps it afterwards.
        View view;
        target.ntb_messages_center = Utils.findRequiredViewAsType(source, R.id.ntb_messages_center, "field 'ntb_messages_center'", NormalTitleBar.class);
        target.tv_system_bulletin_count = Utils.findRequiredViewAsType(source, R.id.tv_system_bulletin_count, "field 'tv_system_bulletin_count'", TextView.class);
        target.tv_consult_service_count = Utils.findRequiredViewAsType(source, R.id.tv_consult_service_count, "field 'tv_consult_service_count'", TextView.class);
        target.tv_messages_notice_count = Utils.findRequiredViewAsType(source, R.id.tv_messages_notice_count, "field 'tv_messages_notice_count'", TextView.class);
        target.tv_punch_card_count = Utils.findRequiredViewAsType(source, R.id.tv_punch_card_count, "field 'tv_punch_card_count'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_system_bulletin, "method 'OnClick'");
        viewSystemBulletin = view;
        // ButterKnife's debouncing listener ignores further clicks that arrive before the current
        // one has been handled. It then forwards the view to the single OnClick, which tells the
        // rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_consult_service, "method 'OnClick'");
        viewConsultService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_messages_notice, "method 'OnClick'");
        viewMessagesNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_punch_card_msg, "method 'OnClick'");
        viewPunchCardMsg = view;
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
        MessagesActivity target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_messages_center = null;
        target.tv_system_bulletin_count = null;
        target.tv_consult_service_count = null;
        target.tv_messages_notice_count = null;
        target.tv_punch_card_count = null;

        // Removing the listeners drops the activity references held by the anonymous listener
        // classes; the view fields are then cleared.
        viewSystemBulletin.setOnClickListener(null);
        viewSystemBulletin = null;
        viewConsultService.setOnClickListener(null);
        viewConsultService = null;
        viewMessagesNotice.setOnClickListener(null);
        viewMessagesNotice = null;
        viewPunchCardMsg.setOnClickListener(null);
        viewPunchCardMsg = null;
    }
}
