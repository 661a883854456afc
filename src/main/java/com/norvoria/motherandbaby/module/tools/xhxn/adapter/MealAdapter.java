/*
 * Shows each subscription package as one tappable tag in a RecyclerView, with text built from its
 * price and cycle count and a look chosen by its status. Taps are forwarded unchanged to an
 * optional OnMealClickListener. The adapter itself never changes statuses or the selection;
 * MealClickHandler sets them from outside, calls setSelectedPackage, and then notifies the
 * adapter.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.NumberFormats;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnPackage;

import java.util.List;

public class MealAdapter extends RecyclerView.Adapter<MealAdapter.MealViewHolder> {

    /**
     * Held by reference and returned by getPackages, so status changes that a click handler makes
     * on these objects show up on the next bind.
     */
    private List<XhxnPackage> packages;
    /**
     * Only stored and returned here; bind never reads it, because the highlight comes from each
     * package's own status.
     */
    private XhxnPackage selectedPackage;
    private OnMealClickListener listener;

    public MealAdapter(List<XhxnPackage> packages) {
        this.packages = packages;
    }

    public XhxnPackage getSelectedPackage() {
        return selectedPackage;
    }

    public List<XhxnPackage> getPackages() {
        return packages;
    }

    @Override
    public void onBindViewHolder(@NonNull MealViewHolder holder, final int position) {
        holder.bind(packages.get(position));
        holder.bindClick(packages.get(position));
    }

    @NonNull
    @Override
    public MealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View sku = LayoutInflater.from(parent.getContext()).inflate(R.layout.xhxn_sku_meal_item_layout, parent, false);
        return new MealViewHolder(sku);
    }

    public void setSelectedPackage(XhxnPackage selectedPackage) {
        this.selectedPackage = selectedPackage;
    }

    public void setOnItemClickListener(OnMealClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }


    class MealViewHolder extends RecyclerView.ViewHolder {

        private TextView tagView;

        public MealViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_sku_tag_meal);
        }

        /**
         * Clicks that arrive before a listener is set are dropped.
         */
        private void dispatchClick(XhxnPackage xhxnPackage, View view) {
            if (listener != null)
                listener.onMealClick(xhxnPackage);
        }

        public void bindClick(final XhxnPackage xhxnPackage) {
            tagView.setOnClickListener(view -> dispatchClick(xhxnPackage, view));
        }

        @SuppressLint("SetTextI18n")
        public void bind(final XhxnPackage xhxnPackage) {
            //  例：¥1999,订购3个月(按月发放3期)
            StringBuffer strBuffer = new StringBuffer();
            // The price goes through NumberFormats.formatThousands and is then appended after the
            // currency sign.
            strBuffer.append("¥").append(NumberFormats.formatThousands(xhxnPackage.getPrice()));
            strBuffer.append(",订购");
            // Whole years use the year unit: cycle 24 gives 2年 and cycle 3 stays 3个月. A cycle of 0
            // also takes the year branch. The count of monthly issues always repeats the raw cycle
            // number.
            if (xhxnPackage.getCycle_number() % 12 == 0) {
                strBuffer.append(xhxnPackage.getCycle_number() / 12).append("年");
            } else {
                strBuffer.append(xhxnPackage.getCycle_number()).append("个月");
            }
            strBuffer.append("(按月发放").append(xhxnPackage.getCycle_number()).append("期)");
            tagView.setText(strBuffer.toString());
            // Status 0 is selectable, 1 selected, and 2 unavailable and hidden with GONE; any
            // other value matches no case, so a recycled tag keeps the state from its previous
            // bind.
            switch (xhxnPackage.getStatus()) {//0.可选，1.已选
                case 0:
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setEnabled(true);
                    tagView.setSelected(false);
                    tagView.setBackgroundResource(R.drawable.shap_btn_cf7_r100);
                    break;
                case 1:
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setEnabled(true);
                    tagView.setSelected(true);
                    tagView.setBackgroundResource(R.drawable.shap_xhxn_sku_select);
                    break;
                case 2://不可选
                    tagView.setVisibility(View.GONE);
                    tagView.setEnabled(false);
                    tagView.setSelected(false);
                    tagView.setBackgroundResource(R.drawable.shap_btn_cf7_r100);
                    break;
            }
        }
    }

    public interface OnMealClickListener {
        void onMealClick(XhxnPackage xhxnPackage);

    }
}
