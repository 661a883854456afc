/*
 * Loads the invite introduction content as a GiftBanner and hands it to the
 * XhxnInviteIntroduceActivity. The one method sends a GiftBannerApiImpl call through mManager.http
 * with the lifecycle provider and a ProgressObserver. Success goes to showGiftBanner, and either
 * kind of failure goes to showMessage with a tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.GiftBannerApi;
import com.norvoria.motherandbaby.contract.GiftBannerView;
import com.norvoria.motherandbaby.api.impl.GiftBannerApiImpl;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.entity.tools.xhxn.GiftBanner;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhxnInviteIntroduceActivity;

import java.util.Map;

/**
 * describe: 邀请介绍
 */
public class XhxnInviteIntroducePresenter extends BasePresenter {

    private GiftBannerView view;
    private GiftBannerApi model;

    public XhxnInviteIntroducePresenter(XhxnInviteIntroduceActivity mActivity) {
        super(mActivity);
        this.view = mActivity;
        // A new GiftBannerApiImpl is created for each presenter, and the view is the activity
        // passed in.
        this.model = new GiftBannerApiImpl();
    }

    /**
     * 邀请开通介绍
     */
    public void loadInviteIntroduce(Map<String, Object> params) {
        mManager.http(model.getInviteIntroduce(params), getLifecycleProvider(), new ProgressObserver(mContext,
                new OnLoadingProgressListener<GiftBanner>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<GiftBanner> bean) {
                        // The banner data is forwarded without a null check.
                        view.showGiftBanner(bean.getData());
                    }
                }, new OnLoadingErrorListener() {
            // An ApiException supplies its display message and an error response supplies its msg;
            // both are shown with the tag.
            @Override
            public void onError(ApiException e, String msgTag) {
                view.showMessage(e.getDisplayMessage(), msgTag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseRespose, String msgTag) {
                view.showMessage(baseRespose.getMsg(), msgTag);
            }
        }, "onXhxnInviteIntroduce"));
    }

}
