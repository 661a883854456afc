package com.calvatra.framlib.commonwidget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.calvatra.framlib.R;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.DisplayUtils;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Preset looks for the classic refresh header. Each style method restyles this same instance and
 * returns it for chaining. When several are called, the later one overrides what both set.
 */
public class RefreshHeaderView extends ClassicsHeader {
    /**
     * Public and not final. Each style builds a new SimpleDateFormat from it when called, so a
     * change affects only styles applied after it.
     */
    public static String lastUpdateFormat = "上次更新 " + AppTimeInfo.TIME_PATTERN;
    /**
     * Set only after super returns. The style methods read it, so call them only on a fully
     * constructed view.
     */
    private Context context;

    public RefreshHeaderView(Context context) {
        // Delegates so that context is always set, whichever constructor is used.
        this(context, null);
    }

    public RefreshHeaderView getHeaderStyleMainTransparent() {
        h.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_white));
        i.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_white));
        // The size is given with COMPLEX_UNIT_PX, so the text view takes it as raw pixels and does
        // not scale it again.
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        E.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        // A fresh formatter on every call, built with the default locale as it is at that moment.
        w(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        // This style has no t(...) call, so whatever that call last set is left unchanged.
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        m(Color.parseColor("#ffffff"));
        return this;
    }
    public RefreshHeaderView getHeaderStyleUserBD() {
        h.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_white));
        i.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_white));
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        E.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        w(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        t(Color.parseColor("#bdc1ca"));
        m(Color.parseColor("#ffffff"));
        return this;
    }
    public RefreshHeaderView getHeaderStyleUserEC() {
        h.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_white));
        i.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_white));
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        E.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        w(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        t(Color.parseColor("#ecc576"));
        m(Color.parseColor("#ffffff"));
        return this;
    }
    public RefreshHeaderView getHeaderStyleUserF7() {
        h.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_user));
        i.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_user));
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        E.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        w(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        t(Color.parseColor("#f7f7f7"));
        m(Color.parseColor("#ff5e6e"));
        return this;
    }

    public RefreshHeaderView getHeaderStyleUserF7f2ee() {
        h.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_user));
        i.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_user));
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        E.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        w(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        t(Color.parseColor("#f7f2ee"));
        m(Color.parseColor("#ff5e6e"));
        return this;
    }
    public RefreshHeaderView getHeaderStyleUserFF() {
        h.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_white));
        i.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_white));
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        E.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        w(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        t(Color.parseColor("#ff698d"));
        m(Color.parseColor("#ffffff"));
        return this;
    }
    public RefreshHeaderView getHeaderStyleUserMain() {
        h.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_white));
        i.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_white));
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        E.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        w(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        t(Color.parseColor("#ff5e6e"));
        m(Color.parseColor("#ffffff"));
        return this;
    }

    public RefreshHeaderView getHeaderStyleUserTransparent() {
        h.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_user));
        i.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_user));
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        E.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        w(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        // Like getHeaderStyleMainTransparent, this skips t(...) and keeps its earlier setting.
        m(Color.parseColor("#ff5e6e"));
        return this;
    }

    public RefreshHeaderView getHeaderStyleUserWhite() {
        h.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_user));
        i.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_user));
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        E.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        w(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        t(Color.parseColor("#ffffff"));
        m(Color.parseColor("#ff5e6e"));
        return this;
    }

    public RefreshHeaderView getHeaderXmxbHome() {
        h.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_user));
        i.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_user));
        g.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        E.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        w(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        t(Color.parseColor("#ffdef3"));
        m(Color.parseColor("#fdecf8"));
        // Set after all calls above, so these are the last colors applied to g and E in this
        // style.
        g.setTextColor(Color.parseColor("#fcb5c3"));
        E.setTextColor(Color.parseColor("#fcb5c3"));
        return this;
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
