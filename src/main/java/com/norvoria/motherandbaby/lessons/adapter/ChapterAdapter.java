/*
 * Lists lesson chapters, showing no more than three rows until the list is expanded. For each row
 * it binds the icon, title, duration and purchase/audition badge. getCount limits how many rows
 * the list asks for. setExpanded flips the shared flag and makes the list ask again. getView
 * reuses inflated rows through a holder stored in each row's tag.
 */
package com.norvoria.motherandbaby.lessons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;

import java.util.List;

public class ChapterAdapter extends BaseAdapter {

    private List<LessonChapter> chapters;
    private Context context;

    /**
     * Starts false, so a list of more than three chapters opens collapsed; only setExpanded
     * changes it.
     */
    private boolean expanded = false;

    public ChapterAdapter(Context context, List<LessonChapter> chapters) {
        this.chapters = chapters;
        this.context = context;
    }

    // While collapsed, at most three chapters are shown
    @Override
    public int getCount() {
        // With 5 chapters this returns 3 while collapsed and 5 when expanded; with 2 chapters it
        // returns 2 either way.
        return chapters.size() > 3 ? (expanded ? chapters.size() : 3) : chapters.size();
    }


    @Override
    public LessonChapter getItem(int position) {
        return chapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, not an identity taken from the chapter.
        return position;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Refreshing makes the list call getCount again, so the number of visible rows changes at
        // once.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are inflated only when no recycled view is offered, so the holder's view lookups
        // run once per row view rather than on every bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_won_lessons, null);
            viewHolder.auditionLayout = (LinearLayout) convertView.findViewById(R.id.ll_lessons_audition);
            viewHolder.coverImage = (ImageView) convertView.findViewById(R.id.img_won_lessons_pic);
            viewHolder.auditionText = (TextView) convertView.findViewById(R.id.tv_lessons_audition);
            viewHolder.lockIcon = (ImageView) convertView.findViewById(R.id.img_lessons_lock_chapter);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_won_lessons_title);
            viewHolder.durationView = (TextView) convertView.findViewById(R.id.tv_won_lessons_duration);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LessonChapter chapter = chapters.get(position);
        // Type 1 selects the video play icon; any other type gets the default play icon.
        if (chapter.getType() == 1) {
            viewHolder.coverImage.setImageResource(R.drawable.chapter_lesson_play_selector_video);
        } else {
            viewHolder.coverImage.setImageResource(R.drawable.chapter_lesson_play_selector);
        }
        viewHolder.titleView.setText(chapter.getTitle());

        // The chapter duration is multiplied by 1000 before formatting, so a duration of 90 is
        // passed as 90000.
        viewHolder.durationView.setText(AppTimeInfo.formatDuration(1000 * chapter.getDuration()));
        // Recycled rows keep their old visibility, so each branch sets the audition area, text and
        // lock icon explicitly; otherwise a reused row could show the previous chapter's badge.
        if (chapter.getBuy_flag() != 1) {
            viewHolder.auditionLayout.setVisibility(View.VISIBLE);
            //0-未购买不能试听,1-可以试听
            if (chapter.getAudition_flag() == 1) {
                viewHolder.auditionText.setVisibility(View.VISIBLE);
                viewHolder.lockIcon.setVisibility(View.GONE);
            } else {
                viewHolder.auditionText.setVisibility(View.GONE);
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.auditionLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches one row's child views so getView can rebind a recycled row without looking them up
     * again.
     */
    class ViewHolder {
        LinearLayout auditionLayout;
        TextView auditionText;
        ImageView coverImage;
        ImageView lockIcon;
        TextView titleView;
        TextView durationView;
    }


}
