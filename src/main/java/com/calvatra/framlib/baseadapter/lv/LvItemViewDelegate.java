package com.calvatra.framlib.baseadapter.lv;

/**
 * One kind of row of an {@link LvMultiItemTypeAdapter}: its layout, which items it shows, and how
 * it binds one.
 */
public interface LvItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(LvViewHolder holder, T t, int position);
}
