/*
 * Shows the user's punch-card messages as a paged, pull-to-refresh list and lets the user delete
 * one message or clear them all. Requests go through the presenter, and each page comes back in
 * showPunchCardMessages. The page field decides whether that page replaces the list or is
 * appended, and refresh, load-more, retry and push events all share it. Delete outcomes arrive in
 * showPunchCardStatus or showPunchCardResult, which shrink or empty the list. A MsgPushBus of type
 * 4 from the details screen makes this screen reload from page 1.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PunchCardView;
import com.norvoria.motherandbaby.entity.messager.MsgPushBus;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;
import com.norvoria.motherandbaby.presenter.PunchCardMsgPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 打卡消息
 */
public class PunchCardMsgActivity extends BaseActivity<PunchCardMsgPresenter> implements PunchCardView {

    @BindView(R.id.ntb_messages)
    NormalTitleBar ntb_messages;
    @BindView(R.id.srl_messages)
    SmartRefreshLayout srl_messages;
    @BindView(R.id.rv_messages)
    RecyclerView rv_messages;
    /**
     * 请求页数
     */
    private int page = 1;

    /**
     * The adapter was built with this same list instance, so it is always changed in place and
     * followed by notifyDataSetChanged rather than reassigned.
     */
    private List<PunchCardMsgBean> messages = new ArrayList<>();
    private RvCommonAdapter<PunchCardMsgBean> adapter = null;


    private void clearAllMessages() {
        // The loading dialog opened here is dismissed by whichever callback reports the outcome:
        // showPunchCardResult, showPunchCardStatus or showMessage.
        showLoadingDialog();
        Map<String, Object> maps = new HashMap<>();
        maps.put("filter", "all");
        ((PunchCardMsgPresenter) presenter).deleteAllMsg(maps);
    }

    /**
     * 删除消息
     */
    final void deleteMessage(long messageId, int position) {
        // The row position goes to the presenter with the id. showPunchCardStatus later removes a
        // non-negative position from messages.
        showLoadingDialog();
        Map<String, Object> maps = new HashMap<>();
        maps.put("message_id", messageId);
        ((PunchCardMsgPresenter) presenter).deleteMsg(maps, position);
    }

    private void loadMessages() {
        // Asks for ten items per page. showPunchCardMessages compares the returned size against
        // the same 10.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("per_page", 10);
        ((PunchCardMsgPresenter) presenter).loadPunchCardMsgs(maps);
    }

    private void initRecyclerView() {
        rv_messages.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(this, this, messages, R.layout.item_punch_card_msg_list);
        rv_messages.setAdapter(adapter);
    }

    private void setupRefresh() {
        setRefreshLayout(srl_messages);
        srl_messages.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_messages.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a load-more after page 1 asks for
                // page 2.
                ++page;
                loadMessages();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showPunchCardMessages clear the old rows instead of
                // appending.
                page = 1;
                loadMessages();
            }
        });
    }

    private void setupTitleBar() {
        ntb_messages.setNtbWhiteBg(false);
        ntb_messages.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_messages.setTitleText("胎教打卡");
        ntb_messages.setRightTitle("清空");
        ntb_messages.setRightTitleVisibility(true);
        ntb_messages.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                NormalDialog dialog = new NormalDialog.NormalDialogBuilder(context)
                        .setButtonTextSize(14)
                        .setShowTitle(false)
                        .setTitleSize(16)
                        .setContent("是否清空所有消息？")
                        .setContentSize(14)
                        .setContentColor(R.color.color_222222)
                        .setListener(new NormalDialogListener() {
                            @Override
                            public void onPositiveClick(View v) {
                                clearAllMessages();
                            }

                            @Override
                            public void onNegativeClick(View v) {
                            }
                        })
                        .build();
                dialog.show();
            }
        });
    }

    private void handlePushEvent(MsgPushBus push) throws Exception {
        // Type 4 is the value PunchCardMsgDetailsActivity posts after a delete. Other types are
        // ignored.
        if (push.getType() == 4) {
            page = 1;
            loadMessages();
        }
    }

    @Override
    public PunchCardMsgPresenter createPresenter() {
        return new PunchCardMsgPresenter(this);
    }

    @Override
    public void showPunchCardMessages(List<PunchCardMsgBean> dataList) {
        // On page 1 the old rows are dropped and the refresh indicator stops. For later pages only
        // the load-more indicator stops.
        if (page == 1) {
            messages.clear();
            srl_messages.finishRefresh();
        } else {
            srl_messages.finishLoadMore();
        }

        messages.addAll(dataList);
        adapter.notifyDataSetChanged();
        // A full page of 10 keeps load-more on, and anything shorter turns it off. For example, 23
        // messages arrive as pages of 10, 10 and 3, and load-more turns off after the third page.
        srl_messages.setEnableLoadMore(dataList.size() >= 10);

        // Emptiness is judged on the whole list, so an empty later page still leaves earlier rows
        // and the content view showing.
        if (messages.size() == 0) {
            ntb_messages.setRightImagVisibility(false);
            showEmpty();
        } else {
            ntb_messages.setRightImagVisibility(true);
            showContent();
        }
    }

    @Override
    public void showPunchCardStatus(String message, int position) {
        dismissLoadingDialog();
        showToast(message);
        // A non-negative position removes just that row; any negative position clears the whole
        // list.
        if (position >= 0) {
            messages.remove(position);
        } else {
            messages.clear();
        }
        if (messages.size() == 0) {
            ntb_messages.setRightImagVisibility(false);
            showEmpty();
        } else {
            showContent();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPunchCardResult(String message) {
        dismissLoadingDialog();
        showToast(message);
        // Unlike showPunchCardStatus, this always empties the list and shows the empty page.
        messages.clear();
        ntb_messages.setRightImagVisibility(false);
        showEmpty();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        // Title bar, refresh layout and adapter must exist before loadMessages, because its
        // callback uses srl_messages and adapter.
        setupTitleBar();
        setupRefresh();
        initRecyclerView();
        setLoadSir(srl_messages);
        showLoading();
        loadMessages();

        // Subscribes through the sticky stream, so a MsgPushBus posted before this subscription
        // can still reach handlePushEvent. The subscription is registered with addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(MsgPushBus.class).subscribe(this::handlePushEvent));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_messages;
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Reloads whatever page the field currently holds, not necessarily page 1.
        loadMessages();
    }

    @Override
    public void showMessage(String message, String code) {
        dismissLoadingDialog();
        showToast(message);
    }
}
