/*
 * Reusable piece of a screen that owns one inflated view. attach inflates its layout, calls
 * onViewCreated on it, and only then adds it to the given container. setData passes data straight
 * to onDataBound, and recycle detaches the view from whatever parent holds it. The startActivity
 * helpers launch screens from the stored activity.
 */
package com.calvatra.framlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A block of a screen with its own layout: attach() inflates it into a container, setData()
 * hands it its data, recycle() takes it out again.
 */
public abstract class BaseComponent<T> {
    protected Context context;
    protected Activity activity;
    protected View rootView;

    public BaseComponent(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    protected abstract int getLayoutId();

    protected abstract void onViewCreated(View view);

    protected abstract void onDataBound(T data);

    public void attach(ViewGroup parent) {
        // Inflated against parent without attaching, so the parent's layout params apply while
        // onViewCreated still runs before the view is added.
        rootView = LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
        onViewCreated(rootView);
        parent.addView(rootView);
    }

    public void setData(T data) {
        onDataBound(data);
    }

    public void setRootVisibility(int visibility) {
        // Needs attach first, because rootView is null before that.
        rootView.setVisibility(visibility);
    }

    public void recycle() {
        // Does nothing if attach was never called or the view has no ViewGroup parent.
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public Context getContext() {
        return context;
    }

    public void startActivity(Class cls) {
        startActivityWithExtras(cls, null);
    }

    public void startActivityWithExtras(Class cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
