/*
 * Supplies a new holder each time the banner builds a page.
 */
package com.calvatra.framlib.commonwidget.bannerview.holder;

public interface HolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
