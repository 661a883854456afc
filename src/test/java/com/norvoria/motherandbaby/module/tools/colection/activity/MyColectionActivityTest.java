package com.norvoria.motherandbaby.module.tools.colection.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
public class MyColectionActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void myCollectionsHoldEightKindsAndListCollectedVideos() {
        rule.signIn();
        // This one stored video is the only row expected on the last page.
        rule.server.store("member/user/v1/home/nurture_health_videos", Map.of("title", "抚触操", "list_type", "2", "duration", "60"));
        MyColectionActivity activity = Robolectric.buildActivity(MyColectionActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_my_collect);
        assertEquals(8, pager.getAdapter().getCount());
        assertEquals("三优百事通", pager.getAdapter().getPageTitle(7).toString());
        // Index 7 is the last of the eight pages; its fragment view already exists because the
        // activity has gone through setup.
        RecyclerView videos = ((FragmentPagerAdapter) pager.getAdapter()).getItem(7).getView().findViewById(R.id.rv_colection_video);
        // Rows are added only after the server answers, so the looper is run until exactly one
        // child is present.
        MainLooper.idleUntil(() -> videos.getChildCount() == 1);
        assertEquals("抚触操", ((TextView) videos.getChildAt(0).findViewById(R.id.tv_home_video_title)).getText().toString());
    }
}
