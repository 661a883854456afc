package com.norvoria.motherandbaby.api.impl;

import com.norvoria.motherandbaby.contract.BaseContract;

/**
 * 空实现。
 */
public class PlaceholderApiImpl2 implements BaseContract {
}
