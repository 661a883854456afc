/*
 * Handles the points shopping cart screen: changing a product's quantity, deleting cart entries
 * and loading the cart's products. All three requests go through a PointCartApi model, and results
 * are reported to ProductCartActivity as its CartView. The quantity request keeps the caller's
 * stepper and product in its callback, so the reply is paired with the widget and product that
 * started it. The list load sends failures to showErrorView, while the two edit requests send them
 * to showMessage with the tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.CartApi;
import com.norvoria.motherandbaby.contract.CartView;
import com.norvoria.motherandbaby.api.impl.PointCartApi;
import com.norvoria.motherandbaby.entity.integral.CartNum;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.module.integral.activity.ProductCartActivity;
import com.norvoria.motherandbaby.view.snappingstepper.SnappingStepper;

import java.util.List;
import java.util.Map;

/**
 * @desc  产品购物车P
 */
public class ProductCartPresenter extends BasePresenter {
    private CartView view;
    private CartApi model;
    public ProductCartPresenter(ProductCartActivity context) {
        super(context);
        this.view=context;
        model=new PointCartApi();
    }

    /*添加购物车*/
    public void addProductQuantity(SnappingStepper stepper,PointProduct product,FormBodys url){
        // stepper and product are not sent to the server. They are held by the callback and handed
        // back to updateCartItem together with the CartNum from the reply.
        mManager.http(model.updateShoppingCart(url),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<CartNum>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<CartNum> bean) {
                        view.updateCartItem(stepper,product,bean.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // On failure the stepper and product are dropped and the view only gets the
                // message, so nothing in this presenter resets the stepper.
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        }, "onAddProductQuantity"));
    }

    /*删除购物车*/
    public void deleteProduct(Map<String,Object> mapParams){
        // Sent through deleteShoppingCart. The JsonObject body is ignored even on success. Only rcode
        // and msg reach showCartError, so the view decides from rcode what happened.
        mManager.http(model.deleteShoppingCart(mapParams),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<JsonObject>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<JsonObject> bean) {
                       view.showCartError(bean.getRcode(),bean.getMsg());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showMessage(bean.getMsg(),tag);
            }
        },"onDeteleProduct"));
    }
    /*产品列表*/
    public void loadProductCart(Map<String,Object> mapParams){
        // The caller's map goes unchanged to fetchCartProducts, and the returned product list goes
        // to showCartProducts.
        mManager.http(model.fetchCartProducts(mapParams),getLifecycleProvider(),new ProgressObserver(mContext,
                new OnLoadingProgressListener<List<PointProduct>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<PointProduct>> bean) {
                        view.showCartProducts(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // A failed list load goes to showErrorView without the tag. The edit requests
                // above send their failures to showMessage instead.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean bean, String tag) {
                view.showErrorView(bean.getMsg());
            }
        },"onProductCart"));
    }
}
