/*
 * Loads dictionary categories for a fragment, where each category is a CommonCategory of
 * DictionaryDetail entries. Because the presenter is built from a fragment, it hands the
 * fragment's Context to the base class while keeping the fragment itself as the view.
 * loadPreDictionary sends the query map through the DictionaryApi2 model and mManager.http. It
 * then routes the nested list to showDictionaryCategories, or a message to showMessage.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.api.impl.DictionaryApiImpl;
import com.norvoria.motherandbaby.contract.DictionaryApi2;
import com.norvoria.motherandbaby.contract.DictionaryView2;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;
import com.norvoria.motherandbaby.module.tools.predictionary.fragment.PreDictionaryFragment;

import java.util.List;
import java.util.Map;

/**
 * 词典分类列表
 */
public class PreDictionaryPresenter extends BasePresenter {
    private DictionaryView2 view;
    private DictionaryApi2 model;

    /**
     * super receives view.getContext(), and a fragment's getContext returns null before the
     * fragment is attached, so this presenter needs to be created once the fragment has a context.
     */
    public PreDictionaryPresenter(PreDictionaryFragment view) {
        super(view.getContext());
        this.view = view;
        this.model = new DictionaryApiImpl();
    }

    /**
     * The response keeps its two-level shape, with categories each holding details, and is passed
     * to the view without being flattened.
     */
    public void loadPreDictionary(Map<String, Object> map) {
        mManager.http(model.getDictionaryCategories(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<CommonCategory<DictionaryDetail>>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<CommonCategory<DictionaryDetail>>> result) {
                        view.showDictionaryCategories(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Both error kinds show text through showMessage with the listener's tag,
                    // never through showDictionaryCategories.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showMessage(result.getMsg(), tag);
                    }
                }, "onPreDictionary"));
    }
}
