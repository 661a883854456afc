/*
 * Shows one check record, chosen by a long id taken from the launching Intent's extras, and lets
 * the user edit its weight, advice text and image list before saving. initViews asks the presenter
 * for the details and for an upload token. showDelivery fills the WebView, fields and image grid,
 * and the WebView progress callback reveals the main layout once loading reaches 100. Picked
 * images are queued in pendingImagePaths and uploaded once a token is held, and each successful
 * upload appends its returned key to imageList. Saving joins imageList into a comma string and
 * submits the record; showTrackingNumber then shows the returned text and finishes the activity.
 */
package com.norvoria.motherandbaby.module.tools.delivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.picker.wheel.linkage.DoublePicker;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.util.KeyboardUtils;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.mood.adapter.ImageGridAdapter;
import com.norvoria.motherandbaby.share.WebProgressClient;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.bean.FileCallBack;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryBean;
import com.norvoria.motherandbaby.presenter.DeliveryDetailsPresenter;
import com.norvoria.motherandbaby.contract.DeliveryView;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.norvoria.motherandbaby.util.WordCountWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 产检详情页面
 */
public class DeliveryDetailsActivity extends BaseActivity<DeliveryDetailsPresenter> implements DeliveryView, ImageGridAdapter.GridListener, WebProgressClient.ProgressListener {
    @BindView(R.id.ntb_delivery_details)
    NormalTitleBar ntb_delivery_details;//产检详情顶部标题栏
    @BindView(R.id.byt_delivery_details)
    SmartRefreshLayout byt_delivery_details;//下拉刷新布局
    @BindView(R.id.web_delivery)
    WebView web_delivery;//webView加载详情产检信息
    @BindView(R.id.ed_proposal)
    EditText ed_proposal;//编辑
    @BindView(R.id.tv_proposal_input)
    TextView tv_proposal_input;//字数
    @BindView(R.id.gv_delivery_details)
    NoScrollGridView gv_delivery_details;//添加图片布局
    /**
     * Built over the same imageList instance, so the list must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list to imageList would leave the grid showing the old
     * one.
     */
    private ImageGridAdapter imageAdapter;//图片Grid适配器
    @BindView(R.id.ll_main_delivery)
    LinearLayout ll_main_delivery; //网页加载完成后显示的主布局
    @BindView(R.id.tv_pregnant_weight)
    TextView tv_pregnant_weight;
    /**
     * Holds the image keys the grid shows and that commitDetails joins for saving; filled from the
     * loaded record and from finished uploads.
     */
    private List<String> imageList = new ArrayList<>(); //上传的图片
    private UploadManager uploadManager;//初始化七牛图片上传管理器
    /**
     * Empty until showDeliveryStatus stores it; onActivityResult checks it to decide between
     * uploading at once and asking for a new token.
     */
    private String uploadToken;//上传凭证
    private long checklistId = 0L;//产检id
    /**
     * Null until commitDetails sets it, after which it is always non-null (possibly "").
     */
    private String imageUrls;
    /**
     * Null until showDelivery receives data; while null, submitDetails sends only checklist_id.
     */
    private DeliveryBean delivery = null;//产检详情
    /**
     * Local paths picked but not yet handed to the upload manager; emptied after each upload pass
     * so no path is sent twice.
     */
    private List<String> pendingImagePaths = new ArrayList<>();

    /**
     * 1.传入id，查询详情数据，
     * 2.获取七牛上传凭证(图片上传所用)
     */
    @Override
    public void initViews() {
        // getExtras() must be non-null, so the launching Intent needs extras; a missing key gives
        // id 0.
        checklistId = getIntent().getExtras().getLong("INP_CHECKLIST_ID", 0L);
        uploadManager = new UploadManager();//初始化七牛图片上传管理器
        initTitleBar();
        // Pull gestures are off; reloading after an error goes through onRetry instead.
        byt_delivery_details.setEnableLoadMore(false);
        byt_delivery_details.setEnableRefresh(false);
        ed_proposal.addTextChangedListener(new WordCountWatcher(this, tv_proposal_input, 300));
        // The listener returns false, so the EditText still handles every event itself; it only
        // controls whether the parent may intercept the gesture.
        ed_proposal.setOnTouchListener((v, event) -> {
            // 输入框内容可滚动时，阻止父布局拦截触摸事件
            if (v.getId() == R.id.ed_proposal && isProposalScrollable(ed_proposal)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // 手指抬起时恢复父布局拦截
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        initImageGrid();
        setLoadSir(byt_delivery_details);
        // The details request and the token request are both sent here, so the token is usually
        // ready before the user picks images.
        showLoading();
        loadDetails();
        presenter.uploadDelivery();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_details;
    }

    @Override
    public DeliveryDetailsPresenter createPresenter() {
        return new DeliveryDetailsPresenter(this);
    }

    @OnClick({R.id.tv_pregnant_weight})
    public void OnClick(View view) {
        if (view.getId() == R.id.tv_pregnant_weight) {
            showWeightPicker();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadDetails(); // 点「重试」时调用
    }

    @Override
    public void showTrackingNumber(String batchNumber) {
        // Dismisses the dialog shown by commitDetails.
        dismissLoadingDialog();
        showToast(batchNumber);
        finish();
    }

    /**
     * 刪除批量新增图片
     */
    @Override
    public void onRemove(int position) {
        // position indexes imageList directly; the removed key is left out of the next save.
        imageList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 新增添加图片
     */
    @Override
    public void onAddClick() {
        KeyboardUtils.hideSoftInput(ed_proposal);
        // Passes the free slots out of 9, for example 4 images allow 5 more; request code 2 is
        // matched in onActivityResult.
        GridImageActivity.launch(this, 9 - imageList.size(), 2);
    }

    @Override
    public void onProgress(int newProgress) {
        // The binding's unbind sets ll_main_delivery to null, so a late progress callback does
        // nothing.
        if (newProgress == 100 && ll_main_delivery != null) {
            ll_main_delivery.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取到七牛上传凭证后，上传待上传的图片
     */
    @Override
    public void showDeliveryStatus(String json) {
        uploadToken = json;
        if (pendingImagePaths.size() > 0) {
            uploadPendingImages();
        }
    }

    /**
     * 产检详情数据回显（查询详情数据，并且显示在界面上）
     */
    @Override
    public void showDelivery(DeliveryBean deliveryData) {
        if (deliveryData != null) {
            showContent();
            delivery = deliveryData;
            web_delivery.loadDataWithBaseURL(null, HtmlUtils.formatHtml(delivery.getContent()), "text/html", "utf-8", null);
            web_delivery.getSettings().setJavaScriptEnabled(true);
            //加载进度条
            web_delivery.setWebChromeClient(new WebProgressClient(this));
            //孕期体重
            tv_pregnant_weight.setText(delivery.getWeight() + "");
            //自己的建议
            ed_proposal.setText(delivery.getDoctor_advice());
            // Clearing first keeps the list from doubling when showDelivery runs again, for
            // example after onRetry.
            if (!imageList.isEmpty()) {
                imageList.clear();
            }
            // getImages_src() must not return null, since addAll would throw.
            imageList.addAll(deliveryData.getImages_src());
            imageAdapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            ArrayList<String> newPaths = data.getStringArrayListExtra("PICFILE_DATAS");
            // The newly picked paths are always queued. Without a token, a new token is requested
            // and the queue is uploaded when it arrives.
            pendingImagePaths.addAll(newPaths);
            if (TextUtils.isEmpty(uploadToken)) {
                // The queued paths are then uploaded by showDeliveryStatus once the token arrives.
                presenter.uploadDelivery(); //token为空，重新获取
            } else {
                uploadPendingImages();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web_delivery != null) {
            web_delivery.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (web_delivery != null) {
            web_delivery.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (web_delivery != null) {
            web_delivery.onResume();
        }
    }

    /**
     * 提交修改后的产检信息（只提交有变化的字段）
     */
    private void submitDetails() {
        FormBodys.Builder builder = new FormBodys.Builder();
        // checklist_id is always sent; the other fields are added only when they differ from the
        // loaded record.
        builder.add("checklist_id", checklistId); // 产检id
        if (!TextUtils.isEmpty(tv_pregnant_weight.getText().toString().trim())) { // 孕期体重
            // Text is either the loaded weight or picker output such as "62.05"; non-numeric text
            // would make parseFloat throw. A stored 62.0 against "62.00" compares equal, so no
            // weight is sent.
            float newWeight = Float.parseFloat(tv_pregnant_weight.getText().toString().trim());
            if (delivery != null && delivery.getWeight() != newWeight) {
                builder.add("weight", newWeight);
            }
        }
        if (!TextUtils.isEmpty(ed_proposal.getText().toString().trim())) { // 医生建议
            String newAdvice = ed_proposal.getText().toString().trim();
            // Blank advice is never added; getDoctor_advice() must be non-null for equals.
            if (delivery != null && !delivery.getDoctor_advice().equals(newAdvice)) {
                builder.add("doctor_advice", newAdvice);
            }
        }
        // Sent whenever the record is loaded, changed or not; an empty image list sends "".
        if (delivery != null && imageUrls != null) {
            builder.add("images_src", imageUrls); // 图片地址
        }
        presenter.submitDeliveryForm(builder.build());
    }

    /**
     * 判断 EditText 是否已经“有内容可滚动”
     *
     * @param editText 要检测的输入框
     * @return true 表示用户想滚动 EditText；false 让父布局正常滚动
     */
    private boolean isProposalScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        // scrollRange is the text layout height minus the visible content height. For a layout of
        // 600, height 400 and paddings 20 and 20, visible is 360 and the range 240. Short text
        // gives a negative range, and scrollY 0 then returns false.
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight()
                - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        // True when scrolled down from the top or not yet at the bottom, so the EditText keeps the
        // gesture.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * 查询产检详情
     */
    private void loadDetails() {
        Map<String, Object> listMap = new HashMap<>();
        listMap.put("checklist_id", checklistId); // 产检唯一标识：从上个页面传过来的id
        presenter.loadDeliveryDetails(listMap);//查询产检详情数据
    }

    private void initTitleBar() {
        ntb_delivery_details.setNtbWhiteBg(true);
        ntb_delivery_details.setTitleText("产检详情");
        ntb_delivery_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        ntb_delivery_details.setRightTitle("保存");
        ntb_delivery_details.setRightTitleVisibility(true);
        ntb_delivery_details.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Runs the save flow in commitDetails.
                commitDetails();
            }
        });
    }

    /**
     * 保存产检详情数据
     */
    private void commitDetails() {
        // Dismissed by showTrackingNumber, showMessage or a failed image upload.
        showLoadingDialog("上传中...");
        StringBuffer buffer = new StringBuffer();
        int size = imageList.size();
        // Joins the image keys with commas, for example ["a", "b"] becomes "a,b". An empty list
        // gives an empty string.
        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(buffer)) {
                buffer.append(imageList.get(i));
            } else {
                buffer.append("," + imageList.get(i));
            }
        }
        imageUrls = buffer.toString();
        submitDetails();
    }

    /**
     * 初始化图片列表
     */
    private void initImageGrid() {
        gv_delivery_details.setSelector(new ColorDrawable(Color.TRANSPARENT));
        imageAdapter = new ImageGridAdapter(context, this, imageList);
        gv_delivery_details.setAdapter(imageAdapter);
    }

    //选择孕妇体重
    private void showWeightPicker() {
        ArrayList<String> firstList = new ArrayList<>();
        ArrayList<String> secondList = new ArrayList<>();
        // firstList holds whole kilograms "30" to "125" (96 entries); secondList holds "00" to
        // "99" (100 entries) as two-digit decimals. Indexes (32, 5) give "62.05".
        for (int i = 0; i <= 125; i++) {
            if (i >= 30) {
                firstList.add(String.valueOf(i));
            }
            if (i >= 10 && i < 100) {
                secondList.add(String.valueOf(i));
            } else if (i < 10) {
                secondList.add("0" + i);
            }
        }
        DoublePicker ncnPicker = new DoublePicker(this, firstList, secondList);
        ncnPicker.setCanceledOnTouchOutside(true);
        // The wheels always open on "30.00", whatever weight is shown.
        ncnPicker.setSelectedIndex(0, 0);
        ncnPicker.setTextSize(16);
        ncnPicker.setSeparator(".");
        ncnPicker.setTitleText("孕妇体重(kg)");
        ncnPicker.setTitleTextSize(14);
        ncnPicker.setTitleTextColor(AppColors.DARK_GRAY);
        ncnPicker.setContentPadding(15, 10);
        ncnPicker.setDividerConfig(new WheelView.DividerConfig().setRatio(0.1f).setVisible(true));
        ncnPicker.setOnPickListener((first_index, second_index) -> onWeightPicked(firstList, secondList, first_index, second_index));
        ncnPicker.show();
    }

    private void onWeightPicked(ArrayList<String> firstList, ArrayList<String> secondList, int first_index, int second_index) {
        String firstIndex = firstList.get(first_index);
        String secondIndex = secondList.get(second_index);
        // The combined text is what submitDetails later parses as the weight.
        tv_pregnant_weight.setText(firstIndex + "." + secondIndex);
    }

    //上传七牛图片接口
    private void uploadPendingImages() {
        // Each path gets its object key from MediaUtils.buildObjectKey and its own asynchronous
        // callback to onImageUploaded.
        for (int i = 0; i < pendingImagePaths.size(); i++) {
            String imgPath = pendingImagePaths.get(i);
            String fileName = MediaUtils.buildObjectKey(imgPath);
            uploadManager.put(imgPath, fileName, uploadToken, (key, info, response) -> onImageUploaded(key, info, response),
                    new UploadOptions(null, "test-type", true, null, null));
        }
        // 已提交上传的图片不再重复上传
        pendingImagePaths.clear();
    }

    private void onImageUploaded(String key, ResponseInfo info, JSONObject response) {
        // The response JSON is read into CallBackName; only rcode 200 adds the returned key, and
        // any other rcode changes nothing.
        if (info.isOK()) {
            CallBackName callBackName = new Gson().fromJson(response.toString(), CallBackName.class);
            if (callBackName.getRcode() == 200) {
                FileCallBack fileCallBack = callBackName.getData();
                imageList.add(fileCallBack.getKey());
                imageAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed upload also ends any loading dialog, so the user is not left blocked.
            dismissLoadingDialog();
            showToast("上传图片失败");
        }
    }
}
