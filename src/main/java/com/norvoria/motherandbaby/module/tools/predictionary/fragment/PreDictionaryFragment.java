/*
 * Shows one category page as a list of sub-categories. Each row has a title and a flow of tags,
 * and tapping a tag opens DictionaryDetailActivity with that entry. newInstance stores the
 * category id in the arguments, and initViews reads it back, builds the adapter over the
 * categories list and registers the list for load states. lazyLoad then shows loading and asks the
 * presenter for data by category_id. The presenter answers in showDictionaryCategories, which
 * refreshes the rows and picks the empty or content state.
 */
package com.norvoria.motherandbaby.module.tools.predictionary.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.DictionaryView2;
import com.norvoria.motherandbaby.presenter.PreDictionaryPresenter;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;
import com.norvoria.motherandbaby.module.tools.predictionary.activity.DictionaryDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreDictionaryFragment extends BaseFragment<PreDictionaryPresenter> implements DictionaryView2 {
    @BindView(R.id.rv_pre_dictionary)
    RecyclerView rv_pre_dictionary;
    /**
     * Stays 0 until initViews reads it from the arguments. loadDetails sends this value as
     * category_id.
     */
    private long categoryId = 0;
    private static PreDictionaryFragment currentFragment;

    /**
     * The id travels in the arguments Bundle, which the system restores if the fragment is
     * recreated, rather than in a field.
     */
    public static PreDictionaryFragment newInstance(CommonCategory category) {
        currentFragment = new PreDictionaryFragment();
        Bundle bd = new Bundle();
        bd.putLong("INP_PERIOD_DICTIONARY_ID", category.getCategory_id());
        currentFragment.setArguments(bd);
        return currentFragment;
    }

    /**
     * The adapter's backing list. It is cleared and refilled in place and never reassigned, so the
     * adapter keeps seeing the same list object.
     */
    private List<CommonCategory<DictionaryDetail>> categories = new ArrayList<>();
    private RvCommonAdapter<CommonCategory<DictionaryDetail>> adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_dictionary;
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String loadStatus, String message) {

    }

    private void loadDetails() {
        // The request carries a single parameter, the category id.
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        presenter.loadPreDictionary(params);
    }

    @Override
    public PreDictionaryPresenter createPresenter() {
        return new PreDictionaryPresenter(this);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Reloads without showing the loading state again.
        loadDetails();
    }

    @Override
    public void showDictionaryCategories(List<CommonCategory<DictionaryDetail>> data) {
        // adapter is created in initViews, so that method must have run before any data is
        // delivered here.
        categories.clear();
        categories.addAll(data);
        // The adapter is notified before the state is chosen, so the list is already current
        // whether the page shows content or the empty view.
        adapter.notifyDataSetChanged();
        if (categories.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        loadDetails();
    }

    @Override
    protected void initViews() {
        Bundle bd = getArguments();
        // Requires an instance made by newInstance, because only then do the arguments carry the
        // id.
        categoryId = bd.getLong("INP_PERIOD_DICTIONARY_ID");
        rv_pre_dictionary.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<CommonCategory<DictionaryDetail>>(activity, categories, R.layout.item_pre_dictionary_rv) {
            @Override
            protected void convert(RvViewHolder holder, CommonCategory<DictionaryDetail> item, int holderPosition) {
                holder.setText(R.id.tv_pre_dictionary_rv, item.getCategory_name());
                FlowLayout fl_tags = holder.getView(R.id.fl_pre_dictionary_rv);
                // Rows are recycled, so the previous item's tags are removed before this item's
                // tags are added. Without this step, tags from earlier items would pile up. An
                // item with no children ends up with just its title.
                fl_tags.removeAllViews();
                int count = item.getChildren().size();
                for (int i = 0; i < count; i++) {
                    fl_tags.addView(createTagView(item.getChildren().get(i), fl_tags));
                }

            }
        };
        rv_pre_dictionary.setAdapter(adapter);
        // The RecyclerView itself is the area that the loading, empty and error states cover.
        setLoadSir(rv_pre_dictionary);
    }

    /**
     * Inflates with attachToRoot false so the caller adds the view to the flow itself. The click
     * handler captures detail and passes it to DictionaryDetailActivity as a Parcelable under
     * INP_PERIOD_DICTIONARY_DETAIL.
     */
    private View createTagView(DictionaryDetail detail, FlowLayout flow_layout) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.item_pre_dictionary_tag, flow_layout,
                false);
        TextView tv_tag = (TextView) layout.findViewById(R.id.tv_dictionary_content_tag);
        tv_tag.setText(detail.getTitle());
        tv_tag.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bd = new Bundle();
                bd.putParcelable("INP_PERIOD_DICTIONARY_DETAIL", detail);
                openActivity(DictionaryDetailActivity.class, bd);
            }
        });
        return layout;
    }
}
