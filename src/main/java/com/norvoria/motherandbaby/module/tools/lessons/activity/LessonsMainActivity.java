/*
 * Shows the lessons home screen: a two-page ViewPager holding a class page and an all-lessons
 * page, two tab labels with a sliding indicator, and a first-run guide overlay. initViews builds
 * the pages, selects the page passed in the launching intent, subscribes to LessonsMainBus events
 * that switch pages from elsewhere, and then sets up the guide. Swipes, tab taps and bus events
 * all change the page through the ViewPager listener, which calls selectTab to recolour the tabs
 * and move the indicator. The guide stays on every launch until its last page is tapped, which
 * stores a preference flag.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsMainBus;
import com.norvoria.motherandbaby.module.tools.lessons.fragment.AllLessonsFragment;
import com.norvoria.motherandbaby.module.tools.lessons.fragment.LessonsClassFragment;

import java.util.ArrayList;

public class LessonsMainActivity extends BaseActivity {
    @BindView(R.id.vp_lessons_data)
    ViewPager vp_lessons_data;

    @BindView(R.id.tv_all_lessons)
    TextView tv_all_lessons;

    @BindView(R.id.tv_recommend_lessons)
    TextView tv_recommend_lessons;
    @BindView(R.id.v_tab_indicator)
    View v_tab_indicator;
    /* 引导页 */

    @BindView(R.id.nsvp_guideView)
    ViewPager nsvp_guideView;

    /**
     * Read from preferences in initGuide; true means the guide pager is visible.
     */
    private boolean isGuideShown = true;


    /**
     * Index 0 is the class page and index 1 is the all-lessons page. selectTab and OnClick rely on
     * this order.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * The page to open first, taken from the INP_LESSONS_MAIN_POSITION extra; it is 0 when the
     * extra is absent.
     */
    private int initialPosition = 0;


    /**
     * Positions 0 and 1 are the expected values. 0 turns the recommend tab pink and greys the all
     * tab, and 1 does the reverse. Any other value greys both tabs but still slides the indicator
     * to the right.
     */
    private void selectTab(int position) {
        tv_recommend_lessons.setTextColor(position == 0 ? AppColors.PINK : AppColors.DARK_GRAY);
        tv_all_lessons.setTextColor(position == 1 ? AppColors.PINK : AppColors.DARK_GRAY);
        animateIndicator(position);
    }

    /**
     * 引导页
     */
    private void initGuide() {
        // Defaults to true, so the guide appears until its final page has been tapped once.
        isGuideShown = PrefsUtils.getBoolean("LESSON_SHOW_GUID", true);
        nsvp_guideView.setVisibility(isGuideShown ? View.VISIBLE : View.GONE);
        if (isGuideShown) {
            LayoutInflater inflater = getLayoutInflater();
            // The four guide pages are built up front and reused by the adapter below. Each image
            // stores its index as a tag so the shared click logic knows which page was tapped.
            for (int i = 0; i < 4; i++) {
                View view = inflater.inflate(R.layout.item_view_guid, null);
                ImageView img_guid_photo = (ImageView) view.findViewById(R.id.img_guid_photo);
                img_guid_photo.setTag(i);
                img_guid_photo.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        int position = (int) v.getTag();
                        // Taps on pages 0 to 2 advance one page. A tap on page 3 hides the pager
                        // and saves false, so the next initGuide reads false and leaves the guide
                        // gone.
                        if (position == 0) {
                            nsvp_guideView.setCurrentItem(1);
                        } else if (position == 1) {
                            nsvp_guideView.setCurrentItem(2);
                        } else if (position == 2) {
                            nsvp_guideView.setCurrentItem(3);
                        } else if (position == 3) {
                            nsvp_guideView.setVisibility(View.GONE);
                            PrefsUtils.putBoolean("LESSON_SHOW_GUID", false);
                        }

                    }
                });
                if (i == 0) {
                    img_guid_photo.setImageResource(R.drawable.img_guid_photo_01);
                } else if (i == 1) {
                    img_guid_photo.setImageResource(R.drawable.img_guid_photo_02);
                } else if (i == 2) {
                    img_guid_photo.setImageResource(R.drawable.img_guid_photo_03);
                } else if (i == 3) {
                    img_guid_photo.setImageResource(R.drawable.img_guid_photo_04);
                }
                guideViews.add(view);
            }

            // The prebuilt views serve as both page and key. instantiateItem adds a view and
            // returns it, isViewFromObject compares by identity, and destroyItem removes that same
            // view, so nothing is inflated again while paging.
            PagerAdapter adapter = new PagerAdapter() {
                @Override
                public int getCount() {
                    return guideViews.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @Override
                public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
                    ((ViewPager) container).removeView(guideViews.get(position));
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull View container, int position) {
                    ((ViewPager) container).addView(guideViews.get(position));
                    return guideViews.get(position);
                }
            };
            nsvp_guideView.setAdapter(adapter);
            nsvp_guideView.setCurrentItem(0);
        }
    }

    /**
     * Filled by initGuide only when the guide is shown; it stays empty otherwise.
     */
    private ArrayList<View> guideViews = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_lessons_main;
    }


    @Override
    public void initViews() {
        initialPosition = getIntent().getIntExtra("INP_LESSONS_MAIN_POSITION", 0);
        fragments.add(LessonsClassFragment.newInstance());
        fragments.add(AllLessonsFragment.newInstance(0L));
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp_lessons_data.setAdapter(tabFragmentAdapter);
        // The limit equals the page count, 2, so both fragments stay loaded when switching tabs.
        vp_lessons_data.setOffscreenPageLimit(fragments.size());
        vp_lessons_data.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // For a non-zero start, selectTab is also called directly so the tab colours and indicator
        // match that page. A start of 0 leaves both as the layout draws them.
        vp_lessons_data.setCurrentItem(initialPosition);
        if (initialPosition != 0) selectTab(initialPosition);
        /**
         * 事件处理 .
         */
        addDisposable(RxBus.getInstance().toObservable(LessonsMainBus.class)
                .subscribe(this::onLessonsBus));
        initGuide();
    }

    /**
     * A null event is ignored. Otherwise the page change reaches selectTab through the page
     * listener.
     */
    private void onLessonsBus(LessonsMainBus lessonsMainBus) throws Exception {
        if (null != lessonsMainBus) {
            vp_lessons_data.setCurrentItem(lessonsMainBus.position);
        }
    }


    /**
     * Slides the indicator by 60% of its parent's width. Position 0 moves it from 0.6 back to 0,
     * and any other position moves it from 0 to 0.6, over 100 ms at constant speed.
     */
    private void animateIndicator(int position) {
        TranslateAnimation translateAnimation;
        if (position == 0) {
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.6f, //开始时的位置
                    Animation.RELATIVE_TO_PARENT, 0.0f, //结束时的位置
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);

        } else {
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f, //开始时的位置
                    Animation.RELATIVE_TO_PARENT, 0.6f, //结束时的位置
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);

        }
        translateAnimation.setDuration(100);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(true);//当动画结束时动画将保持动画最后时的状态
        translateAnimation.setRepeatMode(Animation.REVERSE);
        // Only the drawn position changes; the layout position stays at 0. Each animation
        // therefore starts from its fixed from-offset rather than from where the previous one
        // ended.
        v_tab_indicator.startAnimation(translateAnimation);
    }

    /**
     * This screen uses no presenter, so null is returned to the base class.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * Handles five views bound through ButterKnife. Tab taps only change the page; the highlight
     * then follows from the page listener.
     */
    @OnClick({R.id.img_lessons_back, R.id.img_lessons_personal, R.id.img_lessons_search, R.id.tv_all_lessons, R.id.tv_recommend_lessons})
    public void OnClick(View view) {
        // Returns early when ClickThrottle reports a rapid repeat for this view id. This check
        // comes on top of the debouncing listener that the binding already installs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_lessons_back:
                this.finish();
                break;
            case R.id.img_lessons_personal:
                openActivity(LessonsPersonalActivity.class);
                break;
            case R.id.img_lessons_search:
                openActivity(LessonsSearchActivity.class);
                break;
            case R.id.tv_all_lessons:
                vp_lessons_data.setCurrentItem(1);
                break;
            case R.id.tv_recommend_lessons:
                vp_lessons_data.setCurrentItem(0);
                break;
        }
    }
}
