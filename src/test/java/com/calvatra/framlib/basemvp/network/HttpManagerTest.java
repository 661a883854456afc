/*
 * Tests the app's request path against a local HttpServer on the loopback address. answer() starts
 * the server with a canned JSON envelope and sets the server property to its URL. It then sends an
 * SMS-code request through HttpManager with a ProgressObserver and waits until one listener has
 * fired. The first two tests check which listener gets the envelope. The other three send one more
 * request through the member Retrofit client's OkHttpClient and check what the server receives.
 */
package com.calvatra.framlib.basemvp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** A request made as presenters make it: the envelope's rcode picks the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HttpManagerTest {

    private HttpServer server;
    /**
     * Atomic, since the server handler writes from the server's own thread while the test reads.
     */
    private final AtomicReference<BaseResponseBean<CodeBean>> progress = new AtomicReference<>();
    private final AtomicReference<BaseResponseBean<CodeBean>> error = new AtomicReference<>();
    /**
     * Each request overwrites these. After the extra request in the last three tests, they hold
     * that request's body and raw query, not the SMS request's.
     */
    private final AtomicReference<String> posted = new AtomicReference<>();
    private final AtomicReference<String> query = new AtomicReference<>();

    private void answer(String envelope) throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the property is set
        // below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            posted.set(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            query.set(ex.getRequestURI().getRawQuery());
            byte[] body = envelope.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The exact byte length is sent as the body size, so the client reads the whole
            // envelope and stops.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The later tests post to ApiConfig.getNewsServerDomain() and expect this server to see
        // the request, so that domain resolves here once this property is set.
        System.setProperty(ApiConfig.OFFLINE_SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        PrefsUtils.putInt("RELEASE_ENVIRONMENT_boolean", 2);
        BasePresenter presenter = new BasePresenter(RuntimeEnvironment.getApplication());
        new HttpManager().http(MemberHttpClient.getInstance().getMemberApi().sendSmsCode(
                new com.calvatra.framlib.basemvp.boby.FormBodys.Builder().add("mobile", "13800000000").build()),
                presenter.getLifecycleProvider(),
                new ProgressObserver<CodeBean>(RuntimeEnvironment.getApplication(), progress::set, new OnLoadingErrorListener<CodeBean>() {
                    @Override
                    public void onError(ApiException e, String tag) {
                        // Any ApiException is raised as an AssertionError instead of being
                        // recorded, so only the two listener paths count as results.
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean<CodeBean> bean, String tag) {
                        error.set(bean);
                    }
                }));
        // Runs the main looper until either reference is set, so the assertions that follow see
        // the outcome.
        MainLooper.idleUntil(() -> progress.get() != null || error.get() != null);
    }

    @After
    public void stop() {
        server.stop(0);
        // Cleared so that later tests start without the address pointing here.
        System.clearProperty(ApiConfig.OFFLINE_SERVER_PROPERTY);
    }

    @Test
    public void rcode200ReachesTheProgressListener() throws Exception {
        answer("{\"rcode\":200,\"msg\":\"ok\",\"data\":{\"vercode_id\":9}}");
        // The envelope's data carried vercode_id 9, and it arrives parsed as a CodeBean.
        assertEquals(9, progress.get().getData().getVercode_id());
        assertNull(error.get());
    }

    @Test
    public void anotherRcodeReachesTheErrorListenerWithItsMessage() throws Exception {
        answer("{\"rcode\":500,\"msg\":\"服务繁忙\",\"data\":null}");
        // rcode 500 goes to onErrorResult with the envelope's msg intact.
        assertEquals("服务繁忙", error.get().getMsg());
        assertNull(progress.get());
    }

    @Test
    public void anOrdinaryFormPostGoesOutWithItsKeysEncrypted() throws Exception {
        answer("{\"rcode\":200,\"msg\":\"ok\",\"data\":null}");
        // The OkHttpClient behind the member Retrofit instance, so these calls use the same client
        // setup as API requests.
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) MemberHttpClient.getInstance().getRetrofitInstance("member").callFactory();
        okhttp3.Request request = new okhttp3.Request.Builder().url(ApiConfig.getNewsServerDomain() + "form")
                .post(new okhttp3.FormBody.Builder().add("store_id", "5").add("name", "a b").build()).build();
        client.newCall(request).execute().close();
        // Only store_id's value is replaced by its AES output and then form-encoded; name is
        // form-encoded as usual, with the space becoming +.
        assertEquals("store_id=" + URLEncoder.encode(AESConfig.getAESEncrypt("5"), "UTF-8") + "&name=a+b", posted.get());
    }

    @Test
    public void aJsonPostGoesOutAsItIs() throws Exception {
        answer("{\"rcode\":200,\"msg\":\"ok\",\"data\":null}");
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) MemberHttpClient.getInstance().getRetrofitInstance("member").callFactory();
        okhttp3.Request request = new okhttp3.Request.Builder().url(ApiConfig.getNewsServerDomain() + "json")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), "{\"store_id\":5}")).build();
        client.newCall(request).execute().close();
        // A JSON body reaches the server byte for byte.
        assertEquals("{\"store_id\":5}", posted.get());
    }

    @Test
    public void aGetKeepsItsQueryValuesWithTheirKeysEncrypted() throws Exception {
        answer("{\"rcode\":200,\"msg\":\"ok\",\"data\":null}");
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) MemberHttpClient.getInstance().getRetrofitInstance("member").callFactory();
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(ApiConfig.getNewsServerDomain() + "search").newBuilder()
                .addQueryParameter("keyword", "1+1=2 & more").addQueryParameter("tag", "a").addQueryParameter("tag", "b")
                .addQueryParameter("store_id", "5").build();
        client.newCall(new okhttp3.Request.Builder().url(url).build()).execute().close();
        // Rebuilding a URL from the raw query decodes it again. The +, = and & in keyword survive,
        // both tag values keep their order, and store_id carries the AES output instead of 5.
        okhttp3.HttpUrl received = url.newBuilder().encodedQuery(query.get()).build();
        assertEquals("1+1=2 & more", received.queryParameter("keyword"));
        assertEquals(java.util.Arrays.asList("a", "b"), received.queryParameterValues("tag"));
        assertEquals(AESConfig.getAESEncrypt("5"), received.queryParameter("store_id"));
    }
}
