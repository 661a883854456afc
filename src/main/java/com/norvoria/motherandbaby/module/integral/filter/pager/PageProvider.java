package com.norvoria.motherandbaby.module.integral.filter.pager;

import android.view.View;
import android.widget.FrameLayout;

/**
 * 页面提供者
 */
public interface PageProvider {

  /**
   * 初始化位于某个位置的页面
   *
   * @param position 位置索引
   * @param container 帧布局容器
   * @return 页面视图
   */
  View instantiateView(int position, FrameLayout container);

  /**
   * 获取某个位置与页面对应的标题
   *
   * @param position 位置索引
   * @return 页面对应的标题
   */
  String getPageTitle(int position);

  /**
   * 获取页面数量
   *
   * @return 页面数量
   */
  int getCount();

  /**
   * 获取某个位置的页面宽度
   *
   * @param position 位置索引
   * @return 某个位置的页面宽度
   */
  int getPageWidth(int position);
}
