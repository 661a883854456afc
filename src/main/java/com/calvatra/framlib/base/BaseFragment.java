/*
 * Base for the app's fragments. onCreateView inflates the layout, binds views, creates the
 * presenter and calls initViews, and the first onResume after each view creation calls lazyLoad.
 * With the pager adapters here, which resume only the current page, that defers loading until a
 * page is shown. Screen state goes through the show* methods, which move a LoadSir status page
 * once setLoadSir has run and close refresh or load-more on the registered layout. onDestroyView
 * disposes added subscriptions and unbinds views, so both are tied to the view rather than the
 * fragment.
 */
package com.calvatra.framlib.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.BaseView;
import com.calvatra.framlib.callback.EmptyCallback;
import com.calvatra.framlib.callback.ErrorCallback;
import com.calvatra.framlib.callback.LoadingCallback;
import com.calvatra.framlib.commonwidget.LoadingDialog;
import com.calvatra.framlib.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定视图、创建 Presenter，第一次显示时调用 lazyLoad，并提供加载状态页与刷新控件
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView {

    protected P presenter;
    /**
     * Host activity taken in onAttach; used for intents and the loading dialog.
     */
    protected Activity activity;
    protected View rootView;
    protected LoadService loadService;
    protected Class<? extends Callback> emptyCallbackClass = EmptyCallback.class;
    protected RefreshLayout refreshLayout;
    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Whether lazyLoad has run for the current view; reset in onCreateView.
     */
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Created after binding and before initViews, so initViews can use both the views and the
        // presenter.
        presenter = createPresenter();
        // Reset so that a view recreated after onDestroyView, for example when the fragment
        // returns from the back stack, loads again on its next resume.
        loaded = false;
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume per view triggers lazyLoad; later resumes, such as returning from
        // another activity, do not.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Subscriptions added through addDisposable are disposed here, together with the view, not
        // when the fragment itself is destroyed.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * 第一次显示时加载数据
     */
    protected void lazyLoad() {
    }

    protected void setLoadSir(Object target) {
        // Until this runs, loadService is null and the show* methods only finish refreshing and
        // toast.
        loadService = LoadSir.getDefault().register(target, v -> onRetry());
    }

    protected void onRetry() {
    }

    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Ends both pull-to-refresh and load-more; nothing happens until setRefreshLayout is called.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void showLoading() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    public void showContent() {
        finishRefresh();
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    public void showEmpty() {
        finishRefresh();
        if (loadService != null) {
            loadService.showCallback(emptyCallbackClass);
        }
    }

    public void showErrorPage(String msg) {
        finishRefresh();
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
        // Toasted even when no status page is registered.
        ToastUtils.showToast(msg);
    }

    public void showLoadingDialog() {
        // Uses the host activity from onAttach, so the fragment must be attached.
        LoadingDialog.show(activity, null);
    }

    public void dismissLoadingDialog() {
        LoadingDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String code) {
        // code is ignored; the dialog is closed and msg is toasted.
        dismissLoadingDialog();
        ToastUtils.showToast(msg);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, null, requestCode);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Called on the fragment, so the result arrives in this fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 订阅随页面销毁一起取消
     */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Matches this process's pid among the running app processes. It falls back to the package
     * name, the default process name, when none matches or the manager or list is null.
     */
    protected String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
