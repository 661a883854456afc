/*
 * Robolectric tests of the baby record screen and the screens it opens: the switcher, the weight
 * detail, the event detail and the release menu. seed signs in, stores babies 7 and 8 (both with
 * manager_flag 1) and a weight for baby 7, so every test starts from the same server state. Each
 * test then picks the current baby by writing BABY_CART_ID. rows and headerName are static and
 * package-private, so GrowthRecordActivityTest reuses them, and menuItem chooses a dialog menu
 * entry by its child index.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The baby's record (InoculationRecordActivity) and the baby switcher it opens (XbActivity). */
@RunWith(RobolectricTestRunner.class)
public class InoculationRecordActivityTest {

    /**
     * Used both to store babies on the server and to read the last request sent to that path.
     */
    private static final String BABIES = "member/user/v1/baby/babies";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Before
    public void seed() {
        rule.signIn();
        // The age and record_count values feed the switcher's summary line checked in the first
        // test.
        rule.server.store(BABIES, Map.of("baby_id", "7", "nickname", "豆豆", "stage", "3", "age", "1岁", "record_count", "1", "manager_flag", "1"));
        rule.server.store(BABIES, Map.of("baby_id", "8", "nickname", "二宝", "stage", "3", "age", "2个月", "record_count", "0", "manager_flag", "1"));
        // A weight for baby 7 only, which gives that baby's record list its second row after the
        // header.
        rule.server.store("member/growth/v1/time_car/baby_growth", Map.of("baby_id", "7", "weight", "9.5"));
    }

    /**
     * Waits for an exact item count, then measures and lays the list out so getChildAt returns its
     * rows.
     */
    static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView rows = activity.findViewById(id);
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == count);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return rows;
    }

    static String headerName(RecyclerView rows) {
        // Child 0 is the header row, which holds the baby's name.
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_xb_name)).getText().toString();
    }

    @Test
    public void theRecordOfTheChosenBabyIsShownAndAnotherBabyCanBeChosen() {
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        InoculationRecordActivity record = Robolectric.buildActivity(InoculationRecordActivity.class).setup().get();
        // Two rows: the header and the weight row.
        RecyclerView records = rows(record, R.id.rv_inoculation_record, 2);
        MainLooper.idleUntil(() -> headerName(records).equals("豆豆"));
        assertEquals("7", rule.lastReceived("member/growth/v1/time_car/diary").get("baby_id"));

        record.findViewById(R.id.tv_record_switch).performClick();
        // The intent is kept so the switcher's answer can be delivered with its request code.
        Intent toXb = shadowOf(record).getNextStartedActivityForResult().intent;
        XbActivity xb = Robolectric.buildActivity(XbActivity.class, toXb).setup().get();
        RecyclerView babies = rows(xb, R.id.rv_xin_baby, 2);
        // Baby 8's age "2个月" and record_count 0 are combined into "2个月, 共0条记录".
        assertEquals("2个月, 共0条记录", ((TextView) babies.getChildAt(1).findViewById(R.id.tv_baby_data)).getText().toString());
        babies.getChildAt(1).performClick();
        // Choosing a baby writes its id to prefs before the switcher sets its result.
        assertEquals(8L, PrefsUtils.getLong("BABY_CART_ID"));
        assertEquals(Activity.RESULT_OK, shadowOf(xb).getResultCode());

        // The record screen receives the switcher's result and reloads for baby 8.
        shadowOf(record).receiveResult(toXb, Activity.RESULT_OK, shadowOf(xb).getResultIntent());
        // the header's request and the list's request are answered in no fixed order
        MainLooper.idleUntil(() -> headerName(rows(record, R.id.rv_inoculation_record, 2)).equals("二宝")
                && "8".equals(rule.lastReceived("member/growth/v1/time_car/diary").get("baby_id")));
    }

    @Test
    public void aWeightRowOpensItsDetailWhichLeadsToTheGrowthCurve() {
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        InoculationRecordActivity record = Robolectric.buildActivity(InoculationRecordActivity.class).setup().get();
        // Child 1 is the weight row; its detail shows the seeded 9.5 as "体重 9.5 kg".
        rows(record, R.id.rv_inoculation_record, 2).getChildAt(1).performClick();
        BodyWeightActivity weight = Robolectric.buildActivity(BodyWeightActivity.class, shadowOf(record).getNextStartedActivity()).setup().get();
        assertEquals("体重 9.5 kg", ((TextView) weight.findViewById(R.id.tv_inocula_baby_weight)).getText().toString());
        weight.findViewById(R.id.ll_baby_weight).performClick();
        assertEquals(GrowthRecordActivity.class.getName(), shadowOf(weight).getNextStartedActivity().getComponent().getClassName());
    }

    /** A journal entry deleted from its detail leaves the time line; the growth record stays. */
    @Test
    public void anEventOpensItsDetailAndIsDeletedFromItsMenu() {
        // store returns the stored row, and its journal_id is kept so it can be matched against
        // the delete request.
        String id = rule.server.store("member/growth/v1/time_car/journal", Map.of("baby_id", "7", "content", "第一次翻身", "address", "家里")).get("journal_id");
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        InoculationRecordActivity record = Robolectric.buildActivity(InoculationRecordActivity.class).setup().get();
        // Three rows: the header, the journal entry at child 1, and the weight row.
        RecyclerView records = rows(record, R.id.rv_inoculation_record, 3);
        records.getChildAt(1).performClick();
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, shadowOf(record).getNextStartedActivity()).setup().get();
        assertEquals("家里", ((TextView) detail.findViewById(R.id.tv_inocula_location)).getText().toString());
        detail.findViewById(R.id.img_ntb_right).performClick();
        // The title button opens a dialog menu, and child 2 is the delete entry here.
        menuItem(2);
        MainLooper.idleUntil(detail::isFinishing);
        // The delete request goes to the baby_growth path and carries the entry's journal_id.
        assertEquals(id, rule.lastReceived("member/growth/v1/time_car/baby_growth").get("journal_id"));
        // Back to two rows, with child 1 again the weight row, so only the journal entry was
        // removed.
        assertNotNull(rows(record, R.id.rv_inoculation_record, 2).getChildAt(1).findViewById(R.id.tv_inocula_baby_weight));
    }

    @Test
    public void theBabysPhotoOpensTheReleaseMenuWhoseDiaryStartsANewChange() {
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        InoculationRecordActivity record = Robolectric.buildActivity(InoculationRecordActivity.class).setup().get();
        RecyclerView records = rows(record, R.id.rv_inoculation_record, 2);
        MainLooper.idleUntil(() -> headerName(records).equals("豆豆"));
        records.getChildAt(0).findViewById(R.id.img_inocula_photo).performClick();
        CloudDialogActivity menu = Robolectric.buildActivity(CloudDialogActivity.class, shadowOf(record).getNextStartedActivity()).setup().get();
        GridView items = menu.findViewById(R.id.pop_cloud_grideview);
        // The release menu has six entries; entry 3 starts BabyChangeActivity and closes the menu.
        assertEquals(6, items.getCount());
        items.getAdapter().getView(3, null, items).performClick();
        assertEquals(BabyChangeActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aBabyIsDeletedFromTheSwitcherOnlyWithTheRightToManageIt() {
        // Sets baby 7 as the user's own baby; the switcher refuses to delete that one.
        PersonalInfo me = new PersonalInfo();
        BabyInfo home = new BabyInfo();
        home.setBaby_id(7);
        me.setBaby(home);
        Dapplication.setPersonalInfo(me);
        // Baby 9 has manager_flag 0, so deleting it is refused with the permission toast.
        rule.server.store(BABIES, Map.of("baby_id", "9", "nickname", "三宝", "stage", "2", "manager_flag", "0"));
        XbActivity xb = Robolectric.buildActivity(XbActivity.class).setup().get();
        RecyclerView babies = rows(xb, R.id.rv_xin_baby, 3);

        babies.getChildAt(2).performLongClick();
        menuItem(2);
        assertEquals("您没有该权限！", ShadowToast.getTextOfLatestToast());
        // Child 0 is baby 7, the user's own baby, which cannot be deleted.
        babies.getChildAt(0).performLongClick();
        menuItem(2);
        assertEquals("不能删除该宝宝！", ShadowToast.getTextOfLatestToast());

        // Child 1 is baby 8, which can be managed: the delete request carries baby_id 8, the list
        // shrinks to two, and the server keeps babies 7 and 9.
        babies.getChildAt(1).performLongClick();
        menuItem(2);
        MainLooper.idleUntil(() -> babies.getAdapter().getItemCount() == 2);
        assertEquals("8", rule.lastReceived(BABIES).get("baby_id"));
        assertEquals(2, rule.server.stored(BABIES).size());
    }

    private static void menuItem(int which) {
        // The menu rows are children of the framework dialog's linear layout, taken from the most
        // recent dialog shown.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.md_mid_dialog_linear);
        items.getChildAt(which).performClick();
    }
}
