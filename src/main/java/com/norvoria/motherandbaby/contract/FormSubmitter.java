/*
 * Single-method contract that takes a FormBodys payload together with a CountDownHelper passed as
 * the callback.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.util.CountDownHelper;

/**
 * 提交表单接口
 *
 */
public interface FormSubmitter {
    void submitForm(FormBodys formBodys, CountDownHelper formCallback);
}
