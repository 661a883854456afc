/*
 * Fetches the lesson home data when the view is created and shows it as five pages in a
 * SideViewPager. Each page fragment is built from one section of the result. Swiping past the last
 * page posts a LessonsMainBus(1) event through RxBus. A retry repeats the request, and a null
 * result shows the empty state.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonMainBean;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsMainBus;
import com.norvoria.motherandbaby.contract.LessonMainView;
import com.norvoria.motherandbaby.presenter.LessonsClassPresenter;
import com.norvoria.motherandbaby.view.SideViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 课程Fragment
 */
public class LessonsClassFragment extends BaseFragment<LessonsClassPresenter> implements LessonMainView {
    /**
     * Holds the most recently created fragment; onDestroy clears it.
     */
    private static LessonsClassFragment instance;
    @BindView(R.id.svp_lessons_classfy)
    SideViewPager svp_lessons_classfy;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    public static LessonsClassFragment newInstance() {
        instance = new LessonsClassFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lessons_classfy;
    }

    @Override
    protected void initViews() {
        setLoadSir(svp_lessons_classfy);
        loadData();
    }

    private void loadData() {
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The home request is sent with no parameters.
        presenter.loadLessonsMain(hashMap);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadData();
    }

    @Override
    public void showLessonMain(LessonMainBean lessonMainBean) {
        if (lessonMainBean != null) {
            showContent();
            // Page order is fixed: interesting, teacher, like, recommendation, hot. The list is
            // rebuilt on each result.
            fragments.clear();
            fragments.add(ReMainFragment.newInstance(lessonMainBean.getInteresting()));
            fragments.add(ReTeacherFragment.newInstance(lessonMainBean.getTeacher()));
            fragments.add(ReLikeFragment.newInstance(lessonMainBean.getLike()));
            fragments.add(ReLessonsFragment.newInstance(lessonMainBean.getRecommendation()));
            fragments.add(ReHotFragment.newInstance(lessonMainBean.getHot()));
            svp_lessons_classfy.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), fragments));
            // A negative margin makes neighbouring pages overlap by 140 px, so the edges of
            // adjacent pages stay visible.
            svp_lessons_classfy.setPageMargin(-140);
            // Setting the offscreen limit to the page count, here 5, keeps every page fragment
            // alive while the user swipes.
            svp_lessons_classfy.setOffscreenPageLimit(fragments.size());
            svp_lessons_classfy.setOnSideListener(new SideViewPager.SideSwipeListener() {
                @Override
                public void onReachEnd() {
                    // Reaching the end publishes the event through RxBus's sticky post; reaching
                    // the start does nothing.
                    RxBus.getInstance().postSticky(new LessonsMainBus(1));
                }

                @Override
                public void onReachStart() {

                }
            });
            // Each rebuild starts again on the first page.
            svp_lessons_classfy.setCurrentItem(0);
        } else {
            showEmpty();
        }
    }

    @Override
    public void showMessage(String title, String msg) {

    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public LessonsClassPresenter createPresenter() {
        return new LessonsClassPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
