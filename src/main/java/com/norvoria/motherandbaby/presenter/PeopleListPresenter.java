/*
 * Loads a list of people and a single person's details for the people list fragment. The fragment
 * serves as PeopleView and its host activity as context. Both calls share one PeopleDetailsApiImpl
 * and go through mManager with the lifecycle provider. They return different shapes, a List of
 * PeopleDetails and one PeopleDetails. They also handle failures differently: the list uses
 * showErrorView, and the details use showMessage with the page string.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.PeopleApi;
import com.norvoria.motherandbaby.contract.PeopleView;
import com.norvoria.motherandbaby.api.impl.PeopleDetailsApiImpl;
import com.norvoria.motherandbaby.entity.tools.education.PeopleDetails;
import com.norvoria.motherandbaby.module.tools.education.fragment.PeopleListFragment;

import java.util.List;
import java.util.Map;

public class PeopleListPresenter extends BasePresenter {
    /**
     * Holds the fragment from the constructor, so PeopleListFragment must implement PeopleView.
     */
    private PeopleView view;
    private PeopleApi model;

    public PeopleListPresenter(PeopleListFragment mContext) {
        // The context comes from the host activity, which is null before the fragment is attached.
        super(mContext.getActivity());
        this.view = mContext;
        this.model = new PeopleDetailsApiImpl();
    }

    public void loadPeopleList(Map<String, Object> params) {
        // The params map is forwarded unchanged, and the result list goes to showPeopleList.
        mManager.http(model.getPeopleList(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<PeopleDetails>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<PeopleDetails>> result) {
                        view.showPeopleList(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onPeopleList"));
    }

    public void loadPeopleDetails(Map<String, Object> params) {
        // Details use the same model with another endpoint method, and the single record from
        // getData() goes to showPeopleDetails.
        mManager.http(model.getPeopleDetails(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PeopleDetails>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PeopleDetails> result) {
                        view.showPeopleDetails(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        // Detail failures are shown as messages with the page string, unlike
                        // loadPeopleList, which sends them to showErrorView.
                        view.showMessage(e.getDisplayMessage(), page);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showMessage(result.getMsg(), page);
                    }
                }, "onPeopleDetails"));
    }
}
