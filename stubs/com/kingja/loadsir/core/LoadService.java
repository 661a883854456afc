/*
 * Stand-in for LoadSir's LoadService (not served by any registry): puts the target view into a
 * frame in its place and shows either the target (success) or one registered callback's view.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final View target;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener listener;
    private final List<Callback> callbacks;
    private final Map<Class<?>, View> views = new HashMap<>();

    LoadService(Object target, Callback.OnReloadListener listener, List<Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        // Only a View target works in this stub; LoadSir also accepts an Activity, which fails
        // this cast.
        this.target = (View) target;
        this.listener = listener;
        this.callbacks = callbacks;
        this.loadLayout = new FrameLayout(this.target.getContext());
        ViewGroup parent = (ViewGroup) this.target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(this.target);
            ViewGroup.LayoutParams params = this.target.getLayoutParams();
            parent.removeView(this.target);
            loadLayout.addView(this.target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(loadLayout, index, params);
        }
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        View shown = views.get(callbackClass);
        if (shown == null) {
            for (Callback callback : callbacks) {
                if (callback.getClass() == callbackClass) {
                    shown = callback.createView(target.getContext(), listener);
                    views.put(callbackClass, shown);
                    loadLayout.addView(shown, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
        // An unregistered callback is silently ignored here, whereas LoadSir throws
        // IllegalArgumentException.
        if (shown == null) {
            return;
        }
        target.setVisibility(View.INVISIBLE);
        for (View view : views.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
