/*
 * Runs a step-by-step pelvic-floor questionnaire in a pager and submits the collected answers.
 * initViews shows an intro dialog and loads the questions. Once they arrive, one fragment per page
 * is built: an info page, one page per question and a closing page. Pages report back through this
 * activity's callbacks: onUploaded hands over the uploadData holder, onAnswerSaved and
 * onAnswersLoaded store answers and advance, and onTestSaved sends everything to the presenter.
 * These callbacks and the title bar's back button move the page, currentStep and the progress bar
 * together.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.JsonUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.pelvictest.presenter.PelvicTestView;
import com.norvoria.motherandbaby.pelvictest.presenter.PelvicQuestionLoader;
import com.norvoria.motherandbaby.contract.PelvicTestView2;
import com.norvoria.motherandbaby.presenter.PelvicTestPresenter;
import com.norvoria.motherandbaby.pelvic.dialog.PelvicTestDialog;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelAnswerBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelQuestionBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.UploadPelvictest;
import com.norvoria.motherandbaby.module.tools.pelvic.fragment.PelvicTestInfoFragment;
import com.norvoria.motherandbaby.module.tools.pelvic.fragment.PelvicTestStep1Fragment;
import com.norvoria.motherandbaby.module.tools.pelvic.fragment.PelvicTestStep2Fragment;
import com.norvoria.motherandbaby.module.tools.pelvic.fragment.PelvicTestStep3Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 盆底肌评测
 **/

public class PelvicTestActivity extends BaseActivity<PelvicTestPresenter> implements PelvicTestView2, PelvicTestView {
  //    顶部标题栏
  @BindView(R.id.ntb_pelvic_test)
  NormalTitleBar ntb_pelvic_test;
  @BindView(R.id.ll_pel_text_root)
  LinearLayout ll_pel_text_root;
  //    页面指示栏
  @BindView(R.id.pb_pelvic_test)
  ProgressBar pb_pelvic_test;
  //    Fragment
  @BindView(R.id.nsvp_pelvic_test)
  NoScrollViewPager nsvp_pelvic_test;

  private TabFragmentAdapter pagerAdapter;
  /**
   * Page the user is on: page 0 is the info page and page n shows question n.
   */
  private int currentStep;

  /**
   * Questions as paged, with the second branch question removed so one page serves both branches.
   */
  private List<PelQuestionBean> questions = new ArrayList<>();

  //    问题答案
  private UploadPelvictest uploadData = null;
  private ArrayList<BaseFragment> fragments = new ArrayList<>();

  //    分支题目
  private PelQuestionBean firstBranchQuestion = null;
  /**
   * Zero-based item 3 as loaded. It is shown on page 3 instead of the first branch when question 2
   * is answered with option 5.
   */
  private PelQuestionBean secondBranchQuestion = null;
  /**
   * Page for question 3, kept so its question can be swapped once question 2 is answered.
   */
  private PelvicTestStep3Fragment step3Fragment = null;

  @Override
  public int getLayoutId() {
    return R.layout.activity_pelvic_test;
  }


  @Override
  public void showErrorView(String msg) {
  }


  @Override
  public void showMessage(String message, String code) {
    dismissLoadingDialog();
    showToast(message);
  }

  @Override
  public PelvicTestPresenter createPresenter() {
    return new PelvicTestPresenter(this);
  }

  private void loadQuestions() {
    new PelvicQuestionLoader(context, new PelvicQuestionLoader.LoadListener() {
      @Override
      public void onFailed() {
        showEmpty();
      }

      @Override
      public void onLoaded(ArrayList<PelQuestionBean> bean) {
        showContent();
        if (questions.size() > 0) {
          questions.clear();
        }
        questions.addAll(bean);
        // Needs at least four loaded questions. Items 2 and 3 (zero-based) are the two
        // alternatives for question 3, and item 3 is removed so the list length matches the
        // question pages. For example, 10 loaded questions leave 9, at indices 0 to 8.
        firstBranchQuestion = questions.get(2);
        secondBranchQuestion = questions.get(3);
        questions.remove(3);
        initFragments();
      }
    }).execute();
  }

  private void initFragments() {

    // Page 0 is the info page, so question i sits on page i + 1 and is numbered i + 1.
    fragments.add(PelvicTestInfoFragment.newInstance(this));
    for (int i = 0; i < questions.size(); i++) {
      // Index 2 is the branching question 3. Its fragment starts with the first branch and is
      // rebound in onAnswerSaved.
      if (i == 2) {
        step3Fragment = PelvicTestStep3Fragment.newInstance(i + 1, firstBranchQuestion, this);
        fragments.add(step3Fragment);
      } else {
        fragments.add(PelvicTestStep1Fragment.newInstance(i + 1, questions.get(i), this));
      }
    }
    // The closing page is numbered with the count before it is added. With 9 questions, fragments
    // holds 10, so the closing page gets 10 and sits at index 10.
    fragments.add(PelvicTestStep2Fragment.newInstance(fragments.size(), this));

    // Progress max equals the page count, which is 11 in that example.
    pb_pelvic_test.setMax(fragments.size());
    pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
    // An offscreen limit equal to the page count keeps every page's fragment alive while paging.
    nsvp_pelvic_test.setOffscreenPageLimit(fragments.size());
    nsvp_pelvic_test.setAdapter(pagerAdapter);
    nsvp_pelvic_test.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        currentStep = position;
        pb_pelvic_test.setProgress(currentStep);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    nsvp_pelvic_test.setCurrentItem(currentStep);
    pb_pelvic_test.setProgress(currentStep + 1);
  }

  private void initTitleBar() {
    ntb_pelvic_test.setTitleText("盆底肌测试");
    ntb_pelvic_test.setOnBackListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        // On the info page, back leaves the test. Elsewhere it steps one page back and leaves
        // stored answers untouched.
        if (currentStep == 0) {
          finish();
        } else {
          currentStep = currentStep - 1;
          nsvp_pelvic_test.setCurrentItem(currentStep);
          pb_pelvic_test.setProgress(currentStep + 1);
        }
      }
    });
  }


  @Override
  public void initViews() {
    initTitleBar();
    showIntroDialog();
    setLoadSir(ll_pel_text_root);
    showLoading();
    loadQuestions();
  }


  private void showIntroDialog() {
    new PelvicTestDialog
        .Builder(context)
        .setTitle("欢迎进入盆底肌健康测试")
        .setContent("全程约5~7分钟，请耐心完成测试，我们会为你生成一份您的专属测试报告，并为您推荐一套适合您的锻炼方案。")
        .setSubmitText("开始测试")
        .setType(3)
        .setListener(new PelvicTestDialog.ClickListener() {
          @Override
          public void onSubmit() {
          }

          @Override
          public void onCancel() {
            finish();
          }

        }).build()
        .show();
  }

  @Override
  public void onAnswerSaved(int step, PelAnswerBean b) {

    // Step 3 is the branch question, and its answer always occupies slot 2. It is appended the
    // first time and overwritten afterwards, so switching branch never stores two answers for it.
    // This relies on the answers to questions 1 and 2 being stored first.
    if (step == 3) {
      if (uploadData.getAnswer().size() < 3) {
        uploadData.getAnswer().add(b);
      } else {
        uploadData.getAnswer().set(2, b);
      }
    } else {
      // Other steps replace an equal answer in place, matched through PelAnswerBean.equals, or
      // append a new one.
      if (uploadData.getAnswer().contains(b)) {
        uploadData.getAnswer().set(uploadData.getAnswer().indexOf(b), b);
      } else {
        uploadData.getAnswer().add(b);
      }
    }

    currentStep = step;

    // Answering question 2 picks the branch for page 3: option id 5 shows the second branch, and 4
    // or any other id shows the first.
    if (currentStep == 2 && step3Fragment != null) {
      if (b.getOptions_id() == 4) {
        step3Fragment.bindQuestion(firstBranchQuestion);
      } else if (b.getOptions_id() == 5) {
        step3Fragment.bindQuestion(secondBranchQuestion);
      } else {
        step3Fragment.bindQuestion(firstBranchQuestion);
      }
    }
    // Moves to the page after the answered step; for example, step 2 moves to page 3.
    nsvp_pelvic_test.setCurrentItem(currentStep + 1);
    pb_pelvic_test.setProgress(currentStep + 1);
  }


  @Override
  public void onUploaded(UploadPelvictest uploadData) {
    // Every later answer callback writes into this holder, so it must arrive before them. The
    // pager then moves to question 1.
    this.uploadData = uploadData;
    currentStep = 1;
    nsvp_pelvic_test.setCurrentItem(currentStep);
    pb_pelvic_test.setProgress(currentStep + 1);

  }

  @Override
  public void onAnswersLoaded(int step, List<PelAnswerBean> pelAnswerBeans) {

    // A non-empty list replaces all stored answers for question id 7 and appends the new ones. A
    // null or empty list keeps the old answers, but the pager still advances.
    if (pelAnswerBeans != null && pelAnswerBeans.size() > 0) {
      // Copies first, because the live answer list is cleared and refilled from this copy.
      List<PelAnswerBean> tempPelAnswerBeans = new ArrayList<>();
      tempPelAnswerBeans.addAll(uploadData.getAnswer());
      uploadData.getAnswer().clear();
      for (int i = 0; i < tempPelAnswerBeans.size(); i++) {
        if (tempPelAnswerBeans.get(i).getQuestion_id()!= 7 ){
          uploadData.getAnswer().add(tempPelAnswerBeans.get(i));
        }
      }
      for (int i = 0; i < pelAnswerBeans.size(); i++) {
        PelAnswerBean b = pelAnswerBeans.get(i);
        uploadData.getAnswer().add(b);
      }

    }
    currentStep = step;
    nsvp_pelvic_test.setCurrentItem(currentStep + 1);
    pb_pelvic_test.setProgress(currentStep + 1);
  }

  @Override
  public void onTestSaved(int step, long totalUse) {
    // Total time is stored before the form body reads it back through getDuration.
    uploadData.setDuration(totalUse);
    currentStep = step;
    showLoadingDialog();
    FormBodys.Builder builder = new FormBodys.Builder();
    builder.add("birthday", uploadData.getBirthday());
    builder.add("height", uploadData.getHeight());
    builder.add("weight", uploadData.getWeight());
    builder.add("duration", uploadData.getDuration());
    // All answers are sent as one JSON string under "answer", built by JsonUtils.
    builder.add("answer", JsonUtils.toJson(uploadData.getAnswer()));
    presenter.submitPelvicTest(builder.build());
  }

  @Override
  public void showPelvicTestResult(PelvicTestBean bean) {
    dismissLoadingDialog();
    // Profile and home data are told to refresh before this screen leaves.
    RxBus.getInstance().postSticky(new MyInfoEvent());
    RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_HOME_DATA));
    // A null result skips the report screen, but this activity finishes either way.
    if (bean != null) {
      Bundle bundle = new Bundle();
      bundle.putLong("PELVIC_REPORT_ID", bean.getReport_id());
      openActivity(PelvicGenerateActivity.class, bundle);
    }
    finish();
  }
}
