/*
 * Fetches rules and app version data for MainActivity through VersionRulesRemote. Each request is
 * handed to the inherited mManager with the lifecycle provider and a ProgressObserver. Loading the
 * rules is silent on failure: both of its error callbacks are empty, so the view hears nothing
 * unless the rules arrive. Loading the version reports failures through showMessage with the
 * callback tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.calvatra.framlib.entity.VersionInfo;
import com.norvoria.motherandbaby.api.impl.VersionRulesRemote;
import com.norvoria.motherandbaby.contract.RulesVersionView;
import com.norvoria.motherandbaby.contract.VersionRulesApi;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class MainPresenter extends BasePresenter {
    private RulesVersionView view;
    private VersionRulesApi model;

    /**
     * MainActivity must implement RulesVersionView, because it is stored as the view that both
     * methods call back.
     */
    public MainPresenter(MainActivity view) {
        super(view);
        this.view = view;
        this.model = new VersionRulesRemote();
    }

    /**
     * 加载规则信息，失败时不提示
     */
    public void loadRulesInfo(Map<String, Object> map) {
        mManager.http(model.fetchRules(map), getLifecycleProvider(), new ProgressObserver<RulesInfo>(mContext,
                new OnLoadingProgressListener<RulesInfo>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<RulesInfo> result) {
                        view.showRules(result.getData());
                    }
                }, new OnLoadingErrorListener() {
            // Neither a thrown exception nor an error response reaches the view, and nothing is
            // retried here, as the method's doc asks.
            @Override
            public void onError(ApiException e, String tag) {
            }

            @Override
            public void onErrorResult(BaseResponseBean result, String tag) {
            }
        }, "onRulesInfo"));
    }
    /**
     * 获取更新版本信息
     */
    public void loadVersionInfo() {
        // This call takes no parameters. The VersionInfo type comes from the shared library, and
        // the data is passed straight to showVersion.
        mManager.http(model.fetchVersion(), getLifecycleProvider(), new ProgressObserver<VersionInfo>(mContext,
                new OnLoadingProgressListener<VersionInfo>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<VersionInfo> result) {
                        view.showVersion(result.getData());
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
        }, "onVersion"));
    }

}
