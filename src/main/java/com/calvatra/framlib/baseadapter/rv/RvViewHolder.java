/*
 * Holds one RecyclerView row and caches its child views by id: getView calls findViewById the
 * first time an id is asked for and keeps the result in a SparseArray. Every setter fetches its
 * view through getView and returns the holder, so calls chain. The two factories either wrap an
 * existing view or inflate a layout against the parent without attaching it, leaving attachment to
 * RecyclerView.
 */
package com.calvatra.framlib.baseadapter.rv;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView row: the child views found in it (looked up once), and setters for them by id.
 */
public class RvViewHolder extends RecyclerView.ViewHolder {
    /**
     * Child views by id, filled lazily by getView.
     */
    private final SparseArray<View> mViews;
    private final View mConvertView;
    private final Context mContext;

    public RvViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static RvViewHolder createViewHolder(Context context, View itemView) {
        return new RvViewHolder(context, itemView);
    }

    public static RvViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RvViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id is stored as null, so later calls search for it again.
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

    public RvViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public RvViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RvViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Uses GONE, so a hidden view takes no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RvViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public RvViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // Turns a colour resource id into a colour through the context before applying it;
        // setTextColor takes the colour value itself.
        view.setTextColor(mContext.getResources().getColor(textColorRes));
        return this;
    }

    public RvViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public RvViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        // Takes a drawable or colour resource id, unlike setBackgroundColor, which takes a colour
        // value.
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public RvViewHolder setSelected(int viewId, boolean selected) {
        View view = getView(viewId);
        view.setSelected(selected);
        return this;
    }

    public RvViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
