/*
 * Covers single-lecture actions: loading a lecture, submitting it, and sending education
 * subscription, reward and praise. Every method makes one member api call and returns its
 * Observable, with no state kept between calls.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LectureService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.Map;

public class LectureRepository implements LectureService {
    @Override
    public Observable<BaseResponseBean<LectureBean>> getLecture(Map<String, Object> param) {
        // Loads one lecture by the keys in the param map; this is the same LectureBean type that
        // submitLecture yields.
        return MemberHttpClient.getInstance().getMemberApi().getLecture(param);
    }

    /**
     * Submitting a lecture yields a LectureBean, while the subscription, reward and praise calls below
     * yield only a String payload.
     */
    @Override
    public Observable<BaseResponseBean<LectureBean>> submitLecture(FormBodys mBody) {
        // The interface names this submitLecture, but the request goes to exchangeLecture on the
        // member api.
        return MemberHttpClient.getInstance().getMemberApi().exchangeLecture(mBody);
    }

    @Override
    public Observable<BaseResponseBean<String>> submitEducationSubscription(FormBodys mBody) {
        // Subscription, reward and praise each take a FormBodys and forward it without change.
        return MemberHttpClient.getInstance().getMemberApi().submitEducationSubscription(mBody);
    }

    @Override
    public Observable<BaseResponseBean<String>> submitEducationReward(FormBodys mBody) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationReward(mBody);
    }

    @Override
    public Observable<BaseResponseBean<String>> submitEducationPraise(FormBodys mBody) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationPraise(mBody);
    }
}
