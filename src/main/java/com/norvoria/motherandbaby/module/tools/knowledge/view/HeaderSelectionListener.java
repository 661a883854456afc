/*
 * Receives the selected group position and whether a click caused the selection.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.view;

/**
 * 定义一个接口，用于在选项变化时回调
 */
public interface HeaderSelectionListener {
    void onHeaderSelected(int position,boolean isClick);
}
