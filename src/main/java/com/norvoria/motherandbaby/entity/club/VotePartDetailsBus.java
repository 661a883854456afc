/*
 * Pairs an int type code with a VoteActionBean in a mutable holder that, unlike the bean, does not
 * implement Parcelable.
 */
package com.norvoria.motherandbaby.entity.club;

public class VotePartDetailsBus {

    private int type;
    private VoteActionBean mVoteActionBean;

    /**
     * Keeps the given bean reference without a null check or copy.
     */
    public VotePartDetailsBus(int type, VoteActionBean voteActionBean) {
        this.type = type;
        this.mVoteActionBean = voteActionBean;
    }


    public int getType() {
        return type;
    }

    public VoteActionBean getmVoteActionBean() {
        return mVoteActionBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmVoteActionBean(VoteActionBean mVoteActionBean) {
        this.mVoteActionBean = mVoteActionBean;
    }
}
