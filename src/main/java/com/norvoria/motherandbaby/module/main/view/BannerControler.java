/*
 * Shows the home page's top banner carousel from a list of banner entries, and hides it when the
 * list is empty. The base component inflates the layout from getLayoutId, then calls
 * onViewCreated, which binds the pager field. Each data bind passes through onDataBound to
 * showBanners, which configures the pager and hands it the list. stopAutoPlay and startAutoPlay
 * pause and resume its looping.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvatra.framlib.base.BaseComponent;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.listener.OnScrollChangedListener;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.view.banner.XmxbBannerAdapter;

import java.util.List;

/**
* 首页头部banner
*/
public class BannerControler extends BaseComponent<List<XmxbBanner>> {
    @BindView(R.id.bv_home_banner)
    BannerViewPager<XmxbBanner, XmxbBannerAdapter> bv_home_banner;

    private OnScrollChangedListener presenter;

    public BannerControler(Context context, Activity activity, OnScrollChangedListener presenter) {
        super(context, activity);
        this.presenter = presenter;
    }

    @Override
    protected void onViewCreated(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * The pager is configured before the empty check, so it is set up even when it is then hidden.
     * For a non-empty list, the holder creator and click listener are installed first, and create
     * is called last with the list.
     */
    public void showBanners(List<XmxbBanner> banners) {
        BannerUtils.setupXmxbBanner(this.context, bv_home_banner);
        // A null or zero-size list hides the whole pager and skips the holder, listener and create
        // calls.
        if (banners == null || banners.size() <= 0) {
            bv_home_banner.setVisibility(View.GONE);
            return;
        }
        bv_home_banner.setVisibility(View.VISIBLE);
        bv_home_banner.setHolderCreator(new HolderCreator<XmxbBannerAdapter>() {
            @Override
            public XmxbBannerAdapter createViewHolder() {
                return new XmxbBannerAdapter(20);
            }
        });
        // The click position indexes straight into the same list given to create, so pager
        // positions must match list indices.
        bv_home_banner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                BannerUtils.openXmxbBanner(context, banners.get(position));
            }
        });
        bv_home_banner.create(banners);
    }

    @Override
    protected void onDataBound(List<XmxbBanner> bannerList) {
        showBanners(bannerList);
    }

    /**
     * The field is only set once onViewCreated has bound the view. The null check makes these
     * calls do nothing if they come earlier.
     */
    public void stopAutoPlay() {
        if (bv_home_banner!=null){
            bv_home_banner.stopLoop();
        }
    }

    public void startAutoPlay() {
        if (bv_home_banner!=null){
            bv_home_banner.startLoop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_home_banner_layout;
    }
}
