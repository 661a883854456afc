/*
 * Fetches the hot search labels for the lesson search screen and hands the resulting SearchLabel
 * to the LessonsSearchActivity. The single method passes a SearchApiImpl call to mManager.http
 * with the lifecycle provider and a ProgressObserver. Success goes to showSearchLabel, and any
 * failure goes to showMessage with a tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.SearchLabelService;
import com.norvoria.motherandbaby.contract.SearchLabelView;
import com.norvoria.motherandbaby.api.impl.SearchApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.lessons.SearchLabel;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsSearchActivity;

import java.util.Map;

public class LessonsSearchPresenter extends BasePresenter {

    private SearchLabelView view;
    private SearchLabelService model;

    public LessonsSearchPresenter(LessonsSearchActivity lessonsSearchActivity){
        super(lessonsSearchActivity);
        this.view = lessonsSearchActivity;
        // A new SearchApiImpl is created for each presenter, and the view is the activity passed
        // in.
        this.model=new SearchApiImpl();
    }

    /**
     * 热门标签
     */
    public void loadHotLabels(Map<String, Object> params) {
        mManager.http(model.getHotLabels(params),getLifecycleProvider(),
                new ProgressObserver(mContext,new OnLoadingProgressListener<SearchLabel>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<SearchLabel> bean) {
                        // The label data is forwarded as received, with no null check.
                        view.showSearchLabel(bean.getData());
                    }
                },new OnLoadingErrorListener() {
                    // A thrown ApiException supplies its display message and an error response
                    // supplies its msg; both are sent out with the tag.
                    @Override
                    public void onError(ApiException e, String msgTag) {
                        view.showMessage(e.getDisplayMessage(),msgTag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                        view.showMessage(baseRespose.getMsg(),msgTag);
                    }
                },"onHotLable"));
    }

}
