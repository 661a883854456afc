/*
 * Lets the user rate the expert of a finished consultation with stars and optional text. The
 * ProblemBean from the "INP_PROBLEM_BEAN" extra supplies both the header (photo, name, department
 * and title) and the order and expert ids sent with the rating. Submit shows a loading dialog and
 * hands a form body to the presenter. On success, showResultMessage posts a bus event carrying the
 * order id and a ConsultListBus that makes the search screen repeat its search, then closes the
 * screen. showMessage only closes the dialog and leaves the screen open for another try.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.EditTouchListener;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.EvaluateStarView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ResultView3;
import com.norvoria.motherandbaby.presenter.EvaluateExpertPresenter;
import com.norvoria.motherandbaby.entity.consulta.ConsultListBus;
import com.norvoria.motherandbaby.entity.consulta.ConsultResultBus;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

/**
 * @description 评价专家界面
 */
public class EvaluateExpertActivity extends BaseActivity<EvaluateExpertPresenter> implements ResultView3 {

    @BindView(R.id.ntb_evaluate_expert)
    NormalTitleBar ntb_evaluate_expert;
    @BindView(R.id.img_expert_pic)
    ImageView img_expert_pic;
    @BindView(R.id.tv_expert_name)
    TextView tv_expert_name;
    @BindView(R.id.tv_expert_department)
    TextView tv_expert_department;
    @BindView(R.id.esv_evaluate_expert)
    EvaluateStarView esv_evaluate_expert;
    @BindView(R.id.et_evaluate_content)
    EditText et_evaluate_content;
    @BindView(R.id.sv_evaluate_data_show)
    ScrollView sv_evaluate_data_show;

    /**
     * 问题配置信息
     */
    private ProblemBean problem = null;

    @Override
    public void initViews() {
        // problem is read first because bindExpertInfo and every later submit depend on it.
        problem = getIntent().getParcelableExtra("INP_PROBLEM_BEAN");
        initTitleBar();
        bindExpertInfo();
        setLoadSir(sv_evaluate_data_show);
        et_evaluate_content.setOnTouchListener(new EditTouchListener(et_evaluate_content));
    }

    /**
     * @description 绑定名医信息
     */
    private void bindExpertInfo() {
        // Without the extra, the header keeps its layout values.
        if (problem != null) {
            // Both fallback drawables are the default avatar.
            ImageLoader.loadCircleImageWithSizes(img_expert_pic, problem.getExpert_photo_src(),
                    R.drawable.touxiang, R.drawable.touxiang);
            tv_expert_name.setText(problem.getReal_name());
            // Department and title are joined by one space, so "A" and "B" show as "A B".
            tv_expert_department.setText(problem.getDepartment_name() + " " + problem.getTitle_name());
        }
    }

    /**
     * @description 初始化标题栏
     */
    private void initTitleBar() {
        ntb_evaluate_expert.setNtbWhiteBg(true);
        ntb_evaluate_expert.setTitleText("评价本次服务");
        ntb_evaluate_expert.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.img_sub_evaluate})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_sub_evaluate:
                if (isInputValid()) {
                    // The loading dialog is closed again in showMessage or showResultMessage,
                    // whichever one the presenter calls.
                    showLoadingDialog();
                    submitEvaluation();
                }
                break;
        }

    }

    /**
     * 输入校验，目前始终通过
     */
    private boolean isInputValid() {
        return true;
    }

    /**
     * @description 提交评价
     */
    private void submitEvaluation() {
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("order_id", problem.getOrder_id());
        builder.add("expert_id", problem.getExpert_id());
        // rank is the star count the rating view holds at the moment submit is tapped.
        builder.add("rank", esv_evaluate_expert.getStar());
        // Empty text leaves the content field out of the form rather than sending it blank.
        if (!TextUtils.isEmpty(et_evaluate_content.getText().toString())) {
            builder.add("content", et_evaluate_content.getText().toString());
        }
        presenter.submitEvaluation(builder.build());
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String code) {

    }

    @Override
    public void showResultMessage(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        // Both events are posted before finish, so subscribers are told even though this screen is
        // closing.
        RxBus.getInstance().postSticky(new ConsultResultBus(problem.getOrder_id()));
        RxBus.getInstance().postSticky(new ConsultListBus());
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_expert;
    }

    @Override
    public EvaluateExpertPresenter createPresenter() {
        return new EvaluateExpertPresenter(this);
    }
}
