/*
 * Sends two share-related form requests for a ShareController through the FileUploadRepository
 * model, by way of the FormSubmitView interface this presenter implements. onSubmitForm calls
 * submitSnsShareBonus and passes the response data string to the view. onUpdateForm calls
 * updateSnsShare and passes the response rcode together with the data. Both run through
 * mManager.http under the presenter's lifecycle provider, and both error listeners have empty
 * bodies, so a failed request makes no view call.
 */
package com.norvoria.motherandbaby.presenter;

import android.content.Context;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.FormSubmitView;
import com.norvoria.motherandbaby.contract.SimpleFormApi;
import com.norvoria.motherandbaby.contract.StatusView;
import com.norvoria.motherandbaby.api.impl.FileUploadRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.share3.ShareController;

public class SharePresenter extends BasePresenter implements FormSubmitView {

    private StatusView view;//界面接口

    private SimpleFormApi model;

    public SharePresenter(ShareController view, Context context) {
        // ShareController is used only as the StatusView; the context for the base presenter is
        // passed in separately.
        super(context);
        this.view = view;
        this.model = new FileUploadRepository();
    }

    @Override
    public void onSubmitForm(FormBodys bodys) {
        mManager.http(model.submitSnsShareBonus(bodys), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                // The data string from the response is forwarded as is, without reading rcode or
                // msg.
                view.showErrorMessage(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {

            }

            @Override
            public void onError(ApiException e, String errorMessage) {

            }
        }, "onShare"));
    }

    @Override
    public void onUpdateForm(FormBodys bodys) {
        mManager.http(model.updateSnsShare(bodys), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<String>() {
            @Override
            public void onLoadingResult(BaseResponseBean<String> result) {
                // Unlike onSubmitForm, this success path also forwards getRcode(), so the view
                // receives the response code alongside the data.
                view.showErrorCode(result.getRcode(), result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {

            }

            @Override
            public void onError(ApiException e, String errorMessage) {

            }
        }, "systemSharesStatistics"));
    }
}
