/*
 * Shows one single-choice question of the pelvic floor test and reports the picked option to a
 * PelvicTestView. bindQuestion fills the title, tip text and options and resets every selection,
 * so it can also be called again to switch to another question; it writes to views, so they must
 * already be bound. The tip's text depends on the question id, and tapping it opens an explanation
 * dialog. Next builds the answer from the selected option and sends it to the static listener set
 * in newInstance.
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
import com.norvoria.motherandbaby.pelvic.dialog.PelvicNaturalDialog;
import com.norvoria.motherandbaby.pelvictest.presenter.PelvicTestView;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelAnswerBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelOptionsBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelQuestionBean;

import java.util.ArrayList;

/**
 * 盆底检测第3步
 */
public class PelvicTestStep3Fragment extends BaseFragment {
    /**
     * Tracks the most recent fragment from newInstance, so onDestroy can tell whether it is the
     * latest one.
     */
    private static PelvicTestStep3Fragment instance;
    /**
     * Shared by every instance of this step. The last newInstance call wins. Cleared when
     * the latest instance is destroyed.
     */
    private static PelvicTestView listener;

    @BindView(R.id.tv_pretest_step3_title)
    TextView tv_pretest_step3_title;
    @BindView(R.id.rv_pretest_step3_options)
    RecyclerView rv_pretest_step3_options;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_pretest_step3_tip)
    TextView tv_pretest_step3_tip;

    private PelQuestionBean question = null;
    /**
     * Replaced with a new bean on every bindQuestion call, so an option id from a previous
     * question cannot carry over.
     */
    private PelAnswerBean answer = null;//单选的

    /**
     * Zero-based: the title shows index + 1.
     */
    private int index = 1;
    private RvCommonAdapter<PelOptionsBean> adapter = null;
    private ArrayList<PelOptionsBean> options = new ArrayList<>();

    /**
     * @param question_index 当前答题位置
     * @param question       题材
     */
    public static PelvicTestStep3Fragment newInstance(int question_index, PelQuestionBean question, PelvicTestView pelvicTestView) {
        instance = new PelvicTestStep3Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PELQUESTION_INDEX", question_index);
        bundle.putParcelable("PELQUESTION_BEAN", question);
        instance.setArguments(bundle);
        PelvicTestStep3Fragment.listener = pelvicTestView;
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pretest_step3;
    }

    @Override
    protected void initViews() {
        // Relies on the arguments from newInstance; a missing index falls back to 1.
        index = getArguments().getInt("PELQUESTION_INDEX", 1);
        question = getArguments().getParcelable("PELQUESTION_BEAN");
        bindQuestion(question);
    }

    /**
     * 提交信息
     */
    private void submitAnswer() {
        if (listener == null) return;
        // If several beans are flagged the last in list order wins; if none is flagged the answer
        // carries no options id set here.
        for (PelOptionsBean item : options) {
            if (item.isSelect()) {
                answer.setOptions_id(item.getOptions_id());
            }
        }
        // Sent with the stored index even if bindQuestion later switched the question.
        listener.onAnswerSaved(index, answer);
    }

    /**
     * 绑定问题答案
     *
     * @param entity 问题
     */
    public void bindQuestion(PelQuestionBean entity) {
        // A fresh answer is made even when entity is null, so a null question leaves an answer
        // with no question id.
        answer = new PelAnswerBean();
        question = entity;
        if (question != null) {
            answer.setQuestion_id(question.getQuestion_id());
            tv_pretest_step3_title.setText((index + 1) + "、" + question.getQuestion());
            // Cleared first so repeated binding replaces the options instead of appending to them.
            options.clear();
            options.addAll(question.getOptions());
            // Question id 3 gets the explanation of the second stage of labour as its tip; every
            // other id gets the self-check title.
            if (question.getQuestion_id() == 3) {
                tv_pretest_step3_tip.setText("第二产程：\n指从子宫口开全到胎儿娩出。初产妇约需1～2小时，经产妇较快，但也有长达1小时者。");
            } else {
                tv_pretest_step3_tip.setText("腹直肌分离的自检方法");
            }
        }
        // Runs even for a null question, clearing the flags on whatever options are still in the
        // list.
        for (PelOptionsBean item : options) {
            item.setSelect(false);
        }
        // Next stays disabled until an option is tapped for the new question.
        tv_next.setEnabled(false);
        // Builds a new layout manager and adapter on every bind instead of reusing the old ones.
        setupOptionsList();
    }

    private void setupOptionsList() {
        rv_pretest_step3_options.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<PelOptionsBean>(activity, options, R.layout.item_pretest_options) {
            @Override
            protected void convert(RvViewHolder holder, PelOptionsBean option, int position) {
                holder.setText(R.id.tv_pretext_options, option.getTitle());
                holder.setSelected(R.id.tv_pretext_options, option.isSelect());
                holder.setOnClickListener(R.id.tv_pretext_options, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Every bean with the tapped id is selected and all others cleared, e.g.
                        // tapping id 7 leaves only id 7 selected.
                        for (PelOptionsBean b : options) {
                            b.setSelect(b.getOptions_id() == option.getOptions_id());
                        }
                        tv_next.setEnabled(true);
                        // Redraws every row because the tap also changes the other rows' selected
                        // state.
                        notifyDataSetChanged();
                    }
                });

            }
        };
        rv_pretest_step3_options.setAdapter(adapter);
    }


    @OnClick({R.id.tv_pretest_step3_tip, R.id.tv_next})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // The tip text doubles as a button that opens the explanation dialog.
            case R.id.tv_pretest_step3_tip:
                new PelvicNaturalDialog.Builder(activity).build().show();
                break;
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
        // Only the latest instance clears the shared listener, so destroying an older fragment
        // does not disconnect a newer one.
        if (instance == this) {
            listener = null;
        }
        instance = null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this step.
        return null;
    }
}
