/*
 * Declares the home tools request, which takes no parameters and returns a list of HomeTools.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.home.HomeTools;

import java.util.List;

/**
 *描 述：首页工具数据
 */
public interface HomeToolsApi {

    io.reactivex.Observable<BaseResponseBean<List<HomeTools>>> getHomeTools();

}
