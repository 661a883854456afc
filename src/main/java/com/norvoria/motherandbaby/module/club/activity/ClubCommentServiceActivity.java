/*
 * Runs the screen where a user rates a club service order, optionally writes text, attaches images
 * and marks the comment anonymous, then submits it through the presenter. The confirm button goes
 * straight to submitComment when no images are attached. Otherwise it asks the presenter for an
 * upload token, and showUploadToken uploads every path on a thread pool. It joins the returned
 * keys with commas and calls submitComment once the success count reaches the batch size. The
 * hasRating, hasContent and hasImages flags feed refreshScoreHint, and showFlowersConvert handles
 * the result by posting sticky bus events, adding the awarded flowers to the cached personal info
 * and opening the success screen.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.FlowersConvertView;
import com.norvoria.motherandbaby.presenter.ClubCommentServicePresenter;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.bean.FileCallBack;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrderBus;
import com.norvoria.motherandbaby.entity.club.FlowersConvert;
import com.norvoria.motherandbaby.entity.club.OrderDetailBus;
import com.norvoria.motherandbaby.entity.club.ServiceCommentBus;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.norvoria.motherandbaby.module.club.adapter.FourPhotoGridAdapter;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * desc: 俱乐部服务评论
 */
public class ClubCommentServiceActivity extends BaseActivity<ClubCommentServicePresenter> implements FlowersConvertView {
    /**
     * Injected by ClubCommentServiceActivity_ViewBinding from the layout; unbind sets these fields
     * back to null.
     */
    @BindView(R.id.tv_club_comment_service_title)
    TextView tv_club_comment_service_title;
    @BindView(R.id.rbv_service_comment_level)
    RatingBarView rbv_service_comment_level;
    @BindView(R.id.tv_comment_service_fet_num)
    TextView tv_comment_service_fet_num;
    @BindView(R.id.tv_club_comment_service_sure)
    TextView tv_club_comment_service_sure;
    @BindView(R.id.ll_service_comment_content)
    LinearLayout ll_service_comment_content;
    @BindView(R.id.edt_service_comment_content)
    EditText edt_service_comment_content;
    @BindView(R.id.tv_service_comment_content_num)
    TextView tv_service_comment_content_num;
    @BindView(R.id.nsgv_service_comment_imgs)
    NoScrollGridView nsgv_service_comment_imgs;
    @BindView(R.id.img_service_comment_niu)
    ImageView img_service_comment_niu;
    //选图请求码
    private int requestCode = 2;
    /**
     * Read from the launching intent in initViews, defaulting to 0 when the extra is absent, and
     * sent as order_id.
     */
    private long orderId;
    /**
     * Built over the same imagePaths list instance, so changes to imagePaths show in the grid
     * after notifyDataSetChanged.
     */
    private FourPhotoGridAdapter imageAdapter;
    //上传图片文件
    private List<String> imagePaths = new ArrayList<>();
    private UploadManager uploadManager;
    //线程池
    private ThreadPoolExecutor uploadExecutor;
    //图片 ID
    private StringBuffer imageKeys = new StringBuffer();
    /**
     * Successful uploads in the current batch; submitComment runs when this equals totalImages.
     */
    private int uploadedCount;
    /**
     * Size of imagePaths taken when a batch starts, so the completion check uses the count that
     * was actually queued.
     */
    private int totalImages;
    //评论维度
    private boolean hasRating;
    /**
     * These flags only drive the flower hint in refreshScoreHint, not what is submitted.
     */
    private boolean hasContent;
    private boolean hasImages;

    @Override
    public ClubCommentServicePresenter createPresenter() {
        return new ClubCommentServicePresenter(this);
    }

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void showFlowersConvert(String msg, FlowersConvert spuUserInfo) {
        // Closes the dialog opened by submitComment before leaving the screen.
        dismissLoadingDialog();
        showToast(msg);
        RxBus.getInstance().postSticky(new ServiceCommentBus());
        RxBus.getInstance().postSticky(new OrderDetailBus());
        RxBus.getInstance().postSticky(new MyInfoEvent());
        RxBus.getInstance().postSticky(new ClubServiceOrderBus(3));
        // Adds the awarded quantity to the locally cached total, so other screens see the new
        // count without reloading.
        Dapplication.getPersonalInfo().setFlower_total(Dapplication.getPersonalInfo().getFlower_total() + spuUserInfo.getFlower_quantity());
        Bundle b = new Bundle();
        b.putInt("INP_FLOWER_QUANTITY", spuUserInfo.getFlower_quantity());
        // The anonymous choice is read from the toggle's selected state again here, after
        // submission.
        b.putInt("ANONYMOUS_FLAG", img_service_comment_niu.isSelected() ? 1 : 0);
        b.putLong("INP_STORE_ID", spuUserInfo.getStore_id());
        openActivity(ServiceCommentSuccessActivity.class, b);
        // Closes this screen so going back from the success screen does not return to a finished
        // form.
        finish();
    }

    @Override
    public void showMessage(String msg, String code) {
        // Also closes the loading dialog, so the form stays usable after a failed submission.
        dismissLoadingDialog();
        showToast(msg);
    }

    protected void requestUploadToken() {
        // The token comes back through showUploadToken, which starts the image uploads.
        presenter.loadFileToken();
    }

    @Override
    public void showUploadToken(String token) {
        /**
         * 七牛：上传图片文件
         */
        //初始化线程池
        if (uploadExecutor != null) {
            // shutdownNow interrupts any earlier batch, and that batch's callbacks then fail the
            // batchExecutor identity check and do nothing.
            uploadExecutor.shutdownNow();
        }
        // Three core threads, up to five, one-second keep-alive and a queue of 128; threads beyond
        // the core three start only once the queue is full.
        uploadExecutor = new ThreadPoolExecutor(3, 5, 1, TimeUnit.SECONDS, new LinkedBlockingDeque<>(128));
        // Captured per batch so each callback can tell whether a newer batch has replaced
        // uploadExecutor.
        final ThreadPoolExecutor batchExecutor = uploadExecutor;
        uploadedCount = 0;
        // Clears keys from an earlier or failed batch; the failure paths below do not clear them.
        imageKeys.setLength(0);
        totalImages = imagePaths.size();
        for (int i = 0; i < totalImages; i++) {
            // Copy of the loop index for the task to capture; the path is looked up when the task
            // runs.
            final int position = i;
            Runnable uploadTask = new Runnable() {

                @Override
                public void run() {
                    File f = new File(imagePaths.get(position));
                    /**
                     * 参数1 file：上传的文件
                     * 参数2 key：上传数据保存的文件名
                     * 参数3 token：上传验证信息，这个必须是你自己的服务端提供这个信息
                     * 参数4：上传完成后续的处理动作
                     * 参数5：上传数据的可选参数
                     */
                    uploadManager.put(f, MediaUtils.buildObjectKey(f.getPath()), token, (key, info, response) -> {
                                // Results from an earlier batch are ignored.
                                if (batchExecutor != uploadExecutor) {
                                    return;
                                }
                                // A transport-level failure and a body whose rcode is not 200 are
                                // handled the same way.
                                if (info.isOK()) {
                                    //上传完成
                                    CallBackName callBackName = new Gson().fromJson(response.toString(), CallBackName.class);
                                    if (callBackName.getRcode() == 200) {
                                        FileCallBack fileCallBack = callBackName.getData();
                                        uploadedCount++;
                                        // Joins keys with commas, e.g. keys a then b give "a,b";
                                        // the order follows completion order, not selection order.
                                        if (!TextUtils.isEmpty(imageKeys.toString())) {
                                            imageKeys.append("," + fileCallBack.getKey());
                                        } else {
                                            imageKeys.append(fileCallBack.getKey());
                                        }
                                        // Submits only when every image in the batch succeeded;
                                        // one failure stops the batch.
                                        if (uploadedCount == totalImages) {
                                            //所有图片上传完成
                                            submitComment();
                                        }
                                    } else { //取消所有任务
                                        dismissLoadingDialog();
                                        showToast("上传图片失败");
                                        // Resetting the count and shutting the pool down means no
                                        // later callback of this batch can reach the submit step.
                                        uploadedCount = 0;
                                        uploadExecutor.shutdownNow();
                                    }
                                } else { //取消任务
                                    dismissLoadingDialog();
                                    showToast("上传图片失败");
                                    uploadedCount = 0;
                                    uploadExecutor.shutdownNow();
                                }
                            }, new UploadOptions(null, "test-type", true, null, null
                            )
                    );
                }
            };
            // Tasks are queued in selection order, but with several threads they may finish in any
            // order.
            uploadExecutor.execute(uploadTask);
        }
    }

    @Override
    public void initViews() {
        uploadManager = new UploadManager();
        // Views must be initialised after setContentView, which the base activity is assumed to
        // have done before calling initViews.
        orderId = getIntent().getLongExtra("INP_CLUB_SERVICE_ORDER_ID", 0);
        tv_club_comment_service_title.setText("评论");
        initCommentViews();
        initImageGrid();
    }

    /**
     * 初始化图片
     */
    private void initImageGrid() {
        imageAdapter = new FourPhotoGridAdapter(context, new FourPhotoGridAdapter.FourPhotoCallback() {
            @Override
            public void onAddClick() {
                // Allows only the remaining slots out of 9; with 4 images already chosen, the
                // picker is opened for 5.
                GridImageActivity.launch(ClubCommentServiceActivity.this, 9 - imagePaths.size(), requestCode);
            }

            @Override
            public void onDeleteClick(int position) {
                // hasImages is cleared only when the last image is removed, so the hint keeps its
                // 6 points while any image remains.
                imagePaths.remove(position);
                if (imagePaths.size() == 0) {
                    hasImages = false;
                    refreshScoreHint();
                }
                imageAdapter.notifyDataSetChanged();
            }
        }, imagePaths, 9);
        nsgv_service_comment_imgs.setAdapter(imageAdapter);
    }


    /**
     * 评论评分
     */
    private void initCommentViews() {
        rbv_service_comment_level.setClickable(true);
        rbv_service_comment_level.setIsHalf(false);
        ll_service_comment_content.setVisibility(View.GONE);
        // Submission stays disabled until the rating listener sees a rating above zero.
        tv_club_comment_service_sure.setEnabled(false);
        rbv_service_comment_level.setIsHalf(false);
        rbv_service_comment_level.setOnRatingBarChangeListener(new RatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                // A positive rating shows the text and image area and enables submit; a rating of
                // zero hides the area and disables submit.
                if (rating > 0.0f) {
                    ll_service_comment_content.setVisibility(View.VISIBLE);
                    tv_club_comment_service_sure.setEnabled(true);
                    if (!hasRating) {
                        hasRating = true;
                    }
                    refreshScoreHint();
                } else {
                    if (hasRating) {
                        hasRating = false;
                    }
                    refreshScoreHint();
                    ll_service_comment_content.setVisibility(View.GONE);
                    tv_club_comment_service_sure.setEnabled(false);
                }
            }
        });
        edt_service_comment_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length in red against a fixed /500 in grey, updating on every
                // edit.
                tv_service_comment_content_num.setText(Html.fromHtml("<font color =#ff5e6e>" + editable.length() + "</font><font color =#999999>/500</font>"));
                if (editable.length() > 0) {
                    if (!hasContent) {
                        hasContent = true;
                    }
                    refreshScoreHint();
                } else {
                    if (hasContent) {
                        hasContent = false;
                    }
                    refreshScoreHint();
                }
            }
        });
        // Sets the counter once for the initial text, since afterTextChanged fires only on edits.
        tv_service_comment_content_num.setText(Html.fromHtml("<font color =#ff5e6e>" + edt_service_comment_content.getText().toString().length() + "</font><font color =#999999>/500</font>"));
        // Shows the starting hint, which is 0/10 with all flags false.
        refreshScoreHint();
    }

    /**
     * 刷新预计获得花花数
     */
    private void refreshScoreHint() {
        // Rating is worth 2, text 2 and images 6, for at most 10; e.g. a rating plus images with
        // no text shows 8/10.
        int flowCount = 0;
        if (hasRating) flowCount += 2;
        if (hasContent) flowCount += 2;
        if (hasImages) flowCount += 6;
        tv_comment_service_fet_num.setText(Html.fromHtml("<font color =#999999>评论可得</font><font color =#ff5e6e>" + flowCount + "</font><font color =#999999>/10</font>"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_comment_service;
    }

    @OnClick({R.id.img_club_comment_service_back, R.id.tv_club_comment_service_sure, R.id.img_service_comment_niu})
    public void onClickView(View view) {
        // Ignores repeated taps on the same view in quick succession, on top of the binder's
        // debouncing.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_club_comment_service_back:
                finish();
                break;
            case R.id.tv_club_comment_service_sure:
                // With no images there are no keys to wait for, so the comment is sent directly;
                // otherwise submitComment runs from the upload callback.
                if (imagePaths.size() == 0) {
                    submitComment();
                } else {
                    requestUploadToken();
                }
                break;
            case R.id.img_service_comment_niu: //是否匿名
                // The toggle's selected state is the anonymous flag read by submitComment and
                // showFlowersConvert.
                img_service_comment_niu.setSelected(!img_service_comment_niu.isSelected());
                break;
        }
    }

    /**
     * 提交评论内容
     */
    private void submitComment() {
        // Guard for a zero rating; this also runs when called from the upload callback after all
        // images are done.
        if (rbv_service_comment_level.getStarCount() == 0) {
            showToast("必须给本次服务评分");
            return;
        }
        // Closed in showMessage or showFlowersConvert.
        showLoadingDialog();
        FormBodys.Builder body = new FormBodys.Builder();
        body.add("order_id", orderId);
        // Rounds any fractional star count up, e.g. 3.5 becomes 4; half stars are disabled in
        // initCommentViews.
        body.add("level", (int) Math.ceil(rbv_service_comment_level.getStarCount()));
        // Content and images are sent only when non-empty, so a rating-only comment carries
        // neither field.
        if (!TextUtils.isEmpty(edt_service_comment_content.getText().toString())) {
            body.add("content", edt_service_comment_content.getText().toString());
        }
        if (!TextUtils.isEmpty(imageKeys.toString())) {
            body.add("images", imageKeys.toString());
        }
        body.add("anonymous_flag", img_service_comment_niu.isSelected() ? 1 : 0);
        presenter.submitServiceComment(body.build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches only results from the image picker started in onAddClick.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            ArrayList<String> datas = data.getStringArrayListExtra("PICFILE_DATAS");
            // Appends to the existing selection rather than replacing it.
            imagePaths.addAll(datas);
            if (imagePaths.size() > 0) {
                if (!hasImages) {
                    hasImages = true;
                }
                refreshScoreHint();
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Interrupts uploads still running when the screen goes away.
        if (uploadExecutor != null) {
            uploadExecutor.shutdownNow();
        }
        super.onDestroy();
    }
}
