package com.calvatra.framlib.basemvp;

/**
 * MVP 中 View 的公共接口
 */
public interface BaseView {

    void showErrorView(String msg);

    void showMessage(String msg, String code);
}
