/*
 * RecyclerView adapter that chooses each item's delegate by asking the registered delegates in
 * order and taking the first that accepts it. That delegate's index is the view type, which
 * onCreateViewHolder turns back into a layout id and convert turns into the delegate that binds
 * the row. onBindViewHolder records the position in a field that convert reads, so convert depends
 * on being called from there.
 */
package com.calvatra.framlib.baseadapter.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by delegates; each item takes the first delegate that
 * claims it, and the delegate's index is the view type.
 */
public class RvMultiItemTypeAdapter<T> extends RecyclerView.Adapter<RvViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final List<RvItemViewDelegate<T>> delegates = new ArrayList<>();
    /**
     * Position currently being bound; written by onBindViewHolder and read by convert, which has
     * no position parameter. It starts at NO_POSITION.
     */
    private int mBindingPosition = RecyclerView.NO_POSITION;

    public RvMultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public RvMultiItemTypeAdapter<T> addItemViewDelegate(RvItemViewDelegate<T> itemViewDelegate) {
        delegates.add(itemViewDelegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                // Example: with delegates [A, B], an item both accept is type 0, and one only B
                // accepts is type 1.
                return i;
            }
        }
        // Each item must match a delegate, or this throws while the list lays out its rows.
        throw new IllegalArgumentException("No RvItemViewDelegate matches item at position " + position);
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = delegates.get(viewType).getItemViewLayoutId();
        return RvViewHolder.createViewHolder(mContext, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, int position) {
        mBindingPosition = position;
        // The position is stored before convert so the delegate receives it.
        convert(holder, mDatas.get(position));
    }

    public void convert(RvViewHolder holder, T t) {
        int position = mBindingPosition;
        // The delegate is looked up again for the position, which gives the same index
        // onCreateViewHolder used.
        delegates.get(getItemViewType(position)).convert(holder, t, position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        // Returns the list given to the constructor itself, so edits made through it change what
        // the adapter shows once it is notified.
        return mDatas;
    }
}
