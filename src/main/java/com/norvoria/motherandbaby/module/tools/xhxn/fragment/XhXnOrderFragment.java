/*
 * Shows one paged list of orders, filtered by the state passed in the arguments, and lets the user
 * contact support, cancel, delete, reorder or renew from each row. Loads start from the refresh
 * listener, lazyLoad, onRetry or a bus event, and all go through loadOrders to the presenter,
 * which answers through the XhXnView callbacks below. pageNum and the orders list are shared by
 * those paths: page 1 replaces the list and later pages append to it. Cancelling needs the reason
 * list in feedbacks, which is prefetched at start and fetched on demand while it is still empty.
 * Cancel and delete results remove the row and update the empty or content state.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.util.bus.RxBus;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnView;
import com.norvoria.motherandbaby.popup3.CancelReasonDialog;
import com.norvoria.motherandbaby.presenter.XhXnOrderPresenter2;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderListBus;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnCategoryActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnOrderDetailsActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnOrderStatusActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProductDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单 数据页面
 */

public class XhXnOrderFragment extends BaseFragment<XhXnOrderPresenter2>
		implements XhXnView {
	/**
	 * Holds the fragment most recently made by newInstance and is cleared in onDestroy; no other
	 * code in this class reads it.
	 */
	private static XhXnOrderFragment instance;
	@BindView(R.id.rv_xhxn_order)
	RecyclerView rv_xhxn_order;//订单列表
	@BindView(R.id.srl_xhxn_order)
	SmartRefreshLayout srl_xhxn_order;//刷新、加载
	private RvCommonAdapter<XhXnOrderBean> orderAdapter;
	/**
	 * One-based page index sent with each request; refresh and bus events set it back to 1, and
	 * load-more raises it by one.
	 */
	private int pageNum = 1;
	/**
	 * Backing list given to orderAdapter, so it is only changed in place, never reassigned, and
	 * each change is followed by notifyDataSetChanged.
	 */
	private List<XhXnOrderBean> orders = new ArrayList<>();//app-订单列表
	/**
	 * Read from the MY_ORDER_TYPE argument and sent as "state" on every list request.
	 */
	private int orderState = 0;  //订单状态 传入参数
	/**
	 * Cancel reasons cached after a load; while this list is empty, cancelOrder fetches the
	 * reasons before it opens the reason dialog.
	 */
	private ArrayList<XhXnFeedbacksBean> feedbacks =new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xhxn_order;
    }

    @Override
    protected void initViews() {
		// Expects arguments set as in newInstance; a missing key falls back to state 0.
		orderState = getArguments().getInt("MY_ORDER_TYPE", 0);
		initRefresh();
		initAdapter();
		setLoadSir(srl_xhxn_order);
		// 接收订单更新的广播
		addDisposable(RxBus.getInstance().toStickyObservable(XhXnOrderListBus.class).subscribe(this::onOrderChanged));
		// Prefetches cancel reasons with orderId 0, so requestFeedbacks shows no loading dialog
		// and showFeedbacks only caches them, because both act only when orderId > 0.
		requestFeedbacks(0,0);
    }

	@Override
	public XhXnOrderPresenter2 createPresenter() {
		return new XhXnOrderPresenter2(this);
	}

	@Override
	public void onRetry() {
		super.onRetry();
		// Shows the loading page, then repeats the request with the current pageNum and
		// orderState.
		showLoading();
		loadOrders();
	}

	/**
	 * 订单列表数据获取
	 */
	@Override
	public void showXhXnOrders(List<XhXnOrderBean> orderBeans) {
		showContent();
		// Page 1 replaces the list and ends the pull-to-refresh; any later page is appended and
		// ends the load-more animation instead.
		if (pageNum == 1) {
			orders.clear();
			srl_xhxn_order.finishRefresh();
		} else {
			srl_xhxn_order.finishLoadMore();
		}
		orders.addAll(orderBeans);
		orderAdapter.notifyDataSetChanged();
		// Requests ask for 10 rows per page, so a shorter page is taken as the last one: 7 rows
		// turn load-more off, while 10 rows keep it on even if the next page comes back empty.
		if (orderBeans.size() < 10) {
			srl_xhxn_order.setEnableLoadMore(false);
		} else {
			srl_xhxn_order.setEnableLoadMore(true);
		}
		updateEmptyView();
	}

	/**
	 * 订单取消反馈原因数据获取
	 */
	@Override
	public void showFeedbacks(List<XhXnFeedbacksBean> bean, long orderId, int orderStatePosition) {
		dismissLoadingDialog();
		feedbacks.clear();
		feedbacks.addAll(bean);
		// orderId is the value given to requestFeedbacks: 0 from the startup prefetch only fills
		// the cache, while a real id comes from a cancel tap and opens the reason dialog right
		// away.
		if (orderId > 0) {
			showCancelReasonDialog(orderId, orderStatePosition);
		}
	}

	/**
	 * 订单操作结果，移除对应条目
	 */
	@Override
	public void showXhXnStatus(String msg, int orderStatePosition) {
		dismissLoadingDialog();
		showToast(msg);
		// orderStatePosition is the adapter position captured when the row was bound and carried
		// through the presenter; the row at that index is removed.
		orders.remove(orderStatePosition);
		orderAdapter.notifyDataSetChanged();
		updateEmptyView();
	}

	@Override
	public void showErrorView(String msg) {
		showErrorPage(msg);
	}

	@Override
	public void showMessage(String message, String code) {
		dismissLoadingDialog();
		showToast(message);
	}

	/**
	 * 订单操作结果，移除订单并跳转订单状态页面
	 */
	@Override
	public void showXhXnOrderResult(String message, int orderStatePosition, long orderId) {
		dismissLoadingDialog();
		// Removes the first row whose order_id matches; the break stops the loop before it reads
		// past the shortened list, and with no match the list stays unchanged.
		int size = orders.size();
		for (int i = 0; i < size; i++) {
			if (orders.get(i).getOrder_id() == orderId) {
				orders.remove(i);
				break;
			}
		}
		orderAdapter.notifyDataSetChanged();
		// Posts the order-list event that this fragment and the problem feedback list both
		// subscribe to, so both reload from page 1.
		RxBus.getInstance().postSticky(new XhXnOrderListBus(2));
		Bundle bundle = new Bundle();
		bundle.putLong("ORDER_ID", orderId);
		// The status screen gets the handled order's id together with a fixed ORDER_STATUS of 1.
		bundle.putInt("ORDER_STATUS", 1);
		openActivity(XhXnOrderStatusActivity.class, bundle);
	}

	/**
	 * 初始化刷新加载模块
	 */
	private void initRefresh() {
		setRefreshLayout(srl_xhxn_order);
		srl_xhxn_order.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
		srl_xhxn_order.setOnMultiListener(new SimpleMultiListener() {
			@Override
			public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
				pageNum = 1;
				loadOrders(); //刷新
			}

			@Override
			public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
				// Load-more raises pageNum before the request, so showXhXnOrders sees a value
				// above 1 and appends instead of replacing.
				pageNum++;
				loadOrders(); //加载更多
			}
		});
	}

	/**
	 * 更新订单
	 */
	private void onOrderChanged(XhXnOrderListBus busBean) throws Exception {
		// Reloads from page 1 with the current orderState; the event payload is not read.
		pageNum = 1;
		loadOrders();
	}

	public static XhXnOrderFragment newInstance(int index) {
		Bundle bundle = new Bundle();
		// Stores the list state under MY_ORDER_TYPE, which initViews reads back; the new fragment
		// also becomes the static instance.
		bundle.putInt("MY_ORDER_TYPE", index);
		instance = new XhXnOrderFragment();
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	protected void lazyLoad() {
		super.lazyLoad();
		// initViews only prefetches cancel reasons, so the first list request is made here.
		showLoading();
		loadOrders();
	}

	/**
	 * 加载订单
	 */
	private void loadOrders() {
		// Request parameters: "state" from orderState, "pageNum", and a fixed per_page of 10,
		// which the load-more check in showXhXnOrders compares against.
		Map<String, Object> map = new HashMap<>();
		map.put("state", orderState);
		map.put("pageNum", pageNum);
		map.put("per_page", 10);
		presenter.loadOrderList(map);
	}

	/**
	 * 初始化Adapter
	 */
	private void initAdapter() {
		// 初始化订单适配器
		rv_xhxn_order.setLayoutManager(new LinearLayoutManager(activity));
		// The adapter reads orders directly, so rows show whatever the callbacks have put into
		// that list.
		orderAdapter = new RvCommonAdapter<XhXnOrderBean>(activity, orders, R.layout.item_xhxn_order_layout) {

			@Override
			protected void convert(RvViewHolder holder, XhXnOrderBean orderBean, int position) {
				holder.setText(R.id.tv_order_number, "编号：" + orderBean.getOrder_no());
				// Each case sets the visibility of every action view, because a recycled holder
				// keeps what the previous row set; state values outside 1 to 5 hide the label and
				// all actions.
				switch (orderBean.getState()) {
					case 1://待确认
						holder.setVisible(R.id.tv_order_state, true);
						holder.setText(R.id.tv_order_state, "待确认");
						holder.setTextColorRes(R.id.tv_order_state, R.color.color_fbbc52);
						holder.setVisible(R.id.tv_contact_personnel, true);
						holder.setVisible(R.id.tv_cancel_order, true);
						holder.setVisible(R.id.tv_delete_order, false);
						holder.setVisible(R.id.tv_reorder_product, false);
						holder.setVisible(R.id.tv_renew_product, false);
						holder.setVisible(R.id.tv_shipped_product, false);
						break;
					case 2://已取消
						holder.setVisible(R.id.tv_order_state, true);
						holder.setText(R.id.tv_order_state, "已取消");
						holder.setTextColorRes(R.id.tv_order_state, R.color.main_color);
						holder.setVisible(R.id.tv_contact_personnel, false);
						holder.setVisible(R.id.tv_cancel_order, false);
						holder.setVisible(R.id.tv_delete_order, true);
						holder.setVisible(R.id.tv_reorder_product, true);
						holder.setVisible(R.id.tv_renew_product, false);
						holder.setVisible(R.id.tv_shipped_product, false);
						break;
					case 3: //服务中
						holder.setVisible(R.id.tv_order_state, true);
						holder.setText(R.id.tv_order_state, "服务中");
						holder.setTextColorRes(R.id.tv_order_state, R.color.color_00ce6c);
						holder.setVisible(R.id.tv_contact_personnel, false);
						holder.setVisible(R.id.tv_cancel_order, false);
						holder.setVisible(R.id.tv_delete_order, false);
						holder.setVisible(R.id.tv_reorder_product, false);
						holder.setVisible(R.id.tv_renew_product, false);
						holder.setVisible(R.id.tv_shipped_product, true);
						holder.setText(R.id.tv_shipped_product, "已发：" + orderBean.getDelivery_number() + "期 > ");
						break;
					case 4://已完成
						holder.setVisible(R.id.tv_order_state, true);
						holder.setText(R.id.tv_order_state, "已完成");
						holder.setTextColorRes(R.id.tv_order_state, R.color.color_0f9ff6);
						holder.setVisible(R.id.tv_contact_personnel, false);
						holder.setVisible(R.id.tv_cancel_order, false);
						holder.setVisible(R.id.tv_delete_order, false);
						holder.setVisible(R.id.tv_reorder_product, false);
						holder.setVisible(R.id.tv_renew_product, true);
						holder.setText(R.id.tv_renew_product, "续订产品");
						holder.setVisible(R.id.tv_shipped_product, true);
						holder.setText(R.id.tv_shipped_product, "已发：" + orderBean.getDelivery_number() + "期 > ");
						break;
					case 5://已关闭
						holder.setVisible(R.id.tv_order_state, true);
						holder.setText(R.id.tv_order_state, "已关闭");
						holder.setTextColorRes(R.id.tv_order_state, R.color.color_999999);
						holder.setVisible(R.id.tv_contact_personnel, false);
						holder.setVisible(R.id.tv_cancel_order, false);
						holder.setVisible(R.id.tv_delete_order, false);
						holder.setVisible(R.id.tv_reorder_product, false);
						holder.setVisible(R.id.tv_renew_product, true);
						holder.setText(R.id.tv_renew_product, "购买其他");
						holder.setVisible(R.id.tv_shipped_product, true);
						holder.setText(R.id.tv_shipped_product, "已发：" + orderBean.getDelivery_number() + "期 > ");
						break;
					default:
						holder.setVisible(R.id.tv_order_state, false);
						holder.setVisible(R.id.tv_contact_personnel, false);
						holder.setVisible(R.id.tv_cancel_order, false);
						holder.setVisible(R.id.tv_delete_order, false);
						holder.setVisible(R.id.tv_reorder_product, false);
						holder.setVisible(R.id.tv_renew_product, false);
						holder.setVisible(R.id.tv_shipped_product, false);
						break;
				}
				ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_xhxn_product_pic), orderBean.getIcons_src());
				holder.setText(R.id.tv_xhxn_product_name, orderBean.getTitle());
				holder.setText(R.id.tv_xhxn_product_money, "¥" + NumberFormats.formatThousands(orderBean.getPrice()));
				holder.setText(R.id.tv_product_nums, orderBean.getCycle_number() + "期");

				// Tapping anywhere on the row opens the order detail screen for its order_id.
				holder.getConvertView().setOnClickListener(new SafeClickListener() {
					@Override
					protected void onSafeClick(View view) {
						Bundle bundle = new Bundle();
						bundle.putLong("order_id", orderBean.getOrder_id());
						openActivity(XhXnOrderDetailsActivity.class, bundle);
					}
				});

				// 联系客服
				holder.setOnClickListener(R.id.tv_contact_personnel, new SafeClickListener() {
					@Override
					protected void onSafeClick(View view) {
						// Mode 0 shows this number string in an untitled dialog; confirming
						// requests CALL_PHONE and dials the same string.
						showContactDialog(0, position,orderBean.getOrder_id(), "400-000-0000").show();
					}
				});

				// 删除订单
				holder.setOnClickListener(R.id.tv_delete_order, new SafeClickListener() {
					@Override
					protected void onSafeClick(View view) {
						// Mode 1 asks the user to confirm; confirming passes this row's position
						// and id to deleteOrder.
						showContactDialog(1, position,orderBean.getOrder_id(), "是否删除该订单？").show();
					}
				});

				// 取消订单
				holder.setOnClickListener(R.id.tv_cancel_order, new SafeClickListener() {
					@Override
					protected void onSafeClick(View view) {
						// The bind-time position and the order id go with the cancel request to
						// the presenter and come back in its result callback.
						cancelOrder(orderBean.getOrder_id(),position);
					}
				});

				// 再次订购
				holder.setOnClickListener(R.id.tv_reorder_product, new SafeClickListener() {
					@Override
					protected void onSafeClick(View view) {
						Bundle bundle = new Bundle();
						// Reordering opens product details keyed by the order's period id, not by
						// the order id.
						bundle.putLong("XHXN_PRODUCT_PERIOD", orderBean.getPeriod_id());
						openActivity(XhXnProductDetailsActivity.class, bundle);
					}
				});

				// 续订产品
				holder.setOnClickListener(R.id.tv_renew_product, new SafeClickListener() {
					@Override
					protected void onSafeClick(View view) {
						openActivity(XhXnCategoryActivity.class);

					}
				});
			}
		};
		rv_xhxn_order.setAdapter(orderAdapter);
	}

	/**
	 * 更新界面
	 */
	private void updateEmptyView() {
		// When no rows are left, every orderState, including any value that is not listed, shows
		// the same empty state; otherwise the content view is shown.
		if (orders.size() == 0) {
			switch (orderState) {
				case 1:
					showEmpty();
					break;
				case 2:
					showEmpty();
					break;
				case 3:
					showEmpty();
					break;
				case 4:
					showEmpty();
					break;
				default:
					showEmpty();
					break;
			}
		} else {
			showContent();
		}
	}

	/**
	 * 提示对话框（联系客服或删除订单确认）
	 */
	private NormalDialog showContactDialog(int mode, int orderStatePosition, long orderId, String content) {
		NormalDialog.NormalDialogBuilder normalDialogBuilder = new NormalDialog.NormalDialogBuilder(activity)
				.setButtonTextSize(14)
				.setContent(content)
				.setContentSize(14)
				.setContentColor(R.color.color_222222);
		if (mode == 0) {
			normalDialogBuilder.setShowTitle(false);
		} else {
			normalDialogBuilder.setShowTitle(true).setTitle("温馨提示").setTitleSize(16);

		}
		normalDialogBuilder.setListener(new NormalDialogListener() {
			@Override
			public void onPositiveClick(View v) {
				if (mode == 0) {
					//联系客服
					XXPermissions.with(getActivity())
							.permission(android.Manifest.permission.CALL_PHONE)
							.request(new com.hjq.permissions.OnPermissionCallback() {
								@Override
								public void onDenied(List<String> permissions, boolean never) {
									showToast("请开启电话权限");
								}

								@Override
								public void onGranted(List<String> permissions, boolean all) {
									// Dials only when every requested permission was granted;
									// ACTION_CALL places the call directly, which Android allows
									// only with CALL_PHONE, so the permission is requested first.
									if (all) {
										// 直接拨打电话
										Intent dialIntent = new Intent(Intent.ACTION_CALL);
										dialIntent.setData(Uri.parse("tel:" + content));
										startActivity(dialIntent);
									}
								}
							});
				} else {
					deleteOrder(orderStatePosition, orderId);
				}
			}

			@Override
			public void onNegativeClick(View v) {

			}
		}).build();
		return normalDialogBuilder.build();
	}

	/**
	 * 取消订单
	 */
	private void cancelOrder(long orderId,int orderStatePosition) {
		// An empty cache means the prefetch has not returned or brought nothing back; the request
		// carries orderId and position so that showFeedbacks can open the dialog once the reasons
		// arrive.
		if(feedbacks.size()==0){
			//反馈原因为空，请求订单取消原因
			requestFeedbacks(orderId,orderStatePosition);
		}else {
			showCancelReasonDialog(orderId,orderStatePosition);
		}
	}

	/**
	 * 获取订单取消反馈原因
	 */
	private void requestFeedbacks(long orderId,int orderStatePosition) {
		// Only a request made by a user tap (orderId > 0) shows the blocking loading dialog; the
		// silent prefetch does not.
		if (orderId > 0){
			showLoadingDialog();
		}
		Map<String,Object> map =new HashMap<>();
		map.put("type","order");
		presenter.loadFeedbacks(map,orderId,orderStatePosition);
	}

	/**
	 * 选择取消原因对话框
	 */
	private void showCancelReasonDialog(long orderId, int orderStatePosition) {
		CancelReasonDialog cancelReasonDialog =new CancelReasonDialog.Builder(activity)
				.setListener(new CancelReasonDialog.Listener() {
					@Override
					public void onReasonSelected(long reasonId) {
						// A reason id of 0 or below means no reason was chosen, so a toast is
						// shown and no request is sent.
						if(reasonId<=0){
							showToast("请选择取消原因");
							return;
						}
						//取消订单
						showLoadingDialog();
						FormBodys body=
                                new FormBodys.Builder()
                                        .add("order_id",orderId)
                                        .add("feedback_id", reasonId)
                                        .build();
						presenter.cancelOrder(body,orderStatePosition,orderId);
					}
					@Override
					public void onCancel() {
					}
				}).build();
		// The dialog is filled from the cached feedbacks list, which is loaded either by the
		// prefetch or by cancelOrder.
		cancelReasonDialog.setReasons(feedbacks);
		cancelReasonDialog.show();
	}


    /**
	 *  订单删除
	 */
	private void deleteOrder(int orderStatePosition,long orderId) {
		showLoadingDialog();
		Map<String, Object> map =new HashMap<>();
		map.put("order_id",orderId);
		// The row position is passed along so the result callback can remove that row.
		presenter.deleteOrder(map,orderStatePosition);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static reference set by newInstance.
		instance = null;
	}

}
