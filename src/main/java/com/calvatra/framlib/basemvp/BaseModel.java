package com.calvatra.framlib.basemvp;

/**
 * MVP 中 Model 的基类
 */
public class BaseModel {
}
