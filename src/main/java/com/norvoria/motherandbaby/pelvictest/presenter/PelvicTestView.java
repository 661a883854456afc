/*
 * Callbacks through which the pelvic test logic reports back to its screen, each carrying the
 * result of saving, loading or uploading test answers.
 */
package com.norvoria.motherandbaby.pelvictest.presenter;

import com.norvoria.motherandbaby.entity.tools.pelvictest.PelAnswerBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.UploadPelvictest;

import java.util.List;

public interface PelvicTestView {
    void onTestSaved(int count, long testId);//保存成功

    void onAnswersLoaded(int type, List<PelAnswerBean> answers);//加载完成

    void onUploaded(UploadPelvictest uploadPreTest);//上传完成

    void onAnswerSaved(int count, PelAnswerBean answerBean);//保存当前题目答案
}
