/*
 * Runs the form for complaining about a purchased product. It follows the same flow as the app
 * complaint, adding an order choice and a product choice within that order. The order is picked in
 * a separate activity started for a result and handed back through setSelectedOrder. That method
 * clears any earlier product, shows the product row, and rebuilds the picker from the order's
 * product list. The picker reports a choice through onProductSelected. On submit the form is
 * validated and posted with type "product", the order and product IDs, the chosen category, the
 * text, the phone, and the comma-joined image keys from uploads made with a token fetched at
 * start.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.calvatra.framlib.util.EditTouchListener;
import com.calvatra.framlib.util.KeyboardUtils;
import com.calvatra.framlib.util.ValidateUtils;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnFeedbackView;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.bean.FileCallBack;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.SelectXhXnOrderActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.ImageGridAdapter;
import com.norvoria.motherandbaby.popup3.ComplaintDialog;
import com.norvoria.motherandbaby.popup3.ProductPickPopup;
import com.norvoria.motherandbaby.presenter.ComplaintPresenter;
import com.norvoria.motherandbaby.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductComplaintFragment extends BaseFragment<ComplaintPresenter> implements XhXnFeedbackView, ImageGridAdapter.ImageGridCallback, ProductPickPopup.OnProductSelectedListener {
    /**
     * Set by newInstance and cleared in onDestroy; nothing else in this class reads it.
     */
    private static ProductComplaintFragment instance = null;

    //选择投诉方式列表
    @BindView(R.id.nolv_complaint_mode)
    NoScrollListview nolv_complaint_mode;
    //选择商品
    @BindView(R.id.rl_select_product)
    RelativeLayout rl_select_product;
    //需要填写问题的地方
    @BindView(R.id.et_problem_descrip)
    EditText et_problem_descrip;
    //选择问题截图的地方
    @BindView(R.id.gv_complaint_problem)
    NoScrollGridView gv_complaint_problem;
    //用于编写联系人电话的地方
    @BindView(R.id.cet_contact_tel)
    ClearableEditText cet_contact_tel;
    //问题描述字数提示
    @BindView(R.id.tv_problem_descrip_tip)
    TextView tv_problem_descrip_tip;

    //当前订单编号
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    //当前选择的订单
    private XhXnOrderBean selectedOrder = null;
    //已选的产品
    private XhXnProductBean selectedProduct = null;

    //选择月龄
    @BindView(R.id.tv_select_product_name)
    TextView tv_select_product_name;
    //商品月龄选择器
    private ProductPickPopup productPicker = null;

    //反馈列表
    private List<XhXnFeedbacksBean> feedbackList = new ArrayList<>();
    //反馈适配
    private LvCommonAdapter<XhXnFeedbacksBean> feedbackAdapter = null;

    public static ProductComplaintFragment newInstance() {
        // Each call makes a new fragment with an empty argument bundle and replaces the static
        // reference.
        instance = new ProductComplaintFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    private void initFeedbackAdapter() {
        // The category list adapter over feedbackList, which stays empty until showFeedbacks fills
        // it. initViews creates it before loadFeedbacks, so the reply always has an adapter to
        // notify.
        feedbackAdapter = new LvCommonAdapter<XhXnFeedbacksBean>(activity, feedbackList, R.layout.item_xhxn_complaint_feedbacks) {
            @Override
            protected void convert(LvViewHolder viewHolder, final XhXnFeedbacksBean item, int position) {
                // A row is marked only when it equals selectedFeedback, so one category at most
                // appears chosen.
                viewHolder.setSelected(R.id.img_xhxn_feedbacks_lable, selectedFeedback != null && selectedFeedback.equals(item));
                viewHolder.setText(R.id.tv_xhxn_feedbacks_name, item.getContent());
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an unselected row makes it the choice, replacing any earlier
                        // one, and tapping the chosen row clears it. For example, A, then B, then
                        // B leaves no category chosen, which validateForm then rejects.
                        if (selectedFeedback == null) {
                            selectedFeedback = item;
                        } else {
                            if (selectedFeedback.equals(item)) {
                                selectedFeedback = null;
                            } else {
                                selectedFeedback = item;
                            }
                        }
                        feedbackAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        nolv_complaint_mode.setAdapter(feedbackAdapter);
    }

    /*************************** XhXnFeedbackView *******************************/
    @Override
    public void showFeedbacks(List<XhXnFeedbacksBean> feedbacks) {
        dismissLoadingDialog();
        // A null or empty reply leaves the existing list untouched. The loading dialog shown in
        // initViews is closed in both cases.
        if (feedbacks != null && feedbacks.size() > 0) {
            feedbackList.clear();
            feedbackList.addAll(feedbacks);
            feedbackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorView(String errorMessage) {

    }

    //选择的反馈
    private XhXnFeedbacksBean selectedFeedback = null;

    //投诉的请求参数组装
    private void sendComplaint() {
        // Relies on validateForm having confirmed that selectedOrder, selectedProduct and
        // selectedFeedback are all non-null. Calling this directly could dereference null.
        FormBodys.Builder builder = new FormBodys.Builder();
        //type product 商品
        builder.add("type", "product");
        builder.add("order_id", selectedOrder.getOrder_id());
        // The product is identified by its progress_id, taken from the entry chosen in the picker
        // for the current order.
        builder.add("progress_id", selectedProduct.getProgress_id());
        builder.add("feedback_id", selectedFeedback.getFeedback_id());
        builder.add("content", et_problem_descrip.getText().toString());
        builder.add("telephone", cet_contact_tel.getText().toString());
        String images_src = joinImageKeys();
        // images_src is sent only when at least one upload produced a key.
        if (!TextUtils.isEmpty(images_src)) {
            builder.add("images_src", images_src);
        }
        // The outcome comes back through showComplaintResult on success, or showMessage on any
        // error.
        presenter.submitComplaint(builder.build());
    }

    //******************* 图片的地方 ***********************//
    //适配器
    private ImageGridAdapter imageAdapter;
    //七牛上传 token
    private String uploadToken;
    //图片七牛
    private UploadManager uploadManager;
    //上传ok的数量
    private int uploadedCount = 0;
    //图片的key列表
    private List<String> imageKeys = new ArrayList<>();

    /**
     * 是申请七牛token
     */
    private void fetchUploadToken(ArrayList<String> fileNames) {
        // A null list only fetches the token. A non-null list is handed back with the token in
        // showFeedbackImages so those files upload next.
        presenter.requestFileToken(fileNames);
    }

    /*************************** ImageGridCallback *******************************/
    @Override
    public void onAddClick() {
        // The keyboard is closed before the picker opens. The picker may return only as many
        // images as free slots; for example, with 5 keys, 6 - 5 = 1 more.
        KeyboardUtils.hideKeyboard(et_problem_descrip);
        // 默认最多6张
        GridImageActivity.launch(activity, 6 - imageKeys.size(), 34);
    }

    @Override
    public void onDelete(int position) {
        // The position comes from the grid and indexes imageKeys directly, so the grid must list
        // keys in the same order.
        imageKeys.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFeedbackImages(String fileToken, ArrayList<String> fileNames) {
        // The token is cached in every case. An upload starts only when paths came back with it,
        // which happens when onImagesSelected ran before any token was held.
        uploadToken = fileToken;
        if (fileNames != null && fileNames.size() > 0) {
            uploadImages(fileNames);
        }
    }

    @Override
    public void showMessage(String message, String code) {
        // Every failed or informational presenter reply ends here. It closes the loading dialog,
        // including the one from initViews, and toasts the message; the code is ignored.
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showComplaintResult(String message) {
        // The success dialog's confirm finishes the host activity, closing the whole complaint
        // screen.
        dismissLoadingDialog();
        //投诉成功提示
        ComplaintDialog build = new ComplaintDialog.Builder(activity).setCanceledOnTouchOutside(true).setListener(new ComplaintDialog.Callback() {
            @Override
            public void onConfirm() {
                activity.finish();
            }
        }).build();
        build.show();
    }

    /**************************** 七牛 ***********************************/
    /**
     * 图片上传
     *
     * @param imagePaths 文件
     */
    private void uploadImages(ArrayList<String> imagePaths) {
        showLoadingDialog();
        // Per-batch counter: reset here so completion is measured against this batch's loadCount
        // only. A new batch started before the last one finishes resets it too.
        uploadedCount = 0;
        final int loadCount = imagePaths.size();
        for (int i = 0; i < loadCount; i++) {
            //上传
            File file = new File(imagePaths.get(i));
            String key = MediaUtils.buildObjectKey(file.getPath());
            // Each put is asynchronous and its lambda fires once per file. Keys are appended as
            // uploads complete, so their order can differ from the picked order.
            uploadManager.put(file, key, uploadToken, (uploadedKey, rinfo, response) -> {
                if (rinfo.isOK()) {
                    CallBackName callBackName = new Gson().fromJson(response.toString(), CallBackName.class);
                    // The response body must parse to rcode 200 for the upload to count. A non-200
                    // rcode falls to the failure branch below.
                    if (callBackName.getRcode() == 200) {
                        FileCallBack fileCallBack = callBackName.getData();
                        uploadedCount += 1;
                        //收集传回来的key
                        imageKeys.add(fileCallBack.getKey());
                        // The grid is refreshed here only after every file in the batch has
                        // succeeded. For example, 4 files need 4 successful callbacks.
                        if (uploadedCount == loadCount) {//全部完成后
                            dismissLoadingDialog();
                            imageAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A failed file adds no key and does not advance the counter, so this
                        // branch closes the dialog and refreshes the grid itself.
                        dismissLoadingDialog();
                        showToast("上传图片失败");
                        imageAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Transport-level failure, handled the same way as a non-200 rcode.
                    dismissLoadingDialog();
                    showToast("上传图片失败");
                    imageAdapter.notifyDataSetChanged();
                }
            }, new UploadOptions(null, "test-type", true, null, null));
        }
    }

    /**
     * 拼接 图片Key
     */
    private String joinImageKeys() {
        // Builds a comma-separated list with separators only between keys. For example, [x, y]
        // gives "x,y", and no keys give "".
        StringBuffer keys = new StringBuffer();
        for (String key : imageKeys) {
            if (!TextUtils.isEmpty(keys.toString())) {
                keys.append("," + key);
            } else {
                keys.append(key);
            }

        }
        return keys.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_complaint_product;
    }

    @Override
    protected void initViews() {
        // Created first because the token reply can trigger uploadImages, which uses it.
        uploadManager = new UploadManager();
        // Fetches the token early, with no files, so later picks can usually upload without
        // waiting.
        fetchUploadToken(null);
        initProblemInput();
        initFeedbackAdapter();
        initImageGrid();
        // The dialog stays up until showFeedbacks or showMessage dismisses it.
        showLoadingDialog();
        loadFeedbacks();
    }

    //初始化图片九宫格
    private void initImageGrid() {
        //清除默认选中效果
        gv_complaint_problem.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The grid shows imageKeys with a limit of 6, the same limit onAddClick enforces, and must
        // be notified after every change to that list.
        imageAdapter = new ImageGridAdapter(activity, this, imageKeys, 6);
        gv_complaint_problem.setAdapter(imageAdapter);
    }

    //描述输入框 初始化
    private void initProblemInput() {
        //滚动条事件
        et_problem_descrip.setOnTouchListener(new EditTouchListener(et_problem_descrip));
        //字数提示
        et_problem_descrip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Displays length against 200. For example, 120 characters show "120/200". The
                // watcher does not limit what can be typed.
                tv_problem_descrip_tip.setText(s.length() + "/" + 200);
            }
        });
        // Initial label, needed because afterTextChanged fires only after the first edit.
        tv_problem_descrip_tip.setText("0/" + 200);
    }

    @Override
    public ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    /**
     * 请求反馈
     */
    private void loadFeedbacks() {
        // Asks for the "product" category set; the reply fills the list through showFeedbacks.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "product");
        presenter.loadFeedbacks(params);
    }

    //初始化 商品选择器
    private void initProductPicker(List<XhXnProductBean> products) {
        // Each call replaces the previous picker, so it always lists the products of the order
        // most recently set. This fragment is the selection listener.
        productPicker = new ProductPickPopup(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, products, this);

    }

    //更新 订单
    private void refreshOrderView() {
        //渲染
        if (selectedOrder != null) {
            // Shows the order number as "订单编号：" followed by getOrder_no.
            tv_order_number.setText("订单编号：" + selectedOrder.getOrder_no());
            rl_select_product.setVisibility(View.VISIBLE);
            // The picker is rebuilt from the new order's product list, so products from an earlier
            // order cannot be picked.
            initProductPicker(selectedOrder.getProgress());
        } else {
            // With no order, the product row is hidden. The picker is left as it was, but the row
            // that opens it is gone.
            tv_order_number.setText("");
            rl_select_product.setVisibility(View.GONE);
        }

    }

    //更新选购产品
    private void refreshProductView() {
        if (selectedProduct != null) {
            // Shows the period followed by "月龄"; for example, period 3 shows "3月龄". It is cleared
            // when setSelectedOrder resets the product.
            tv_select_product_name.setText(selectedProduct.getPeriod() + "月龄");
        } else {
            tv_select_product_name.setText("");
        }

    }

    //验证表单
    private boolean validateForm() {
        // Checks stop at the first failure, one toast each. Category is checked first, then order,
        // then product, then description, then phone presence and format. Order comes before
        // product because products exist only within a chosen order.
        if (selectedFeedback == null) {
            showToast("请选择投诉类型");
            return false;
        }
        if (selectedOrder == null) {
            showToast("请选择订单");
            return false;
        }

        if (selectedProduct == null) {
            showToast("请选择商品");
            return false;
        }

        if (TextUtils.isEmpty(et_problem_descrip.getText().toString())) {
            showToast("请输入问题描述");
            return false;
        }
        if (TextUtils.isEmpty(cet_contact_tel.getText().toString())) {
            showToast("请输入联系电话");
            return false;
        }
        // Reached only when the number is non-empty, so this message is for a malformed number.
        if (!ValidateUtils.isPhoneNumber(cet_contact_tel.getText().toString())) {
            showToast("请输入正确的联系方式");
            return false;
        }
        return true;
    }

    /**
     * 提交按钮
     */
    public void submit() {
        // Posting happens only after every check passes, which is what makes the non-null access
        // in sendComplaint hold.
        if (validateForm()) {
            sendComplaint();
        }
    }


    /**
     * 按钮点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.rl_select_order, R.id.rl_select_product})
    public void OnClick(View view) {
        // Rapid repeat taps on the same view ID are dropped, which stops two order screens from
        // opening or the picker from toggling twice.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_select_order://选择订单
                Intent intent = new Intent(activity, SelectXhXnOrderActivity.class);
                // Started through the host activity, so the result arrives in the activity's
                // onActivityResult, not in this fragment. Request code 327 identifies it there.
                activity.startActivityForResult(intent, 327);
                break;
            case R.id.rl_select_product://商品选择
                // The picker exists only after an order has been set, so tapping before that does
                // nothing.
                if (productPicker != null) {
                    productPicker.toggle(rootView);
                }
                break;

        }
    }

    //选择问题截图回调
    public void onImagesSelected(ArrayList<String> imagePaths) {
        // Without a token, the paths ride along with the token request and are uploaded when
        // showFeedbackImages answers. With a token, they upload immediately.
        if (TextUtils.isEmpty(uploadToken)) {
            //获取上传图片七牛Token
            fetchUploadToken(imagePaths);
        } else {
            uploadImages(imagePaths);
        }
    }


    /***
     * 更新订单
     * @param selectedOrder
     */
    public void setSelectedOrder(XhXnOrderBean selectedOrder) {
        // A null order is accepted; refreshOrderView then clears the number and hides the product
        // row.
        this.selectedOrder = selectedOrder;
        // The product is cleared on every order change, because the old product belongs to the
        // previous order's list.
        this.selectedProduct = null;
        //刷新视图
        refreshOrderView();
        // Run after refreshOrderView so the cleared product label matches the reset selection.
        refreshProductView();
    }

    @Override
    public void onProductSelected(XhXnProductBean product) {
        // A null pick is ignored and the earlier product stays selected.
        if (product != null) {
            selectedProduct = product;
            refreshProductView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive the fragment.
        instance = null;
    }
}
