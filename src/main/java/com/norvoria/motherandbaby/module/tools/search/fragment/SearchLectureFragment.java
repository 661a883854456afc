/*
 * Search results list for lectures. The keyword is read from the KEYWORD_CONTENT argument, and
 * lectures are requested 10 per page through the presenter's lecture search. Each page is appended
 * to the shared rows. Each row shows the title with the keyword highlighted, plus an image.
 * Tapping a row opens the lecture detail screen with the tapped course id and every lecture loaded
 * so far.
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
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLectureFragment extends BaseSearchResultFragment<LectureBean> {

    private static SearchLectureFragment instance;

    @Override
    protected void initViews() {
        // The arguments must contain KEYWORD_CONTENT. This runs before super.initViews, which
        // sends the first request.
        keyword = getArguments().getString("KEYWORD_CONTENT");
        super.initViews();
    }

    @Override
    protected void appendLectures(List<LectureBean> data) {
        // Appends only, because the base class clears items for page 1 before this hook.
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void bindItem(RvViewHolder holder, LectureBean item, int position) {
        holder.setText(R.id.tv_home_read_title, TextHighlighter.highlightText(AppColors.RED_PINK, item.getTitle(),keyword));
        holder.setVisible(R.id.img_info_lable, false);
        ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_info_data), item.getImages_src(), R.drawable.defalt_info, R.drawable.defalt_info);
        holder.getConvertView().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("INP_COURSE_ID", item.getCourse_id());
                // Passes the whole loaded list, not just the tapped lecture, so LectureBean must
                // be Parcelable for putParcelableArrayList.
                bundle.putParcelableArrayList("INP_COURSE_LIST", items);
                openActivity(LectureDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void requestData() {
        Map<String, Object> params = new HashMap<>();
        // A null or empty keyword is left out of the request.
        if (!TextUtils.isEmpty(keyword)) params.put("keyword", keyword);
        // Requests 10 per page; for example, page 2 asks for the second set of 10 lectures.
        params.put("per_page", 10);
        params.put("page", pageIndex);
        presenter.loadLectures(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
