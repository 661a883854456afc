/*
 * Shows one self-test question and its options as a single-choice list. Tapping an option marks
 * only that option as selected. Option id 22 also opens InputContentActivity through the hosting
 * activity with request code 291, so the activity must pass the returned text to onInputReturned.
 * The next button puts the selected option id into the answer and hands it, with the question
 * index and the entered text, to the static callback set by newInstance. The index and question
 * travel in the fragment arguments, and initViews reads them back.
 */
package com.norvoria.motherandbaby.module.tools.pretext.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.pretest.presenter.PreTestView;
import com.norvoria.motherandbaby.entity.tools.pretest.PreAnswerBean;
import com.norvoria.motherandbaby.entity.tools.pretest.PreOptionsBean;
import com.norvoria.motherandbaby.entity.tools.pretest.PreQuestionBean;
import com.norvoria.motherandbaby.module.tools.pretext.activity.InputContentActivity;

import java.util.ArrayList;

public class PreTestStepFragment extends BaseFragment {
    @BindView(R.id.tv_pretest_step2_title)
    TextView tv_pretest_step2_title;
    @BindView(R.id.rv_pretest_step2_options)
    RecyclerView rv_pretest_step2_options;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Defaults to 1 when the argument is missing; the title shows it plus one.
     */
    private int questionIndex = 1;
    private PreQuestionBean question = null;
    private PreAnswerBean answer = null;
    private RvCommonAdapter<PreOptionsBean> optionsAdapter = null;
    private ArrayList<PreOptionsBean> options = new ArrayList<>();
    /**
     * Once non-empty, this text is shown in place of option 22's title and is sent with every
     * answer.
     */
    private String inputContent = "";
    /**
     * Static, so each newInstance call replaces the callback for every instance; onDestroy clears
     * only instance.
     */
    private static PreTestStepFragment instance;
    private static PreTestView callback;

    private void setupOptionsList() {
        rv_pretest_step2_options.setLayoutManager(new LinearLayoutManager(activity));
        optionsAdapter = new RvCommonAdapter<PreOptionsBean>(activity, options, R.layout.item_pretest_options) {
            @Override
            protected void convert(RvViewHolder holder, PreOptionsBean option, int position) {
                // Option 22 shows the entered text while there is some, and falls back to its own
                // title when the text is empty.
                if (option.getOptions_id() == 22 && !TextUtils.isEmpty(inputContent)) {
                    holder.setText(R.id.tv_pretext_options, inputContent);
                } else {
                    holder.setText(R.id.tv_pretext_options, option.getTitle());
                }
                holder.setSelected(R.id.tv_pretext_options, option.isSelect());
                holder.setOnClickListener(R.id.tv_pretext_options, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Selection matches on option id, so exactly one option with the tapped id
                        // is selected and every other option is deselected.
                        for (PreOptionsBean item : options) {
                            item.setSelect(item.getOptions_id() == option.getOptions_id());
                        }
                        // Choosing option 22 turns next off until onInputReturned turns it back
                        // on. The request is started on the activity, so the result arrives there
                        // and not in this fragment.
                        if (option.getOptions_id() == 22) {
                            //输入
                            tv_next.setEnabled(false);
                            Bundle bundle = new Bundle();
                            bundle.putString("INP_INPUT_CONTENT", inputContent);
                            activity.startActivityForResult(new Intent(activity, InputContentActivity.class).putExtras(bundle), 291);
                        } else {
                            tv_next.setEnabled(true);
                        }
                        // All rows are redrawn because selecting one option changes the state of
                        // the others.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rv_pretest_step2_options.setAdapter(optionsAdapter);
    }

    /**
     * 新建Fragment，保存这里面目前要维护的所有数据
     *
     * @param index    当前显示问题的索引
     * @param question 当前显示问题的内容
     * @return 一个新建的Fragment
     */
    public static PreTestStepFragment newInstance(int index, PreQuestionBean question, PreTestView cb) {
        instance = new PreTestStepFragment();
        Bundle args = new Bundle();
        // The index and question go into the arguments bundle, which Android keeps when it
        // recreates the fragment; the static callback is not kept in it.
        args.putInt("PREQUESTION_INDEX", index);
        args.putParcelable("PREQUESTION_BEAN", question);
        instance.setArguments(args);
        callback = cb;

        return instance;
    }

    private void submitAnswer() {
        if (callback == null) return;
        // If more than one option is selected, the last one in the list wins; if none is selected,
        // the answer's option id is left as it was.
        for (PreOptionsBean option : options) {
            if (option.isSelect()) {
                answer.setOptions_id(option.getOptions_id());
            }
        }
        // inputContent is passed whichever option is selected, so text typed earlier is still sent
        // after switching to another option.
        callback.onAnswerSaved(questionIndex, answer, inputContent);
    }

    /**
     * 录入内容，保存返回
     *
     * @param content 录入的内容
     */
    public void onInputReturned(String content) {
        // Each return replaces the earlier text, and an empty return still enables next. The
        // redraw updates option 22's label.
        inputContent = content;
        tv_next.setEnabled(true);
        optionsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_next})
    public void OnClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_next:
                submitAnswer();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pretest_step2;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        questionIndex = getArguments().getInt("PREQUESTION_INDEX", 1);
        question = getArguments().getParcelable("PREQUESTION_BEAN");
        answer = new PreAnswerBean();
        // Next stays off until an option is tapped or input returns.
        tv_next.setEnabled(false);
        if (question != null) {
            answer.setQuestion_id(question.getQuestion_id());
            // For example, index 0 with question "Q" gives the title "1、Q".
            tv_pretest_step2_title.setText((questionIndex + 1) + "、" + question.getQuestion());
            // Options are copied into the list the adapter will use, and nothing is added when the
            // question is missing.
            options.addAll(question.getOptions());
        }
        // The adapter is built after options is filled, so the first layout already shows every
        // option.
        setupOptionsList();
    }

}
