package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 * Generic result view interface for String response.
 * 通用结果视图接口（用于String响应）
 */
public interface ResultView3 extends BaseView {
    /**
     * Receives only the string payload of a response, with no position.
     */
    void showResultMessage(String message);
}
