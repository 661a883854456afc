/*
 * Shows search results for one keyword across four tabbed result pages and lets the user search
 * again from the same screen. initViews reads the starting keyword from the intent and loads
 * recent search history from the LitePal database. It then builds the tab titles and fragments in
 * matching order and wires them to the ViewPager and tab strip. Pressing the keyboard's search
 * action pushes the new keyword into every result fragment. It also stores the keyword as a
 * history row unless the in-memory history already holds that exact string.
 */
package com.norvoria.motherandbaby.module.tools.search.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.SearchWords;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/*
 * 搜索 列表
 * */
public class SearchResultTempActivity extends BaseActivity {
    @BindView(R.id.cet_search_content)
    ClearableEditText cet_search_content;
    @BindView(R.id.tab_search_content)
    SlidingTabLayout tab_search_content;
    @BindView(R.id.vp_search_content)
    ViewPager vp_search_content;
    /**
     * Current search term; replaced by the intent extra in initViews and by the edit text's
     * contents on each search action.
     */
    private String keyword = "";
    private InputMethodManager inputMethodManager;
    /**
     * History rows of type -1, newest first; here they serve only to avoid saving the same keyword
     * twice.
     */
    private List<SearchWords> searchWordsHistory = new ArrayList<>();
    /**
     * Must stay index-aligned with tabFragments, because the adapter pairs each title with the
     * fragment at the same position.
     */
    private List<String> tabTitles = new ArrayList<>();
    //tab切换显示的点击视图集合
    private ArrayList<BaseFragment> tabFragments = new ArrayList<>();
    // 百科
    private SearchKnowledgeFragment knowledgeFragment = null;
    // 课程
    private SearchLectureFragment lectureFragment = null;
    // 讲师
    private SearchLectureTeacherFragment lectureTeacherFragment = null;
    // 能吃
    private SearchEatFragment eatFragment = null;
    // 能做
    private SearchDoBeFragment doBeFragment = null;
    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; the screen only hands the keyword to its fragments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_result_temp;
    }

    @Override
    public void initViews() {
        // Null if the extra is absent; the value is passed as is to each fragment's newInstance.
        keyword = getIntent().getStringExtra("KEYWORD_CONTENT");
        //获取本地历史记录
        if (!searchWordsHistory.isEmpty()) {
            searchWordsHistory.clear();
        }
        // Loads at most ten rows with type -1, ordered by time descending, so the most recent
        // search comes first.
        searchWordsHistory.addAll(LitePal.where("type = ?", "-1").order("time desc").limit(10).find(SearchWords.class));
        //初始化页面集合
        tabTitles.clear();
        // Both lists are cleared so a repeated initViews call does not double the tabs.
        tabFragments.clear();

        tabTitles.add("百科");
        tabTitles.add("讲师");
        tabTitles.add("能不能吃");
        tabTitles.add("能不能做");
        // Each fragment starts with the intent keyword; the add order here must match the title
        // order above.
        knowledgeFragment = SearchKnowledgeFragment.newInstance(keyword);
        tabFragments.add(knowledgeFragment);
        lectureTeacherFragment = SearchLectureTeacherFragment.newInstance(keyword);
        tabFragments.add(lectureTeacherFragment);
        eatFragment = SearchEatFragment.newInstance(keyword);
        tabFragments.add(eatFragment);
        doBeFragment = SearchDoBeFragment.newInstance(keyword);
        tabFragments.add(doBeFragment);

        vp_search_content.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
        // The offscreen limit equals the page count, so every page stays attached while the user
        // swipes between tabs.
        vp_search_content.setOffscreenPageLimit(tabFragments.size());
        // Tab width is the screen width divided by the page count, capped at five tabs per screen;
        // with four pages on a 1080 px wide screen each tab is 270 px.
        tab_search_content.setTabWidthPx(DisplayUtils.getScreenWidth(context) / (tabFragments.size() <= 5 ? tabFragments.size() : 5));
        tab_search_content.setViewPager(vp_search_content);
        tab_search_content.setCurrentTab(0);
        cet_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden before validation, so it closes even when the field
                    // is empty.
                    closeInputSoft(cet_search_content);
                    keyword = cet_search_content.getText().toString();
                    // Empty input stops here: no fragment is updated and nothing is saved, but the
                    // action is still consumed.
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请输入需要搜索的内容");
                        return true;
                    }
                    //搜索关键字
                    if (knowledgeFragment != null) {
                        knowledgeFragment.setKeyword(keyword);
                    }
                    if (lectureTeacherFragment != null) {
                        lectureTeacherFragment.setKeyword(keyword);
                    }
                    if (eatFragment != null) {
                        eatFragment.setKeyword(keyword);
                    }
                    if (doBeFragment != null) {
                        doBeFragment.setKeyword(keyword);
                    }
                    //存储搜索的关键字
                    boolean isAddRecords = true;
                    // Exact string comparison against the rows loaded in initViews plus those
                    // added this session; searching "milk" twice in a row stores one row.
                    if (searchWordsHistory.size() > 0) {
                        for (SearchWords searchWords : searchWordsHistory) {
                            if (searchWords.getKeywords().equals(keyword)) {
                                isAddRecords = false;
                                break;
                            }
                        }
                    }
                    if (isAddRecords) {
                        SearchWords searchWords = new SearchWords();
                        searchWords.setType(-1);
                        searchWords.setKeywords(keyword);
                        searchWords.setTime(System.currentTimeMillis());
                        // Saved with the current time so the next load's time-desc order puts it
                        // first; it is also appended locally so a repeat in this session is
                        // skipped.
                        searchWords.save();
                        searchWordsHistory.add(searchWords);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the screen; nothing else is saved.
                finish();
                break;
        }
    }

    /**
     * 关闭虚拟键盘
     */
    public void closeInputSoft(View view) {
        // The service is looked up on every call; hideSoftInputFromWindow with flag 0 hides the
        // keyboard attached to the given view's window token.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
