package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.NotifySet;

import java.util.List;

/**
 * @ClassName: NotifySetView
 */
public interface NotifySetView extends BaseView {
  //显示更新结果
  void showSaveResult(String msg, int code);

  //显示推送结果
  void showUpdateResult(String msg, int code);

  //通知设置明细
  void showNotifySets(List<NotifySet> data);
}
