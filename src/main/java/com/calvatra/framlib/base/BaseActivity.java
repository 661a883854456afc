/*
 * Base for the app's activities that gives each one the same start-up order in onCreate: register
 * on the activity stack, adjust the window, inflate and set the layout, bind views, create the
 * presenter, then hand off to initStatusBar and initViews. Subclasses then drive screen state
 * through the show* methods. These move a LoadSir status page once setLoadSir has been called, and
 * close any refresh or load-more on the registered refresh layout. onDestroy undoes the start-up:
 * it closes the loading dialog, leaves the stack, disposes added subscriptions and unbinds views.
 */
package com.calvatra.framlib.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.calvatra.framlib.baseapp.ActivityStack;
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
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import butterknife.Unbinder;

/**
 * Activity 基类：加载布局、绑定视图、创建 Presenter，并提供加载状态页、刷新控件、加载框与跳转
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    /**
     * Created by createPresenter in onCreate after views are bound, so it is null in initWindow
     * but set by the time initViews runs.
     */
    protected P presenter;
    protected Context context;
    protected View contentView;
    protected LoadService loadService;
    /**
     * Page that showEmpty shows; a subclass may assign another Callback class to use its own empty
     * page.
     */
    protected Class<? extends Callback> emptyCallbackClass = EmptyCallback.class;
    protected RefreshLayout refreshLayout;
    /**
     * The Bundle passed to onCreate, kept so initViews and later code can read restored state;
     * null on a fresh start.
     */
    protected Bundle savedState;
    private Unbinder unbinder;
    /**
     * Holds subscriptions added with addDisposable; they are disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** 内容是否避开状态栏，在 super.onCreate 之前设置 */
    protected boolean fitsSystemWindows = true;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        savedState = savedInstanceState;
        // Registered first; onDestroy removes it again, so the stack holds this activity between
        // these two calls.
        ActivityStack.getInstance().addActivity(this);
        initWindow();
        // Inflated without a parent, so the root's own layout_ attributes are not applied; the
        // fitsSystemWindows setting is made before the view is attached.
        contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        contentView.setFitsSystemWindows(fitsSystemWindows);
        setContentView(contentView);
        // Must follow setContentView, because ButterKnife looks the annotated views up in the
        // activity's content.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        // Subclass hooks run last, so they can use both the bound views and the presenter.
        initStatusBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Closes any loading dialog shown through LoadingDialog before this window goes away.
        LoadingDialog.dismiss();
        ActivityStack.getInstance().removeActivity(this);
        // Disposes every subscription added through addDisposable, so their callbacks stop before
        // the views are unbound below.
        disposables.clear();
        // unbinder is null if onCreate stopped before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 设置内容之前调整窗口（全屏、方向等）
     */
    protected void initWindow() {
    }

    protected void initStatusBar() {
    }

    /**
     * Acts only on API 23 (M) and later. It reads the current system UI flags and changes just the
     * light-status-bar bit: true ORs it in for dark status icons, and false masks it out, so other
     * flags such as fullscreen keep their values.
     */
    protected void setLightStatusBar(boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels; getIdentifier returns 0 when the
     * resource is missing, so the method then returns 0.
     */
    protected int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 在 target 上注册加载、空、错误状态页，重试时调用 onRetry
     */
    protected void setLoadSir(Object target) {
        // Until this is called, loadService is null and the show* methods below only finish
        // refreshing and toast.
        loadService = LoadSir.getDefault().register(target, v -> onRetry());
    }

    /**
     * Called from the reload listener set in setLoadSir; it is empty by default, so subclasses
     * override it to load again.
     */
    protected void onRetry() {
    }

    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Ends both pull-to-refresh and load-more, so whichever gesture started the request stops; it
     * does nothing until setRefreshLayout is called.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Leaves the refresh layout running; only the other show* methods finish it.
     */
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
        // The message is toasted even when no LoadSir page is registered.
        ToastUtils.showToast(msg);
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String msg) {
        LoadingDialog.show(this, msg);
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
        // code is not used here; the dialog is dismissed and msg is toasted.
        dismissLoadingDialog();
        ToastUtils.showToast(msg);
    }

    /**
     * 是否不在前台（未处于 resumed 状态）
     */
    public boolean isPaused() {
        // Example: while a transparent activity sits on top and this one is still visible, the
        // state is STARTED, which is below RESUMED, so this returns true.
        return !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, null, requestCode);
    }

    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带着 bundle 以 RESULT_OK 结束
     */
    public void finishWithResult(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Finds this process by matching its pid in the list of running app processes. When the
     * manager or the list is null, or no entry matches, it falls back to the package name, which
     * is the name of the app's default process.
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

    /**
     * 订阅随页面销毁一起取消
     */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
