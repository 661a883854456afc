/*
 * Shows a paged list of private-chat conversations fed by ChatLetterPresenter. loadChatLetters
 * requests 15 items for the page in pageNumber, and the presenter answers through showChatLetters
 * (data) or showErrorView (failure). Pull-to-refresh and a type 1 ChatLetterBus event both reset
 * pageNumber to 1. Load-more increments pageNumber. showChatLetters then reads pageNumber to
 * decide whether to replace or append. Each row shows an avatar, an unread badge capped at 99, a
 * nickname and emoji-rendered message text.
 */
package com.norvoria.motherandbaby.module.personal.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ChatLetterView;
import com.norvoria.motherandbaby.presenter.ChatLetterPresenter;
import com.norvoria.motherandbaby.entity.personal.ChatLetterBean;
import com.norvoria.motherandbaby.entity.personal.ChatLetterBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 聊天私信
 */
public class ChatLetterFragment extends BaseFragment<ChatLetterPresenter> implements ChatLetterView {
    @BindView(R.id.rv_message_list)
    RecyclerView rv_message_list;
    @BindView(R.id.brl_message_list)
    SmartRefreshLayout brl_message_list;

    /**
     * Backing list handed to the adapter by reference; it is only cleared and refilled in place,
     * so reassigning the field would detach it from the adapter.
     */
    private List<ChatLetterBean> chatLetters = new ArrayList<>();
    private RvCommonAdapter<ChatLetterBean> adapter;
    /**
     * Page being requested, starting at 1. It must still hold the requested page when the response
     * arrives, because showChatLetters uses it to choose between replacing and appending.
     */
    private int pageNumber = 1;
    private static ChatLetterFragment instance;

    /**
     * The response does not come back here; the presenter delivers it to showChatLetters or
     * showErrorView.
     */
    private void loadChatLetters() {
        Map<String, Object> params = new HashMap<>();
        params.put("per_page", 15);
        params.put("page", pageNumber);
        presenter.loadChatMessages(params);
    }

    /**
     * 未读数量最多显示99
     *
     * @param i 未读数量
     * @return 显示的文字
     */
    private String formatUnreadCount(int i) {
        // Values below 99 show as they are; 99 and above show as 99, so 42 gives "42" and 150
        // gives "99".
        if (i < 99) {
            return String.valueOf(i);
        } else {
            return String.valueOf(99);
        }
    }

    /**
     * 收到类型为1的事件时重新加载第一页
     * @param bean
     * @throws Exception
     */
    private void onChatLetterBus(ChatLetterBus bean) throws Exception {
        // Other event types are ignored; type 1 restarts at page 1, whose response replaces the
        // whole list.
        if (bean.getType() == 1) {
            pageNumber = 1;
            loadChatLetters();
        }

    }

    private void initRefresh() {
        setRefreshLayout(brl_message_list);
        //设置刷新头
        RefreshHeaderView headerView = new RefreshHeaderView(activity);
        brl_message_list.setRefreshHeader(headerView.getHeaderStyleUserF7());
        brl_message_list.setOnMultiListener(new SimpleMultiListener() {
            /**
             * 底部刷新就是加载更多
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Incremented before the request, so after pages 1 and 2 the next pull asks for
                // page 3.
                pageNumber++;
                loadChatLetters();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageNumber = 1;
                loadChatLetters();
            }
        });

    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }


    @Override
    public void showMessage(String message, String disMessage) {
    }

    @Override
    public void showChatLetters(List<ChatLetterBean> chatLetters) {
        // Page 1 clears the list and ends the refresh animation; any later page keeps the rows and
        // ends the load-more animation.
        if (pageNumber == 1) {
            this.chatLetters.clear();
            brl_message_list.finishRefresh();
        } else {
            brl_message_list.finishLoadMore();
        }
        this.chatLetters.addAll(chatLetters);
        adapter.notifyDataSetChanged();
        // A short page means nothing more to load: 15 items keep load-more on, 7 turn it off, and
        // a later full page turns it back on.
        if (chatLetters.size() < 15) {
            brl_message_list.setEnableLoadMore(false);
        } else {
            brl_message_list.setEnableLoadMore(true);
        }
        // Tests the combined list rather than the new page, so an empty later page still leaves
        // the earlier rows on screen.
        if (this.chatLetters.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Reloads whatever page pageNumber currently holds.
        loadChatLetters();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // On first load pageNumber is still 1, so this fetches the first page behind the loading
        // view.
        showLoading();
        loadChatLetters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public ChatLetterPresenter createPresenter() {
        return new ChatLetterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    protected void initViews() {
        rv_message_list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter reads chatLetters directly, so showChatLetters only has to refill it and
        // call notifyDataSetChanged.
        adapter = new RvCommonAdapter<ChatLetterBean>(activity, chatLetters, R.layout.item_messager_chat_list) {
            @Override
            protected void convert(RvViewHolder holder, ChatLetterBean chatLetterBean, int i) {
                //分割线
                holder.setVisible(R.id.view_messager_chat_line, i != chatLetters.size() - 1);
                //聊天头像
                ImageLoader.loadCircleImageWithSize((ImageView) holder.getView(R.id.img_user_head_portrait), chatLetterBean.getPhoto_src(), R.drawable.touxiang);
                //未读消息数量 0为不显示
                if (chatLetterBean.getUnread_count() > 0) {
                    holder.setVisible(R.id.tv_unread_count, true);
                    holder.setText(R.id.tv_unread_count, formatUnreadCount(chatLetterBean.getUnread_count()));
                } else {
                    holder.setVisible(R.id.tv_unread_count, false);
                }
                holder.setText(R.id.tv_user_nickname, chatLetterBean.getNick_name());
                TextView tv_user_chat_context = (TextView) holder.getView(R.id.tv_user_chat_context);
                // Emoji markup in the content is rendered at the text view's own text size, so
                // icons match the surrounding text.
                tv_user_chat_context.setText(EmojiParser.replaceEmojiText(activity, chatLetterBean.getContent(), (int) tv_user_chat_context.getTextSize()));
                holder.getConvertView().setOnClickListener(v -> {
                    if (ClickThrottle.isRapidCall(v.getId())) return;
                });
            }
        };
        rv_message_list.setAdapter(adapter);
        initRefresh();
        setLoadSir(brl_message_list);
        // Every ChatLetterBus from the sticky stream is passed to onChatLetterBus; the
        // subscription goes through addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(ChatLetterBus.class).subscribe(bean -> onChatLetterBus(bean)));
    }


}
