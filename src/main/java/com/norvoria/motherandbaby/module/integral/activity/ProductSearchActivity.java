/*
 * Search entry screen for mall products, with a keyword history stored through LitePal as
 * SearchWords rows of type 5. initViews loads those rows and shows one tag per row, or a
 * placeholder text when there are none. Submitting a non-empty keyword or tapping a history tag
 * opens ProductSearchListActivity with the keyword under "POINT_KEYWORDS" and closes this screen.
 * Only a typed search saves a new row, and the clear button deletes every type-5 row. No presenter
 * is used.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.content.Context;
import android.content.Intent;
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
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.SearchWords;

import java.util.List;

import org.litepal.LitePal;

/**
 * @description 商城商品搜索关键字
 */
public class ProductSearchActivity extends BaseActivity {
    @BindView(R.id.et_edit)
    EditText et_edit;  // 搜索内容
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.ll_history_product)
    LinearLayout ll_history_product;
    @BindView(R.id.history_flowlayout)
    FlowLayout history_flowlayout;
    /**
     * Fetched only when a search is submitted, to hide the keyboard.
     */
    private InputMethodManager inputMethodManager = null;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so this screen makes no requests of its own.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_search;
    }

    @Override
    public void initViews() {

        //获取历史记录
        List<SearchWords> historyTags = LitePal.where("type = ?", "5").find(SearchWords.class);
        et_edit.setHint("请输入搜索内容");
        // The query above matches type against the string "5". With no rows, the history block is
        // hidden and tv_data is shown in its place.
        if (historyTags == null || historyTags.size() == 0) {
            ll_history_product.setVisibility(View.GONE);
            tv_data.setVisibility(View.VISIBLE);
        } else {
            tv_data.setVisibility(View.GONE);
            ll_history_product.setVisibility(View.VISIBLE);
            //显示历史关键词
            for (SearchWords keywords : historyTags) {
                // Inflated with the flow layout as parent but not attached, so the tag gets that
                // parent's layout params, and addView below attaches it.
                TextView pTagTv = (TextView) LayoutInflater.from(ProductSearchActivity.this)
                        .inflate(R.layout.search_point_product_label_tv, history_flowlayout, false);
                pTagTv.setText(keywords.getKeywords());
                // The text is read back from the tag into a local variable so that each click
                // lambda captures its own keyword.
                String strValue = pTagTv.getText().toString();
                pTagTv.setOnClickListener(view -> openSearchKeyword(strValue, view));
                history_flowlayout.addView(pTagTv);
            }
        }

    }

    @OnClick({ R.id.tv_search, R.id.rl_back, R.id.btn_search_clear})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_search://搜索
                String keyword = et_edit.getText().toString();
                // Only an empty field is rejected; text of spaces only passes TextUtils.isEmpty
                // and is searched and saved.
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入需要搜索的内容");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("POINT_KEYWORDS", keyword);
                openActivity(ProductSearchListActivity.class, bundle);
                // The keyboard is hidden using the tapped view's window token before the screen
                // closes.
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // finish only schedules closing, so the save below still runs. No check for an
                // existing row is made, so a repeated keyword is stored again and shows as another
                // tag next time.
                finish();
                //保存到数据库里
                SearchWords mSearchWords = new SearchWords();
                mSearchWords.setType(5);
                mSearchWords.setKeywords(keyword);
                mSearchWords.save();
                break;
            case R.id.rl_back: // 返回
                finish();
                break;
            case R.id.btn_search_clear://清除历史记录
                // The history container is hidden rather than emptied, and the delete uses the
                // same type-5 condition as the load, so rows of other types remain.
                ll_history_product.setVisibility(View.GONE);
                tv_data.setText("历史记录已清空");
                tv_data.setVisibility(View.VISIBLE);
                String[] param = {"type = ?", "5"};
                LitePal.deleteAll(SearchWords.class, param);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @description 用历史关键词打开搜索结果
     */
    private void openSearchKeyword(String keyword, View view) {
        // Tag taps are throttled by the tag's view id. They do not save the keyword again.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        Bundle bundle = new Bundle();
        bundle.putString("POINT_KEYWORDS", keyword);
        openActivity(ProductSearchListActivity.class, bundle);
        finish();
    }
}
