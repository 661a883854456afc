/*
 * Callbacks through which the pre-test logic hands its screen a saved answer, with a count and a
 * data string, and a finished upload.
 */
package com.norvoria.motherandbaby.pretest.presenter;

import com.norvoria.motherandbaby.entity.tools.pretest.PreAnswerBean;
import com.norvoria.motherandbaby.entity.tools.pretest.UploadPreTest;

public interface PreTestView {
    /**
     * 保存当前题目答案
     */
    void onAnswerSaved(int count, PreAnswerBean answerBean,String data);

    /**
     * 上传完成
     */
    void onUploaded(UploadPreTest uploadPreTest);
}
