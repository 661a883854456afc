package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.boby.FormBodys;

/**
 * Description : 表单提交
 */
public interface FormSubmitView {

    // 表单新增
    void onSubmitForm(FormBodys formBodys);

    // 表单更新
    void onUpdateForm(FormBodys formBodys);
}
