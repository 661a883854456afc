/*
 * Loads a list of ChatLetterBean items for ChatLetterFragment, which doubles as the
 * ChatLetterView. The request map goes to ChatLetterRepository.getChatLetters, and the inherited
 * mManager runs it with a ProgressObserver. On success that observer forwards the list. An
 * exception or an error response is routed to showErrorView as text.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ChatLetterApi;
import com.norvoria.motherandbaby.contract.ChatLetterView;
import com.norvoria.motherandbaby.api.impl.ChatLetterRepository;
import com.norvoria.motherandbaby.entity.personal.ChatLetterBean;
import com.norvoria.motherandbaby.module.personal.fragment.ChatLetterFragment;

import java.util.List;
import java.util.Map;

public class ChatLetterPresenter extends BasePresenter {
    private ChatLetterApi model;
    private ChatLetterView view;
    public ChatLetterPresenter(ChatLetterFragment activity) {
        // The base class gets the fragment's context rather than an activity. Android returns null
        // from getContext while a fragment is not attached, so this must be constructed after
        // attachment.
        super(activity.getContext());
        view = activity;
        model = new ChatLetterRepository();
    }

    public void loadChatMessages(Map<String,Object> map){
        mManager.http(model.getChatLetters(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<ChatLetterBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<ChatLetterBean>> baseResponseBean) {
                // The list is passed on as returned, so an empty or null data field is left for
                // the view to handle.
                view.showChatLetters(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                // For an error response, the text shown is the bean's msg field rather than an
                // exception message.
                view.showErrorView(baseResponseBean.getMsg());
            }
        },"onChatMessage"));
    }
}
