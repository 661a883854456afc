/*
 * Custom grid cell view that displays one lesson: cover image, section count, title and a price
 * line, with no teacher details. The constructors chain to the three-argument one, which inflates
 * the grid layout into this view and caches its children. setViewData fills those views from a
 * LessonsBean and sets a click handler that opens LessonsDetailsActivity with that bean. The cell
 * responds to taps only after setViewData has been called.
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

public class LessonsGridLayout extends RelativeLayout {

    /**
     * Context kept for starting the details activity on click.
     */
    private Context context;

    /**
     * 最新课程竖排布局
     */
    private View rootView;
    private RelativeLayout itemLayout;
    private ImageView imgPic;
    private TextView tvNode;
    private TextView tvTitle;
    private TextView tvCurrency;


    public LessonsGridLayout(Context context) {
        // Chains through to the three-argument constructor, which does the inflation.
        this(context,null);
        this.context = context;
    }


    public LessonsGridLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        this.context = context;
    }

    public LessonsGridLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Because attachToRoot is true, the inflated content becomes children of this view and
        // rootView is this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lessons_grid,this,true);
        itemLayout = (RelativeLayout) rootView.findViewById(R.id.rl_lessons_grid_layout);
        imgPic = (ImageView) rootView.findViewById(R.id.img_lessons_pic);
        tvNode = (TextView) rootView.findViewById(R.id.tv_lessons_node);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_lessons_title);
        tvCurrency = (TextView) rootView.findViewById(R.id.tv_lessons_currency);
    }

    /**
     * 课程数据赋值
     *
     */
    public void setViewData(LessonsBean lessonsBean) {
        // Loads the cover image, passing bg_lesson_def as both fallback drawables.
        ImageLoader.loadBitmapImage(imgPic, lessonsBean.getImages_src(),R.drawable.bg_lesson_def,R.drawable.bg_lesson_def);
        // Builds the section text by appending a fixed suffix to the count; a count of 8 shows as
        // 8 followed by that suffix.
        tvNode.setText(lessonsBean.getChapter_count() + "节");
        tvTitle.setText(lessonsBean.getTitle());
        // A non-zero buy_flag shows the redeemed label. When buy_flag is 0, an audition_flag of
        // exactly 1 shows the trial label, and anything else shows the amount formatted by
        // RewardPointUtils followed by the coin unit.
        if (0 == lessonsBean.getBuy_flag()) { //未购买
            if (1 == lessonsBean.getAudition_flag()) { //是否试听
                tvCurrency.setText( Html.fromHtml("<font color=#e7ca8c>试听</font>") );
            } else {
                tvCurrency.setText(Html.fromHtml("<font color=#e7ca8c><big>" + RewardPointUtils.formatFloatCount(lessonsBean.getCurrency())
                        + "</big></font><font color= #999999>   课程币</font>"));
            }
        } else {
            tvCurrency.setText( Html.fromHtml("<font color=#e7ca8c>已兑换</font>") );
        }

        /**
         * 跳转，更详细信息页面
         */
        itemLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("INP_LESSONS_DETAILS_BEAN", lessonsBean);
                // Opens the details activity with the bean in a Bundle, using the context stored
                // at construction.
                LessonsUtils.startActivity(LessonsGridLayout.this.context, LessonsDetailsActivity.class, bundle);
            }
        });

    }


}
