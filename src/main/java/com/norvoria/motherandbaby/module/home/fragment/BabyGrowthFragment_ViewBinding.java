/*
 * Connects BabyGrowthFragment's fields to the views of its inflated layout and routes clicks to
 * its onClick. The constructor looks up each view by id in source, checks its type and assigns it
 * to the fragment; three clickable views also get a listener that forwards to target.onClick.
 * unbind reverses all of this and may run only once per binding, since a second call finds target
 * already null and throws.
 */
package com.norvoria.motherandbaby.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.norvoria.motherandbaby.R;

public class BabyGrowthFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; whether it is null also records whether the binding is still live.
     */
    private BabyGrowthFragment target;

    /**
     * The three clickable views are kept so that unbind can detach their listeners.
     */
    private View viewBabyGrowthImage;

    private View viewEducationMusic;

    private View viewBabyChangeData;

    @UiThread
    public BabyGrowthFragment_ViewBinding(final BabyGrowthFragment target, View source) {

        this.target = target;

        // Each description string appears only in the exception thrown when the view is absent or
        // of another type.
        target.sv_pre_baby_growth_data = Utils.findRequiredViewAsType(source, R.id.sv_pre_baby_growth_data, "field 'sv_pre_baby_growth_data'", ScrollView.class);

        target.ll_baby_growth = Utils.findRequiredViewAsType(source, R.id.ll_baby_growth, "field 'll_baby_growth'", LinearLayout.class);
        target.tv_baby_growth_content = Utils.findRequiredViewAsType(source, R.id.tv_baby_growth_content, "field 'tv_baby_growth_content'", TextView.class);
        target.wb_baby_growth = Utils.findRequiredViewAsType(source, R.id.wb_baby_growth, "field 'wb_baby_growth'", MyWebView.class);
        View view;
        // Lookup and cast are split because the same view is both stored in the field and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.img_baby_growth_image, "field 'img_baby_growth_image' and method 'onClick'");
        target.img_baby_growth_image = Utils.castView(view, R.id.img_baby_growth_image, "field 'img_baby_growth_image'", ImageView.class);
        viewBabyGrowthImage = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before an earlier
        // click has settled, then forwards to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }

        });
        target.ll_baby_growth_bubb = Utils.findRequiredViewAsType(source, R.id.ll_baby_growth_bubb, "field 'll_baby_growth_bubb'", LinearLayout.class);
        target.tv_baby_growth_bubb = Utils.findRequiredViewAsType(source, R.id.tv_baby_growth_bubb, "field 'tv_baby_growth_bubb'", TextView.class);
        target.tv_baby_growth_pre_week = Utils.findRequiredViewAsType(source, R.id.tv_baby_growth_pre_week, "field 'tv_baby_growth_pre_week'", TextView.class);
        target.tv_baby_growth_pre_date = Utils.findRequiredViewAsType(source, R.id.tv_baby_growth_pre_date, "field 'tv_baby_growth_pre_date'", TextView.class);
        target.tv_baby_growth_pre_due_time = Utils.findRequiredViewAsType(source, R.id.tv_baby_growth_pre_due_time, "field 'tv_baby_growth_pre_due_time'", TextView.class);
        target.pb_baby_growth_pregnant = Utils.findRequiredViewAsType(source, R.id.pb_baby_growth_pregnant, "field 'pb_baby_growth_pregnant'", ProgressBar.class);
        target.tv_baby_growth_week_data = Utils.findRequiredViewAsType(source, R.id.tv_baby_growth_week_data, "field 'tv_baby_growth_week_data'", TextView.class);
        target.tv_baby_growth_change_data = Utils.findRequiredViewAsType(source, R.id.tv_baby_growth_change_data, "field 'tv_baby_growth_change_data'", TextView.class);
        // The cast is to the raw BannerViewPager class, so its type arguments are not checked at
        // run time.
        target.bv_baby_growth_banner = Utils.findRequiredViewAsType(source, R.id.bv_baby_growth_banner, "field 'bv_baby_growth_banner'", BannerViewPager.class);
        target.tv_baby_growth_education_data = Utils.findRequiredViewAsType(source, R.id.tv_baby_growth_education_data, "field 'tv_baby_growth_education_data'", TextView.class);
        target.rl_baby_growth_education = Utils.findRequiredViewAsType(source, R.id.rl_baby_growth_education, "field 'rl_baby_growth_education'", RelativeLayout.class);
        target.tv_baby_growth_education_title = Utils.findRequiredViewAsType(source, R.id.tv_baby_growth_education_title, "field 'tv_baby_growth_education_title'", TextView.class);
        View view1;
        // The field tv_baby_growth_education_look is bound to id tv_baby_growth_education_music,
        // which is the id that onClick switches on.
        view1 = Utils.findRequiredView(source, R.id.tv_baby_growth_education_music, "field 'tv_baby_growth_education_look' and method 'onClick'");
        target.tv_baby_growth_education_look = Utils.castView(view1, R.id.tv_baby_growth_education_music, "field 'tv_baby_growth_education_look'", TextView.class);
        viewEducationMusic = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }

        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.rl_baby_change_data, "field 'rl_baby_change_data' and method 'onClick'");
        target.rl_baby_change_data = Utils.castView(view2, R.id.rl_baby_change_data, "field 'rl_baby_change_data'", RelativeLayout.class);
        viewBabyChangeData = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onClick(v);
            }

        });
        target.tv_baby_growth_tips_data = Utils.findRequiredViewAsType(source, R.id.tv_baby_growth_tips_data, "field 'tv_baby_growth_tips_data'", TextView.class);
    }

    @Override

    @CallSuper
    public void unbind() {

        BabyGrowthFragment target = this.target;
        // A second call, or a call after target was cleared, fails here instead of on a null view
        // field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so even if a later step fails, the binding already counts as
        // cleared.
        this.target = null;
        target.sv_pre_baby_growth_data = null;
        target.ll_baby_growth = null;
        target.tv_baby_growth_content = null;
        target.wb_baby_growth = null;
        target.img_baby_growth_image = null;
        target.ll_baby_growth_bubb = null;
        target.tv_baby_growth_bubb = null;
        target.tv_baby_growth_pre_week = null;
        target.tv_baby_growth_pre_date = null;
        target.tv_baby_growth_pre_due_time = null;
        target.pb_baby_growth_pregnant = null;
        target.tv_baby_growth_week_data = null;
        target.tv_baby_growth_change_data = null;
        target.bv_baby_growth_banner = null;
        target.tv_baby_growth_education_data = null;
        target.rl_baby_growth_education = null;
        target.tv_baby_growth_education_title = null;
        target.tv_baby_growth_education_look = null;
        target.rl_baby_change_data = null;
        target.tv_baby_growth_tips_data = null;
        // Removing each listener drops the anonymous listener's reference to the fragment captured
        // in the constructor.
        viewBabyGrowthImage.setOnClickListener(null);
        viewBabyGrowthImage = null;
        viewEducationMusic.setOnClickListener(null);
        viewEducationMusic = null;
        viewBabyChangeData.setOnClickListener(null);
        viewBabyChangeData = null;
    }
}
