package com.norvoria.motherandbaby.api.impl;

import com.norvoria.motherandbaby.contract.EmptyApi;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.PlaceholderApiImpl
 * 描述：空的 Api 实现类
 */
public class PlaceholderApiImpl implements EmptyApi {
}
