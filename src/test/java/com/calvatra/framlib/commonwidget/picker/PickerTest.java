/*
 * Covers the wheel pickers by showing each as a dialog, pressing its submit button and reading
 * what its listener wrote into the shared picked array. A date outside the set range is pulled to
 * the nearest bound, and the option and double pickers return indices and items. The address
 * picker selects by name, and it can hide the county level.
 */
package com.calvatra.framlib.commonwidget.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.calvatra.framlib.R;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.commonwidget.picker.ui.widget.AddressPicker;
import com.calvatra.framlib.commonwidget.picker.wheel.base.WheelPicker;
import com.calvatra.framlib.commonwidget.picker.wheel.linkage.DoublePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.OptionPicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.calvatra.framlib.baseapp.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PickerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * There are three slots because the date listener stores year, month and day separately; the
     * other tests reuse slots 0 and 1 for their combined results.
     */
    private final String[] picked = new String[3];

    /**
     * show must come before looking up the latest dialog. The looper is idled after submit so that
     * any listener work posted to the main thread has run before the asserts.
     */
    private void showAndSubmit(WheelPicker picker) {
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.picker_submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void datePickerReturnsTheChosenDateKeptInsideTheRange() {
        DatePicker picker = new DatePicker(activity);
        picker.setRangeStart(2019, 3, 10);
        picker.setRangeEnd(2020, 2, 29);
        picker.setOnDatePickListener((year, month, day) -> {
            picked[0] = year;
            picked[1] = month;
            picked[2] = day;
        });
        // 2020-02-31 does not exist and the range ends on 2020-02-29, so the result is clamped to
        // "2020", "02", "29". Month and day come back as zero-padded strings.
        picker.setSelectedItem("2020-02-31");
        showAndSubmit(picker);
        assertEquals(Arrays.asList("2020", "02", "29"), Arrays.asList(picked));

        DatePicker early = new DatePicker(activity);
        early.setRangeStart(2019, 3, 10);
        // 2001-01-01 lies before the range start of 2019-03-10, so submit reports the start date.
        early.setSelectedItem(2001, 1, 1);
        early.setOnDatePickListener((year, month, day) -> picked[0] = year + "-" + month + "-" + day);
        showAndSubmit(early);
        assertEquals("2019-03-10", picked[0]);
    }

    @Test
    public void optionAndDoublePickersReturnTheChosenItems() {
        OptionPicker<String> option = new OptionPicker<>(activity, new String[]{"女", "男"});
        option.setSelectedItem("男");
        option.setOnOptionPickListener((index, item) -> picked[0] = index + item);
        showAndSubmit(option);
        assertEquals("1男", picked[0]);

        // The listener receives indices, not items. The first call sets 1,1 and the second sets
        // 5,0. Index 5 is outside the two-item first list, so "1.0" shows the first wheel keeps 1
        // while the second wheel takes 0.
        DoublePicker weight = new DoublePicker(activity, Arrays.asList("50", "51"), Arrays.asList("0", "5"));
        weight.setSelectedIndex(1, 1);
        weight.setSelectedIndex(5, 0);
        weight.setOnPickListener((first, second) -> picked[1] = first + "." + second);
        showAndSubmit(weight);
        assertEquals("1.0", picked[1]);
    }

    @Test
    public void addressPickerSelectsByNameAndDropsTheHiddenCounty() {
        // Gson reads the lenient JSON, with its unquoted keys, into two provinces. 北京市 has one
        // city with one county. 山西省 has 大同市, with no counties, and 太原市, with 迎泽区 and 小店区.
        ArrayList<Province> provinces = new Gson().fromJson("[{area_id:'1',area_name:'北京市',cities:[{area_id:'11',area_name:'北京市',"
                + "counties:[{area_id:'111',area_name:'东城区'}]}]},{area_id:'2',area_name:'山西省',cities:[{area_id:'21',"
                + "area_name:'大同市'},{area_id:'22',area_name:'太原市',counties:[{area_id:'221',area_name:'迎泽区'},"
                + "{area_id:'222',area_name:'小店区'}]}]}]", new TypeToken<ArrayList<Province>>() {}.getType());
        AddressPicker picker = new AddressPicker(activity, provinces);
        // Names select 山西省, 太原市 and 小店区, so the county id reported is 222.
        picker.setSelectedItem("山西省", "太原市", "小店区");
        picker.setOnAddressPickListener((province, city, county) ->
                picked[0] = province.getName() + city.getName() + (county == null ? "" : county.getArea_id()));
        showAndSubmit(picker);
        assertEquals("山西省太原市222", picked[0]);

        AddressPicker twoLevel = new AddressPicker(activity, provinces);
        twoLevel.setHideCounty(true);
        // The values passed here are ids, not names. With the county level hidden, submit leaves
        // no selected county, and the city is 北京市.
        twoLevel.setSelectedItem("1", "11", "111");
        showAndSubmit(twoLevel);
        assertNull(twoLevel.getSelectedCounty());
        assertEquals("北京市", twoLevel.getSelectedCity().getName());

        // turning the province wheel back to one with fewer counties starts its counties anew
        picker.show();
        // Walks up two parents from the submit button to the dialog's content root, then takes the
        // province wheel as the first child of that root's last child.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit).getParent().getParent();
        WheelView provinceView = (WheelView) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
        // Reporting a change from province 1 to province 0 through the shadow's listener acts as a
        // user turning back to 北京市. Its city and county restart at their first entries, which
        // gives 北京市北京市111 from the listener set earlier.
        shadowOf(provinceView).getOnValueChangeListener().onValueChange(provinceView, 1, 0);
        showAndSubmit(picker);
        assertEquals("北京市北京市111", picked[0]);
    }
}
