/*
 * Runs the searches behind a search-result fragment, one request per content type: eating entries,
 * knowledge entries, do-behaviours, lectures and lecture teachers. Each method passes its query
 * map to the matching model call, runs the request through the inherited mManager.http with the
 * lifecycle provider, and sends the typed list to a type-specific view method. All five share one
 * failure handling, in which both error callbacks end in showErrorView with a single message. The
 * loaders keep no state between calls and do not depend on each other.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.LectureApiImpl2;
import com.norvoria.motherandbaby.contract.ContentApi;
import com.norvoria.motherandbaby.contract.ContentView;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.module.tools.search.fragment.BaseSearchResultFragment;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class SearchResultPresenter2 extends BasePresenter {

    /**
     * The fragment passed to the constructor; BaseSearchResultFragment must implement ContentView.
     */
    private ContentView view;
    /**
     * One LectureApiImpl2 instance serves all five content types through the ContentApi contract.
     */
    private ContentApi model;

    public SearchResultPresenter2(BaseSearchResultFragment fragment) {
        // Fragment.getActivity() returns null if the fragment is not attached yet, so build the
        // presenter after attachment.
        super(fragment.getActivity());
        this.view = fragment;
        this.model = new LectureApiImpl2();
    }

    /**
     * Eating entries go to showEatList; the map is passed through unchanged, so any query keys are
     * set by the caller.
     */
    public void loadEatResults(Map<String, Object> map){
        mManager.http(model.getEatList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<EatBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<EatBean>> response) {
                        view.showEatList(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        // onError shows the exception's display message, while onErrorResult below
                        // shows the msg field of the response bean.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onEatResult"));
    }

    /**
     * Uses getKnowledgeList, a different model call from the knowledge list screen's
     * getKnowledgeListPage, and delivers to showKnowledgeList.
     */
    public void loadKnowledge(Map<String, Object> map) {
        mManager.http(model.getKnowledgeList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<KnowledgeBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<KnowledgeBean>> response) {
                        view.showKnowledgeList(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onKnowledgeResult"));
    }

    /**
     * Results arrive as DoBehaviors lists and go to showBehaviors; failures share the common
     * showErrorView path.
     */
    public void loadDoBehaviors(Map<String, Object> map){
        mManager.http(model.getDoBehaviors(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<DoBehaviors>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<DoBehaviors>> response) {
                        view.showBehaviors(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onDoBehaviorsResult"));
    }

    /**
     * Lectures go to showLectures; the tag string passed to ProgressObserver differs per method,
     * one per request kind.
     */
    public void loadLectures(Map<String, Object> map) {
        mManager.http(model.getLectures(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LectureBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LectureBean>> response) {
                        view.showLectures(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onLectureResult"));
    }

    /**
     * Teacher results go to showTeachers; as with the other loaders, a null or empty data list is
     * not filtered here.
     */
    public void loadLectureTeachers(Map<String, Object> map) {
        mManager.http(model.getTeacherList(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<LetureTeacher>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<LetureTeacher>> response) {
                        view.showTeachers(response.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String info) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean mHttpResulte, String info) {
                        view.showErrorView(mHttpResulte.getMsg());
                    }
                }, "onLetureTeacherResult"));
    }
}
