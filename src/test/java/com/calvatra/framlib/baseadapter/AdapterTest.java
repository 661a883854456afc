/*
 * Robolectric tests that bind the same three strings through two adapter kinds into
 * android.R.id.text1 of simple_list_item_1. The list test calls getView by hand to check binding
 * and row reuse. The recycler test lays out a real RecyclerView, so the adapter must pick, for
 * each position, the delegate whose isForViewType claims it.
 */
package com.calvatra.framlib.baseadapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvItemViewDelegate;
import com.calvatra.framlib.baseadapter.rv.RvMultiItemTypeAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdapterTest {

    /**
     * Built once per test instance; it gives the adapters a context and, in the recycler test, a
     * window to attach to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> items = Arrays.asList("头条", "育儿", "营养");

    /**
     * In simple_list_item_1 the root is itself the text1 TextView, and findViewById on a view
     * matches the view itself.
     */
    private static String text(View row) {
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void listAdapterBindsEachItemAndReusesTheRow() {
        ListView listView = new ListView(activity);
        LvCommonAdapter<String> adapter = new LvCommonAdapter<String>(activity, items, android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(LvViewHolder holder, String item, int position) {
                holder.setText(android.R.id.text1, position + ":" + item);
            }
        };
        // A null convertView makes the adapter inflate a new row.
        View first = adapter.getView(0, null, listView);
        assertEquals("0:头条", text(first));
        // Passing the first row back as convertView checks that it is reused rather than inflated,
        // then rebound with position 2's text.
        View reused = adapter.getView(2, first, listView);
        assertEquals(first, reused);
        assertEquals("2:营养", text(reused));
    }

    @Test
    public void recyclerAdapterDrawsEachItemWithTheDelegateThatClaimsIt() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RvMultiItemTypeAdapter<String> adapter = new RvMultiItemTypeAdapter<>(activity, items);
        adapter.addItemViewDelegate(delegate("head:", true));
        adapter.addItemViewDelegate(delegate("row:", false));
        recyclerView.setAdapter(adapter);
        // Attaching the view, then measuring it at exactly 480 by 800 before layout, leaves room
        // for all three rows, so each one becomes a child.
        activity.setContentView(recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        assertEquals(3, recyclerView.getChildCount());
        assertEquals("head:头条", text(recyclerView.getChildAt(0)));
        assertEquals("row:育儿", text(recyclerView.getChildAt(1)));
        assertEquals("row:营养", text(recyclerView.getChildAt(2)));
    }

    private static RvItemViewDelegate<String> delegate(final String prefix, final boolean first) {
        return new RvItemViewDelegate<String>() {
            @Override
            public int getItemViewLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public boolean isForViewType(String item, int position) {
                // Exactly one delegate claims each position: at 0 only the first=true delegate
                // matches, and at 1 the comparison false==false makes only the first=false one
                // match.
                return (position == 0) == first;
            }

            @Override
            public void convert(RvViewHolder holder, String item, int position) {
                holder.setText(android.R.id.text1, prefix + item);
            }
        };
    }
}
