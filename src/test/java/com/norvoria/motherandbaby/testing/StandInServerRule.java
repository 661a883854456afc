package com.norvoria.motherandbaby.testing;

import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.throttle.RecentList;
import com.calvatra.framlib.util.ObjectCache;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.standin.StandInServer;

import org.junit.rules.ExternalResource;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Starts the server stand-in on a free loopback port for each test and points the app at it
 * (environment 2 saved in PrefsUtils, its address in ApiConfig.OFFLINE_SERVER_PROPERTY).
 * Use it as a {@code @Rule} in a Robolectric test; {@link #server} shows what the server received
 * and stored, and takes records that a test seeds.
 */
public class StandInServerRule extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        // PrefsUtils keeps the preferences of the first test's application; take this test's.
        Field preferences = PrefsUtils.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // So does ObjectCache its cache folder (the cached user, areas...).
        Field cache = ObjectCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        // A click's debounce (ButterKnife, re-enabled by a post that a test may leave unrun) and
        // its throttle (ClickThrottle, by view id) are static too; start each test without them.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Field calls = ClickThrottle.class.getDeclaredField("recentCalls");
        calls.setAccessible(true);
        ((RecentList<?>) calls.get(null)).getItems().clear();
        server = StandInServer.start(0);
        System.setProperty(ApiConfig.OFFLINE_SERVER_PROPERTY, server.baseUrl());
        PrefsUtils.putInt2("RELEASE_ENVIRONMENT_boolean", 2);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ApiConfig.OFFLINE_SERVER_PROPERTY);
    }

    /** Signs in as the app does after login: the server's token saved as "member_key". */
    public String signIn() {
        String token = server.signIn();
        PrefsUtils.putString2("member_key", token);
        return token;
    }

    /** The parameters of the last request to the path, or null. */
    public Map<String, String> lastReceived(String path) {
        Map<String, String> last = null;
        for (StandInServer.Request r : server.received()) {
            if (r.path.equals(path)) last = r.params;
        }
        return last;
    }
}
