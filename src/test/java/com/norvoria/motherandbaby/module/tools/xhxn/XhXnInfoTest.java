/*
 * Checks that the information list shows stored articles in order and that tapping one opens its
 * details by id. The details screen then loads the article itself and shows its title and author.
 * The second article is used, so the test catches a row id that always falls back to the first or
 * to zero.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnInfoDetailsActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnInfoListActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XhXnInfoTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theInfoListOpensAnArticle() {
        rule.server.store("member/tool/v1/xinhu/information", Map.of("title", "辅食添加", "author", "育儿师", "view_count", "12", "content", "<p>从米粉开始</p>"));
        // Only the second article's id is kept. It is checked both in the intent and in the
        // details request.
        String second = rule.server.store("member/tool/v1/xinhu/information", Map.of("title", "睡眠习惯", "author", "儿科医生", "view_count", "30", "content", "<p>按时入睡</p>")).get("information_id");
        XhXnInfoListActivity list = Robolectric.buildActivity(XhXnInfoListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_xhxn_info_list);
        MainLooper.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        // Position 1 needs the layout above; findViewByPosition returns null for rows that have
        // not been laid out.
        View row = rows.getLayoutManager().findViewByPosition(1);
        assertEquals("睡眠习惯", ((TextView) row.findViewById(R.id.tv_xhxn_info_title)).getText().toString());
        XhXnComplaintTest.tap(row);
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The id travels as a long extra, and 0 here would mean it was never set.
        assertEquals(second, String.valueOf(opened.getLongExtra("XHXN_INFO_ID", 0)));

        XhXnInfoDetailsActivity details = Robolectric.buildActivity(XhXnInfoDetailsActivity.class, opened).setup().get();
        TextView title = details.findViewById(R.id.tv_xhxn_info_title);
        // The details screen starts empty and fills in after its request completes, so the test
        // polls until the title matches.
        MainLooper.idleUntil(() -> "睡眠习惯".contentEquals(title.getText()));
        // The author field is shown in the view named tv_xhxn_info_type.
        assertEquals("儿科医生", ((TextView) details.findViewById(R.id.tv_xhxn_info_type)).getText().toString());
        // The details request goes to the same path as the list and carries the article id.
        assertEquals(second, rule.lastReceived("member/tool/v1/xinhu/information").get("information_id"));
    }
}
