/*
 * Shows one page of a list of BabyEvent items, each cell an icon and a label whose image and
 * colour follow the event's selected flag. The page index and BabyEventPicker.PAGE_SIZE pick the
 * slice: getCount sizes it and getView offsets each cell position into the full list. selectItem
 * writes the selection onto the event objects themselves and then asks for a redraw, so getView
 * reads it back from there.
 */
package com.norvoria.motherandbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.inoculation.BabyEvent;
import com.norvoria.motherandbaby.inoculation.picker.BabyEventPicker;

import java.util.List;

public class BabyEventAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<BabyEvent> events;
    /**
     * Zero-based page index; cell i of this adapter shows list entry PAGE_SIZE * page + i.
     */
    private int page;

    public BabyEventAdapter(Context context, int page, List<BabyEvent> dataList) {
        inflater = LayoutInflater.from(context);
        this.page = page;
        events = dataList;
    }

    /**
     * Keeps at most one event selected: p indexes the whole list, not the page, and passing
     * isSelect false clears every flag. An empty list skips the loop but still triggers a redraw.
     */
    public void selectItem(int p, boolean isSelect) {
        if (!events.isEmpty()) {
            for (int i = 0; i < events.size(); i++) {
                if (i == p) {
                    events.get(i).setSelect(isSelect);
                } else {
                    events.get(i).setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int currCount = BabyEventPicker.PAGE_SIZE;
        // Fewer than a full page remain past this page's start, so only the remainder is counted;
        // with a page size of 8 and 10 events, page 1 shows 2 cells.
        if ((events.size() - page * BabyEventPicker.PAGE_SIZE) < BabyEventPicker.PAGE_SIZE) {
            currCount = events.size() - BabyEventPicker.PAGE_SIZE * page;
        }
        return currCount;
    }

    @Override
    public Object getItem(int i) {
        // Indexes the whole list directly, with no page offset applied.
        return events.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i , View view , ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.layout_item_baby_event, null, false);
            holder.icon = view.findViewById(R.id.iv_baby_event);
            holder.label = view.findViewById(R.id.tv_baby_event);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        int pos = BabyEventPicker.PAGE_SIZE * page + i;
        // Reused cells must be cleared when the offset position runs past the list, or they would
        // keep the previous event's icon and text.
        if (pos < events.size()) {

            if (events.get(pos).isSelect()) {
                holder.icon.setImageResource(events.get(pos).getSelectRes());
                holder.label.setText(events.get(pos).getEventSt());
                holder.label.setTextColor(AppColors.RED_PINK);
            } else {
                holder.icon.setImageResource(events.get(pos).getUncheckedRes());
                holder.label.setText(events.get(pos).getEventSt());
                holder.label.setTextColor(AppColors.GRAY);
            }
        } else {
            holder.icon.setImageDrawable(null);
            holder.label.setText("");
        }
        return view;
    }

    public static class ViewHolder {
        ImageView icon;
        TextView label;
    }
}
