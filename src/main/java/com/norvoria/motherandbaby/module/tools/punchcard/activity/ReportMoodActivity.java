/*
 * Lets the user write a shared feeling and attach images, then posts them for a journey task.
 * Picked images go to Qiniu storage with an upload token that the presenter fetches. Each key the
 * storage returns is added to picFilePath, the same list the grid adapter shows, so uploads and
 * removals appear in the grid. The token is requested once at start with no images; if the user
 * picks images before it arrives, the request is repeated with those images, and showImages
 * uploads them. Publishing sends the two ids, the text and the comma-joined keys. A successful
 * save posts a PunchCardShareBus event and closes the screen.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.calvatra.framlib.util.EditTouchListener;
import com.calvatra.framlib.util.KeyboardUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ImageUploadView;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.bean.FileCallBack;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBus;
import com.norvoria.motherandbaby.mood.adapter.ImageGridAdapter;
import com.norvoria.motherandbaby.presenter.ReportMoodPresenter;
import com.norvoria.motherandbaby.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分享感受发表
 */
public class ReportMoodActivity extends BaseActivity<ReportMoodPresenter> implements ImageGridAdapter.GridListener, ImageUploadView {

    @BindView(R.id.ntb_report_mood)
    NormalTitleBar ntb_report_mood;
    @BindView(R.id.et_report_mood)
    EditText et_report_mood;
    @BindView(R.id.tv_report_mood_tip)
    TextView tv_report_mood_tip;
    @BindView(R.id.gv_report_mood)
    NoScrollGridView gv_report_mood;

    /**
     * One Qiniu manager is created in initViews and reused for every upload batch.
     */
    private UploadManager uploadManager;
    /**
     * Stays null until showImages delivers it; onImagesSelected uses the null check to decide
     * whether it must fetch a token first.
     */
    private String token;
    private ImageGridAdapter adapter;

    /**
     * Both ids come from intent extras and stay 0 when the caller did not pass them; they are sent
     * as is.
     */
    private long parentId = 0;
    private long mood_task_id = 0;

    /**
     * Counts the successful uploads in the current batch only; uploadImages resets it to zero for
     * each new pick.
     */
    private int hasUploadCount = 0;
    //已上传的图片地址
    private List<String> picFilePath = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_report_mood;
    }

    @Override
    public void initViews() {
        // The ids are read before the rest of setup so submitReport can use them later.
        mood_task_id = getIntent().getLongExtra("MOOD_TASK_ID", 0);
        parentId = getIntent().getLongExtra("journey_task_id", 0);
        initTitleBar();
        uploadManager = new UploadManager();
        initContentInput();
        // Passing null only fetches the token in advance; showImages then stores it and uploads
        // nothing.
        getUploadToken(null);
        initImageGrid();
    }

    private void initTitleBar() {
        ntb_report_mood.setNtbWhiteBg(true);
        ntb_report_mood.setTitleText("");
        ntb_report_mood.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_report_mood.setRightTitle("发表");
        ntb_report_mood.setRightTitleVisibility(true);
        ntb_report_mood.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                onRightTextClick();
            }
        });
    }

    private void initContentInput() {
        et_report_mood.setOnTouchListener(new EditTouchListener(et_report_mood));
        et_report_mood.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 文本改变前
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本改变中
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 300, for example 42 characters
                // shows "42/300"; this code does not stop input past 300.
                int allTextCount = s.length();
                tv_report_mood_tip.setText(allTextCount + "/300");
            }
        });
        // The watcher runs only after an edit, so the starting label is set here.
        tv_report_mood_tip.setText("0/300");
    }

    /**
     * 右上角按钮
     */
    public void onRightTextClick() {
        // Nothing is sent, and no loading dialog appears, when the text is empty.
        if (checkContent()) {
            submitReport();
        }
    }

    private void submitReport() {
        FormBodys.Builder builder = new FormBodys.Builder();
        // The ids are boxed to Long before they are added to the form builder.
        builder.add("journey_task_id", Long.valueOf(parentId));
        builder.add("task_id", Long.valueOf(mood_task_id));
        builder.add("content", et_report_mood.getText().toString());
        String imagesStr = splisImages();
        // The images_src field is left out entirely when no image has been uploaded, rather than
        // sent empty.
        if (!TextUtils.isEmpty(imagesStr)) {
            builder.add("images_src", imagesStr);
        }
        // The dialog is closed by showSaveResult on success or by showMessage otherwise.
        showLoadingDialog();
        presenter.reportMood(builder.build());
    }

    private boolean checkContent() {
        // TextUtils.isEmpty checks only the length, so text made only of spaces still passes.
        if (TextUtils.isEmpty(et_report_mood.getText().toString())) {
            showToast("请输入分享的感受");
            return false;
        }
        return true;
    }

    /**
     * Joins the uploaded keys with commas, for example keys a, b, c give "a,b,c", and no keys give
     * an empty string.
     */
    private String splisImages() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : picFilePath) {
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append("," + s);
            } else {
                stringBuffer.append(s);
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void showMessage(String message, String result) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public ReportMoodPresenter createPresenter() {
        return new ReportMoodPresenter(this);
    }

    @Override
    public void showErrorView(String msg) {

    }

    /**
     * 获取上传上传token
     *
     * @param originalPic
     */
    private void getUploadToken(ArrayList<String> originalPic) {
        // The presenter answers through showImages with the new token and this same list.
        presenter.fetchFileToken(originalPic);
    }

    /**
     * 初始化图片Grid
     */
    private void initImageGrid() {
        // A transparent selector hides the default press highlight on grid cells.
        gv_report_mood.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter holds the same list that uploads append to and onRemove removes from, so it
        // only needs notifyDataSetChanged.
        adapter = new ImageGridAdapter(ReportMoodActivity.this, ReportMoodActivity.this, picFilePath);
        gv_report_mood.setAdapter(adapter);
    }


    public void onImagesSelected(ArrayList<String> pics) {
        // With no token yet, the pick is passed to the token request so the upload can start once
        // the token arrives.
        if (TextUtils.isEmpty(token)) {
            getUploadToken(pics);
        } else {
            uploadImages(pics);
        }
    }

    @Override
    public void onAddClick() {
        KeyboardUtils.hideKeyboard(et_report_mood);
        // Limits a pick to the slots left out of 9: with 4 images already attached, up to 5 more
        // can be picked. The request code 0x20 is matched in onActivityResult.
        GridImageActivity.launch(ReportMoodActivity.this, 9 - picFilePath.size(), 0x20);
    }

    @Override
    public void showSaveResult(String message) {
        dismissLoadingDialog();
        showToast(message);
        // Other screens learn of the new share through this event before this screen finishes.
        RxBus.getInstance().postSticky(new PunchCardShareBus());
        finish();
    }

    /**
     * Grid图片移除
     *
     * @param index
     */
    @Override
    public void onRemove(int index) {
        // The index comes from the grid, and the grid's positions match this list one to one.
        picFilePath.remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing; only an OK result for request 0x20 starts an upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x20) { // 添加图片
                onImagesSelected(data.getStringArrayListExtra("PICFILE_DATAS"));
            }

        }
    }

    /**
     * 七牛上传图片
     *
     * @param uploadPics
     */
    private void uploadImages(ArrayList<String> uploadPics) {
        showLoadingDialog();
        // Each batch starts a fresh count, and picCount fixes how many successes finish the batch.
        hasUploadCount = 0;
        final int picCount = uploadPics.size();
        for (String localFile : uploadPics) {
            File file = new File(localFile);
            // MediaUtils.buildObjectKey derives the storage key from the local path.
            final String filePath = MediaUtils.buildObjectKey(file.getPath());
            // Every file is uploaded on its own, and its callback runs when that upload ends, so
            // keys are added in the order uploads finish.
            uploadManager.put(file, filePath, token,
                    (key, rinfo, response) -> {
                        if (rinfo.isOK()) {
                            CallBackName fileCallBack = new Gson().fromJson(response.toString(), CallBackName.class);
                            // A response with an HTTP success can still report failure in its
                            // rcode; only 200 counts as a success.
                            if (fileCallBack.getRcode() == 200) {
                                FileCallBack fileCallBackData = fileCallBack.getData();
                                hasUploadCount++;
                                picFilePath.add(fileCallBackData.getKey());
                                // With 3 images, the dialog closes and the grid refreshes only
                                // after the third success.
                                if (hasUploadCount == picCount) {
                                    dismissLoadingDialog();
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                dismissLoadingDialog();
                                showToast("上传图片失败");
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            dismissLoadingDialog();
                            showToast("上传图片失败");
                            adapter.notifyDataSetChanged();
                        }
                    }, new UploadOptions(null, "test-type", true, null, null));
        }
    }

    /**
     * 成功获取图片token
     *
     * @param token
     * @param uploadPics
     */
    @Override
    public void showImages(String token, ArrayList<String> uploadPics) {
        // The token is kept so later picks can upload at once without another request.
        this.token = token;
        // The initial request passes null, so here the token is only stored.
        if (uploadPics != null && uploadPics.size() > 0) {
            uploadImages(uploadPics);
        }
    }
}
