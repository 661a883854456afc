/*
 * Backs the personal page fragment by loading the user's profile and binding an expert, both
 * through a PersonalInfoApiImpl model. Both calls go through mManager.http with a
 * ProgressObserver. The profile from getData() goes to showPersonalInfo. Binding reports the
 * server message together with the expert id the caller supplied. Failures from either call go to
 * showMessage with the request tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.ProfileApi;
import com.norvoria.motherandbaby.contract.PersonalInfoView;
import com.norvoria.motherandbaby.api.impl.PersonalInfoApiImpl;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.main.fragment.MyInfoFragment;

public class MyInfoPresenter extends BasePresenter {
    // 我的页面视图
    private PersonalInfoView view;
    // 我的页面模型
    private ProfileApi model;

    /**
     * The base class receives fragment.getActivity(), which is null if the fragment is not yet
     * attached when this runs. The fragment itself is the PersonalInfoView.
     */
    public MyInfoPresenter(MyInfoFragment fragment) {
        super(fragment.getActivity());
        this.view = fragment;
        model = new PersonalInfoApiImpl();
    }

    /**
     * 加载个人信息
     */
    public void loadUserInfo() {
        mManager.http(model.getProfile(), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<PersonalInfo>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<PersonalInfo> baseResponseBean) {
                        // The profile reaches the view as getData() returns it, with no null check
                        // here.
                        view.showPersonalInfo(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "onUserInfo")
        );
    }

    /**
     * 绑定专家
     *
     * @param formBodys 绑定专家实体
     */
    public void bindExpert(FormBodys formBodys, long expert_id) {
        // expert_id is not added to the request; only formBodys is sent, so any id the server
        // needs must already be in the form. The success listener captures expert_id and hands it
        // back to showInfoSaved, so the view learns which expert was bound.
        mManager.http(model.bindExpert(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        view.showInfoSaved(baseResponseBean.getMsg(), expert_id);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showMessage(baseResponseBean.getMsg(), tag);
                    }
                }, "onBindExpert"));
    }
}
