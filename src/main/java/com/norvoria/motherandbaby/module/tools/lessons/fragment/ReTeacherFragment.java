/*
 * Fragment that shows up to three lessons in three fixed LessonsAgentLayout slots. newInstance
 * stores the lesson list in the arguments bundle. initViews reads that list back into lessons and
 * calls updateLessonViews, which fills and shows one slot per lesson and hides the unused ones.
 * Every newInstance call also stores its fragment in a static field, and onDestroy clears that
 * field. No presenter is created.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.view.LessonsAgentLayout;

import java.util.ArrayList;
import java.util.List;

public class ReTeacherFragment extends BaseFragment {

    @BindView(R.id.lal_tearch_one_data)
    LessonsAgentLayout lal_tearch_one_data;
    @BindView(R.id.lal_tearch_two_data)
    LessonsAgentLayout lal_tearch_two_data;

    @BindView(R.id.lal_tearch_three_data)
    LessonsAgentLayout lal_tearch_three_data;

    /**
     * Working copy of the lessons read from the arguments. It is refilled on every initViews call.
     */
    private List<LessonsBean> lessons = new ArrayList<>();

    /**
     * Holds the fragment from the most recent newInstance call. onDestroy sets it to null no
     * matter which instance is being destroyed.
     */
    private static ReTeacherFragment instance;

    /**
     * Maps the list size to the slots. An empty or null list hides all three. One lesson fills
     * slot one, and two lessons fill slots one and two. Three or more fill all three, and anything
     * past index 2 is ignored; for example, with 5 lessons only items 0, 1 and 2 appear.
     */
    private void updateLessonViews() {
        if (null == lessons || 0 == lessons.size()) {
            lal_tearch_one_data.setVisibility(View.GONE);
            lal_tearch_two_data.setVisibility(View.GONE);
            lal_tearch_three_data.setVisibility(View.GONE);
        } else {
            if (1 == lessons.size()) {
                lal_tearch_one_data.setViewData(lessons.get(0));
                lal_tearch_one_data.setVisibility(View.VISIBLE);
                lal_tearch_two_data.setVisibility(View.GONE);
                lal_tearch_three_data.setVisibility(View.GONE);
            }

            if (2 == lessons.size()) {
                lal_tearch_one_data.setViewData(lessons.get(0));
                lal_tearch_two_data.setViewData(lessons.get(1));
                lal_tearch_one_data.setVisibility(View.VISIBLE);
                lal_tearch_two_data.setVisibility(View.VISIBLE);
                lal_tearch_three_data.setVisibility(View.GONE);
            }

            if (lessons.size() >= 3) {
                lal_tearch_one_data.setViewData(lessons.get(0));
                lal_tearch_two_data.setViewData(lessons.get(1));
                lal_tearch_three_data.setViewData(lessons.get(2));
                lal_tearch_one_data.setVisibility(View.VISIBLE);
                lal_tearch_two_data.setVisibility(View.VISIBLE);
                lal_tearch_three_data.setVisibility(View.VISIBLE);
            }
        }

    }

    public static ReTeacherFragment newInstance(ArrayList<LessonsBean> lessonsBeans) {
        instance = new ReTeacherFragment();
        Bundle args = new Bundle();
        // This key string must match the one initViews uses to read the list back.
        args.putParcelableArrayList("INP_TEACHER_LESSONS_BEAN", lessonsBeans);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tearcher_recommend;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter, so the fragment only renders the lessons it was given.
        return null;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        // Relies on the arguments set by newInstance; without them, getArguments has nothing to
        // read.
        ArrayList<LessonsBean> array = bundle.getParcelableArrayList("INP_TEACHER_LESSONS_BEAN");
        // Clearing the list before addAll keeps items from being duplicated if initViews runs
        // again on the same fragment.
        if (!lessons.isEmpty()) {
            lessons.clear();
        }
        lessons.addAll(array);
        updateLessonViews();
    }

}
