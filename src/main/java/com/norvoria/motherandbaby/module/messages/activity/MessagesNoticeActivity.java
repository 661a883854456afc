/*
 * Shows the paged list of notices and applies the presenter's results to it. initViews sets up the
 * title bar, pull-to-refresh, the list and the options popup, then loads page 1. Refresh resets
 * page to 1 and load-more advances it; showNotices replaces the list on page 1 and appends on
 * later pages. The notices list is shared with NoticeAdapter, and row positions captured at bind
 * time index into it, with -1 standing for every notice. The presenter reports back through the
 * NoticeView callbacks.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.popup2.MessageOptionsPopup;
import com.norvoria.motherandbaby.contract.NoticeView;
import com.norvoria.motherandbaby.presenter.MessagesNoticePresenter;
import com.norvoria.motherandbaby.entity.messager.MsgPushBus;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagesNoticeActivity extends BaseActivity<MessagesNoticePresenter> implements NoticeView, MessageOptionsPopup.OptionListener {
    @BindView(R.id.ntb_messages)
    NormalTitleBar ntb_messages;
    @BindView(R.id.srl_messages)
    SmartRefreshLayout srl_messages;
    @BindView(R.id.rv_messages)
    RecyclerView rv_messages;
    /**
     * This is the backing list handed to NoticeAdapter. It is changed in place and never replaced,
     * so the adapter always sees the same list.
     */
    private List<NoticeBean> notices = new ArrayList<>();
    RvCommonAdapter<NoticeBean> adapter = null;
    private MessageOptionsPopup morePopup;

    /**
     * 请求当前页
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_messages;
    }

    @Override
    public MessagesNoticePresenter createPresenter() {
        return new MessagesNoticePresenter(this);
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRefresh();
        initRecycler();
        initMorePopup();
        setLoadSir(srl_messages);
        showLoading();
        loadNotices();
        // A MsgPushBus event of type 2 reloads from page 1. Other types are ignored.
        addDisposable(RxBus.getInstance().toStickyObservable(MsgPushBus.class).subscribe(bean -> onPushMessage(bean)));
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadNotices();
    }

    private void onPushMessage(MsgPushBus bean) throws Exception {
        if (bean.getType() == 2) {
            page = 1;
            loadNotices();
        }
    }

    private void deleteAllByForm() {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("filter", "all");
        // Sends filter=all to markMessagesRead with position -1. showNoticeActionDone treats -1 as
        // marking every loaded notice read.
        presenter.markMessagesRead(builder.build(), -1);
    }

    final void markRead(long messageId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("message_id", messageId);
        presenter.updateReadState(map, position);
    }

    private void requestDeleteAll() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("filter", "all");
        presenter.deleteMessages(map, -1);
    }

    /**
     * position is the row to remove from notices when the delete succeeds. The id is sent as
     * message_ids with filter batch.
     */
    final void deleteNotices(String messageId, int position) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("filter", "batch");
        map.put("message_ids", messageId);
        presenter.deleteMessages(map, position);
    }

    private void loadNotices() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // A page holds 10 items. showNotices compares the returned count with the same 10 to
        // decide whether more pages exist.
        map.put("per_page", 10);
        presenter.loadNotices(map);
    }

    private void initRecycler() {
        rv_messages.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter(this, this, notices, R.layout.item_notice_list_layout);
        rv_messages.setAdapter(adapter);
    }

    private void initMorePopup() {
        if (morePopup == null) {
            // The popup is built once. Its vertical offset is the x130 dimension plus the status
            // bar height, and it reports choices back to this activity as the OptionListener.
            morePopup = new MessageOptionsPopup(context, (int) context.getResources().getDimension(R.dimen.x130) + getStatusBarHeight(), this, 3);
        }
    }

    private void initRefresh() {
        setRefreshLayout(srl_messages);
        srl_messages.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_messages.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout kernel) {
                // page is advanced before the request so that showNotices sees a page above 1 and
                // appends instead of clearing.
                page = page + 1;
                loadNotices();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout kernel) {
                page = 1;
                loadNotices();
            }
        });
    }

    private void initTitleBar() {
        ntb_messages.setNtbWhiteBg(false);
        ntb_messages.setTitleText("通知");
        ntb_messages.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_messages.setRightImagSrc(R.drawable.fit_state_more);
        ntb_messages.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (morePopup != null) {
                    morePopup.showBelow(ntb_messages);
                }
            }
        });
    }

    @Override
    public void onMarkReadClicked() {
        deleteAllByForm();
    }

    @Override
    public void onDeleteAllClicked() {
        requestDeleteAll();
    }

    @Override
    public void showNotices(List<NoticeBean> list) {
        // Page 1 results replace the list and end the refresh animation. Later pages append and
        // end the load-more animation.
        if (page == 1) {
            notices.clear();
            srl_messages.finishRefresh();
        } else {
            srl_messages.finishLoadMore();
        }
        notices.addAll(list);
        adapter.notifyDataSetChanged();
        // A short page ends paging. If page 2 returns 7 items, load-more is turned off; a full 10
        // keeps it on.
        srl_messages.setEnableLoadMore(list.size() >= 10);
        if (notices.size() == 0) {
            ntb_messages.setRightImagVisibility(false);
            showEmpty();
        } else {
            ntb_messages.setRightImagVisibility(true);
            showContent();
        }
    }

    @Override
    public void showMessage(String msg, String flag) {
        // Results tagged onReadState are silent. markRead opens no loading dialog, so there is
        // nothing to dismiss and no toast is shown.
        if (!flag.equals("onReadState")) {
            dismissLoadingDialog();
            showToast(msg);
        }
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showNoticeAction(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        // A non-negative position removes that one row, while -1 from delete-all clears
        // everything. The full redraw below rebinds every row, so each listener gets its new
        // position after the shift.
        if (position >= 0) {
            notices.remove(position);
        } else {
            notices.clear();
        }

        if (notices.size() == 0) {
            ntb_messages.setRightImagVisibility(false);
            showEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoticeActionFailed(String msg, int position) {
        // position is used directly as an index, so it must be a valid row. The local flag is set
        // to read and only that row is redrawn.
        if (notices.get(position).getRead_flag() == 0) {
            notices.get(position).setRead_flag(1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showNoticeActionDone(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        // -1 comes from the read-all request and marks every loaded notice read. Any other
        // position updates just that row.
        if (position >= 0) {
            notices.get(position).setRead_flag(1);
        } else {
            for (NoticeBean bean : notices) {
                bean.setRead_flag(1);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
