/*
 * Shows a two-pane category browser: a vertical category list on the left and, on the right, a
 * two-column grid where each category becomes a full-width title row followed by its children. The
 * category list arrives through the fragment arguments, and initViews builds both panes from it,
 * left first, because the right pane's flat list is derived from it. Tapping a left item
 * highlights it, scrolls the grid so that category's title reaches the top, and moves the left
 * item towards the middle. When the header decoration calls onHeaderSelected as the grid scrolls,
 * the left selection follows. The click and scroll paths share clickPending, scrollPending and
 * scrollTarget so that they do not undo each other.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvItemViewDelegate;
import com.calvatra.framlib.baseadapter.rv.RvMultiItemTypeAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeSecond;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeUltimate;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeListActivity;
import com.norvoria.motherandbaby.module.tools.knowledge.view.HeaderSelectionListener;
import com.norvoria.motherandbaby.module.tools.knowledge.view.ItemHeaderDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KnowledgeMainFragment extends BaseFragment implements HeaderSelectionListener {
    /**
     * Set by every newInstance call and cleared in onDestroy, so it holds the most recently
     * created fragment.
     */
    private static KnowledgeMainFragment instance = null;

    @BindView(R.id.rv_knowledge_second)
    RecyclerView rv_knowledge_second;
    @BindView(R.id.rv_knowledge_ultimate)
    RecyclerView rv_knowledge_ultimate;


    private RvCommonAdapter<KnowledgeSecond> secondAdapter;
    private RvMultiItemTypeAdapter<KnowledgeUltimate> ultimateAdapter;
    private LinearLayoutManager secondLayoutManager;
    private GridLayoutManager ultimateLayoutManager;

    /**
     * Replaced in initViews by the list from the arguments; each entry's select flag marks the
     * highlighted category, and getChildren supplies the grid items.
     */
    private ArrayList<KnowledgeSecond> secondList = new ArrayList<>();
    /**
     * Flat grid data: for each category, one title item and then its children, all tagged with the
     * category index as a string. The adapter, the span lookup and the header decoration share
     * this list, so it is changed in place and never replaced.
     */
    private ArrayList<KnowledgeUltimate> ultimateList = new ArrayList<>();
    private ItemHeaderDecoration headerDecoration;

    /**
     * Stores the list under INO_KNOWLEDGE_DATA, the key that initViews reads back.
     */
    public static KnowledgeMainFragment newInstance(ArrayList<KnowledgeSecond> secondList) {

        instance = new KnowledgeMainFragment();
        Bundle args = new Bundle();

        args.putParcelableArrayList("INO_KNOWLEDGE_DATA", secondList);

        instance.setArguments(args);

        return instance;
    }

    /**
     * Finishes a scroll that scrollUltimateTo left pending. scrollToPosition only brings a target
     * below the viewport into view at the bottom, so on the next callback the target child's top
     * is used to scroll it up to the top of the grid.
     */
    private class KnowledgeUltimateScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (scrollPending) {
                scrollPending = false;
                // The child index is the adapter position minus the first visible position; if the
                // target is not among the laid-out children, no correction happens.
                int offset = scrollTarget - ultimateLayoutManager.findFirstVisibleItemPosition();
                if (offset >= 0 && offset < rv_knowledge_ultimate.getChildCount()) {
                    View child = rv_knowledge_ultimate.getChildAt(offset);
                    int top = child.getTop();
                    rv_knowledge_ultimate.scrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Same correction, animated, when scrolling settles; scrollPending is cleared first,
            // so only one of the two callbacks acts for each request.
            if (scrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollPending = false;
                int offset = scrollTarget - ultimateLayoutManager.findFirstVisibleItemPosition();
                if (offset >= 0 && offset < rv_knowledge_ultimate.getChildCount()) {
                    View child = rv_knowledge_ultimate.getChildAt(offset);
                    int top = child.getTop();
                    rv_knowledge_ultimate.smoothScrollBy(0, top);
                }
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_main;
    }

    @Override
    protected void initViews() {
        // Both panes are set up only for a non-empty list, because setupSecondList selects index 0
        // and setupUltimateList needs secondList already loaded.
        secondList = getArguments().getParcelableArrayList("INO_KNOWLEDGE_DATA");
        if (Objects.nonNull(secondList)&&secondList.size()>0){
            setupSecondList();
            setupUltimateList();
        }
        Log.i("qaz", "initView: ============1============");
    }
    /**
     * Raised by a tap on the left list so that the next scroll-driven header callback does not
     * re-select and re-centre the left list over the tap; clickedPosition keeps the tapped index.
     */
    private boolean clickPending;
    private int clickedPosition;

    private void smoothScrollSecondTo(int secondPosition) {
        // 二级列表滚动并居中
        int firstVisible = secondLayoutManager.findFirstVisibleItemPosition();

        // The child index is the position minus the first visible position. For a target above the
        // viewport, position 10 smooth-scrolls to 6 and position 3 to 0, which leaves up to four
        // items above it.
        if (secondPosition >= firstVisible) {
            // 已经在可见范围内或偏下，直接计算偏移居中
            View child = rv_knowledge_second.getChildAt(secondPosition - firstVisible);
            if (child != null) {
                // Moves the child's top to the vertical centre: a top of 900 in a 1200-px list
                // gives an offset of 300. If the target lies past the laid-out children,
                // getChildAt returns null and nothing scrolls.
                int offset = child.getTop() - rv_knowledge_second.getHeight() / 2;
                rv_knowledge_second.smoothScrollBy(0, offset);
            }
        } else {
            // 目标在可见区域上方，平滑滚动到目标前几项的位置
            rv_knowledge_second.smoothScrollToPosition(secondPosition > 4 ? secondPosition - 4 : 0);
        }
    }

    @Override
    public void onHeaderSelected(int secondPosition, boolean isUltimateTriggered) {
        selectSecond(secondPosition, isUltimateTriggered);

    }
    /**
     * When fromClick is true it handles a tap: it selects the category, computes its grid index
     * and scrolls both panes. Otherwise it handles a header change coming from the grid's
     * scrolling.
     */
    private void selectSecond(int secondPosition, boolean fromClick) {
        if (fromClick) {
            for (int i = 0; i < secondList.size(); i++) {
                secondList.get(i).setSelect(secondPosition == i);
            }
            secondAdapter.notifyDataSetChanged();
            // The category's title index in ultimateList is the children of all earlier categories
            // plus one title for each earlier category. With child counts 3, 5 and 2, tapping
            // index 2 gives 3 + 5 + 2 = 10, the third title.
            int position = 0;
            for (int i = 0; i < secondPosition; i++) {
                position += secondList.get(i).getChildren().size();
            }
            scrollToCategory(position + secondPosition);
            // 确保吸顶头更新
            ItemHeaderDecoration.setSelectedTag(String.valueOf(clickedPosition));
            smoothScrollSecondTo(secondPosition);
        } else {
            // 来自滚动
            if (clickPending) {
                clickPending = false;
            } else {
                for (int i = 0; i < secondList.size(); i++) {
                    secondList.get(i).setSelect(secondPosition == i);
                }
                secondAdapter.notifyDataSetChanged();
                smoothScrollSecondTo(secondPosition);
            }
            ItemHeaderDecoration.setSelectedTag(String.valueOf(secondPosition));

        }
    }

    /**
     * 构建右侧列表的分类内容（标题项与子分类项），对应ultimateList
     */
    private void buildUltimateList() {
        // Cleared in place because the adapter, the span lookup and the decoration all hold this
        // same list.
        if (!ultimateList.isEmpty()) {
            ultimateList.clear();
        }
        for (int i = 0; i < secondList.size(); i++) {
            KnowledgeUltimate titleUltimate = new KnowledgeUltimate();
            titleUltimate.setTitle(true);
            titleUltimate.setTag(String.valueOf(i));
            titleUltimate.setTitleName(secondList.get(i).getCategory_name());
            ultimateList.add(titleUltimate);
            List<KnowledgeUltimate> children = secondList.get(i).getChildren();
            for (int j = 0; j < children.size(); j++) {
                KnowledgeUltimate detail = new KnowledgeUltimate();
                detail.setTag(String.valueOf(i));
                detail.setTitle(false);
                detail.setCategory_id(children.get(j).getCategory_id());
                detail.setIcon_src(children.get(j).getIcon_src());
                detail.setCategory_name(children.get(j).getCategory_name());
                // Children also carry their category's name as titleName, so each item knows its
                // section header.
                detail.setTitleName(secondList.get(i).getCategory_name());
                ultimateList.add(detail);
            }
        }
        // The decoration gets the rebuilt list before the adapter is notified.
        headerDecoration.setItems(ultimateList);

        ultimateAdapter.notifyDataSetChanged();
    }


    /**
     * 右边分类适配
     */
    private void setupUltimateList() {
        ultimateLayoutManager = new GridLayoutManager(activity, 2);
        ultimateLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Title rows span both columns and children take one, so each category starts on a new
            // row.
            @Override
            public int getSpanSize(int position) {
                // 标题占满一行
                return ultimateList.get(position).isTitle() ? 2 : 1;
            }
        });
        rv_knowledge_ultimate.setLayoutManager(ultimateLayoutManager);
        // Needed to finish scrolls that scrollUltimateTo marks as pending.
        rv_knowledge_ultimate.addOnScrollListener(new KnowledgeUltimateScrollListener());
        ultimateAdapter = new RvMultiItemTypeAdapter<>(activity, ultimateList);
        // 大标题
        ultimateAdapter.addItemViewDelegate(new RvItemViewDelegate<KnowledgeUltimate>() {

            @Override
            public void convert(RvViewHolder holder, KnowledgeUltimate ultimate, int position) {
                holder.setText(R.id.tv_title, ultimate.getTitleName());

            }

            @Override
            public boolean isForViewType(KnowledgeUltimate ultimate, int position) {
                return ultimate.isTitle();

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_knowledge_main_title;
            }
        });
        // 次节点
        ultimateAdapter.addItemViewDelegate(new RvItemViewDelegate<KnowledgeUltimate>() {

            private void openDetail(KnowledgeUltimate ultimate, View view) {
                // Repeated taps on the same view id within the throttle window are dropped.
                if (ClickThrottle.isRapidCall(view.getId()))
                    return;
                // 转到详情
                Bundle bundle = new Bundle();
                // Opens the list screen with type 1 and the tapped child item.
                bundle.putInt("INP_KNOWLEDGE_TYPE",1);
                bundle.putParcelable("INP_KNOWLEDGE_DATA", ultimate);
                openActivity(KnowledgeListActivity.class, bundle);
            }


            @Override
            public void convert(RvViewHolder holder, KnowledgeUltimate ultimate, int position) {
                holder.setText(R.id.tv_ultimate_detail_title, ultimate.getCategory_name());

                holder.getConvertView().setOnClickListener(v -> {
                    openDetail(ultimate, v);
                });

            }

            @Override
            public boolean isForViewType(KnowledgeUltimate ultimate, int position) {
                return !ultimate.isTitle();
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_ultimate_detail;
            }
        });
        rv_knowledge_ultimate.setAdapter(ultimateAdapter);

        // The decoration is created after the adapter and reads ultimateList. Setting this
        // fragment as its listener routes header changes to onHeaderSelected. buildUltimateList
        // runs last because it needs both the decoration and the adapter.
        headerDecoration = new ItemHeaderDecoration(activity, ultimateList);
        rv_knowledge_ultimate.addItemDecoration(headerDecoration);
        headerDecoration.setListener(this);

        buildUltimateList();
    }

    /**
     * The grid index that the pending correction in the scroll listener aims for.
     */
    private int scrollTarget = 0;
    /**
     * Set only when the target was below the viewport and still needs aligning to the top.
     */
    private boolean scrollPending = false;

    public void scrollToCategory(int positionUltimate) {
        scrollTarget = positionUltimate;
        // Stopping any running fling first keeps the visible range read in scrollUltimateTo
        // current.
        rv_knowledge_ultimate.stopScroll();
        scrollUltimateTo(positionUltimate);
    }

    private void scrollUltimateTo(int positionUltimate) {

        int firstVisible = ultimateLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = ultimateLayoutManager.findLastVisibleItemPosition();


        // At or above the first visible item, scrollToPosition puts the target at the top. Within
        // the viewport, scrolling by the child's top aligns it at once. Below the viewport,
        // scrollToPosition only reveals it, so the listener finishes the job.
        if (positionUltimate <= firstVisible) {
            // 目标在上方，直接滚动到目标
            rv_knowledge_ultimate.scrollToPosition(positionUltimate);
        } else if (positionUltimate <= lastVisible) {
            // 目标在可见区域，计算偏移立即滑动到顶部
            View target = rv_knowledge_ultimate.getChildAt(positionUltimate - firstVisible);
            int offset = target.getTop();
            rv_knowledge_ultimate.scrollBy(0, offset);
        } else {
            // 目标在下方，先滚动使目标可见，然后标记等待滚动到顶部
            rv_knowledge_ultimate.scrollToPosition(positionUltimate);

            scrollPending = true;
        }

    }

    /**
     * 左侧主分类适配与点击事件，一次只选中一个item
     * <p>
     * 点击时执行 selectSecond(position, true)，负责更新选中状态和滚动。
     */

    private void setupSecondList() {

        Log.i("qaz", "initView: ============2============");
        secondLayoutManager = new LinearLayoutManager(activity);
        rv_knowledge_second.setLayoutManager(secondLayoutManager);

        // The first category starts selected; initViews guarantees the list is not empty.
        secondList.get(0).setSelect(true);
        (secondAdapter = new RvCommonAdapter<KnowledgeSecond>(activity, secondList, R.layout.item_second_list) {
            private void onItemClicked(int position, View v) {
                // Flags the tap before selecting, so the grid's resulting header callback is
                // ignored once.
                clickPending = true;
                clickedPosition = position;
                selectSecond(position, true);

            }

            @Override
            protected void convert(RvViewHolder holder, KnowledgeSecond second, int position) {
                ImageView img_item_second_pic = holder.getView(R.id.img_item_second_pic);
                // The image URL is stored as a view tag, so rebinding with the same URL skips
                // reloading.
                if (!second.getIcon_src().equals(img_item_second_pic.getTag(R.id.img_item_second_pic))) {
                    ImageLoader.loadCircleImageWithSizes(img_item_second_pic, second.getIcon_src(), R.drawable.ic_circle_loading, R.drawable.ic_circle_loading);
                    img_item_second_pic.setTag(R.id.img_item_second_pic, second.getIcon_src());
                }

                holder.setText(R.id.tv_item_second_name, second.getCategory_name());
                if (second.isSelect()) {
                    holder.setBackgroundColor(R.id.ll_layout_second, AppColors.BACKGROUND_GRAY);
                    holder.setTextColor(R.id.tv_item_second_name, AppColors.RED_PINK);
                } else {
                    holder.setBackgroundColor(R.id.ll_layout_second, Color.WHITE);
                    holder.setTextColor(R.id.tv_item_second_name, AppColors.DARK_GRAY);
                }
                holder.getConvertView().setOnClickListener(v -> {
                    onItemClicked(position, v);
                });
            }

            @Override
            public long getItemId(int position) {
                // Each position serves as its stable id.
                return position;
            }
        }).setHasStableIds(true);

        rv_knowledge_second.setAdapter(secondAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference set by newInstance.
        instance = null;
    }
}
