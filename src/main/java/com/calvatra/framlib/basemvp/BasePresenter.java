/*
 * Base presenter that holds the screen's Context and its own HttpManager. It can also supply an Rx
 * transformer that ties each request to the screen's lifecycle. Subclasses apply
 * getLifecycleProvider() to their request chains, so requests end when the screen goes away.
 */
package com.calvatra.framlib.basemvp;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calvatra.framlib.basemvp.network.HttpManager;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.ObservableTransformer;

/**
 * MVP 中 Presenter 的基类：持有 Context、请求管理和界面的生命周期，请求随界面销毁而取消
 */
public class BasePresenter {

    protected Context mContext;
    /**
     * Each presenter gets its own request manager.
     */
    protected HttpManager mManager = new HttpManager();
    private LifecycleProvider<?> lifecycleProvider;

    public BasePresenter(Context context) {
        this.mContext = context;
        // Binding only happens when the Activity itself is a LifecycleProvider. For any other
        // Context the field stays null.
        if (context instanceof LifecycleProvider) {
            lifecycleProvider = (LifecycleProvider<?>) context;
        }
    }

    public BasePresenter(Fragment fragment) {
        // This is null if the fragment is not yet attached to an Activity.
        this.mContext = fragment.getActivity();
        if (fragment instanceof LifecycleProvider) {
            lifecycleProvider = (LifecycleProvider<?>) fragment;
        }
    }

    public ObservableTransformer getLifecycleProvider() {
        if (lifecycleProvider == null) {
            // Without a lifecycle the chain is passed through unchanged, so its requests are not
            // cancelled when the screen closes.
            return upstream -> upstream;
        }
        return lifecycleProvider.bindToLifecycle();
    }
}
