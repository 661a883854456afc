/*
 * Vertical RecyclerView that lists logistics entries as a timeline. The three-argument constructor
 * reads sizes, colours, drawables and alignment from the StepView styleable attributes, falling
 * back to the dp defaults in the field initialisers. initView then builds the adapter, layout
 * manager and two item decorations from those values. setDatas replaces the list contents; each
 * row's message and date views are filled only through the BindViewListener, so without one the
 * rows keep the layout's own text.
 */
package com.norvoria.motherandbaby.module.integral.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.integral.LogisticsList;

import java.util.ArrayList;
import java.util.List;

public class StepView extends RecyclerView {
    /**
     * 数据
     */
    private List<LogisticsList> items = new ArrayList();
    private StepAdapter adapter;

    /**
     * 圆点
     */
    private int nodeCenterX = DisplayUtils.dpToPx(30.0F);
    /**
     * Gap between the node column and the row content; together with nodeCenterX it is each row's
     * left inset.
     */
    private int marginStart = DisplayUtils.dpToPx(50.0F);
    private int lineWidth = DisplayUtils.dpToPx(1.0F);
    /**
     * Passed on to the decoration as the node radius.
     */
    private int nodeSize = DisplayUtils.dpToPx(6.0F);

    @ColorInt
    private int lineColor;

    @ColorInt
    private int nodeColor;

    private Drawable nodeDrawable;

    @ColorInt
    private int activeNodeColor;
    private Drawable activeNodeDrawable;

    /*
     * 对齐
     */
    private int alignment;

    public interface BindViewListener {
        /**
         * 绑定视图
         *
         * @param messageView 消息
         * @param dateView    时间
         * @param data        数据
         */
        void onBind(TextView messageView, TextView dateView, LogisticsList data);
    }

    private BindViewListener bindListener;

    public StepView(@NonNull Context context) {
        this(context, null);
    }

    public StepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The values below are read by position within R.styleable.StepView, so each index must
        // match that array's attribute order; getDimension returns pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepView, defStyleAttr, 0);
        nodeCenterX = (int) typedArray.getDimension(5, nodeCenterX);
        marginStart = (int) typedArray.getDimension(9, marginStart);

        lineWidth = (int) typedArray.getDimension(7, lineWidth);
        nodeSize = (int) typedArray.getDimension(8, nodeSize);

        lineColor = typedArray.getColor(6, AppColors.LIGHT_GRAY);
        nodeColor = typedArray.getColor(0, AppColors.LIGHT_GRAY);
        activeNodeColor = typedArray.getColor(3, AppColors.RED_PINK);

        alignment = typedArray.getInteger(2, 0);
        nodeDrawable = typedArray.getDrawable(1);
        activeNodeDrawable = typedArray.getDrawable(4);

        // Recycling here is fine because every value has already been copied into fields.
        typedArray.recycle();
        // Must follow the attribute reads, because the decoration builders copy these fields when
        // they are set.
        initView();

    }

    /**
     * 初始化视图
     */
    private void initView() {
        adapter = new StepAdapter();
        // Content changes do not resize the view itself.
        this.setHasFixedSize(true);
        this.setLayoutManager(new LinearLayoutManager(getContext()));
        this.setAdapter(adapter);
        // The node decoration is added first, then the divider; both paint in onDraw, beneath the
        // rows.
        this.addItemDecoration(new StepNodeItemDecoration.StepNodeBuilder(getContext())
                .setLineColor(lineColor)
                .setNodeCenterX(nodeCenterX)
                .setMarginStart(marginStart)
                .setNodeColor(nodeColor)
                .setActiveNodeColor(activeNodeColor)
                .setLineWidth(lineWidth)
                .setNodeSize(nodeSize)
                .setNodeDrawable(nodeDrawable)
                .setActiveNodeDrawable(activeNodeDrawable)
                .setAlignment(alignment)
                .build());

        // The divider uses the line colour and width and leaves a lineWidth gap under every row
        // except the last; the timeline's upper segments span that gap.
        this.addItemDecoration(new LinearDividerItemDecoration.LinearDividerBuilder()
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setDividerColor(lineColor)
                .setDividerSize(lineWidth)
                .setShowLastDivider(false)
                .build());
    }

    /**
     * 绑定视图监听器
     *
     * @param listener 监听器
     */
    public void setBindViewListener(BindViewListener listener) {
        this.bindListener = listener;
    }

    /**
     * 设置数据列表
     *
     * @param resultarray 物流列表
     */
    public void setDatas(List<LogisticsList> resultarray) {
        // Clearing and then adding replaces the whole list; a null argument makes addAll throw
        // NullPointerException after the list is already cleared.
        items.clear();
        items.addAll(resultarray);
        adapter.notifyDataSetChanged();
    }

    private class StepAdapter extends Adapter<StepViewHolder> {

        @Override
        public void onBindViewHolder(StepViewHolder holder, int position) {
            LogisticsList data = items.get(position);
            // Rows are bound only when a listener is set.
            if (bindListener != null) {
                bindListener.onBind(holder.messageView, holder.dateView, data);
            }
        }

        @Override
        public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_view, parent, false);
            return new StepViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Looks up the message and date text views once per inflated row.
     */
    class StepViewHolder extends ViewHolder {
        TextView messageView;
        TextView dateView;

        StepViewHolder(View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.itemMsg);
            dateView = itemView.findViewById(R.id.itemDate);
        }
    }
}
