/*
 * Share panel that shows a tip line above a four-column grid of share icons and reports the tapped
 * item to one registered listener. The grid's adapter is built over the shareList field, so
 * reloadItems refills that same list in place and notifies the adapter. The grid has no items
 * until reloadItems is called. Taps go through a click throttle check before reaching the
 * listener.
 */
package com.calvatra.framlib.commonwidget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.calvatra.framlib.R;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.entity.InsideShare;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享组件view
 */
public class CommonInsideShareView extends LinearLayout {
    private View contentView;
    private NoScrollGridView shareGrid;
    /**
     * Backing list handed by reference to the adapter; it is cleared and refilled, never replaced,
     * so the adapter keeps seeing it.
     */
    private List<InsideShare> shareList = new ArrayList<>();
    private LvCommonAdapter<InsideShare> adapter;
    private ShareItemClickListener itemClickListener;
    private TextView tipView;
    private Context  context;


    /**
     * Every constructor chains to the three-argument one, which inflates the layout and builds the
     * grid.
     */
    public CommonInsideShareView(Context context) {
        this(context,null);
        this.context = context;
    }

    public CommonInsideShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        this.context = context;
    }

    public CommonInsideShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view itself, so the lookups search its new
        // children.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_share, this, true);
        tipView = ((TextView) contentView.findViewById(R.id.tv_statistics_share));
        shareGrid = (NoScrollGridView) contentView.findViewById(R.id.gv_common_share);

        //控制 图标 间距
        shareGrid.setNumColumns(4);
        shareGrid.setVerticalSpacing(20);
        shareGrid.setHorizontalSpacing(30);
        // Width is five times the x120 dimension plus four times the y30 dimension, e.g. 120 px
        // and 30 px give 720 px; height wraps content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x120) * 5 + (int) getResources().getDimension(R.dimen.y30) * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareGrid.setLayoutParams(layoutParams);

        adapter = new LvCommonAdapter<InsideShare>(context, shareList, R.layout.item_common_share_list){
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(LvViewHolder holder, InsideShare item, int position) {
                holder.setImageDrawable(R.id.img_common_share_pic,item.getRes());
                // The click listener is set again on every bind because the grid reuses item
                // views, and each must report the item it currently shows.
                holder.getConvertView().setOnClickListener(v -> {
                    handleClick(item,v);
                });
            }

            private void handleClick(InsideShare item, View v) {
                // Returns early when ClickThrottle.isRapidCall reports true for this view's id, so
                // the listener is skipped for that tap.
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                if (itemClickListener != null){
                    itemClickListener.onItemClick(v,item);
                }
            }
        };

        shareGrid.setAdapter(adapter);
    }

    public void reloadItems(){
        if (!shareList.isEmpty()){
            shareList.clear();
        }

        // Four items with ids 1 to 4, each paired with its icon drawable; calling this again gives
        // the same four, not duplicates, because the list was cleared first.
        shareList.add(new InsideShare(1, context.getResources().getDrawable(R.drawable.icon_common_wechat)));
        shareList.add(new InsideShare(2, context.getResources().getDrawable(R.drawable.icon_common_wechatmoments)));
        shareList.add(new InsideShare(3, context.getResources().getDrawable(R.drawable.icon_common_qq)));
        shareList.add(new InsideShare(4, context.getResources().getDrawable(R.drawable.icon_common_qzone)));

        // Needed because the list was changed in place behind the adapter's back.
        adapter.notifyDataSetChanged();
    }

    public void setShareItemClick(ShareItemClickListener shareItemClick){
        this.itemClickListener = shareItemClick;
    }

    public void setTvTip(CharSequence tips){
        if (tipView != null){
            tipView.setText(tips);
        }
    }


    public interface ShareItemClickListener{
        void onItemClick(View v, InsideShare item);
    }
}
