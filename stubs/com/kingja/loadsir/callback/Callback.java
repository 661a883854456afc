/*
 * Stand-in for LoadSir's Callback (LoadSir is not served by any registry): one state view of a
 * LoadService, inflated from the layout that onCreateView names. A tap on it asks the service's
 * OnReloadListener to reload, unless onReloadEvent consumes it.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    protected abstract int onCreateView();

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public View createView(Context context, final OnReloadListener listener) {
        final View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(v.getContext(), v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
