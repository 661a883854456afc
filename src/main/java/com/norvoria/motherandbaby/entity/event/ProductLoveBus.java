package com.norvoria.motherandbaby.entity.event;

/**
 * 功能描述：收藏商品列表删除用到
 */
public class ProductLoveBus {
}
