/*
 * Callback told which position became selected or deselected.
 */
package com.norvoria.motherandbaby.club.util;

/********************************************
 * 功能说明: 选择项变化监听器接口
 */
public interface OnSelectionChangeListener {
    void onSelected(int position);

    void onDeselected(int position);
}
