/*
 * Shows the comments for a course or a lecturer and lets the user post a new one. initViews reads
 * a discussion type, 1 for a course or 2 for a lecturer, with the matching parcelable. It fills
 * the header from that parcelable, records its id as targetId, then creates a
 * CommonDiscussFragment for that type and id. Refresh and load-more gestures of the shared refresh
 * layout are forwarded to that fragment. Posting goes through a comment dialog to the presenter,
 * whose success callback closes the dialog and posts a sticky bus event.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ConfirmDialogView;
import com.norvoria.motherandbaby.entity.lecture.FamousDiscussBus;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.lecture.tags.LectureTagViews;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.CommonDiscussFragment;
import com.norvoria.motherandbaby.presenter.DiscussPresenter;
import com.norvoria.motherandbaby.util.CommentHelper;

/**
 * @Description 评论发布详情
 */
public class DiscussDetailActivity extends BaseActivity<DiscussPresenter> implements ConfirmDialogView {
  @BindView(R.id.ntb_discuss_detail)
  NormalTitleBar ntb_discuss_detail;
  @BindView(R.id.fl_discuss_detail)
  FlowLayout fl_discuss_detail;
  @BindView(R.id.tv_discuss_title)
  TextView tv_discuss_title;
  @BindView(R.id.srl_discuss_detail)
  RefreshLayout srl_discuss_detail;
  /**
   * Set in initViews after the refresh listener is installed, which is why both listener methods
   * check it for null.
   */
  private CommonDiscussFragment discussFragment = null;
  private LectureBean lectureBean = null;
  private LetureTeacher teacher = null;
  /**
   * Stays 0 if the type is neither 1 nor 2 or its parcelable is missing, and the fragment then
   * receives id 0.
   */
  private long targetId = 0;
  /**
   * Defaults to 1, the course type, when the intent has no extra.
   */
  private int discussType = 1;

  @Override
  public int getLayoutId() {
    return R.layout.activity_discuss_detail;
  }

  private void initRefreshLayout() {
    setRefreshLayout(srl_discuss_detail);
    srl_discuss_detail.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
    // Loading more waits for an explicit pull-up gesture, but it is allowed even when the list is
    // shorter than the screen.
    srl_discuss_detail.setEnableAutoLoadMore(false);
    srl_discuss_detail.setEnableLoadMoreWhenContentNotFull(true);
    srl_discuss_detail.setEnableNestedScroll(true);
    srl_discuss_detail.setEnableOverScrollBounce(false);

    srl_discuss_detail.setOnRefreshLoadMoreListener(new SimpleMultiListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (discussFragment != null) {
          discussFragment.onLoadMore(refreshLayout);
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (discussFragment != null) {
          discussFragment.onRefresh(refreshLayout);
        }
      }
    });
  }

  private void bindLecture(LectureBean lectureBean) {
    // The course id becomes the target id handed to the discussion fragment.
    targetId = lectureBean.getCourse_id();
    tv_discuss_title.setText(lectureBean.getTitle());
    // Tags are added only for courses; bindTeacher leaves the flow layout untouched.
    LectureTagViews.addLabelTags(context, fl_discuss_detail, lectureBean.getTag());
  }

  private void bindTeacher(LetureTeacher teacher) {
    targetId = teacher.getTeacher_id();
    // For a lecturer, the title view shows the lecturer's description text.
    tv_discuss_title.setText(teacher.getTeacher_desciption());
  }

  @Override
  public void initViews() {
    ntb_discuss_detail.setTitleText("评论详情");
    ntb_discuss_detail.setOnBackListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        finish();
      }
    });
    discussType = getIntent().getIntExtra("INP_DISCUSS_DETAIL_TYPE", 1);
    // Both parcelables are read whatever the type; only the one matching discussType is bound.
    lectureBean = (LectureBean) getIntent().getParcelableExtra("INP_DISCUSS_DETAIL_DATA");
    teacher = getIntent().getParcelableExtra("INP_DISCUSS_TEACHER_DATA");
    if (discussType == 1) {
      if (lectureBean != null) {
        bindLecture(lectureBean);
      }
    } else if (discussType == 2) {
      if (teacher != null) {
        bindTeacher(teacher);
      }
    }
    //初始化刷新加载控件
    initRefreshLayout();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The bind step above must already have set targetId, since the value is fixed when the
    // fragment is created.
    discussFragment = CommonDiscussFragment.newInstance(discussType, targetId, srl_discuss_detail);
    transaction.add(R.id.fragment_user_discuss, discussFragment);
    transaction.commit();
  }

  /**
   * Tapping the input bar or the comment text opens the same comment dialog.
   */
  @OnClick({R.id.ll_lectrue_comment_input, R.id.tv_lectrue_comment})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.ll_lectrue_comment_input:
      case R.id.tv_lectrue_comment:
        CommentHelper.create(this).showCommentDialog(0L, new CommentHelper.CommentSubmitListener() {
          @Override
          public void onCommentSubmit(long replyId, String content, Dialog dialog) {
            // The loading dialog stays up until showMessage or showConfirmDialog dismisses it.
            showLoadingDialog();
            FormBodys.Builder builder = new FormBodys.Builder()
                    .add("type", discussType);
            // The id key depends on the type; for any other type only type and content are sent.
            if (discussType == 1) {
              builder.add("course_id", lectureBean.getCourse_id());
            } else if (discussType == 2) {
              builder.add("teacher_id", teacher.getTeacher_id());
            }
            builder.add("content", content);
            // The dialog is passed along so that the success callback can close it.
            presenter.discuss(builder.build(), dialog);
          }
        }, getSupportFragmentManager());
        break;
    }
  }

  @Override
  public DiscussPresenter createPresenter() {
    return new DiscussPresenter(this);
  }

  @Override
  public void showMessage(String msg, String code) {
    // Closes only the loading dialog; the comment dialog stays open, and only showConfirmDialog
    // closes it.
    dismissLoadingDialog();
    showToast(msg);
  }

  @Override
  public void showErrorView(String s) {

  }

  @Override
  public void showConfirmDialog(int type, String message, Dialog dialog) {
    dialog.dismiss();
    dismissLoadingDialog();
    showToast(message);
    // Posted as sticky, so a subscriber that registers afterwards can still receive it.
    RxBus.getInstance().postSticky(new FamousDiscussBus(2));
  }
}
