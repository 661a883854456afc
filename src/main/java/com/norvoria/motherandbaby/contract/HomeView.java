/*
 * View callbacks for the home screen, each receiving one kind of home data; the baby info and
 * personal info callbacks also carry a boolean flag. Text output goes through separate error and
 * message callbacks.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.home.HomeDataBean;
import com.norvoria.motherandbaby.entity.home.HomeDialogBean;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.entity.tools.punchcard.HomePunchCalBean;

import java.util.List;

public interface HomeView extends BaseView {

    /**
     * 首页主要数据
     */
    void showHomeData(HomeDataBean homeDataBean);

    /**
     * 轮播 栏目
     */
    void showBanners(List<XmxbBanner> bannerList);

    /**
     * 打卡  统计
     */
    void showPunchCards(List<HomePunchCalBean> punchCards);

    void showHomeError(String msg);
    
    /**
     * 宝宝信息
     */
    void showBabyInfos(List<BabyInfo> bannerList, boolean isSuitable);

    /**
     * 个人信息
     */
    void showPersonalInfo(PersonalInfo personalInfo, boolean isSymptom);

    /**
     * 首页弹窗数据
     */
    void showHomeDialogs(List<HomeDialogBean> dialogBeans);

    /**
     * Unlike showHomeError, this callback also carries an int type alongside the text.
     */
    void showHomeMessage(String msg, int type);
}
