/*
 * Search page that takes a typed keyword, opens SearchResultActivity with it, and stores the
 * keyword as search history in LitePal's SearchWords table with type -1. initViews reads
 * SEARCH_TYPE, loads the history and shortcut tags through initSearchTags, and listens for the
 * keyboard's search action. History tags and the shortcut tags from AppConstants.getSearchActions
 * are rebuilt as styled TextViews in flow layouts. Tapping a history tag runs that search again,
 * and tapping a shortcut opens the matching tool screen. The presenter reports back only through
 * showMessage, where the code "onHotSearch" hides the hot-search section.
 */
package com.norvoria.motherandbaby.module.tools.search.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.contract.PlainView;
import com.norvoria.motherandbaby.presenter.BaseSearchPresenter;
import com.norvoria.motherandbaby.entity.bean.ActionMentItem;
import com.norvoria.motherandbaby.entity.bean.SearchWords;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatMainActivity;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeSearchActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureSearchActivity;
import com.norvoria.motherandbaby.module.tools.naydo.activity.NayDoMainActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.SearchRecipesActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * @desc 基础搜索页面
 */
public class BaseSearchActivity extends BaseActivity<BaseSearchPresenter> implements PlainView {
    @BindView(R.id.cet_search_content)
    ClearableEditText cet_search_content;

    @BindView(R.id.ll_hot_search)
    LinearLayout ll_hot_search;
    @BindView(R.id.fl_hot_search)
    FlowLayout fl_hot_search;

    @BindView(R.id.ll_his_search)
    LinearLayout ll_his_search;
    @BindView(R.id.fl_his_search)
    FlowLayout fl_his_search;

    @BindView(R.id.ll_other_search)
    LinearLayout ll_other_search;
    @BindView(R.id.fl_other_search)
    FlowLayout fl_other_search;
    //输入法管理器
    private InputMethodManager inputMethodManager;
    //搜索内容
    private String keyword;
    //搜索类型
    private int searchType;
    //保存的搜索内容
    private List<SearchWords> historyWords = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initViews() {
        Bundle args = getIntent().getExtras();
        // Falls back to 0 when the extra is missing. The Intent must carry extras, or getInt
        // throws on a null Bundle.
        searchType = args.getInt("SEARCH_TYPE", 0);

        // Needs the bound views, so it runs inside initViews and not earlier.
        initSearchTags();

        cet_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭输入法
                    closeInputSoft(cet_search_content);
                    //获取到搜索内容
                    keyword = cet_search_content.getText().toString();
                    //验证内容正确
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请输入需要搜索的内容");
                        // Returns true even for empty input, so the search action is consumed and
                        // does nothing more.
                        return true;
                    }

                    //跳转搜索结果页面
                    Bundle bundle = new Bundle();
                    bundle.putString("KEYWORD_CONTENT", keyword);
                    // The result page opens before the keyword is saved, so a failure while saving
                    // does not block the search.
                    openActivity(SearchResultActivity.class, bundle);

                    //验证是否有保存过的内容
                    boolean isSaveNum = true;
                    if (historyWords.size() > 0) {
                        for (SearchWords sw : historyWords) {
                            if (sw.getKeywords().equals(keyword)) {
                                isSaveNum = false;
                                break;
                            }
                        }
                    }
                    //保存搜索内容，存储到本地
                    if (isSaveNum) {
                        SearchWords sw = new SearchWords();
                        // Type -1 marks general search history. The same filter is used when
                        // loading in initSearchTags and when deleting in OnClick.
                        sw.setType(-1);
                        sw.setKeywords(keyword);
                        sw.setTime(System.currentTimeMillis());
                        // This writes to the database only. historyWords and the history tags stay
                        // as they are until initSearchTags runs again.
                        sw.save();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.img_clear_search_content})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_clear_search_content:
                // Clears the list and the visible tags first, then deletes the stored rows.
                // Because the list is empty by then, the history section is always hidden.
                historyWords.clear();
                ll_his_search.setVisibility(historyWords.size() == 0 ? View.GONE : View.VISIBLE);
                showHistoryTags();

                // The first element is the where clause and the rest are its arguments, the form
                // LitePal.deleteAll expects.
                String[] wheres = {"type = ?", "-1"};
                LitePal.deleteAll(SearchWords.class, wheres);
                break;
        }
    }

    /**
     * Describe：关闭输入键盘
     */
    public void closeInputSoft(View view) {
        // The keyboard is hidden for the window that the given view belongs to, with flags 0.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * @desc 展示初始的搜索tags
     */
    public void initSearchTags() {
        historyWords.clear();
        // Loads every saved general-history row in the order LitePal returns, with no sorting or
        // limit applied here.
        historyWords.addAll(LitePal.where("type = ?", "-1").find(SearchWords.class));
        ll_his_search.setVisibility(historyWords.size() == 0 ? View.GONE : View.VISIBLE);
        showHistoryTags();
        showOtherSearchTags();
    }


    /**
     * Describe：展示历史搜索内容
     */
    public void showHistoryTags() {
        // Old tags are removed first, so calling this again does not add duplicates.
        fl_his_search.removeAllViews();
        for (SearchWords word : historyWords) {
            TextView tv_tag = (TextView) LayoutInflater.from(this).inflate(R.layout.lessons_search_tag_tv,
                    fl_his_search, false);
            tv_tag.setText(word.getKeywords());
            // Each tag gets its own drawable with a light gray fill and a rounded corner radius
            // taken from dimen x90.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(AppColors.LIGHTER_GRAY);
            drawable.setCornerRadius(getResources().getDimension(R.dimen.x90));
            tv_tag.setBackground(drawable);
            tv_tag.setTextSize(14f);
            tv_tag.setTextColor(AppColors.GRAY_DARK);
            tv_tag.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // Also updates the keyword field, then opens results without saving again,
                    // since the word is already in history.
                    keyword = word.getKeywords();
                    Bundle bundle = new Bundle();
                    bundle.putString("KEYWORD_CONTENT", keyword);
                    openActivity(SearchResultActivity.class, bundle);
                }
            });
            fl_his_search.addView(tv_tag);
        }
    }

    /**
     * @desc 显示其他搜索内容
     */
    public void showOtherSearchTags() {
        fl_other_search.removeAllViews();
        // Uses the same tag style as the history tags, but each tag is bound to a fixed action
        // rather than a keyword.
        for (ActionMentItem item : AppConstants.getSearchActions()) {
            TextView tv_tag = (TextView) LayoutInflater.from(this).inflate(R.layout.lessons_search_tag_tv,
                    fl_other_search, false);
            tv_tag.setText(item.getActionName());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(AppColors.LIGHTER_GRAY);
            drawable.setCornerRadius(getResources().getDimension(R.dimen.x90));
            tv_tag.setBackground(drawable);
            tv_tag.setTextSize(14f);
            tv_tag.setTextColor(AppColors.GRAY_DARK);
            tv_tag.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // Action ids 1 to 5 each open one tool screen. Any other id does nothing when
                    // tapped.
                    if (item.getActionId() == 1) {
                        openActivity(EatMainActivity.class);
                    } else if (item.getActionId() == 2) {
                        openActivity(NayDoMainActivity.class);
                    } else if (item.getActionId() == 3) {//搜食谱
                        openActivity(SearchRecipesActivity.class);
                    } else if (item.getActionId() == 4) {//搜知识库
                        openActivity(KnowledgeSearchActivity.class);
                    } else if (item.getActionId() == 5) {//搜讲座
                        openActivity(LectureSearchActivity.class);
                    }
                }
            });
            fl_other_search.addView(tv_tag);
        }
    }

    @Override
    public BaseSearchPresenter createPresenter() {
        return new BaseSearchPresenter(this);
    }

    @Override
    public void showMessage(String message, String requestCode) {
        // requestCode must not be null. Only "onHotSearch" is handled, and it hides the hot-search
        // section; all other messages are ignored.
        if (requestCode.equals("onHotSearch")) {
            ll_hot_search.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView(String errorMsg) {
    }
}
