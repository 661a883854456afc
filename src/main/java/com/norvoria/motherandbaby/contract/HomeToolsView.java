/*
 * View callback that hands the fetched list of HomeTools to the screen.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.home.HomeTools;

import java.util.List;

/**
 *描 述：首页工具
 */
public interface HomeToolsView extends BaseView {

    void showHomeTools(List<HomeTools> toolsList);

}
