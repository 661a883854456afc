/*
 * Sign-up screen for a vote activity: the user enters a name, picks up to six photos, uploads them
 * with the Qiniu upload manager, confirms in a dialog and submits through the presenter. Photo
 * picks arrive in onActivityResult and go to handleSelectedImages. That method either requests an
 * upload token first or uploads at once; showVoteResult stores the token and uploads any files it
 * is given. Each successful upload adds the returned storage key to selectedImages, which the grid
 * shows and which is comma-joined into images_src. Success posts a sticky bus event and opens the
 * success screen.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.KeyboardUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.dialog.ConfirmInfoDialog;
import com.norvoria.motherandbaby.contract.VotePartView;
import com.norvoria.motherandbaby.presenter.VotePartAttendPresenter;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.bean.FileCallBack;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VoteActionBus;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.norvoria.motherandbaby.module.club.adapter.PartGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 作用: 我要报名
 */
public class VotePartAttendActivity extends BaseActivity<VotePartAttendPresenter> implements PartGridAdapter.PartGridCallback, VotePartView {

    @BindView(R.id.ntb_vote_part_attend)
    NormalTitleBar ntb_vote_part_attend;
    @BindView(R.id.img_part_attend_bg)
    ImageView img_part_attend_bg;
    @BindView(R.id.ed_vote_part_name)
    ClearableEditText ed_vote_part_name;
    @BindView(R.id.gv_vote_part_pic)
    NoScrollGridView gv_vote_part_pic;
    @BindView(R.id.img_vote_part_attend)
    ImageView img_vote_part_attend;

    private UploadManager uploadManager;
    /**
     * Empty until showVoteResult stores it. handleSelectedImages uses that emptiness to decide
     * whether a token must be fetched before uploading.
     */
    private String uploadToken;//上传token
    private PartGridAdapter imageAdapter;
    /**
     * Reset to 0 at the start of each batch in uploadImages and raised once per successful upload.
     * The loading dialog closes when it reaches the batch size.
     */
    private int uploadedCount = 0;//已上传成功的数量

    /**
     * Holds the storage keys returned by the upload service, not local file paths. The same list
     * is given to the grid adapter and the confirm dialog.
     */
    private List<String> selectedImages = new ArrayList<>();
    private VoteActionBean voteActionBean = null;


    /**
     * 获取图片地址
     */
    private String joinSelectedImages() {
        // Joins the keys with commas, with no comma before the first: ["a","b"] gives "a,b". An
        // empty list gives "", which validateInput treats as no photo.
        StringBuffer buffer = new StringBuffer();
        for (String path : selectedImages) {
            if (!TextUtils.isEmpty(buffer.toString())) {
                buffer.append("," + path);
            } else {
                buffer.append(path);
            }
        }
        return buffer.toString();
    }


    //标题栏
    private void initTitleBar() {
        ntb_vote_part_attend.setTitleText("我要报名");
        ntb_vote_part_attend.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /**
     * 验证输入数据
     */
    private boolean validateInput() {
        // A name is required first; a missing photo is reported only once a name is present.
        if (TextUtils.isEmpty(ed_vote_part_name.getText().toString())) {
            showToast("请输入姓名");
            return false;
        }

        String strImages = joinSelectedImages();
        if (TextUtils.isEmpty(strImages)) {
            showToast("请添加照片");
            return false;
        }

        return true;
    }

    //图片上传
    private void onImageUploaded(final int count, String key, ResponseInfo info, JSONObject response) {
        // A batch finishes only when every file succeeds. Any transport failure, or a response
        // code other than 200, closes the dialog at once and refreshes the grid with whatever keys
        // have already been added.
        if (info.isOK()) {
            CallBackName result = new Gson().fromJson(response.toString(), CallBackName.class);
            if (result.getRcode() == 200) {
                FileCallBack fileCallBack = result.getData();
                // Example with three files: successes raise the count to 1, 2, then 3. Only at 3
                // does the dialog close and the grid redraw.
                uploadedCount++;
                selectedImages.add(fileCallBack.getKey());
                if (uploadedCount == count) {//全部完毕
                    dismissLoadingDialog();
                    imageAdapter.notifyDataSetChanged();
                }
            } else {
                dismissLoadingDialog();
                showToast("上传图片失败");
                imageAdapter.notifyDataSetChanged();
            }
        } else {
            dismissLoadingDialog();
            showToast("上传图片失败");
            imageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Goes through the presenter with the files that are waiting for a token; initViews passes
     * null so that only a token is fetched.
     */
    private void loadUploadTokens(ArrayList<String> imageFiles) {
        ((VotePartAttendPresenter) presenter).loadFileToken(imageFiles);
    }

    /**
     * 初始化图片网格
     */
    private void initImageGrid() {
        gv_vote_part_pic.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter gets this activity as both its context and its PartGridCallback, so add and
        // delete taps come back to onAddClick and onDeleteClick.
        imageAdapter = new PartGridAdapter(this, this, selectedImages);
        gv_vote_part_pic.setAdapter(imageAdapter);
    }
    //图片上传
    private void uploadImages(ArrayList<String> imageFiles) {
        showLoadingDialog();
        // count is captured as final so that each upload callback compares against this batch's
        // size.
        uploadedCount = 0;
        final int count = imageFiles.size();
        for (int i = 0; i < count; i++) {
            final File uploadFile = new File(imageFiles.get(i));
            // Each file gets its own object key, which is built from its path by MediaUtils.
            final String key = MediaUtils.buildObjectKey(uploadFile.getPath());
            UploadOptions uploadOptions = new UploadOptions(null, "test-type", true, null, null);
            // Every file in the batch uses the same token. Each completion goes through
            // onImageUploaded with the batch size.
            uploadManager.put(uploadFile, key, uploadToken, (uploadedKey, info, response) -> onImageUploaded(count, uploadedKey, info, response), uploadOptions);
        }
    }

    //添加
    private void submitRegistration() {
        FormBodys.Builder builder = new FormBodys.Builder();
        // Form fields: the activity id, the typed name, and the comma-joined keys. images_src is
        // added only when at least one key exists.
        builder.add("activity_id", voteActionBean.getActivity_id());//活动id
        builder.add("nickname", ed_vote_part_name.getText().toString());
        String strImages = joinSelectedImages();
        if (!TextUtils.isEmpty(strImages)) {
            builder.add("images_src", strImages);
        }
        // The loading dialog stays open until the presenter reports back through showVotePart or
        // showMessage, and both of those close it.
        showLoadingDialog();
        presenter.attendVotePart(builder.build());

    }

    @Override
    public void initViews() {
        voteActionBean = getIntent().getParcelableExtra("VOTE_ACTION_BEAN");
        if (null != voteActionBean) {
            // The background and next-step button images load only when the bean is present and
            // has a home page colour.
            if (!TextUtils.isEmpty(voteActionBean.getHome_page_color())) {
                //加载背景图和下一步图标
                ImageLoader.loadImageSimple(img_part_attend_bg, voteActionBean.getBackground_images_src());
                ImageLoader.loadImageSimple(img_vote_part_attend, voteActionBean.getButton_images_src());
            }
        }

        initTitleBar();
        // The upload manager is created before any token request, so it exists by the time
        // showVoteResult may start an upload.
        uploadManager = new UploadManager();
        initExtras();
        loadUploadTokens(null);
        initImageGrid();
    }

    /**
     * 添加自己的参赛图片了
     */
    @Override
    public void onAddClick() {
        KeyboardUtils.hideKeyboard(ed_vote_part_name);
        // Launches the picker with request code 1, which onActivityResult matches. It allows only
        // the remaining slots out of six: with 2 photos already chosen, 4 more may be picked.
        GridImageActivity.launch(this, 6 - selectedImages.size(),1);
    }

    @Override
    public void onDeleteClick(int position) {
        // Removes the key at the grid position and redraws. The removed image is not deleted from
        // storage here.
        selectedImages.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVoteResult(String uptoken, ArrayList<String> imageFiles) {
        // The token is kept for later batches. A null or empty file list only stores the token.
        uploadToken = uptoken;
        if (null != imageFiles && imageFiles.size() > 0)
            uploadImages(imageFiles);
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public VotePartAttendPresenter createPresenter() {
        return new VotePartAttendPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_vote_part_attend;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1, the code used by onAddClick, is handled.
        // The picked paths come in the "PICFILE_DATAS" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            ArrayList<String> imageFiles = data.getStringArrayListExtra("PICFILE_DATAS");
            handleSelectedImages(imageFiles);
        }
    }


    private void initExtras() {

    }

    @OnClick({R.id.img_vote_part_attend})
    public void OnClick(View view) {
        // Taps on the same view in quick succession are ignored here, on top of the debouncing
        // done by the view binding.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_vote_part_attend:
                showConfirmDialog();
                break;

        }
    }

    @Override
    public void showVotePart(VotePartBean votePartBean) {
        dismissLoadingDialog();
        showToast("报名成功");

        // A sticky event is posted so that screens subscribing later still receive it.
        RxBus.getInstance().postSticky(new VoteActionBus());

        //跳转报名成功界面
        Bundle bundle = new Bundle();
        // The new participation id is written into the bean before it is passed on, together with
        // type 0, to the success screen. This activity then finishes.
        voteActionBean.setParticipation_id(votePartBean.getParticipation_id());
        bundle.putParcelable("VOTE_ACTION_BEAN", voteActionBean);
        bundle.putInt("INP_VOTE_ACTION_TYPE", 0);

        openActivity(PartAttendSuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void showMessage(String msg, String other) {
        dismissLoadingDialog();
        showToast(msg);
    }


    //校验通过后弹出确认信息对话框，确认后提交报名
    public void showConfirmDialog() {
        // The confirm dialog opens only after validation passes. Its confirm button is the only
        // path shown that calls submitRegistration.
        if (validateInput()) {
            ConfirmInfoDialog.Builder builder = new ConfirmInfoDialog.Builder(context);
            ConfirmInfoDialog confirmDialog = builder.setName(ed_vote_part_name.getText().toString()).setImages(selectedImages).setListener(new ConfirmInfoDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    submitRegistration();
                }
            }).build();
            confirmDialog.show();
        }


    }

    public void handleSelectedImages(ArrayList<String> imageFiles) {
        // Without a token, the files go with the token request and are uploaded once
        // showVoteResult delivers the token. Otherwise they upload at once.
        if (TextUtils.isEmpty(uploadToken)) {
            loadUploadTokens(imageFiles);
        } else {
            uploadImages(imageFiles);
        }
    }
}
