/*
 * Gathers the home screen's server calls in one class. Some are query calls that take a parameter
 * map (home data, punch cards, banners), some are reads with no parameters (profile, babies,
 * dialogs), and two are form-body updates. Each method only gets the member API from
 * MemberHttpClient's singleton and returns its Observable, so shaping requests and handling errors
 * are left to callers.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.home.HomeDataBean;
import com.norvoria.motherandbaby.entity.home.HomeDialogBean;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.entity.tools.punchcard.HomePunchCalBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 首页
 */

public class HomeApi implements com.norvoria.motherandbaby.contract.HomeApi {

    @Override
    public Observable<BaseResponseBean<HomeDataBean>> getHomeData(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getHomeData(param);
    }

    /**
     * No parameters are sent, so nothing in this class decides which profile comes back.
     */
    @Override
    public Observable<BaseResponseBean<PersonalInfo>> getPersonalInfo() {
        return MemberHttpClient.getInstance().getMemberApi().getPersonalInfo();
    }

    @Override
    public Observable<BaseResponseBean<List<BabyInfo>>> getBabyInfoList() {
        return MemberHttpClient.getInstance().getMemberApi().getBabies();
    }

    /**
     * Punch-card entries come from the getPelvicAttendances call, with the map forwarded as it is.
     */
    @Override
    public Observable<BaseResponseBean<List<HomePunchCalBean>>> getPunchCardList(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getPelvicAttendances(param);
    }

    /**
     * This makes the same getSystemBanners call as ClubXmxbApi.getClubBanners, so only the keys in
     * param tell home banners and club banners apart.
     */
    @Override
    public Observable<BaseResponseBean<List<XmxbBanner>>> getBannerList(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getSystemBanners(param);
    }

    /**
     * This uses the same updatePraiseVideo call as HomeVideoApi.likeHomeVideo, so both classes
     * send likes with the same request and get the same string reply.
     */
    @Override
    public Observable<BaseResponseBean<String>> updatePraiseVideo(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updatePraiseVideo(formBodys);
    }

    /**
     * The form bodies go to updateUserProfile. The reply is only a string, not a PersonalInfo, so
     * a fresh profile object has to come from getPersonalInfo.
     */
    @Override
    public Observable<BaseResponseBean<String>> uploadPersonalInfo(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateUserProfile(formBodys);
    }

    /**
     * This takes no parameters and returns the full dialog list with nothing filtered here.
     */
    @Override
    public Observable<BaseResponseBean<List<HomeDialogBean>>> getHomeDialogs() {
        return MemberHttpClient.getInstance().getMemberApi().getHomeDialogs();
    }
}
