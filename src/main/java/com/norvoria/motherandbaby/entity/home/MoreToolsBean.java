/*
 * Pairs a section title with its list of HomeTools entries; unlike most classes here, it has no
 * parceling.
 */
package com.norvoria.motherandbaby.entity.home;

import java.util.ArrayList;
import java.util.List;

public class MoreToolsBean {
    /**
     * Starts as an empty list, so getHomeTools does not return null unless setHomeTools was given
     * null.
     */
    private List<HomeTools> mHomeTools=new ArrayList<>();
    private String toolTitle;

    public List<HomeTools> getHomeTools() {
        return mHomeTools;
    }

    public String getToolTitle() {
        return toolTitle;
    }

    public void setHomeTools(List<HomeTools> homeTools) {
        mHomeTools = homeTools;
    }

    public void setToolTitle(String toolTitle) {
        this.toolTitle = toolTitle;
    }
}
