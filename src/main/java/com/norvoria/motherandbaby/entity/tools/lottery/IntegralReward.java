/*
 * Holds one lottery activity's settings and display data: a number, bonus and deduction values,
 * rule and explanation texts, the activity id, and lists of prizes and winners. Unlike the lesson
 * and dictionary beans, it has no Parcel support and no logic beyond getters and setters.
 */
package com.norvoria.motherandbaby.entity.tools.lottery;

import java.util.ArrayList;
import java.util.List;

public class IntegralReward {

    private int number;
    /**
     * bonus is a long while number and deduct are ints, so arithmetic that mixes them widens to
     * long.
     */
    private long bonus;
    private int deduct;
    private String lottery_rule;
    private String lottery_explain;
    private long activity_id;
    /**
     * Both lists start empty so callers can iterate without a null check, unless a setter replaces
     * them with null.
     */
    private List<RewardBean> award_list = new ArrayList<>();
    private List<WinnerBean> winner_list = new ArrayList<>();

    public List<WinnerBean> getWinner_list() {
        return winner_list;
    }

    public void setWinner_list(List<WinnerBean> winner_list) {
        this.winner_list = winner_list;
    }

    public List<RewardBean> getAward_list() {
        return award_list;
    }

    public void setAward_list(List<RewardBean> award_list) {
        this.award_list = award_list;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getBonus() {
        return bonus;
    }

    public void setBonus(long bonus) {
        this.bonus = bonus;
    }

    public int getDeduct() {
        return deduct;
    }

    public void setDeduct(int deduct) {
        this.deduct = deduct;
    }

    public String getLottery_rule() {
        return lottery_rule;
    }

    public void setLottery_rule(String lottery_rule) {
        this.lottery_rule = lottery_rule;
    }

    public String getLottery_explain() {
        return lottery_explain;
    }

    public void setLottery_explain(String lottery_explain) {
        this.lottery_explain = lottery_explain;
    }

    public long getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }
}
