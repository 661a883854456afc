/*
 * Search results list for food entries. The keyword comes from the fragment arguments, and the
 * presenter's food search is asked for 10 entries per page. Pages are appended to the shared rows.
 * Each row shows the food name with the keyword highlighted, plus an image, and opens the food
 * details screen when tapped. The static instance field refers to the latest fragment made by
 * newInstance and is cleared in onDestroy.
 */
package com.norvoria.motherandbaby.module.tools.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.TextHighlighter;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchEatFragment extends BaseSearchResultFragment<EatBean> {

    private static SearchEatFragment instance;

    public static SearchEatFragment newInstance(String keyword) {
        instance = new SearchEatFragment();
        Bundle bundle = new Bundle();
        // Stored under the same key that initViews reads.
        bundle.putString("KEYWORD_CONTENT", keyword);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initViews() {
        // This must run before super.initViews, because that call sends the first request with
        // keyword.
        keyword = getArguments().getString("KEYWORD_CONTENT");
        super.initViews();
    }

    @Override
    protected void appendEats(List<EatBean> data) {
        // Page 1 arrives with items already cleared by the base class, so plain appending is
        // enough.
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void bindItem(RvViewHolder holder, EatBean item, int position) {
        // Colors the keyword inside the food name.
        holder.setText(R.id.tv_home_read_title, TextHighlighter.highlightText(AppColors.RED_PINK,item.getFood_name(),keyword));
        holder.setVisible(R.id.img_info_lable, false);
        ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_info_data), item.getImages_src(),R.drawable.defalt_info, R.drawable.defalt_info);
        holder.getConvertView().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                // The food id and name are passed as the details screen's extras.
                bundle.putLong("INP_FOOD_ID", item.getFood_id());
                bundle.putString("INP_EATDETAILS_TITLENAME", item.getFood_name());
                openActivity(EatDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void requestData() {
        Map<String, Object> params = new HashMap<>();
        // The keyword is sent only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(keyword)) params.put("keyword", keyword);
        // The page size is fixed at 10. A pull-down resets pageIndex to 1, so the next request
        // sends page 1.
        params.put("per_page", 10);
        params.put("page", pageIndex);
        presenter.loadEatResults(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference when the fragment is destroyed.
        instance = null;
    }
}
