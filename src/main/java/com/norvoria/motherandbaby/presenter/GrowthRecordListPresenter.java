/*
 * Loads and deletes growth records for GrowthRecordListFragment, which is also the BabyRecordView.
 * Both requests go through the BabyRecordApi model via mManager.http. Their success callbacks are
 * lambdas that forward the raw response to private handlers, which unwrap it for the view.
 * List-loading failures go to showErrorView, while delete failures go to showMessage together with
 * the tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.norvoria.motherandbaby.module.inoculation.fragment.GrowthRecordListFragment;
import com.norvoria.motherandbaby.contract.BabyRecordApi;
import com.norvoria.motherandbaby.contract.BabyRecordView;
import com.norvoria.motherandbaby.api.impl.BabyRecordApiImpl2;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * 成长记录-列表
 */
public class GrowthRecordListPresenter extends BasePresenter {


    private BabyRecordView view;
    private BabyRecordApi model;

    public GrowthRecordListPresenter(GrowthRecordListFragment fragment) {
        // The context comes from the fragment's host activity; getActivity() returns null while
        // the fragment is detached.
        super(fragment.getActivity());
        this.view = fragment;
        this.model = new BabyRecordApiImpl2();
    }

    public void loadRecordList(Map<String, Object> map) {
        // This lambda acts as the success listener. handleRecordList takes a raw BaseResponseBean,
        // so the list is recovered there with a raw cast.
        mManager.http(model.fetchBabyRecords(map), getLifecycleProvider(), new ProgressObserver(mContext, result -> {
            handleRecordList(result);
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onGrowthRecordList"));
    }

    public void deleteRecord(Map<String, Object> map, int position) {
        // The lambda captures position and hands it back with the server message. For example,
        // deleting row 2 calls showBabyRecordStatus(msg, 2).
        mManager.http(model.deleteBabyGrowth(map), getLifecycleProvider(), new ProgressObserver(mContext, result -> {
            handleDeleteResult(position, result);
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(), tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showMessage(result.getMsg(), tag);
            }
        }, "onDeleteRecordList"));
    }

    private void handleRecordList(BaseResponseBean result) {
        // The raw List cast passes along whatever data the response holds; element types are not
        // checked before the view receives them.
        view.showBabyRecords((List) result.getData());
    }

    private void handleDeleteResult(int position, BaseResponseBean result) {
        // Only the message is used; any data in the delete response is ignored.
        view.showBabyRecordStatus(result.getMsg(), position);
    }
}
