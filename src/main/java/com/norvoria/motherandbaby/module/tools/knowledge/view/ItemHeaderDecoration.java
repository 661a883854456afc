/*
 * Draws a pinned group header over the top of a grid RecyclerView and reports when the top group
 * changes. On each onDrawOver pass it takes the first visible position, inflates a header layout
 * filled with that item's title, measures it, lays it out at the parent's top padding and draws it
 * onto the canvas. When the next group is about to reach the top, the canvas is shifted so the
 * header slides up. The first visible item's tag is compared with the static selectedTag, which
 * all instances share; on a change the tag is stored, parsed as an integer and passed to the
 * listener with isClick false.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeUltimate;

import java.util.List;
import java.util.Objects;

/**
 * 悬浮分组header
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Static, so setSelectedTag and every instance share one value; starting at "0" means a first
     * visible tag of "0" raises no callback.
     */
    public static String selectedTag = "0";
    /**
     * Header height in pixels, 26dp scaled by screen density, so 78 px on a 3x screen. It is the
     * push-up threshold, and it is also the exact height whenever the header layout's height is
     * neither MATCH_PARENT nor WRAP_CONTENT.
     */
    private int headerHeight;
    /**
     * Indexed directly by adapter positions from the layout manager, so it must hold the same
     * items in the same order as the adapter.
     */
    private List<KnowledgeUltimate> items;
    private LayoutInflater inflater;

    // 声明回调接口变量
    private HeaderSelectionListener listener;

    public ItemHeaderDecoration(Context context, List<KnowledgeUltimate> items) {
        this.items = items;

        Paint paint = new Paint();

        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, context.getResources().getDisplayMetrics());

        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        paint.setAntiAlias(true);
        inflater=LayoutInflater.from(context);
    }
    //绘制到界面上
    private void drawHeader(RecyclerView parent, int i, @NonNull Canvas c) {
        // A fresh header view is inflated on every draw pass, so nothing is kept between frames.
        View headerView = inflater.inflate(R.layout.item_knowledge_main_title, parent, false);
        TextView text_title=headerView.findViewById(R.id.tv_title);
        //设置数据
      text_title.setText(items.get(i).getTitleName());
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) headerView.getLayoutParams();
        // Inflating with attachToRoot false normally takes params from the parent; this fallback
        // gives full width and wrapped height.
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(lp);
        }
        headerView.setLayoutParams(lp);

        int widthSpec;
        // MATCH_PARENT gets the parent's inner width exactly, WRAP_CONTENT at most that width, and
        // a fixed width exactly itself; for example, a 1080 px parent with 24 px side padding
        // gives 1032 px.
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        }
        int heightSpec;
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
        } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
        } else {
            // A fixed layout height is replaced by headerHeight rather than by lp.height.
            heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
        }
        headerView.measure(widthSpec, heightSpec);
        // Always placed at the parent's top-left padding corner; any vertical push comes only from
        // the canvas translation in onDrawOver.
        headerView.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + headerView.getMeasuredWidth(), parent.getPaddingTop() + headerView.getMeasuredHeight());
        headerView.draw(c);
    }
    // 添加设置标记的方法
    public static void setSelectedTag(String tag) {
        // The listener fires only when the first visible tag differs from this value, so setting
        // it decides whether the next draw pass raises a callback.
        ItemHeaderDecoration.selectedTag = tag;
    }

    public void setListener(HeaderSelectionListener listener) {
        this.listener = listener;
    }


    /**
     * Returns this so calls can be chained; the new list is read on the next draw pass.
     */
    public ItemHeaderDecoration setItems(List<KnowledgeUltimate> items) {
        this.items = items;
        return this;
    }

    @SuppressLint("NewApi")
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The layout manager must be a GridLayoutManager, which extends LinearLayoutManager; both
        // casts refer to the same object.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager(); // 获取RecyclerView注册的LayoutManager
        int first = linearLayoutManager.findFirstVisibleItemPosition(); // 获取第一个可见item的位置参考分界线
        // Nothing is drawn when no item is visible, for example when the adapter is empty.
        if (first == RecyclerView.NO_POSITION) return;
        int spanSize = spanSizeLookup.getSpanSize(first);
        String text = items.get(first).getTag(); // 获取与其item相关联的文本
        View childInContact = parent.findViewHolderForLayoutPosition(first).itemView; // 获取这个参考分界线
        boolean flag = false; // 是否平移了画布
        // 当判断到此item与后面的item分组不同时；
        if (items.size() > first + 1) { // 不加这个判断会数组越界
            // Push-up needs at least first + 3 items and a tag change one or two positions below;
            // for example, tags A, A, B starting at first qualify because item first + 2 differs.
            if (items.size() > first + 2 && (!TextUtils.equals(items.get(first).getTag(), items.get(first + 1).getTag()) || !TextUtils.equals(items.get(first).getTag(), items.get(first + 2).getTag()))) { // 不加这个判断会数组越界
                text = items.get(first).getTag();
                // Only a one-span item whose bottom edge is above headerHeight pushes the header
                // up: with top -40 and height 60 the bottom is 20, so with a 78 px header the
                // canvas moves by -58.
                if (spanSize == 1 && childInContact.getHeight() + childInContact.getTop() < headerHeight) {
                    c.save(); // 保存画布当前的绘制信息
                    flag = true;
                    c.translate(0, childInContact.getHeight() + childInContact.getTop() - headerHeight); // 将header向上推出
                }
            }
        }
        drawHeader(parent, first, c);
        // Restores the unshifted canvas so later drawing on it is not moved.
        if (flag) c.restore(); // 恢复平移前的画布
        if (!Objects.equals(text, selectedTag)) {
            selectedTag = text;
            // 当选项发生变化时，通过回调接口告知外部类
            int headerType = Integer.valueOf(text);
            listener.onHeaderSelected(headerType,false);
        }
    }
}
