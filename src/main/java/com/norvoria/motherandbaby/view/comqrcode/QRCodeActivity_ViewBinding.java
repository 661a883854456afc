/*
 * Connects QRCodeActivity's annotated fields to views found under a root view, and sends clicks on
 * the album and lamp buttons to target.onClick through debouncing listeners. unbind undoes all of
 * this once: it clears the fields and removes the listeners.
 */
package com.norvoria.motherandbaby.view.comqrcode;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
    private QRCodeActivity target;

    /**
     * Kept so unbind can detach the click listeners from these exact views.
     */
    private View albumView;
    private View switchLampView;

    @UiThread
    public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type, so layout mistakes fail at bind time.
        target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview,
                "field 'mQRCodeView'", QRCodeView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.album, "field 'album' and method 'onClick'");
        target.album = Utils.castView(view, R.id.album,
                "field 'album'", ImageView.class);
        albumView = view;
        // Both buttons share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_lamp, "field 'switch_lamp' and method 'onClick'");
        target.switch_lamp = Utils.castView(view, R.id.switch_lamp,
                "field 'switch_lamp'", ImageView.class);
        switchLampView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ntb_exchange = Utils.findRequiredViewAsType(source, R.id.ntb_exchange,
                "field 'ntb_exchange'", NormalTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeActivity target = this.target;
        // A second unbind throws. The target is cleared before the fields, so any later call fails
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mQRCodeView = null;
        target.album = null;
        target.switch_lamp = null;
        target.ntb_exchange = null;

        albumView.setOnClickListener(null);
        albumView = null;
        switchLampView.setOnClickListener(null);
        switchLampView = null;
    }
}
