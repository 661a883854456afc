/*
 * Connects MapNavigaActivity to its layout. The constructor fills four view fields from the source
 * view, and gives the back, locate and navigate views each a debouncing click listener. All three
 * listeners call the activity's single OnClick, which then branches on the view id. Every lookup
 * is required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field. unbind reverses this: it nulls the four fields and detaches all three listeners.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.norvoria.motherandbaby.R;

public class MapNavigaActivity_ViewBinding implements Unbinder {
    private MapNavigaActivity target;

    /**
     * The three clickable views are kept here so unbind can detach their listeners. The back and
     * navigate views are not fields on the activity.
     */
    private View viewMapLocation;
    private View viewBack;
    private View viewMapNaviga;

    @UiThread
    public MapNavigaActivity_ViewBinding(final MapNavigaActivity target, View source) {
        this.target = target;

        View view;
        target.map_map_naviga = Utils.findRequiredViewAsType(source, R.id.map_map_naviga, "field 'map_map_naviga'", MapView.class);
        // The locate image is both a field and a click source, so one lookup serves both. The raw
        // view gets the listener, and the cast view goes into the activity field.
        view = Utils.findRequiredView(source, R.id.img_map_location, "field 'img_map_location' and method 'OnClick'");
        target.img_map_location = Utils.castView(view, R.id.img_map_location, "field 'img_map_location'", ImageView.class);
        viewMapLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_map_naviga_title = Utils.findRequiredViewAsType(source, R.id.tv_map_naviga_title, "field 'tv_map_naviga_title'", TextView.class);
        target.tv_map_naviga_address = Utils.findRequiredViewAsType(source, R.id.tv_map_naviga_address, "field 'tv_map_naviga_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_club_naviga_back, "method 'OnClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_map_naviga, "method 'OnClick'");
        viewMapNaviga = view;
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
        MapNavigaActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of dereferencing nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.map_map_naviga = null;
        target.img_map_location = null;
        target.tv_map_naviga_title = null;
        target.tv_map_naviga_address = null;

        viewMapLocation.setOnClickListener(null);
        viewMapLocation = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMapNaviga.setOnClickListener(null);
        viewMapNaviga = null;
    }
}
