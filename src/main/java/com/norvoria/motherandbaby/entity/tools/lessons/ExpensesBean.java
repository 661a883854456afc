/*
 * Plain holder for six values tied to a course id, with a getter and setter per field and no logic
 * or serialization of its own.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

public class ExpensesBean {

    /**
     * With only the implicit no-argument constructor, numeric fields start at zero and the two
     * strings at null until their setters run.
     */
    private long course_id;
    private String title;
    /**
     * Kept as a float, so sums carry float rounding; for example 0.1f is stored as a value
     * slightly above 0.1.
     */
    private float currency_sum;
    private int tran_flag;
    private long created_time;
    private String trade_name;

    public long getCourse_id() {
        return course_id;
    }

    public long getCreated_time() {
        return created_time;
    }

    public float getCurrency_sum() {
        return currency_sum;
    }

    public String getTitle() {
        return title;
    }

    public String getTrade_name() {
        return trade_name;
    }

    public int getTran_flag() {
        return tran_flag;
    }

    public void setCourse_id(long course_id) {
        this.course_id = course_id;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setCurrency_sum(float currency_sum) {
        this.currency_sum = currency_sum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
    }

    public void setTran_flag(int tran_flag) {
        this.tran_flag = tran_flag;
    }
}
