package com.norvoria.motherandbaby.entity.event;

/**
 * 功能描述：添加/编辑数据后刷新数据 传递
 */
public class BabyListBus {
}
