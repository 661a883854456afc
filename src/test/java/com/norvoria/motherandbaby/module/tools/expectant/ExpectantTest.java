/*
 * Robolectric tests cover the delivery-bag screens: the main checklist, the editor for a custom
 * item and the screen for adding items, all of them backed by endpoints under one API prefix on
 * the rule's server. Each test stores item records, builds an activity, picks the tab fragment
 * whose EXPECTANT_TYPE argument matches, and waits for its ListView to fill. Then it taps views
 * through the ToolsViews helpers and checks the parameters of the last request sent to each
 * endpoint. Edits and deletions go through CustomExpectantActivity, which is built from the intent
 * that the list row starts.
 */
package com.norvoria.motherandbaby.module.tools.expectant;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.expectant.activity.AddExpectantActivity;
import com.norvoria.motherandbaby.module.tools.expectant.activity.CustomExpectantActivity;
import com.norvoria.motherandbaby.module.tools.expectant.activity.ExpectantMainActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExpectantTest {

    /**
     * Prefix shared by every endpoint in this file. Recorded requests are looked up by the prefix
     * plus the endpoint name.
     */
    private static final String API = "member/tool/v1/parturition/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theMothersPackageListsItsItemsAndOneIsTickedOff() {
        rule.signIn();
        // Only the type "1" record is expected in the mothers' tab (EXPECTANT_TYPE 0), so the wait
        // below is for one row and the type "2" bottle record is left out. need_flag "1" makes the
        // row show 必备.
        rule.server.store(API + "items", Map.of("type", "1", "page_id", "21", "page_name", "卫生巾", "unit", "2包", "need_flag", "1"));
        rule.server.store(API + "items", Map.of("type", "2", "page_name", "奶瓶", "unit", "2个"));
        ExpectantMainActivity main = Robolectric.buildActivity(ExpectantMainActivity.class).setup().get();
        View mothers = null;
        // Fragments are matched on their EXPECTANT_TYPE argument. The default of -1 skips
        // fragments that have no such key, and mothers stays null if none matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("EXPECTANT_TYPE", -1) == 0) mothers = f.getView();
        }
        ListView items = mothers.findViewById(R.id.rv_expectant_list);
        MainLooper.idleUntil(() -> items.getAdapter().getCount() == 1);
        assertEquals("卫生巾", text(row(items, 0), R.id.tv_expectant_title));
        assertEquals("必备", text(row(items, 0), R.id.tv_expectant_type));
        // The header shows ticked items over listed items, here 0 of 1.
        assertEquals("待产包清单（0/1）", text(mothers, R.id.tv_num_data));

        // Ticking item 21 sends a select request with select_flag "1", and the header then reads
        // 1/1.
        row(items, 0).findViewById(R.id.img_expectant_show_add).performClick();
        // mothers is reassigned inside the loop, so it is not effectively final. This copy lets
        // the lambda below capture it.
        View page = mothers;
        MainLooper.idleUntil(() -> text(page, R.id.tv_num_data).equals("待产包清单（1/1）"));
        assertEquals("21", rule.lastReceived(API + "select").get("page_id"));
        assertEquals("1", rule.lastReceived(API + "select").get("select_flag"));
    }

    @Test
    public void aCustomItemNeedsANameAndAQuantity() {
        rule.signIn();
        // CUSTOM_EXPECTANT_MODE 1 opens the editor with empty fields for a new item.
        CustomExpectantActivity custom = Robolectric.buildActivity(CustomExpectantActivity.class,
                new Intent().putExtra("CUSTOM_EXPECTANT_MODE", 1)).setup().get();
        View save = custom.findViewById(R.id.tv_ntb_right);
        // Save checks the name first and the quantity second. Each failing tap only shows a toast,
        // and only the third tap, with both fields filled, sends the request and finishes the
        // activity.
        tap(save);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) custom.findViewById(R.id.ed_article_name)).setText("婴儿湿巾");
        tap(save);
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) custom.findViewById(R.id.ed_article_num)).setText("3包");
        tap(save);
        MainLooper.idleUntil(custom::isFinishing);
        Map<String, String> sent = rule.lastReceived(API + "articles");
        assertEquals("婴儿湿巾", sent.get("name"));
        assertEquals("3包", sent.get("unit"));
        // The new article is sent with type "2".
        assertEquals("2", sent.get("type"));
    }

    @Test
    public void addingToThePackageIsDirectButTakingOutIsConfirmed() {
        rule.signIn();
        // The two records differ only in add_flag. Item 30, with "0", is added at once by an item
        // request with type "1". Item 31, with "1", asks for confirmation and is then sent with
        // type "2".
        rule.server.store(API + "items", Map.of("type", "1", "page_id", "30", "page_name", "吸奶器", "add_flag", "0"));
        rule.server.store(API + "items", Map.of("type", "1", "page_id", "31", "page_name", "防溢乳垫", "add_flag", "1"));
        AddExpectantActivity add = Robolectric.buildActivity(AddExpectantActivity.class).setup().get();
        View mothers = null;
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            // In the add screen the mothers' list is the fragment whose EXPECTANT_TYPE is 2.
            if (f.getArguments() != null && f.getArguments().getInt("EXPECTANT_TYPE", -1) == 2) mothers = f.getView();
        }
        ListView items = mothers.findViewById(R.id.rv_expectant_list);
        MainLooper.idleUntil(() -> items.getAdapter().getCount() == 2);
        // The add screen asks for the items with filter "all".
        assertEquals("all", rule.lastReceived(API + "items").get("filter"));
        row(items, 0).findViewById(R.id.img_expectant_show_add).performClick();
        // No item request exists before this click, so waiting for a non-null request is enough
        // here.
        MainLooper.idleUntil(() -> rule.lastReceived(API + "item") != null);
        assertEquals("30", rule.lastReceived(API + "item").get("page_id"));
        assertEquals("1", rule.lastReceived(API + "item").get("type"));

        row(items, 1).findViewById(R.id.img_expectant_show_add).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("麻麻，您确定不需要准备这个物品吗？", text(confirm.getWindow().getDecorView(), R.id.tv_expectant_tips_content));
        tap(confirm.findViewById(R.id.tv_expectant_tips_sure));
        // The earlier request for 30 is already recorded, so the wait keys on page_id "31" to tell
        // the second request apart.
        MainLooper.idleUntil(() -> "31".equals(rule.lastReceived(API + "item").get("page_id")));
        assertEquals("2", rule.lastReceived(API + "item").get("type"));
    }

    @Test
    public void aCustomItemIsEditedFromTheListAndDeletedOnceConfirmed() {
        rule.signIn();
        // The row for this record opens the editor when its content area is clicked, and the
        // editor is prefilled with its unit 1包.
        rule.server.store(API + "items", Map.of("type", "1", "page_id", "40", "page_name", "湿巾", "unit", "1包", "need_flag", "2"));
        ExpectantMainActivity main = Robolectric.buildActivity(ExpectantMainActivity.class).setup().get();
        View mothers = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("EXPECTANT_TYPE", -1) == 0) mothers = f.getView();
        }
        ListView items = mothers.findViewById(R.id.rv_expectant_list);
        MainLooper.idleUntil(() -> items.getAdapter().getCount() == 1);
        row(items, 0).findViewById(R.id.rl_show_content).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();

        // The same intent builds two separate editors, one to change the unit and one to delete.
        // Each finishes itself after its request.
        CustomExpectantActivity edit = Robolectric.buildActivity(CustomExpectantActivity.class, open).setup().get();
        assertEquals("1包", text(edit.getWindow().getDecorView(), R.id.ed_article_num));
        ((EditText) edit.findViewById(R.id.ed_article_num)).setText("2包");
        tap(edit.findViewById(R.id.tv_ntb_right));
        MainLooper.idleUntil(edit::isFinishing);
        assertEquals("40", rule.lastReceived(API + "articles").get("page_id"));
        assertEquals("2包", rule.lastReceived(API + "articles").get("unit"));

        CustomExpectantActivity delete = Robolectric.buildActivity(CustomExpectantActivity.class, open).setup().get();
        tap(delete.findViewById(R.id.tv_article_delete));
        // Delete first shows a confirmation dialog, and only tapping sure sends it. The DELETE is
        // found by scanning every received request for that method with page_id "40".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_expectant_tips_sure));
        MainLooper.idleUntil(delete::isFinishing);
        assertTrue(rule.server.received().stream().anyMatch(r -> r.method.equals("DELETE") && "40".equals(r.params.get("page_id"))));
    }
}
