/*
 * Supplies a page's layout id and binds its inflated view to one item.
 */
package com.calvatra.framlib.commonwidget.bannerview.holder;

import android.view.View;

/**
 * 一页banner: 布局与数据绑定
 */
public interface BannerViewHolder<T> {

    void bindView(View view, T data, int position, int size);

    int getLayoutId();
}
