package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 *@class PlainView
 *@Description Plain view
 */

public interface PlainView extends BaseView {}
