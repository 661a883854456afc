/*
 * Plain holder for a free consultation push that links a member, an expert and a message by long
 * ids. order_id is kept as a String, so order ids compare as text rather than as numbers. Getters
 * and setters pass values straight through.
 */
package com.norvoria.motherandbaby.entity.bean.push;

/**
 * @description: 免费咨询推送
 */
public class FreeConsultaPush {
    private long member_id;
    private long expert_id;
    private String order_id;
    private long message_id;

    public long getExpert_id() {
        return expert_id;
    }

    public long getMember_id() {
        return member_id;
    }

    public long getMessage_id() {
        return message_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setExpert_id(long expert_id) {
        this.expert_id = expert_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
