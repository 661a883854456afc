/*
 * Runs the form for complaining about the app: the user picks one feedback category from a
 * server-supplied list, writes a description, may attach up to six screenshots, and enters a phone
 * number. On start, initViews creates the upload manager, asks the presenter for an upload token
 * and for the "app" category list, and wires up the list, the character counter and the image
 * grid. Picked images are uploaded with that token, and each key the server returns is added to
 * imageKeys. The grid shows those keys, and on submit they are joined into one form field. submit
 * validates before posting, the presenter reports back through the view callbacks, and confirming
 * the success dialog finishes the host activity.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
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
import com.norvoria.motherandbaby.module.tools.xhxn.adapter.ImageGridAdapter;
import com.norvoria.motherandbaby.popup3.ComplaintDialog;
import com.norvoria.motherandbaby.presenter.ComplaintPresenter;
import com.norvoria.motherandbaby.util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppComplaintFragment extends BaseFragment<ComplaintPresenter> implements XhXnFeedbackView, ImageGridAdapter.ImageGridCallback {
    /**
     * Set by newInstance and cleared in onDestroy; nothing else in this class reads it.
     */
    private static AppComplaintFragment instance = null;

    //选择投诉方式列表
    @BindView(R.id.nolv_complaint_mode)
    NoScrollListview nolv_complaint_mode;
    //需要填写问题的地方
    @BindView(R.id.et_problem_descrip)
    EditText et_problem_descrip;
    //问题描述字数提示
    @BindView(R.id.tv_problem_descrip_tip)
    TextView tv_problem_descrip_tip;
    //选择问题截图的地方
    @BindView(R.id.gv_complaint_problem)
    NoScrollGridView gv_complaint_problem;
    //用于编写联系人电话的地方
    @BindView(R.id.cet_contact_tel)
    ClearableEditText cet_contact_tel;
    //反馈列表
    private List<XhXnFeedbacksBean> feedbackList = new ArrayList<>();
    //反馈适配
    private LvCommonAdapter<XhXnFeedbacksBean> feedbackAdapter = null;

    /**
     * Builds the category list adapter over feedbackList, which starts empty and is filled later
     * by showFeedbacks. This must run before loadFeedbacks, because showFeedbacks calls
     * notifyDataSetChanged on this adapter.
     */
    private void initFeedbackAdapter() {
        feedbackAdapter = new LvCommonAdapter<XhXnFeedbacksBean>(activity, feedbackList, R.layout.item_xhxn_complaint_feedbacks) {
            @Override
            protected void convert(LvViewHolder viewHolder, final XhXnFeedbacksBean item, int position) {
                // A row is marked when it equals selectedFeedback, so at most one row is marked at
                // a time.
                viewHolder.setSelected(R.id.img_xhxn_feedbacks_lable, selectedFeedback != null && selectedFeedback.equals(item));
                viewHolder.setText(R.id.tv_xhxn_feedbacks_name, item.getContent());
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single-choice toggle. Tapping an unselected row selects it and replaces
                        // any earlier choice, and tapping the selected row clears it. For example,
                        // tapping A, then B, then B again leaves nothing selected, and
                        // validateForm will then block submit.
                        if (selectedFeedback == null) {
                            selectedFeedback = item;
                        } else {
                            if (selectedFeedback.equals(item)) {
                                selectedFeedback = null;
                            } else {
                                selectedFeedback = item;
                            }
                        }

                        // The whole list is redrawn so the old row loses its mark and the new row
                        // gains it.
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
        // A null or empty reply keeps the current list, so a previously loaded list is not wiped.
        // The loading dialog is dismissed either way.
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
        presenter.requestFileToken(fileNames);
    }

    /**
     * 拼接 图片Key
     */
    private String joinImageKeys() {
        // Joins the keys with commas and no trailing separator; for example, keys [a, b, c] give
        // "a,b,c", and an empty list gives "".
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

    /*************************** ImageGridCallback *******************************/
    @Override
    public void onAddClick() {
        // Hides the keyboard first so the picker opens over a clear screen. It then asks the
        // picker for only the free slots; for example, with 2 keys already uploaded, 6 - 2 = 4
        // more may be chosen.
        KeyboardUtils.hideKeyboard(et_problem_descrip);
        // 默认最多6张
        GridImageActivity.launch(activity, 6 - imageKeys.size(), 36);
    }

    @Override
    public void onDelete(int position) {
        // Position indexes imageKeys directly, so grid positions must match the order of keys in
        // that list.
        imageKeys.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFeedbackImages(String fileToken, ArrayList<String> fileNames) {
        // The token is always stored. Files are uploaded only when this reply answers an
        // onImagesSelected call made while no token was held. The request sent from initViews
        // passes null, so that reply just caches the token.
        uploadToken = fileToken;
        if (fileNames != null && fileNames.size() > 0) {
            uploadImages(fileNames);
        }
    }

    @Override
    public void showMessage(String message, String code) {
        // Shared error and notice path for every presenter request: it closes any loading dialog
        // and shows the message, ignoring the code.
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showComplaintResult(String message) {
        // Runs after the presenter accepts the complaint. The dialog's confirm callback finishes
        // the host activity, which ends the whole complaint screen.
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
        // The counter is reset for each batch, so uploadedCount counts only successes in the
        // current batch, and loadCount is the target the callbacks compare against.
        showLoadingDialog();
        uploadedCount = 0;
        final int loadCount = imagePaths.size();
        for (int i = 0; i < loadCount; i++) {
            //上传
            File file = new File(imagePaths.get(i));
            // Each file gets its own object key built from its path. Keys kept for the form come
            // from the server response, not from this value.
            String key = MediaUtils.buildObjectKey(file.getPath());
            // put returns at once and the lambda runs later, once per file. Because of this, keys
            // are added in the order the uploads finish, which can differ from the order the
            // images were picked.
            uploadManager.put(file, key, uploadToken, (uploadedKey, rinfo, response) -> {
                if (rinfo.isOK()) {
                    // A transport-level success still needs the JSON body to carry rcode 200; any
                    // other rcode is handled as a failure below.
                    CallBackName callBackName = new Gson().fromJson(response.toString(), CallBackName.class);
                    if (callBackName.getRcode() == 200) {
                        FileCallBack fileCallBack = callBackName.getData();
                        uploadedCount += 1;
                        //收集传回来的key
                        imageKeys.add(fileCallBack.getKey());
                        // The dialog closes and the grid refreshes only when every file in the
                        // batch has succeeded. For example, with 3 files the refresh happens on
                        // the third successful callback.
                        if (uploadedCount == loadCount) {//全部完成后
                            dismissLoadingDialog();
                            imageAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A failed file adds no key and does not count toward loadCount. This
                        // branch therefore closes the dialog and refreshes the grid itself,
                        // showing the keys collected so far.
                        dismissLoadingDialog();
                        showToast("上传图片失败");
                        imageAdapter.notifyDataSetChanged();
                    }
                } else {
                    dismissLoadingDialog();
                    showToast("上传图片失败");
                    imageAdapter.notifyDataSetChanged();
                }
            }, new UploadOptions(null, "test-type", true, null, null));
        }
    }

    //投诉的请求参数组装
    private void sendComplaint() {
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("type", "app");
        // Assumes selectedFeedback is non-null. That holds only because submit calls validateForm
        // first.
        builder.add("feedback_id", selectedFeedback.getFeedback_id());
        builder.add("content", et_problem_descrip.getText().toString());
        builder.add("telephone", cet_contact_tel.getText().toString());
        String images_src = joinImageKeys();
        // The images_src field is left out entirely when no image was uploaded, rather than being
        // sent empty.
        if (!TextUtils.isEmpty(images_src)) {
            builder.add("images_src", images_src);
        }
        // The reply arrives through showComplaintResult on success or showMessage otherwise.
        presenter.submitComplaint(builder.build());
    }

    public static AppComplaintFragment newInstance() {
        // Each call makes a new fragment with an empty argument bundle and overwrites the static
        // reference.
        instance = new AppComplaintFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_complaint;
    }

    @Override
    protected void initViews() {
        // Must exist before any upload. uploadImages uses it and can be reached as soon as a token
        // reply arrives.
        uploadManager = new UploadManager();
        // Requests the token up front with no files, so later image picks can usually upload
        // straight away.
        fetchUploadToken(null);
        initFeedbackAdapter();
        initProblemInput();
        initImageGrid();
        // Runs last, after the list adapter exists, because the reply is delivered into
        // feedbackAdapter.
        loadFeedbacks();
    }

    //初始化图片九宫格
    private void initImageGrid() {
        //清除默认选中效果
        gv_complaint_problem.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The grid reads imageKeys, so every upload or delete must be followed by
        // notifyDataSetChanged. The 6 matches the limit used in onAddClick.
        imageAdapter = new ImageGridAdapter(activity, this, imageKeys, 6);
        gv_complaint_problem.setAdapter(imageAdapter);
    }

    //描述输入框 初始化
    private void initProblemInput() {
        //滚动条事件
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
                // Shows the current length against 200. For example, 37 characters display as
                // "37/200". The watcher only displays the count and does not trim the text.
                tv_problem_descrip_tip.setText(s.length() + "/" + 200);
            }
        });
        // Sets the starting label, because the watcher fires only after the first edit.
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
        Map<String, Object> params = new HashMap<>();
        params.put("type", "app");
        presenter.loadFeedbacks(params);
    }

    //验证表单
    private boolean validateForm() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one toast at
        // a time. Category comes first, then description, then phone presence, then phone format.
        if (selectedFeedback == null) {
            showToast("请选择投诉类型");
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
        // Only reached with a non-empty number, so this message covers badly formed input, not
        // blank input.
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
        // Nothing is sent unless every check passes, which guarantees sendComplaint a non-null
        // selectedFeedback.
        if (validateForm()) {
            sendComplaint();
        }
    }

    //选择问题截图回调
    public void onImagesSelected(ArrayList<String> imagePaths) {
        // With no cached token, the paths travel with the token request and come back through
        // showFeedbackImages, which then uploads them. With a token, the upload starts at once.
        if (TextUtils.isEmpty(uploadToken)) {
            //获取上传图片七牛Token
            fetchUploadToken(imagePaths);
        } else {
            uploadImages(imagePaths);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it no longer points at a destroyed fragment.
        instance = null;
    }
}
