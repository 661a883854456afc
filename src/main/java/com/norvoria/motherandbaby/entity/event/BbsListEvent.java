package com.norvoria.motherandbaby.entity.event;

/**
 * 功能描述： 圈子界面跳转  发表帖子  子界面刷新列表用到
 */
public class BbsListEvent {
}
