/*
 * Checks requests made through PointsRepository and the member API against the StandInServerRule
 * server, with BaseApplication as the app. The call helper sends a request the way presenters do
 * and idles the main looper until ProgressObserver hands back a response; a success and an error
 * response are treated alike. Any ApiException fails the test at once. The tests cover a sign that
 * is stored and read back, a member_key the server never issued leading to LoginActivity, and a
 * Qiniu upload made with the server's token.
 */
package com.norvoria.motherandbaby.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.network.HttpManager;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.api.impl.PointsRepository;
import com.norvoria.motherandbaby.entity.home.SignListData;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
// Dapplication is not in the build yet (it needs the music part's PlayService)
@Config(application = BaseApplication.class)
public class ServerStandInTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private final PointsRepository repository = new PointsRepository();

    /** Calls as a presenter does, through HttpManager and ProgressObserver; the answer, success or error. */
    private static <T> BaseResponseBean<T> call(Observable<BaseResponseBean<T>> request) {
        // Set from the observer's callbacks and read here after idling. A null value means no
        // answer has come yet, and that is the condition idleUntil waits on.
        AtomicReference<BaseResponseBean<T>> result = new AtomicReference<>();
        new HttpManager().http(request, new ProgressObserver<T>(RuntimeEnvironment.getApplication(), result::set,
                new OnLoadingErrorListener<T>() {
                    public void onError(ApiException e, String tag) {
                        // A transport or API failure carries no response bean, so it fails the
                        // test at once instead of leaving result empty until the 10 s limit.
                        throw new AssertionError(e);
                    }

                    public void onErrorResult(BaseResponseBean<T> response, String tag) {
                        // An error answer from the server still counts as the result, so callers
                        // can assert on it like a success.
                        result.set(response);
                    }
                }));
        MainLooper.idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void aSignIsCountedAndItsEncryptedFieldDecrypted() {
        // These requests are made signed in, unlike the next test, where only a stale member_key
        // is stored.
        rule.signIn();
        call(repository.submitSign(new FormBodys.Builder().add("store_id", 7).build()));
        // The int 7 added to the form body arrives at the server as the string "7".
        assertEquals("7", rule.lastReceived("member/user/v1/home/signs").get("store_id"));

        BaseResponseBean<SignListData> read = call(repository.getSignList());

        // With one sign stored, the read-back must report signed (flag 1) and a run of one day.
        // Per the test's name, these fields are readable only once the response's encrypted field
        // is decrypted.
        assertEquals(1, read.getData().getSign_flag());
        assertEquals(1, read.getData().getDuration_days());
    }

    @Test
    public void aTokenTheServerNeverGaveOpensLogin() {
        // Stores a member_key that the server never issued.
        PrefsUtils.putString("member_key", "stale");

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A real Activity is the observer's context, so the login screen it starts is recorded on
        // that activity. No success or error listener is given.
        new HttpManager().http(repository.getSignList(), new ProgressObserver<>(screen, null, null));

        MainLooper.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUploadWithTheServersTokenIsKeptUnderItsKey() throws Exception {
        // Fetches an upload token from the server through the same helper.
        String token = call(MemberHttpClient.getInstance().getMemberApi().getQiniuToken()).getData();
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        AtomicReference<JSONObject> answer = new AtomicReference<>();

        // Uploads under the key photo.jpg with the server's token. The options set a mime type and
        // turn CRC checking on, with no extra params, progress handler or cancellation signal.
        new UploadManager().put(file.getPath(), "photo.jpg", token, (key, info, response) -> answer.set(response),
                new UploadOptions(null, "test-type", true, null, null));

        MainLooper.idleUntil(() -> answer.get() != null);
        // The reply's data.key must echo the key, and the server must have kept exactly the bytes
        // that were written.
        assertEquals("photo.jpg", answer.get().getJSONObject("data").getString("key"));
        assertArrayEquals(new byte[]{1, 2, 3}, rule.server.file("photo.jpg"));
    }
}
