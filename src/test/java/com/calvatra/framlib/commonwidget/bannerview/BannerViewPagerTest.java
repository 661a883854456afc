/*
 * Drives BannerViewPager through creation, automatic looping, a page click and stopping. A
 * three-string list is bound to pages by TextHolder, and an indicator is attached before create is
 * called. Main-looper time is then advanced so the loop turns pages. The click listener receives
 * the item index, which is shown by clicking the page that displays "b" and getting 1.
 */
package com.calvatra.framlib.commonwidget.bannerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.commonwidget.bannerview.holder.BannerViewHolder;
import com.zhpan.indicator.base.BaseIndicatorView;

import com.calvatra.framlib.baseapp.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BannerViewPagerTest {

    /**
     * Binds each item by writing its string into the platform single-line list layout. That
     * layout's root is a TextView, so pages can be found by their text.
     */
    static class TextHolder implements BannerViewHolder<String> {
        @Override
        public void bindView(View view, String data, int position, int size) {
            ((TextView) view).setText(data);
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void bannerLoopsItsPagesAndReportsTheClickedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerViewPager<String, TextHolder> banner = new BannerViewPager<>(activity);
        BaseIndicatorView indicator = new BaseIndicatorView(activity);
        int[] clicked = {-1};
        banner.setIndicatorView(indicator).setIndicatorVisibility(View.VISIBLE);
        banner.setHolderCreator(TextHolder::new);
        banner.setOnPageClickListener(position -> clicked[0] = position);
        activity.setContentView(banner);
        banner.create(Arrays.asList("a", "b", "c"));
        assertEquals(3, indicator.getPageSize());

        // Advancing 3.1 s of main-looper time lets one automatic turn happen, which moves both the
        // banner and the indicator from item 0 to item 1.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getCurrentItem());
        assertEquals(1, indicator.getCurrentPosition());
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The page to click is found by its text "b" rather than by child index. The last child is
        // kept only if no child shows "b".
        View page = pager.getChildAt(pager.getChildCount() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ("b".equals(((TextView) pager.getChildAt(i)).getText().toString())) {
                page = pager.getChildAt(i);
            }
        }
        page.performClick();
        assertEquals(1, clicked[0]);

        // After stopLoop, six seconds of looper time pass and the current item stays at 1, so no
        // further turns happen.
        banner.stopLoop();
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getCurrentItem());
    }
}
