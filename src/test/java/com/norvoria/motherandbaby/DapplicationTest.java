/*
 * Runs with the application class from the manifest and checks that Dapplication starts up. It
 * must be the BaseApplication context, have a handler, and have its LoadSir setup take effect. The
 * second test clears the saved baby and then sets one, so getBabyId reads 0 and then 42.
 */
package com.norvoria.motherandbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.util.PrefsUtils;
import com.kingja.loadsir.core.LoadSir;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DapplicationTest {

    @Test
    public void theManifestsApplicationStartsAndSetsUpTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Dapplication);
        assertSame(app, BaseApplication.getAppContext());
        assertNotNull(Dapplication.getHandler());
        // the state pages registered in onCreate: a registered view shows the loading page first
        FrameLayout parent = new FrameLayout(app);
        View content = new View(app);
        parent.addView(content);
        // An empty retry callback is enough, since only the effect on the content view is checked.
        LoadSir.getDefault().register(content, v -> {
        });
        assertEquals(View.INVISIBLE, content.getVisibility());
    }

    @Test
    public void theBabyIdComesFromTheSavedBabyAndIsZeroWithoutOne() {
        // Removing the BABY_INFO key first stops a baby saved earlier from spoiling the zero case.
        PrefsUtils.remove("BABY_INFO");
        assertEquals(0, Dapplication.getBabyId());
        BabyInfo baby = new BabyInfo();
        baby.setBaby_id(42);
        Dapplication.setBabyInfo(baby);
        assertEquals(42, Dapplication.getBabyId());
        assertNotNull(Dapplication.getPersonalInfo());
    }
}
