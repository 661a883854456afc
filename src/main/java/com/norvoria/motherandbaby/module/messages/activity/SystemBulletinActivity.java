/*
 * Shows a paged, pull-to-refresh list of system bulletins and lets the user open, mark read or
 * delete them. page is the shared cursor: refresh, a type-1 push and load-more set it and call
 * loadPage, and showMessages reads it to decide whether results replace or extend the list. Delete
 * and mark-read requests go to the presenter with a row position, or -1 for all rows. The result
 * callbacks receive a position and update the list in place before redrawing.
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
import com.norvoria.motherandbaby.contract.MessagerView;
import com.norvoria.motherandbaby.presenter.SystemBulletinPresenter;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;
import com.norvoria.motherandbaby.entity.messager.MsgPushBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemBulletinActivity extends BaseActivity<SystemBulletinPresenter>
        implements MessagerView , MessageOptionsPopup.OptionListener {

    @BindView(R.id.ntb_messages)
    NormalTitleBar ntb_messages;
    @BindView(R.id.srl_messages)
    SmartRefreshLayout srl_messages;
    @BindView(R.id.rv_messages)
    RecyclerView rv_messages;

    private MessageOptionsPopup morePopup;
    /**
     * Shared with BulletinAdapter, which renders this same list instance, so it is changed in
     * place and never reassigned.
     */
    private List<MessagerBean> messages = new ArrayList<>();
    /**
     * Package-visible so row click listeners can notify it after they change a bean.
     */
    RvCommonAdapter<MessagerBean> adapter = null;
    /**
     * A one-based page number sent as "page"; a value of 1 also tells showMessages to replace the
     * list rather than append to it.
     */
    private int page = 1;

    @Override
    public SystemBulletinPresenter createPresenter() {
        return new SystemBulletinPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_messages;
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRefresh();
        initList();
        initPopup();
        setLoadSir(srl_messages);
        showLoading();
        loadPage();

        addDisposable(RxBus.getInstance().toStickyObservable(MsgPushBus.class)
                .subscribe(bus->onMessagePush(bus)));
    }

    //接收到消息推送
    private void onMessagePush(MsgPushBus bus) throws Exception {
        // Only push type 1 triggers a reload; it restarts from page 1 so that showMessages
        // replaces the list.
        if(bus.getType() == 1){
            this.page = 1;
            loadPage();
        }
    }

    private void initTitleBar() {
        ntb_messages.setNtbWhiteBg(false);
        ntb_messages.setTitleText("公告");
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
                // The popup is created later in initViews by initPopup; this check skips taps made
                // while it is still null.
                if (null != morePopup) morePopup.showBelow(ntb_messages);
            }
        });
    }

    private void initRefresh() {
        setRefreshLayout(srl_messages);
        srl_messages.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_messages.setOnMultiListener(new SimpleMultiListener(){
            // next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Load-more advances page before the request, so showMessages appends the results
                // and ends the load-more animation because page is not 1.
                page++;
                loadPage();
            }

            // reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                loadPage();
            }
        });
    }

    private void initList() {
        rv_messages.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BulletinAdapter(this, this, messages, R.layout.item_bulletin_list_layout);
        rv_messages.setAdapter(adapter);
    }

    private void initPopup() {
        if (morePopup == null) {
            morePopup = new MessageOptionsPopup(context, (int) context.getResources().getDimension(R.dimen.x130) + getStatusBarHeight(), this, 1);
        }
    }

    private void loadPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The page size of 10 matches the >= 10 check in showMessages that decides whether more
        // pages may exist.
        params.put("per_page", 10);
        presenter.loadSystemBulletins(params);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retries whatever page the cursor points at, so a failed load-more retries that same
        // page.
        loadPage();
    }

    @Override
    public void onMarkReadClicked() {
        requestMarkAllRead();
    }

    private void requestMarkAllRead() {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("filter", "all");
       // -1 is the position value the result callbacks treat as covering every row.
       presenter.markNoticesRead(builder.build(), -1);
    }

    @Override
    public void onDeleteAllClicked() {
        deleteAllNotices();
    }

    private void deleteAllNotices() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("filter", "all");
        presenter.deleteNotices(params, -1);
    }

    /**
     * Deletes the notices whose ids are given in one string; position is the single row to act on
     * when the result returns, or negative for all rows.
     */
    final void deleteNotices(String ids, int position) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("filter", "batch");
        params.put("notice_ids", ids);
        presenter.deleteNotices(params, position);
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String msgType) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showMessages(List<MessagerBean> messages) {
        if (page == 1) {
            this.messages.clear();
            srl_messages.finishRefresh();
        } else {
            srl_messages.finishLoadMore();
        }

        this.messages.addAll(messages);
        adapter.notifyDataSetChanged();
        // Uses the size of this page, not of the whole list: a page of 7 turns load-more off,
        // while a full page of 10 leaves it on even if the next page is empty.
        srl_messages.setEnableLoadMore(messages.size() >= 10);

        // An empty merged list hides the more-options icon and shows the empty state, since
        // nothing is left to mark or delete.
        if (this.messages.size() == 0) {
            ntb_messages.setRightImagVisibility(false);
            showEmpty();
        } else {
            ntb_messages.setRightImagVisibility(true);
            showContent();
        }
    }

    @Override
    public void showSendResult(String result, int position) {
        dismissLoadingDialog();
        showToast(result);

        // A non-negative position removes only that row, such as row 3; the -1 sent for
        // all-notices requests clears the whole list instead.
        if(position >= 0){
            this.messages.remove(position);
        } else {
            this.messages.clear();
        }
        if (this.messages.size() == 0) {
            ntb_messages.setRightImagVisibility(false);
            showEmpty();
        } else {
            showContent();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteResult(String result, int position) {
        dismissLoadingDialog();
        showToast(result);
        if(position >= 0){
            // Here a position marks one bean read and -1 marks every loaded bean read; the redraw
            // below then updates all the badges.
            this.messages.get(position).setRead_flag(1);
        } else {
            for(MessagerBean msg : this.messages){
                msg.setRead_flag(1);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
