/*
 * Fills a FlowLayout with one rounded TextView per Tag, and each view opens KnowledgeListActivity
 * for its tag when tapped. addRandomColorTags takes each background from randomTagColor and uses
 * white 12sp text. addThemedTags uses a fixed light-gray background with dark-gray 11sp text. Both
 * methods clear the layout first, so calling either one again replaces the tags instead of
 * appending to them. Both send the same click extras: view type 2, the tag id and the tag name.
 */
package com.norvoria.motherandbaby.knowledge.tags;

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
import com.norvoria.motherandbaby.entity.lecture.Tag;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeListActivity;

import java.util.List;

//配合lectrue_search_tag_tv.xml、knowledge_search_tag_tv.xml布局的标签工具类
@SuppressLint("NewApi")
public class KnowledgeTagViews {
    /*** 配色方案 */
    private static int[] colorIndexes = {1, 2, 3, 4, 5, 6, 7};

    /**
     * Math.random() is in [0, 1), so multiplying by the length 7 and truncating gives a position
     * from 0 to 6; e.g. 0.5 gives 3.5, position 3, value 4, GREEN_LIGHT.
     */
    public static int randomTagColor() {
        //生成随机数并赋值给index(只有colorIndexes内的指定数)
        int index = colorIndexes[(int) (Math.random() * colorIndexes.length)];
        // The final else is only reached if colorIndexes gains a value outside 1..7; such a value
        // maps to ROSE.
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
     * 随机背景色的标签，点击进入知识列表，结合lectrue_search_tag_tv.xml文件布局
     * @param context 上下文
     * @param flowLayout 定义的标签的左右上下排列布局
     * @param list 需要显示的标签列表，每个标签背景为随机颜色
     */
    public static void addRandomColorTags(final Context context, FlowLayout flowLayout, final List<Tag> list) {
        // Clearing first keeps a refreshed list from duplicating tags; an empty list just leaves
        // the layout empty.
        flowLayout.removeAllViews();

        for (final Tag tag : list) {

            // Inflating against the FlowLayout with attachToRoot false gives the TextView layout
            // params for that parent without adding it; addView at the end of the loop attaches
            // it.
            TextView textView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.lectrue_search_tag_tv, flowLayout, false);
            textView.setText(tag.getTag_name());

            // A new drawable for each tag lets every tag keep its own random color instead of
            // sharing one background object.
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(KnowledgeTagViews.randomTagColor());// 背景颜色
            // The radius comes from the x100 dimension resource, which getDimension returns in
            // pixels.
            gd.setCornerRadius(context.getResources().getDimension(R.dimen.x100));// 圆角
            textView.setBackground(gd);

            textView.setTextSize(12);// 设置文字大小为12
            textView.setTextColor(0xffffffff);// 白色
            // The lambda captures the loop's final tag variable, so each view opens the list for
            // its own tag.
            textView.setOnClickListener(v -> {
                // Rapid repeat taps reported by ClickThrottle for this view id are ignored, so a
                // double tap does not start the activity twice.
                if (ClickThrottle.isRapidCall(v.getId())) return;
                Bundle bundle = new Bundle();
                bundle.putInt("INP_KNOWLEDGE_TYPE",2);//查看类型
                bundle.putLong("INP_KNOWLEDGE_TAG_ID",tag.getTag_id());//标签id
                bundle.putString("INP_KNOWLEDGE_TAG_NAME",tag.getTag_name());//标签名称
                //页面跳转
                Intent intent = new Intent(context, KnowledgeListActivity.class);
                intent.putExtras(bundle);
                // Both methods build identical extras with the same three keys, so any change to
                // these keys or to the type value has to be made in both places.
                context.startActivity(intent);
            });
            flowLayout.addView(textView);

        }
    }

    /**
     * 固定配色的标签，点击进入知识列表，结合knowledge_search_tag_tv.xml文件布局
     * @param context 上下文
     * @param flowLayout 定义的标签的左右上下排列布局
     * @param list 需要显示的标签列表
     */
    public static void addThemedTags(final Context context, FlowLayout flowLayout, final List<Tag> list) {
        // Uses the same clear, inflate and attach steps as addRandomColorTags, but with the
        // knowledge_search_tag_tv layout and fixed colors.
        flowLayout.removeAllViews();

        for (final Tag tag : list) {
            TextView textView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.knowledge_search_tag_tv, flowLayout, false);
            textView.setText(tag.getTag_name());

            // A separate drawable per tag is created even though every tag gets the same color.
            GradientDrawable gd = new GradientDrawable();

            gd.setColor(AppColors.LIGHTER_GRAY);// 设置背景颜色
            gd.setCornerRadius(context.getResources()
                    .getDimension(R.dimen.x100));// 设置圆角度

            textView.setBackground(gd);

            textView.setTextSize(11);// 设置文字大小为11
            textView.setTextColor(AppColors.GRAY_DARK);
            textView.setOnClickListener(v -> {
                // Uses the same ClickThrottle guard as the random-color tags.
                if (ClickThrottle.isRapidCall(v.getId())) return;
                Bundle bundle = new Bundle();
                bundle.putInt("INP_KNOWLEDGE_TYPE",2);//查看类型
                bundle.putLong("INP_KNOWLEDGE_TAG_ID",tag.getTag_id());//标签id
                bundle.putString("INP_KNOWLEDGE_TAG_NAME",tag.getTag_name());//标签名称
                //页面跳转
                Intent intent = new Intent(context, KnowledgeListActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            flowLayout.addView(textView);

        }
    }
}
