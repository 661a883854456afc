/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a list of ClubMember.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubMember;

import java.util.List;
import java.util.Map;

public interface ClubMemberApi {
    Observable<BaseResponseBean<List<ClubMember>>> fetchClubMembers(
            Map<String, Object> map
    );
}
