package com.norvoria.motherandbaby.module.personal.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyIntegralListActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void pointsHistoryShowsEarnedAndSpentPoints() {
        rule.signIn();
        rule.server.store("member/user/v1/user/points", Map.of("transaction_name", "每日签到", "tran_flag", "1", "points", "10", "created_datetime", "1700000000"));
        rule.server.store("member/user/v1/user/points", Map.of("transaction_name", "积分兑换", "tran_flag", "2", "points", "300", "created_datetime", "1700003600"));
        MyIntegralListActivity activity = Robolectric.buildActivity(MyIntegralListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_point_data);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals("+10", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_item_money)).getText().toString());
        assertEquals("-300", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_item_money)).getText().toString());
        assertEquals("积分兑换", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_item_type)).getText().toString());
    }
}
