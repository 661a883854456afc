/*
 * Shows product series as a vertical tab list beside a pager that holds one XhXnProductFragment
 * per category. initViews sets up the title bar and the still-empty tab list, shows a loading
 * state and asks the presenter for categories. The presenter answers through showXhXnCategories,
 * showErrorView or showMessage. Tabs and pages share index positions: selectTab records the
 * highlighted index in selectedMap, the adapter reads that map when drawing rows, and tapping a
 * row moves the pager to the same index.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnCategoryView;
import com.norvoria.motherandbaby.presenter.XhXnCategoryPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnCategoryBean;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.XhXnProductFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件描述：商品系列介绍页面
 */
public class XhXnCategoryActivity extends BaseActivity<XhXnCategoryPresenter> implements XhXnCategoryView {
    @BindView(R.id.tab_xhxn_category)
    RecyclerView tab_xhxn_category;
    @BindView(R.id.nsvp_xhxn_category)
    NoScrollViewPager nsvp_xhxn_category;
    @BindView(R.id.ntb_xhxn_category)
    NormalTitleBar ntb_xhxn_category;
    @BindView(R.id.ll_xhxn_category)
    LinearLayout ll_xhxn_category;
    private List<XhXnCategoryBean> categories = new ArrayList<>();
    //商品tab的点击状态
    private SparseBooleanArray selectedMap;
    //上次点击的tab位置
    private int selectedPosition = 0;
    /**
     * Index last marked by selectTab, -1 before the first call; selectTab uses it to clear the old
     * highlight.
     */
    private int lastSelectedPosition = -1;
    /**
     * Created in initTabList while categories is still empty, so no row is bound and convert never
     * reads selectedMap before showXhXnCategories has created it.
     */
    private RvCommonAdapter<XhXnCategoryBean> categoryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_category;
    }

    /**
     * 加载商品目录信息
     */
    private void loadCategories() {
        HashMap<String, Object> map = new HashMap<>();
        presenter.loadXhXnCategories(map);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry repeats the opening sequence: loading state first, then a new request, whose
        // successful reply rebuilds the tabs and pages.
        showLoading();
        loadCategories();
    }

    /**
     * 初始化左侧tab列表
     */
    private void initTabList() {
        tab_xhxn_category.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new RvCommonAdapter<XhXnCategoryBean>(this, categories, R.layout.item_xhxn_category_menu) {

            @Override
            protected void convert(RvViewHolder holder, XhXnCategoryBean t, int position) {
                // A row's look depends only on selectedMap, so after selectTab changes the map the
                // adapter has to be notified before highlights redraw.
                if (selectedMap.get(position)) {
                    holder.itemView.setBackgroundResource(R.color.white);
                    holder.setTextColorRes(R.id.tv_xhxn_category_name, R.color.color_222222);
                    holder.setTextColorRes(R.id.tv_xhxn_category_desc, R.color.color_222222);
                    holder.setVisible(R.id.v_xhxn_category_line, true);
                } else {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f7f7f7));
                    holder.setTextColorRes(R.id.tv_xhxn_category_name, R.color.color_999999);
                    holder.setTextColorRes(R.id.tv_xhxn_category_desc, R.color.color_999999);
                    holder.setVisible(R.id.v_xhxn_category_line, false);
                }
                holder.setText(R.id.tv_xhxn_category_name, t.getCategory_name());
                holder.setText(R.id.tv_xhxn_category_desc, t.getSummary());
                holder.getConvertView().setOnClickListener(view -> onTabClick(position, view));
            }

            private void onTabClick(int position, View view) {
                // Tapping the tab that is already selected does nothing, so the page is not
                // switched again.
                if (position == selectedPosition)
                    return;
                selectedPosition = position;
                selectTab(position);
                // Passing false switches pages without animation. Page i matches tab i because
                // both are built from categories in the same order.
                nsvp_xhxn_category.setCurrentItem(position, false);

            }
        };
        tab_xhxn_category.setAdapter(categoryAdapter);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ntb_xhxn_category.setNtbWhiteBg(false);
        ntb_xhxn_category.setTitleText("商品系列介绍");
        ntb_xhxn_category.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    /**
     * 视图处理
     */
    @Override
    public void initViews() {
        initTitleBar();
        initTabList();
        setLoadSir(ll_xhxn_category);
        showLoading();
        loadCategories();
    }

    @Override
    public XhXnCategoryPresenter createPresenter() {
        return new XhXnCategoryPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        // Load failures replace the page with an error view, while showMessage only shows a toast.
        showErrorPage(error);
    }

    @Override
    public void showXhXnCategories(List<XhXnCategoryBean> categoryBeans) {
        showContent();
        // Clearing and refilling keeps the same list object the adapter holds, and a later reply
        // replaces the old categories instead of appending to them.
        if (categories.size() > 0)
            categories.clear();
        categories.addAll(categoryBeans);
        selectedMap = new SparseBooleanArray(categories.size());
        // The first category starts highlighted, matching the pager, which opens on page 0.
        selectTab(0);
        categoryAdapter.notifyDataSetChanged();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            // Each page gets its category's id and content, so fragment i belongs to tab i.
            fragments.add(XhXnProductFragment.newInstance(categories.get(i).getCategory_id(), categories.get(i).getContent()));
        }
        nsvp_xhxn_category.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
        nsvp_xhxn_category.setOffscreenPageLimit(1);
        nsvp_xhxn_category.setScroll(false);


    }

    /**
     * Marks position as highlighted, unmarks the previous index and asks the adapter to redraw.
     * For example, with tab 0 selected, selectTab(2) sets 2 to true and 0 to false, then
     * lastSelectedPosition becomes 2. On the first call lastSelectedPosition is -1, so nothing is
     * unmarked or redrawn here; showXhXnCategories notifies the adapter itself right after.
     */
    public void selectTab(int position) {
        selectedMap.put(position, true);
        if (lastSelectedPosition > -1) {
            selectedMap.put(lastSelectedPosition, false);
            categoryAdapter.notifyItemChanged(lastSelectedPosition);
            categoryAdapter.notifyDataSetChanged();
        }
        lastSelectedPosition = position;
    }

    @Override
    public void showMessage(String message, String code) {
        // Presenter messages first close any loading dialog, then appear as a toast.
        dismissLoadingDialog();
        showToast(message);
    }
}
