/*
 * Binds and unbinds a WeChat account for the account info screen. Each public method takes a
 * request from CommonApiImpl and passes it to mManager.http, along with the lifecycle provider and
 * a ProgressObserver that carries a success listener, an error listener and a string tag. Neither
 * method returns anything. The screen learns each outcome only through the MessageView callbacks,
 * and that view is the same activity passed to the constructor.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.StringResultApi;
import com.norvoria.motherandbaby.contract.MessageView;
import com.norvoria.motherandbaby.api.impl.CommonApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.module.tools.set.activity.AccountInfoActivity;

import java.util.Map;

public class AccountInfoPresenter extends BasePresenter {

    /**
     * The activity given to the constructor, seen through its MessageView interface; every
     * callback in this class reports to it.
     */
    private MessageView view;
    /**
     * A CommonApiImpl created for each presenter, which supplies the request objects for both the
     * bind and the unbind call.
     */
    private StringResultApi model;

    public AccountInfoPresenter(AccountInfoActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new CommonApiImpl();
    }

    /**
     * Posts the form body through submitMyWechat. On success the reply's msg, not its data, goes
     * to showWarning. The tag onBindWeChat travels with the observer and is handed to showMessage
     * on failure.
     */
    public void bindWeChat(FormBodys body) {
        mManager.http(model.submitMyWechat(body), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                view.showWarning(result.getMsg());
            }
        }, new OnLoadingErrorListener() {
            // Failure that arrives as an ApiException: its display message and the tag go to
            // showMessage.
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            // Failure reported in a reply bean instead of an exception: that reply's msg is shown
            // with the same tag.
            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onBindWeChat"));
    }

    /**
     * Unbinding sends map parameters through deleteMyWechat. On success the msg goes to
     * showInfo rather than showWarning.
     */
    public void unbindWeChat(Map<String, Object> map) {
        // The tag here differs from the one in bindWeChat, so showMessage can tell which of the
        // two calls failed.
        mManager.http(model.deleteMyWechat(map), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                view.showInfo(result.getMsg());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException apiException, String tag) {
                view.showMessage(apiException.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onUnbindWeChat"));
    }

}
