package com.norvoria.motherandbaby.module.club.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubDetailsActivityTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void detailsShowTheStoreAndItsServicesAndCollectTogglesTheFlag() {
        rule.signIn();
        rule.server.store("member/home/v1/store/store", Map.of("store_id", "7", "store_name", "月子会所",
                "address", "南山路1号", "collection_flag", "0", "feedback_quantity", "12000", "level", "4.5"));
        rule.server.store("member/home/v1/store/online_services", Map.of("store_id", "7", "service_id", "3",
                "service_name", "产后修复", "reservation_quantity", "5"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubDetailsActivity.class).putExtra("INP_STORE_ID", 7L);
        ClubDetailsActivity activity = Robolectric.buildActivity(ClubDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_store_name);
        MainLooper.idleUntil(() -> name.getText().length() > 0);
        assertEquals("月子会所", name.getText().toString());
        assertEquals("地址:南山路1号", ((TextView) activity.findViewById(R.id.tv_club_region)).getText().toString());
        RecyclerView services = activity.findViewById(R.id.rv_online_book);
        MainLooper.idleUntil(() -> services.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.img_club_business_collect).performClick();
        MainLooper.idleUntil(() -> activity.findViewById(R.id.img_club_business_collect).isSelected());
        assertEquals("1", rule.lastReceived("member/home/v1/store/store_collection").get("collection_flag"));
        assertTrue(rule.lastReceived("member/home/v1/store/store_collection").get("store_id").equals("7"));
    }
}
