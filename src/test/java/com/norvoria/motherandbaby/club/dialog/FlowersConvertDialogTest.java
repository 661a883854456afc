/*
 * Drives the flowers dialog through its giving page and then its convert page, checking the toast
 * that blocks each bad attempt and the listener calls that each accepted attempt makes. The member
 * info set first fixes the budget at three flowers and 150 points. On the giving page, pressing
 * use with no choice is refused, the second option is refused for too few flowers, and the first
 * option goes through. On the convert page, the second pack is refused for too few points and the
 * first pack goes through. The listener appends a labelled string per call, so the final assertion
 * checks both the order of the calls and their counts.
 */
package com.norvoria.motherandbaby.club.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.OnSelectionChangeListener;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.tools.ToolsViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlowersConvertDialogTest {

    /** Flowers are given up to the member's own count; a conversion costs 100 points a flower. */
    @Test
    public void givingAndConvertingNeedAChoiceAndEnoughFlowersOrPoints() {
        // Gson accepts the unquoted field names here. The dialog's shown count of 3 comes from
        // this member info, so it must be set before the dialog is built.
        Dapplication.setPersonalInfo(new Gson().fromJson("{flower_total:3,points:150}", PersonalInfo.class));
        List<String> chosen = new ArrayList<>();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The test labels onSelected as a give and onDeselected as a conversion; the final list
        // shows which page fires which callback.
        new FlowersConvertDialog.Builder(host).setCount(1).setListener(new OnSelectionChangeListener() {
            @Override
            public void onSelected(int count) {
                chosen.add("give " + count);
            }

            @Override
            public void onDeselected(int count) {
                chosen.add("convert " + count);
            }
        }).build().show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("3", ToolsViews.text(dialog.getWindow().getDecorView(), R.id.tv_club_flowers_count));
        ViewGroup flowers = dialog.findViewById(R.id.fl_club_flowers_list);
        // With no option chosen, use is refused with the choose-a-count toast.
        dialog.findViewById(R.id.tv_club_flowers_use).performClick();
        assertEquals("请选择赠送鲜花的数量", ShadowToast.getTextOfLatestToast());
        flowers.getChildAt(1).findViewById(R.id.tv_club_flowers_convert_lable).performClick();
        ToolsViews.tap(dialog.findViewById(R.id.tv_club_flowers_use));
        assertEquals("鲜花不足", ShadowToast.getTextOfLatestToast());
        // Only the first option, which fits within the three flowers, passes and reaches the
        // listener.
        ToolsViews.tap(flowers.getChildAt(0).findViewById(R.id.tv_club_flowers_convert_lable));
        ToolsViews.tap(dialog.findViewById(R.id.tv_club_flowers_use));

        dialog.findViewById(R.id.tv_flowers_convert).performClick();
        GridView packs = dialog.findViewById(R.id.nsv_flowers_convert_list);
        // getView builds a fresh row for position 1 and clicks it. This pack is then refused for
        // points, so its cost is above the 150 held.
        packs.getAdapter().getView(1, null, packs).performClick();
        dialog.findViewById(R.id.tv_flowers_convert_use).performClick();
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        packs.getAdapter().getView(0, null, packs).performClick();
        ToolsViews.tap(dialog.findViewById(R.id.tv_flowers_convert_use));
        // Only one give and one conversion arrive, each with count 1; none of the three refused
        // attempts adds an entry.
        assertEquals(List.of("give 1", "convert 1"), chosen);
    }
}
