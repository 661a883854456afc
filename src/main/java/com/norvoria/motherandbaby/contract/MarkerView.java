package com.norvoria.motherandbaby.contract;

/**
 * 空的标记接口。
 */
public interface MarkerView {}
