package com.norvoria.motherandbaby.entity.home;

/**
 * 功能描述：收藏资讯
 */
public class CollecNewsBus {
}
