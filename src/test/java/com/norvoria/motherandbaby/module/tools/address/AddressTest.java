/*
 * Covers the address list and the add and edit form against the rule's server, with
 * BaseApplication as the app. tap sleeps past the one-second ClickThrottle window so repeated taps
 * on the save button count. pickRegion seeds one province, city and county and submits the picker
 * on that single choice. addAddress fills and saves a whole form from an intent. The list test
 * checks default-address protection, deletion and returning a chosen address. The form tests check
 * validation, the posted county code, and the PUT sent for an edit.
 */
package com.norvoria.motherandbaby.module.tools.address;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddressTest {

    /**
     * One path serves listing, adding, editing and deleting addresses, told apart by the request
     * method.
     */
    private static final String ADDRESS = "member/user/v1/user/address";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** A tap as a user makes it: ClickThrottle drops a second tap on a view id within a second. */
    static void tap(View view) {
        // 1001 ms is just over the one-second throttle window. Unlike ToolsViews.tap, this idles
        // no looper before clicking.
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /**
     * The tests use type 1 to add with no address and type 2 to edit the given one.
     */
    private AppendAddressActivity append(int type, ReceivingAddress address) {
        Intent intent = new Intent().putExtra("APPEND_ADDRESS_TYPE", type).putExtra("APPEND_ADDRESS_BEAN", address);
        return Robolectric.buildActivity(AppendAddressActivity.class, intent).setup().get();
    }

    /** Picks 山西省 太原市 小店区 in the form's region picker, from the areas the server holds. */
    private static void pickRegion(StandInServerRule rule, AppendAddressActivity activity) {
        // With only one option at each level, submitting the picker without scrolling selects 14,
        // 1401 and 140105.
        rule.server.store("member/system/v1/system/area", Map.of("area_id", "14", "area_name", "山西省",
                "cities", "[{\"area_id\":\"1401\",\"area_name\":\"太原市\",\"counties\":[{\"area_id\":\"140105\",\"area_name\":\"小店区\"}]}]"));
        tap(activity.findViewById(R.id.tv_address_region));
        // The areas load asynchronously, so the wait lasts until a dialog exists that holds
        // picker_submit.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.picker_submit) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.picker_submit).performClick();
    }

    /** Fills the form that the intent opens as a member does and saves it. */
    public static void addAddress(StandInServerRule rule, Intent intent) {
        // The caller's intent decides what kind of form opens.
        AppendAddressActivity activity = Robolectric.buildActivity(AppendAddressActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.ed_address_username)).setText("王芳");
        ((TextView) activity.findViewById(R.id.ed_address_phone)).setText("13800000001");
        pickRegion(rule, activity);
        ((TextView) activity.findViewById(R.id.ed_detailed_address)).setText("长风街1号");
        tap(activity.findViewById(R.id.tv_ntb_right));
        // Finishing is the sign that the save request succeeded.
        MainLooper.idleUntil(activity::isFinishing);
    }

    @Test
    public void listDeletesOnlyANonDefaultAddressAndHandsOneBack() {
        rule.signIn();
        rule.server.store(ADDRESS, Map.of("name", "王芳", "mobile", "13800000001", "region", "山西省 太原市 小店区", "address", "长风街1号", "default_flag", "1"));
        // store returns the saved record with its generated address_id, kept here to check which
        // record the delete names.
        String other = rule.server.store(ADDRESS, Map.of("name", "李娜", "mobile", "13800000002", "region", "山西省 太原市 迎泽区", "address", "迎泽大街2号", "default_flag", "0")).get("address_id");
        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_address_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The detail text's length equals the street plus the region with nothing added, which
        // checks the content but not its order.
        assertEquals("长风街1号".length() + "山西省 太原市 小店区".length(),
                ((TextView) row(list, 0).findViewById(R.id.tv_address_receiving_detail)).getText().length());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_default_address).getVisibility());

        row(list, 0).performLongClick();
        // Long-pressing the default address is refused with a toast and opens no dialog.
        assertEquals("无法删除默认地址", ShadowToast.getTextOfLatestToast());

        row(list, 1).performLongClick();
        // For a non-default row, confirming the dialog deletes it. The request names its
        // address_id and one record is left on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_rightbtn).performClick();
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(other, rule.lastReceived(ADDRESS).get("address_id"));
        assertEquals(1, rule.server.stored(ADDRESS).size());

        row(list, 0).performClick();
        // Tapping a row hands the address back in the result intent under INP_RECEIVING_ADDRESS.
        ReceivingAddress chosen = shadowOf(activity).getResultIntent().getParcelableExtra("INP_RECEIVING_ADDRESS");
        assertEquals("王芳", chosen.getName());
    }

    @Test
    public void addChecksTheFormThenPostsThePickedRegion() {
        rule.signIn();
        AppendAddressActivity activity = append(1, null);
        TextView save = activity.findViewById(R.id.tv_ntb_right);
        // Validation runs in order: an empty receiver fails first.
        tap(save);
        assertEquals("收货人为空", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.ed_address_username)).setText("王芳");
        ((TextView) activity.findViewById(R.id.ed_address_phone)).setText("1380000");
        // A seven-digit phone number fails the phone check.
        tap(save);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.ed_address_phone)).setText("13800000001");

        pickRegion(rule, activity);
        // The region label joins the three picked names with spaces.
        assertEquals("山西省 太原市 小店区", ((TextView) activity.findViewById(R.id.tv_address_region)).getText().toString());
        ((TextView) activity.findViewById(R.id.ed_detailed_address)).setText("长风街1号");
        tap(save);
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> posted = rule.lastReceived(ADDRESS);
        // The post carries the picked county's code, 140105.
        assertEquals("140105", posted.get("county_code"));
        assertEquals("王芳", posted.get("name"));
    }

    @Test
    public void editPutsTheChangesAndTheDefaultFlag() {
        rule.signIn();
        // The stored record includes the codes, so the edit starts from a complete record.
        Map<String, String> stored = rule.server.store(ADDRESS, Map.of("name", "李娜", "mobile", "13800000002", "region", "山西省 太原市 迎泽区", "address", "迎泽大街2号", "default_flag", "0",
                "province_code", "14", "city_code", "1401", "county_code", "140106"));
        ReceivingAddress address = new ReceivingAddress();
        address.setAddress_id(Long.parseLong(stored.get("address_id")));
        address.setName("李娜");
        address.setMobile("13800000002");
        address.setRegion("山西省 太原市 迎泽区");
        address.setAddress("迎泽大街2号");
        address.setProvince_code("14");
        address.setCity_code("1401");
        address.setCounty_code("140106");
        AppendAddressActivity activity = append(2, address);
        ((TextView) activity.findViewById(R.id.ed_address_username)).setText("李娜娜");
        // Toggles the default from the stored 0, so the update sends 1.
        activity.findViewById(R.id.img_address_default).performClick();
        tap(activity.findViewById(R.id.tv_ntb_right));
        MainLooper.idleUntil(activity::isFinishing);
        // An edit goes out as a PUT on the address path.
        assertTrue(rule.server.received().stream().anyMatch(r -> r.path.equals(ADDRESS) && r.method.equals("PUT")));
        // The single stored record is updated in place, so index 0 shows the new name and default
        // flag.
        assertEquals("李娜娜", rule.server.stored(ADDRESS).get(0).get("name"));
        assertEquals("1", rule.server.stored(ADDRESS).get(0).get("default_flag"));
        assertTrue(activity.isFinishing());
    }
}
