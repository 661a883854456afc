/*
 * Shows one delivery-preparation item list, whose list type comes in as a fragment argument, and
 * loads it through ExpectantPresenter. Each row gets a toggle button, a required or custom tag and
 * a description that expands on tap. Types 0 and 1 work with each item's select flag and show a
 * selected/total counter; any other type works with the add flag and asks for confirmation before
 * removing an added item. Server replies come back through the ExpectantView callbacks, which flip
 * the flag on the row at the clicked position and redraw. Add-flag changes post an ExpectantBus,
 * and every subscribed fragment reloads its list when one arrives.
 */
package com.norvoria.motherandbaby.module.tools.expectant.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.tips.ExpectantTipsDialog;
import com.norvoria.motherandbaby.contract.ExpectantView;
import com.norvoria.motherandbaby.presenter.ExpectantPresenter;
import com.norvoria.motherandbaby.entity.tools.expectant.ExpectantBean;
import com.norvoria.motherandbaby.entity.tools.expectant.ExpectantBus;
import com.norvoria.motherandbaby.module.tools.expectant.activity.CustomExpectantActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 分娩准备的数据列表类
 */
public class ExpectantListFragment extends BaseFragment<ExpectantPresenter> implements ExpectantView {
    /**
     * Set by newInstance to the fragment it most recently created; nothing else in this class
     * reads it.
     */
    private static ExpectantListFragment instance;
    /**
     * Bundle key that carries the list type from newInstance to initViews.
     */
    private static String ARG_EXPECTANT_TYPE = "EXPECTANT_TYPE";

    @BindView(R.id.tv_num_data)
    TextView tv_num_data;
    @BindView(R.id.view_ex_line)
    View view_ex_line;
    @BindView(R.id.view_ex_data_line)
    View view_ex_data_line;
    @BindView(R.id.rv_expectant_list)
    ListView rv_expectant_list;
    //缺省页
    @BindView(R.id.ll_expctant_list_data)
    LinearLayout ll_expctant_list_data;

    private LvCommonAdapter<ExpectantBean> adapter = null;
    private List<ExpectantBean> expectantList = new ArrayList<>();
    /**
     * 0 and 1 are select-flag lists with a counter, any other value is an add-flag list; loadData
     * also maps this value to the request parameters.
     */
    private int expectantType = 0;
    //准备项总个数
    private int totalCount = 0;
    //已备项个数
    private int selectedCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expctant_list;
    }

    /**
     * The loading page is shown only on this first load; onRetry reloads without it.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        loadData();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadData();
    }

    @Override
    protected void initViews() {
        // Requires arguments set through newInstance, because getArguments() would otherwise
        // return null here.
        expectantType = getArguments().getInt(ARG_EXPECTANT_TYPE);
        // Both divider lines are visible in both branches; only the counter text depends on the
        // type.
        if (expectantType == 0 || expectantType == 1) {
            tv_num_data.setVisibility(View.VISIBLE);
            view_ex_line.setVisibility(View.VISIBLE);
            view_ex_data_line.setVisibility(View.VISIBLE);
        } else {
            tv_num_data.setVisibility(View.GONE);
            view_ex_line.setVisibility(View.VISIBLE);
            view_ex_data_line.setVisibility(View.VISIBLE);
        }

        // Wraps the list container so that showEmpty, showContent and showErrorPage can swap its
        // state.
        setLoadSir(ll_expctant_list_data);

        adapter = new LvCommonAdapter<ExpectantBean>(activity,expectantList,R.layout.item_expectant_data_list) {
            @Override
            protected void convert(LvViewHolder holder, ExpectantBean bean, int position) {
                final ImageView imgExpectant = holder.getView(R.id.img_expectant_show_add);
                // The drawable differs by list type, and the selected state set below decides
                // which of its states is drawn.
                imgExpectant.setBackgroundResource(expectantType == 0 || expectantType == 1
                                                        ? R.drawable.select_icon_woman : R.drawable.select_state_add_ex);
                if (expectantType == 0 || expectantType == 1) {
                    imgExpectant.setSelected(bean.getSelect_flag() == 1);
                } else {
                    // In add-flag lists the selected state is the inverse of the flag: an item
                    // with add_flag 0 is drawn selected.
                    imgExpectant.setSelected(bean.getAdd_flag() == 0);
                }
                holder.setText(R.id.tv_expectant_title, bean.getPage_name());
                TextView tvType = holder.getView(R.id.tv_expectant_type);
                // need_flag 1 marks a required item and 2 a user-defined one; any other value
                // hides the tag.
                if (bean.getNeed_flag() == 1) {
                    tvType.setText("必备");
                    holder.setVisible(R.id.tv_expectant_type, true);
                    tvType.setBackgroundResource(R.drawable.shape_btn_c00ce6c_r100);
                } else if (bean.getNeed_flag() == 2) {
                    tvType.setText("自定义");
                    holder.setVisible(R.id.tv_expectant_type, true);
                    tvType.setBackgroundResource(R.drawable.shape_btn_c0f9ff6_r100);
                } else {
                    holder.setVisible(R.id.tv_expectant_type, false);
                }
                holder.setText(R.id.tv_expectant_remark, bean.getUnit());

                final ImageView arrowView = holder.getView(R.id.img_expectant_down);
                // Custom items open an editor instead of expanding, so they get no arrow.
                if (bean.getNeed_flag() == 2) {
                    arrowView.setVisibility(View.GONE);
                } else {
                    arrowView.setVisibility(View.VISIBLE);
                }

                final TextView tvIntroduce = holder.getView(R.id.tv_item_introduce);
                // Rows are recycled, so the description is hidden on every bind; expansion is not
                // stored in the bean and collapses whenever the row is rebound.
                holder.setVisible(R.id.tv_item_introduce, false);
                if (!TextUtils.isEmpty(bean.getParturition_description())) {
                    tvIntroduce.setText(Html.fromHtml(bean.getParturition_description()));
                } else {
                    tvIntroduce.setText("");
                }
                //设置选择按钮
                holder.setOnClickListener(R.id.img_expectant_show_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Select-flag lists toggle directly; in add-flag lists only removing an
                        // added item needs confirmation, and adding goes straight to the request.
                        if (expectantType == 0 || expectantType == 1) {
                            toggleSelect(bean, expectantType, position);
                        } else {
                            //已添加
                            if (bean.getAdd_flag() == 1) {
                                showConfirmDialog(bean, expectantType, position);
                            } else {
                                toggleAddFlag(bean, expectantType, position);
                            }
                        }
                    }
                });
                //设置点击展开item的内容
                holder.setOnClickListener(R.id.rl_show_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getNeed_flag() == 2) {
                            // Opens the custom item editor with type 1, mode 1 for any list type
                            // except 2 (mode 0), and the bean itself.
                            Bundle bundle = new Bundle();
                            bundle.putInt("CUSTOM_EXPECTANT_TYPE", 1);
                            bundle.putInt("CUSTOM_EXPECTANT_MODE", expectantType != 2 ? 1 : 0);
                            bundle.putParcelable("CUSTOM_EXPECTANT_BEAN", bean);
                            openActivity(CustomExpectantActivity.class, bundle);
                        } else {
                            // The description's current visibility is the only expand state, so
                            // the arrow animation follows it.
                            if (tvIntroduce.getVisibility() == View.GONE) {
                                rotateArrowUp(arrowView);
                                tvIntroduce.setVisibility(View.VISIBLE);
                            } else {
                                rotateArrowDown(arrowView);
                                tvIntroduce.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        };
        rv_expectant_list.setAdapter(adapter);
        // Any ExpectantBus, including the one posted by showExpectantResult, makes this fragment
        // reload its list.
        addDisposable(RxBus.getInstance().toStickyObservable(ExpectantBus.class)
                .subscribe(bus -> onExpectantBus(bus)));
    }
    //收到 ExpectantBus 后列表数据重新请求
    private void onExpectantBus(ExpectantBus bus) throws Exception {
        loadData();
    }

    //更新已选择的数量
    private void updateCount() {
        // Counts are rebuilt from scratch on each call; for example, 5 items of which 2 have
        // select_flag 1 show (2/5), with the 2 in red.
        if (expectantType == 0 || expectantType == 1) {
            if (expectantList != null) {
                totalCount = expectantList.size();
                selectedCount = 0;
                for (int i = 0; i < totalCount; i++) {
                    if (expectantList.get(i).getSelect_flag() == 1) {
                        selectedCount++;
                    }
                }
            }
            tv_num_data.setText(Html.fromHtml("<font color=#222222>待产包清单（</font><font color=#ff5e6e>" + selectedCount + "</font><font color=#222222>/" + totalCount + "）</font>"));
        }

    }

    //箭头向上动画
    private void rotateArrowUp(final ImageView arrowView) {
        // Turns the arrow from 0 to 180 degrees in 200 ms; rotateArrowDown plays the same turn
        // back from 180 to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowView, "rotation", 0f, 180f);
        animator.setDuration(200);
        animator.start();
    }

    //箭头向下动画
    private void rotateArrowDown(final ImageView arrowView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowView, "rotation", 180f, 0f);
        animator.setDuration(200);
        animator.start();
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        // Type 0 requests type 1 with filter add, type 1 requests type 2 with add, type 2 requests
        // type 1 with all, and any other type requests type 2 with all.
        map.put("type", (expectantType == 0 || expectantType == 2) ? 1 : 2);
        map.put("filter", expectantType == 0 || expectantType == 1 ? "add" : "all");
        presenter.loadExpectantList(map);

    }

    @Override
    public void showExpectantList(List<ExpectantBean> list) {
        // The list is refilled in place, not replaced, because the adapter was built with this
        // same list object.
        expectantList.clear();
        expectantList.addAll(list);
        updateCount();
        adapter.notifyDataSetChanged();
        // An empty reply switches the container to its empty page instead of showing a blank list.
        if (expectantList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showExpectantResult(String msg, int type, int addFlag, int category) {
        dismissLoadingDialog();
        showToast(msg);
        if (type == 0 || type == 1) {
            expectantList.get(category).setSelect_flag(addFlag == 1 ? 0 : 1);
            // Marks the list data as changed only while the expectant_update_show preference is
            // false or unset.
            if (!PrefsUtils.getBoolean("expectant_update_show")) {
                PrefsUtils.putBoolean("expectant_update_data", true);
            }
            updateCount();
        } else {
            expectantList.get(category).setAdd_flag(addFlag == 1 ? 0 : 1);
            // Add-flag changes reach other lists through the bus, and this fragment reloads too,
            // because it is subscribed.
            RxBus.getInstance().postSticky(new ExpectantBus());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg, String code) {
        // Closes the dialog opened by toggleAddFlag or toggleSelect before the message is shown.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public ExpectantPresenter createPresenter() {
        return new ExpectantPresenter(this);
    }

    /**
     * Only a dialog result of 1 goes on to the removal request; any other result leaves the item
     * unchanged.
     */
    private void showConfirmDialog(final ExpectantBean bean, final int type, final int category) {
        new ExpectantTipsDialog.Builder(getActivity())
                .setTitle("提示")
                .setLayoutType(1)
                .setContent("麻麻，您确定不需要准备这个物品吗？")
                .setListener(result -> {
                    if (result == 1) {
                        toggleAddFlag(bean, type, category);
                    }
                })
                .create()
                .show();
    }

    //添加到待产包
    private void toggleAddFlag(ExpectantBean bean, int type, int category) {
        // Sends type 2 to remove an item whose add_flag is 1 and type 1 to add any other, and
        // passes the old flag so that showExpectantResult can flip it.
        showLoadingDialog();
        FormBodys formBody = new FormBodys.Builder()
                .add("page_id",bean.getPage_id())
                .add("type",bean.getAdd_flag() == 1? 2 : 1)
                .build();
        presenter.addExpectant(formBody, type, bean.getAdd_flag(), category);
    }

    //选择是否孕产期所需物品
    private void toggleSelect(ExpectantBean bean, int type, int category) {
        // Sends select_flag 2 to deselect an item whose flag is 1 and 1 to select any other, and
        // passes the old flag on for the same flip.
        showLoadingDialog();
        FormBodys formBody = new FormBodys.Builder()
                .add("page_id",bean.getPage_id())
                .add("select_flag",bean.getSelect_flag() == 1? 2 : 1)
                .build();
        presenter.selectExpectant(formBody, type, bean.getSelect_flag(), category);
    }

    //创建一个实例
    public static ExpectantListFragment newInstance(int type) {
        // The list type travels in the arguments Bundle, where initViews reads it under
        // ARG_EXPECTANT_TYPE.
        instance = new ExpectantListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_EXPECTANT_TYPE, type);
        instance.setArguments(bundle);
        return instance;
    }
}
