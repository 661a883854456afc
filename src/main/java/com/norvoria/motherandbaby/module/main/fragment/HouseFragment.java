/*
 * Hosts three tabbed child pages (club, community, activities) in a pager and shows the current
 * club region in a title bar. initViews fills the title and page lists and subscribes to
 * LocationBus events, each of which replaces the stored address and refreshes the title. lazyLoad
 * builds the pager adapter from those lists, so they must already be filled when it runs. Tapping
 * the address opens a region picker with the current address; the message icon opens the messages
 * screen.
 */
package com.norvoria.motherandbaby.module.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubLocalAddress;
import com.norvoria.motherandbaby.entity.club.LocationBus;
import com.norvoria.motherandbaby.module.club.activity.RegionSelectActivity;
import com.norvoria.motherandbaby.module.club.fragment.ClubMainFragment;
import com.norvoria.motherandbaby.module.club.fragment.CommunityFragment;
import com.norvoria.motherandbaby.module.club.fragment.LinkActionFragment;
import com.norvoria.motherandbaby.module.messages.activity.MessagesActivity;

import java.util.ArrayList;
import java.util.List;

public class HouseFragment extends BaseFragment {

    @BindView(R.id.ll_house_title_address)
    LinearLayout ll_house_title_address;
    @BindView(R.id.tv_house_address_name)
    TextView tv_house_address_name;
    @BindView(R.id.tab_house_title)
    SlidingTabLayout tab_house_title;
    @BindView(R.id.vp_house_page)
    ViewPager vp_house_page;

    /**
     * Parallel to fragmentList: title i labels page i, so both must keep the same length for the
     * tab adapter.
     */
    private List<String> titleList = new ArrayList<>();
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    /*本地或手选的地址*/
    private ClubLocalAddress clubLocalAddress = null;
    /**
     * Holds the fragment most recently created by newInstance; each call replaces it.
     */
    private static HouseFragment instance;

    /**
     * 获取该Fragment实例
     */
    public static HouseFragment newInstance() {
        instance = new HouseFragment();
        return instance;
    }

    /**
     * Shows the country name, or the city name when the country is null or empty; for example, an
     * empty country and city "X" shows "X". A null address hides the whole address bar.
     */
    private void updateAddressText() {
        if (clubLocalAddress != null) {
            if (!TextUtils.isEmpty(clubLocalAddress.getCountry_name())) {
                tv_house_address_name.setText(clubLocalAddress.getCountry_name());
            } else {
                tv_house_address_name.setText(clubLocalAddress.getCity_name());
            }
            ll_house_title_address.setVisibility(View.VISIBLE);
        } else {
            ll_house_title_address.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the stored address on every event; if the event carries a null address, the bar is
     * hidden.
     */
    private void handleLocationBus(LocationBus clubLocation) throws Exception {
        clubLocalAddress = clubLocation.getClubLocalAddress();
        updateAddressText();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The page limit equals the page count (3), so no page is destroyed while swiping between
        // tabs.
        vp_house_page.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), fragmentList, titleList));
        vp_house_page.setOffscreenPageLimit(fragmentList.size());
        vp_house_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 is the third tab, where the address bar is hidden; returning to another
                // tab restores it from clubLocalAddress.
                if (position == 2) {
                    ll_house_title_address.setVisibility(View.GONE);
                } else {
                    updateAddressText();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tab_house_title.setTabWidthPx(getResources().getDimension(R.dimen.x150));
        // Linked after the adapter is set, because the tab strip takes its tab count and titles
        // from the pager's adapter.
        tab_house_title.setViewPager(vp_house_page);
        tab_house_title.setCurrentTab(0);
    }

    @OnClick({R.id.img_house_title_message, R.id.ll_house_title_address})
    public void onClick(View view) {
        // Taps on the same view id that come too soon after the previous one are ignored.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            //消息
            case R.id.img_house_title_message:
                openActivity(MessagesActivity.class);
                break;
            case R.id.ll_house_title_address:
                // 选择地址
                Bundle bundle = new Bundle();
                // The current address is passed as it is; it may still be null if no LocationBus
                // event has arrived.
                bundle.putParcelable("INP_CLUB_REGION_ADDRESS", clubLocalAddress);
                openActivity(RegionSelectActivity.class, bundle);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house;
    }

    @Override
    public BasePresenter createPresenter() {
        // This fragment uses no presenter.
        return null;
    }

    @Override
    protected void initViews() {
        // Before any LocationBus event, clubLocalAddress is null, so this hides the address bar.
        updateAddressText();
        // Clearing first keeps a repeated initViews from duplicating tabs and pages.
        titleList.clear();
        fragmentList.clear();
        titleList.add("会所");
        titleList.add("社区");
        titleList.add("活动");

        fragmentList.add(new ClubMainFragment());
        fragmentList.add(new CommunityFragment());
        fragmentList.add(LinkActionFragment.newInstance(1));

        // The subscription is handed to addDisposable from BaseFragment; each event goes through
        // handleLocationBus.
        addDisposable(RxBus.getInstance().toObservable(LocationBus.class).subscribe(clubLocation -> handleLocationBus(clubLocation)));
    }
}
