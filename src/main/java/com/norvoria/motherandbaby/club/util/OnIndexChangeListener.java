/*
 * Callback receiving the new integer index.
 */
package com.norvoria.motherandbaby.club.util;

/********************************************
 * 功能说明: 索引变化监听器接口
 */
public interface OnIndexChangeListener {
    void onIndexChanged(int index);
}
