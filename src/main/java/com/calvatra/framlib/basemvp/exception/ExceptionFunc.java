package com.calvatra.framlib.basemvp.exception;

import com.calvatra.framlib.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/*
 * 变换将异常返回函数
 */

public class ExceptionFunc implements Function<Throwable, Observable> {
    @Override
    public Observable apply(Throwable throwable) throws Exception {
        LogUtils.logWarning("异常:"+throwable.getMessage());
        return Observable.error(FactoryException.analysisExcetpion(throwable));
    }
}
