/*
 * Creates, edits, deletes and loads a user-defined vaccine for CustomVaccineActivity through a
 * VaccineRemote model. Create, edit and delete have String payloads, and on success they report
 * only the response message from getMsg() to the matching view method. Loading details instead
 * passes the VaccineBean from getData(). Write failures go to showMessage with the request tag,
 * while a failed detail load goes to showErrorView. The calls share only the view and model, and
 * nothing here prevents two writes from being in flight at the same time.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.VaccineView2;
import com.norvoria.motherandbaby.contract.VaccineApi2;
import com.norvoria.motherandbaby.api.impl.VaccineRemote;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;
import com.norvoria.motherandbaby.module.tools.vaccine.activity.CustomVaccineActivity;

import java.util.Map;

public class CustomVaccinePresenter extends BasePresenter {
    // 自定义疫苗页面视图
    private VaccineView2 view;
    // 自定义疫苗页面模型
    private VaccineApi2 model;

    /**
     * The activity is both the context and the VaccineView2. The model is typed as VaccineApi2 but
     * built as a VaccineRemote.
     */
    public CustomVaccinePresenter(CustomVaccineActivity activity) {
        super(activity);
        this.view = activity;
        model = new VaccineRemote();
    }

    /**
     * 提交疫苗表单
     *
     * @param formBodys 提交疫苗请求参数
     */
    public void createVaccine(FormBodys formBodys) {
        // Create and edit use separate endpoints and separate tags. The view learns which one
        // finished through showSubmitResult or showEditResult.
        mManager.http(model.submitVaccineForm(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        // Success is signalled with the server message rather than the String
                        // data, so the view receives whatever text getMsg() carries.
                        view.showSubmitResult(baseResponseBean.getMsg());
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
                }, "onCustomVaccine")
        );
    }

    /**
     * 删除疫苗
     *
     * @param paramsMap 删除疫苗参数
     */
    public void removeVaccine(Map<String, Object> paramsMap) {
        // Unlike create and edit, which send a form body, deletion sends its parameters as a map.
        mManager.http(model.deleteVaccine(paramsMap), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        // Removal has its own callback, showDeleteResult, separate from the submit
                        // and edit callbacks, so the view can tell a deletion apart from a save.
                        view.showDeleteResult(baseResponseBean.getMsg());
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
                }, "onDeleteVaccine")
        );
    }


    /**
     * 编辑疫苗表单
     *
     * @param formBodys 编辑疫苗请求参数
     */
    public void editVaccine(FormBodys formBodys) {
        // The caller chooses between this method and createVaccine. Nothing here checks whether
        // the form refers to an existing vaccine.
        mManager.http(model.editVaccine(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> baseResponseBean) {
                        view.showEditResult(baseResponseBean.getMsg());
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
                }, "onEditVaccine"));
    }

    /**
     * 加载疫苗详情
     *
     * @param paramMap 疫苗详情参数
     */
    public void loadVaccineDetails(Map<String, Object> paramMap) {
        // The VaccineBean from getData() goes to showVaccineDetail as returned.
        mManager.http(model.getVaccineDetail(paramMap), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<VaccineBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<VaccineBean> baseResponseBean) {
                        view.showVaccineDetail(baseResponseBean.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        // Unlike the write calls, a failed detail load goes to showErrorView and
                        // the tag is dropped.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                        view.showErrorView(baseResponseBean.getMsg());
                    }
                }, "onVaccineDetails")
        );
    }
}
