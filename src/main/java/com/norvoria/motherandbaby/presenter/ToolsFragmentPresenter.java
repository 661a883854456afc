/*
 * Loads the home tool list for ToolsFragment and passes it to HomeToolsView.showHomeTools, with
 * failures going to showErrorView. Unlike the activity-based presenters, this one gives the base
 * class the fragment's context rather than the view itself.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.HomeToolsRepository;
import com.norvoria.motherandbaby.contract.HomeToolsApi;
import com.norvoria.motherandbaby.contract.HomeToolsView;
import com.norvoria.motherandbaby.entity.home.HomeTools;
import com.norvoria.motherandbaby.module.tools.bbx.fragment.ToolsFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;

public class ToolsFragmentPresenter extends BasePresenter {
    private HomeToolsView view;
    private HomeToolsApi model;

    public ToolsFragmentPresenter(ToolsFragment view) {
        // The context is read once, here at construction, and whatever getContext returns at that
        // moment is what super receives.
        super(view.getContext());
        this.view = view;
        model = new HomeToolsRepository();
    }

    /**
     * 加载更多工具
     *
     */
    public void loadMoreTools() {
        // getHomeTools takes no parameters, so the request is identical on every call.
        mManager.http(model.getHomeTools(), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<HomeTools>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<HomeTools>> data) {
                        // The list goes to the view as returned, with no null check.
                        view.showHomeTools(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showErrorView(baseBean.getMsg());
                    }
                }, "onMoreTools"));
    }
}
