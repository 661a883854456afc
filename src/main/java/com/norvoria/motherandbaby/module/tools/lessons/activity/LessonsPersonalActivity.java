/*
 * Shows a user's lesson profile (grade badge, lesson currency and a read-only growth-value bar)
 * above a two-tab pager of lesson lists, all inside one pull-to-refresh layout. initViews first
 * styles the header from Dapplication.getPersonalInfo(), then wires the refresh layout, then
 * builds the pager. Both list fragments receive the same refresh layout, and pull or load-more
 * gestures on it are forwarded to whichever page the ViewPager currently shows. The back button
 * finishes the screen and the expenses entry opens ExpensesDuringActivity.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.lessons.util.LessonsUtils;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.module.tools.lessons.fragment.NsLessonsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Discription:课程个人(积累成长值)
 */

public class LessonsPersonalActivity extends BaseActivity {

    /**
     * Single refresh container shared by both tabs; its callbacks are routed to the visible page's
     * fragment rather than handled here.
     */
    @BindView(R.id.srl_lessons_personal)
    RefreshLayout srl_lessons_personal;

    @BindView(R.id.tab_lessons_layout)
    SlidingTabLayout tab_lessons_layout;
    @BindView(R.id.vp_lessons_personal)
    ViewPager vp_lessons_personal;
    @BindView(R.id.rl_lesson_period)
    RelativeLayout rl_lesson_period;
    @BindView(R.id.rl_personal_title)
    RelativeLayout rl_personal_title;
    @BindView(R.id.tv_current_grade)
    TextView tv_current_grade;
    @BindView(R.id.tv_current_next_grade)
    TextView tv_current_next_grade;
    @BindView(R.id.tv_vip_grade_name)//会员等级
            TextView tv_vip_grade_name;
    @BindView(R.id.tv_lesson_currency)//课程币
            TextView tv_lesson_currency;

    /**
     * Used only as a display: setupGradeSeekBar swallows its touches and sets its progress from
     * the stored growth value.
     */
    @BindView(R.id.bar_lessons_grade)
    SeekBar bar_lessons_grade;//进度
    @BindView(R.id.img_badge_vip)
    ImageView img_badge_vip;//vip勋章icon(背景不同)

    @BindView(R.id.rl_grade_seek_layout)
    RelativeLayout rl_grade_seek_layout;
    @BindView(R.id.tv_current_expe)
    TextView tv_current_expe;//当前成长值
    @BindView(R.id.tv_min_amount)
    TextView tv_min_amount;
    @BindView(R.id.tv_max_amount)
    TextView tv_max_amount;
    //适配器
    private TabFragmentAdapter pagerAdapter;
    //适配数据
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    //界面状态值
    private int currentPage = 0;//当前页

    @Override
    public int getLayoutId() {
        return R.layout.activity_lessons_personal;
    }

    /**
     * Left empty, so this screen adds no status-bar setup of its own.
     */
    @Override
    protected void initStatusBar() {
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public void initViews() {
        // initUserView runs first, so the refresh layout already has its header and
        // setRefreshLayout call before the listener and the fragments that share it are set up.
        initUserView();
        setupRefreshLayout();
        setupViewPager();
    }

    private void setupRefreshLayout() {

        //刷新控件配置
        srl_lessons_personal.setEnableAutoLoadMore(false);
        srl_lessons_personal.setEnableLoadMoreWhenContentNotFull(true);
        srl_lessons_personal.setEnableNestedScroll(true);
        srl_lessons_personal.setEnableOverScrollBounce(false);
        //转给当前页的课程列表
        srl_lessons_personal.setOnRefreshLoadMoreListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Forwards only when the list is non-empty, the current index lies inside it and
                // that page is a lesson list. For example, with two pages and current item 1, the
                // second fragment gets onLoadMore.
                if ((fragments.size() > 0) && (fragments.size() > vp_lessons_personal.getCurrentItem()) && (fragments.get(vp_lessons_personal.getCurrentItem()) instanceof NsLessonsListFragment)) {
                    ((NsLessonsListFragment) pagerAdapter.getItem(vp_lessons_personal.getCurrentItem()))
                            .onLoadMore(refreshLayout);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same guard as load-more; a pull refresh reaches only the visible tab's fragment,
                // and the other tab is not notified.
                if ((fragments.size() > 0) && (fragments.size() > vp_lessons_personal.getCurrentItem()) && (fragments.get(vp_lessons_personal.getCurrentItem()) instanceof NsLessonsListFragment)) {
                    ((NsLessonsListFragment) pagerAdapter.getItem(vp_lessons_personal.getCurrentItem()))
                            .onRefresh(refreshLayout);
                }
            }
        });
    }

    /**
     * 配置源数据
     */
    private void setupViewPager() {

        // Clearing both lists first keeps titles and fragments the same length if this ever runs
        // again.
        titles.clear();
        fragments.clear();

        titles.add("兑换的课程");
        titles.add("收藏的课程");

        // Types 1 and 2 follow the title order above. Both fragments are handed the same refresh
        // layout that this activity listens on.
        fragments.add(NsLessonsListFragment.newInstance(1, srl_lessons_personal));
        fragments.add(NsLessonsListFragment.newInstance(2, srl_lessons_personal));

        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vp_lessons_personal.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // rebuild the other list.
        vp_lessons_personal.setOffscreenPageLimit(1);
        vp_lessons_personal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tabs split the screen width evenly: on a 1080 px wide screen each of the two tabs is 540
        // px. fragments always holds two entries here, so the divisor is never zero.
        tab_lessons_layout.setTabWidthPx(DisplayUtils.getScreenWidth(context) / fragments.size());
        tab_lessons_layout.setViewPager(vp_lessons_personal);
        tab_lessons_layout.setCurrentTab(currentPage);
    }

    private void initUserView() {
        // Every value below is read fresh from Dapplication.getPersonalInfo(). The currency is
        // formatted by RewardPointUtils before the unit suffix is appended.
        tv_vip_grade_name.setText(LessonsUtils.getLevelTitle(Dapplication.getPersonalInfo().getGrade_id()));
        tv_lesson_currency.setText(RewardPointUtils.formatFloatCount(Dapplication.getPersonalInfo().getCurrency()) + "课程币");

        setRefreshLayout(srl_lessons_personal);
        // Grade 0 gets the pink title, no badge, the plain background and header, and always shows
        // the growth bar; every other id takes the branch below.
        if (Dapplication.getPersonalInfo().getGrade_id() == 0) {
            rl_personal_title.setBackgroundColor(AppColors.PINK);
            img_badge_vip.setVisibility(View.GONE);
            rl_lesson_period.setBackgroundResource(R.drawable.bg_lessons_personal);
            srl_lessons_personal.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserBD());
            rl_grade_seek_layout.setVisibility(View.VISIBLE);
            tv_min_amount.setVisibility(View.VISIBLE);
            tv_max_amount.setVisibility(View.VISIBLE);
            setupGradeSeekBar();
        } else {
            rl_personal_title.setBackgroundColor(AppColors.BEIGE);
            img_badge_vip.setVisibility(View.VISIBLE);
            // Ids 1 to 4 each pick a badge image. Any other non-zero id, such as 5 or -1, hides
            // the badge but still gets the beige styling.
            switch (Dapplication.getPersonalInfo().getGrade_id()) {
                case 1:
                    img_badge_vip.setImageResource(R.drawable.ic_badge_vip1);
                    break;
                case 2:
                    img_badge_vip.setImageResource(R.drawable.ic_badge_vip2);
                    break;
                case 3:
                    img_badge_vip.setImageResource(R.drawable.ic_badge_vip3);
                    break;
                case 4:
                    img_badge_vip.setImageResource(R.drawable.ic_badge_vip4);
                    break;
                default:
                    img_badge_vip.setVisibility(View.GONE);
                    break;
            }
            // Grade 4 hides the progress row and both bounds, so setupGradeSeekBar never runs for
            // it; grades 1 to 3 and unknown non-zero ids show the bar.
            if (Dapplication.getPersonalInfo().getGrade_id() == 4) {
                rl_grade_seek_layout.setVisibility(View.GONE);
                tv_min_amount.setVisibility(View.GONE);
                tv_max_amount.setVisibility(View.GONE);
            } else {
                rl_grade_seek_layout.setVisibility(View.VISIBLE);
                tv_min_amount.setVisibility(View.VISIBLE);
                tv_max_amount.setVisibility(View.VISIBLE);
                setupGradeSeekBar();
            }
            rl_lesson_period.setBackgroundResource(R.drawable.bg_lessons_vip_personal);
            srl_lessons_personal.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserEC());
        }
    }

    private void setupGradeSeekBar() {
        // Consuming every touch event stops the user dragging the thumb, so progress only reflects
        // the stored growth value.
        bar_lessons_grade.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;//禁用touch
            }
        });
        BitmapDrawable bitmapDrawable = LessonsUtils.createScaledDrawable(this,
                R.drawable.ic_vip_grade_rot, 20, 20);
        bar_lessons_grade.setThumb(bitmapDrawable);
        float min_amount = Dapplication.getPersonalInfo().getMin_amount();
        float max_amount = Dapplication.getPersonalInfo().getMax_amount();
        float current_amount = Dapplication.getPersonalInfo().getAmount();


        // Texts are set before the range check, so the labels show even when the range is empty.
        // The int casts truncate, so 149.9 shows as 149.
        tv_current_expe.setText("当前成长值" + (int) current_amount);
        tv_min_amount.setText("成长值" + (int) min_amount);
        tv_max_amount.setText("成长值" + (int) max_amount);
        tv_current_grade.setText(LessonsUtils.getLevelCode(Dapplication.getPersonalInfo().getGrade_id()));
        // The next-grade label asks LessonsUtils for grade id plus one, so grade 2 shows the code
        // for grade 3.
        tv_current_next_grade.setText(LessonsUtils.getLevelCode(Dapplication.getPersonalInfo().getGrade_id() + 1));
        // An empty range would divide by zero. Returning here leaves the bar's progress and the
        // label's margin as they were.
        if (max_amount - min_amount == 0) {
            return;
        }
        // Fraction of the way through the current grade: min 100, max 300 and current 250 give
        // (250-100)/200 = 0.75. A current value outside the range gives a fraction below 0 or
        // above 1.
        float scale_amount = (current_amount - min_amount) / (max_amount - min_amount);
        Paint paint = new Paint();
        Rect outRect = new Rect();
        // Measures the label's text width so the label can be shifted left by that width.
        paint.getTextBounds(tv_current_expe.getText().toString(), 0, tv_current_expe.getText().toString().length(), outRect);
        // Offset along the bar: a fraction of 0.75 with R.dimen.x670 resolving to 600 px gives px
        // = 450. The left margin becomes 450 minus the text width, which puts the label's right
        // edge at about the thumb.
        int px = (int) (scale_amount * getResources().getDimension(R.dimen.x670));
        setViewMargins(tv_current_expe, (px - outRect.width()), 0, 0, 0);
        // Progress is the fraction scaled to 100 and truncated, so 0.75 becomes 75. A negative
        // fraction gives a negative margin above and a progress that the SeekBar clamps to its
        // minimum.
        bar_lessons_grade.setProgress((int) (scale_amount * 100));
    }

    private void setViewMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left unchanged. requestLayout is needed
        // for new margins to take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @OnClick({R.id.img_lessons_personal_back, R.id.tv_expenses_during})
    public void OnClick(View view) {
        // Quick repeated taps that ClickThrottle reports for this view id are dropped before
        // either action runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_lessons_personal_back:
                finish();
                break;
            case R.id.tv_expenses_during:
                openActivity(ExpensesDuringActivity.class);
                break;
        }
    }
}
