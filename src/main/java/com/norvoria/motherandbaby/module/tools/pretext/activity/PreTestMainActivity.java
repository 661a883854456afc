/*
 * Runs a questionnaire as a sequence of pages in a pager that is moved by code. initViews sets up
 * the title bar and shows loading while PreQuestionLoader fetches the questions. On success,
 * setupPages builds an info page followed by one step page per question and shows a start dialog.
 * The info page reports through onUploaded, and each step reports through onAnswerSaved, which
 * stores the answer and either advances or, on the last step, submits everything to the presenter.
 * currentPage is the shared cursor that the back button, both callbacks and the progress bar
 * follow.
 */
package com.norvoria.motherandbaby.module.tools.pretext.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.JsonUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.pretest.dialog.PreTestDialog;
import com.norvoria.motherandbaby.pretest.presenter.PreTestView;
import com.norvoria.motherandbaby.pretest.presenter.PreQuestionLoader;
import com.norvoria.motherandbaby.contract.PreTestReportView;
import com.norvoria.motherandbaby.presenter.PreTestPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.tools.pretest.PreAnswerBean;
import com.norvoria.motherandbaby.entity.tools.pretest.PreQuestionBean;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;
import com.norvoria.motherandbaby.entity.tools.pretest.UploadPreTest;
import com.norvoria.motherandbaby.module.tools.pretext.fragment.PreTestInfoFragment;
import com.norvoria.motherandbaby.module.tools.pretext.fragment.PreTestStepFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 备孕自测页面
 */
public class PreTestMainActivity extends BaseActivity<PreTestPresenter> implements PreTestView, PreTestReportView {
    @BindView(R.id.ntb_pre_text)
    NormalTitleBar ntb_pre_text;
    @BindView(R.id.ll_pre_text_root)
    LinearLayout ll_pre_text_root;
    @BindView(R.id.pb_pre_text)
    ProgressBar pb_pre_text;
    @BindView(R.id.novp_pre_text)
    NoScrollViewPager novp_pre_text;
    private TabFragmentAdapter adapter;
    /**
     * Pager index. Index 0 is the info page and question n is at index n.
     */
    private int currentPage;
    private List<PreQuestionBean> questions = new ArrayList<>();
    /**
     * Stays null until onUploaded runs. onAnswerSaved writes into it, so the info page must be
     * completed before any step is saved.
     */
    private UploadPreTest uploadData = null;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_pre_text_main;
    }

    private void loadQuestions() {
        // Success replaces any earlier questions and builds the pages, while failure shows the
        // empty state.
        new PreQuestionLoader(context, new PreQuestionLoader.LoadListener() {
            @Override
            public void onLoaded(ArrayList<PreQuestionBean> data) {
                showContent();
                if (questions.size() > 0) {
                    questions.clear();
                }
                questions.addAll(data);
                setupPages();
            }

            @Override
            public void onFailed() {
                showEmpty();
            }
        }).execute();
    }

    private void setupPages() {
        // The info page goes first, and each step gets its 1-based number, which equals its pager
        // index. For example, 5 questions give 6 fragments at indexes 0 to 5.
        fragments.add(PreTestInfoFragment.newInstance(this));
        int count = questions.size();
        for (int i = 0; i < count; i++) {
            fragments.add(PreTestStepFragment.newInstance(i + 1, questions.get(i), this));
        }

        // One unit per page, so 5 questions give a maximum of 6.
        pb_pre_text.setMax(questions.size() + 1);
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // Every page stays alive, so earlier step fragments keep their state while the user moves
        // forward and back.
        novp_pre_text.setOffscreenPageLimit(fragments.size());
        novp_pre_text.setAdapter(adapter);
        novp_pre_text.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                pb_pre_text.setProgress(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // On the first load currentPage is 0, so the info page opens with progress 1.
        novp_pre_text.setCurrentItem(currentPage);
        pb_pre_text.setProgress(currentPage + 1);

        // The dialog cannot be cancelled. Choosing exit closes the activity, while choosing start
        // leaves the user on the info page.
        new PreTestDialog.Builder(this).setCancelable(false).setListener(new PreTestDialog.ClickListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onExit() {
                finish();
            }
        }).build().showDialog();
    }

    private void setupTitleBar() {
        ntb_pre_text.setTitleText("备孕自测");
        ntb_pre_text.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the info page, back closes the screen. Elsewhere it steps one page back, for
                // example from page 3 to page 2 with progress 3.
                if (currentPage == 0) {
                    finish();
                } else {
                    currentPage -= 1;
                    novp_pre_text.setCurrentItem(currentPage);
                    pb_pre_text.setProgress(currentPage + 1);
                }
            }
        });
    }

    @Override
    public void showPreTestReport(PreTestReportData data) {
        dismissLoadingDialog();
        // Posted as sticky so that a subscriber registering after this point still receives it.
        RxBus.getInstance().postSticky(new MyInfoEvent());
        openActivity(PreTestReportActivity.class);
        finish();
    }

    //step fragment save answer
    @Override
    public void onAnswerSaved(int currentPage, PreAnswerBean answer, String msg) {
        // currentPage is the step page number, starting at 1. While fewer answers are stored than
        // that, the answer is appended; otherwise it replaces the one at index currentPage - 1.
        if (uploadData.getAnswer().size() < currentPage) {
            uploadData.getAnswer().add(answer);
        } else {
            uploadData.getAnswer().set(currentPage - 1, answer);
        }
        // Only a non-empty msg overwrites the remark, so a remark from an earlier step survives
        // later steps that send none.
        if (!TextUtils.isEmpty(msg)) {
            uploadData.setRemark(msg);
        }

        // The step's number becomes the cursor, which works because it equals the step's pager
        // index.
        this.currentPage = currentPage;
        // The last step sits at index fragments.size() - 1. For example, with 5 questions, step 5
        // equals 6 - 1 and triggers submission.
        if (currentPage == fragments.size() - 1) {//提交测试结果
            showLoadingDialog();
            FormBodys.Builder formBody = new FormBodys.Builder();
            formBody.add("birthday", Long.valueOf(uploadData.getBirthday()));
            formBody.add("height", Integer.valueOf(uploadData.getHeight()));
            formBody.add("weight", Integer.valueOf(uploadData.getWeight()));
            formBody.add("remark", uploadData.getRemark());
            // All stored answers are sent as a single JSON string in the answer field.
            formBody.add("answer", JsonUtils.toJson(uploadData.getAnswer()));
            presenter.loadPreTestReport(formBody.build());
        } else {
            // Advances one page. For example, after step 2 the pager moves to page 3 and progress
            // becomes 3.
            novp_pre_text.setCurrentItem(this.currentPage + 1);
            pb_pre_text.setProgress(this.currentPage + 1);
        }
    }

    @Override
    public void initViews() {
        setupTitleBar();
        setLoadSir(ll_pre_text_root);
        showLoading();
        loadQuestions();
    }

    // info page done: keep the entered data and move to the first question
    @Override
    public void onUploaded(UploadPreTest uploadData) {
        this.uploadData = uploadData;
        currentPage = 1;
        novp_pre_text.setCurrentItem(1);
        pb_pre_text.setProgress(currentPage + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // text entered on InputContentActivity goes to the last step page
        if (resultCode == RESULT_OK && requestCode == 291) {
            String content = data.getStringExtra("INP_INPUT_CONTENT");
            ((PreTestStepFragment) fragments.get(fragments.size() - 1)).onInputReturned(content);
        }
    }

    @Override
    public PreTestPresenter createPresenter() {
        return new PreTestPresenter(this);
    }

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void showMessage(String status, String msg) {
        // Closes the submit loading dialog and shows the status argument, not msg, as the toast.
        dismissLoadingDialog();
        showToast(status);
    }

}
