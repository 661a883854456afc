/*
 * Drives the knowledge detail screen: it loads an item and its related list, and sends the like,
 * favourite, share-record and share-bonus actions. The constructor keeps KnowledgeDetailActivity
 * as a KnowledgeView and builds one KnowledgeApiImpl that every method uses. Each method passes a
 * model request to mManager.http, together with the inherited lifecycle provider and a
 * ProgressObserver, and the listeners move the result or error into the view. Only the detail load
 * reports failure through showErrorView; the related list, like and favourite use showMessage with
 * the tag.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.KnowledgeApiImpl;
import com.norvoria.motherandbaby.contract.KnowledgeApi;
import com.norvoria.motherandbaby.contract.KnowledgeView;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.RelevantKnowledge;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class KnowledgeDetailPresenter extends BasePresenter {

    private KnowledgeView view;
    private KnowledgeApi model;

    /**
     * view and model are set once here and never reassigned, so every callback below talks to the
     * same activity and model.
     */
    public KnowledgeDetailPresenter(KnowledgeDetailActivity view) {
        super(view);
        this.view = view;
        model = new KnowledgeApiImpl();
    }

    /**
     * map holds the request parameters built by the caller and goes to getKnowledgeDetail
     * untouched. On success the KnowledgeBean from getData() goes to showKnowledgeDetail without a
     * null check, so a response with no data reaches the view as null.
     */
    public void getKnowledgeDetail(Map<String, Object> map) {
        mManager.http(model.getKnowledgeDetail(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<KnowledgeBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<KnowledgeBean> response) {
                        view.showKnowledgeDetail(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // A failed load goes to showErrorView rather than a short message.
                    // showErrorView takes only text, so the tag is dropped; onErrorResult gets a
                    // whole response instead of an exception and shows its msg.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showErrorView(response.getMsg());
                    }
                }, "onKnowledgeDetail"));
    }

    /**
     * Sent through model.submitJournalPraise. position comes back unchanged with the server msg,
     * so the view can update the tapped item.
     */
    public void markKnowledgeUseful(FormBodys form, final int position) {
        mManager.http(model.submitJournalPraise(form), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showActionResult(response.getMsg(), position);
                    }
                }, new OnLoadingErrorListener() {
                    // On failure position is not used; only the message and tag reach the view.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showMessage(response.getMsg(), tag);
                    }
                }, "onKnowledgeUseful"));
    }

    /**
     * Loads the related list with getRelevantKnowledgeList and gives the List from getData() to
     * showRelevantKnowledge as it is, so an empty or null list is left for the view to handle.
     * Unlike getKnowledgeDetail, a failure here only shows a message with the tag.
     */
    public void getRelevantKnowledge(Map<String, Object> map) {
        mManager.http(model.getRelevantKnowledgeList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<RelevantKnowledge>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<RelevantKnowledge>> response) {
                        view.showRelevantKnowledge(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showMessage(response.getMsg(), tag);
                    }
                }, "onRelevantData"));

    }

    /**
     * Sent through model.submitJournalFavorite. On success the server msg is passed to showLoadError,
     * which is the only view call made on success.
     */
    public void collectKnowledge(FormBodys form) {
        // form is the caller's FormBodys, sent as it is. No position is captured, so unlike
        // markKnowledgeUseful this callback gives the view no way to tell which item was
        // collected.
        mManager.http(model.submitJournalFavorite(form), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showLoadError(response.getMsg());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showMessage(e.getDisplayMessage(), tag);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {
                        view.showMessage(response.getMsg(), tag);
                    }
                }, "onKnowledgeCollect"));
    }

    /**
     * Sent through model.updateSnsShare. On success the String payload from getData(), not
     * the msg, goes to showSubmitError. Both error handlers are empty, so a failure leaves the
     * view unchanged.
     */
    public void recordShareStatistics(FormBodys form) {
        // Runs separately from shareKnowledge, and nothing here orders the two calls, so a caller
        // that wants both must make both.
        mManager.http(model.updateSnsShare(form), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showSubmitError(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {

                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {

                    }
                }, "systemSharesStatistics"));
    }

    /**
     * Sent through model.submitSnsShareBonus. On success the String payload from getData() is
     * shown with showSharePoints. Failures give no feedback because both error handlers are empty.
     */
    public void shareKnowledge(FormBodys form) {
        mManager.http(model.submitSnsShareBonus(form), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> response) {
                        view.showSharePoints(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String tag) {

                    }

                    @Override
                    public void onErrorResult(BaseResponseBean response, String tag) {

                    }
                }, "onShare"));
    }
}
