/*
 * View contract that receives PeopleDetails both as a list and as a single entry.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.education.PeopleDetails;

import java.util.List;

/**
 * 人人可学等能力接口
 */
public interface PeopleView extends BaseView{

    void showPeopleList(List<PeopleDetails> peopleDetailsList);
    void showPeopleDetails(PeopleDetails peopleDetails);
}
