package com.calvatra.framlib.baseadapter.rv;

/**
 * One kind of row of an {@link RvMultiItemTypeAdapter}: its layout, which items it shows, and how
 * it binds one.
 */
public interface RvItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(RvViewHolder holder, T t, int position);
}
