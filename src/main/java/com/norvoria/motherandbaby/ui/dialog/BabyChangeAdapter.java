/*
 * Adapter for a selection list of babies. Each row shows the baby's avatar with a fallback
 * drawable picked by stage, and a numbered name drawn in red-pink when the baby's id matches the
 * id stored under the "vaccine_baby_id" preference. A tap on a row goes to the BabyChangeListener
 * given at construction. The list passed in drives getCount and getView by position.
 */
package com.norvoria.motherandbaby.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;

import java.util.ArrayList;
import java.util.List;

public class BabyChangeAdapter extends BaseAdapter {

    private Context context;
    private BabyChangeListener listener;
    private List<BabyInfo> babies = new ArrayList<>();

    public BabyChangeAdapter(List<BabyInfo> babies, Context context, BabyChangeListener listener) {
        // The caller's list replaces the empty default and is kept by reference; getCount reads
        // its size directly, so it must not be null.
        this.babies = babies;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return babies.size();
    }

    @Override
    public BabyInfo getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_change_dialog, parent, false);
        BabyViewHolder holder = new BabyViewHolder(view);
        view.setTag(holder);
        final BabyInfo baby = babies.get(position);
        // Stage picks the fallback drawable passed to the image loader: 1 uses the pregnancy icon,
        // 2 the elect icon, and any other value the birth icon.
        if (baby.getStage() == 1) {  //孕
            ImageLoader.loadCircleImageWithSize(holder.avatarView,baby.getAvatar_src(), R.drawable.fit_state_pregnancy_s);
        } else if (baby.getStage() == 2) { //育 -选择
            ImageLoader.loadCircleImageWithSize(holder.avatarView,baby.getAvatar_src(), R.drawable.fit_state_elect_s);
        } else { //育
            ImageLoader.loadCircleImageWithSize(holder.avatarView,baby.getAvatar_src(), R.drawable.fit_state_birth_s);
        }
        // The stored preference is read again each time a row is drawn, so changing it and
        // refreshing the adapter moves the highlight.
        if(baby.getBaby_id() == PrefsUtils.getLong("vaccine_baby_id")){
            holder.nameView.setTextColor(AppColors.RED_PINK);
        }else{
            holder.nameView.setTextColor(AppColors.GRAY);
        }
        // The label comes from the position, not from the baby data: position 0 shows 宝宝1 and
        // position 2 shows 宝宝3.
        holder.nameView.setText("宝宝" + (position + 1));
        // The baby captured here is the one at this row's position, so the callback receives
        // exactly that BabyInfo.
        holder.itemLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                listener.onBabySelected(baby);
            }
        });
        return view;
    }

    /**
     * Holds the three views found in item_baby_change_dialog and is stored as the row view's tag.
     */
    class BabyViewHolder {

        ImageView avatarView;

        TextView nameView;

        RelativeLayout itemLayout;

        public BabyViewHolder(View view) {
            this.avatarView = view.findViewById(R.id.img_change_baby_img);
            this.nameView = view.findViewById(R.id.tv_change_baby_name);
            this.itemLayout = view.findViewById(R.id.rl_change_baby);
        }
    }

    public interface BabyChangeListener {

        void onBabySelected(BabyInfo baby);

    }

}
