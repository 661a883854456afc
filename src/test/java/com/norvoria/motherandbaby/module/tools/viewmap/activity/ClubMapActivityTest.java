/*
 * Checks that the club map screen centres on the device position and marks it only when there is a
 * fix and location permission is granted. The fix comes from the amap.location system property.
 * That property is cleared after each test so it cannot carry into the next one, and both location
 * providers are switched on before each test.
 */
package com.norvoria.motherandbaby.module.tools.viewmap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ClubMapActivityTest {

    @Before
    public void locationServiceOn() {
        // Both providers are enabled so that location services count as on; the tests vary only
        // the fix and the permissions.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void noPosition() {
        System.clearProperty("amap.location");
    }

    private AMap open() {
        ClubMapActivity activity = Robolectric.buildActivity(ClubMapActivity.class).setup().get();
        // Runs work posted during setup, such as the location handling, before the map is read.
        ShadowLooper.idleMainLooper();
        return ((MapView) activity.findViewById(R.id.mv_select_address)).getMap();
    }

    @Test
    public void theFixIsCentredAndMarked() {
        System.setProperty("amap.location", "22.54,114.06,440305,广东省,深圳市,南山区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        AMap map = open();

        // The camera target is the property's first two fields, latitude 22.54 and then longitude
        // 114.06.
        assertEquals(22.54, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(114.06, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(1, map.getMapScreenMarkers().size());
    }

    @Test
    public void withoutAFixOrWithoutPermissionNothingIsMarked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Permission granted but no amap.location set: the map has no marker.
        assertTrue(open().getMapScreenMarkers().isEmpty());

        // Fine location denied while a fix exists: still no marker, and a toast about the missing
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("amap.location", "22.54,114.06,440305,广东省,深圳市,南山区");
        assertTrue(open().getMapScreenMarkers().isEmpty());
        assertEquals("未开启位置权限，无法签到位置", ShadowToast.getTextOfLatestToast());
    }
}
