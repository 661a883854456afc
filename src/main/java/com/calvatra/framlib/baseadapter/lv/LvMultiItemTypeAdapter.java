/*
 * ListView adapter that picks a row kind for each item from delegates registered in order, taking
 * the first whose isForViewType returns true. The chosen delegate's index is the view type, its
 * layout id is used to reuse or inflate the row holder, and convert hands binding to it. Delegates
 * belong before the adapter is set on the list, since the number of view types is read then.
 */
package com.calvatra.framlib.baseadapter.lv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter whose rows are drawn by delegates; each item takes the first delegate that
 * claims it.
 */
public class LvMultiItemTypeAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * The caller's list itself, not a copy; it may be null, which getCount treats as empty.
     */
    protected List<T> mDatas;
    private final List<LvItemViewDelegate<T>> delegates = new ArrayList<>();

    public LvMultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public LvMultiItemTypeAdapter<T> addItemViewDelegate(LvItemViewDelegate<T> itemViewDelegate) {
        delegates.add(itemViewDelegate);
        return this;
    }

    @Override
    public int getViewTypeCount() {
        // With no delegates, BaseAdapter's single type is reported, though getView would then
        // throw because no delegate matches.
        return delegates.isEmpty() ? super.getViewTypeCount() : delegates.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with delegates [A, B] and an item both accept, A wins and the type is 0; an
        // item only B accepts gets 1.
        return delegates.indexOf(getDelegate(mDatas.get(position), position));
    }

    private LvItemViewDelegate<T> getDelegate(T item, int position) {
        for (LvItemViewDelegate<T> delegate : delegates) {
            if (delegate.isForViewType(item, position)) {
                return delegate;
            }
        }
        // Every item must be claimed by some delegate, or getView and getItemViewType throw here.
        throw new IllegalArgumentException("No LvItemViewDelegate matches item at position " + position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LvItemViewDelegate<T> delegate = getDelegate(mDatas.get(position), position);
        // Passing the delegate's layout id lets get inflate a fresh row when the recycled one has
        // another layout.
        LvViewHolder viewHolder = LvViewHolder.get(mContext, convertView, parent, delegate.getItemViewLayoutId(), position);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    protected void convert(LvViewHolder viewHolder, T item, int position) {
        getDelegate(item, position).convert(viewHolder, item, position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow items across data changes.
        return position;
    }
}
