/*
 * Extends BaseView with one callback that hands a list of ClubMember entries to the view.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubMember;

import java.util.List;

/**
 * 俱乐部成员视图。
 */
public interface ClubMemberView extends BaseView {
    void showClubMembers(List<ClubMember> list);
}
