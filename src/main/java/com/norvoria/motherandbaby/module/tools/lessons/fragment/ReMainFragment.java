/*
 * Shows the current user's avatar, nickname, currency and grade styling above a single featured
 * lesson, the first of the list passed in as arguments. initViews copies the INP_MAIN_LESSONS_BEAN
 * list and styles the user panel from the grade id. It then fills the featured card, or hides it
 * when the list is empty. onResume reloads avatar, nickname and currency from Dapplication's
 * personal info each time the fragment resumes. Tapping the card or the learn button opens
 * LessonsDetailsActivity with the first lesson.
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
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsDetailsActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ReMainFragment extends BaseFragment {
    @BindView(R.id.tv_user_portrait)
    ImageView tv_user_portrait;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_currency_title)
    TextView tv_user_currency_title;
    @BindView(R.id.tv_user_currency)
    TextView tv_user_currency;
    @BindView(R.id.rl_user_info_layout)
    RelativeLayout rl_user_info_layout;
    @BindView(R.id.tv_user_grade_pic)
    ImageView tv_user_grade_pic;
    @BindView(R.id.rl_main_recommend)
    PercentRelativeLayout rl_main_recommend;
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
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_learning_once)
    TextView tv_learning_once;
    /**
     * Only index 0 is read; later entries are kept but never shown.
     */
    private List<LessonsBean> lessons = new ArrayList<>();

    @OnClick({R.id.rl_main_recommend, R.id.tv_learning_once})
    public void OnClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) return;
        // Both ids take the same path; they are visible only when the list is non-empty, so
        // lessons.get(0) has an element when a tap arrives.
        switch (v.getId()) {
            case R.id.rl_main_recommend:
            case R.id.tv_learning_once:
                // 去课程详情页 跳首个课程详情
                Bundle bundle = new Bundle();
                // The whole first LessonsBean travels as a Parcelable in the Bundle passed to the
                // new activity.
                bundle.putParcelable("INP_LESSONS_DETAILS_BEAN", lessons.get(0));
                openActivity(LessonsDetailsActivity.class, bundle);
                break;
        }
    }

    /**
     * Set by newInstance to the newest instance and cleared in onDestroy.
     */
    private static ReMainFragment currentInstance;
    public static ReMainFragment newInstance(ArrayList<LessonsBean> beans) {
        currentInstance = new ReMainFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("INP_MAIN_LESSONS_BEAN", beans);
        currentInstance.setArguments(bundle);
        return currentInstance;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: lesson data comes only from arguments and user data from Dapplication.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_recommend;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        currentInstance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 用户信息
        ImageLoader.loadCircleImageWithSizes(tv_user_portrait, Dapplication.getPersonalInfo().getAvatar_src(), R.drawable.touxiang, R.drawable.touxiang);
        tv_user_name.setText(Dapplication.getPersonalInfo().getNickname());
        // Formatted with RewardPointUtils.formatFloatCount, the same formatter used for lesson
        // prices below.
        tv_user_currency.setText(RewardPointUtils.formatFloatCount(Dapplication.getPersonalInfo().getCurrency()));
    }

    @Override
    public void initViews() {
        ArrayList<LessonsBean> lessonBeans = getArguments().getParcelableArrayList("INP_MAIN_LESSONS_BEAN");
        if (!lessons.isEmpty()) lessons.clear();
        lessons.addAll(lessonBeans);

        // 按用户等级设置等级标签、背景和文字颜色
        int level = Dapplication.getPersonalInfo().getGrade_id();
        // Grades 1 to 4 each pick their own VIP icon but share the VIP background and brown text
        // on name, currency and currency title; grade 0 gets the plain label, user background and
        // white text. Any other non-zero value, say 5, matches no case and leaves the layout's own
        // styling.
        if (level != 0) {
            switch (level) {
                case 1:
                    tv_user_grade_pic.setImageResource(R.drawable.ic_lessons_vip1);
                    rl_user_info_layout.setBackgroundResource(R.drawable.bg_lessons_vipuser);
                    tv_user_name.setTextColor(AppColors.BROWN);
                    tv_user_currency.setTextColor(AppColors.BROWN);
                    tv_user_currency_title.setTextColor(AppColors.BROWN);
                    break;
                case 2:
                    tv_user_grade_pic.setImageResource(R.drawable.ic_lessons_vip2);
                    rl_user_info_layout.setBackgroundResource(R.drawable.bg_lessons_vipuser);
                    tv_user_name.setTextColor(AppColors.BROWN);
                    tv_user_currency.setTextColor(AppColors.BROWN);
                    tv_user_currency_title.setTextColor(AppColors.BROWN);
                    break;
                case 3:
                    tv_user_grade_pic.setImageResource(R.drawable.ic_lessons_vip3);
                    rl_user_info_layout.setBackgroundResource(R.drawable.bg_lessons_vipuser);
                    tv_user_name.setTextColor(AppColors.BROWN);
                    tv_user_currency.setTextColor(AppColors.BROWN);
                    tv_user_currency_title.setTextColor(AppColors.BROWN);
                    break;
                case 4:
                    tv_user_grade_pic.setImageResource(R.drawable.ic_lessons_vip4);
                    rl_user_info_layout.setBackgroundResource(R.drawable.bg_lessons_vipuser);
                    tv_user_name.setTextColor(AppColors.BROWN);
                    tv_user_currency.setTextColor(AppColors.BROWN);
                    tv_user_currency_title.setTextColor(AppColors.BROWN);
                    break;
            }
        }else {
            tv_user_grade_pic.setImageResource(R.drawable.bg_lessons_user_label);
            rl_user_info_layout.setBackgroundResource(R.drawable.bg_lessons_userinfo);
            tv_user_name.setTextColor(AppColors.WHITE);
            tv_user_currency.setTextColor(AppColors.WHITE);
            tv_user_currency_title.setTextColor(AppColors.WHITE);
        }

        // 渲染推荐课程列表（首个课程信息）
        if (lessons != null && lessons.size() > 0) {
            // 加载课程信息
            rl_main_recommend.setVisibility(View.VISIBLE);
            // Card and button are shown and hidden together, in step with whether a first lesson
            // exists.
            tv_learning_once.setVisibility(View.VISIBLE);
            LessonsBean lessons_bean = lessons.get(0);

            ImageLoader.loadImageSized(img_lessons_pic, lessons_bean.getImages_src(), R.drawable.default_banner, R.drawable.default_banner);
            // Chapter count plus the suffix 节, so 12 chapters show as 12节.
            tv_lessons_node.setText(lessons_bean.getChapter_count() + "节");
            tv_lessons_title.setText(lessons_bean.getTitle());
            tv_lessons_desc.setText(lessons_bean.getIntroduction());

            // 0：表示否；1：表示是 购买
            if (lessons_bean.getBuy_flag() == 0) {
                // 状态：是否可试听
                if (lessons_bean.getAudition_flag() == 1) {
                    // An unbought lesson with audition_flag 1 shows 试听 even if it has a price; any
                    // other audition value falls to the price branch.
                    tv_lessons_currency.setText(Html.fromHtml("<font color=#e7ca8c>试听</font>"));
                } else {
                    // 需要 课堂课程币
                    tv_lessons_currency.setText(Html.fromHtml("<font color=#e7ca8c><big>" + RewardPointUtils.formatFloatCount(lessons_bean.getCurrency()) + "</big></font><font color= #999999>   课程币</font>"));
                }
            } else {
                // Any buy_flag other than 0 counts as bought, so 2 shows 已兑换 just as 1 does;
                // Html.fromHtml turns the font tags into styled text.
                tv_lessons_currency.setText(Html.fromHtml("<font color=#e7ca8c>已兑换</font>"));
            }
            tv_teacher_name.setText(lessons_bean.getTeacher_name());
        } else {
            // Hiding both also keeps their click handler from running with an empty list.
            rl_main_recommend.setVisibility(View.GONE);
            tv_learning_once.setVisibility(View.GONE);
        }
    }
}
