/*
 * Shows one question of the pelvic floor test as a tappable option list and reports the user's
 * choice to a PelvicTestView when Next is pressed. newInstance packs the index and question into
 * the arguments and stores the listener in a static field, so it must be used to create the
 * fragment before initViews reads them back. A question whose getMultiple() is 1 lets options
 * toggle on and off, and Next then sends one PelAnswerBean per selected option; any other value
 * makes the options single choice and sends one answer. All instances share the static listener,
 * and onDestroy clears it only for the most recently created instance.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.pelvictest.presenter.PelvicTestView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelAnswerBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelOptionsBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelQuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 盆底检测第一步
 */
public class PelvicTestStep1Fragment extends BaseFragment {
    /**
     * Set to the most recent fragment made by newInstance; onDestroy compares against it to decide
     * whether the shared listener may be cleared.
     */
    private static PelvicTestStep1Fragment instance;
    /**
     * Static, so every instance reports to whichever view the last newInstance call supplied.
     */
    private static PelvicTestView listener;
    @BindView(R.id.tv_pretest_step2_title)
    TextView tv_pretest_step2_title;
    @BindView(R.id.rv_pretest_step2_options)
    RecyclerView rv_pretest_step2_options;
    @BindView(R.id.tv_next)
    TextView tv_next;

    private PelQuestionBean question = null;
    /**
     * Created in initViews with the question id; the selected option id is written into it only at
     * submit time, in single-choice mode.
     */
    private PelAnswerBean answer = null;//单选的

    /**
     * Zero-based position: the title shows index + 1, so index 0 is shown as "1、".
     */
    private int index = 1;
    private RvCommonAdapter<PelOptionsBean> adapter = null;
    private ArrayList<PelOptionsBean> options = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pretest_step2;
    }

    @Override
    protected void initViews() {
        // Relies on the arguments bundle from newInstance; a missing index key falls back to 1.
        index = getArguments().getInt("PELQUESTION_INDEX", 1);
        question = getArguments().getParcelable("PELQUESTION_BEAN");
        answer = new PelAnswerBean();
        // Stays disabled until the first option tap; after that no path disables it again, even if
        // a multiple-choice tap deselects every option.
        tv_next.setEnabled(false);
        if (question != null) {
            answer.setQuestion_id(question.getQuestion_id());
            tv_pretest_step2_title.setText((index + 1) + "、" + question.getQuestion());
            // The list holds the question's option beans, so the select flags set by taps live on
            // those beans.
            options.addAll(question.getOptions());
        }
        setupOptionsList();
    }

    private void setupOptionsList() {
        rv_pretest_step2_options.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<PelOptionsBean>(activity, options, R.layout.item_pretest_options) {
            @Override
            protected void convert(RvViewHolder holder, PelOptionsBean option, int position) {
                holder.setText(R.id.tv_pretext_options, option.getTitle());
                holder.setSelected(R.id.tv_pretext_options, option.isSelect());
                holder.setOnClickListener(R.id.tv_pretext_options, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Single choice when there is no question or getMultiple() is not 1: every
                        // bean whose id equals the tapped one is selected and all others cleared,
                        // e.g. tapping id 5 leaves only id 5 selected.
                        if (question == null || question.getMultiple() != 1) {
                            for (PelOptionsBean b : options) {
                                b.setSelect(b.getOptions_id() == option.getOptions_id());
                            }
                        } else {
                            option.setSelect(!option.isSelect());
                        }
                        tv_next.setEnabled(true);
                        // Redraws every row because a single-choice tap also changes the other
                        // rows' selected state.
                        notifyDataSetChanged();
                    }
                });

            }
        };
        rv_pretest_step2_options.setAdapter(adapter);
    }

    /**
     * @param question_index 当前答题位置
     * @param question       请求获取的数据
     */
    public static PelvicTestStep1Fragment newInstance(int question_index, PelQuestionBean question, PelvicTestView pelvicTestView) {
        instance = new PelvicTestStep1Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PELQUESTION_INDEX", question_index);
        bundle.putParcelable("PELQUESTION_BEAN", question);
        instance.setArguments(bundle);
        PelvicTestStep1Fragment.listener = pelvicTestView;
        return instance;
    }

    /**
     * 提交信息
     */
    private void submitAnswer() {
        // With no listener set, or after it was cleared in onDestroy, Next does nothing.
        if (listener == null) return;
        // Multiple choice builds a new list of answers, one per selected option with the same
        // question id; it is sent even when empty.
        if (question != null && question.getMultiple() == 1) {//多选
            List<PelAnswerBean> answers = new ArrayList<>();
            for (PelOptionsBean item : options) {
                if (item.isSelect()) {
                    PelAnswerBean bean = new PelAnswerBean();
                    bean.setQuestion_id(question.getQuestion_id());
                    bean.setOptions_id(item.getOptions_id());
                    answers.add(bean);
                }
            }
            listener.onAnswersLoaded(index, answers);
        } else {//单选
            // Single choice: if more than one bean is flagged the last one in list order wins, and
            // if none is flagged the answer keeps whatever options id it already had.
            for (PelOptionsBean item : options) {
                if (item.isSelect()) {
                    answer.setOptions_id(item.getOptions_id());
                }
            }
            listener.onAnswerSaved(index, answer);
        }
    }

    @OnClick({R.id.tv_next})
    public void OnClick(View view) {
        // Drops repeated taps on the same view id in quick succession, on top of the debouncing
        // listener installed by the view binding.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_next:
                submitAnswer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest instance may clear the listener, so destroying an older fragment after a
        // newer one was created does not cut the newer one off.
        if (instance == this) listener = null;
        instance = null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this step.
        return null;
    }
}
