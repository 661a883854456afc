/*
 * Lets the user type a lecture search or browse tags. initViews asks the presenter for tags, and
 * showTags renders the returned list into the flow layout. The search button opens
 * LectureResultActivity with the entered text as LECTRUE_KEYWORDS, while the back image closes the
 * screen.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.lecture.tags.LectureTagViews;
import com.norvoria.motherandbaby.contract.LectureTagView;
import com.norvoria.motherandbaby.presenter.LectureSearchPresenter;
import com.norvoria.motherandbaby.entity.lecture.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学堂搜索
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class LectureSearchActivity extends BaseActivity<LectureSearchPresenter> implements LectureTagView {

    @BindView(R.id.fl_search_data)
    FlowLayout fl_search_data;
    @BindView(R.id.ed_lecture_search)
    EditText ed_lecture_search;

    /**
     * Holds the last tag list received; showTags replaces its contents wholesale.
     */
    private List<Tag> tags = new ArrayList<>();
    private InputMethodManager inputMethodManager = null;

    @Override
    public LectureSearchPresenter createPresenter() {
        return new LectureSearchPresenter(this);
    }

    @Override
    public void initViews() {
        // The tag request is sent with no parameters.
        HashMap<String, Object> map = new HashMap<>();
         presenter.loadLectureTags(map);//学堂标签
    }

    @OnClick({R.id.tv_lecture_search, R.id.img_lectrue_search})
    public void OnClick(View v) {
        // Repeated taps on the same view id in quick succession are dropped before any branch
        // runs.
        if (ClickThrottle.isRapidCall(v.getId())){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_lecture_search://搜索
                String searchData = ed_lecture_search.getText().toString();
                // Empty input only shows a toast. The result screen opens only for non-empty text,
                // so it always searches by keyword there rather than by tag.
                if (TextUtils.isEmpty(searchData)){
                    showToast("请输入需要搜索的内容");
                }else{
                    //跳转
                    Bundle bundle = new Bundle();
                    bundle.putString("LECTRUE_KEYWORDS", searchData);
                    openActivity(LectureResultActivity.class, bundle);
                    //隐藏键盘
                    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                break;
            case R.id.img_lectrue_search://返回
                finish();
                break;
        }
    }

    //获取到标签
    @Override
    public void showTags(List<Tag> data) {
        tags.clear();
        tags.addAll(data);
        // The whole data list of this response is passed on to be drawn as tags.
        LectureTagViews.addSearchTags(this, fl_search_data,data);
    }

    @Override
    public void showMessage(String message, String noticeStr) {
        showToast(message);
    }

    @Override
    public void showErrorView(String error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lectrue_search;
    }
}
