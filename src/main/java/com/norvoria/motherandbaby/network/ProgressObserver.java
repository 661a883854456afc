/*
 * Observer for wrapped responses that routes each one by its result code. Code 200 goes to the
 * progress listener; four login codes open the login screen unless it is already on top; every
 * other code goes to the error listener with the tag. In onError every transport failure becomes
 * an ApiException, with a network check made first, and is reported through the same error
 * listener.
 */
package com.norvoria.motherandbaby.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.calvatra.framlib.baseapp.ActivityStack;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.exception.HttpTimeException;
import com.calvatra.framlib.basemvp.listener.OnLoadCompleteListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;

/**
 * 描    述：Api服务接口返回的封装类，用于请求成功、加载失败回调
 */
public class ProgressObserver<T> implements Observer<BaseResponseBean<T>> {

    private Context context;
    private OnLoadCompleteListener completeListener;
    private OnLoadingProgressListener<T> progressListener;
    private OnLoadingErrorListener<T> errorListener;
    /**
     * Passed back with every error so that one listener can tell which request failed; it stays
     * null when the three-argument constructor is used.
     */
    private String tag;

    public ProgressObserver(Context context, OnLoadingProgressListener<T> progressListener, OnLoadingErrorListener errorListener) {
        this.context = context;
        this.progressListener = progressListener;
        this.errorListener = errorListener;
    }

    public ProgressObserver(Context context, OnLoadingProgressListener<T> progressListener, OnLoadingErrorListener errorListener, String tag) {
        this.context = context;
        this.progressListener = progressListener;
        //请求与错误统一回调
        this.errorListener = errorListener;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }


    @Override
    public void onNext(BaseResponseBean<T> baseResponse) {
        // Only 200 counts as success, and the whole BaseResponseBean, not just its data, goes to
        // the listener.
        if (baseResponse.getRcode() == 200) {//成功请求
            if (progressListener != null) {
                progressListener.onLoadingResult(baseResponse);
            }
        } else if (baseResponse.getRcode() == 120 || baseResponse.getRcode() == 111 || baseResponse.getRcode() == 101 || baseResponse.getRcode() == 102) {//需重新登录
            //处于登录之外的界面
            if (!(ActivityStack.getInstance().getTopActivity() instanceof LoginActivity)) {
                // Login is started before the top activity is finished. On this path the error
                // listener is not called, so the caller gets no callback for the failed request.
                // Example: rcode 111 while a lesson screen is on top starts LoginActivity, shows a
                // toast of the server message if it is non-empty, then finishes that screen.
                context.startActivity(new Intent(context, LoginActivity.class));
                String resultTip = baseResponse.getMsg();
                if (!TextUtils.isEmpty(resultTip)) {
                    ToastUtils.showToast(resultTip);
                }
                ActivityStack.getInstance().finishTopActivity();
            }//已在登录界面
            else if (errorListener != null) {
                // When login is already on top, the code is treated like any other failure and
                // passed to the error listener.
                errorListener.onErrorResult(baseResponse, tag);
            }
        } else {//请求失败
            if (errorListener != null) {
                errorListener.onErrorResult(baseResponse, tag);
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onError(Throwable e) {
        // Without an error listener nothing in this method has any effect, so it returns before
        // the checks and logging.
        if (errorListener == null) {
            return;
        }
        // Connectivity is checked first, so while offline every throwable, whatever its type, is
        // reported as code 1 with the fixed message and is not logged.
        if (!NetworkUtils.isNetworkConnected(context)) {//网络连接断开
            com.calvatra.framlib.basemvp.exception.ApiException ex = new com.calvatra.framlib.basemvp.exception.ApiException(e, 1, "请检查网络");
            errorListener.onError(ex, tag);
        } else {
            // An ApiException is passed on unchanged with its own code, then logged under
            // ProgressOnError.
            if (e instanceof com.calvatra.framlib.basemvp.exception.ApiException) {
                com.calvatra.framlib.basemvp.exception.ApiException ex = (com.calvatra.framlib.basemvp.exception.ApiException) e;
                errorListener.onError(ex, tag);
                Log.e("ProgressOnError", tag + "--->" + e.getMessage());
            } else if (e instanceof HttpTimeException) {
                HttpTimeException timeE = (HttpTimeException) e;
                // A timeout keeps its own code and message but is wrapped as an ApiException, so
                // the listener only ever receives that type.
                com.calvatra.framlib.basemvp.exception.ApiException ex = new com.calvatra.framlib.basemvp.exception.ApiException(timeE, timeE.getCode(), timeE.getMessage());
                errorListener.onError(ex, tag);
                Log.e("ProgressOnError", tag + "--->" + e.getMessage());
            } else {
                // Any other throwable gets code 4098 and keeps its own message; for example, an
                // IOException thrown while reading a response reaches the listener as code 4098.
                com.calvatra.framlib.basemvp.exception.ApiException ex = new com.calvatra.framlib.basemvp.exception.ApiException(e, 4098, e.getMessage());
                errorListener.onError(ex, tag);
                Log.e("ProgressOnError", tag + "--->" + e.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
        if (completeListener != null)
            completeListener.onCompleteResult();
    }

}
