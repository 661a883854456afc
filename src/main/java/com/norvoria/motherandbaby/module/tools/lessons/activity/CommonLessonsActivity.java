/*
 * Hosts one LessonsListFragment whose kind, along with the title bar text, is chosen from the
 * INP_COMMON_LESSONS_TYPE extra. The other extras supply the category, teacher, search keyword or
 * title that the chosen kind needs. No presenter is created, so all loading happens in the hosted
 * fragment.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.lessons.fragment.LessonsListFragment;

public class CommonLessonsActivity extends BaseActivity {
    @BindView(R.id.ntb_common_lessons)
    NormalTitleBar ntb_common_lessons;
    /**
     * These defaults are overwritten in initViews from the launching intent.
     */
    private int type = 0;
    private long categoryId = 0L;
    private long teacherId = 0L;
    private String keyword = "";
    private String title = "";

    @Override
    public void initViews() {
        ntb_common_lessons.setNtbWhiteBg(false);
        ntb_common_lessons.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Missing numeric extras fall back to 0, and getStringExtra returns null for a missing
        // string.
        type = getIntent().getIntExtra("INP_COMMON_LESSONS_TYPE", 0);
        categoryId = getIntent().getLongExtra("INP_LESSONS_CATEGORY_ID", 0L);
        teacherId = getIntent().getLongExtra("INP_LESSONS_TEACHER_ID", 0L);
        keyword = getIntent().getStringExtra("INP_LESSONS_KEYWORD");
        title = getIntent().getStringExtra("INP_COMMON_LESSONS_TITLE");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each case number is passed unchanged as the first argument to the fragment factory. A
        // type outside 0 to 5 adds no fragment, and this method sets no title for it; the empty
        // transaction is still committed.
        switch (type) {
            case 0://课程列表
                ntb_common_lessons.setTitleText("课程列表");
                ft.add(R.id.fragment_common_lessons, LessonsListFragment.newInstanceByCategory(0, categoryId));
                break;
            case 1://搜索课程
                // The search title, which includes the keyword, gets its maximum width from the
                // x600 dimension.
                ntb_common_lessons.setTitleMaxLength((int) getResources().getDimension(R.dimen.x600));
                ntb_common_lessons.setTitleText("搜索" + keyword);
                ft.add(R.id.fragment_common_lessons, LessonsListFragment.newInstanceByKeyword(1, keyword));
                break;
            case 2://讲师的课程
                // Uses the passed title when it is non-empty, and the fixed label otherwise.
                if (!TextUtils.isEmpty(title)) ntb_common_lessons.setTitleText(title);
                else ntb_common_lessons.setTitleText("讲师的课程");
                ft.add(R.id.fragment_common_lessons, LessonsListFragment.newInstanceByTeacher(2, teacherId));
                break;
            case 3://兑换的课程
                ntb_common_lessons.setTitleText("兑换的课程");
                ft.add(R.id.fragment_common_lessons, LessonsListFragment.newInstanceByType(3));
                break;
            case 4://收藏的课程
                ntb_common_lessons.setTitleText("收藏的课程");
                ft.add(R.id.fragment_common_lessons, LessonsListFragment.newInstanceByType(4));
                break;
            case 5://猜你喜欢的课程
                ntb_common_lessons.setTitleText("猜你喜欢的课程");
                ft.add(R.id.fragment_common_lessons, LessonsListFragment.newInstanceByType(5));
                break;
        }
        ft.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_lessons;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
