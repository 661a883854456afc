/*
 * Shows a help screen of FAQ groups in a RecyclerView. Each row holds a nested non-scrolling list
 * of question and answer entries, and only one answer per group is open at a time. initViews sets
 * up the title bar, pull-to-refresh and the recycler, shows the loading state and asks the
 * presenter for data. showHelp refills the shared faqGroups list that the recycler adapter reads,
 * so the adapter must exist before any data arrives. Shortcut rows scroll to a group by a fixed
 * index, open other screens, or show a call dialog that asks for the phone permission before
 * dialing.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnHelpView;
import com.norvoria.motherandbaby.presenter.XhXnHelpPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.FaqHelpBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnHelpBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XhXnHelpActivity extends BaseActivity<XhXnHelpPresenter> implements XhXnHelpView {
    @BindView(R.id.ntb_xhxn_help)
    NormalTitleBar ntb_xhxn_help;
    @BindView(R.id.ll_xhxn_help)
    LinearLayout ll_xhxn_help;
    @BindView(R.id.srl_xhxn_help)
    RefreshLayout srl_xhxn_help;
    @BindView(R.id.rv_xhxn_help)
    RecyclerView rv_xhxn_help;
    private RvCommonAdapter<List<FaqHelpBean>> adapter;
    /**
     * Outer list behind the recycler; each inner list is one FAQ group, and its index picks both
     * the heading and the shortcut that scrolls to it. This same instance is passed to the
     * adapter, and showHelp clears and refills it rather than assigning a new list.
     */
    private List<List<FaqHelpBean>> faqGroups = new ArrayList<>();
    /**
     * Kept as a field so the scroll listener set in initViews can ask it for the first visible
     * position; null until initRecycler runs.
     */
    private LinearLayoutManager layoutManager = null;

    @Override
    public XhXnHelpPresenter createPresenter() {
        return new XhXnHelpPresenter(this);
    }

    /**
     * Shared by the first load, pull-to-refresh and retry; the request carries no parameters.
     */
    private void loadHelpData() {
        HashMap<String, Object> map = new HashMap<>();
        presenter.loadXhXnHelp(map);
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        rv_xhxn_help.setLayoutManager(layoutManager);
        adapter = new RvCommonAdapter<List<FaqHelpBean>>(this, faqGroups, R.layout.item_xhxn_help_layout) {
            @Override
            protected void convert(RvViewHolder holder, List<FaqHelpBean> problems, int position) {
                // The heading is picked by row index: 0, 1 and 2 each get one of the three group
                // titles, and any other index leaves the title text unchanged.
                if (position == 0) {
                    holder.setText(R.id.tv_problem_title, "购买咨询");
                } else if (position == 1) {
                    holder.setText(R.id.tv_problem_title, "售后服务");
                } else if (position == 2) {
                    holder.setText(R.id.tv_problem_title, "配送查询");
                }
                NoScrollListview lv_help_problem = (NoScrollListview) holder.getView(R.id.nolv_problem_list);
                // Each bind installs a fresh list adapter on the nested list, built over this
                // group's entries.
                bindProblemList(lv_help_problem, problems);
                // Example: with three groups, faqGroups.size() - 1 is 2, so only position 2 gets
                // the x40 dimension as bottom padding.
                if (faqGroups.size() - 1 == position) {
                    //最后一个item底部留出间距
                    holder.getConvertView().setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.x40));
                }
            }
        };
        rv_xhxn_help.setAdapter(adapter);
    }

    /**
     * The open or closed state of each entry lives in the bean's show flag, not in the list view,
     * so a rebind redraws each entry as it was.
     */
    private void bindProblemList(NoScrollListview listview, List<FaqHelpBean> beans) {
        listview.setAdapter(new LvCommonAdapter<FaqHelpBean>(this, beans, R.layout.item_xhxn_help_problem_layout) {
            @Override
            protected void convert(LvViewHolder holder, FaqHelpBean bean, int position) {
                holder.setText(R.id.tv_help_problem_title, bean.getProblem());
                ImageView img_answer_lable = (ImageView) holder.getView(R.id.img_help_problem_lable);
                TextView tv_help_answer_content = (TextView) holder.getView(R.id.tv_help_answer_content);
                tv_help_answer_content.setText(bean.getAnswer());
                // Answer visibility and the arrow's selected state both follow isShow, so the icon
                // always matches whether the answer shows.
                tv_help_answer_content.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
                img_answer_lable.setSelected(bean.isShow());
                holder.setOnClickListener(R.id.ll_help_problem_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an open entry closes it; tapping a closed one first closes every
                        // entry in this group and then opens it. At most one answer per group is
                        // open, and other groups are left as they are.
                        if (bean.isShow()) {
                            bean.setShow(false);
                        } else {
                            for (FaqHelpBean info : beans) {
                                info.setShow(false);
                            }
                            bean.setShow(true);
                        }
                        // Rebinds only this nested list so the flag changes show; the outer
                        // recycler is not notified.
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Pull-to-refresh only, with load-more turned off; a pull reloads the whole FAQ set, and
     * showHelp ends the refresh animation.
     */
    private void initRefresh() {
        //刷新数据
        setRefreshLayout(srl_xhxn_help);
        srl_xhxn_help.setEnableLoadMore(false);
        srl_xhxn_help.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        srl_xhxn_help.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHelpData();
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ntb_xhxn_help.setNtbWhiteBg(false);
        ntb_xhxn_help.setTitleText("帮助与客服");
        ntb_xhxn_help.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    /**
     * The first three shortcuts scroll to indices 0, 1 and 2, the order in which showHelp adds
     * groups; the other three open screens or the call dialog.
     */
    @OnClick({R.id.ll_purchase_consulta, R.id.ll_sale_service, R.id.ll_distribu_query, R.id.ll_quick_complaint, R.id.ll_contact_service, R.id.ll_service_progress})
    public void OnClick(View view) {
        // Drops the tap when ClickThrottle reports a rapid repeat for the same view id.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.ll_purchase_consulta:
                //购买咨询
                rv_xhxn_help.smoothScrollToPosition(0);
                break;
            case R.id.ll_sale_service:
                //售后服务
                rv_xhxn_help.smoothScrollToPosition(1);
                break;
            case R.id.ll_distribu_query:
                //配送查询
                rv_xhxn_help.smoothScrollToPosition(2);
                break;
            case R.id.ll_quick_complaint:
                //快速投诉
                openActivity(QuickComplaintActivity.class);
                break;
            case R.id.ll_contact_service:
                //联系客服
                showCallDialog("400-888-2805").show();
                break;
            case R.id.ll_service_progress:
                //服务进度
                openActivity(XhXnProblemFeedbackActivity.class);
                break;
        }
    }

    /**
     * Retry from the error page shows the loading state again and repeats the request.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadHelpData();
    }

    /**
     * Builds a dialog without a title whose content is the phone number. The positive button asks
     * for CALL_PHONE through XXPermissions; the negative button does nothing.
     */
    private NormalDialog showCallDialog(String phone) {
        NormalDialog.NormalDialogBuilder builder = new NormalDialog.NormalDialogBuilder(context)
                .setButtonTextSize(14)
                .setContent(phone)
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setShowTitle(false);
        builder.setListener(new NormalDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                com.hjq.permissions.XXPermissions.with(XhXnHelpActivity.this).permission("android.permission.CALL_PHONE")
                        .request(new com.hjq.permissions.OnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // On denial only a toast is shown and no call is made.
                                showToast("请开启电话权限");
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Dials only when every requested permission was granted;
                                // ACTION_CALL with a tel: URI places the call directly instead of
                                // opening the dialer.
                                if (all) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + phone);
                                    intent.setData(data);
                                    startActivity(intent);
                                }
                            }
                        });
            }

            @Override
            public void onNegativeClick(View v) {
            }
        }).build();
        // Returns the dialog without showing it, so the caller must call show().
        return builder.build();
    }

    /**
     * Hides any loading dialog and toasts the message; msgCode is not used.
     */
    @Override
    public void showMessage(String msg, String msgCode) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_help;
    }

    /**
     * initRecycler runs before loadHelpData so the adapter and layoutManager exist by the time
     * showHelp or the scroll listener use them.
     */
    @Override
    public void initViews() {
        initTitleBar();
        initRefresh();
        initRecycler();
        rv_xhxn_help.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {

                }
            }
        });

        setLoadSir(ll_xhxn_help);
        showLoading();
        loadHelpData();
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    /**
     * The refresh animation is stopped first, whether or not the result has data.
     */
    @Override
    public void showHelp(XhXnHelpBean xhXnHelpBean) {
        srl_xhxn_help.finishRefresh();
        if (xhXnHelpBean != null) {
            faqGroups.clear();
            // Groups are added in purchase, service, delivery order and null groups are skipped;
            // with all three present they land at indices 0, 1 and 2, the shortcut scroll targets.
            if (xhXnHelpBean.getPurchase() != null) {
                faqGroups.add(xhXnHelpBean.getPurchase());
            }
            if (xhXnHelpBean.getService() != null) {
                faqGroups.add(xhXnHelpBean.getService());
            }
            if (xhXnHelpBean.getDelivery() != null) {
                faqGroups.add(xhXnHelpBean.getDelivery());
            }
            // The adapter is notified before the page is chosen, so the list is current in either
            // case.
            adapter.notifyDataSetChanged();
            // Shows the empty state when every group was null, just as for a null bean.
            if (faqGroups.size() == 0) {
                showEmpty();
            } else {
                showContent();
            }
        } else {
            showEmpty();
        }
    }
}
