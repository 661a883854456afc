package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardTaskBean;

import java.util.List;
import java.util.Map;

/**
 * 打卡 API。
 */
public interface PunchCardApi2 {

    /** 删除任务心情。 */
    io.reactivex.Observable<BaseResponseBean<String>> deleteJourneyTaskMood(Map<String, Object> params);

    /** 打卡任务详情。 */
    io.reactivex.Observable<BaseResponseBean<PunchCardTaskBean>> queryPunchCardTask(Map<String, Object> params);

    /** 分享打卡列表。 */
    io.reactivex.Observable<BaseResponseBean<List<PunchCardShareBean>>> queryPunchCardShares(Map<String, Object> params);

    /** 修改任务心情。 */
    io.reactivex.Observable<BaseResponseBean<String>> updateJourneyTaskMood(FormBodys formBodys);

    /** 打卡点赞。 */
    io.reactivex.Observable<BaseResponseBean<String>> submitPunchCardPraise(FormBodys formBodys);

    /** 关闭弹窗。 */
    io.reactivex.Observable<BaseResponseBean<String>> closePunchCardPopup(FormBodys formBodys);
}
