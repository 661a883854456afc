/*
 * Shows one attribute group's members as clickable labels, each styled by its status, and reports
 * clicks to a listener by position. SkuSelector is that listener and records the chosen member
 * here through setSelectedMember.
 */
package com.norvoria.motherandbaby.module.integral.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.integral.ProductModel;

import java.util.List;

/**
 *  候选词适配器
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.SkuViewHolder> {

    private OnSkuClickListener listener;
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> members;
    /**
     * Member chosen in this group, or null until a click selects one; SkuSelector gathers these
     * from every adapter to build the selection.
     */
    private ProductModel.AttributesEntity.AttributeMembersEntity selectedMember;

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getMembers() {
        return members;
    }

    public ProductModel.AttributesEntity.AttributeMembersEntity getSelectedMember() {
        return selectedMember;
    }

    public SkuAdapter(List<ProductModel.AttributesEntity.AttributeMembersEntity> members) {
        this.members = members;
    }

    @Override
    public void onBindViewHolder(SkuAdapter.SkuViewHolder holder, int position) {
        holder.bindEntity(members.get(position));
        // The click handler is rebound on every bind, so a recycled label reports its current
        // position rather than the one it was first bound to.
        holder.bindClickListener(position);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public SkuAdapter.SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sku_item_layout, parent, false);
        return new SkuAdapter.SkuViewHolder(view);
    }

    class SkuViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;


        public SkuViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
        }


        private void onItemClicked(int position, View view) {
            // With no listener set, clicks are ignored.
            if (listener != null) listener.onPositionSelected(position);
        }

        public void bindClickListener(int position) {
            this.textView.setOnClickListener(view -> onItemClicked(position, view));
        }


        /**
         * 0 可选择
         * 1 选择
         * 2 库存不足
         * @param entity
         */
        public void bindEntity(final ProductModel.AttributesEntity.AttributeMembersEntity entity) {
            this.textView.setText(entity.getName());
            // A status other than 0, 1 or 2 changes neither alpha, background nor text colour, so
            // the label keeps whatever a previous bind gave it.
            switch (entity.getStatus()){
                case 0:
                    textView.setAlpha((float) 1);
                    this.textView.setBackgroundResource(R.drawable.shap_btn6);
                    this.textView.setTextColor(AppColors.DARK_GRAY);
                    break;
                case 1:
                    textView.setAlpha((float) 1);
                    this.textView.setBackgroundResource(R.drawable.shap_btn9);
                    this.textView.setTextColor(AppColors.WHITE);
                    break;
                case 2:
                    // Out-of-stock labels are dimmed to 40% opacity but keep the unselected
                    // background and text colour.
                    textView.setAlpha((float) 0.4);
                    this.textView.setBackgroundResource(R.drawable.shap_btn6);
                    this.textView.setTextColor(AppColors.DARK_GRAY);
                    break;
            }
        }
    }


    /**
     * Only stores the reference; the list is not redrawn, so the caller has to notify the adapter
     * afterwards.
     */
    public void setSelectedMember(ProductModel.AttributesEntity.AttributeMembersEntity selectedMember) {
        this.selectedMember = selectedMember;
    }

    public interface OnSkuClickListener {
        void onPositionSelected(int position);
    }

    public void setListener(OnSkuClickListener listener) {
        this.listener = listener;
    }
}
