/*
 * Builds lecture tag views in a FlowLayout and finds a course's position in a list. addSearchTags
 * makes uniform gray tags that open LectureResultActivity with the tag id. addLabelTags makes
 * randomly colored tags that open LectureTagActivity with the whole Tag as a Parcelable. Both
 * methods reuse the key LECTRUE_LABEL with a different value type. Within this file,
 * randomTagColor picks one of seven AppColors and is used only by addLabelTags; indexOfCourse does
 * not depend on the view code.
 */
package com.norvoria.motherandbaby.lecture.tags;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.Tag;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureResultActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureTagActivity;

import java.util.List;

//配合 lecture_label_tv.xml、lectrue_search_tag_tv.xml 布局的标签工具类
@SuppressLint("NewApi")
public class LectureTagViews {
    /*** 配色方案 */
    private static int[] colorIndexes = {1, 2, 3, 4, 5, 6, 7};

    /** 随机返回一个标签背景色 */
    public static int randomTagColor() {
        //生成随机数并赋值给index(范围为colorIndexes的指定范围内的数)
        int index = colorIndexes[(int) (Math.random() * colorIndexes.length)];
        // Math.random() * 7 truncates to a position from 0 to 6, so each of the seven colors can
        // come out; a value outside 1..7 would fall through to ROSE.
        if (index == 1) return AppColors.YELLOW_LIGHT;
        else if (index == 2) return AppColors.BLUE_LIGHT;
        else if (index == 3) return AppColors.SALMON;
        else if (index == 4) return AppColors.GREEN_LIGHT;
        else if (index == 5) return AppColors.CYAN_LIGHT;
        else if (index == 6) return AppColors.ORANGE_LIGHT;
        else if (index == 7) return AppColors.ROSE;
        else return AppColors.ROSE;
    }

    /**
     * 固定配色的搜索标签，点击进入课程搜索结果页
     * @param context 上下文
     * @param flowLayout 一个横向排序布局
     * @param list 需要显示的标签列表，每个标签都是相同颜色
     */
    public static void addSearchTags(final Context context, FlowLayout flowLayout, final List<Tag> list) {
        flowLayout.removeAllViews();//清空已有标签

        for (final Tag tag : list) {
            // Inflates with attachToRoot false so the view gets FlowLayout params without being
            // added; addView at the end of the loop attaches it.
            TextView textView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.lectrue_search_tag_tv, flowLayout, false);
            textView.setText(tag.getTag_name());//动态设置名称数据

            GradientDrawable gd = new GradientDrawable();
            gd.setColor(AppColors.LIGHTER_GRAY);// 设置背景颜色
            gd.setCornerRadius(context.getResources()
                    .getDimension(R.dimen.x100));// 设置圆角度

            textView.setBackground(gd);

            textView.setTextSize(11);// 设置文字大小为11
            textView.setTextColor(AppColors.GRAY_DARK);
            textView.setOnClickListener(v -> {
                // Rapid repeat taps that ClickThrottle reports for this view id are dropped before
                // the result page is opened.
                if (ClickThrottle.isRapidCall(v.getId())) return;
                //跳转搜索结果页
                Intent intent = new Intent(context, LectureResultActivity.class);
                Bundle b = new Bundle();
                // The tag id goes in as a long under LECTRUE_LABEL, while addLabelTags puts a
                // Parcelable under the same key, so each target activity has to read the type it
                // is sent.
                b.putLong("LECTRUE_LABEL", tag.getTag_id());
                intent.putExtras(b);
                context.startActivity(intent);
            });
            flowLayout.addView(textView);

        }
    }

    /** 随机背景色的讲座标签，点击进入标签页 */
    public static void addLabelTags(final Context context, FlowLayout flowLayout, final List<Tag> list) {
        // Clears old labels so each call shows exactly the given list; an empty list leaves the
        // layout empty.
        flowLayout.removeAllViews();

        // Uses an index loop instead of for-each because the position is stored on each view for
        // the click handler.
        for (int i = 0; i < list.size(); i++) {

            final int index = i;

            TextView textView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.lecture_label_tv, flowLayout, false);
            textView.setText(list.get(i).getTag_name());

            GradientDrawable gd = new GradientDrawable();

            // Each label gets its own drawable and its own random color from the seven-color set.
            gd.setColor(LectureTagViews.randomTagColor());// 设置背景颜色
            gd.setCornerRadius(context.getResources()
                    .getDimension(R.dimen.x100));// 设置圆角

            textView.setBackground(gd);

            textView.setTextSize(11);// 设置文字大小为11
            // 记录标签在列表中的位置，点击时取出
            textView.setTag(index);
            textView.setOnClickListener(v -> {
                Intent intent = new Intent(context, LectureTagActivity.class);
                Bundle b = new Bundle();
                // The Tag is read from list at tap time using the stored position, so the list
                // must still hold that index when tapped; for example, the fourth label stores 3
                // and passes list.get(3).
                b.putParcelable("LECTRUE_LABEL", list.get((Integer) v.getTag()));
                intent.putExtras(b);
                context.startActivity(intent);

            });
            flowLayout.addView(textView);

        }

    }


    /** 返回课程id对应的列表位置，找不到时返回-1 */
    public static int indexOfCourse(List<LectureBean> list, long course_id) {
        // A linear scan returns the first match, so course ids 10, 20, 20 searched for 20 give 1;
        // an empty list or no match gives -1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCourse_id() == course_id) {
                return i;
            }
        }
        return -1;
    }

}
