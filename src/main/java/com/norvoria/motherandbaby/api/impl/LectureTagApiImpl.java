/*
 * Queries tags by forwarding the map to the member API's getJournalTags call.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.TagApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.Tag;

import java.util.List;
import java.util.Map;

public class LectureTagApiImpl implements TagApi2 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<Tag>>> queryTags(Map<String, Object> map) {
        // The Tag entity sits in the lecture package, but the call made is the journal tag list.
        return MemberHttpClient.getInstance().getMemberApi().getJournalTags(map);
    }
}
