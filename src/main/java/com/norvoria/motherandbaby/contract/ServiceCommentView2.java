/*
 * View callback that receives one service comment object for display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

/**
 * @ClassName: ServiceCommentView2
 * @Description 获取服务会所评论
 */
public interface ServiceCommentView2 extends BaseView {
  /**
   * Called with the comment data.
   */
  void showServiceComment(ServiceComment serviceComment);
}
