/*
 * Shows the delivery periods as tappable tags in a RecyclerView, each labelled with times over
 * period and coloured by its status. The adapter holds the list and the current selection but
 * never changes them itself. Taps go to an optional OnPeriodClickListener such as
 * PeriodClickHandler, which writes the statuses and the selection and then calls
 * notifyDataSetChanged.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnPeriod;

import java.util.List;

public class PeriodAdapter extends RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder> {


    /**
     * Shared by reference through getPeriods; MealClickHandler edits statuses on these same
     * objects, so the next bind shows its changes.
     */
    private List<XhxnPeriod> periods;
    private OnPeriodClickListener listener;
    /**
     * Set from outside by a click handler; getSelectedPeriod feeds the handlers' onSkuUpdated
     * callback.
     */
    private XhxnPeriod selectedPeriod;

    public PeriodAdapter(List<XhxnPeriod> periods) {
        this.periods = periods;
    }

    public XhxnPeriod getSelectedPeriod() {
        return selectedPeriod;
    }

    public List<XhxnPeriod> getPeriods() {
        return periods;
    }


    @Override
    public void onBindViewHolder(@NonNull PeriodViewHolder holder, final int position) {
        // Both the label and the click target are rebound on every bind, because a recycled holder
        // may now show another period.
        holder.bind(periods.get(position));
        holder.bindClick(periods.get(position));
    }

    @NonNull
    @Override
    public PeriodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View sku = LayoutInflater.from(parent.getContext()).inflate(R.layout.xhxn_sku_item_layout, parent, false);
        return new PeriodViewHolder(sku);
    }

    public void setSelectedPeriod(XhxnPeriod selectedPeriod) {
        this.selectedPeriod = selectedPeriod;
    }

    public void setOnItemClickListener(OnPeriodClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return periods.size();
    }


    class PeriodViewHolder extends RecyclerView.ViewHolder {

        private TextView tagView;

        public PeriodViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = (TextView) itemView.findViewById(R.id.tv_sku_tag);
        }

        /**
         * Taps that arrive while no listener is set are ignored.
         */
        private void dispatchClick(XhxnPeriod xhxnPeriod, View view) {
            if (listener != null)
                listener.onPeriodClick(xhxnPeriod);
        }

        public void bindClick(final XhxnPeriod xhxnPeriod) {
            tagView.setOnClickListener(view -> dispatchClick(xhxnPeriod, view));
        }

        @SuppressLint("SetTextI18n")
        public void bind(final XhxnPeriod xhxnPeriod) {
            // Example: times 3 and period 6 give 3/6 followed by 月龄.
            tagView.setText(xhxnPeriod.getTimes() + "/" + xhxnPeriod.getPeriod() + "月龄");
            // Unlike the package tags, status 2 stays visible but disabled; values outside 0 to 2
            // match no case and keep the recycled tag's earlier state.
            switch (xhxnPeriod.getStatus()) {//0.可选，1.已选
                case 0:
                    tagView.setEnabled(true);
                    tagView.setSelected(false);
                    tagView.setBackgroundResource(R.drawable.shap_btn_cf7_r100);
                    break;
                case 1:
                    tagView.setEnabled(true);
                    tagView.setSelected(true);
                    tagView.setBackgroundResource(R.drawable.shap_xhxn_sku_select);
                    break;
                case 2://不可选
                    tagView.setEnabled(false);
                    tagView.setSelected(false);
                    tagView.setBackgroundResource(R.drawable.shap_btn_cf7_r100);
                    break;
            }
        }
    }

    public interface OnPeriodClickListener {
        void onPeriodClick(XhxnPeriod xhxnPeriod);
    }

}
