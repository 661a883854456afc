/*
 * Hosts one lecture-related fragment chosen by an integer page type from the launching intent.
 * initViews reads the type and its arguments from intent extras, wires the back and search
 * buttons, then adds the matching fragment to the container in a single transaction. Each type
 * also sets the title and whether the search icon shows. Types 1 to 5 open a course list by
 * category, a lecturer list, a course list by label, one lecturer's courseware, or the user's own
 * courses; any other value adds no fragment. No presenter is created.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.StatusBarUtils;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.CommonCourseFragment;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.MyLectureFragment;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.NutritionConsultantFragment;

/**
 * @Description 通用Fragment存放页
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class CommonFragActivity extends BaseActivity {
  @BindView(R.id.ntb_common_frag)
  NormalTitleBar ntb_common_frag;
  /**
   * Defaults to 0 when the extra is absent; 0 matches no branch, so the container stays empty.
   */
  private int fragType = 0;
  private long labelId = 0;
  /**
   * Used only as the title for type 3.
   */
  private String labelName = "";
  private long teacherId = 0;
  /**
   * Read with getIntExtra, unlike the long label and teacher ids, and passed only for type 1.
   */
  private int categoryId = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_common_frag;
  }

  @Override
  protected void initStatusBar() {
    StatusBarUtils.setStatusBarColor(this, AppColors.WHITE);
    setLightStatusBar(true);
  }

  @Override
  public void initViews() {
    //页面类型决定标题和内容Fragment
    fragType = getIntent().getIntExtra("INP_COMMON_FRAG_TYPE", 0);
    labelId = getIntent().getLongExtra("INP_LECTURE_LABEL", 0);
    labelName = getIntent().getStringExtra("INP_LECTURE_LABEL_NAME");
    categoryId = getIntent().getIntExtra("INP_CATEGORY_ID",0);//分类id
    teacherId = getIntent().getLongExtra("INP_TEACHER_ID", 0);
    ntb_common_frag.setOnBackListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        finish();
      }
    });
    ntb_common_frag.setRightImagSrc(R.drawable.lecture_search);
    ntb_common_frag.setOnRightImagListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        openActivity(LectureSearchActivity.class);
      }
    });

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Only one of the extras matters for each type: for example, type 1 with categoryId 12 creates
    // MyLectureFragment.newInstance(6, 0, 12), and type 3 with label 5 creates newInstance(6, 5,
    // 0).
    if (fragType == 1) {
      ntb_common_frag.setTitleText("课程列表");
      ntb_common_frag.setRightImagVisibility(true);
      Fragment commonCourseFragment = MyLectureFragment.newInstance(6, 0, categoryId);
      transaction.add(R.id.fragment_common_frag, commonCourseFragment);
    } else if (fragType == 2) {
      ntb_common_frag.setTitleText("讲师列表");
      ntb_common_frag.setRightImagVisibility(true);
      Fragment allNutritionFragment = NutritionConsultantFragment.newInstance(2);
      transaction.add(R.id.fragment_common_frag, allNutritionFragment);
    } else if (fragType == 3) {
      ntb_common_frag.setTitleText(labelName);
      ntb_common_frag.setRightImagVisibility(false);
      Fragment commonCourseFragment = MyLectureFragment.newInstance(6, labelId, 0);
      transaction.add(R.id.fragment_common_frag, commonCourseFragment);
    } else if (fragType == 4) {
      ntb_common_frag.setTitleText("全部课件");
      ntb_common_frag.setRightImagVisibility(true);
      Fragment teacherCourseFrag = CommonCourseFragment.newInstance(teacherId);
      transaction.add(R.id.fragment_common_frag, teacherCourseFrag);
    } else if (fragType == 5) {
      ntb_common_frag.setTitleText("我的微课");
      ntb_common_frag.setRightImagVisibility(false);
      Fragment commonCourseFragment = MyLectureFragment.newInstance(8, 0, 0);
      transaction.add(R.id.fragment_common_frag, commonCourseFragment);
    }
    // Committed even when no branch matched, in which case the transaction adds nothing.
    transaction.commit();
  }

  @Override
  public BasePresenter createPresenter() {
    // Nothing in this class calls a presenter.
    return null;
  }
}
