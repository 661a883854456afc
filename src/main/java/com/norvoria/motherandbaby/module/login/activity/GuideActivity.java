/*
 * Shows a three-page intro pager and, on its last page, a start button that leads to either an
 * advertisement screen or the login screen. The pages are plain TextViews built from two parallel
 * arrays indexed by page position. While the user pages through, the presenter loads an
 * advertisement and delivers it through showBanner. startApp uses whatever has arrived by the time
 * the button is tapped.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.base.BaseActivity;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.BannerView2;
import com.norvoria.motherandbaby.entity.bean.Banner;
import com.norvoria.motherandbaby.presenter.GuidePresenter;

/**
 * 引导页：首次安装时显示，最后一页点击"立即体验"后进入广告页或登录页
 */
public class GuideActivity extends BaseActivity<GuidePresenter> implements BannerView2 {

    /**
     * Parallel to GUIDE_COLORS: index i of both arrays describes page i, so both need the same
     * length.
     */
    private static final String[] GUIDE_TEXTS = {"孕期知识 每日相伴", "宝宝成长 用心记录", "妈妈社区 一起分享"};
    private static final int[] GUIDE_COLORS = {R.color.color_fd93b3, R.color.color_5eb9ff, R.color.color_fbbc52};

    private ViewPager vp_guide;
    private TextView tv_guide_start;
    //引导期间加载到的广告
    private Banner banner = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_guide;
    }

    @Override
    public GuidePresenter createPresenter() {
        return new GuidePresenter(this);
    }

    @Override
    public void initViews() {
        vp_guide = findViewById(R.id.vp_guide);
        tv_guide_start = findViewById(R.id.tv_guide_start);
        vp_guide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_TEXTS.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is returned as its own key in instantiateItem, so identity
                // comparison is enough here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(24);
                page.setTextColor(getResources().getColor(R.color.white));
                page.setBackgroundResource(GUIDE_COLORS[position]);
                page.setText(GUIDE_TEXTS[position]);
                // The page is added to the container here and removed again in destroyItem, as
                // PagerAdapter requires.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vp_guide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //最后一页显示进入按钮
                tv_guide_start.setVisibility(position == GUIDE_TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // Hidden at first because onPageSelected fires only on a page change, not for the initial
        // page 0.
        tv_guide_start.setVisibility(View.GONE);
        tv_guide_start.setOnClickListener(v -> startApp());
        // Loaded while the intro runs so an ad can be ready when the start button is tapped.
        presenter.loadAdvertiseImage();
    }

    /**
     * 有广告进入广告页，否则进入登录页
     */
    private void startApp() {
        // An ad counts only if it has arrived and has a positive id; an error or a late reply
        // leaves banner null and leads to login.
        if (banner != null && banner.getBanner_id() > 0) {
            WelActivity.startWelActivity(this, "", banner);
        } else {
            Bundle bundle = new Bundle();
            // LOGIN_TYPE 1 tells LoginActivity that nothing lies below it, so after login it opens
            // the main page itself.
            bundle.putInt("LOGIN_TYPE", 1);
            openActivity(LoginActivity.class, bundle);
        }
        // Finished so that Back from the next screen does not return to the intro.
        finish();
    }

    @Override
    public void showBanner(Banner entity) {
        banner = entity;
    }

    /**
     * Errors are ignored: banner stays null and startApp goes to login.
     */
    @Override
    public void showErrorView(String errMessage) {
    }

    @Override
    public void showMessage(String msg, String code) {
    }
}
