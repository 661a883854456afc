/*
 * Supplies the tab title given to the constructor through the CustomTabEntity interface.
 */
package com.calvatra.framlib.entity;

import com.calvatra.framlib.commonwidget.flycotab.listener.CustomTabEntity;

/**
 * A text-only tab of CommonTabLayout.
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
