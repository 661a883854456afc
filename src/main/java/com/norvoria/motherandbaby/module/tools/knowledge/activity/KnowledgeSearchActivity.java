/*
 * Lets the user search knowledge entries by typed text, by a suggested tag, or by a past query
 * kept in the local LitePal database. initViews asks the presenter for tags, which come back
 * through showTags. It then fills the history from stored SearchWords rows of type 10. A typed or
 * history search opens KnowledgeListActivity with type 3 and the keyword, then finishes this
 * screen. A typed search is also saved as a new history row.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.knowledge.tags.KnowledgeTagViews;
import com.norvoria.motherandbaby.contract.TagView;
import com.norvoria.motherandbaby.presenter.KnowledgeSearchPresenter;
import com.norvoria.motherandbaby.entity.bean.SearchWords;
import com.norvoria.motherandbaby.entity.lecture.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class KnowledgeSearchActivity extends BaseActivity<KnowledgeSearchPresenter> implements TagView {

  @BindView(R.id.ntb_search_knowledge) NormalTitleBar ntb_search_knowledge;
  @BindView(R.id.ed_knowledge_search) EditText ed_knowledge_search;
  @BindView(R.id.fl_search_data) FlowLayout fl_search_data;
  @BindView(R.id.tv_all_search) TextView tv_all_search;
  @BindView(R.id.fl_knowledge_search) FlowLayout fl_knowledge_search;
  @BindView(R.id.ll_layout_emptying_history) LinearLayout ll_layout_emptying_history;

  @BindView(R.id.ll_emptying_history)
  LinearLayout ll_emptying_history;


  private InputMethodManager inputMethodManager = null;
  /**
   * In-memory copy of the stored history. The clear action empties it together with the database
   * rows.
   */
  private List<SearchWords> searchHistory = new ArrayList<>();//搜索历史记录

  @Override
  public int getLayoutId() {
    return R.layout.activity_knowledge_search;
  }

  @Override
  public KnowledgeSearchPresenter createPresenter() {
    return new KnowledgeSearchPresenter(this);
  }

  @Override
  public void initViews() {
    ntb_search_knowledge.setNtbWhiteBg(false);
    ntb_search_knowledge.setTitleText("搜索");
    // The screen is finished first, and the keyboard is then hidden using the back button's window
    // token.
    ntb_search_knowledge.setOnBackListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        finish();
        /**
         * 返回时候关闭软键盘
         */
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
      }
    });

    HashMap<String, Object> params = new HashMap<>();
    presenter.loadKnowledgeTags(params);

    loadSearchHistory();
  }

  @OnClick({
            R.id.ll_emptying_history,
            R.id.tv_knowledge_search})
  public void OnClick(View view) {
    // Rapid repeat taps on the same view id are dropped before any work is done.
    if (ClickThrottle.isRapidCall(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_knowledge_search:
        String keywords = ed_knowledge_search.getText().toString();
        // Empty input only shows a toast and keeps the screen open.
        if (TextUtils.isEmpty(keywords)) {
          showToast("请输入需要搜索的内容");
          return;
        } else {
          Bundle bundle = new Bundle();
          bundle.putInt("INP_KNOWLEDGE_TYPE", 3);
          bundle.putString("INP_KNOWLEDGE_KEYWORD", keywords);
          openActivity(KnowledgeListActivity.class, bundle);

          inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          //强制隐藏键盘
          inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
          // Saved after navigating. Each search adds a row even if the same words are already
          // stored. Type 10 is the value that loadSearchHistory and the clear action filter on.
          SearchWords searchWords = new SearchWords();
          searchWords.setType(10);
          searchWords.setKeywords(keywords);
          searchWords.save();
          finish();
        }

        break;
      case R.id.ll_emptying_history://清空搜索历史
        // Clearing the list first makes each visibility check below come out as GONE. This hides
        // the history header, the chip area and the clear button.
        searchHistory.clear();
        ll_layout_emptying_history.setVisibility(searchHistory.size() == 0 ? View.GONE : View.VISIBLE);
        fl_knowledge_search.setVisibility(searchHistory.size() == 0 ? View.GONE : View.VISIBLE);
        ll_emptying_history.setVisibility(searchHistory.size() == 0 ? View.GONE : View.VISIBLE);
        fl_knowledge_search.removeAllViews();
        // Deletes only rows of type 10, the ones this screen saves and loads.
        LitePal.deleteAll(SearchWords.class, "type = ?", "10");

        break;
    }
  }

  @Override
  public void showTags(List<Tag> tags) {
    // Null or empty tags leave the chip area as it is and hide tv_all_search.
    if (tags != null && tags.size() > 0) {
      KnowledgeTagViews.addThemedTags(this, fl_search_data, tags);
      tv_all_search.setVisibility(View.VISIBLE);
    } else {
      tv_all_search.setVisibility(View.GONE);
    }
  }

  /**
   * 加载本地搜索历史记录
   */
  public void loadSearchHistory() {
    // Appends rather than replaces, so a second call would add every stored word and its chip
    // again.
    searchHistory.addAll(LitePal.where("type = ?", "10").find(SearchWords.class));
    if (searchHistory == null || searchHistory.size() == 0) {
      ll_layout_emptying_history.setVisibility(View.GONE);
      fl_knowledge_search.setVisibility(View.GONE);
    } else {
      ll_layout_emptying_history.setVisibility(View.VISIBLE);
      fl_knowledge_search.setVisibility(View.VISIBLE);
      for (SearchWords words : searchHistory) {
        // Inflated against the flow layout to get its layout params, but attached only by addView
        // below.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.search_label_tv, fl_knowledge_search, false);
        textView.setText(words.getKeywords());
        // The keyword is captured per chip, so each click searches that chip's own text.
        String keyword = textView.getText().toString();
        textView.setOnClickListener(view -> searchKeyword(keyword, view));
        fl_knowledge_search.addView(textView);
      }
    }
  }

  /**
   * Unlike the typed search, a history search is not saved again and does not hide the keyboard.
   */
  private void searchKeyword(String content, View view) {
    if (ClickThrottle.isRapidCall(view.getId())) return;
    Bundle bundle = new Bundle();
    bundle.putInt("INP_KNOWLEDGE_TYPE", 3);
    bundle.putString("INP_KNOWLEDGE_KEYWORD", content);
    openActivity(KnowledgeListActivity.class, bundle);
    finish();
  }

  @Override
  public void showMessage(String status, String message) {
    // Only the status text is toasted.
    showToast(status);
  }

  @Override
  public void showErrorView(String msg) {

  }
}
