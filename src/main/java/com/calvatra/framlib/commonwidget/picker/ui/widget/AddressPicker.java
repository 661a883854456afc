/*
 * A bottom-dialog picker with linked province, city and county wheels over a list of Province
 * objects, where the county wheel can be hidden. The three selected indices are the shared state:
 * setSelectedItem sets them before display, makeCenterView builds the wheels from them, and each
 * wheel's listener updates its own index and resets the lower levels. cities() and counties()
 * always derive their lists from the current indices, so the getters and the refresh methods stay
 * consistent. onSubmit hands the current selection to the OnAddressPickListener.
 */
package com.calvatra.framlib.commonwidget.picker.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.finder.entity.City;
import com.calvatra.framlib.commonwidget.finder.entity.County;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.commonwidget.picker.wheel.base.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择器, 可隐藏区县一列
 */
public class AddressPicker extends WheelPicker {

    private final ArrayList<Province> provinces;
    /**
     * The wheels read these indices when makeCenterView builds them; an index must stay within its
     * current list, so changing a higher level resets the lower ones to 0.
     */
    private int selectedProvinceIndex, selectedCityIndex, selectedCountyIndex;
    private boolean hideCounty;
    /**
     * Column weights for the two-wheel layout, used when hideCounty is set; the three-wheel array
     * is used otherwise.
     */
    private float[] twoColumnWeight = {0.5f, 0.5f};
    private float[] threeColumnWeight = {1 / 3f, 1 / 3f, 1 / 3f};
    private OnAddressPickListener onAddressPickListener;
    private WheelView cityView;
    private WheelView countyView;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setTwoColumnWeight(float provinceWeight, float cityWeight) {
        twoColumnWeight = new float[]{provinceWeight, cityWeight};
    }

    public void setThreeColumnWeight(float provinceWeight, float cityWeight, float countyWeight) {
        threeColumnWeight = new float[]{provinceWeight, cityWeight, countyWeight};
    }

    /** 按名称或编码选中, 找不到的一级及其下级选第一项 */
    public void setSelectedItem(String province, String city, String county) {
        // Order matters: the province index is set first so the city lookup searches that
        // province's cities, and likewise city before county. Example: an unknown name gives -1,
        // which becomes 0, the first entry.
        selectedProvinceIndex = Math.max(0, indexOfProvince(province));
        selectedCityIndex = Math.max(0, indexOfCity(city));
        selectedCountyIndex = Math.max(0, indexOfCounty(county));
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    private int indexOfProvince(String key) {
        for (int i = 0; i < provinces.size(); i++) {
            if (matches(key, provinces.get(i).getArea_name(), provinces.get(i).getArea_id())) return i;
        }
        return -1;
    }

    private int indexOfCity(String key) {
        List<City> cities = cities();
        for (int i = 0; i < cities.size(); i++) {
            if (matches(key, cities.get(i).getArea_name(), cities.get(i).getArea_id())) return i;
        }
        return -1;
    }

    private int indexOfCounty(String key) {
        List<County> counties = counties();
        for (int i = 0; i < counties.size(); i++) {
            if (matches(key, counties.get(i).getArea_name(), counties.get(i).getArea_id())) return i;
        }
        return -1;
    }

    private static boolean matches(String key, String name, String id) {
        // A null key matches nothing, so it always selects the first entry.
        return key != null && (key.equals(name) || key.equals(id));
    }

    private List<City> cities() {
        // Empty provinces give an empty list instead of indexing into the list.
        return provinces.isEmpty() ? new ArrayList<City>() : provinces.get(selectedProvinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(selectedCityIndex).getCounties();
    }

    public Province getSelectedProvince() {
        // Throws IndexOutOfBoundsException when the province list is empty.
        return provinces.get(selectedProvinceIndex);
    }

    public City getSelectedCity() {
        List<City> cities = cities();
        return cities.isEmpty() ? null : cities.get(selectedCityIndex);
    }

    /** 隐藏区县或该市无区县时为null */
    public County getSelectedCounty() {
        List<County> counties = counties();
        // hideCounty is checked first, so a hidden county column always reports null.
        return hideCounty || counties.isEmpty() ? null : counties.get(selectedCountyIndex);
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        // Throws IllegalArgumentException on an empty list, before any wheel is created.
        if (provinces.size() == 0) {
            throw new IllegalArgumentException("please initial data at first, can't be empty");
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // hideCounty is read only here, so it must be set before the content is built.
        float[] weights = hideCounty ? twoColumnWeight : threeColumnWeight;
        WheelView provinceView = createWheelView();
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.getArea_name());
        }
        provinceView.setItems(names, selectedProvinceIndex);
        provinceView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedProvinceIndex = index;
                // Lower levels go back to 0, since the old city or county index may not exist in
                // the new province.
                selectedCityIndex = 0;
                selectedCountyIndex = 0;
                refreshCities();
            }
        });
        layout.addView(provinceView, new LinearLayout.LayoutParams(0, -2, weights[0]));
        cityView = createWheelView();
        cityView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedCityIndex = index;
                selectedCountyIndex = 0;
                refreshCounties();
            }
        });
        layout.addView(cityView, new LinearLayout.LayoutParams(0, -2, weights[1]));
        // The county wheel is created even when hidden, so refreshCounties can always give it
        // items.
        countyView = createWheelView();
        countyView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedCountyIndex = index;
            }
        });
        if (!hideCounty) {
            layout.addView(countyView, new LinearLayout.LayoutParams(0, -2, weights[2]));
        }
        // Fills the city wheel and then, through refreshCounties, the county wheel for the initial
        // province.
        refreshCities();
        return layout;
    }

    private void refreshCities() {
        List<String> names = new ArrayList<>();
        for (City city : cities()) {
            names.add(city.getArea_name());
        }
        cityView.setItems(names, selectedCityIndex);
        refreshCounties();
    }

    private void refreshCounties() {
        List<String> names = new ArrayList<>();
        for (County county : counties()) {
            names.add(county.getArea_name());
        }
        countyView.setItems(names, selectedCountyIndex);
    }

    @Override
    public void onSubmit() {
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(getSelectedProvince(), getSelectedCity(), getSelectedCounty());
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
