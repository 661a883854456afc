/*
 * Shows one hot recommendation card for the first course in a list passed as a parcelable
 * ArrayList argument. initViews copies the list, hides the card when it is empty, and otherwise
 * fills the picture, chapter count, title, description, price label, view count and teacher. A tap
 * on the card opens the details screen for that same first course. No presenter is used.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsDetailsActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 热门推荐
 * </pre>
 */
public class ReHotFragment extends BaseFragment {
    @BindView(R.id.rl_hot_recommend)
    RelativeLayout rl_hot_recommend;
    @BindView(R.id.img_lessons_pic)
    ImageView img_lessons_pic;
    @BindView(R.id.tv_lessons_node)
    TextView tv_lessons_node;
    @BindView(R.id.tv_lessons_title)
    TextView tv_lessons_title;
    @BindView(R.id.tv_lessons_desc)
    TextView tv_lessons_desc;
    @BindView(R.id.tv_lessons_currency)
    TextView tv_lessons_currency;
    @BindView(R.id.tv_click_rate)
    TextView tv_click_rate;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_teacher_pic)
    ImageView tv_teacher_pic;
    private static ReHotFragment instance;

    /**
     * Copy of the argument list; only index 0 is ever displayed or opened.
     */
    private List<LessonsBean> lessons = new ArrayList<>();

    /**
     * 获取实例化的fragment
     */
    public static ReHotFragment newInstance(ArrayList<LessonsBean> list) {
        // The list travels in the arguments under the key initViews reads back.
        instance = new ReHotFragment();
        Bundle bundle = new Bundle();//传值
        bundle.putParcelableArrayList("INP_HOT_LESSONS_BEAN", list);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_recommend;
    }

    /**
     * No presenter, because this card makes no request of its own.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * lessons.get(0) is only reached when the card is visible, and the card is set GONE whenever
     * the list is empty.
     */
    @OnClick(R.id.rl_hot_recommend)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_hot_recommend:
                Bundle bundle = new Bundle();
                bundle.putParcelable("INP_LESSONS_DETAILS_BEAN", lessons.get(0));
                openActivity(LessonsDetailsActivity.class, bundle);
                break;
            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Clears old rows before adding so a second call does not stack lists; all binding uses the
     * first course.
     */
    @Override
    public void initViews() {
        ArrayList<LessonsBean> list = getArguments().getParcelableArrayList("INP_HOT_LESSONS_BEAN");
        if (!lessons.isEmpty()) {
            lessons.clear();
        }
        lessons.addAll(list);
        // An empty list hides the whole card and skips the binding below.
        if (null == lessons || lessons.size() <= 0) {
            rl_hot_recommend.setVisibility(View.GONE);
            return;
        }
        rl_hot_recommend.setVisibility(View.VISIBLE);
        LessonsBean lessonsBean = lessons.get(0);
        ImageLoader.loadImageSized(img_lessons_pic, lessonsBean.getImages_src(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
        tv_lessons_node.setText(lessonsBean.getChapter_count() + "节");
        tv_lessons_title.setText(lessonsBean.getTitle());
        tv_lessons_desc.setText(lessonsBean.getIntroduction());
        // Same price rules as the list rows: trial label, coin amount, or the redeemed label when
        // the buy flag is nonzero.
        if (lessonsBean.getBuy_flag() == 0) {
            if (lessonsBean.getAudition_flag() == 1) {
                tv_lessons_currency.setText(Html.fromHtml("<font color=#e7ca8c>试听</font>"));
            } else {
                String foreString = "<font color=#e7ca8c><big>" + RewardPointUtils.formatFloatCount(lessonsBean.getCurrency()) + "</big></font>";
                String afterString = "<font color= #999999>   课程币</font>";
                tv_lessons_currency.setText(Html.fromHtml(foreString + afterString));
            }
        } else {
            tv_lessons_currency.setText(Html.fromHtml("<font color=#e7ca8c>已兑换</font>"));
        }

        // The raw view count is shown here, without the formatting the list rows apply.
        tv_click_rate.setText(String.valueOf(lessonsBean.getView_count()));
        tv_teacher_name.setText("讲师：" + lessonsBean.getTeacher_name());
        ImageLoader.loadCircleImageWithSizes(tv_teacher_pic, lessonsBean.getTeacher_image_src(), R.drawable.ic_circle_loading, R.drawable.ic_circle_loading);
    }
}
