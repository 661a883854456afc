/*
 * View callbacks for club messages: the loaded list, a posted message with its text, and image
 * results delivered as a key plus an ArrayList of strings.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubMsg;

import java.util.ArrayList;
import java.util.List;

public interface ClubMsgView extends BaseView {
    void showClubMsgs(List<ClubMsg> retList);

    void showClubMsgPosted(String message, ClubMsg clubMsg);

    void showUploadedImages(String key, ArrayList<String> retLst);
}
