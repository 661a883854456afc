package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.LocationBus;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.calvatra.framlib.util.bus.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegionSelectActivityTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** All cities are listed; a typed start finds one, and tapping it hands the region on and closes. */
    @Test
    public void aSearchedCityIsHandedOnAsTheRegion() {
        rule.server.store("member/system/v1/system/cities", Map.of("title", "B", "city", "[{area_id:'110100',area_name:'北京'}]"));
        rule.server.store("member/system/v1/system/cities", Map.of("title", "S", "city", "[{area_id:'310100',area_name:'上海'}]"));
        RegionSelectActivity activity = Robolectric.buildActivity(RegionSelectActivity.class).setup().get();
        ListView cities = activity.findViewById(R.id.nslv_region_select_more_city);
        MainLooper.idleUntil(() -> cities.getAdapter().getCount() == 2);
        ((EditText) activity.findViewById(R.id.cet_search_region)).setText("上");
        RecyclerView found = activity.findViewById(R.id.rv_search_region_city_data);
        assertEquals(1, found.getAdapter().getItemCount());
        List<String> picked = new ArrayList<>();
        RxBus.getInstance().toStickyObservable(LocationBus.class).subscribe(bus -> picked.add(bus.getClubLocalAddress().getCity_id()));
        row(found, 0).performClick();
        assertEquals(List.of("310100"), picked);
        assertTrue(activity.isFinishing());
    }
}
