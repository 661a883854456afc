/*
 * Checks the club navigation screen: it shows the title extra, lists the installed map apps in a
 * popup, and starts the chosen app with a route URI to the LatLng extra.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps2d.model.LatLng;
import com.norvoria.motherandbaby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapNavigaActivityTest {

    /** Navigation offers the installed map apps and hands the club's position to the chosen one. */
    @Test
    public void theInstalledMapAppNavigatesToTheClub() {
        // Only this package is installed, so the popup is expected to list exactly one app.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        // The extra keys LATLNG_BEAN and CONTACT_TITLE must match the ones the screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapNavigaActivity.class)
                .putExtra("LATLNG_BEAN", new LatLng(22.54, 114.06)).putExtra("CONTACT_TITLE", "月子会所");
        MapNavigaActivity activity = Robolectric.buildActivity(MapNavigaActivity.class, intent).setup().get();
        assertEquals("月子会所", text(activity.getWindow().getDecorView(), R.id.tv_map_naviga_title));
        activity.findViewById(R.id.img_map_naviga).performClick();
        // The app list lives in a PopupWindow, read back through the application shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView apps = popup.findViewById(R.id.nolv_jump_map);
        assertEquals(1, apps.getAdapter().getCount());
        assertEquals("高德地图", text(row(apps, 0), R.id.tv_jump_map_name));
        row(apps, 0).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        // The route URI carries the destination as dlat and dlon, 22.54 and 114.06, taken from the
        // LatLng extra.
        assertEquals("amapuri://route/plan/?&dlat=22.54&dlon=114.06&dev=0&t=0", map.getDataString());
    }
}
