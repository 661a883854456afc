/*
 * Shows up to four liked lessons in grid slots and lets the user fetch a new batch. Initial data
 * comes from the INP_LIKE_LESSONS_BEAN argument read in initViews. Tapping ll_another_batch shows
 * a loading dialog and asks ReLikePresenter for four lessons, and showLessons replaces the local
 * list and rebinds the slots. showMessage closes the dialog and shows the message as a toast. The
 * lessons list is the state shared by the argument path and the presenter path.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LessonView2;
import com.norvoria.motherandbaby.presenter.ReLikePresenter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.view.LessonsGridLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReLikeFragment extends BaseFragment<ReLikePresenter> implements LessonView2 {
    @BindView(R.id.lgl_like_one_data)
    LessonsGridLayout lgl_like_one_data;
    @BindView(R.id.lgl_like_two_data)
    LessonsGridLayout lgl_like_two_data;
    @BindView(R.id.lgl_like_three_data)
    LessonsGridLayout lgl_like_three_data;
    @BindView(R.id.lgl_like_four_data)
    LessonsGridLayout lgl_like_four_data;
    /**
     * Shared by initViews and showLessons; both clear it before adding, so it holds only the
     * latest batch.
     */
    private List<LessonsBean> lessons = new ArrayList<>();

    /**
     * 获取换一批课程
     */
    private void loadLikeLessons() {
        showLoadingDialog();
        // Request parameters are filter likes, page 1, 4 per page; 4 matches the number of grid
        // slots, and the page stays 1 on every tap.
        Map<String, Object> map = new HashMap<>();
        map.put("filter", "likes");
        map.put("page", 1);
        map.put("per_page", 4);
        // The dialog opened above is closed by showLessons or showMessage when the presenter
        // answers.
        presenter.loadReLikeList(map);
    }

    /**
     * 展示课程列表UI（仅填充数据）
     */
    private void bindLessonViews() {
        if (lessons == null || lessons.size() == 0) {
            return;
        }
        // Slots fill in list order: 3 lessons fill slots one to three and leave slot four as it
        // was; 6 lessons fill all four and ignore the last two.
        if (lessons.size() == 1) {
            lgl_like_one_data.setViewData(lessons.get(0));
        }
        if (lessons.size() == 2) {
            lgl_like_one_data.setViewData(lessons.get(0));
            lgl_like_two_data.setViewData(lessons.get(1));
        }
        if (lessons.size() == 3) {
            lgl_like_one_data.setViewData(lessons.get(0));
            lgl_like_two_data.setViewData(lessons.get(1));
            lgl_like_three_data.setViewData(lessons.get(2));
        }
        if (lessons.size() >= 4) {
            lgl_like_one_data.setViewData(lessons.get(0));
            lgl_like_two_data.setViewData(lessons.get(1));
            lgl_like_three_data.setViewData(lessons.get(2));
            lgl_like_four_data.setViewData(lessons.get(3));
        }
    }

    @Override
    public void showMessage(String msg, String code) {
        // Closes the dialog opened by loadLikeLessons before showing the message.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String error) {

    }

    @Override
    public void showLessons(List<LessonsBean> data) {
        dismissLoadingDialog();
        // Replaces rather than appends, so a new batch of 4 overwrites the previous 4 instead of
        // growing the list to 8.
        if (!lessons.isEmpty()) lessons.clear();
        lessons.addAll(data);

        // 填充课程列表UI
        bindLessonViews();
    }

    @OnClick({R.id.ll_another_batch})
    public void OnClick(View v) {
        // Taps that the throttle reports as rapid for this view id are dropped before any request
        // is sent.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        if (v.getId() == R.id.ll_another_batch) {
            // 换一批
            loadLikeLessons();
        }
    }

    /**
     * Set by newInstance to the newest instance and cleared in onDestroy.
     */
    private static ReLikeFragment currentInstance;
    public static ReLikeFragment newInstance(ArrayList<LessonsBean> beans) {
        currentInstance = new ReLikeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("INP_LIKE_LESSONS_BEAN", beans);
        currentInstance.setArguments(bundle);
        return currentInstance;
    }

    @Override
    public ReLikePresenter createPresenter() {
        // Built with this fragment as its LessonView2, the interface whose showLessons and
        // showMessage methods take the results.
        return new ReLikePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_recommend;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        currentInstance = null;
    }

    @Override
    public void initViews() {
        // Requires creation through newInstance; without arguments getArguments returns null, and
        // a missing list makes addAll throw.
        ArrayList<LessonsBean> lessonBeans = getArguments().getParcelableArrayList("INP_LIKE_LESSONS_BEAN");
        if (!lessons.isEmpty()) lessons.clear();
        lessons.addAll(lessonBeans);

        // 填充课程列表UI
        bindLessonViews();
    }

}
