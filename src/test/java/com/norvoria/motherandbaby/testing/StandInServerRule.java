package com.norvoria.motherandbaby.testing;

import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.standin.StandInServer;

import org.junit.rules.ExternalResource;

import java.util.Map;

/**
 * Starts the server stand-in on a free loopback port for each test and points the app at it
 * (environment 2 saved in PrefsUtils, its address in ApiConfig.OFFLINE_SERVER_PROPERTY, and in
 * ApiConfig.WECHAT_SERVER_PROPERTY for WeChat's sign-in server, which it also stands in for).
 * Use it as a {@code @Rule} in a Robolectric test; {@link #server} shows what the server received
 * and stored, and takes records that a test seeds.
 */
public class StandInServerRule extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start(0);
        System.setProperty(ApiConfig.OFFLINE_SERVER_PROPERTY, server.baseUrl());
        System.setProperty(ApiConfig.WECHAT_SERVER_PROPERTY, server.baseUrl());
        PrefsUtils.putInt("RELEASE_ENVIRONMENT_boolean", 2);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ApiConfig.OFFLINE_SERVER_PROPERTY);
        System.clearProperty(ApiConfig.WECHAT_SERVER_PROPERTY);
    }

    /** Signs in as the app does after login: the server's token saved as "member_key". */
    public String signIn() {
        String token = server.signIn();
        PrefsUtils.putString("member_key", token);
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
