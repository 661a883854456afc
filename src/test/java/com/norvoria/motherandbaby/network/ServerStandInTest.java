package com.norvoria.motherandbaby.network;

import static org.junit.Assert.assertEquals;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.network.HttpManager;
import com.norvoria.motherandbaby.api.impl.PointsRepository;
import com.norvoria.motherandbaby.entity.home.SignListData;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ServerStandInTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private final PointsRepository repository = new PointsRepository();

    private static <T> BaseResponseBean<T> call(Observable<BaseResponseBean<T>> request) {
        AtomicReference<BaseResponseBean<T>> result = new AtomicReference<>();
        new HttpManager().http(request, new Observer<BaseResponseBean<T>>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(BaseResponseBean<T> response) {
                result.set(response);
            }

            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            public void onComplete() {
            }
        });
        MainLooper.idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void aSignWrittenIsReadBack() {
        rule.signIn();
        call(repository.submitSign(new FormBodys.Builder().add("duration_days", 3).add("store_id", 7).build()));

        BaseResponseBean<SignListData> read = call(repository.getSignList());

        assertEquals(200, read.getRcode());
        assertEquals(3, read.getData().getDuration_days());
        assertEquals("7", rule.lastReceived("member/user/v1/home/signs").get("store_id"));
    }

    @Test
    public void aTokenTheServerNeverGaveIsAskedToLogInAgain() {
        com.calvatra.framlib.util.PrefsUtils.putString2("member_key", "stale");

        assertEquals(101, call(repository.getSignList()).getRcode());
    }
}
