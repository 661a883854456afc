/*
 * Wraps one ListView row. The constructor tags the row view with its holder, and get uses that tag
 * to reuse the holder when the list passes back a recycled row of the same layout. getView finds
 * child views by id and caches them in a SparseArray, so later lookups skip findViewById. Each
 * setter fetches a view through getView and returns the holder, so calls can be chained.
 */
package com.calvatra.framlib.baseadapter.lv;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A ListView row: its convert view, the child views found in it (looked up once), and setters
 * for them by id.
 */
public class LvViewHolder {
    /**
     * Cache of child views by id, filled lazily by getView.
     */
    private final SparseArray<View> mViews;
    protected int mPosition;
    private final View mConvertView;
    private final Context mContext;
    /**
     * Set by get after inflating; holders built with the constructor alone keep 0 here.
     */
    protected int mLayoutId;

    public LvViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        mContext = context;
        mConvertView = itemView;
        mPosition = position;
        mViews = new SparseArray<>();
        // The tag is how get later finds this holder from a recycled convert view.
        mConvertView.setTag(this);
    }

    /**
     * Reuses the holder of a recycled row when it has the same layout, else inflates a new row.
     */
    public static LvViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null) {
            // Relies on every convert view having been created by this class, so that its tag is
            // an LvViewHolder.
            LvViewHolder holder = (LvViewHolder) convertView.getTag();
            // A recycled row inflated from another layout is not reused; for example, a text row
            // offered for an image item is dropped and a new row is inflated.
            if (holder.mLayoutId == layoutId) {
                // Position is updated so getItemPosition reports the row's current item.
                holder.mPosition = position;
                return holder;
            }
        }
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        LvViewHolder holder = new LvViewHolder(context, itemView, parent, position);
        holder.mLayoutId = layoutId;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A missing id stores null, so it is searched for again on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view class throws ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public int getItemPosition() {
        return mPosition;
    }

    public LvViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public LvViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public LvViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public LvViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hidden views use GONE, so they take no space in the row.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public LvViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public LvViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // Resolves a colour resource id through the context's resources before applying it.
        view.setTextColor(mContext.getResources().getColor(textColorRes));
        return this;
    }

    public LvViewHolder setSelected(int viewId, boolean selected) {
        View view = getView(viewId);
        view.setSelected(selected);
        return this;
    }

    public LvViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
