package com.calvatra.framlib.basemvp.network;

import androidx.annotation.Nullable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ExceptionFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 数据处理优化
 */
public class HttpManager {

    /**协调线程*/
    public  <R> ObservableTransformer<R, R> applySchedulers() {
        return new ObservableTransformer<R, R>() {
            @Override
            public ObservableSource<R> apply(Observable<R> sourceBeanGoosResultBase) {
                return sourceBeanGoosResultBase
                        .subscribeOn(Schedulers.io()) //指定上游发事件的线程
                        .unsubscribeOn(Schedulers.io()) //指定取消订阅的线程
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 通用方式
     */
    public <T> void http(Observable<BaseResponseBean<T>> observable, Observer<BaseResponseBean<T>> observer) {
        observable.compose(applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()) //指定上游发事件的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
    * 先经过传入的转换器,再统一处理异常和线程
    * */
    public  <T>  void http(Observable<BaseResponseBean<T>> observable,  @Nullable  ObservableTransformer transformer, Observer<BaseResponseBean<T>> observer) {
        observable.compose(transformer)
                .onErrorResumeNext(new ExceptionFunc())
                .compose(applySchedulers())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()) //指定上游发事件的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
