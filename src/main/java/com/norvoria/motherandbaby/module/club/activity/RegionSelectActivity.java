/*
 * Lets the user pick a city, and optionally a county, then hands the choice back by posting a
 * LocationBus event on RxBus and finishing. initViews reads the passed-in local address, loads
 * recent cities from LitePal plus the current location, builds the letter grid, city list and
 * search list adapters, and asks the presenter for regions. showRegions then fills cityList for
 * browsing and allCities for searching. Letter taps rebuild cityList from regionList, and typing
 * swaps the scroll view for prefix-matched results. County switching needs showCities to fill
 * countryCities before the picker can open.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.club.util.MapUtils;
import com.norvoria.motherandbaby.contract.ClubLocationView;
import com.norvoria.motherandbaby.presenter.RegionSelectPresenter;
import com.norvoria.motherandbaby.entity.club.ClubCity;
import com.norvoria.motherandbaby.entity.club.ClubLocalAddress;
import com.norvoria.motherandbaby.entity.club.ClubRegion;
import com.norvoria.motherandbaby.entity.club.LocationBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class RegionSelectActivity extends BaseActivity<RegionSelectPresenter> implements ClubLocationView {
    @BindView(R.id.cet_search_region)
    ClearableEditText cet_search_region;
    @BindView(R.id.sv_region_select_data)
    ScrollView sv_region_select_data;
    @BindView(R.id.ll_search_region_city_data)
    LinearLayout ll_search_region_city_data;
    @BindView(R.id.tv_region_select_empty)
    TextView tv_region_select_empty;
    @BindView(R.id.rv_search_region_city_data)
    RecyclerView rv_search_region_city_data;

    @BindView(R.id.tv_region_select_look_title)
    TextView tv_region_select_look_title;
    @BindView(R.id.ll_region_select_change_country)
    LinearLayout ll_region_select_change_country;
    @BindView(R.id.tv_region_select_country)
    TextView tv_region_select_country;
    @BindView(R.id.tv_change_country)
    TextView tv_change_country;
    @BindView(R.id.tv_region_select_local_title)
    TextView tv_region_select_local_title;
    @BindView(R.id.fl_region_select_local)
    FlowLayout fl_region_select_local;
    @BindView(R.id.nsgv_region_select_letter)
    NoScrollGridView nsgv_region_select_letter;
    @BindView(R.id.nslv_region_select_more_city)
    NoScrollListview nslv_region_select_more_city;
    //字母list
    private List<String> letterList = new ArrayList<>();
    //所有的点击city集合
    private List<ClubCity> cityList = new ArrayList<>();
    //搜索的city集合
    private List<ClubCity> searchResults = new ArrayList<>();
    /**
     * Created in setupAdapters; showRegions and filterCitiesByLetter call
     * cityAdapter.notifyDataSetChanged, so both need setupAdapters to have run first.
     */
    private LvCommonAdapter<String> letterAdapter = null;
    private LvCommonAdapter<ClubCity> cityAdapter = null;
    private RvCommonAdapter<ClubCity> searchAdapter = null;
    //显示的字母
    private String selectedLetter;
    //下载的list
    private List<ClubRegion> regionList = new ArrayList<>();
    //传递过来的本地地址城市
    private ClubLocalAddress localAddress = null;
    //最近访问的
    private List<ClubCity> recentCities = new ArrayList<>();
    //所有的元素
    private List<ClubCity> allCities = new ArrayList<>();
    //切换县区city
    private List<ClubCity> countryCities = new ArrayList<>();
    //显示的索引
    private int countryIndex = 0;
    /**
     * Sentinel for no letter filter; tapping the selected letter again falls back to it.
     */
    private static String ALL_LETTER = "0";

    @Override
    public RegionSelectPresenter createPresenter() {
        return new RegionSelectPresenter(this);
    }

    @Override
    public void initViews() {
        localAddress = getIntent().getParcelableExtra("INP_CLUB_REGION_ADDRESS");
        // Start unfiltered so the first showRegions lists all cities.
        selectedLetter = ALL_LETTER;
        letterList.addAll(AppConstants.getLetters());
        // Runs before setupAdapters; when an address was passed, this also fires the county
        // request with the picker suppressed.
        setupSearch();
        loadRecentCities();
        setupAdapters();
        setLoadSir(sv_region_select_data);
        showLoading();
        // The loading page stays up until showRegions or showErrorView replaces it.
        refreshData();
    }

    @Override
    protected void onRetry() {
        // Retry repeats the same loading and region request as the first load.
        super.onRetry();
        showLoading();
        refreshData();
    }

    @Override
    public void showErrorView(String errorMessage) {
        showErrorPage(errorMessage);
    }

    @Override
    public void showMessage(String data, String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_region_select;
    }

    @Override
    public void showRegions(List<ClubRegion> list) {
        showContent();
        regionList.clear();
        // regionList is replaced, but cityList and allCities below are appended to.
        regionList.addAll(list);

        showContent();
        int regionCount = regionList.size();
        // Flattens every region's cities in region order; with the letter set to ALL_LETTER, this
        // is the list that is shown.
        for (int i = 0; i < regionCount; i++) {
            cityList.addAll(regionList.get(i).getCity());
        }
        allCities.addAll(cityList);
        cityAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_region_select_back, R.id.ll_region_select_change_country})
    public void onClick(View v) {
        // ClickThrottle drops rapid repeat calls for the same view id.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            case R.id.img_region_select_back:
                finish();
                break;
            case R.id.ll_region_select_change_country://切换县城
                // Counties not loaded yet: request them with the picker flag on, so showCities
                // opens the picker when they arrive.
                if (countryCities.size() == 0) {
                    requestRegions(true);
                } else {
                    showCountryPicker();
                }
                break;
        }
    }

    @Override
    public void showCities(List<ClubCity> list, boolean shouToast) {
        countryCities.clear();
        countryCities.addAll(list);
        // Preselects the local county by matching area_id to country_id; with an empty id or no
        // match, countryIndex keeps its previous value (0 at first).
        String countryId = localAddress.getCountry_id();
        if (!TextUtils.isEmpty(countryId)) {
            for (int i = 0; i < countryCities.size(); i++) {
                if (countryCities.get(i).getArea_id().equals(countryId)) {
                    countryIndex = i;
                    break;
                }
            }
        }

        // Only a tap-driven request opens the picker; the prefetch from setupSearch passes false.
        if (shouToast) {
            showCountryPicker();
        }
    }

    private void setupAdapters() {
        //字母gridView
        letterAdapter = new LvCommonAdapter<String>(context, letterList, R.layout.item_region_letters) {
            @Override
            protected void convert(LvViewHolder holder, final String item, int position) {
                holder.setText(R.id.tv_region_letters_data, item);
                // Marks the currently selected letter in the grid.
                holder.setSelected(R.id.tv_region_letters_data, selectedLetter.equals(item));
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Cleared first because filterCitiesByLetter only appends; tapping "B" and
                        // then "B" again selects "B" and then returns to ALL_LETTER.
                        cityList.clear();
                        if (selectedLetter.equals(item)) {
                            selectedLetter = ALL_LETTER;
                        } else {
                            selectedLetter = item;
                        }
                        filterCitiesByLetter();
                        // Redraws the grid so the highlight moves to the new selection.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        nsgv_region_select_letter.setAdapter(letterAdapter);

        cityAdapter = new LvCommonAdapter<ClubCity>(context, cityList, R.layout.item_region_city_lv) {
            @Override
            protected void convert(LvViewHolder holder, final ClubCity item, int position) {
                holder.setText(R.id.tv_region_city_name, item.getArea_name());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Saves the city with the current time only if it is not already in
                        // recentCities; the time is what loadRecentCities orders by.
                        boolean isAdd = !(recentCities.size() > 0 && recentCities.contains(item));
                        if (isAdd) {
                            item.setTime(System.currentTimeMillis());
                            item.save();
                        }
                        finishWithRegion(item, null);
                    }
                });
            }
        };
        nslv_region_select_more_city.setAdapter(cityAdapter);

        rv_search_region_city_data.setLayoutManager(new LinearLayoutManager(context));
        searchAdapter = new RvCommonAdapter<ClubCity>(context, searchResults, R.layout.item_region_city_lv) {
            @Override
            protected void convert(RvViewHolder holder, final ClubCity item, final int position) {
                holder.setText(R.id.tv_region_city_name, item.getArea_name());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Same save rule as the list rows, applied to search hits.
                        boolean isAdd = !(recentCities.size() > 0 && recentCities.contains(item));
                        if (isAdd) {
                            item.setTime(System.currentTimeMillis());
                            item.save();
                        }
                        finishWithRegion(item, null);
                    }
                });
            }
        };
        rv_search_region_city_data.setAdapter(searchAdapter);
    }

    private void refreshData() {
        presenter.getRegions();
    }

    /**
     * 请求地址
     *
     * @param shouToast 是否弹出选择框
     */
    private void requestRegions(boolean shouToast) {
        // Counties are requested for the local address's city id; shouToast is passed through to
        // showCities.
        Map<String, Object> map = new HashMap<>();
        map.put("city_code", localAddress.getCity_id());
        presenter.getCities(map, shouToast);
    }

    /**
     * 选择县城
     */
    @SuppressWarnings("unchecked")
    private void showCountryPicker() {
        // 数据源设置
        ArrayList<String> data = new ArrayList<>();
        // Entries parallel countryCities, so a picker position indexes it directly.
        for (int i = 0; i < countryCities.size(); i++) {
            data.add(countryCities.get(i).getArea_name());
        }

        OptionPicker<String> picker = new OptionPicker<String>(this, data);

        MapUtils.setupWheelPicker(picker, "切换县区", new OptionPicker.OnOptionPickListener<String>() {
            @Override
            public void onOptionPicked(int position, String item) {
                // Picking the county already in use leaves the screen open and does nothing.
                if (position == countryIndex) {
                    return;
                }
                countryIndex = position;
                // The city is always the local address's city; position 0 is returned with no
                // county, while a pick at position 3 returns that city plus countryCities.get(3).
                ClubCity city = new ClubCity(localAddress.getCity_id(), localAddress.getCity_name());
                ClubCity country = null;
                if (position != 0) {
                    country = new ClubCity(countryCities.get(position).getArea_id(), countryCities.get(position).getArea_name());

                }
                finishWithRegion(city, country);
            }
        }, true, countryIndex);
    }

    /**
     * 搜索城市
     */
    private void setupSearch() {
        // Starts in browse mode; the search result panel appears only once text is typed.
        ll_search_region_city_data.setVisibility(View.GONE);
        sv_region_select_data.setVisibility(View.VISIBLE);
        // The current-city and county row appears only with a passed address; the county label
        // falls back to the prompt text when no county name is set.
        if (localAddress != null) {
            tv_region_select_look_title.setVisibility(View.VISIBLE);
            ll_region_select_change_country.setVisibility(View.VISIBLE);
            tv_region_select_country.setVisibility(View.VISIBLE);
            tv_region_select_country.setText(localAddress.getCity_name());
            //县城
            if (!TextUtils.isEmpty(localAddress.getCountry_name())) {
                tv_change_country.setText(localAddress.getCountry_name());
            } else {
                tv_change_country.setText("切换县区");
            }
            // Prefetches counties so a later tap can open the picker without another request.
            requestRegions(false);
        } else {
            tv_region_select_look_title.setVisibility(View.GONE);
            ll_region_select_change_country.setVisibility(View.GONE);
            tv_region_select_country.setVisibility(View.GONE);
        }


        cet_search_region.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the search panel; clearing the box restores the browse view
                // without touching searchResults.
                if (s.length() > 0) { //输入的当大于零时
                    ll_search_region_city_data.setVisibility(View.VISIBLE);
                    sv_region_select_data.setVisibility(View.GONE);
                    searchCities(s.toString());
                } else {
                    ll_search_region_city_data.setVisibility(View.GONE);
                    sv_region_select_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 搜索city
     *
     * @param info 城市名开头的关键字
     */
    private void searchCities(String info) {
        // Case-sensitive prefix match over allCities; before showRegions has run, allCities is
        // empty, so every query shows the empty label.
        searchResults.clear();
        int allSize = allCities.size();
        for (int i = 0; i < allSize; i++) {
            if (allCities.get(i).getArea_name().startsWith(info)) {
                searchResults.add(allCities.get(i));
            }
        }
        // The empty label toggles on each query, so it hides again as soon as something matches.
        if (searchResults.size() == 0) {
            tv_region_select_empty.setVisibility(View.VISIBLE);
        } else {
            tv_region_select_empty.setVisibility(View.GONE);
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 过滤数据
     */
    private void filterCitiesByLetter() {
        // ALL_LETTER collects the cities of every region; a letter takes the cities of the first
        // region whose title equals it, and nothing if none matches.
        if (selectedLetter.equals(ALL_LETTER)) {//查询所有元素
            int allSize = regionList.size();
            for (int i = 0; i < allSize; i++) {
                cityList.addAll(regionList.get(i).getCity());
            }
        } else {
            int allSize = regionList.size();
            for (int i = 0; i < allSize; i++) {
                if (regionList.get(i).getTitle().equals(selectedLetter)) {
                    cityList.addAll(regionList.get(i).getCity());
                    break;
                }
            }
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * 显示最近
     */
    private void showRecentCities() {
        // Rebuilds every chip from recentCities on each call.
        fl_region_select_local.removeAllViews();
        int regionSize = recentCities.size();
        for (int i = 0; i < regionSize; i++) {
            final ClubCity recentCity = recentCities.get(i);
            View child = LayoutInflater.from(RegionSelectActivity.this).inflate(R.layout.address_recent_tag_tv, fl_region_select_local, false);
            TextView tvCityRecent = child.findViewById(R.id.tv_recent_tag_name);
            ImageView imgCityRecent = child.findViewById(R.id.img_recent_tag_remark);
            tvCityRecent.setText(recentCity.getArea_name());
            // The marker icon goes only on the first chip, which is the location city that
            // loadRecentCities puts at index 0 when a location exists.
            if (i == 0 && Dapplication.location != null) {
                imgCityRecent.setVisibility(View.VISIBLE);
            } else {
                imgCityRecent.setVisibility(View.GONE);
            }
            child.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // Refreshing the time makes this city sort first in the next time-desc query.
                    recentCity.setTime(System.currentTimeMillis());
                    recentCity.saveOrUpdate();
                    finishWithRegion(recentCity, null);
                }
            });
            fl_region_select_local.addView(child);
        }
    }

    /**
     * 读取本地记住的地址
     */
    private void loadRecentCities() {
        // At most two saved cities with a time before now, newest first.
        recentCities.addAll(LitePal.where("time < " + System.currentTimeMillis()).order("time desc").limit(2).find(ClubCity.class));
        //处理首页定位
        if (Dapplication.location != null) {
            String mylocation = Dapplication.location.getCity();
            // The location city's id is the first four characters of adCode plus "00", so "440305"
            // becomes "440300"; this city is not saved.
            ClubCity first = new ClubCity(Dapplication.location.getAdCode().substring(0, 4) + "00", mylocation);
            // Removing a saved copy before inserting at index 0 keeps the location city from
            // appearing twice.
            if (recentCities.contains(first)) {
                recentCities.remove(first);
            }
            recentCities.add(0, first);
        }
        // With no recent cities, the whole recent section is hidden.
        if (recentCities.size() == 0) { //没有最近
            tv_region_select_local_title.setVisibility(View.GONE);
            fl_region_select_local.setVisibility(View.GONE);
        } else { //有最近
            tv_region_select_local_title.setVisibility(View.VISIBLE);
            fl_region_select_local.setVisibility(View.VISIBLE);
            showRecentCities();
        }
    }

    /**
     * 地址选定，传递值
     *
     * @param city    城市
     * @param country 县城
     */
    private void finishWithRegion(ClubCity city, ClubCity country) {
        // Builds a new address object; the field of the same name is not changed. County fields
        // stay unset when country is null.
        ClubLocalAddress localAddress = new ClubLocalAddress(city.getArea_id(), city.getArea_name());
        if (country != null) {
            localAddress.setCountry_id(country.getArea_id());
            localAddress.setCountry_name(country.getArea_name());
        }
        // The choice leaves this screen only through this LocationBus event, posted with
        // postSticky before finish.
        RxBus.getInstance().postSticky(new LocationBus(localAddress));
        finish();
    }
}
