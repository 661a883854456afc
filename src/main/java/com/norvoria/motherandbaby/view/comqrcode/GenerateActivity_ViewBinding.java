/*
 * Connects GenerateActivity's view fields to the views under a source view, by id, and sends taps
 * on tv_generate to target.OnClick through a debouncing listener. The constructor does every
 * lookup. unbind nulls the fields and detaches the listener, and it can run only once per binding.
 */
package com.norvoria.motherandbaby.view.comqrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * des:生成二维码
 */
public class GenerateActivity_ViewBinding implements Unbinder {
    private GenerateActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View tvGenerateView;

    @UiThread
    public GenerateActivity_ViewBinding(final GenerateActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type, so
        // the layout must contain all six ids.
        target.ntb_generate = Utils.findRequiredViewAsType(source, R.id.ntb_generate, "field 'ntb_generate'", NormalTitleBar.class);
        target.rl_generate = Utils.findRequiredViewAsType(source, R.id.rl_generate, "field 'rl_generate'", RelativeLayout.class);
        target.img_generate = Utils.findRequiredViewAsType(source, R.id.img_generate, "field 'img_generate'", ImageView.class);
        target.tv_generate_code = Utils.findRequiredViewAsType(source, R.id.tv_generate_code, "field 'tv_generate_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_generate, "field 'tv_generate' and method 'OnClick'");
        target.tv_generate = Utils.castView(view, R.id.tv_generate, "field 'tv_generate'", TextView.class);
        tvGenerateView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of clicks starts one
        // permission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.tv_invite_share_data = Utils.findRequiredViewAsType(source, R.id.tv_invite_share_data, "field 'tv_invite_share_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GenerateActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_generate = null;
        target.rl_generate = null;
        target.img_generate = null;
        target.tv_generate_code = null;
        target.tv_generate = null;
        target.tv_invite_share_data = null;

        tvGenerateView.setOnClickListener(null);
        tvGenerateView = null;
    }
}
