/*
 * Shows a service-complaint form and posts a complaint type, an order, a description, up to six
 * uploaded image keys and a phone number through ComplaintPresenter. initViews creates the upload
 * manager and asks the presenter for an upload token and the 'serve' feedback types; it also wires
 * the description counter, the type list and the image grid. Presenter results return through the
 * XhXnFeedbackView callbacks. Image paths enter through uploadImages, which fetches a token first
 * if none is cached, and each successful upload appends its returned key to imageKeys. The order
 * comes in through setSelectedOrder, and submit validates the form before building the request.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.EditTouchListener;
import com.calvatra.framlib.util.ValidateUtils;
import com.calvatra.framlib.util.KeyboardUtils;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnFeedbackView;
import com.norvoria.motherandbaby.presenter.ComplaintPresenter;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.bean.FileCallBack;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.SelectXhXnOrderActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.ImageGridAdapter;
import com.norvoria.motherandbaby.popup3.ComplaintDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ServiceComplaintFragment extends BaseFragment<ComplaintPresenter> implements
        XhXnFeedbackView, ImageGridAdapter.ImageGridCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_complaint_service;
    }

    @BindView(R.id.nolv_complaint_mode)
    NoScrollListview nolv_complaint_mode;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.rl_select_customer)
    RelativeLayout rl_select_customer;
    @BindView(R.id.tv_select_customer_name)
    TextView tv_select_customer_name;
    @BindView(R.id.et_problem_descrip)
    EditText et_problem_descrip;
    @BindView(R.id.tv_problem_descrip_tip)
    TextView tv_problem_descrip_tip;
    @BindView(R.id.gv_complaint_problem)
    NoScrollGridView gv_complaint_problem;
    @BindView(R.id.cet_contact_tel)
    ClearableEditText cet_contact_tel;

    /**
     * Set only through setSelectedOrder; checkInput refuses to submit while it is null.
     */
    private XhXnOrderBean selectedOrder = null;
    /**
     * Static reference set by newInstance and cleared in onDestroy; when several instances exist,
     * only the most recent is held.
     */
    private static ServiceComplaintFragment instance;
    private List<XhXnFeedbacksBean> feedbackList = new ArrayList<>();
    private LvCommonAdapter<XhXnFeedbacksBean> feedbackAdapter = null;

    private ImageGridAdapter imageAdapter;
    private UploadManager uploadManager;
    /**
     * Successful uploads in the current batch; reset at the start of each uploadImageFiles call
     * and compared with the batch size to close the loading dialog.
     */
    private int uploadedCount = 0;
    /**
     * Keys of uploaded images in completion order. This same list object is handed to
     * ImageGridAdapter, so adds and removals here appear in the grid after notifyDataSetChanged,
     * and joinImageKeys sends them on submit.
     */
    private List<String> imageKeys = new ArrayList<>();
    /**
     * Token cached by showFeedbackImages; while null or empty, uploadImages must request one
     * first.
     */
    private String uploadToken;
    /**
     * Complaint type chosen in the list, or null; rows compare against it with equals.
     */
    private XhXnFeedbacksBean selectedFeedback = null;

    @Override
    protected void initViews() {
        uploadManager = new UploadManager();
        // Passing null fetches the token with no files attached, so showFeedbackImages only caches
        // it.
        loadUploadToken(null);
        initProblemInput();
        initFeedbackList();
        initImageGrid();
        loadFeedbackTypes();
    }

    public static ServiceComplaintFragment newInstance() {
        instance = new ServiceComplaintFragment();
        Bundle b = new Bundle();
        instance.setArguments(b);
        return instance;
    }

    private void initProblemInput() {
        et_problem_descrip.setOnTouchListener(new EditTouchListener(et_problem_descrip));
        et_problem_descrip.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 200, e.g. 37 characters gives "37/200"; the 200
                // is only displayed here.
                tv_problem_descrip_tip.setText(s.length() + "/200");
            }
        });
        // Sets the counter before any text change has fired.
        tv_problem_descrip_tip.setText("0/200");
    }

    private void refreshOrderInfo() {
        // With an order, shows its number after an order-number label and reveals the customer row
        // with the job number; without one, clears the number and hides that row.
        if (selectedOrder != null) {
            tv_order_number.setText("订单编号：" + selectedOrder.getOrder_no());
            rl_select_customer.setVisibility(View.VISIBLE);
            tv_select_customer_name.setText(selectedOrder.getJob_number());
        } else {
            tv_order_number.setText("");
            rl_select_customer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_select_order})
    public void OnClick(View v) {
        // Ignores repeated taps on the same view id that ClickThrottle judges too quick.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        if (v.getId() == R.id.rl_select_order) {//选择订单
            Intent intent = new Intent(activity, SelectXhXnOrderActivity.class);
            // Started from the host activity, so the result for request 328 is delivered to the
            // activity's onActivityResult rather than to this fragment.
            activity.startActivityForResult(intent, 328);
        }
    }

    @Override
    public void showMessage(String msg, String code) {
        // Any presenter message closes a pending loading dialog before the toast appears.
        dismissLoadingDialog();
        showToast(msg);
    }


    @Override
    public void showComplaintResult(String msg) {
        dismissLoadingDialog();
        ComplaintDialog.Builder builder = new ComplaintDialog.Builder(activity);
        ComplaintDialog mDialog = builder.setCanceledOnTouchOutside(true)
                .setListener(new ComplaintDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        // Confirming the success dialog finishes the host activity and leaves the
                        // form.
                        activity.finish();
                    }
                }).build();
        mDialog.show();
    }

    @Override
    public ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    public void showErrorView(String msg) {

    }

    //提交
    public void submit() {
        // Nothing is sent unless every check passes; checkInput shows its own toast for the first
        // failure.
        if (checkInput()) {
            submitComplaint();
        }
    }

    //无七牛token时先获取，否则直接上传
    public void uploadImages(ArrayList<String> imaPaths) {
        // Without a token, the paths travel with the token request and come back in
        // showFeedbackImages, which then starts the upload.
        if (TextUtils.isEmpty(uploadToken)) loadUploadToken(imaPaths);
        else uploadImageFiles(imaPaths);
    }

    private void loadUploadToken(ArrayList<String> imaPaths) {
        ((ComplaintPresenter) presenter).requestFileToken(imaPaths);
    }

    @Override // 图片回调
    public void showFeedbackImages(String token, ArrayList<String> imaPaths) {
        // Caches the token for later batches; a null or empty path list, such as the one from
        // initViews, stops here.
        this.uploadToken = token;
        if (null != imaPaths && imaPaths.size() > 0) uploadImageFiles(imaPaths);
    }

    //上传图片
    private void uploadImageFiles(ArrayList<String> imaPaths) {
        showLoadingDialog();
        // The counter restarts for each batch, while imageKeys keeps the keys from earlier
        // batches.
        uploadedCount = 0;
        final int imaSize = imaPaths.size();
        // One handler serves every file in the batch. When the transport succeeds and the JSON
        // rcode is 200, the key is recorded, and the dialog closes once the count reaches the
        // batch size; with 3 files, the third success closes it. Any failure closes the dialog at
        // once and refreshes the grid with the keys gathered so far.
        UpCompletionHandler onBack = (key, respInfo, jsonData) -> {
            if (respInfo.isOK()) {//成功
                CallBackName resp = new Gson().fromJson(jsonData.toString(), CallBackName.class);
                if (resp.getRcode() == 200) {
                    FileCallBack backData = resp.getData();
                    uploadedCount++;
                    imageKeys.add(backData.getKey());
                    if (uploadedCount == imaSize) {
                        //关闭
                        dismissLoadingDialog();
                        imageAdapter.notifyDataSetChanged();
                    }
                } else { //上传失败
                    dismissLoadingDialog();
                    showToast("上传图片失败");
                    imageAdapter.notifyDataSetChanged();
                }
            } else {
                dismissLoadingDialog();
                showToast("上传图片失败");
                imageAdapter.notifyDataSetChanged();
            }
        };
        for (int i = 0; i < imaSize; i++) {
            File ima = new File(imaPaths.get(i));
            // MediaUtils derives each file's storage key from its path, and that key is sent with
            // the cached token.
            String key = MediaUtils.buildObjectKey(ima.getPath());
            uploadManager.put(ima, key, uploadToken, onBack, new UploadOptions(null, "test-type", true, null, null));
        }
    }

    private void initImageGrid() {
        gv_complaint_problem.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //添加图片
        imageAdapter = new ImageGridAdapter(activity, this, imageKeys, 6);
        gv_complaint_problem.setAdapter(imageAdapter);
    }

    @Override
    public void onAddClick() {
        KeyboardUtils.hideKeyboard(et_problem_descrip);
        // Limits the picker to the free slots, e.g. 2 keys held allows 4 more.
        GridImageActivity.launch(activity, 6 - imageKeys.size(), 35);
    }

    @Override
    public void onDelete(int position) {
        // Removing the key here also removes it from what submitComplaint sends.
        imageKeys.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    private void loadFeedbackTypes() {
        Map<String, Object> param = new HashMap<>();
        // Asks for service complaint types; submitComplaint sends the same "serve" type.
        param.put("type", "serve");
        ((ComplaintPresenter) presenter).loadFeedbacks(param);
    }

    private void initFeedbackList() {
        feedbackAdapter = new LvCommonAdapter<XhXnFeedbacksBean>(activity, feedbackList, R.layout.item_xhxn_complaint_feedbacks) {
            @Override
            protected void convert(LvViewHolder holder, XhXnFeedbacksBean item, int position) {
                // A row is shown as selected when its item equals the current choice.
                holder.setSelected(R.id.img_xhxn_feedbacks_lable, selectedFeedback != null && selectedFeedback.equals(item));
                holder.setText(R.id.tv_xhxn_feedbacks_name, item.getContent());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping toggles the choice. It picks the item when nothing or another
                        // item is chosen and clears it when the chosen item is tapped again. The
                        // whole list then redraws, so at most one row shows as selected.
                        if (selectedFeedback == null) {
                            selectedFeedback = item;
                        } else {
                            if (selectedFeedback.equals(item)) selectedFeedback = null;
                            else selectedFeedback = item;
                        }
                        feedbackAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        nolv_complaint_mode.setAdapter(feedbackAdapter);
    }

    //填充反馈类别
    @Override
    public void showFeedbacks(List<XhXnFeedbacksBean> datalist) {
        dismissLoadingDialog();
        // A null or empty reply leaves the existing list untouched.
        if (null == datalist || datalist.size() <= 0) return;
        feedbackList.clear();
        feedbackList.addAll(datalist);
        feedbackAdapter.notifyDataSetChanged();
    }

    /**
     * Checks run in order and stop at the first failure: type, order, description, phone present,
     * phone format.
     */
    private boolean checkInput() {
        if (selectedFeedback == null) {
            showToast("请选择投诉类型");
            return false;
        }
        if (selectedOrder == null) {
            showToast("请选择订单");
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
        if (!ValidateUtils.isPhoneNumber(cet_contact_tel.getText().toString())) {
            showToast("请输入正确的联系方式");
            return false;
        }
        return true;
    }

    private void submitComplaint() {
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("type", "serve");
        // checkInput has already ensured that selectedOrder and selectedFeedback are set before
        // these reads.
        builder.add("order_id", selectedOrder.getOrder_id());
        builder.add("feedback_id", selectedFeedback.getFeedback_id());
        builder.add("content", et_problem_descrip.getText().toString());
        builder.add("telephone", cet_contact_tel.getText().toString());
        String imageKey = joinImageKeys();
        // images_src is sent only when at least one image key exists.
        if (!TextUtils.isEmpty(imageKey)) builder.add("images_src", imageKey);
        presenter.submitComplaint(builder.build());
    }

    /**
     * Joins keys with commas, e.g. [a, b, c] gives "a,b,c"; whether a comma is added depends on
     * whether the buffer is still empty.
     */
    private String joinImageKeys() {
        StringBuffer keysb = new StringBuffer();
        for (String image : imageKeys) {
            if (!TextUtils.isEmpty(keysb.toString())) keysb.append("," + image);
            else keysb.append(image);
        }
        return keysb.toString();
    }

    public void setSelectedOrder(XhXnOrderBean selectedOrder) {
        this.selectedOrder = selectedOrder;
        // Redraws the order details at once; passing null clears and hides them.
        refreshOrderInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the static reference set in newInstance.
        instance = null;
    }
}
