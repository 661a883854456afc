/*
 * Serves PelvicStudyActivity, which is its PelvicView2, with two requests against
 * PelvicRepository. One reads a PelvicPlan from a query map, and the other submits a form and gets
 * PelvicPoints back. Both run through the inherited mManager with a ProgressObserver and send
 * their data to separate view callbacks. Either kind of failure goes to showMessage together with
 * the tag that the error callback receives, rather than to an error view.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.PelvicApi2;
import com.norvoria.motherandbaby.contract.PelvicView2;
import com.norvoria.motherandbaby.api.impl.PelvicRepository;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPoints;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicStudyActivity;

import java.util.Map;

public class PelvicStudyPresenter extends BasePresenter {
    private PelvicApi2 model;

    private PelvicView2 view;

    /**
     * The activity is the base-class context and must implement PelvicView2 for the view
     * assignment.
     */
    public PelvicStudyPresenter(PelvicStudyActivity activity) {
        super(activity);
        view = activity;
        model = new PelvicRepository();
    }

    /**
     * The map goes unchanged to fetchPelvicPlan, and the returned PelvicPlan is passed to
     * showPelvicPlan. The request name given to the observer is "onPelvicDetail", not a name
     * matching this method.
     */
    public void loadPelvicPlan(Map<String,Object> map){
        mManager.http(model.fetchPelvicPlan(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<PelvicPlan>() {
            @Override
            public void onLoadingResult(BaseResponseBean<PelvicPlan> baseResponseBean) {
                view.showPelvicPlan(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Failures here are shown as messages with the tag, not as a replaced error view,
                // so the current screen content stays under the view's control.
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                view.showMessage(baseResponseBean.getMsg(),tag);
            }
        },"onPelvicDetail"));
    }

    /**
     * Sends the form body through submitPelvicAttendance, a submission rather than a query map.
     * The PelvicPoints in the response are passed to showPelvicPoints. No ordering against
     * loadPelvicPlan is enforced here, so either request can be made first.
     */
    public void loadPelvicPoints(FormBodys bodys){
        mManager.http(model.submitPelvicAttendance(bodys), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<PelvicPoints>() {
            @Override
            public void onLoadingResult(BaseResponseBean<PelvicPoints> baseResponseBean) {
                view.showPelvicPoints(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showMessage(e.getDisplayMessage(),tag);
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                // An error response reports its msg field with the tag, the same shape as the
                // exception path above.
                view.showMessage(baseResponseBean.getMsg(),tag);
            }
        },"onPelvicStudy"));
    }
}
