/*
 * Supplies the cells of one emoji grid page. The constructor copies every drawable id from the
 * shared emoji map into a list, in map order. getView then turns a cell position on the given page
 * into an index in that list. Each page shows pageSize emoji cells plus one trailing delete cell,
 * so cell positions run from 0 to pageSize. Cells past the end of the emoji list are drawn empty
 * rather than hidden.
 */
package com.calvatra.framlib.commonwidget.face;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvatra.framlib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmojiAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Integer> items = new ArrayList<Integer>();
    private int page;
    private Map<String, Integer> emojiMap;

    public EmojiAdapter(Context context, int page) {
        inflater = LayoutInflater.from(context);
        this.page = page;
        emojiMap = EmojiManager.emojiResIds;
        loadItems();
    }

    private void loadItems() {
        items.clear();
        // The map keeps insertion order, so this list follows the order in which the emoji lines
        // were loaded.
        for (Map.Entry<String, Integer> e : emojiMap.entrySet()) {
            items.add(e.getValue());
        }

    }


    @Override
    public int getCount() {
        // including delete button
        return EmojiPanel.pageSize + 1;
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {

        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiViewHolder holder;

        if (convertView == null) {
            holder = new EmojiViewHolder();
            convertView = inflater.inflate(R.layout.layout_item_face, null, false);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.face_iv);
            convertView.setTag(holder);

        } else {
            holder = (EmojiViewHolder) convertView.getTag();
        }
        // The last cell, at position pageSize (31), is the delete key; it gets the delete selector
        // image and no background.
        if (position == EmojiPanel.pageSize) {
            holder.icon.setImageResource(R.drawable.emotion_del_selector);
            holder.icon.setBackgroundDrawable(null);
        } else {
            // Example: page 2, position 3 gives index 2 * 31 + 3 = 65.
            int emojiIndex = page * EmojiPanel.pageSize + position;
            if (emojiIndex < EmojiManager.emojiResIds.size()) {
                holder.icon.setImageResource(items.get(emojiIndex));
            } else {
                // Clearing the image matters because a recycled view may still show an earlier
                // emoji.
                holder.icon.setImageDrawable(null);
            }
        }
        return convertView;
    }


    public static class EmojiViewHolder {
        ImageView icon;
    }
}
