/*
 * Custom row view that displays one lesson: cover image, section count, title, teacher name and a
 * price line. Every constructor chains to the three-argument one, which inflates the layout into
 * this view and caches the child views. setViewData then fills those views from a LessonsBean and
 * sets a click handler that opens LessonsDetailsActivity with that bean. The row responds to taps
 * only after setViewData has run, and each later call replaces the handler.
 */
package com.norvoria.motherandbaby.module.tools.lessons.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.lessons.util.LessonsUtils;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsDetailsActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;

/**
 * 最新课程横排布局
 */
public class LessonsAcrossLayout extends RelativeLayout {

    /**
     * Stored so the click handler can start the details activity with the context the view was
     * built with.
     */
    private Context context;

    /**
     * 最新课程横排布局
     */
    private View rootView;
    private RelativeLayout itemLayout;
    private ImageView imgPic;
    private TextView tvNode;
    private TextView tvTitle;
    private TextView tvTeacher;
    private TextView tvCurrency;

    public LessonsAcrossLayout(Context context) {
        // Chains through to the three-argument constructor, which inflates the layout.
        this(context,null);
        this.context = context;
    }


    public LessonsAcrossLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        this.context = context;
    }

    public LessonsAcrossLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


    private void initView(Context context) {
        // Because attachToRoot is true, the inflated content becomes children of this view, so
        // rootView is this layout and the lookups below search those children.
        rootView = LayoutInflater.from(context).inflate(R.layout.lessons_across_layout,this,true);
        itemLayout = (RelativeLayout) rootView.findViewById(R.id.rl_lessons_across_layout);
        imgPic = (ImageView) rootView.findViewById(R.id.img_lessons_pic);
        tvNode = (TextView) rootView.findViewById(R.id.tv_lessons_node);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_lessons_title);
        tvTeacher = (TextView) rootView.findViewById(R.id.tv_lessons_teacher);
        tvCurrency = (TextView) rootView.findViewById(R.id.tv_lessons_currency);
    }

    /**
     * 课程数据赋值
     *
     */
    public void setViewData(LessonsBean lessonsBean) {
        // Loads the cover from the bean's image source, passing bg_lesson_def for both fallback
        // drawables.
        ImageLoader.loadBitmapImage(imgPic, lessonsBean.getImages_src(),R.drawable.bg_lesson_def,R.drawable.bg_lesson_def);

        // Appends a fixed suffix to the chapter count; a count of 12 shows as 12 followed by that
        // suffix.
        tvNode.setText(lessonsBean.getChapter_count() + "节");
        tvTitle.setText(lessonsBean.getTitle());
        tvTeacher.setText(lessonsBean.getTeacher_name());
        // Chooses the price line. Any non-zero buy_flag shows the redeemed label. When buy_flag is
        // 0, an audition_flag of exactly 1 shows the trial label, and any other value shows the
        // currency amount formatted by RewardPointUtils with the coin unit after it in a second
        // colour.
        if (0 == lessonsBean.getBuy_flag()) { //未购买
            if (1 == lessonsBean.getAudition_flag()) { //是否试听
                tvCurrency.setText(Html.fromHtml("<font color=#e7ca8c>试听</font>"));
            } else {
                tvCurrency.setText(Html.fromHtml("<font color=#e7ca8c><big>" + RewardPointUtils.formatFloatCount(lessonsBean.getCurrency())
                        + "</big></font><font color= #999999>   课程币</font>"));
            }
        } else {
            tvCurrency.setText(Html.fromHtml("<font color=#e7ca8c>已兑换</font>"));
        }

        /**
         * 跳转，更详细信息页面
         */
        itemLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("INP_LESSONS_DETAILS_BEAN", lessonsBean);
                // Starts the activity through the stored context rather than the clicked view's
                // context.
                LessonsUtils.startActivity(LessonsAcrossLayout.this.context, LessonsDetailsActivity.class, bundle);
            }
        });
    }
}
