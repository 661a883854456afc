/*
 * Search results list for knowledge articles. It takes the keyword from the fragment arguments and
 * requests 10 articles per page through the presenter's knowledge search. Each page is appended to
 * the shared rows. Each row shows the article title with the keyword highlighted, plus an image,
 * and opens the knowledge detail screen when tapped. The static instance field keeps the last
 * fragment made by newInstance until onDestroy.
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
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchKnowledgeFragment extends BaseSearchResultFragment<KnowledgeBean> {
    private static SearchKnowledgeFragment instance;

    public static SearchKnowledgeFragment newInstance(String keyword) {
        instance = new SearchKnowledgeFragment();
        Bundle bundle = new Bundle();
        // initViews later reads the keyword back under KEYWORD_CONTENT.
        bundle.putString("KEYWORD_CONTENT", keyword);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initViews() {
        // This has to precede super.initViews, which sends the first request with keyword.
        keyword = getArguments().getString("KEYWORD_CONTENT");
        super.initViews();
    }

    @Override
    protected void appendKnowledge(List<KnowledgeBean> data) {
        // Adds the new page after the existing rows. On page 1, the base class has emptied items
        // before this runs.
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void bindItem(RvViewHolder holder, KnowledgeBean item, int position) {
        // The keyword is highlighted inside the article title.
        holder.setText(R.id.tv_home_read_title, TextHighlighter.highlightText(AppColors.RED_PINK,item.getTitle(),keyword));
        holder.setVisible(R.id.img_info_lable, false);
        ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_info_data), item.getImages_src(),R.drawable.defalt_info, R.drawable.defalt_info);
        holder.getConvertView().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                // Only the article id is passed to the detail screen; no title is sent.
                bundle.putLong("INO_KNOWLEDGE_ID", item.getKnowledge_id());
                openActivity(KnowledgeDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void requestData() {
        Map<String, Object> params = new HashMap<>();
        // A null or empty keyword means no keyword entry in params.
        if (!TextUtils.isEmpty(keyword)) params.put("keyword", keyword);
        // Requests 10 per page. For example, the first pull-up after the initial load sends page
        // 2.
        params.put("per_page", 10);
        params.put("page", pageIndex);
        presenter.loadKnowledge(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the static reference held since newInstance.
        instance = null;
    }
}
