/*
 * Feeds a list of winner records to a RecyclerView as an endlessly repeating sequence: the adapter
 * reports a huge item count and maps each adapter position back onto the real list with a modulo,
 * so the auto-scrolling list never reaches an end. Each row shows a winner's mobile, result text
 * and formatted creation time.
 */
package com.norvoria.motherandbaby.module.tools.lottery.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lottery.WinnerBean;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.PollViewHolder> {
    private final List<WinnerBean> items;

    public AutoPollAdapter(List<WinnerBean> itemList) {
        items = itemList;
    }

    @Override
    public void onBindViewHolder(PollViewHolder holder, int position) {
        if (items.size() > 0) {
            // Wraps the virtual position onto the real list, e.g. position 10 with 3 items reads
            // item 1; the size check above avoids a divide by zero on an empty list, leaving the
            // row unbound.
            int realPosition = position % items.size();
            WinnerBean winnerBean = items.get(realPosition);
            holder.mobileText.setText(winnerBean.getMobile());
            holder.explainText.setText(winnerBean.getResult());
            // created_time is in seconds; multiplying by the long 1000L gives milliseconds without
            // int overflow.
            holder.createdTimeText.setText(AppTimeInfo.formatTimestamp(winnerBean.getCreated_time()*1000L));
        }
    }

    @Override
    public PollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rosters_list, parent, false);
        return new PollViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    class PollViewHolder extends RecyclerView.ViewHolder {
        TextView mobileText, explainText,createdTimeText;

        public PollViewHolder(View itemView) {
            super(itemView);
            mobileText = (TextView) itemView.findViewById(R.id.tv_prizes_mobile);
            explainText = (TextView) itemView.findViewById(R.id.tv_prizes_explain);
            createdTimeText = (TextView) itemView.findViewById(R.id.tv_prizes_created_time);
        }
    }
}
