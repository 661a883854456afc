/*
 * Lets the user enter a milestone text to return to the caller. The text can be typed, or filled
 * in by tapping one of the earlier entries, which are SearchWords rows of type 8 stored with
 * LitePal. Confirming hides the keyboard and rejects an empty input with a toast. Otherwise it
 * stores the text as a new row when no row with the same keywords exists, then returns the text in
 * a result bundle and closes. The clear link removes the listed rows from both the list and the
 * database.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.SearchWords;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 *类    名：大事记页面
 *
 */

public class DefintedMemorabiliaActivity extends BaseActivity {

    @BindView(R.id.ntb_morabilia)
    NormalTitleBar ntbMorabilia;
    @BindView(R.id.et_meorablia_input)
    EditText etMeorabliaInput;
    @BindView(R.id.ll_memorabilia_input)
    LinearLayout llMemorabiliaInput;
    @BindView(R.id.rv_meorablia_record)
    NoScrollListview rvMeorabliaRecord;
    @BindView(R.id.btn_search_clear)
    TextView btnSearchClear;
    @BindView(R.id.sc_morabilia)
    ScrollView scMorabilia;
    private LvCommonAdapter<SearchWords> adapter;
    /**
     * Row type that separates this screen's saved entries from other rows in the same SearchWords
     * table; initViews sets it to 8.
     */
    private int searchType;
    private String keyword = null;
    List<SearchWords> recordList = new ArrayList();
    /**
     * Filled by confirmInput with rows whose keywords equal the current input, of any type; an
     * empty list means the text is new.
     */
    List<SearchWords> matchList = new ArrayList();
    private InputMethodManager inputMethodManager = null;
    @Override
    public void initViews() {
        searchType = 8;
        ntbMorabilia.setTitleText("大事记");
        ntbMorabilia.setOnBackListener(view -> goBack(view));
        ntbMorabilia.setRightTitleVisibility(true);
        ntbMorabilia.setRightTitle("确定");
        ntbMorabilia.setOnRightTextListener(view -> confirmInput(view));

        setupRecordList();

    }
    /**
     * 设置记录列表,搜索记录
     */
    private void setupRecordList() {
        // Loaded once. Both views are hidden when no row of this type exists, and the adapter
        // shares this list, so later edits show after notifyDataSetChanged.
        recordList.addAll(LitePal.where("type = ?", searchType + "").find(SearchWords.class));
        btnSearchClear.setVisibility(recordList.size() == 0 ? View.GONE : View.VISIBLE);
        rvMeorabliaRecord.setVisibility(recordList.size() == 0 ? View.GONE : View.VISIBLE);
        adapter = new LvCommonAdapter<SearchWords>(this,recordList, R.layout.item_search) {
            @Override
            protected void convert(LvViewHolder holder, SearchWords item, int position) {
                holder.setText(R.id.tv_search_text, item.getKeywords());
                // Tapping a row only copies its text into the input; nothing is saved or returned
                // until the user confirms.
                holder.getConvertView().setOnClickListener(view -> {
                    fillInput(item,view);

                });
            }
        };
        rvMeorabliaRecord.setAdapter(adapter);
        btnSearchClear.setOnClickListener(view -> clearRecords(view));
    }

    private void fillInput(SearchWords item, View view) {
        etMeorabliaInput.setText(item.getKeywords());
    }

    /**
     * 清除搜索记录
     */
    private void clearRecords(View view) {
        if (ClickThrottle.isRapidCall(view.getId()))return;
        if (adapter != null) {
            // The list is cleared first so that the visibility checks just below see zero and hide
            // both views; the database delete uses the same type filter as the load.
            recordList.clear();
            rvMeorabliaRecord.setVisibility(recordList.size() == 0 ? View.GONE : View.VISIBLE);
            btnSearchClear.setVisibility(recordList.size() == 0 ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
            LitePal.deleteAll(SearchWords.class, "type = ?", searchType + "");
        }
    }

    /**
     * 返回
     */
    private void goBack(View view) {
        finish();
    }

    /**
     * 确认输入
     */
    private void confirmInput(View view) {
        if (ClickThrottle.isRapidCall(view.getId()))return;
            hideKeyboard(view);
            // The query matches on keywords alone and runs before the empty-input check.
            matchList.addAll(LitePal.where("keywords = ?", etMeorabliaInput.getText().toString()+"").find(SearchWords.class));
            if (TextUtils.isEmpty(etMeorabliaInput.getText().toString())) {
                showToast("新妈新宝：您还没有输入大事记内容呐，马上输入吧！");
            } else {
                keyword = etMeorabliaInput.getText().toString();
                // Saves only when no row has the same text, so confirming a repeated entry does
                // not add a duplicate.
                if (matchList.size() <= 0){
                    SearchWords searchWord = new SearchWords();
                    searchWord.setType(searchType);
                    searchWord.setKeywords(keyword);
                    searchWord.save();
                }
                // A second throttle check, keyed on the view itself, sits between saving and
                // returning; the earlier check used the view id.
                if (ClickThrottle.isRapidCall(view))return;
                Bundle bundle = new Bundle();
                // The entered text goes back to the caller under the inpfirstexpericence key.
                bundle.putString("inpfirstexpericence", keyword);
                finishWithResult(bundle);
                finish();
            }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        // Flag 0 hides the soft keyboard for the window that holds the tapped view.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * 点击事件监听
     */
    @OnClick
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ntb_morabilia:
                break;
            case R.id.et_meorablia_input:
                break;
            case R.id.ll_memorabilia_input:
                break;
            case R.id.rv_meorablia_record:
                break;
            case R.id.btn_search_clear:
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_definted_memorabilia;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
