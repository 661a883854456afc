/*
 * View callback for the version and province calls. It receives the VersionInfo and the Province
 * list, with separate hooks for warning and error messages.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.entity.VersionInfo;

import java.util.ArrayList;

public interface VersionView extends BaseView {
    public void showVersionInfo(VersionInfo versionInfo);

    public void showWarning(String error);

    public void showError(String error);

    public void showProvinces(ArrayList<Province> provinces);

}
