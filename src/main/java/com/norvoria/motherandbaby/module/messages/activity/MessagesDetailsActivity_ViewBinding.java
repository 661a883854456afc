/*
 * Binds the five views that MessagesDetailsActivity uses, including the WebView and the container
 * passed to setLoadSir for its loading, empty and error states, and clears them on unbind. Each
 * lookup throws, with the field named in the message, if the layout lacks the id or holds another
 * view type.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class MessagesDetailsActivity_ViewBinding implements Unbinder {
    private MessagesDetailsActivity target;

    @UiThread
    public MessagesDetailsActivity_ViewBinding(MessagesDetailsActivity target, View source) {
        this.target = target;

        target.ntb_messages_details = Utils.findRequiredViewAsType(source, R.id.ntb_messages_details, "field 'ntb_messages_details'", NormalTitleBar.class);
        target.tv_details_title = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'tv_details_title'", TextView.class);
        target.tv_details_time = Utils.findRequiredViewAsType(source, R.id.tv_details_time, "field 'tv_details_time'", TextView.class);
        target.web_details_context = Utils.findRequiredViewAsType(source, R.id.web_details_context, "field 'web_details_context'", WebView.class);
        target.ll_message_detail_data = Utils.findRequiredViewAsType(source, R.id.ll_message_detail_data, "field 'll_message_detail_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessagesDetailsActivity target = this.target;
        // unbind runs only once: target is cleared after this check, so a repeat call throws.
        // Clearing the fields stops the activity from holding views after unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_messages_details = null;
        target.tv_details_title = null;
        target.tv_details_time = null;
        target.web_details_context = null;
        target.ll_message_detail_data = null;
    }
}
