/*
 * Shows one doctor's profile and the questions that doctor has answered, and lets the user start
 * or return to a consultation. initViews reads the doctor id, then sets up the title bar,
 * pull-to-refresh and question list before sending two separate presenter requests: one for the
 * profile and one for the questions. The presenter answers through showExpert, showProblems,
 * showMessage or showErrorView. The stored ExpertBean then sets the ask button's text and decides
 * what a tap on it opens. The same pair of requests runs again on refresh, on retry and on each
 * ExpertDetailsBus event.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.consulta.util.ConsultViewHelper;
import com.norvoria.motherandbaby.contract.ExpertView;
import com.norvoria.motherandbaby.presenter.ExpertDetailsPresenter;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertDetailsBus;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 医生详情
 */

public class ExpertDetailsActivity extends BaseActivity<ExpertDetailsPresenter> implements ExpertView {

    @BindView(R.id.ntb_expert_details)
    NormalTitleBar ntb_expert_details;              //标题栏
    @BindView(R.id.tv_questions_expert)
    TextView tv_questions_expert;                   //立即提问
    @BindView(R.id.srl_expert_details)
    SmartRefreshLayout srl_expert_details;
    @BindView(R.id.img_expert_portrait)
    ImageView img_expert_portrait;
    @BindView(R.id.tv_expert_name)
    TextView tv_expert_name;
    @BindView(R.id.tv_expert_describe)
    TextView tv_expert_describe;
    @BindView(R.id.tv_expert_hospital)
    TextView tv_expert_hospital;
    @BindView(R.id.tv_expert_introduc)
    TextView tv_expert_introduc;
    /**
     * This header and the list below are hidden whenever problems is empty, both in showProblems
     * and in showMessage.
     */
    @BindView(R.id.rl_question_answer_title)
    RelativeLayout rl_question_answer_title;
    @BindView(R.id.nolv_question_answer)
    NoScrollListview nolv_question_answer;
    /**
     * Container of the ask button; fillExpertInfo shows or hides it according to consult_state.
     */
    @BindView(R.id.rl_questions_expert)
    RelativeLayout rl_questions_expert;


    /**
     * Doctor id from the EXPERT_ID extra, 0 when absent; initViews and the bus handler only send
     * requests when it is above 0.
     */
    private long expertId = 0;
    private LvCommonAdapter<ProblemBean> problemAdapter = null;
    /**
     * Backing list shared with the adapter; showProblems refills it in place, so the adapter keeps
     * working on the same list object.
     */
    private List<ProblemBean> problems = new ArrayList<>();
    /**
     * Last non-null profile from showExpert, null until one arrives; fillExpertInfo and OnClick
     * both read it.
     */
    private ExpertBean expert;

    /**
     * Each row is filled by ConsultViewHelper, and a tap opens ConsultChatActivity with that row's
     * ProblemBean under PROBLEM_BEAN.
     */
    private void initProblemList(){
        problemAdapter = new LvCommonAdapter<ProblemBean>(this, problems, R.layout.item_problem_answer_list) {
            @Override
            protected void convert(LvViewHolder t, ProblemBean b, int position) {
                ConsultViewHelper.bindProblemAnswerItem(ExpertDetailsActivity.this.context, t, b, position);
                // The listener is set on every bind, replacing the one on a reused row, so a tap
                // always carries the bean now shown.
                t.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PROBLEM_BEAN", b);
                        openActivity(ConsultChatActivity.class, bundle);
                    }
                });
            }
        };
        nolv_question_answer.setAdapter(problemAdapter);
    }
    /**
     * Refresh reloads both profile and questions; load-more is off because the question request
     * carries only expert_id and no page.
     */
    private void initRefresh(){
        setRefreshLayout(srl_expert_details);
        srl_expert_details.setEnableLoadMore(false);
        srl_expert_details.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srl_expert_details.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshKernel) {
                loadExpertDetail();
                loadProblemList();
            }
        });
    }
    private void initTitleBar(){
        ntb_expert_details.setNtbWhiteBg(true);
        ntb_expert_details.setTitleText("医生详情");
        ntb_expert_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /**
     * consult_state chooses the button: 1 shows it with free-count or price text, 2 hides it, 3
     * shows it as a way back to the consultation. Any other value leaves the container and text
     * unchanged.
     */
    private void fillExpertInfo(){
        ImageLoader.loadCircleImageWithSizes(img_expert_portrait, expert.getPhoto_src(), R.drawable.touxiang, R.drawable.touxiang);
        tv_expert_name.setText(expert.getReal_name());
        tv_expert_describe.setText(expert.getDepartment_name() + "  " + expert.getTitle_name());
        tv_expert_hospital.setText(expert.getHospital_name());
        // Falls back to the placeholder when the introduction is null or empty.
        tv_expert_introduc.setText(!TextUtils.isEmpty(expert.getIntroduction()) ? expert.getIntroduction() : "未填写");
        if (expert.getConsult_state() == 1){
            rl_questions_expert.setVisibility(View.VISIBLE);
            // Style 1 reads the diagnosis count and price; any other style reads the itcon pair.
            // For example, style 1 with diagnosis_number 2 shows the free-chance text with 2, and
            // with 0 it shows diagnosis_price.
            if (expert.getStyle() == 1){
                if (expert.getDiagnosis_number() > 0){
                    tv_questions_expert.setText("您还有 " + expert.getDiagnosis_number() + " 次免费咨询的机会");
                } else {
                    tv_questions_expert.setText("向医生提问 ¥" + expert.getDiagnosis_price());
                }
            } else {
                if (expert.getItcon_number() > 0){
                    tv_questions_expert.setText("您还有 " + expert.getItcon_number() + " 次免费咨询的机会");
                } else {
                    tv_questions_expert.setText("向医生提问 ¥" + expert.getItcon_price());
                }
            }
        } else if (expert.getConsult_state() == 2){
            rl_questions_expert.setVisibility(View.GONE);
        } else if (expert.getConsult_state() == 3){
            rl_questions_expert.setVisibility(View.VISIBLE);
            tv_questions_expert.setText("返回咨询详情页");
        }
    }


    /**
     * The event's content is never read; it only triggers a reload, and only once a positive id is
     * known.
     */
    private void onExpertDetailsBus(ExpertDetailsBus bus) throws Exception {
        if (expertId > 0){
            loadExpertDetail();
            loadProblemList();
        }
    }

    /**
     * Views, adapter and refresh layout are set up before the first load, because showProblems and
     * showExpert use them.
     */
    @Override
    public void initViews() {
        expertId = getIntent().getLongExtra("EXPERT_ID", 0);
        initTitleBar();
        initRefresh();
        initProblemList();
        setLoadSir(srl_expert_details);
        if (expertId > 0){
            showLoading();
            loadExpertDetail();
            loadProblemList();
        } else {
            showEmpty();
        }

        // The subscription is handed to addDisposable rather than kept in a field.
        addDisposable(RxBus.getInstance().toStickyObservable(ExpertDetailsBus.class).subscribe(bus -> onExpertDetailsBus(bus)));
    }

    /**
     * OnClick reads expert, so it relies on showExpert having delivered a profile first.
     */
    @OnClick({R.id.tv_questions_expert})
    public void OnClick(View view){
        // This check comes on top of the binding's debouncing: a click that ClickThrottle reports
        // as rapid for this view id is dropped.
        if (ClickThrottle.isRapidCall(view.getId())){
            return;
        }
        if (view.getId() == R.id.tv_questions_expert){
            Bundle bundle = new Bundle();
            if (expert.getConsult_state() == 3){
                // Builds the same PROBLEM_BEAN extra a list row would pass, using the profile's
                // fields and the current member id, with state fixed at 1.
                ProblemBean pb = new ProblemBean();
                pb.setMember_id(Dapplication.getPersonalInfo().getMember_id());
                pb.setExpert_id(expert.getExpert_id());
                pb.setOrder_id(expert.getOrder_id());
                pb.setStyle(expert.getStyle());
                pb.setReal_name(expert.getReal_name());
                pb.setExpert_photo_src(expert.getPhoto_src());
                pb.setDepartment_name(expert.getDepartment_name());
                pb.setTitle_name(expert.getTitle_name());
                pb.setState(1);
                bundle.putParcelable("PROBLEM_BEAN", pb);
                openActivity(ConsultChatActivity.class, bundle);
            } else {
                bundle.putParcelable("EXPERT_BEAN", expert);
                openActivity(QuestionExpertActivity.class, bundle);
            }
        }
    }

    /**
     * Both requests are resent after the base handling; unlike initViews, this does not check
     * expertId.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadExpertDetail();
        loadProblemList();
    }

    @Override
    public void showProblems(List<ProblemBean> eas) {
        problems.clear();
        problems.addAll(eas);
        problemAdapter.notifyDataSetChanged();
        rl_question_answer_title.setVisibility(problems.size() == 0 ? View.GONE: View.VISIBLE);
        nolv_question_answer.setVisibility(problems.size() == 0 ? View.GONE: View.VISIBLE);
    }

    /**
     * Both loaders send only expert_id; results come back through the ExpertView callbacks, not as
     * return values.
     */
    public void loadExpertDetail(){
        Map<String, Object> params = new HashMap<>();
        params.put("expert_id", expertId);
        presenter.loadExpertDetails(params);
    }
    public void loadProblemList(){
        Map<String, Object> params = new HashMap<>();
        params.put("expert_id", expertId);
        presenter.loadProblemAnswers(params);
    }


    @Override
    public ExpertDetailsPresenter createPresenter() {
        return new ExpertDetailsPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    /**
     * Besides the toast, it reapplies the empty-list visibility rule so the question section hides
     * if nothing was loaded. The flag argument is not read.
     */
    @Override
    public void showMessage(String text, String flag) {
        dismissLoadingDialog();
        showToast(text);
        rl_question_answer_title.setVisibility(problems.size() == 0 ? View.GONE: View.VISIBLE);
        nolv_question_answer.setVisibility(problems.size() == 0 ? View.GONE: View.VISIBLE);
    }

    /**
     * The refresh spinner ends whether or not a profile came back; a null profile shows the empty
     * page and keeps any earlier expert.
     */
    @Override
    public void showExpert(ExpertBean expert) {
        srl_expert_details.finishRefresh();
        if (expert != null){
            showContent();
            this.expert = expert;
            fillExpertInfo();
        } else {
            showEmpty();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_details;
    }
}
