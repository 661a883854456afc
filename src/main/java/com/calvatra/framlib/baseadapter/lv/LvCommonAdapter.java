/*
 * Single-layout ListView adapter built on LvMultiItemTypeAdapter by registering one delegate that
 * claims every item. getView therefore always picks that delegate's layout, and its call to
 * convert lands in the subclass's override.
 */
package com.calvatra.framlib.baseadapter.lv;

import android.content.Context;

import java.util.List;

/**
 * ListView / GridView adapter with one row layout: subclasses bind each item in convert.
 */
public abstract class LvCommonAdapter<T> extends LvMultiItemTypeAdapter<T> {

    public LvCommonAdapter(Context context, List<T> datas, final int layoutId) {
        super(context, datas);
        // Claims every item, so there is one view type, index 0.
        addItemViewDelegate(new LvItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(LvViewHolder holder, T t, int position) {
                LvCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Redeclared abstract so every subclass must bind items itself.
     */
    @Override
    protected abstract void convert(LvViewHolder viewHolder, T item, int position);
}
