/*
 * Wraps one int fixed by the constructor; with only a getter, the value cannot change afterwards.
 */
package com.norvoria.motherandbaby.entity.inoculation;

public class UploadPublish {//是否上传评论传递参数
    private int publish;//0不可上传 1可以上传

    public UploadPublish(int publish) {
        this.publish = publish;
    }

    public int getPublish() {
        return publish;
    }
}
