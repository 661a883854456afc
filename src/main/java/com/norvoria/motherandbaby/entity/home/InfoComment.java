/*
 * Plain holder of public fields for one comment on an information item, with no methods or checks.
 */
package com.norvoria.motherandbaby.entity.home;

/**
 * 资讯评论
 */
public class InfoComment {
    public String content;
    public long created_time;
    public long id;
    public String nick_name;
    public String photo_img;
    public String remark;
    public int status;
    public long information_id;
    public long user_id;
}
