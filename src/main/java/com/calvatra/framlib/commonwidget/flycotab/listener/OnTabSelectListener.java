package com.calvatra.framlib.commonwidget.flycotab.listener;

/**
 * Tab clicks of SlidingTabLayout / CommonTabLayout.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
