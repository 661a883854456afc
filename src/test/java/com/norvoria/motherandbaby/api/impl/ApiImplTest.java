package com.norvoria.motherandbaby.api.impl;

import static org.junit.Assert.assertEquals;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.network.HttpManager;
import com.norvoria.motherandbaby.contract.BabyGrowthApi;
import com.norvoria.motherandbaby.contract.BabyInfoApi2;
import com.norvoria.motherandbaby.contract.FormApi;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.standin.StandInServer;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApiImplTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** Calls as a presenter does, through HttpManager and ProgressObserver. */
    private static <T> BaseResponseBean<T> call(Observable<BaseResponseBean<T>> request) {
        AtomicReference<BaseResponseBean<T>> result = new AtomicReference<>();
        new HttpManager().http(request, new ProgressObserver<T>(RuntimeEnvironment.getApplication(), result::set,
                new OnLoadingErrorListener<T>() {
                    public void onError(ApiException e, String tag) {
                        throw new AssertionError(e);
                    }

                    public void onErrorResult(BaseResponseBean<T> response, String tag) {
                        result.set(response);
                    }
                }));
        MainLooper.idleUntil(() -> result.get() != null);
        return result.get();
    }

    private String lastPath() {
        List<StandInServer.Request> received = rule.server.received();
        StandInServer.Request last = received.get(received.size() - 1);
        return last.method + " " + last.path;
    }

    @Test
    public void aBabyAddedThroughOneContractIsListedThroughAnother() {
        rule.signIn();
        FormApi add = new FormSubmitApiImpl();
        BabyInfoApi2 babies = new BabyInfoRemote();

        call(add.uploadImage(new FormBodys.Builder().add("nickname", "Lulu").add("stage", 2).build()));
        assertEquals("POST member/user/v1/baby/babies", lastPath());
        BaseResponseBean<List<BabyInfo>> list = call(babies.fetchBabyInfos());

        assertEquals(200, list.getRcode());
        assertEquals(1, list.getData().size());
        assertEquals("Lulu", list.getData().get(0).getNickname());
        assertEquals(2, list.getData().get(0).getStage());
    }

    @Test
    public void growthOfAPregnancyAndOfABornBabyComeFromTheirOwnEndpoints() {
        rule.signIn();
        BabyGrowthApi growth = new com.norvoria.motherandbaby.api.impl.BabyGrowthApi();

        call(growth.getBabyGrowth(new HashMap<>(), 2));
        assertEquals("GET member/user/v1/home/baby_pregnancy_growths", lastPath());
        call(growth.getBabyGrowth(new HashMap<>(), 3));
        assertEquals("GET member/user/v1/home/baby_birth_growth", lastPath());
    }
}
