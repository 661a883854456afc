package com.norvoria.motherandbaby.module.integral.filter.listener;

import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.entity.integral.FilterCondition;

/**
 * 筛选监听器
 */
public interface FilterListener {

  /**
   * 筛选条件的选中事件监听器
   *
   * @param positionTitle 标题位置
   * @param condition 筛选条件
   */
  void onFilterSelected(int positionTitle, FilterCondition condition);


  /**
   * 筛选条件的最终确认事件监听器
   *
   * @param positionTitle 标题位置
   * @param selectedCategory 已选的分类
   * @param selectedCondition 已选的筛选条件
   */
  void onFilterConfirmed(int positionTitle, CategoryProduct selectedCategory,
      FilterCondition selectedCondition);
}
