package com.norvoria.motherandbaby.entity.event;

/**
 * 功能描述：订单状态变化刷新
 */
public class OrderStatueEvent {
}
