/*
 * Plain holder of public fields with no methods or parceling; unlike QuestionBean, user_id here is
 * a long, and it adds fields such as expert_id, introduction and good_at.
 */
package com.norvoria.motherandbaby.entity.consulta;

public class MyQuestionBean {
    public long id;
    public long category_id;
    public long user_id;
    public long create_time;
    public String content_text;
    public String content_img;
    public String replid_voice;
    public long replid_time;
    public long zan_count;
    public boolean isSelect;
    public long view_count;
    public int status;
    public String name;
    public String hospital;
    public String category;
    public String photo_url;
    public String level;

    public String introduction;
    public String good_at;
    public long expert_id;

}
