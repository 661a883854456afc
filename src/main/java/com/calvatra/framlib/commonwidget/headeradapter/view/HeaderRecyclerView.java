/*
 * Shows the rows of the adapter given to setAdapter between a list of header views and a list of
 * footer views. setAdapter keeps the caller's adapter as the inner adapter and always installs its
 * own WrapAdapter on the RecyclerView. WrapAdapter maps each position to a header, an inner row or
 * a footer, and the observer forwards the inner adapter's change events shifted by the header
 * count. Every header and footer is shown inside a FrameLayout holder, and bind moves the view
 * into whichever holder is bound.
 */
package com.calvatra.framlib.commonwidget.headeradapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加头部与尾部控件的RecyclerView: setAdapter的列表夹在头、尾控件之间
 */
public class HeaderRecyclerView extends RecyclerView {

    /**
     * Header and footer types use the lowest int values; the inner adapter must not return these
     * from getItemViewType or its rows would be treated as fixed views.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private final WrapAdapter wrapAdapter = new WrapAdapter();
    private Adapter<ViewHolder> innerAdapter;

    public HeaderRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HeaderRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the old inner adapter so its changes stop reaching the
        // wrapper.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = adapter;
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(observer);
        }
        // The wrapper is installed even for a null adapter, which then shows only headers and
        // footers.
        super.setAdapter(wrapAdapter);
    }

    public void addHeaderView(View view) {
        // Unlike footers, headers are not checked for duplicates.
        headers.add(view);
        wrapAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (!footers.contains(view)) {
            footers.add(view);
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (footers.remove(view)) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /** 头部、列表与尾部的总项数 */
    public int getItemCount() {
        return wrapAdapter.getItemCount();
    }

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: with 2 headers, a change at inner position 0 is reported at list position
            // 2.
            wrapAdapter.notifyItemRangeChanged(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves are reported as a full refresh rather than shifted.
            wrapAdapter.notifyDataSetChanged();
        }
    };

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private int innerCount() {
            return innerAdapter == null ? 0 : innerAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Example: 2 headers, 5 rows and 1 footer give positions 0-1 headers, 2-6 inner rows
            // 0-4 and 7 the footer.
            if (position < headers.size()) {
                return TYPE_HEADER;
            }
            if (position >= headers.size() + innerCount()) {
                return TYPE_FOOTER;
            }
            return innerAdapter.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All headers share one type and all footers another, so their holders are recycled
            // between them and get their content only when bound.
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new FixedHolder(frame);
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof FixedHolder) {
                // Footer index is position minus headers minus inner rows, e.g. 7 - 2 - 5 = 0.
                View view = position < headers.size() ? headers.get(position)
                        : footers.get(position - headers.size() - innerCount());
                FrameLayout frame = (FrameLayout) holder.itemView;
                if (view.getParent() != frame) {
                    // A view can have only one parent, so it is taken out of any holder that
                    // showed it before; addView would throw otherwise.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    frame.removeAllViews();
                    frame.addView(view);
                }
                return;
            }
            innerAdapter.onBindViewHolder(holder, position - headers.size());
        }

        @Override
        public int getItemCount() {
            return headers.size() + innerCount() + footers.size();
        }
    }
}
