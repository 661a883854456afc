/*
 * Lets the user enter a lesson search keyword and shows hot teacher and lesson tags. initViews
 * wires the input field and buttons, then asks LessonsSearchPresenter to load the tags. The
 * presenter answers through the SearchLabelView callbacks, and showSearchLabel fills the two flow
 * layouts through LessonsUtils. The right-hand button both searches and cancels, and its label
 * changes with whether the field holds text.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.SearchLabelView;
import com.norvoria.motherandbaby.lessons.util.LessonsUtils;
import com.norvoria.motherandbaby.presenter.LessonsSearchPresenter;
import com.norvoria.motherandbaby.entity.tools.lessons.SearchLabel;

import java.util.HashMap;

/**
 * Discription:课程搜索界面
 */

public class LessonsSearchActivity extends BaseActivity<LessonsSearchPresenter> implements SearchLabelView {


    @BindView(R.id.ed_lessons_search)
    ClearableEditText ed_lessons_search;
    @BindView(R.id.tv_lessons_search)
    TextView tv_lessons_search;
    @BindView(R.id.fl_hot_teacher)
    FlowLayout fl_hot_teacher;
    @BindView(R.id.fl_hot_lessons)
    FlowLayout fl_hot_lessons;
    @BindView(R.id.img_back_lesson)
    ImageView img_back_lesson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lessons_search;
    }

    @Override
    public LessonsSearchPresenter createPresenter() {
        return new LessonsSearchPresenter(this);
    }

    @Override
    public void initViews() {
        setupListeners();
        // An empty map is passed, so this screen adds no parameters to the hot-label request.
        HashMap<String, Object> inputKeyVals = new HashMap<>();
        presenter.loadHotLabels(inputKeyVals);
    }

    private void setupListeners() {
        tv_lessons_search.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Any non-empty text, including spaces only, counts as a keyword and is sent
                // untrimmed with list type 1 to CommonLessonsActivity. An empty field closes the
                // screen, which matches the cancel label.
                if (!TextUtils.isEmpty(ed_lessons_search.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("INP_COMMON_LESSONS_TYPE", 1);
                    bundle.putString("INP_LESSONS_KEYWORD", ed_lessons_search.getText().toString());
                    openActivity(CommonLessonsActivity.class, bundle);
                } else {
                    finish();
                }
            }
        });
        //返回
        img_back_lesson.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ed_lessons_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    tv_lessons_search.setText("搜索");
                } else {
                    tv_lessons_search.setText("取消");
                }
            }
        });
    }

    /**
     * Left empty, so a failed load shows nothing here; messages that arrive through showMessage
     * appear as a toast.
     */
    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void showMessage(String msg, String code) {
        showToast(msg);
    }

    /**
     * 显示热门老师和课程标签
     */
    @Override
    public void showSearchLabel(SearchLabel labelsEntity) {

        // The teacher and course lists from the response go into their own flow layouts.
        LessonsUtils.addTeacherTags(this, fl_hot_teacher, labelsEntity.getTeacher());
        LessonsUtils.addLessonTags(this, fl_hot_lessons, labelsEntity.getCourse());
    }
}
