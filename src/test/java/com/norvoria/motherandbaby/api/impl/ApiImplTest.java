/*
 * Tests that send requests from the app's API implementations to the server held by
 * StandInServerRule, going through HttpManager and ProgressObserver as presenters do. Each test
 * signs in first and may store records on the server under a path. It then calls one or more APIs
 * and checks the response data and the method and path the server saw. The call helper idles the
 * main looper until the observer delivers a result, so tests read responses synchronously.
 */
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
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.punchcard.HomePunchCalBean;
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
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ApiImplTest {

    /**
     * The rule gives access to the server, its received requests and stored records, and signIn.
     * JUnit applies it around each test.
     */
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** Calls as a presenter does, through HttpManager and ProgressObserver. */
    private static <T> BaseResponseBean<T> call(Observable<BaseResponseBean<T>> request) {
        // The AtomicReference holds the response that the observer sets from a callback. Null
        // means nothing has arrived yet.
        AtomicReference<BaseResponseBean<T>> result = new AtomicReference<>();
        new HttpManager().http(request, new ProgressObserver<T>(RuntimeEnvironment.getApplication(), result::set,
                new OnLoadingErrorListener<T>() {
                    // An ApiException fails the test at once. A response passed to onErrorResult
                    // is returned instead, so callers can assert on it.
                    public void onError(ApiException e, String tag) {
                        throw new AssertionError(e);
                    }

                    public void onErrorResult(BaseResponseBean<T> response, String tag) {
                        result.set(response);
                    }
                }));
        // MainLooper.idleUntil runs queued main-thread work until the observer has stored a
        // response.
        MainLooper.idleUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * Describes the most recent request as method and path, for example "POST
     * member/user/v1/baby/babies". It requires at least one request to have been received.
     */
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

        // The add goes through FormApi and the list through BabyInfoApi2. Seeing nickname Lulu and
        // stage 2 come back as sent checks that the two implementations agree on paths and field
        // names.
        call(add.addBaby(new FormBodys.Builder().add("nickname", "Lulu").add("stage", 2).build()));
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

        // The stage argument picks the endpoint: 2 reads baby_pregnancy_growths, and 3 reads
        // baby_birth_growth.
        call(growth.getBabyGrowth(new HashMap<>(), 2));
        assertEquals("GET member/user/v1/home/baby_pregnancy_growths", lastPath());
        call(growth.getBabyGrowth(new HashMap<>(), 3));
        assertEquals("GET member/user/v1/home/baby_birth_growth", lastPath());
    }
    /** A detail read by its id gives that record; a reply is listed under its comment. */
    @Test
    public void aDetailReadByItsIdGivesThatRecordAndAReplyStandsUnderItsComment() {
        rule.signIn();
        // Records are stored under both the singular and the plural schedule paths. Fetching by
        // checklist_id 5 must give the record with weight 52.5.
        rule.server.store("member/tool/v1/prepregnancy/schedule", Map.of("checklist_id", "5", "weight", "52.5"));
        rule.server.store("member/tool/v1/prepregnancy/schedules", Map.of("stage", "2", "checklist", "[]"));
        assertEquals(52.5f, call(new DeliveryRemote().fetchDelivery(new HashMap<>(Map.of("checklist_id", 5)))).getData().getWeight(), 0);

        // Submitting a comment returns its id as a string, which is then passed as comment_id for
        // the reply.
        String comment = call(new LectureCommentApiImpl().submitLectureComment(new FormBodys.Builder().add("course_id", 3).add("content", "很实用").build())).getData();
        call(new LectureReplyRepository().submitLectureReply(new FormBodys.Builder().add("comment_id", comment).add("content", "同感").build()));
        // The reply is checked twice: once nested in the comment list, and once through its own
        // list by comment_id.
        List<LectureComment> comments = call(new LectureCommentApiImpl().getLectureComments(new HashMap<>(Map.of("course_id", 3)))).getData();
        assertEquals(1, comments.size());
        assertEquals("同感", comments.get(0).getReply().get(0).getContent());
        assertEquals("同感", call(new LectureReplyRepository().getLectureReplies(new HashMap<>(Map.of("comment_id", comment)))).getData().get(0).getContent());
    }

    /** A keyword finds the records whose text holds it; a filter asks for its flag. */
    @Test
    public void aKeywordAndAFilterFindOnlyTheCoursesThatHoldThem() {
        rule.signIn();
        rule.server.store("member/tool/v1/lesson/courses", Map.of("title", "孕期瑜伽", "buy_flag", "1"));
        rule.server.store("member/tool/v1/lesson/courses", Map.of("title", "产后瑜伽", "buy_flag", "0"));
        rule.server.store("member/tool/v1/lesson/courses", Map.of("title", "辅食", "buy_flag", "1"));
        // Of the three courses, "瑜伽" matches two titles, and the buy filter keeps those with
        // buy_flag 1, which leaves only 孕期瑜伽.
        List<LessonsBean> found = call(new LessonsApiImpl().fetchLessons(new HashMap<>(Map.of("keyword", "瑜伽", "filter", "buy")))).getData();
        assertEquals(1, found.size());
        assertEquals("孕期瑜伽", found.get(0).getTitle());
    }

    /** An id of 0 is any, and a value that a record lacks does not hide it. */
    @Test
    public void aCategoryOfZeroListsEveryProduct() {
        rule.signIn();
        rule.server.store("member/home/v1/shop/products", Map.of("product_name", "奶瓶", "category_id", "4"));
        rule.server.store("member/home/v1/shop/products", Map.of("product_name", "湿巾", "category_id", "5"));
        // The query has category_id 0, an empty keyword, and a latitude and longitude that no
        // stored record carries. Both products must still come back.
        Map<String, Object> query = new HashMap<>(Map.of("category_id", 0, "keyword", "", "latitude", 22.5, "longitude", 113.9));
        assertEquals(2, call(new PointProductListApiImpl().fetchPointProducts(query)).getData().size());
    }

    /** A date-time in a query finds the day's punch (of the plan enabled that day), none the day before. */
    @Test
    public void theDaysPelvicPunchIsFoundByATimeOfThatDay() {
        rule.signIn();
        rule.server.store("member/tool/v1/pelvic_floor_muscle/solutions", Map.of("solution_id", "2", "solution_name", "方案一"));
        // Saving plan 2 enables it today. A punch query for now then returns one entry named 方案一,
        // and a query one day (86 400 s) earlier returns none.
        call(new PelvicTestRepository2().savePelvicPlan(new FormBodys.Builder().add("solution_id", 2).build()));
        long now = System.currentTimeMillis() / 1000;
        List<HomePunchCalBean> punches = call(new HomeApi().getPunchCardList(new HashMap<>(Map.of("datetime", now)))).getData();
        assertEquals(1, punches.size());
        assertEquals("方案一", punches.get(0).getSolution_name());
        assertEquals(0, call(new HomeApi().getPunchCardList(new HashMap<>(Map.of("datetime", now - 86400)))).getData().size());
    }

    /** A favourite and a follow are read back under the paths that list them. */
    @Test
    public void aFavouriteAndAFollowAreListedWhereTheAppReadsThem() {
        rule.signIn();
        rule.server.store("member/home/v1/music/songs", Map.of("music_id", "12", "title", "摇篮曲"));
        // After song 12 is marked as a favourite, listing music must return it with its stored
        // title.
        call(new MusicApiImpl2().addMusicFavorite(new FormBodys.Builder().add("music_id", 12).add("favorite_flag", 1).build()));
        assertEquals("摇篮曲", call(new MusicApiImpl().getMusicList(new HashMap<>())).getData().get(0).getTitle());

        // Following user 9 with state 1 makes the attention list hold one entry.
        call(new AttentionApiImpl().postFollow(new FormBodys.Builder().add("follower_id", 9).add("state", 1).build()));
        assertEquals(1, call(new AttentionApiImpl().getAttentions(new HashMap<>())).getData().size());
    }

    /** A DELETE naming an id that the records do not hold removes none of them. */
    @Test
    public void deletingAMemorabiliaKeepsTheGrowthRecords() {
        rule.signIn();
        rule.server.store("member/growth/v1/time_car/baby_growth", Map.of("baby_id", "7", "height", "60"));
        // The delete names anniversary_id 3, which no growth record holds, so the stored
        // baby_growth list still has its one record.
        call(new StringMapApiImpl().deleteBabyGrowth(new HashMap<>(Map.of("anniversary_id", 3))));
        assertEquals(1, rule.server.stored("member/growth/v1/time_car/baby_growth").size());
    }
}
