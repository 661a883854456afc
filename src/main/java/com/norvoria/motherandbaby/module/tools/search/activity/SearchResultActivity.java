/*
 * Shows the results of a keyword search in two sections, knowledge and lectures, with the keyword
 * highlighted in each title. initViews reads the keyword from the intent, loads up to ten recent
 * history words from LitePal, and sets up the LoadSir loading, empty and error pages over the
 * scroll view. It then builds the two list adapters and asks the presenter for results, which come
 * back through showSearchResult or showErrorView. A search typed into the box repeats the request
 * and saves the keyword as history when it is not among the loaded words. The keyword field is
 * shared state: the request, the highlighting in both adapters and the "more" links all read its
 * current value.
 */
package com.norvoria.motherandbaby.module.tools.search.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.TextHighlighter;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.callback.ErrorCallback;
import com.calvatra.framlib.callback.LoadingCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.contract.SearchResultView;
import com.norvoria.motherandbaby.presenter.SearchResultPresenter;
import com.norvoria.motherandbaby.entity.bean.SearchResultBean;
import com.norvoria.motherandbaby.entity.bean.SearchWords;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeListActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureResultActivity;
import com.norvoria.motherandbaby.ui.empty.EmptySearchCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * @Describe 搜索结果界面
 */

public class SearchResultActivity extends BaseActivity<SearchResultPresenter> implements SearchResultView {
    /**
     * Target that LoadSir wraps, so the loading, empty and error pages take the place of the whole
     * results area.
     */
    @BindView(R.id.sv_search_result)
    ScrollView sv_search_result;
    //搜索的内容
    @BindView(R.id.cet_search_content)
    ClearableEditText cet_search_content;
    //知识布局
    @BindView(R.id.ll_knowledge_layout)
    LinearLayout ll_knowledge_layout;
    /**
     * Shown only when the server's knowledge total exceeds 4; clicking it opens the full knowledge
     * list for the keyword.
     */
    @BindView(R.id.ll_move_knowledge)
    LinearLayout ll_move_knowledge;
    @BindView(R.id.nolv_knowledge_data)
    NoScrollListview nolv_knowledge_data;
    //讲座布局
    @BindView(R.id.ll_lecture_layout)
    LinearLayout ll_lecture_layout;
    /**
     * Shown only when the lecture total exceeds 4; clicking it opens the lecture result screen for
     * the keyword.
     */
    @BindView(R.id.ll_move_lecture)
    LinearLayout ll_move_lecture;
    @BindView(R.id.nolv_lecture_data)
    NoScrollListview nolv_lecture_data;
    //软件盘管理类
    private InputMethodManager inputMethodManager;
    //搜索的关键字
    private String keyword = "";
    //以前搜索的历史
    private List<SearchWords> searchWords = new ArrayList<>();
    //知识列表
    private List<KnowledgeBean> knowledgeList = new ArrayList<>();
    //讲座列表
    private ArrayList<LectureBean> lectureList = new ArrayList<>();
    //知识适配器
    private LvCommonAdapter<KnowledgeBean> knowledgeAdapter = null;
    //讲座适配器
    private LvCommonAdapter<LectureBean> lectureAdapter = null;

    @Override
    public SearchResultPresenter createPresenter() {
        // Hands this activity, which implements SearchResultView, to the presenter.
        return new SearchResultPresenter(this);
    }

    //搜索内容
    private void requestSearchResult() {
        // Only the current keyword is sent, and it may be null here when the intent lacks
        // KEYWORD_CONTENT, because initViews requests without checking it.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("keyword", keyword);
        presenter.loadSearchResult(paramsMap);
    }

    /**
     * Both adapters wrap the same list objects that showSearchResult clears and refills, so they
     * must exist before any result arrives; they share one row layout and differ in the label icon
     * and the screen a click opens.
     */
    private void initAdapters() {
        knowledgeAdapter = new LvCommonAdapter<KnowledgeBean>(this, knowledgeList, R.layout.item_search_result_layout) {
            @Override
            protected void convert(LvViewHolder holder, KnowledgeBean item, int position) {
                // keyword is read on every bind, so after a new search the titles are highlighted
                // with the new word once the data set is notified.
                holder.setText(R.id.tv_home_read_title, TextHighlighter.highlight(AppColors.RED_PINK,
                        item.getTitle(), keyword));
                holder.setSelected(R.id.tv_home_read_title, true);
                // Set on every bind because a recycled row keeps its previous visibility.
                holder.setVisible(R.id.img_info_lable, false);
                // Both fallback drawables are defalt_info, so the same picture stands in for a
                // missing image.
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_info_data), item.getImages_src(),
                        R.drawable.defalt_info, R.drawable.defalt_info);
                // The listener is replaced on each bind so a recycled row opens the item now bound
                // to it.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives only the id, under INO_KNOWLEDGE_ID.
                        bundle.putLong("INO_KNOWLEDGE_ID", item.getKnowledge_id());
                        openActivity(KnowledgeDetailActivity.class, bundle);
                    }
                });
            }
        };
        nolv_knowledge_data.setAdapter(knowledgeAdapter);
        //讲座
        lectureAdapter = new LvCommonAdapter<LectureBean>(this, lectureList, R.layout.item_search_result_layout) {
            @Override
            protected void convert(LvViewHolder holder, LectureBean item, int position) {
                holder.setText(R.id.tv_home_read_title, TextHighlighter.highlight(AppColors.RED_PINK,
                        item.getTitle(), keyword));
                holder.setSelected(R.id.tv_home_read_title, true);
                holder.setVisible(R.id.img_info_lable, true);
                holder.setImageResource(R.id.img_info_lable, R.drawable.honme_video);
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_info_data), item.getImages_src(),
                        R.drawable.defalt_info, R.drawable.defalt_info);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_COURSE_ID", item.getCourse_id());
                        // The whole current lecture list goes along with the chosen id, so the
                        // detail screen gets every lecture from this result, not just the clicked
                        // one.
                        bundle.putParcelableArrayList("INP_COURSE_LIST", lectureList);
                        openActivity(LectureDetailActivity.class, bundle);
                    }
                });
            }
        };
        nolv_lecture_data.setAdapter(lectureAdapter);
    }

    /**
     * 初始化LoadSir
     */
    private void initLoadSir() {
        // Registers the loading, empty-search and error pages; showLoading at the end puts the
        // loading page up before the first request is sent.
        LoadSir loadSir = new LoadSir.Builder().addCallback(new LoadingCallback())
                .addCallback(new EmptySearchCallback())
                .addCallback(new ErrorCallback())
                .build();
        // Sets the inherited emptyCallbackClass to the same empty-search callback added to the
        // builder.
        emptyCallbackClass = EmptySearchCallback.class;
        // Tapping the empty or error page reruns the request with the current keyword through
        // onRetry.
        loadService = loadSir.register(sv_search_result, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRetry(v);
            }
        });
        showLoading();
    }

    private void onRetry(View v) {
        requestSearchResult();
    }


    @Override
    public void showSearchResult(SearchResultBean searchResultBean) {
        // The empty page shows when the bean is null or when both totals are zero; the counts
        // decide this, not the list sizes. For example, education_count 0 and knowledge_count 2
        // shows content, and each section then appears only if its own list is non-empty.
        if (null != searchResultBean) {
            if (searchResultBean.getEducation_count() == 0 && searchResultBean.getKnowledge_count() == 0) {
                showEmpty();
            } else {
                showContent();
                if (null != searchResultBean.getKnowledge() && searchResultBean.getKnowledge().size() > 0) {
                    ll_knowledge_layout.setVisibility(View.VISIBLE);
                    // Cleared and refilled in place rather than replaced, because the adapter
                    // holds this same list object.
                    knowledgeList.clear();
                    knowledgeList.addAll(searchResultBean.getKnowledge());
                    knowledgeAdapter.notifyDataSetChanged();
                    // The "more" link depends on the total count, not on the rows returned:
                    // knowledge_count 7 with 4 rows shows it, knowledge_count 4 hides it.
                    if (searchResultBean.getKnowledge_count() > 4) {
                        ll_move_knowledge.setVisibility(View.VISIBLE);
                    } else {
                        ll_move_knowledge.setVisibility(View.GONE);
                    }
                } else {
                    ll_knowledge_layout.setVisibility(View.GONE);
                }
                //专题讲座
                if (null != searchResultBean.getEducation() && searchResultBean.getEducation().size() > 0) {
                    ll_lecture_layout.setVisibility(View.VISIBLE);
                    // Refilling in place also keeps current the list that lecture clicks pass to
                    // the detail screen.
                    lectureList.clear();
                    lectureList.addAll(searchResultBean.getEducation());
                    lectureAdapter.notifyDataSetChanged();
                    if (searchResultBean.getEducation_count() > 4) {
                        ll_move_lecture.setVisibility(View.VISIBLE);
                    } else {
                        ll_move_lecture.setVisibility(View.GONE);
                    }
                } else {
                    ll_lecture_layout.setVisibility(View.GONE);
                }

            }
        } else {
            showEmpty();
        }
    }

    @Override
    public void initViews() {
        // Null when the intent lacks the extra; the search below still runs with that value.
        keyword = getIntent().getStringExtra("KEYWORD_CONTENT");
        // Cleared before reloading so that calling initViews again does not duplicate entries.
        if (!searchWords.isEmpty()) {
            searchWords.clear();
        }
        //只取最近的10条历史记录
        searchWords.addAll(LitePal.where("type = ?", "-1").order("time desc").limit(10).
                find(SearchWords.class));

        // Only a non-empty keyword is put into the box; the ten history rows loaded above (type
        // -1, newest first) are what new searches are checked against.
        if (!TextUtils.isEmpty(keyword)) {
            cet_search_content.setText(keyword);
        }
        // Order matters: the loading page goes up first, the adapters must exist before the
        // presenter can deliver rows, and only then is the request sent.
        initLoadSir();
        initAdapters();
        requestSearchResult();
        //监听软键盘的点击
        cet_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    closeInputSoft(cet_search_content);
                    keyword = cet_search_content.getText().toString();
                    // An empty box shows a toast and consumes the action without searching;
                    // keyword has already been set to the empty text by this point.
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请输入需要搜索的内容");
                        return true;
                    }
                    showLoading();
                    requestSearchResult();
                    // isExists stays true when no loaded history word equals the keyword, and only
                    // then is a new row saved. A keyword that matches none of the ten loaded rows
                    // is saved even if an older row holds it.
                    boolean isExists = true;
                    if (searchWords.size() > 0) {
                        for (SearchWords words : searchWords) {
                            if (words.getKeywords().equals(keyword)) {
                                isExists = false;
                                break;
                            }
                        }
                    }
                    if (isExists) {
                        SearchWords searchWord = new SearchWords();
                        // Type -1 matches the filter initViews uses when loading history.
                        searchWord.setType(-1);
                        searchWord.setKeywords(keyword);
                        searchWord.setTime(System.currentTimeMillis());
                        searchWord.save();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.ll_move_knowledge, R.id.ll_move_lecture, R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_move_knowledge:
                Bundle bundle = new Bundle();
                // Passes type 3 and the current keyword to the knowledge list.
                bundle.putInt("INP_KNOWLEDGE_TYPE", 3);
                bundle.putString("INP_KNOWLEDGE_KEYWORD", keyword);
                openActivity(KnowledgeListActivity.class, bundle);
                break;
            case R.id.ll_move_lecture:
                Bundle lecturebundle = new Bundle();
                // The lecture result screen gets the keyword under LECTRUE_KEYWORDS, spelled as it
                // is here.
                lecturebundle.putString("LECTRUE_KEYWORDS", keyword);
                openActivity(LectureResultActivity.class, lecturebundle);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 关闭搜索框盘
     */
    public void closeInputSoft(View view) {
        // Looked up on each call and kept in the field; flags 0 hides the keyboard with no extra
        // conditions.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void showErrorView(String message) {
        // Hands the message to the base class's error page; tapping that page reruns the search.
        showErrorPage(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_result;
    }

    @Override
    public void showMessage(String title, String msgContent) {

    }
}
