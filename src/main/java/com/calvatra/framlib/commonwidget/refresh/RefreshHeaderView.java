/*
 * Extends the library's classic pull-to-refresh header with named style presets, each of which
 * restyles the same instance in place and returns it for chaining. The presets share one recipe:
 * swap the arrow and progress drawables, set title and time text sizes, install a new time format
 * built from the shared lastUpdateFormat, then set colors. Because every preset writes the same
 * inherited views, applying two presets leaves the later one's settings, except where a preset
 * skips a call. The context needed for drawables is stored only after the superclass constructor
 * returns, so presets must be called on a fully constructed header.
 */
package com.calvatra.framlib.commonwidget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.calvatra.framlib.R;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.DisplayUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RefreshHeaderView extends ClassicsHeader {
    /**
     * Prefixes a fixed label to AppTimeInfo.TIME_PATTERN; in SimpleDateFormat only unquoted ASCII
     * letters are pattern letters, so the label's characters and the space pass through as literal
     * text. The field is public, static and not final, and each preset reads it when called, so
     * changing it affects only presets applied afterwards.
     */
    public static String lastUpdateFormat = "上次更新 " + AppTimeInfo.TIME_PATTERN;
    /**
     * Used only to load drawables in the presets; it is null while super(...) runs.
     */
    private Context context;

    /**
     * Delegates with null attributes, so no XML styling is applied.
     */
    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    /**
     * Transparent preset with white drawables and a white accent; typical use is new
     * RefreshHeaderView(ctx).getHeaderStyleMainTransparent(), passing the returned header on.
     */
    public RefreshHeaderView getHeaderStyleMainTransparent() {
        // getDrawable(int) on Resources resolves without a theme; mArrowView and friends are
        // inherited views set up by the superclass constructor.
        mArrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_white));
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_white));
        // Sizes go in as raw pixels (COMPLEX_UNIT_PX), so whatever DisplayUtils.dpToPx returns is
        // used without further scaling: 16f for the title, 12f for the update time.
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        // A new formatter is created per call with the device's default locale at that moment, so
        // a later locale change needs the preset reapplied.
        setTimeFormat(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        // This style has no setPrimaryColor(...) call, so whatever that call last set is left unchanged.
        // Color.parseColor throws IllegalArgumentException on a malformed string.
        setAccentColor(Color.parseColor("#ffffff"));
        return this;
    }
    /**
     * White drawables, grey primary #bdc1ca and white accent.
     */
    public RefreshHeaderView getHeaderStyleUserBD() {
        mArrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_white));
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_white));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        setTimeFormat(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        setPrimaryColor(Color.parseColor("#bdc1ca"));
        setAccentColor(Color.parseColor("#ffffff"));
        return this;
    }
    /**
     * Same as the previous preset but with primary #ecc576.
     */
    public RefreshHeaderView getHeaderStyleUserEC() {
        mArrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_white));
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_white));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        setTimeFormat(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        setPrimaryColor(Color.parseColor("#ecc576"));
        setAccentColor(Color.parseColor("#ffffff"));
        return this;
    }
    /**
     * Switches to the user drawable set and pairs primary #f7f7f7 with accent #ff5e6e instead of
     * white.
     */
    public RefreshHeaderView getHeaderStyleUserF7() {
        mArrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_user));
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_user));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        setTimeFormat(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        setPrimaryColor(Color.parseColor("#f7f7f7"));
        setAccentColor(Color.parseColor("#ff5e6e"));
        return this;
    }

    /**
     * Differs from getHeaderStyleUserF7 only in the primary color.
     */
    public RefreshHeaderView getHeaderStyleUserF7f2ee() {
        mArrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_user));
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_user));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        setTimeFormat(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        setPrimaryColor(Color.parseColor("#f7f2ee"));
        setAccentColor(Color.parseColor("#ff5e6e"));
        return this;
    }
    /**
     * White drawables and accent, primary #ff698d.
     */
    public RefreshHeaderView getHeaderStyleUserFF() {
        mArrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_white));
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_white));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        setTimeFormat(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        setPrimaryColor(Color.parseColor("#ff698d"));
        setAccentColor(Color.parseColor("#ffffff"));
        return this;
    }
    /**
     * White drawables and accent, primary #ff5e6e, the same value other presets use as accent.
     */
    public RefreshHeaderView getHeaderStyleUserMain() {
        mArrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_white));
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_white));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        setTimeFormat(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        setPrimaryColor(Color.parseColor("#ff5e6e"));
        setAccentColor(Color.parseColor("#ffffff"));
        return this;
    }

    /**
     * User drawables with the #ff5e6e accent and no background color of its own.
     */
    public RefreshHeaderView getHeaderStyleUserTransparent() {
        mArrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_user));
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_user));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        setTimeFormat(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        // Like getHeaderStyleMainTransparent, this skips setPrimaryColor(...) and keeps its earlier setting.
        setAccentColor(Color.parseColor("#ff5e6e"));
        return this;
    }

    /**
     * User drawables, white primary, #ff5e6e accent.
     */
    public RefreshHeaderView getHeaderStyleUserWhite() {
        mArrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_user));
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_user));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        setTimeFormat(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        setPrimaryColor(Color.parseColor("#ffffff"));
        setAccentColor(Color.parseColor("#ff5e6e"));
        return this;
    }

    /**
     * User drawables with pink primary and accent, then explicit text colors for title and time.
     */
    public RefreshHeaderView getHeaderXmxbHome() {
        mArrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.pull_icon_big_user));
        mProgressView.setImageDrawable(context.getResources().getDrawable(R.drawable.loading_progress_user));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(16f));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.dpToPx(12f));
        setTimeFormat(new SimpleDateFormat(lastUpdateFormat, Locale.getDefault()));
        setPrimaryColor(Color.parseColor("#ffdef3"));
        setAccentColor(Color.parseColor("#fdecf8"));
        // Set after all calls above, so these are the last colors applied to the title and time texts in this
        // style.
        mTitleText.setTextColor(Color.parseColor("#fcb5c3"));
        // Same color as the title so both texts match.
        mLastUpdateText.setTextColor(Color.parseColor("#fcb5c3"));
        return this;
    }

    /**
     * super(...) must run first, so this.context is assigned afterwards; the superclass also
     * builds the inherited views the presets change.
     */
    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
