package com.norvoria.motherandbaby.entity.event;

/**
 * 功能描述：购物车在增减之后更新总数目
 */
public class ProductCartBus {
}
