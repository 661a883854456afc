/*
 * Lets the user file an after-sale request for one club service order passed in the intent. The
 * screen collects a reason picked from a two-item list, an optional note and evidence photos from
 * a three-slot grid, then sends them through ClubApplySalePresenter. On confirmation, a request
 * with no photos is submitted at once; otherwise submitWithoutImages asks the presenter for a file
 * token. showError, given a token, uploads each photo on a thread pool and submits the form once
 * every upload has returned a key. The executor, counters and joined keys are reset per batch, and
 * showOrder handles success by notifying listeners over RxBus and opening the sale detail screen.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.MapUtils;
import com.norvoria.motherandbaby.contract.ClubOrderView;
import com.norvoria.motherandbaby.presenter.ClubApplySalePresenter;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.bean.FileCallBack;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrderBus;
import com.norvoria.motherandbaby.entity.club.OrderDetailBus;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.norvoria.motherandbaby.module.club.adapter.ThreePhotoGridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ClubApplySaleActivity extends BaseActivity<ClubApplySalePresenter> implements ClubOrderView {
    @BindView(R.id.ntb_club_apply_sale)
    NormalTitleBar ntb_club_apply_sale;
    @BindView(R.id.img_club_apply_sale)
    RoundedConnerImageView img_club_apply_sale;
    @BindView(R.id.tv_club_apply_sale_service_name)
    TextView tv_club_apply_sale_service_name;
    @BindView(R.id.tv_club_apply_sale_time)
    TextView tv_club_apply_sale_time;
    @BindView(R.id.tv_club_apply_sale_die_name)
    TextView tv_club_apply_sale_die_name;
    @BindView(R.id.tv_apply_sale_reason)
    TextView tv_apply_sale_reason;
    @BindView(R.id.edt_apply_sale_tips)
    EditText edt_apply_sale_tips;
    @BindView(R.id.nsgv_apply_sale_imgs)
    NoScrollGridView nsgv_apply_sale_imgs;
    /**
     * The adapter works over the imagePaths list itself, so edits to that list appear after
     * notifyDataSetChanged.
     */
    private ThreePhotoGridAdapter imageAdapter;
    //上传队列
    private ThreadPoolExecutor uploadExecutor;
    /**
     * Number of photos in the current upload batch, fixed when the batch starts.
     */
    private int totalCount;
    /**
     * Successful uploads so far in the current batch. The form is submitted when this equals
     * totalCount, and it is reset to 0 on failure.
     */
    private int uploadedCount;
    protected UploadManager uploadManager;
    private List<String> imagePaths = new ArrayList<>();

    /**
     * Comma-joined upload keys sent as evidence_src. When this is null or empty, no evidence field
     * is sent.
     */
    private String evidenceSrc;
    private ClubServiceOrder serviceOrder = null;
    /**
     * Request code for the photo picker. onActivityResult accepts only results that carry this
     * value.
     */
    private int requestCode = 0X01;

    private void initImageGrid() {
        imageAdapter = new ThreePhotoGridAdapter(context, new ThreePhotoGridAdapter.ThreePhotoCallback() {
            @Override
            public void onAddClick() {
                // Asks the picker only for the free slots. For example, with one photo already
                // chosen it may return at most 2 more.
                GridImageActivity.launch(ClubApplySaleActivity.this, 3 - imagePaths.size(), requestCode);
            }

            @Override
            public void onDeleteClick(int i) {
                // i is the adapter position; removing it shifts the later photos down by one.
                imagePaths.remove(i);
                imageAdapter.notifyDataSetChanged();
            }
        }, imagePaths, 3);
        nsgv_apply_sale_imgs.setAdapter(imageAdapter);
    }

    private void showOrderInfo() {
        // Relies on the order read from the intent in initViews; a missing extra would fail here
        // on the first getter.
        ImageLoader.loadWithLoadingPlaceholder(img_club_apply_sale, serviceOrder.getMain_images_src());
        tv_club_apply_sale_service_name.setText("预约服务:" + serviceOrder.getService_name());
        tv_club_apply_sale_time.setText("预约时间:" + AppTimeInfo.formatTime(AppTimeInfo.DATE_TIME_PATTERN, serviceOrder.getReservation_datetime()));
        tv_club_apply_sale_die_name.setText("服务营养师:" + serviceOrder.getStaff_name());
    }

    /**
     * Always sends order_id and the chosen reason. The note and evidence keys are added only when
     * non-empty, so a request without photos omits evidence_src.
     */
    private void submitApplySale() {
        FormBodys.Builder builder = new FormBodys.Builder()
                .add("order_id", serviceOrder.getOrder_id())
                .add("after_sale_reason", tv_apply_sale_reason.getText().toString());
        if (!TextUtils.isEmpty(edt_apply_sale_tips.getText().toString())) {
            builder.add("after_sale_explain", edt_apply_sale_tips.getText().toString());
        }
        if (!TextUtils.isEmpty(evidenceSrc)) {
            builder.add("evidence_src", evidenceSrc);
        }
        presenter.applyClubSale(builder.build());

    }

    protected void submitWithoutImages() {
        // Only requests an upload token from the presenter; nothing is submitted here.
        presenter.loadFileToken();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_apply_sale;
    }

    @Override
    public ClubApplySalePresenter createPresenter() {
        return new ClubApplySalePresenter(this);
    }

    @Override
    public void initViews() {
        // The order must be read before showOrderInfo uses it, and uploadManager must exist before
        // any upload task runs.
        serviceOrder = getIntent().getParcelableExtra("CLUB_SERVICE_ORDER");
        uploadManager = new UploadManager();
        ntb_club_apply_sale.setTitleText("申请售后");
        ntb_club_apply_sale.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        showOrderInfo();
        initImageGrid();
    }

    @Override
    public void showError(String token) {
        //创建线程池上传图片
        if (uploadExecutor != null) {
            // shutdownNow on the previous batch drops its queued tasks and interrupts running
            // ones, so a repeated token call does not leave two batches uploading.
            uploadExecutor.shutdownNow();
        }
        // Core size 3 lets up to three photos upload at once. Further tasks wait in the 128-slot
        // queue before any extra threads, up to 5, are created.
        uploadExecutor = new ThreadPoolExecutor(3, 5, 1, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(128));
        // The executor of this batch is captured so that late callbacks can compare it with the
        // current field.
        final ThreadPoolExecutor batchExecutor = uploadExecutor;
        //将数量重置为0
        uploadedCount = 0;
        // Clearing evidenceSrc keeps keys from an earlier, failed batch out of this one.
        evidenceSrc = null;
        totalCount = imagePaths.size();
        for (int i = 0; i < totalCount; i++) {
            final int index = i;
            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    // Each task uploads one photo with the shared token, and the result comes back
                    // through onUploadComplete.
                    File file = new File(imagePaths.get(index));
                    uploadManager.put(file, MediaUtils.buildObjectKey(file.getPath()), token,
                            (key, info, responseBody) -> onUploadComplete(key, info, responseBody),
                            new UploadOptions(null, "test-type", true, null, null));

                }

                /**
                 * 单张图片上传完成后的回调
                 */
                private void onUploadComplete(String key, ResponseInfo info, JSONObject responseBody) {
                    // Results from an earlier batch are ignored.
                    if (batchExecutor != uploadExecutor) {
                        // A replaced executor means a newer batch has started, so this result must
                        // not touch the counters or evidenceSrc.
                        return;
                    }
                    // Success needs both an OK upload response and rcode 200 in the JSON body.
                    // Either kind of failure aborts the whole batch.
                    if (info.isOK()) {
                        CallBackName callBackName = new Gson().fromJson(responseBody.toString(), CallBackName.class);
                        if (callBackName.getRcode() == 200) {
                            FileCallBack callBack = callBackName.getData();
                            uploadedCount++;
                            if (!TextUtils.isEmpty(evidenceSrc)) {
                                // Keys are appended in completion order. For example, uploads
                                // finishing B, A, C give "kB,kA,kC".
                                evidenceSrc = evidenceSrc + "," + callBack.getKey();
                            } else {
                                evidenceSrc = callBack.getKey();
                            }
                            // With three photos the form is submitted on the third success, and
                            // only once, because the counter then stays at totalCount.
                            if (uploadedCount == totalCount) {
                                //图片上传成功提交数据
                                submitApplySale();
                            }
                        } else {
                            //失败取消队列中的所有任务
                            dismissLoadingDialog();
                            showToast("上传图片失败");
                            //失败时重置图片数量
                            uploadedCount = 0;
                            // shutdownNow cancels tasks still waiting in the queue. Results from
                            // uploads already under way can still reach this callback.
                            uploadExecutor.shutdownNow();
                        }
                    } else {
                        //失败取消队列中的所有任务
                        dismissLoadingDialog();
                        showToast("上传图片失败");
                        //失败时重置图片数量
                        uploadedCount = 0;
                        uploadExecutor.shutdownNow();
                    }
                }
            };
            uploadExecutor.execute(task);
        }
    }

    @OnClick({R.id.img_sale_reason_right, R.id.tv_apply_sale_reason, R.id.tv_club_apply_sale_submit})
    public void onClick(View view) {
        // Rapid repeat clicks on the same view id are dropped before any action is taken.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_sale_reason_right:
            case R.id.tv_apply_sale_reason:
                ArrayList<String> lengthArray = new ArrayList<>();
                lengthArray.add("营养师未按时服务");
                lengthArray.add("其它");
                OptionPicker<String> picker = new OptionPicker<>(this, lengthArray);
                // The picker opens on "其它" (index 1) if that is the current reason, and on the
                // first item otherwise.
                MapUtils.setupWheelPicker(picker, "选择售后原因", new OptionPicker.OnOptionPickListener<String>() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_apply_sale_reason.setText(item);

                    }
                }, true, tv_apply_sale_reason.getText().toString().equals("其它") ? 1 : 0);
                break;
            case R.id.tv_club_apply_sale_submit:
                // The reason is required; the note and photos are optional.
                if (TextUtils.isEmpty(tv_apply_sale_reason.getText().toString())) {
                    showToast("请填写售后原因");
                    break;
                }
                new NormalDialog.NormalDialogBuilder(context)
                        .setButtonTextSize(14)
                        .setShowTitle(false)
                        .setTitleSize(16)
                        .setContent("是否确认提交售后单？")
                        .setContentSize(14)
                        .setContentColor(R.color.color_222222)
                        .setListener(new NormalDialogListener() {
                            @Override
                            public void onPositiveClick(View view) {
                                // The loading dialog stays up until showOrder, showMessage or an
                                // upload failure dismisses it.
                                showLoadingDialog();
                                // With no photos the form is submitted directly without
                                // evidence_src. With photos, submission waits for the uploads to
                                // finish.
                                if (imagePaths.size() == 0) {
                                    submitApplySale();
                                } else {
                                    submitWithoutImages();
                                }

                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        }).build().show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this.requestCode is needed because the parameter shadows the field of the same name.
        if ((resultCode == RESULT_OK) && (requestCode == this.requestCode)) {
            //读取出所有图片信息
            ArrayList<String> selectList = data.getStringArrayListExtra("PICFILE_DATAS");
            // Selected paths are appended to the existing list, so photos chosen earlier are kept.
            imagePaths.addAll(selectList);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        //界面销毁时结束所有上传任务
        if (uploadExecutor != null) {
            // Stops any pending uploads when the screen is destroyed.
            uploadExecutor.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public void showOrder(ClubServiceOrder orderList) {
        dismissLoadingDialog();
        // Tells other screens that the order has changed, before this screen closes.
        RxBus.getInstance().post(new OrderDetailBus());
        RxBus.getInstance().post(new ClubServiceOrderBus(5));
        Bundle bundle = new Bundle();
        bundle.putParcelable("CLUB_SERVICE_ORDER", orderList);
        // Passes the returned order on under the same key this screen reads. The screen then
        // finishes, so going back does not return to the submitted form.
        openActivity(ClubSaleDetailActivity.class, bundle);
        finish();
    }

    @Override
    public void showErrorView(String message) {

    }

    @Override
    public void showMessage(String message, String code) {
        // Any message from the presenter ends the loading state and is shown as a toast.
        dismissLoadingDialog();
        showToast(message);
    }
}
