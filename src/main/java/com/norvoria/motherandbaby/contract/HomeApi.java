package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.home.HomeDataBean;
import com.norvoria.motherandbaby.entity.home.HomeDialogBean;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.entity.tools.punchcard.HomePunchCalBean;

import java.util.List;
import java.util.Map;

/**
 * Home screen calls. Reads take a params map or no arguments at all, and the personal and baby
 * info reads take none. Both updates take FormBodys and return only a String payload. All calls
 * return an Observable around a BaseResponseBean.
 */
public interface HomeApi {
    // 获取轮播 栏目
    io.reactivex.Observable<BaseResponseBean<List<XmxbBanner>>> getBannerList(Map<String, Object> params);

    // 打卡统计
    io.reactivex.Observable<BaseResponseBean<List<HomePunchCalBean>>> getPunchCardList(Map<String, Object> params);

    // 获取个人信息
    io.reactivex.Observable<BaseResponseBean<PersonalInfo>> getPersonalInfo();
    
    // 获取宝宝信息列表
    io.reactivex.Observable<BaseResponseBean<List<BabyInfo>>> getBabyInfoList();

    // 更新个人信息
    io.reactivex.Observable<BaseResponseBean<String>> uploadPersonalInfo(FormBodys bodys);
    
    // 视频点赞
    io.reactivex.Observable<BaseResponseBean<String>> updatePraiseVideo(FormBodys bodys);

    // 获取首页弹窗信息
    io.reactivex.Observable<BaseResponseBean<List<HomeDialogBean>>> getHomeDialogs();

    // 获取首页主要数据
    io.reactivex.Observable<BaseResponseBean<HomeDataBean>> getHomeData(Map<String, Object> params);
}
