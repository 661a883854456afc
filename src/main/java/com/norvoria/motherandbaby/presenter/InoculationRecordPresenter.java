/*
 * Loads a baby's profile and vaccination records through BabyRecordRemote, for either
 * InoculationRecordActivity or InoculationRecordFragment. Both must implement BabyRecordView2.
 * Each method passes a parameter map to the model and runs the request through the inherited
 * mManager with the lifecycle provider and a ProgressObserver. The data goes to showBabyInfo or
 * showBabyRecords, and every failure goes to showMessage with the callback tag rather than to an
 * error view. The two loads are independent, and this class needs no order between them.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.BabyRecordRemote;
import com.norvoria.motherandbaby.contract.BabyInfoApi;
import com.norvoria.motherandbaby.contract.BabyRecordView2;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.inoculation.activity.InoculationRecordActivity;
import com.norvoria.motherandbaby.module.main.fragment.InoculationRecordFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

/**
 * @describe 记录接种
 */
public class InoculationRecordPresenter extends BasePresenter {
    private BabyRecordView2 view;
    private BabyInfoApi model;

    /**
     * The activity constructor gives the activity itself to the super class.
     */
    public InoculationRecordPresenter(InoculationRecordActivity view) {
        super(view);
        this.view = view;
        this.model = new BabyRecordRemote();
    }

    /**
     * The fragment constructor gives getActivity() to the super class. That value is null until
     * the fragment is attached, so the fragment must be attached before this is called. The
     * fragment itself is kept as the view.
     */
    public InoculationRecordPresenter(InoculationRecordFragment view) {
        super(view.getActivity());
        this.view = view;
        this.model = new BabyRecordRemote();
    }

    /**
     * 加载宝宝信息
     */
    public void loadBabyInfo(Map<String, Object> map) {
        // The map is forwarded to getBabyInfo unchanged, and the BabyInfo from getData() goes
        // straight to showBabyInfo.
        mManager.http(model.getBabyInfo(map), getLifecycleProvider(), new ProgressObserver<BabyInfo>(mContext,
                new OnLoadingProgressListener<BabyInfo>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<BabyInfo> result) {
                        view.showBabyInfo(result.getData());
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
        }, "getBabyInfoData"));
    }
    /**
     * 加载接种记录
     */
    public void loadInoculationRecords(Map<String, Object> map) {
        // Records arrive as a List<BabyRecordEntity> and are passed to the view without filtering
        // or sorting.
        mManager.http(model.getBabyRecords(map), getLifecycleProvider(), new ProgressObserver<List<BabyRecordEntity>>(mContext,
                new OnLoadingProgressListener<List<BabyRecordEntity>>() {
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
        }, "getInoculationData"));
    }

}
