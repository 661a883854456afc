/*
 * Drives the vaccine-schedule screens end to end under Robolectric, against the rule's server.
 * Before every test the server is seeded with two babies, three schedule periods and one vaccine
 * description. Each test opens the main screen through openMain, which waits until all three
 * period rows are listed, then walks rows and dialogs through the row and pick helpers. It checks
 * what the screens sent by reading the server's last request for a path. The latest controller is
 * kept in a field so a test can destroy the main screen, and schedules counts schedule loads so a
 * test can see a reload.
 */
package com.norvoria.motherandbaby.module.tools.vaccine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBus;
import com.norvoria.motherandbaby.standin.StandInServer;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VaccineScheduleTest {

    /**
     * Prefix shared by every stored response and every request lookup, so these paths must match
     * what the screens request.
     */
    private static final String API = "member/tool/v1/vaccine/";
    /**
     * Seconds in a day, because every timestamp here is in epoch seconds like now.
     */
    private static final long DAY = 86400;

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Taken once per test instance, so every seeded date and every date assertion uses the same
     * reference point.
     */
    private final long now = System.currentTimeMillis() / 1000;

    @Before
    public void seed() {
        rule.signIn();
        // Baby 7, born 40 days before now, is the one the tests expect to be chosen by default:
        // baby_id 7 in schedule requests and in prefs.
        rule.server.store(API + "babieses", Map.of("baby_id", "7", "nickname", "豆豆", "stage", "3",
                "birthday", String.valueOf(now - 40 * DAY)));
        // Baby 8 has only a due date 90 days ahead; switching to it gives a two-period list and
        // hides the right action.
        rule.server.store(API + "babieses", Map.of("baby_id", "8", "stage", "2", "due_date", String.valueOf(now + 90 * DAY)));
        // The three entries for periods 0, 1 and 30 give the three rows openMain waits for; only
        // period 1 is tied to baby 7.
        rule.server.store(API + "schedule", Map.of("period", "0", "list", "[{\"name\":\"卡介苗\",\"inoculation_period\":0}]"));
        // Period 1 holds records 31, 32 and 33 in this order. Record 31 has only a one-month
        // period, 32 is dated 3 days ahead and 33 is dated 3 days back; the due-date test relies
        // on these three cases.
        rule.server.store(API + "schedule", Map.of("baby_id", "7", "period", "1", "list",
                "[{\"recoder_id\":31,\"vaccine_id\":5,\"name\":\"乙肝疫苗\",\"frequency\":2,\"need_flag\":1,\"inoculation_period\":1},"
                        + "{\"recoder_id\":32,\"name\":\"卡介苗\",\"need_flag\":1,\"inoculation_time\":" + (now + 3 * DAY) + "},"
                        + "{\"recoder_id\":33,\"name\":\"脊灰疫苗\",\"need_flag\":1,\"inoculation_time\":" + (now - 3 * DAY) + "}]"));
        rule.server.store(API + "schedule", Map.of("period", "30", "list", "[{\"name\":\"乙脑疫苗\",\"inoculation_period\":30}]"));
        // Description of vaccine 5; the list-to-details flow expects its reason text to appear on
        // the details screen.
        rule.server.store(API + "vaccines", Map.of("vaccine_id", "5", "name", "乙肝疫苗", "reason", "预防乙肝", "list", "[]"));
    }

    /**
     * Reads the intent that from started and checks that it targets type. It then builds that
     * activity with the same intent, so the extras carry over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Gets a fresh row from the adapter instead of a laid-out child, so no layout pass is needed;
     * indexes 0 to 2 map to periods 0, 1 and 30.
     */
    private static View periodRow(VaccineMainActivity main, int index) {
        ListView periods = main.findViewById(R.id.lv_vaccine_main);
        return periods.getAdapter().getView(index, null, periods);
    }

    private static View vaccineRow(VaccineMainActivity main, int index) {
        return vaccineRow(main, 1, index);
    }

    /**
     * Rows come from the inner list of a period row; the two-argument overload uses period index
     * 1, whose rows are records 31, 32 and 33.
     */
    private static View vaccineRow(VaccineMainActivity main, int periodIndex, int index) {
        View period = periodRow(main, periodIndex);
        ListView vaccines = period.findViewById(R.id.nosl_vaccine_main_list);
        return vaccines.getAdapter().getView(index, null, vaccines);
    }

    /**
     * Latest main-screen controller, kept so a test can destroy that screen.
     */
    private ActivityController<VaccineMainActivity> opened;

    private VaccineMainActivity openMain() {
        opened = Robolectric.buildActivity(VaccineMainActivity.class).setup();
        VaccineMainActivity main = opened.get();
        // The count of 3 matches the seeded periods; seeding a different number of periods would
        // keep this wait from being met.
        MainLooper.idleUntil(() -> ((ListView) main.findViewById(R.id.lv_vaccine_main)).getCount() == 3);
        return main;
    }

    @Test
    public void theScheduleLeadsThroughTheListToADetailThatIsSaved() {
        VaccineMainActivity main = openMain();
        assertEquals("7", rule.lastReceived(API + "schedule").get("baby_id"));
        assertEquals("乙肝疫苗", ((TextView) vaccineRow(main, 0).findViewById(R.id.tv_vaccine_name)).getText().toString());
        assertEquals("第2次", ((TextView) vaccineRow(main, 0).findViewById(R.id.tv_vaccine_frequency)).getText().toString());

        // The right title action opens the vaccine list.
        main.findViewById(R.id.tv_vaccine_right).performClick();
        VaccineListActivity list = next(main, VaccineListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_vaccine_list);
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Measure and layout make the RecyclerView create its children; without them getChildAt(0)
        // has nothing to return.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();

        VaccineDetailsActivity details = next(list, VaccineDetailsActivity.class);
        MainLooper.idleUntil(() -> ((TextView) details.findViewById(R.id.tv_inoculation_reason)).getText().length() > 0);
        assertEquals("预防乙肝", ((TextView) details.findViewById(R.id.tv_inoculation_reason)).getText().toString());
        // Saving sends schedule_choice for vaccine 5 and baby 7 before the details screen
        // finishes.
        details.findViewById(R.id.tv_ntb_right).performClick();
        MainLooper.idleUntil(details::isFinishing);
        Map<String, String> sent = rule.lastReceived(API + "schedule_choice");
        assertEquals("5", sent.get("vaccine_id"));
        assertEquals("7", sent.get("baby_id"));
    }

    @Test
    public void aVaccineOfTheScheduleIsMarkedDone() {
        rule.server.store(API + "vaccine_detail", Map.of("recoder_id", "31", "name", "乙肝疫苗", "inoculation_period", "1", "list", "[]"));
        VaccineMainActivity main = openMain();
        vaccineRow(main, 0).performClick();
        VaccineDetailsActivity details = next(main, VaccineDetailsActivity.class);
        // Destroys the main screen before the detail answer arrives; the later openMain checks
        // that a fresh main screen still reloads on a bus event.
        opened.destroy();
        MainLooper.idleUntil(() -> rule.lastReceived(API + "vaccine_detail") != null);
        // A further idle runs work that was posted after the response was handled.
        ShadowLooper.idleMainLooper();
        assertEquals("31", rule.lastReceived(API + "vaccine_detail").get("recoder_id"));

        details.findViewById(R.id.rl_time_arrow_right).performClick();
        // Index 0 is year 1900, since the wheel index is the year minus 1900. That is before baby
        // 7's birth, so the date is refused and the time text keeps its month-age prompt.
        pick(0); // the first year of the wheel, before the birth
        assertEquals("宝宝未出生，不能选择！", ShadowToast.getTextOfLatestToast());
        assertEquals("1月龄,请设置接种日期", ((TextView) details.findViewById(R.id.tv_vaccine_time)).getText().toString());
        details.findViewById(R.id.rl_state_arrow_right).performClick();
        // State wheel index 1 marks the vaccine as done, which leaving the screen later sends as
        // finish_flag 1.
        pick(1);
        assertEquals("已接种", ((TextView) details.findViewById(R.id.tv_vaccine_state)).getText().toString());

        // Going back, without saving, still sends schedule_additive for record 31.
        details.findViewById(R.id.img_ntb_back).performClick();
        MainLooper.idleUntil(details::isFinishing);
        Map<String, String> sent = rule.lastReceived(API + "schedule_additive");
        assertEquals("31", sent.get("recoder_id"));
        assertEquals("1", sent.get("finish_flag"));
        openMain(); // opened again after the change event, it still follows later changes
        // Loads are counted before the post, so the wait below passes only when a new schedule
        // load follows the VaccineBus event.
        long loads = schedules();
        RxBus.getInstance().post(new VaccineBus(0));
        MainLooper.idleUntil(() -> schedules() > loads);
    }

    @Test
    public void aPickedDateStaysWhenThePickerIsOpenedAgainAndCancelled() throws InterruptedException {
        rule.server.store(API + "vaccine_detail", Map.of("recoder_id", "32", "name", "卡介苗", "inoculation_time", String.valueOf(now + 3 * DAY), "list", "[]"));
        VaccineMainActivity main = openMain();
        vaccineRow(main, 1).performClick();
        VaccineDetailsActivity details = next(main, VaccineDetailsActivity.class);
        TextView time = details.findViewById(R.id.tv_vaccine_time);
        MainLooper.idleUntil(() -> time.getText().length() > 0);
        details.findViewById(R.id.rl_time_arrow_right).performClick();
        // Wheel index is the year minus 1900. Next year falls after the birth, so this date is
        // accepted and shown.
        pick(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1 - 1900); // next year
        String picked = time.getText().toString();
        Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        details.findViewById(R.id.rl_time_arrow_right).performClick();
        // Cancelling the reopened picker must keep the date picked before.
        ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.picker_cancel).performClick();
        assertEquals(picked, time.getText().toString());

        details.findViewById(R.id.img_ntb_back).performClick();
        MainLooper.idleUntil(details::isFinishing);
        Map<String, String> sent = rule.lastReceived(API + "schedule_additive");
        // parseTime returns milliseconds, so the shown date divided by 1000 must equal the seconds
        // value that was sent.
        assertEquals(String.valueOf(AppTimeInfo.parseTime(AppTimeInfo.FORMAT_DATE, picked) / 1000), sent.get("inoculation_time"));
    }

    private long schedules() {
        // Counts schedule requests for any baby, across the whole test.
        return rule.server.received().stream().filter(r -> r.path.equals(API + "schedule")).count();
    }

    @Test
    public void aVaccineIsDeletedFromTheScheduleAfterConfirming() {
        // Detail for record 31 with neither a date nor a period.
        rule.server.store(API + "vaccine_detail", Map.of("recoder_id", "31", "name", "乙肝疫苗", "list", "[]"));
        VaccineMainActivity main = openMain();
        vaccineRow(main, 0).performClick();
        VaccineDetailsActivity details = next(main, VaccineDetailsActivity.class);
        MainLooper.idleUntil(() -> ((TextView) details.findViewById(R.id.tv_vaccine_time)).getText().length() > 0);
        details.findViewById(R.id.tv_ntb_right).performClick();
        // Deleting asks for confirmation in a dialog; the request is only expected after the
        // confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recipes_tips_sure).performClick();
        MainLooper.idleUntil(details::isFinishing);
        // Takes the first DELETE received; the test expects that to be the one this confirmation
        // sent, for record 31.
        StandInServer.Request last = rule.server.received().stream().filter(r -> r.method.equals("DELETE")).findFirst().get();
        assertEquals("31", last.params.get("recoder_id"));
    }

    @Test
    public void eachVaccineShowsWhenItIsDueByItsDateOrTheBabysMonthAge() {
        VaccineMainActivity main = openMain();
        // For baby 7 at 40 days old, period 0 and period 1 rows get different colours, and period
        // 30 is labelled in whole years: 30 months truncates to 2.
        assertEquals(AppColors.DARK_GRAY, text(periodRow(main, 0), R.id.tv_vaccine_month_age).getCurrentTextColor());
        assertEquals(AppColors.RED_PINK, text(periodRow(main, 1), R.id.tv_vaccine_month_age).getCurrentTextColor());
        assertEquals("2周岁", text(periodRow(main, 2), R.id.tv_vaccine_month_age).getText().toString());

        // Record 31 has only a period and asks for a date; 32 shows its date with no calendar
        // icon; 33, past its date, reads as delayed and shows the icon.
        assertEquals("1月龄,请设置具体的接种日期", text(vaccineRow(main, 0), R.id.tv_vaccine_month_age).getText().toString());
        assertEquals(AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, now + 3 * DAY), text(vaccineRow(main, 1), R.id.tv_vaccine_month_age).getText().toString());
        assertEquals(View.GONE, vaccineRow(main, 1).findViewById(R.id.img_click_cal).getVisibility());
        assertTrue(text(vaccineRow(main, 2), R.id.tv_vaccine_month_age).getText().toString().contains("已延迟"));
        assertEquals(View.VISIBLE, vaccineRow(main, 2).findViewById(R.id.img_click_cal).getVisibility());
        // Period 0's vaccine is reported as delayed at 40 days old; period 30's vaccine carries
        // the year label in gray.
        assertTrue(text(vaccineRow(main, 0, 0), R.id.tv_vaccine_month_age).getText().toString().startsWith("0月龄,已延迟"));
        assertEquals("2周岁", text(vaccineRow(main, 2, 0), R.id.tv_vaccine_month_age).getText().toString());
        assertEquals(AppColors.GRAY, text(vaccineRow(main, 2, 0), R.id.tv_vaccine_month_age).getCurrentTextColor());
    }

    @Test
    public void aCustomVaccineNeedsItsNameAndIsAddedForTheBaby() throws InterruptedException {
        VaccineMainActivity main = openMain();
        main.findViewById(R.id.tv_vaccine_right).performClick();
        VaccineListActivity list = next(main, VaccineListActivity.class);
        // The list's right title action opens the custom vaccine form.
        list.findViewById(R.id.tv_ntb_right).performClick();
        CustomVaccineActivity custom = next(list, CustomVaccineActivity.class);
        Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        // The first save, with an empty name, only shows a toast and keeps the form open.
        custom.findViewById(R.id.tv_ntb_right).performClick();
        assertEquals("请输入疫苗名称", ShadowToast.getTextOfLatestToast());
        ((TextView) custom.findViewById(R.id.ed_vaccine_name)).setText("流感疫苗");
        Thread.sleep(1001);
        custom.findViewById(R.id.tv_ntb_right).performClick();
        MainLooper.idleUntil(custom::isFinishing);
        // The custom vaccine goes out through schedule_additive for the current baby, 7.
        Map<String, String> sent = rule.lastReceived(API + "schedule_additive");
        assertEquals("流感疫苗", sent.get("name"));
        assertEquals("7", sent.get("baby_id"));
    }

    @Test
    public void anotherBabyIsChosenAndRemembered() {
        VaccineMainActivity main = openMain();
        // Baby 7 is stored as the chosen baby as soon as the main screen has loaded.
        assertEquals(7L, PrefsUtils.getLong("vaccine_baby_id"));
        main.findViewById(R.id.img_vaccine_change_baby).performClick();
        GridView babies = ShadowDialog.getLatestDialog().findViewById(R.id.nsv_vaccince_baby_change);
        // Grid index 1 is baby 8, the second baby seeded.
        babies.getAdapter().getView(1, null, babies).findViewById(R.id.rl_change_baby).performClick();
        // The wait ends once baby 8's schedule shows two periods in place of three.
        MainLooper.idleUntil(() -> ((ListView) main.findViewById(R.id.lv_vaccine_main)).getCount() == 2);
        assertEquals("8", rule.lastReceived(API + "schedule").get("baby_id"));
        assertEquals(8L, PrefsUtils.getLong("vaccine_baby_id"));
        // The right action is hidden for baby 8, which has only a due date.
        assertEquals(View.GONE, main.findViewById(R.id.tv_vaccine_right).getVisibility());
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    /** Turns the shown picker's first wheel to the index (-1: leaves it) and confirms it. */
    public static void pick(int index) {
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // Calls the wheel's listener directly because a value set through the picker does not
        // notify it; the old value passed is always 0.
        if (index >= 0) shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, index);
        picker.findViewById(com.calvatra.framlib.R.id.picker_submit).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take the next click
    }

    /**
     * Depth-first search that returns the first view of the type, including view itself, or null
     * when none is found.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
