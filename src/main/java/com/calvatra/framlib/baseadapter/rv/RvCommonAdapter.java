/*
 * Single-layout RecyclerView adapter that registers one delegate claiming every item, so every row
 * has view type 0 and this layout. Binding goes from onBindViewHolder to the base convert, then to
 * the delegate, and then to the three-argument convert a subclass implements.
 */
package com.calvatra.framlib.baseadapter.rv;

import android.content.Context;

import java.util.List;

/**
 * RecyclerView adapter with one row layout: subclasses bind each item in convert.
 */
public abstract class RvCommonAdapter<T> extends RvMultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public RvCommonAdapter(Context context, List<T> datas, final int layoutId) {
        super(context, datas);
        mLayoutId = layoutId;
        // Claims every item, so getItemViewType returns 0 for each position.
        addItemViewDelegate(new RvItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(RvViewHolder holder, T t, int position) {
                RvCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(RvViewHolder holder, T t, int position);
}
