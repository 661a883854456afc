/*
 * Shows up to three recommended lessons handed in as fragment arguments. newInstance packs the
 * list into a Bundle under INP_RE_LESSONS_BEAN. initViews reads it back, replaces the local copy
 * and fills the three LessonsAcrossLayout slots in order. No presenter is created, so the
 * arguments are the only data source.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.view.LessonsAcrossLayout;

import java.util.ArrayList;
import java.util.List;

public class ReLessonsFragment extends BaseFragment {
    @BindView(R.id.lal_re_one_data)
    LessonsAcrossLayout lal_re_one_data;
    @BindView(R.id.lal_re_two_data)
    LessonsAcrossLayout lal_re_two_data;
    @BindView(R.id.lal_re_three_data)
    LessonsAcrossLayout lal_re_three_data;
    /**
     * Local copy that initViews clears and refills from the arguments; bindLessonViews reads only
     * its first three entries.
     */
    private List<LessonsBean> lessons = new ArrayList<>();

    /**
     * 展示课程列表UI（仅填充数据）
     */
    private void bindLessonViews() {
        if (lessons == null || lessons.size() == 0) {
            return;
        }
        // Slots fill in list order: size 1 fills only the first, size 2 the first two, and size 3
        // or more the first three, with entries past index 2 ignored; slots not reached keep what
        // the layout already shows.
        if (lessons.size() == 1) {
            lal_re_one_data.setViewData(lessons.get(0));
        }
        if (lessons.size() == 2) {
            lal_re_one_data.setViewData(lessons.get(0));
            lal_re_two_data.setViewData(lessons.get(1));
        }
        if (lessons.size() >= 3) {
            lal_re_one_data.setViewData(lessons.get(0));
            lal_re_two_data.setViewData(lessons.get(1));
            lal_re_three_data.setViewData(lessons.get(2));
        }
    }

    /**
     * Set by newInstance to the newest instance and cleared in onDestroy.
     */
    private static ReLessonsFragment currentInstance;
    public static ReLessonsFragment newInstance(ArrayList<LessonsBean> beans) {
        currentInstance = new ReLessonsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("INP_RE_LESSONS_BEAN", beans);
        currentInstance.setArguments(bundle);
        return currentInstance;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter, so nothing here loads or refreshes lessons after initViews.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lessons_recommend;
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
        ArrayList<LessonsBean> lessonBeans = getArguments().getParcelableArrayList("INP_RE_LESSONS_BEAN");
        if (!lessons.isEmpty()) lessons.clear();
        lessons.addAll(lessonBeans);

        // 填充课程列表UI
        bindLessonViews();
    }
}
