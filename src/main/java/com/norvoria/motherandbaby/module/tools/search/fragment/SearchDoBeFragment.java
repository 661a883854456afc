/*
 * Search results list for behavior entries. It reads its keyword from the fragment arguments and
 * asks the presenter's behavior search for 10 entries per page. Each returned page is appended to
 * the shared rows. A row shows the name with the keyword highlighted, plus an image, and opens the
 * behavior details screen when tapped. The static instance field holds the most recently created
 * fragment until onDestroy clears it.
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
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.module.tools.naydo.activity.NayDoDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDoBeFragment extends BaseSearchResultFragment<DoBehaviors> {

    private static SearchDoBeFragment instance;

    public static SearchDoBeFragment newInstance(String keyword) {
        instance = new SearchDoBeFragment();
        Bundle bundle = new Bundle();
        // KEYWORD_CONTENT is the key that initViews reads back.
        bundle.putString("KEYWORD_CONTENT", keyword);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initViews() {
        // This must come before super.initViews, which sends the first request using keyword.
        keyword = getArguments().getString("KEYWORD_CONTENT");
        super.initViews();
    }

    @Override
    protected void appendDoBehaviors(List<DoBehaviors> data) {
        // Appends without clearing, because the base class has already cleared items for a page-1
        // response.
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void bindItem(RvViewHolder holder, DoBehaviors item, int position) {
        // Any part of the behavior name that matches keyword is drawn in the shared red-pink
        // color.
        holder.setText(R.id.tv_home_read_title, TextHighlighter.highlightText(AppColors.RED_PINK, item.getBehavior_name(), keyword));
        holder.setVisible(R.id.img_info_lable, false);
        ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_info_data), item.getImages_src(), R.drawable.defalt_info, R.drawable.defalt_info);
        holder.getConvertView().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                // The details screen receives the behavior id and its name.
                bundle.putLong("INP_NAYDO_DETAILS_ID", item.getBehavior_id());
                bundle.putString("NAYDO_DETAILS_TITLE", item.getBehavior_name());
                openActivity(NayDoDetailsActivity.class, bundle);

            }
        });
    }

    @Override
    protected void requestData() {
        Map<String, Object> params = new HashMap<>();
        // A null or empty keyword leaves the keyword key out of the request.
        if (!TextUtils.isEmpty(keyword)) params.put("keyword", keyword);
        // Ten per page with the 1-based pageIndex. For example, after two pull-ups this sends page
        // 3 with per_page 10.
        params.put("per_page", 10);
        params.put("page", pageIndex);
        presenter.loadDoBehaviors(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it does not keep the destroyed fragment.
        instance = null;
    }
}
