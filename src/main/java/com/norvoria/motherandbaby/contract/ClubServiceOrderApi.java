package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.Map;

/**
 * Reads one club service order by map parameters and cancels its after-sale request with a form. The
 * cancellation replies with a string.
 */
public interface ClubServiceOrderApi {
    Observable<BaseResponseBean<ClubServiceOrder>> fetchClubServiceOrder(
            Map<String, Object> map
    );
    Observable<BaseResponseBean<String>> cancelAfterSale(
            FormBodys forms
    );
}
