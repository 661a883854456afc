/*
 * Loads the tag list for the knowledge search screen and gives it to TagView.showTags. Errors from
 * either route are shown through showMessage together with the tag argument.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.LectureTagApiImpl;
import com.norvoria.motherandbaby.contract.TagApi2;
import com.norvoria.motherandbaby.contract.TagView;
import com.norvoria.motherandbaby.entity.lecture.Tag;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeSearchActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class KnowledgeSearchPresenter extends BasePresenter {
    /**
     * The activity seen through the TagView interface. The constructor requires a
     * KnowledgeSearchActivity, which must implement that interface for the assignment to compile.
     */
    private TagView view;
    private TagApi2 model;

    public KnowledgeSearchPresenter(KnowledgeSearchActivity view) {
        super(view);
        this.view = view;
        model = new LectureTagApiImpl();
    }

    /**
     * 常用搜索
     *
     * @param params 参数
     */
    public void loadKnowledgeTags(Map<String, Object> params) {
        mManager.http(model.queryTags(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<Tag>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<Tag>> data) {
                        // The list is forwarded unchanged, and an empty list or a null payload is
                        // left for the view to handle.
                        view.showTags(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        // getDisplayMessage supplies the exception's display text, and the stag
                        // argument is passed on unchanged.
                        view.showMessage(e.getDisplayMessage(),stag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showMessage(baseBean.getMsg(),stag);
                    }
                }, "onKnowledgeTag"));
    }
}
