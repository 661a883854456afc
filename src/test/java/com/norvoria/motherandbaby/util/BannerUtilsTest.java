/*
 * Checks that BannerUtils turns a banner into the right screen launch. For lecture banners the
 * numeric type picks the food details, web page or advert screen, and an unhandled type starts
 * nothing. For product banners "period_info" opens the product details. Each case builds the
 * banner from JSON with Gson, lets BannerUtils start from a plain host activity, and reads the
 * intent Robolectric recorded for that host.
 */
package com.norvoria.motherandbaby.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhBanner;
import com.norvoria.motherandbaby.module.login.activity.AdvertiseActivty;
import com.norvoria.motherandbaby.module.login.activity.CommonWebViewActivity;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatDetailsActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerUtilsTest {

    /**
     * A bare activity, created and resumed, whose only role is to be the context BannerUtils
     * starts from, so its started intents can be read back.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent open(int type) {
        // Banner ids 7 and 12 differ so each assertion shows which one a screen receives; only the
        // type changes between calls.
        XmxbBanner banner = new Gson().fromJson("{\"banner_id\":7,\"data_id\":12,\"title\":\"孕期饮食\",\"type\":" + type + "}", XmxbBanner.class);
        BannerUtils.openXmxbBanner(host, banner);
        // Taking the next started intent removes it from the queue, so each call sees only its own
        // launch, or null when nothing started.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void aBannerOpensTheScreenItsTypeNames() {
        // Type 3 opens food details with data_id 12 as a long extra.
        Intent food = open(3);
        assertEquals(EatDetailsActivity.class.getName(), food.getComponent().getClassName());
        assertEquals(12, food.getLongExtra("INP_FOOD_ID", 0));
        Intent web = open(11);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // Type 11 builds the web address from BANNER_WEB_URL plus banner_id=7 and position=1.
        assertEquals(AppConstants.BANNER_WEB_URL + "banner_id=7&position=1", web.getStringExtra("WEB_URL"));
        Intent ad = open(2);
        assertEquals(AdvertiseActivty.class.getName(), ad.getComponent().getClassName());
        // Type 2 passes the whole banner as a Parcelable, read back with banner_id 7.
        assertEquals(7, ((XmxbBanner) ad.getParcelableExtra("Ad_DATA")).getBanner_id());
        assertNull(open(1));
    }

    @Test
    public void anXinhuBannerOpensItsProduct() {
        // "period_info" leads to product type 1.
        BannerUtils.openXhBanner(host, new Gson().fromJson("{\"data_id\":4,\"type\":\"period_info\"}", XhBanner.class));
        Intent product = shadowOf(host).getNextStartedActivity();
        assertEquals(XhXnProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(1, product.getIntExtra("XHXN_PRODUCT_TYPE", 0));
        // An unknown type such as "other" starts no screen.
        BannerUtils.openXhBanner(host, new Gson().fromJson("{\"type\":\"other\"}", XhBanner.class));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
