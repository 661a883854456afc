/*
 * Lets a user write a question for an expert, attach up to three images and then either submit it
 * for free or go on to a purchase screen. The expert comes as a parcelable extra or is fetched by
 * id through the presenter, and showExpertInfo picks the free or paid display from its style:
 * style 1 uses the diagnosis count and price, any other style uses the itcon count and price.
 * Picked images go through onActivityResult to the upload manager using a token obtained through
 * the presenter, and each returned key is added to selectedImages, which backs the photo grid.
 * questionBean collects the content, image keys, price and pay platform for the purchase screen. A
 * successful free submission arrives in showProblemDetail, which opens the chat and closes this
 * screen.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.GridImageActivity;
import com.calvatra.framlib.util.KeyboardUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.bean.FileCallBack;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertDetailsBus;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.entity.consulta.QuestionExpertBean;
import com.norvoria.motherandbaby.module.consulta.adapter.ImageGridAdapter;
import com.norvoria.motherandbaby.presenter.QuestionExpertPresenter;
import com.norvoria.motherandbaby.contract.ConsultProblemView;
import com.norvoria.motherandbaby.util.MediaUtils;
import com.norvoria.motherandbaby.view.SpeechToTextActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @describe 向医生提问
 */
public class QuestionExpertActivity extends BaseActivity<QuestionExpertPresenter> implements ImageGridAdapter.OnImageActionListener, ConsultProblemView {
    @BindView(R.id.ntb_question_closely)
    NormalTitleBar ntb_question_closely;

    @BindView(R.id.img_expert_details_portrait)
    ImageView img_expert_details_portrait;
    @BindView(R.id.tv_expert_details_name)
    TextView tv_expert_details_name;
    @BindView(R.id.tv_expert_dep)
    TextView tv_expert_dep;
    @BindView(R.id.tv_expert_title)
    TextView tv_expert_title;
    @BindView(R.id.tv_expert_hosipital)
    TextView tv_expert_hosipital;
    @BindView(R.id.tv_expert_description)
    TextView tv_expert_description;

    @BindView(R.id.et_questions_content)
    EditText et_questions_content;
    @BindView(R.id.tv_can_also_input)
    TextView tv_can_also_input;
    @BindView(R.id.sv_question_data)
    ScrollView sv_question_data;
    @BindView(R.id.gv_photo)
    NoScrollGridView gv_photo;

    @BindView(R.id.ll_pay_mode_layout)
    LinearLayout ll_pay_mode_layout;
    @BindView(R.id.ll_pay_wx_pro)
    LinearLayout ll_pay_wx_pro;
    @BindView(R.id.ll_pay_zfb_pro)
    LinearLayout ll_pay_zfb_pro;
    @BindView(R.id.tv_ask_questions_im)
    TextView tv_ask_questions_im;

    /**
     * Used by the remaining-character counter and passed as the limit to the speech-to-text
     * screen.
     */
    private final int maxContentLength = 500;
    private ImageGridAdapter photoAdapter;
    private UploadManager uploadManager;
    private String uploadToken;
    /**
     * Zero means no id was passed; initViews fetches expert details only when this is greater than
     * zero.
     */
    private long expertId = 0;
    /**
     * The list handed to ImageGridAdapter; it is changed in place (clear, add, remove) and
     * followed by notifyDataSetChanged rather than being reassigned.
     */
    private List<String> selectedImages = new ArrayList<>();
    private ExpertBean expertBean;
    /**
     * Either restored from the QUESTION_BEAN extra, which keeps earlier content and images, or
     * created in showExpertInfo; the pay-option clicks and the purchase path both write to it.
     */
    private QuestionExpertBean questionBean = null;
    /**
     * Successful uploads in the current batch, reset to zero by uploadPhotos and compared with the
     * batch size in onImageUploaded.
     */
    private int uploadedCount = 0;

    /**
     * 拼接已选图片，以逗号分隔
     */
    private String joinSelectedImages() {
        // A comma is added before every key except the first, so ["a","b","c"] gives "a,b,c" and
        // an empty list gives an empty string.
        StringBuffer imgids = new StringBuffer();
        for (String imgid : selectedImages) {
            if (!TextUtils.isEmpty(imgids.toString())) {
                imgids.append("," + imgid);
            } else {
                imgids.append(imgid);
            }
        }
        return imgids.toString();
    }

    /**
     * 展示专家信息
     */
    private void showExpertInfo() {
        // The same drawable is used as the placeholder and as the error image.
        ImageLoader.loadImageSized(img_expert_details_portrait, expertBean.getPhoto_src(),
                R.drawable.touxiang, R.drawable.touxiang);
        tv_expert_details_name.setText(expertBean.getReal_name());
        tv_expert_dep.setText(expertBean.getDepartment_name());
        tv_expert_title.setText(expertBean.getTitle_name());
        tv_expert_hosipital.setText(expertBean.getHospital_name());
        tv_expert_description.setText(expertBean.getIntroduction());
        // An existing bean is kept so content and images restored from the intent are not lost.
        if (questionBean == null) {
            questionBean = new QuestionExpertBean();
        }
        // Default pay platform, matching the first pay option being marked selected below.
        questionBean.setPay_platform("weixinpay");
        // With style 1 and diagnosis_number 2, the button shows two free consultations left and
        // the pay layout is hidden; with diagnosis_number 0 it shows the price and the pay layout
        // appears with the first option selected.
        if (expertBean.getStyle() == 1) {
            if (expertBean.getDiagnosis_number() > 0) {
                tv_ask_questions_im.setText("您还有 " + expertBean.getDiagnosis_number() + " 次免费咨询的机会");
                ll_pay_mode_layout.setVisibility(View.GONE);
            } else {
                tv_ask_questions_im.setText("向医生提问 ¥" + expertBean.getDiagnosis_price());
                ll_pay_mode_layout.setVisibility(View.VISIBLE);
                ll_pay_wx_pro.setSelected(true);
                ll_pay_zfb_pro.setSelected(false);
            }
        } else {
            if (expertBean.getItcon_number() > 0) {
                tv_ask_questions_im.setText("您还有 " + expertBean.getItcon_number() + " 次免费咨询的机会");
                ll_pay_mode_layout.setVisibility(View.GONE);
            } else {
                tv_ask_questions_im.setText("向医生提问 ¥" + expertBean.getItcon_price());
                ll_pay_mode_layout.setVisibility(View.VISIBLE);
                ll_pay_wx_pro.setSelected(true);
                ll_pay_zfb_pro.setSelected(false);
            }
        }
    }

    private void initContentCounter() {
        et_questions_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 500 minus the current length, so 120 typed characters show
                // 380.
                tv_can_also_input.setText(Html.fromHtml("<font color =#c4c4c4>还可以输入</font>" +
                        "<font color =#ff5e6e>" + (maxContentLength - s.length()) + "</font>" +
                        "<font color =#c4c4c4>字</font>"));
            }
        });
        // Initial text before any edit, showing the full 500.
        tv_can_also_input.setText(Html.fromHtml("<font color =#c4c4c4>还可以输入</font>" +
                "<font color =#ff5e6e>" + maxContentLength + "</font>" +
                "<font color =#c4c4c4>字</font>"));
    }

    private void initTitleBar() {
        ntb_question_closely.setTitleText("向医生提问");
        ntb_question_closely.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_question_closely.setRightImagVisibility(true);
        ntb_question_closely.setRightImagSrc(R.drawable.ic_question_doubt);
        ntb_question_closely.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openActivity(HowDescribeActivity.class);
            }
        });
    }

    /**
     * 去购买套餐
     */
    private void goToPurchase() {
        // Copies the expert's details into questionBean for the purchase screen; OnClick has
        // already set price and pre_price before calling this.
        questionBean.setExpert_id(expertBean.getExpert_id());
        questionBean.setExpert_name(expertBean.getReal_name());
        questionBean.setStyle(expertBean.getStyle());
        questionBean.setExpert_photo_src(expertBean.getPhoto_src());
        questionBean.setDepartment_name(expertBean.getDepartment_name());
        questionBean.setTitle_name(expertBean.getTitle_name());
        questionBean.setContent(et_questions_content.getText().toString());
        String imgids = joinSelectedImages();
        // Images_src is cleared when nothing is selected.
        if (!TextUtils.isEmpty(imgids)) {
            questionBean.setImages_src(imgids);
        } else {
            questionBean.setImages_src(null);
        }
        Bundle bundle = new Bundle();
        // The purchase screen reads the bean under this key.
        bundle.putParcelable("INP_QUESTION_EXPERT_BEAN", questionBean);
        openActivity(PurchaseServiceActivity.class, bundle);
    }

    /**
     * 上传图片返回
     */
    private void onImageUploaded(int totalCount, String key, ResponseInfo info, JSONObject res) {
        // Two failure levels are handled the same way: a failed transfer (info not OK) and a
        // server rcode other than 200 both close the dialog, show a toast and refresh the grid.
        if (info.isOK()) {
            // The response JSON is parsed with Gson into CallBackName to read rcode and the stored
            // file key.
            CallBackName callBackName = new Gson().
                    fromJson(res.toString(), CallBackName.class);
            if (callBackName.getRcode() == 200) {
                FileCallBack fileCallBack = callBackName.getData();
                uploadedCount++;
                selectedImages.add(fileCallBack.getKey());
                // The dialog is closed only when the whole batch has reported; with three images
                // this happens on the third successful callback.
                if (uploadedCount == totalCount) {
                    dismissLoadingDialog();
                    photoAdapter.notifyDataSetChanged();
                }
            } else {
                dismissLoadingDialog();
                showToast("上传图片失败");
                photoAdapter.notifyDataSetChanged();
            }
        } else {
            dismissLoadingDialog();
            showToast("上传图片失败");
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求上传token
     */
    private void requestUploadToken(int resultCode, ArrayList<String> iamgeList) {
        // resultCode 0 only fetches and stores the token; a nonzero code makes submitProblem
        // upload iamgeList once the token arrives.
        presenter.getFileToken(resultCode, iamgeList);
    }

    /**
     * 初始化九宫格图片控件
     */
    private void initPhotoGrid() {
        gv_photo.setSelector(new ColorDrawable(0)); //去掉GridView选中时的默认背景色
        photoAdapter = new ImageGridAdapter(context, this, selectedImages);
        gv_photo.setAdapter(photoAdapter);
    }

    /**
     * 上传问题图片库
     */
    private void uploadPhotos(ArrayList<String> iamgeList) {
        // All uploads start at once, and each callback carries the batch size captured here so
        // onImageUploaded can tell when the last one finishes.
        showLoadingDialog();
        uploadedCount = 0;
        int size = iamgeList.size();
        for (int i = 0; i < size; i++) {
            final File file = new File(iamgeList.get(i));
            // The object key is built from the local file path by MediaUtils.
            uploadManager.put(file, MediaUtils.buildObjectKey(file.getPath()), uploadToken,
                    (key, info, res) -> onImageUploaded(size, key, info, res),
                    new UploadOptions(null, "test-type", true, null, null));
        }
    }

    /**
     * 提交免费问题
     */
    private void submitQuestion() {
        // images_src is sent only when at least one image key exists; the result comes back
        // through showProblemDetail or showMessage.
        FormBodys.Builder bodyBuilder = new FormBodys.Builder();
        bodyBuilder.add("expert_id", expertBean.getExpert_id());
        bodyBuilder.add("style", expertBean.getStyle());
        bodyBuilder.add("content", et_questions_content.getText().toString());
        String imgids = joinSelectedImages();
        if (!TextUtils.isEmpty(imgids)) {
            bodyBuilder.add("images_src", imgids);
        }
        showLoadingDialog();
        presenter.submitFreeQuestion(bodyBuilder.build());
    }

    /**
     * 获取专家详情
     */
    public void loadExpertDetail() {
        // The presenter answers through showExpert.
        Map<String, Object> map = new HashMap<>();
        map.put("expert_id", expertId);
        presenter.getExpertDetails(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_expert;
    }

    @Override
    public QuestionExpertPresenter createPresenter() {
        return new QuestionExpertPresenter(this);
    }

    @Override
    public void initViews() {
        expertBean = getIntent().getParcelableExtra("EXPERT_BEAN");
        expertId = getIntent().getLongExtra("EXPERT_ID", 0);
        // Any of these extras may be absent; expertId then stays 0 and the beans stay null.
        questionBean = getIntent().getParcelableExtra("QUESTION_BEAN");
        ntb_question_closely.setNtbWhiteBg(true);
        initTitleBar();
        initContentCounter();
        initPhotoGrid();
        // Cleared before restoring so the grid shows only the images carried in questionBean.
        selectedImages.clear();
        if (questionBean != null) {
            et_questions_content.setText(questionBean.getContent());
            if (!TextUtils.isEmpty(questionBean.getImages_src())) {
                // Reverses joinSelectedImages: "a,b" becomes two grid entries.
                String[] images = questionBean.getImages_src().split(",");
                for (int i = 0; i < images.length; i++) {
                    selectedImages.add(images[i]);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
        uploadManager = new UploadManager();
        // The token is fetched up front with code 0 so images picked later can upload without
        // waiting for another request.
        requestUploadToken(0, null);
        // Registers the load-state wrapper around the scroll view; the showLoading and showContent
        // calls below switch its states.
        setLoadSir(sv_question_data);
        // A positive id takes priority over a passed bean and triggers a network fetch; otherwise
        // the passed bean is shown directly if there is one.
        if (expertId > 0) {
            showLoading();
            loadExpertDetail();
        } else {
            showContent();
            if (expertBean != null) {
                showExpertInfo();
            }
        }
    }

    @OnClick({R.id.img_speech_problem, R.id.tv_ask_questions_im, R.id.ll_pay_wx_pro, R.id.ll_pay_zfb_pro})
    public void OnClick(View view) {
        // Repeated taps on the same view id within the throttle window are ignored.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_speech_problem://语音转文字
                // Request code 3 is handled in onActivityResult, which writes the returned text
                // back into the field.
                SpeechToTextActivity.startForResult(this, maxContentLength,
                        et_questions_content.getText().toString(), 3);
                break;
            case R.id.tv_ask_questions_im://向医生提问
                // Empty content blocks both the free and the paid route.
                if (TextUtils.isEmpty(et_questions_content.getText().toString())) {
                    showToast("请输入遇到的问题");
                    return;
                }
                // Uses the same style branch as showExpertInfo: a positive remaining free count
                // submits directly, otherwise price and pre_price are both set to the expert's
                // price before going to purchase.
                if (expertBean.getStyle() == 1) {
                    if (expertBean.getDiagnosis_number() > 0) {
                        submitQuestion();
                    } else {
                        questionBean.setPre_price(expertBean.getDiagnosis_price());
                        questionBean.setPrice(expertBean.getDiagnosis_price());
                        goToPurchase();
                    }
                } else {
                    if (expertBean.getItcon_number() > 0) {
                        submitQuestion();
                    } else {
                        questionBean.setPre_price(expertBean.getItcon_price());
                        questionBean.setPrice(expertBean.getItcon_price());
                        goToPurchase();
                    }
                }
                break;
            case R.id.ll_pay_wx_pro:
                // Each pay option stores its platform value and flips the selected states so only
                // one option looks selected.
                questionBean.setPay_platform("weixinpay");
                ll_pay_wx_pro.setSelected(true);
                ll_pay_zfb_pro.setSelected(false);
                break;
            case R.id.ll_pay_zfb_pro:
                questionBean.setPay_platform("alipay");
                ll_pay_wx_pro.setSelected(false);
                ll_pay_zfb_pro.setSelected(true);
                break;
        }
    }

    @Override
    public void showExpert(ExpertBean expert) {
        // A null expert from the presenter switches the page to its empty state.
        if (expert != null) {
            showContent();
            expertBean = expert;
            showExpertInfo();
        } else {
            showEmpty();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: code 2 brings picked image paths, code 3 brings
        // speech-to-text content.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {//多图片回调
                ArrayList<String> iamgeList = data.getStringArrayListExtra("PICFILE_DATAS");
                // Without a token yet, a token request is made with code 1 carrying the list, and
                // submitProblem starts the upload when it arrives.
                if (TextUtils.isEmpty(uploadToken)) {
                    requestUploadToken(1, iamgeList);
                } else {
                    uploadPhotos(iamgeList);
                }
            } else if (requestCode == 3) {
                String content = data.getStringExtra("EDTDATA_CONTENT");
                et_questions_content.setText(content);
                // Places the cursor at the end of the returned text.
                et_questions_content.setSelection(content.length());
            }
        }
    }

    @Override
    public void showErrorView(String message) {

    }

    @Override
    public void onAddClick() {
        KeyboardUtils.hideKeyboard(et_questions_content);
        // The picker limit is 3 minus the images already chosen, so with one selected the user can
        // pick up to two more; the result returns with request code 2.
        GridImageActivity.launch(this, 3 - selectedImages.size(), 2);
    }

    @Override
    public void onDelete(int position) {
        // position is an index into selectedImages as shown by the grid.
        selectedImages.remove(position);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitProblem(String uploadToken, int codeResult, ArrayList<String> iamgeList) {
        // Called by the presenter with a new token; a code of 0 comes from the request in
        // initViews and only stores it.
        this.uploadToken = uploadToken;
        if (codeResult != 0) {
            uploadPhotos(iamgeList);
        }
    }

    @Override
    public void showProblemDetail(String msg, ProblemBean bean) {
        // Free submission succeeded: a sticky bus event is posted, the returned problem is filled
        // with the expert's details, the current member id and state 1, the chat screen opens and
        // this screen finishes.
        dismissLoadingDialog();
        showToast(msg);
        RxBus.getInstance().postSticky(new ExpertDetailsBus());
        Bundle bundle = new Bundle();
        bean.setExpert_id(expertBean.getExpert_id());
        bean.setStyle(expertBean.getStyle());
        bean.setReal_name(expertBean.getReal_name());
        bean.setExpert_photo_src(expertBean.getPhoto_src());
        bean.setDepartment_name(expertBean.getDepartment_name());
        bean.setTitle_name(expertBean.getTitle_name());
        bean.setMember_id(Dapplication.getPersonalInfo().getMember_id());
        bean.setState(1);
        bundle.putParcelable("PROBLEM_BEAN", bean);
        openActivity(ConsultChatActivity.class, bundle);
        finish();
    }

    @Override
    public void showMessage(String message, String title) {
        dismissLoadingDialog();
        showToast(message);
    }
}
