/*
 * Collects a trial report made of a star score, text and up to 9 picked images, then submits it.
 * onSubmitClick validates the input and shows a dialog. With no images it posts at once; otherwise
 * it asks the presenter for an upload token. The token comes back through showError, which uploads
 * every image and, once all of them succeed, posts the report with the returned keys joined by
 * commas. Success posts two sticky bus events, opens the success page and finishes. Error
 * callbacks dismiss the dialog and toast. imagePaths is shared by the grid adapter, the picker
 * result and the upload loop.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.SimpleResultView;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluateBus;
import com.norvoria.motherandbaby.entity.club.ProActionBus;
import com.norvoria.motherandbaby.module.club.adapter.FourPhotoGridAdapter;
import com.norvoria.motherandbaby.presenter.ProActionCommentPresenter;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 填写试用报告：评分、内容、图片（先上传七牛，再提交报告）
 */
public class ProActionCommentActivity extends BaseActivity<ProActionCommentPresenter> implements SimpleResultView {
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int PICK_IMAGES = 2;

    private RatingBarView rbv_pro_comment_level;
    private EditText edt_pro_comment_content;
    private FourPhotoGridAdapter imageAdapter;
    private UploadManager uploadManager;
    /**
     * Read from the "ACTIVITY_ID" extra, defaulting to 0 when it is absent.
     */
    private long activityId;
    /**
     * Appended to by the picker result, shrunk by the grid's delete callback, and read by the
     * adapter and the upload loop.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Comma-separated upload keys, rebuilt from empty on each upload round and sent as "images".
     */
    private StringBuffer imageKeys = new StringBuffer();
    /**
     * Successful uploads in the current round, compared with the round's total to decide when to
     * post.
     */
    private int uploadedCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_action_comment;
    }

    @Override
    public ProActionCommentPresenter createPresenter() {
        return new ProActionCommentPresenter(this);
    }

    @Override
    public void initViews() {
        activityId = getIntent().getLongExtra("ACTIVITY_ID", 0);
        uploadManager = new UploadManager();
        NormalTitleBar ntb_pro_action_comment = findViewById(R.id.ntb_pro_action_comment);
        ntb_pro_action_comment.setTitleText("试用报告");
        ntb_pro_action_comment.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        rbv_pro_comment_level = findViewById(R.id.rbv_pro_comment_level);
        rbv_pro_comment_level.setClickable(true);
        rbv_pro_comment_level.setIsHalf(false);
        edt_pro_comment_content = findViewById(R.id.edt_pro_comment_content);
        NoScrollGridView nsgv_pro_comment_imgs = findViewById(R.id.nsgv_pro_comment_imgs);
        imageAdapter = new FourPhotoGridAdapter(context, new FourPhotoGridAdapter.FourPhotoCallback() {
            @Override
            public void onAddClick() {
                // The picker may return at most the remaining slots. For example, with 4 images
                // already chosen it allows 5 more.
                GridImageActivity.launch(ProActionCommentActivity.this, 9 - imagePaths.size(), PICK_IMAGES);
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes by grid position, which matches the index in imagePaths because the
                // adapter was given this same list.
                imagePaths.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        }, imagePaths, 9);
        nsgv_pro_comment_imgs.setAdapter(imageAdapter);
        findViewById(R.id.tv_pro_comment_submit).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                onSubmitClick();
            }
        });
    }

    private void onSubmitClick() {
        // Checks run in order: score, then text. The first failure toasts and returns before the
        // dialog appears.
        if (rbv_pro_comment_level.getStarCount() == 0) {
            showToast("请给试用产品评分");
            return;
        }
        if (TextUtils.isEmpty(edt_pro_comment_content.getText().toString().trim())) {
            showToast("请填写试用报告内容");
            return;
        }
        // The dialog stays up until showSuccess, showErrorView, showMessage or a failed upload
        // dismisses it.
        showLoadingDialog();
        // 没有图片直接提交，有图片先取上传凭证
        if (imagePaths.isEmpty()) {
            submitReport();
        } else {
            // The token is delivered back through showError, which starts the uploads.
            presenter.loadFileToken();
        }
    }

    private void submitReport() {
        FormBodys.Builder body = new FormBodys.Builder();
        body.add("activity_id", activityId);
        // The star count is rounded up before sending, so 3.5 becomes 4. A zero score never
        // reaches this line.
        body.add("score", (int) Math.ceil(rbv_pro_comment_level.getStarCount()));
        body.add("content", edt_pro_comment_content.getText().toString().trim());
        // The images field is left out when no keys were collected, which is the case on the
        // no-image path.
        if (!TextUtils.isEmpty(imageKeys.toString())) {
            body.add("images", imageKeys.toString());
        }
        presenter.postProActionComment(body.build());
    }

    /**
     * 收到上传凭证，逐张上传，全部成功后提交报告
     */
    @Override
    public void showError(String token) {
        // Both the counter and the key buffer are reset so that a second submit does not count or
        // append the previous round's results.
        uploadedCount = 0;
        imageKeys.setLength(0);
        // The total is taken before the loop. The post fires when the success count reaches this
        // value.
        final int total = imagePaths.size();
        for (String path : imagePaths) {
            File f = new File(path);
            // Each file gets an object key built from its path. Keys are appended in the order the
            // callbacks arrive, which need not match imagePaths.
            uploadManager.put(f, MediaUtils.buildObjectKey(f.getPath()), token, (key, info, response) -> {
                // An upload counts only if info.isOK() and the parsed response carries rcode 200.
                // Otherwise callBackName stays null.
                CallBackName callBackName = info.isOK() ? new Gson().fromJson(response.toString(), CallBackName.class) : null;
                if (callBackName != null && callBackName.getRcode() == 200) {
                    uploadedCount++;
                    if (imageKeys.length() > 0) {
                        imageKeys.append(",");
                    }
                    imageKeys.append(callBackName.getData().getKey());
                    // With 3 images, the third successful callback, whichever file it belongs to,
                    // calls submitReport.
                    if (uploadedCount == total) {
                        submitReport();
                    }
                } else {
                    // Each failing callback dismisses the dialog and toasts. uploadedCount then
                    // cannot reach total in this round, so no report is posted.
                    dismissLoadingDialog();
                    showToast("上传图片失败");
                }
            }, new UploadOptions(null, "test-type", true, null, null));
        }
    }

    /**
     * 提交成功：刷新活动详情和评测列表，进入提交成功页
     */
    @Override
    public void showSuccess(String msg) {
        dismissLoadingDialog();
        RxBus.getInstance().postSticky(new ProActionBus());
        RxBus.getInstance().postSticky(new ActionProEvaluateBus());
        openActivity(ProCommentSuccessActivity.class);
        // Finishing here means leaving the success page does not return to the filled form.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the image picker that carries data is used.
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGES && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("PICFILE_DATAS");
            if (paths != null) {
                // New paths are appended after the existing ones and the grid is refreshed.
                imagePaths.addAll(paths);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showErrorView(String msg) {
        // Both error callbacks close the dialog so the user can resubmit.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }
}
