/*
 * Search results list for lecture teachers. It reads the keyword from the fragment arguments and
 * asks the presenter's teacher search for 10 teachers per page. Pages are appended to the shared
 * rows. Each row shows the teacher's name with the keyword highlighted, plus an image, and opens
 * the teacher detail screen when tapped. The static instance field keeps the last fragment made by
 * newInstance until onDestroy clears it.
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
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.module.tools.lecture.activity.FamousDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLectureTeacherFragment extends BaseSearchResultFragment<LetureTeacher> {

    private static SearchLectureTeacherFragment instance;

    public static SearchLectureTeacherFragment newInstance(String keyword) {
        instance = new SearchLectureTeacherFragment();
        Bundle bundle = new Bundle();
        // initViews reads the keyword back under this key.
        bundle.putString("KEYWORD_CONTENT", keyword);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    protected void initViews() {
        // This must run before super.initViews, whose first request uses keyword.
        keyword = getArguments().getString("KEYWORD_CONTENT");
        super.initViews();
    }

    @Override
    protected void bindItem(RvViewHolder holder, LetureTeacher item, int position) {
        // Matches of keyword in the teacher name are drawn in red-pink.
        holder.setText(R.id.tv_home_read_title, TextHighlighter.highlightText(AppColors.RED_PINK, item.getName(), keyword));
        holder.setVisible(R.id.img_info_lable, false);
        ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_info_data), item.getImages_src(), R.drawable.defalt_info, R.drawable.defalt_info);
        holder.getConvertView().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                // Only the teacher id goes to the detail screen.
                bundle.putLong("INP_TEACHER_ID", item.getTeacher_id());
                openActivity(FamousDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void appendLectureTeachers(List<LetureTeacher> data) {
        // Appends to the rows; for page 1, the base class has already emptied items.
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void requestData() {
        Map<String, Object> params = new HashMap<>();
        // The keyword key is sent only for a non-empty keyword.
        if (!TextUtils.isEmpty(keyword)) params.put("keyword", keyword);
        // Requests 10 per page; a refresh resets to page 1 and a pull-up moves to the next page.
        params.put("per_page", 10);
        params.put("page", pageIndex);
        presenter.loadLectureTeachers(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference to the destroyed fragment.
        instance = null;
    }
}
