/*
 * Sends add, delete and update requests for growth records and routes each outcome back to the
 * growth-record view. Each public method takes the request built by the BabyRecordApi2 model and
 * hands it to the inherited mManager.http, together with the lifecycle provider and a
 * ProgressObserver. That observer holds one success callback and one error listener. The view and
 * model fields are set once in the constructor and shared by all three calls, and none of the
 * calls depends on another having run first.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.api.impl.BabyRecordApiImpl;
import com.norvoria.motherandbaby.contract.BabyRecordApi2;
import com.norvoria.motherandbaby.contract.BabyRecordView3;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.module.inoculation.activity.AddGrowthRecordActivity;

import java.util.List;
import java.util.Map;

/**
 * 成长记录
 */
public class AddGrowthRecordPresenter extends BasePresenter {
    /**
     * Holds the same activity that is passed to the base constructor, typed as the view contract;
     * the assignment compiles only because that activity implements BabyRecordView3.
     */
    private BabyRecordView3 view;
    private BabyRecordApi2 model;

    public AddGrowthRecordPresenter(AddGrowthRecordActivity view) {
        super(view);
        this.view = view;
        // Each presenter instance creates its own BabyRecordApiImpl as the source of its requests.
        this.model = new BabyRecordApiImpl();
    }

    /**
     * Success handler for addGrowthRecord: it forwards only the response message, through
     * showRecordError, and does not read any data in the bean.
     */
    private void handleAddSuccess(BaseResponseBean result) {
        view.showRecordError(result.getMsg());
    }

    /**
     * Success handler for deleteRecords: it passes the response code and message along with the
     * list position captured when the delete was requested, so a delete started for position 3
     * reports 3 back as the third argument.
     */
    private void handleDeleteResult(int position, BaseResponseBean resp) {
        view.showRecordUpdate(resp.getRcode(), resp.getMsg(), position);
    }

    public void addGrowthRecord(FormBodys formBody) {
        mManager.http(model.submitBabyRecord(formBody), getLifecycleProvider(),
                new ProgressObserver(mContext, success -> handleAddSuccess(success), new OnLoadingErrorListener() {
                    // onError covers a thrown ApiException and shows its display message, while
                    // onErrorResult covers a response bean the observer treats as failed and shows
                    // its msg; both pass the listener's tag to the view.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "onAddGrowthRecord"));
    }

    /**
     * The position is never sent to the server; the lambda only captures it and hands it back to
     * the view on success.
     */
    public void deleteRecords(Map<String, Object> map, int position) {
        mManager.http(model.deleteBabyGrowth(map), getLifecycleProvider(),
                new ProgressObserver(mContext, result -> handleDeleteResult(position, result), new OnLoadingErrorListener() {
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

    /**
     * On success the view receives the list of BabyRecordEntity from the response data rather than
     * a message, with no check on that list here.
     */
    public void updateGrowthRecord(FormBodys formBody) {
        mManager.http(model.updateBabyGrowth(formBody), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<BabyRecordEntity>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<BabyRecordEntity>> result) {
                        view.showBabyRecords(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "onUpdateGrowthRecord"));
    }
}
