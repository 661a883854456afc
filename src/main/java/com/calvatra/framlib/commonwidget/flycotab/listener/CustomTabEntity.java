package com.calvatra.framlib.commonwidget.flycotab.listener;

/**
 * One tab of CommonTabLayout.
 */
public interface CustomTabEntity {
    String getTabTitle();
}
