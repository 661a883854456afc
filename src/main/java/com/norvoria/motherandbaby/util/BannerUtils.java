/*
 * Shared banner helpers. They build the drawable page indicator used by every banner, attach it to
 * BannerViewPager instances of several adapter types, and turn a tapped banner item into an
 * activity launch. The three open methods map a banner's type field to a target screen and fill a
 * Bundle with the extras that screen reads. All of them then hand off to launchActivity. A type
 * with no matching case falls out of its switch and nothing opens. The setup methods differ only
 * in their generic adapter types and in whether the indicator is hidden.
 */
package com.norvoria.motherandbaby.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.LectureBanner;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhBanner;
import com.norvoria.motherandbaby.module.club.activity.ClubActionDetailsActivity;
import com.norvoria.motherandbaby.module.club.activity.ClubDetailsActivity;
import com.norvoria.motherandbaby.module.club.activity.FlagsClubActivity;
import com.norvoria.motherandbaby.module.login.activity.AdvertiseActivty;
import com.norvoria.motherandbaby.module.login.activity.CommonWebViewActivity;
import com.norvoria.motherandbaby.module.tools.delivery.activity.DeliveryDetailsActivity;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatDetailsActivity;
import com.norvoria.motherandbaby.module.tools.expectant.activity.ExpectantMainActivity;
import com.norvoria.motherandbaby.module.tools.fetalmove.activity.FetalMainActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.FamousDetailActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;
import com.norvoria.motherandbaby.module.tools.naydo.activity.NayDoDetailsActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.AboutXhXnActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnCategoryActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnInfoDetailsActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnMainActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProductDetailsActivity;
import com.norvoria.motherandbaby.view.banner.BabyBannerAdapter;
import com.norvoria.motherandbaby.view.banner.CornerBannerAdapter;
import com.norvoria.motherandbaby.view.banner.DrawableIndicator;
import com.norvoria.motherandbaby.view.banner.StringSlideAdapter;
import com.norvoria.motherandbaby.view.banner.LectureBannerAdapter;
import com.norvoria.motherandbaby.view.banner.RoundBannerAdapter;
import com.norvoria.motherandbaby.view.banner.XhBannerAdapter;
import com.norvoria.motherandbaby.view.banner.XmxbBannerAdapter;
import com.zhpan.indicator.base.IIndicator;

public class BannerUtils {

    // 公用banner指示器创建
    public static IIndicator createBannerIndicator(Context context){
        // The x20 dimension in pixels is passed as every one of setIndicatorSize's four arguments,
        // and the same resource is read again for the spacing between icons.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.x20);
        return new DrawableIndicator(context)
                .setIndicatorSpacing(context.getResources().getDimensionPixelOffset(R.dimen.x20))
                .setIconResources(R.drawable.banner_indicator_nornal, R.drawable.banner_indicator_focus)
                .setIndicatorSize(width, width, width, width);
    }

    // 跳转处理
    public static void openXmxbBanner(Context context, XmxbBanner res) {
        // One Bundle is created up front for every case, but cases that need no extras pass null
        // instead, so no empty extras are attached to their intents.
        Bundle bundle = new Bundle();
        // Integer type codes 2 to 13 are handled except 8. Any other code, including 1 and 8,
        // matches no case and the tap does nothing.
        switch (res.getType()) {
            case 2:
                // The whole banner object goes in as a Parcelable, so XmxbBanner has to implement
                // Parcelable for this line to compile.
                bundle.putParcelable("Ad_DATA", res);
                launchActivity(AdvertiseActivty.class, bundle, context);
                break;
            case 3:
                // data_id is always stored as a long, and the key it goes under depends on the
                // case: a food id here, then a naydo id, checklist id, store id or activity id in
                // the later cases.
                bundle.putLong("INP_FOOD_ID", res.getData_id());
                bundle.putString("INP_EATDETAILS_TITLENAME", res.getTitle());
                launchActivity(EatDetailsActivity.class, bundle, context);
                break;
            case 4:
                bundle.putLong("INP_NAYDO_DETAILS_ID", res.getData_id());
                bundle.putString("NAYDO_DETAILS_TITLE", res.getTitle());
                launchActivity(NayDoDetailsActivity.class, bundle, context);
                break;
            case 5:
                bundle.putLong("INP_CHECKLIST_ID", res.getData_id());
                launchActivity(DeliveryDetailsActivity.class, bundle, context);
                break;
            case 6:
                launchActivity(FetalMainActivity.class, null, context);
                break;
            case 7:
                launchActivity(ExpectantMainActivity.class, null, context);
                break;
            case 9:
                launchActivity(FlagsClubActivity.class, null, context);
                break;
            case 10:
                bundle.putLong("INP_STORE_ID", res.getData_id());
                launchActivity(ClubDetailsActivity.class, bundle, context);
                break;
            case 11:
                bundle.putString("WEB_TITLE", res.getTitle());
                // The URL is built by plain concatenation onto BANNER_WEB_URL, so that constant
                // has to end where a query parameter can follow. For example, banner_id 42 yields
                // BANNER_WEB_URL + "banner_id=42&position=1".
                bundle.putString("WEB_URL", AppConstants.BANNER_WEB_URL + "banner_id=" + res.getBanner_id() + "&position=1");
                launchActivity(CommonWebViewActivity.class, bundle, context);
                break;
            case 12:
                bundle.putLong("ACTIVITY_ID", res.getData_id());
                launchActivity(ClubActionDetailsActivity.class, bundle, context);
                break;
            case 13:
                launchActivity(XhXnMainActivity.class, null, context);
                break;
        }
    }

    public static void openLectureBanner(Context context, LectureBanner res){
        Bundle bundle = new Bundle();
        // A switch on a String throws NullPointerException when getType() returns null. An
        // unrecognised string just opens nothing.
        switch (res.getType()){
            case "teacher":
                bundle.putLong("INP_TEACHER_ID", res.getData_id());
                launchActivity(FamousDetailActivity.class, bundle, context);
                break;
            case "banner":
                // LectureBanner goes to the same advert screen under the same "Ad_DATA" key as
                // case 2 of openXmxbBanner, so it too must be Parcelable.
                bundle.putParcelable("Ad_DATA", res);
                launchActivity(AdvertiseActivty.class, bundle, context);
                break;
            case "course":
                bundle.putLong("INP_COURSE_ID", res.getData_id());
                launchActivity(LectureDetailActivity.class, bundle, context);
                break;
        }
    }

    public static void openXhBanner(Context context, XhBanner res){
        Bundle bundle = new Bundle();
        // As in openLectureBanner, a null type throws, and an unmatched type does nothing.
        switch (res.getType()){
            case "period_info":
                bundle.putLong("XHXN_PRODUCT_PERIOD", res.getData_id());
                // Product type 1 is fixed for every period_info banner; only the period id taken
                // from data_id varies.
                bundle.putInt("XHXN_PRODUCT_TYPE", 1);
                launchActivity(XhXnProductDetailsActivity.class, bundle, context);
                break;
            case "period_list":
                launchActivity(XhXnCategoryActivity.class, null, context);
                break;
            case "introduction":
                launchActivity(AboutXhXnActivity.class, null, context);
                break;
            case "information":
                bundle.putLong("XHXN_INFO_ID", res.getData_id());
                launchActivity(XhXnInfoDetailsActivity.class, bundle, context);
                break;
        }
    }

    /**
     * Every open method routes through here. A null bundle means the intent carries no extras. The
     * caller's context starts the activity directly, with no intent flags added.
     */
    public static void launchActivity(Class<?> clazz, Bundle bundle, Context context){
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void setupXmxbBanner(Context ctx, BannerViewPager<XmxbBanner, XmxbBannerAdapter> mBanner) {
        // Visibility 0 is the value of View.VISIBLE, so the indicator is shown, with zero margin.
        // The same chain is repeated unchanged in each full setup variant below.
        mBanner.setIndicatorView(BannerUtils.createBannerIndicator(ctx)).setIndicatorMargin(0).setIndicatorVisibility(0)
                .setIndicatorGravity(0);
    }

    public static void setupTextBanner(Context ctx, BannerViewPager<String, BabyBannerAdapter> mBanner) {
        // Configures the indicator exactly as setupXmxbBanner does; only the item and adapter
        // generic types differ.
        mBanner.setIndicatorView(BannerUtils.createBannerIndicator(ctx)).setIndicatorMargin(0).setIndicatorVisibility(0)
                .setIndicatorGravity(0);
    }

    /**
     * Same full indicator chain, for banners of String items drawn by CornerBannerAdapter.
     */
    public static void setupSimpleBanner(Context ctx, BannerViewPager<String, CornerBannerAdapter> mBanner) {
        mBanner.setIndicatorView(BannerUtils.createBannerIndicator(ctx)).setIndicatorMargin(0).setIndicatorVisibility(0)
                .setIndicatorGravity(0);
    }

    /**
     * Unlike most variants, this one passes View.GONE to setIndicatorVisibility and skips the margin and gravity.
     */
    public static void setupCompactBanner(Context ctx, BannerViewPager<String, StringSlideAdapter> mBanner) {
        mBanner.setIndicatorView(BannerUtils.createBannerIndicator(ctx))
                .setIndicatorVisibility(View.GONE);
    }

    public static void setupPromoBanner(Context ctx, BannerViewPager<String, RoundBannerAdapter> mBanner) {
        // Same hidden-indicator chain as setupCompactBanner, for RoundBannerAdapter banners.
        mBanner.setIndicatorView(BannerUtils.createBannerIndicator(ctx))
                .setIndicatorVisibility(View.GONE);
    }

    public static void setupStyledBanner(Context ctx, BannerViewPager<XmxbBanner, XmxbBannerAdapter> mBanner) {
        // This is the same item and adapter type as setupXmxbBanner with an identical chain, so
        // the two behave the same.
        mBanner.setIndicatorView(BannerUtils.createBannerIndicator(ctx)).setIndicatorMargin(0).setIndicatorVisibility(0)
                .setIndicatorGravity(0);
    }

    /**
     * Uses the full margin/visibility/gravity configuration even though it shares its adapter type with
     * setupCompactBanner.
     */
    public static void setupStyledCompactBanner(Context ctx, BannerViewPager<String, StringSlideAdapter> mBanner) {
        mBanner.setIndicatorView(BannerUtils.createBannerIndicator(ctx)).setIndicatorMargin(0).setIndicatorVisibility(0)
                .setIndicatorGravity(0);
    }

    public static void setupLectureBanner(Context ctx, BannerViewPager<LectureBanner, LectureBannerAdapter> mBanner){
        // Same full indicator chain, for LectureBanner items; taps are handled separately by
        // openLectureBanner.
        mBanner.setIndicatorView(BannerUtils.createBannerIndicator(ctx)).setIndicatorMargin(0).setIndicatorVisibility(0)
                .setIndicatorGravity(0);
    }

    public static void setupXhBanner(Context ctx, BannerViewPager<XhBanner, XhBannerAdapter> mBanner){
        // Same full indicator chain, for XhBanner items; taps are handled separately by
        // openXhBanner.
        mBanner.setIndicatorView(BannerUtils.createBannerIndicator(ctx)).setIndicatorMargin(0).setIndicatorVisibility(0)
                .setIndicatorGravity(0);
    }

}
