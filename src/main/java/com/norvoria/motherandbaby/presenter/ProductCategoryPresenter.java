/*
 * Loads point products for ProductCategoryFragment. The parameter map goes to
 * PointProductRemote.fetchPointProductList, and the request runs through the inherited mManager
 * with the lifecycle provider. A ProgressObserver then hands the List<PointProduct> to
 * showPointProducts, or sends the text of any failure to showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.PointProductRemote;
import com.norvoria.motherandbaby.contract.PointListApi;
import com.norvoria.motherandbaby.contract.PointProductView2;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.module.integral.fragment.ProductCategoryFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class ProductCategoryPresenter extends BasePresenter {
    private PointProductView2 view;
    private PointListApi model;

    public ProductCategoryPresenter(ProductCategoryFragment view) {
        // The super class gets the host activity from getActivity(), which is null while the
        // fragment is not attached. The fragment itself must implement PointProductView2.
        super(view.getActivity());
        this.view = view;
        this.model = new PointProductRemote();
    }

    /**
     * 加载积分商品列表
     */
    public void loadProductList(Map<String, Object> map) {
        mManager.http(model.fetchPointProductList(map), getLifecycleProvider(), new ProgressObserver<List<PointProduct>>(mContext,
                new OnLoadingProgressListener<List<PointProduct>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<PointProduct>> result) {
                        view.showPointProducts(result.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // The tag is ignored here, so every failure of this load looks the same to the
                // view.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
                view.showErrorView(result.getMsg());
            }
        }, "onProductList"));
    }


}
