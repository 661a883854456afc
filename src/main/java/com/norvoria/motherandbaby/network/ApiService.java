package com.norvoria.motherandbaby.network;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.entity.VersionInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.bean.Banner;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.entity.bean.SearchResultBean;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;
import com.norvoria.motherandbaby.entity.club.ClubAction;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.entity.club.ClubCity;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubHotBean;
import com.norvoria.motherandbaby.entity.club.ClubMain;
import com.norvoria.motherandbaby.entity.club.ClubMember;
import com.norvoria.motherandbaby.entity.club.ClubMsg;
import com.norvoria.motherandbaby.entity.club.ClubRegion;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.club.ConsultProcess;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.entity.club.EvaluationSta;
import com.norvoria.motherandbaby.entity.club.FlowersConvert;
import com.norvoria.motherandbaby.entity.club.FlowersRecord;
import com.norvoria.motherandbaby.entity.club.ProTrialBean;
import com.norvoria.motherandbaby.entity.club.ProductTrial;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBean;
import com.norvoria.motherandbaby.entity.consulta.ConsultaSearchBean;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;
import com.norvoria.motherandbaby.entity.consulta.CouponStaBean;
import com.norvoria.motherandbaby.entity.consulta.DepartmentBean;
import com.norvoria.motherandbaby.entity.consulta.ExpertBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.entity.consulta.ProblemOrderBean;
import com.norvoria.motherandbaby.entity.home.BabyGrowth;
import com.norvoria.motherandbaby.entity.home.HomeDataBean;
import com.norvoria.motherandbaby.entity.home.HomeDialogBean;
import com.norvoria.motherandbaby.entity.home.HomePrepregnancy;
import com.norvoria.motherandbaby.entity.home.HomeTools;
import com.norvoria.motherandbaby.entity.home.MomChange;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;
import com.norvoria.motherandbaby.entity.home.Reading;
import com.norvoria.motherandbaby.entity.home.SignData;
import com.norvoria.motherandbaby.entity.home.SignListData;
import com.norvoria.motherandbaby.entity.inoculation.BabyAlbum;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbumDetails;
import com.norvoria.motherandbaby.entity.inoculation.GrowthCurveEntry;
import com.norvoria.motherandbaby.entity.integral.CartNum;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;
import com.norvoria.motherandbaby.entity.integral.LogisticsDetails;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.entity.integral.PointService;
import com.norvoria.motherandbaby.entity.integral.SaleTel;
import com.norvoria.motherandbaby.entity.integral.VerifyShop;
import com.norvoria.motherandbaby.entity.lecture.CategoryBean;
import com.norvoria.motherandbaby.entity.lecture.LectureBanner;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.lecture.LectureRankList;
import com.norvoria.motherandbaby.entity.lecture.LectureReply;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.lecture.RecommendLecture;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;
import com.norvoria.motherandbaby.entity.lecture.Tag;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;
import com.norvoria.motherandbaby.entity.main.HomeVideo;
import com.norvoria.motherandbaby.entity.messager.MessagerBean;
import com.norvoria.motherandbaby.entity.messager.NoticeBean;
import com.norvoria.motherandbaby.entity.messager.PunchCardMsgBean;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;
import com.norvoria.motherandbaby.entity.personal.BabyDevel;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.ChatLetterBean;
import com.norvoria.motherandbaby.entity.personal.InviteFriend;
import com.norvoria.motherandbaby.entity.personal.NotifySet;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.personal.Transactions;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryBean;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryPlan;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryRemind;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.entity.tools.eat.EatTypeBean;
import com.norvoria.motherandbaby.entity.tools.education.FetalMusic;
import com.norvoria.motherandbaby.entity.tools.education.PeopleDetails;
import com.norvoria.motherandbaby.entity.tools.education.PeriodMusic;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;
import com.norvoria.motherandbaby.entity.tools.expectant.ExpectantBean;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeStair;
import com.norvoria.motherandbaby.entity.tools.knowledge.RelevantKnowledge;
import com.norvoria.motherandbaby.entity.tools.lessons.ExpensesBean;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonMainBean;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;
import com.norvoria.motherandbaby.entity.tools.lessons.SearchLabel;
import com.norvoria.motherandbaby.entity.tools.lottery.IntegralReward;
import com.norvoria.motherandbaby.entity.tools.lottery.MyPrizeBean;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnRelation;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.MilkDictionaryMain;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.entity.tools.payresult.PayBean;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPoints;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicRelate;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicTestBean;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;
import com.norvoria.motherandbaby.entity.tools.pretest.PreTestReportData;
import com.norvoria.motherandbaby.entity.tools.punchcard.HomePunchCalBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.MyPunchCardBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardMusicBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardShareBean;
import com.norvoria.motherandbaby.entity.tools.punchcard.PunchCardTaskBean;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyFoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyNutriBean;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyStageBean;
import com.norvoria.motherandbaby.entity.tools.recipes.FoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesComment;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineMainBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.GiftBanner;
import com.norvoria.motherandbaby.entity.tools.xhxn.MyXhXnBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.VideoExperice;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhBanner;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnCategoryBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnHelpBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGift;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnLogistics;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnRecommendBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 网络请求基本接口 代理接口
 */

public interface ApiService {

    //获取七牛云token
    @GET("member/system/v1/system/qiniuyun_token")
    Observable<BaseResponseBean<String>> getQiniuToken();

    //登录
    @POST("member/user/v1/authorization/login")
    Observable<BaseResponseBean<LoginBean>> login(@Body FormBodys mFormBody);

    //发送验证码
    @POST("member/system/v1/system/sms")
    Observable<BaseResponseBean<CodeBean>> sendSmsCode(@Body FormBodys mFormBody);

    //微信登录
    @POST("member/user/v1/authorization/login_wechat")
    Observable<BaseResponseBean<LoginBean>> loginByWechat(@Body FormBodys mFormBody);

    //微信手机登录
    @POST("member/user/v1/authorization/wechat_mobile")
    Observable<BaseResponseBean<LoginBean>> loginByWechatMobile(@Body FormBodys mFormBody);

    //退出登录
    @HTTP(method = "DELETE", path = "member/user/v1/authorization/logout")
    Observable<BaseResponseBean<String>> logout();

    //修改密码
    @HTTP(hasBody = true, method = "PUT", path = "member/user/v1/user/password")
    Observable<BaseResponseBean<String>> updatePassword(@Body FormBodys mFormBody);

    //重置密码
    @HTTP(hasBody = true, method = "PUT", path = "member/user/v1/authorization/password")
    Observable<BaseResponseBean<LoginBean>> resetPassword(@Body FormBodys mFormBody);

    //修改手机
    @HTTP(hasBody = true, method = "PUT", path = "member/user/v1/user/my_mobile")
    Observable<BaseResponseBean<LoginBean>> updateMobile(@Body FormBodys mFormBody);

    //***************** 首页 *************

    //点赞接口
    @HTTP(hasBody = true, method = "PUT", path = "member/user/v1/home/praise_video")
    Observable<BaseResponseBean<String>> updatePraiseVideo(@Body FormBodys mFormBody);

    //收藏接口
    @HTTP(hasBody = true, method = "PUT", path = "member/user/v1/home/collection_video")
    Observable<BaseResponseBean<String>> updateCollectionVideo(@Body FormBodys mFormBody);

    //广告
    @GET("member/system/v1/system/adervertisments")
    Observable<BaseResponseBean<Banner>> getAdvertisement();

    //版本检查
    @GET("member/system/v1/system/version")
    Observable<BaseResponseBean<VersionInfo>> getVersionInfo();

    //协议文档
    @GET("member/system/v1/system/document")
    Observable<BaseResponseBean<RulesInfo>> getRulesDocument(@QueryMap(encoded = true) Map<String, Object> map);

    //分享成功赠送积分
    @POST("member/system/bonus/sns_share")
    Observable<BaseResponseBean<String>> submitSnsShareBonus(@Body FormBodys mFormBody);

    //检查微信分享
    @HTTP(hasBody = true, method = "PUT", path = "member/system/v1/system/sns_share")
    Observable<BaseResponseBean<String>> updateSnsShare(@Body FormBodys mFormBody);

    //首页孕期提醒
    @GET("tp5/public/index.php/api/v1/home/prepregnancy_reminder")
    Observable<BaseResponseBean<List<HomePrepregnancy>>> getHomePrePregnancyReminder(@QueryMap(encoded = true) Map<String, Object> map);

    //预产期
    @POST("tp5/public/index.php/api/base/getDueDate.html")
    Observable<BaseResponseBean<Long>> getDueDate(@Body FormBodys mFormBody);

    //成长记录列表
    @GET("member/growth/v1/time_car/baby_growths")
    Observable<BaseResponseBean<List<BabyRecordEntity>>> getBabyGrowths(@QueryMap(encoded = true) Map<String, Object> map);

    //提交生长记录
    @POST("member/growth/v1/time_car/baby_growth")
    Observable<BaseResponseBean<String>> submitBabyGrowth(@Body FormBodys mFormBody);

    //修改生长记录
    @HTTP(hasBody = true, method = "PUT", path = "member/growth/v1/time_car/baby_growth")
    Observable<BaseResponseBean<List<BabyRecordEntity>>> updateBabyGrowth(@Body FormBodys mFormBody);

    //删除生长记录
    @HTTP(method = "DELETE", path = "member/growth/v1/time_car/baby_growth")
    Observable<BaseResponseBean<String>> deleteBabyGrowth(@QueryMap(encoded = true) Map<String, Object> map);

    //生长曲线
    @GET("member/growth/v1/time_car/chart_baby")
    Observable<BaseResponseBean<List<GrowthCurveEntry>>> getGrowthCurve(@QueryMap(encoded = true) Map<String, Object> map);

    //纪念日
    @GET("member/growth/v1/time_car/anniversaries")
    Observable<BaseResponseBean<List<BabyRecordEntity>>> getAnniversaries(@QueryMap(encoded = true) Map<String, Object> map);

    //成长日记
    @GET("member/growth/v1/time_car/diary")
    Observable<BaseResponseBean<List<BabyRecordEntity>>> getTimeCarDiary(@QueryMap(encoded = true) Map<String, Object> map);

    //添加日记
    @POST("member/growth/v1/time_car/journal")
    Observable<BaseResponseBean<JsonObject>> submitJournal(@Body FormBodys mFormBody);

    //宝宝相册详情
    @GET("member/growth/v1/time_car/baby_album")
    Observable<BaseResponseBean<List<CloudAlbumDetails>>> getCloudAlbums(@QueryMap(encoded = true) Map<String, Object> map);

    //宝贝相册
    @GET("member/growth/v1/time_car/baby_albums")
    Observable<BaseResponseBean<List<BabyAlbum>>> getBabyAlbums(@QueryMap(encoded = true) Map<String, Object> map);

    //添加宝宝关系
    @POST("member/growth/v1/time_car/baby_relationship")
    Observable<BaseResponseBean<JsonObject>> submitBabyRelationship(@Body FormBodys mFormBody);

    //首页视频
    @GET("member/user/v1/home/nurture_health_videos")
    Observable<BaseResponseBean<List<HomeVideo>>> getMainVideo(@QueryMap(encoded = true) Map<String, Object> map);

    //积分流水
    @GET("member/user/v1/user/points")
    Observable<BaseResponseBean<List<Transactions>>> getPointTransactions(@QueryMap(encoded = true) Map<String, Object> map);

    //宝妈变化
    @GET("member/user/v1/home/mother_variations")
    Observable<BaseResponseBean<MomChange>> getMomChanges(@QueryMap(encoded = true) Map<String, Object> map);

    //胎儿发育
    @GET("member/user/v1/home/periods")
    Observable<BaseResponseBean<List<PeriodTitle>>> getPeriodTitles(@QueryMap(encoded = true) Map<String, Object> map);

    //宝宝发育
    @GET("member/user/v1/home/baby_birth_growth")
    Observable<BaseResponseBean<BabyGrowth>> getBabyBirthGrowth(@QueryMap(encoded = true) Map<String, Object> map);

    //怀孕发育
    @GET("member/user/v1/home/baby_pregnancy_growths")
    Observable<BaseResponseBean<BabyGrowth>> getPregnancyGrowth(@QueryMap(encoded = true) Map<String, Object> map);

    //阅读
    @GET("member/tool/v1/journal/journals")
    Observable<BaseResponseBean<List<Reading>>> getJournals(@QueryMap(encoded = true) Map<String, Object> map);

    //阅读推荐
    @GET("member/tool/v1/journal/recommendation")
    Observable<BaseResponseBean<List<RelevantKnowledge>>> getRecommendedKnowledge(@QueryMap(encoded = true) Map<String, Object> map);

    //投票
    @POST("member/home/v1/online_activity/vote_activity_vote")
    Observable<BaseResponseBean<VoteActionBean>> submitVote(@Body FormBodys mFormBody);

    //签到列表
    @GET("member/user/v1/home/signs")
    Observable<BaseResponseBean<SignListData>> getSignList();

    //签到
    @POST("member/user/v1/home/signs")
    Observable<BaseResponseBean<SignData>> submitSign(@Body FormBodys mFormBody);

    //胎教音乐
    @GET("member/home/v1/music/songs")
    Observable<BaseResponseBean<List<Music>>> getMusicSongs(@QueryMap(encoded = true) Map<String, Object> map);

    //音乐收藏
    @GET("member/home/v1/prenatal_education/favorites")
    Observable<BaseResponseBean<List<Music>>> getMusicFavorites(@QueryMap(encoded = true) Map<String, Object> map);

    //收藏音乐
    @POST("member/home/v1/music/favorite")
    Observable<BaseResponseBean<String>> addMusicFavorite(@Body FormBodys mFormBody);

    //我的宝宝
    @GET("member/user/v1/baby/babies")
    Observable<BaseResponseBean<BabyInfo>> getBabyInfo(@QueryMap(encoded = true) Map<String, Object> map);

    //新户我的
    @GET("member/tool/v1/xinhu/mine")
    Observable<BaseResponseBean<MyXhXnBean>> getMyXhXn(@QueryMap(encoded = true) Map<String, Object> map);

    //新户推荐
    @GET("member/tool/v1/xinhu/recommendation")
    Observable<BaseResponseBean<XhxnRecommendBean>> getXhRecommendation(@QueryMap(encoded = true) Map<String, Object> map);

    //添加宝宝信息
    @POST("member/user/v1/baby/babies")
    Observable<BaseResponseBean<String>> addBaby(@Body FormBodys mFormBody);

    //修改宝宝信息
    @HTTP(hasBody = true, method = "PUT", path = "member/user/v1/baby/babies")
    Observable<BaseResponseBean<String>> updateBabies(@Body FormBodys mFormBody);

    //删除宝宝信息
    @HTTP(method = "DELETE", path = "member/user/v1/baby/babies")
    Observable<BaseResponseBean<String>> deleteBabies(@QueryMap(encoded = true) Map<String, Object> map);

    //宝宝列表
    @GET("member/user/v1/baby/babieses")
    Observable<BaseResponseBean<List<BabyInfo>>> getBabies();

    //提交个人信息
    @HTTP(hasBody = true, method = "PUT", path = "member/user/v1/user/user_profile")
    Observable<BaseResponseBean<String>> updateUserProfile(@Body FormBodys mFormBody);

    //个人信息
    @GET("member/user/v1/user/user_profile")
    Observable<BaseResponseBean<PersonalInfo>> getPersonalInfo();

    //收货地址列表
    @GET("member/user/v1/user/addresses")
    Observable<BaseResponseBean<List<ReceivingAddress>>> getAddresses();

    //提交地址
    @POST("member/user/v1/user/address")
    Observable<BaseResponseBean<JsonObject>> submitAddress(@Body FormBodys mFormBody);

    //修改地址
    @HTTP(hasBody = true, method = "PUT", path = "member/user/v1/user/address")
    Observable<BaseResponseBean<JsonObject>> updateAddress(@Body FormBodys mFormBody);

    //删除地址
    @HTTP(method = "DELETE", path = "member/user/v1/user/address")
    Observable<BaseResponseBean<JsonObject>> deleteAddress(@QueryMap(encoded = true) Map<String, Object> map);

    //添加微信号
    @POST("member/user/v1/user/my_wechat")
    Observable<BaseResponseBean<String>> submitMyWechat(@Body FormBodys mFormBody);

    //删除微信号
    @HTTP(method = "DELETE", path = "member/user/v1/user/my_wechat")
    Observable<BaseResponseBean<String>> deleteMyWechat(@QueryMap(encoded = true) Map<String, Object> map);

    //提交排卵期
    @POST("member/user/v1/user/ovulatory_period")
    Observable<BaseResponseBean<Object>> submitOvulatoryPeriod(@Body FormBodys mFormBody);

    //搜索
    @GET("member/user/v1/home/search")
    Observable<BaseResponseBean<SearchResultBean>> searchHome(@QueryMap(encoded = true) Map<String, Object> map);

    //宝宝成长进度
    @GET("member/user/v1/home/baby_growth_progress")
    Observable<BaseResponseBean<List<BabyDevel>>> getBabyGrowthProgress();

    //是否有新消息
    @GET("tp5/public/index.php/api/v2/message/read")
    Observable<BaseResponseBean<String>> getMessageReadStatus(@QueryMap(encoded = true) Map<String, Object> map);

    //获取通知
    @GET("tp5/public/index.php/api/v2/message/notices")
    Observable<BaseResponseBean<List<MessagerBean>>> getNotices(@QueryMap(encoded = true) Map<String, Object> map);

    //标记已读
    @HTTP(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/message/notices")
    Observable<BaseResponseBean<String>> updateNotices(@Body FormBodys mFormBody);

    //删除通知
    @HTTP(method = "DELETE", path = "tp5/public/index.php/api/v2/message/notices")
    Observable<BaseResponseBean<String>> deleteNotices(@QueryMap(encoded = true) Map<String, Object> map);

    //获取消息
    @GET("tp5/public/index.php/api/v2/message/messages")
    Observable<BaseResponseBean<List<NoticeBean>>> getMessages(@QueryMap(encoded = true) Map<String, Object> map);

    //标记已读
    @HTTP(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/message/messages")
    Observable<BaseResponseBean<String>> updateMessages(@Body FormBodys mFormBody);

    //删除消息
    @HTTP(method = "DELETE", path = "tp5/public/index.php/api/v2/message/messages")
    Observable<BaseResponseBean<String>> deleteMessages(@QueryMap(encoded = true) Map<String, Object> map);

    //通知消息
    @GET("tp5/public/index.php/api/v2/message/notice")
    Observable<BaseResponseBean<MessagerBean>> getNoticeMessage(@QueryMap(encoded = true) Map<String, Object> map);

    //获取咨询消息
    @GET("tp5/public/index.php/api/v2/message/consulations")
    Observable<BaseResponseBean<List<ProblemBean>>> getConsultMessages(@QueryMap(encoded = true) Map<String, Object> map);

    //删除咨询消息
    @HTTP(method = "DELETE", path = "tp5/public/index.php/api/v2/message/consulations")
    Observable<BaseResponseBean<String>> deleteConsultMessages(@QueryMap(encoded = true) Map<String, Object> map);

    //消息详情
    @GET("tp5/public/index.php/api/v2/message/message")
    Observable<BaseResponseBean<NoticeBean>> getMessageDetail(@QueryMap(encoded = true) Map<String, Object> map);

    //状态改变
    @HTTP(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v1/message/controler")
    Observable<BaseResponseBean<String>> updateMessageController(@Body FormBodys mFormBody);

    //****************************讯息消息管家********************************************//

    //获取我的粉丝
    @GET("tp5/public/index.php/api/v1/moment/fans")
    Observable<BaseResponseBean<List<AttentionBean>>> getFans(@QueryMap(encoded = true) Map<String, Object> map);

    //获取我的关注
    @GET("tp5/public/index.php/api/v1/moment/followers")
    Observable<BaseResponseBean<List<AttentionBean>>> getFollowers(@QueryMap(encoded = true) Map<String, Object> map);

    //关注/取消关注 (follower_id, state 1 关注 0 取消)
    @POST("tp5/public/index.php/api/v1/moment/follow")
    Observable<BaseResponseBean<String>> postFollow(@Body FormBodys mFormBody);

    //获取私信
    @GET("tp5/public/index.php/api/v1/moment/message")
    Observable<BaseResponseBean<List<ChatLetterBean>>> getChatLetters(@QueryMap(encoded = true) Map<String, Object> map);

    //订阅课程
    @POST("member/tool/v1/education/subscription")
    Observable<BaseResponseBean<String>> submitEducationSubscription(@Body FormBodys mFormBody);

    //********************************孕育工具********************************//

    //备孕测试报告
    @GET("member/tool/v1/preparation_pregnancy/report")
    Observable<BaseResponseBean<PreTestReportData>> getPreTestReport();


    //提交
    @POST("member/tool/v1/preparation_pregnancy/report")
    Observable<BaseResponseBean<PreTestReportData>> submitPrePregnancyReport(@Body FormBodys mFormBody);

    //获取待产物品
    @GET("member/tool/v1/parturition/items")
    Observable<BaseResponseBean<List<ExpectantBean>>> getParturitionItems(@QueryMap(encoded = true) Map<String, Object> map);

    //待产物品提交
    @POST("member/tool/v1/parturition/item")
    Observable<BaseResponseBean<JsonObject>> submitParturitionItem(@Body FormBodys mFormBody);

    //待产物品选择
    @POST("member/tool/v1/parturition/select")
    Observable<BaseResponseBean<JsonObject>> selectParturition(@Body FormBodys mFormBody);

    //待产物品提交
    @POST("member/tool/v1/parturition/articles")
    Observable<BaseResponseBean<String>> submitParturitionArticles(@Body FormBodys mFormBody);

    //待产物品状态变更
    @HTTP(hasBody = true, method = "PUT", path = "member/tool/v1/parturition/articles")
    Observable<BaseResponseBean<String>> updateParturitionArticles(@Body FormBodys mFormBody);

    //删除待产物品
    @HTTP(method = "DELETE", path = "member/tool/v1/parturition/articles")
    Observable<BaseResponseBean<String>> deleteParturitionArticles(@QueryMap(encoded = true) Map<String, Object> map);

    //产检提醒表
    @GET("member/tool/v1/prepregnancy/reminder")
    Observable<BaseResponseBean<DeliveryRemind>> getDeliveryRemind(@QueryMap(encoded = true) Map<String, Object> map);

    //产检提醒表更改
    @HTTP(hasBody = true, method = "PUT", path = "member/tool/v1/prepregnancy/reminder")
    Observable<BaseResponseBean<String>> updateDeliveryRemind(@Body FormBodys mFormBody);

    //产检提醒
    @GET("member/tool/v1/prepregnancy/schedules")
    Observable<BaseResponseBean<DeliveryPlan>> getDeliveryPlans(@QueryMap(encoded = true) Map<String, Object> map);

    //记录更新
    @HTTP(hasBody = true, method = "PUT", path = "member/tool/v1/prepregnancy/recorder")
    Observable<BaseResponseBean<String>> updatePrePregnancyRecorder(@Body FormBodys mFormBody);

    //提交状态更改
    @HTTP(hasBody = true, method = "PUT", path = "member/tool/v1/prepregnancy/schedule")
    Observable<BaseResponseBean<String>> updatePrePregnancySchedule(@Body FormBodys mFormBody);

    //产检详情
    @GET("member/tool/v1/prepregnancy/schedule")
    Observable<BaseResponseBean<DeliveryBean>> getDeliverySchedule(@QueryMap(encoded = true) Map<String, Object> map);

    //胎动记录
    @GET("member/tool/v1/quickening/recorders")
    Observable<BaseResponseBean<List<FetalMoveBean>>> getFetalMoveRecords(@QueryMap(encoded = true) Map<String, Object> map);

    //知识点赞
    @POST("member/tool/v1/journal/praise")
    Observable<BaseResponseBean<String>> submitJournalPraise(@Body FormBodys mFormBody);

    //知识收藏
    @POST("member/tool/v1/journal/favorite")
    Observable<BaseResponseBean<String>> submitJournalFavorite(@Body FormBodys mFormBody);

    //全科知识标签
    @GET("member/tool/v1/journal/tags")
    Observable<BaseResponseBean<List<Tag>>> getJournalTags(@QueryMap(encoded = true) Map<String, Object> map);

    //新户礼物
    @GET("member/tool/v1/xinhu/gifs")
    Observable<BaseResponseBean<List<XhxnGift>>> getXhGifs(@QueryMap(encoded = true) Map<String, Object> map);

    //新户资讯列表
    @GET("member/tool/v1/xinhu/informations")
    Observable<BaseResponseBean<List<XhxnInfoBean>>> getXhInformations(@QueryMap(encoded = true) Map<String, Object> map);

    //CD曲目
    @GET("member/tool/v1/xinhu/cd_tracks")
    Observable<BaseResponseBean<XhxnCDBean>> getXhCdTracks(@QueryMap(encoded = true) Map<String, Object> map);

    //CD列表
    @GET("member/tool/v1/xinhu/cds")
    Observable<BaseResponseBean<List<XhxnCDBean>>> getXhCds(@QueryMap(encoded = true) Map<String, Object> map);

    //新户资讯详情
    @GET("member/tool/v1/xinhu/information")
    Observable<BaseResponseBean<XhxnInfoBean>> getXhInformation(@QueryMap(encoded = true) Map<String, Object> map);

    //领取记录
    @GET("member/tool/v1/xinhu/record")
    Observable<BaseResponseBean<XhxnGiftRecord>> getXhRecord(@QueryMap(encoded = true) Map<String, Object> map);

    //亲友记录
    @GET("member/tool/v1/xinhu/invitations")
    Observable<BaseResponseBean<List<XhxnGiftRecord>>> getXhInvitations(@QueryMap(encoded = true) Map<String, Object> map);

    //视频列表
    @GET("member/tool/v1/xinhu/dvds")
    Observable<BaseResponseBean<List<XhXnVideoBean>>> getXhVideos(@QueryMap(encoded = true) Map<String, Object> map);

    //礼物快递信息
    @GET("member/tool/v1/xinhu/gift_delivery")
    Observable<BaseResponseBean<XhxnLogistics>> getXhGiftDelivery(@QueryMap(encoded = true) Map<String, Object> map);

    //提交礼物收货
    @POST("member/tool/v1/xinhu/received")
    Observable<BaseResponseBean<String>> submitXhReceived(@Body FormBodys mFormBody);

    //期数详细
    @GET("member/tool/v1/xinhu/period_info")
    Observable<BaseResponseBean<XhXnProductBean>> getXhPeriodInfo(@QueryMap(encoded = true) Map<String, Object> map);

    //礼物首页banner
    @GET("tp5/public/index.php/api/v1/xinhu/banners")
    Observable<BaseResponseBean<GiftBanner>> getGiftBanners(@QueryMap(encoded = true) Map<String, Object> map);

    //新户家投诉
    @GET("member/tool/v1/xinhu/complaints")
    Observable<BaseResponseBean<List<XhXnProblemFeedbackBean>>> getXhComplaints(@QueryMap(encoded = true) Map<String, Object> map);

    //提交新户家投诉
    @POST("member/tool/v1/xinhu/complaint")
    Observable<BaseResponseBean<String>> submitXhComplaint(@Body FormBodys mFormBody);

    //获取新户家单条投诉信息
    @GET("member/tool/v1/xinhu/complaint")
    Observable<BaseResponseBean<XhXnProblemFeedbackBean>> getXhComplaint(@QueryMap(encoded = true) Map<String, Object> map);

    //新户家最新期数
    @GET("member/tool/v1/xinhu/periods")
    Observable<BaseResponseBean<List<XhXnProductBean>>> getXhPeriods(@QueryMap(encoded = true) Map<String, Object> map);

    //提交新户家订单
    @POST("member/tool/v1/xinhu/order")
    Observable<BaseResponseBean<XhXnOrderBean>> submitXhOrder(@Body FormBodys mFormBody);

    //取消订单
    @HTTP(method = "DELETE", path = "member/tool/v1/xinhu/order")
    Observable<BaseResponseBean<String>> deleteXhOrder(@QueryMap(encoded = true) Map<String, Object> map);

    //商品推荐
    @GET("/member/tool/v1/xinhu/product_recommendation")
    Observable<BaseResponseBean<XhXnProductBean>> getXhProductRecommendation(@QueryMap(encoded = true) Map<String, Object> map);

    //新户家订单列表
    @GET("member/tool/v1/xinhu/orders")
    Observable<BaseResponseBean<List<XhXnOrderBean>>> getXhOrders(@QueryMap(encoded = true) Map<String, Object> map);

    //新户家订单详情
    @GET("member/tool/v1/xinhu/order")
    Observable<BaseResponseBean<XhXnOrderBean>> getXhOrderList(@QueryMap(encoded = true) Map<String, Object> map);

    //新户家问题订单
    @GET("member/tool/v1/xinhu/problem_orders")
    Observable<BaseResponseBean<List<XhXnOrderBean>>> getXhProblemOrders(@QueryMap(encoded = true) Map<String, Object> map);

    //新户家订单更新
    @HTTP(hasBody = true, method = "PUT", path = "member/tool/v1/xinhu/order")
    Observable<BaseResponseBean<String>> updateXhOrder(@Body FormBodys mFormBody);

    //新户家分类
    @GET("member/tool/v1/xinhu/categories")
    Observable<BaseResponseBean<List<XhXnCategoryBean>>> getXhCategories(@QueryMap(encoded = true) Map<String, Object> map);

    //新户家意见反馈
    @GET("member/tool/v1/xinhu/feedbacks")
    Observable<BaseResponseBean<List<XhXnFeedbacksBean>>> getXhFeedbacks(@QueryMap(encoded = true) Map<String, Object> map);

    //新户家常见问题
    @GET("member/tool/v1/xinhu/faqs")
    Observable<BaseResponseBean<XhXnHelpBean>> getXhFaqs(@QueryMap(encoded = true) Map<String, Object> map);

    //新户家海报
    @GET("member/tool/v1/xinhu/banners")
    Observable<BaseResponseBean<VideoExperice>> getXhVideoBanners(@QueryMap(encoded = true) Map<String, Object> map);

    //新户家banner列表
    @GET("member/tool/v1/xinhu/banners")
    Observable<BaseResponseBean<List<XhBanner>>> getXhBanners(@QueryMap(encoded = true) Map<String, Object> map);

    //商品物流
    @GET("member/tool/v1/xinhu/delivery")
    Observable<BaseResponseBean<XhxnLogistics>> getXhDelivery(@QueryMap(encoded = true) Map<String, Object> map);

    //课堂首页
    @GET("member/tool/v1/lesson/homepage")
    Observable<BaseResponseBean<LessonMainBean>> getLessonHomepage(@QueryMap(encoded = true) Map<String, Object> map);

    //课程列表
    @GET("member/tool/v1/lesson/courses")
    Observable<BaseResponseBean<List<LessonsBean>>> getLessonCourses(@QueryMap(encoded = true) Map<String, Object> map);

    //获取课程
    @GET("member/tool/v1/lesson/course")
    Observable<BaseResponseBean<LessonsBean>> getLessonCourse(@QueryMap(encoded = true) Map<String, Object> map);

    //加入课堂
    @POST("member/tool/v1/lesson/exchange")
    Observable<BaseResponseBean<ArrayList<LessonChapter>>> exchangeLessonChapters(@Body FormBodys mFormBody);

    //章节内容接口
    @GET("member/tool/v1/lesson/chapter")
    Observable<BaseResponseBean<JsonObject>> getLessonChapter(@QueryMap(encoded = true) Map<String, Object> map);

    //课程收藏
    @POST("member/tool/v1/lesson/favorite")
    Observable<BaseResponseBean<String>> submitLessonFavorite(@Body FormBodys mFormBody);

    //提交问题
    @POST("member/tool/v1/lesson/question")
    Observable<BaseResponseBean<QuestionAnswer>> submitLessonQuestion(@Body FormBodys mFormBody);

    //获取问题
    @GET("member/tool/v1/lesson/question")
    Observable<BaseResponseBean<LessonQuestion>> getLessonQuestion(@QueryMap(encoded = true) Map<String, Object> map);

    //提交评论
    @POST("member/tool/v1/lesson/comments")
    Observable<BaseResponseBean<String>> submitLessonComment(@Body FormBodys mFormBody);

    //回复评论
    @POST("member/tool/v1/lesson/comment")
    Observable<BaseResponseBean<String>> submitLessonReply(@Body FormBodys mFormBody);

    //获取评论
    @GET("member/tool/v1/lesson/comment")
    Observable<BaseResponseBean<List<LectureReply>>> getLessonReplies(@QueryMap(encoded = true) Map<String, Object> map);

    //评论点赞
    @HTTP(hasBody = true, method = "PUT", path = "member/tool/v1/lesson/comment_praise")
    Observable<BaseResponseBean<String>> updateLessonCommentPraise(@Body FormBodys mFormBody);

    //订单
    @GET("member/tool/v1/lesson/orders")
    Observable<BaseResponseBean<List<ExpensesBean>>> getLessonOrders(@QueryMap(encoded = true) Map<String, Object> map);

    //查询评论记录
    @GET("member/tool/v1/lesson/comments")
    Observable<BaseResponseBean<List<LectureComment>>> getLessonComments(@QueryMap(encoded = true) Map<String, Object> map);

    //上课搜索关键字
    @GET("member/tool/v1/lesson/search_keyword")
    Observable<BaseResponseBean<SearchLabel>> getLessonSearchKeyword(@QueryMap(encoded = true) Map<String, Object> map);

    //查询知识分类
    @GET("member/tool/v1/journal/categories")
    Observable<BaseResponseBean<List<KnowledgeStair>>> getKnowledgeCategories(@QueryMap(encoded = true) Map<String, Object> map);

    //查询知识列表
    @GET("member/tool/v1/journal/knowledges")
    Observable<BaseResponseBean<List<KnowledgeBean>>> getKnowledges(@QueryMap(encoded = true) Map<String, Object> map);

    //查询知识记录
    @GET("member/tool/v1/journal/knowledge")
    Observable<BaseResponseBean<KnowledgeBean>> getKnowledge(@QueryMap(encoded = true) Map<String, Object> map);

    //胎教音乐分类
    @GET("member/home/v1/music/categories")
    Observable<BaseResponseBean<List<FetalMusic>>> getMusicCategories(@QueryMap(encoded = true) Map<String, Object> map);

    //单曲详情
    @GET("member/home/v1/music/song")
    Observable<BaseResponseBean<Music>> getMusicSong(@QueryMap(encoded = true) Map<String, Object> map);

    //邀请的亲友
    @GET("member/user/v1/user/invitations")
    Observable<BaseResponseBean<List<InviteFriend>>> getInvitedFriends(@QueryMap(encoded = true) Map<String, Object> map);

    //提交邀请
    @POST("member/user/v1/user/invitation")
    Observable<BaseResponseBean<String>> submitInvitation(@Body FormBodys mFormBody);

    //获取任务单子
    @GET("member/home/v1/prenatal_education/tasks")
    Observable<BaseResponseBean<PrenatalList>> getPrenatalTasks(@QueryMap(encoded = true) Map<String, Object> map);

    //播放记录
    @POST("member/user/v1/home/video_played")
    Observable<BaseResponseBean<String>> submitVideoPlayed(@Body FormBodys mFormBody);

    //获取任务状态
    @GET("member/home/v1/prenatal_education/task")
    Observable<BaseResponseBean<PrenatalList>> getPrenatalTask(@QueryMap(encoded = true) Map<String, Object> map);

    //任务播放列表
    @GET("member/home/v1/prenatal_education/task_lists")
    Observable<BaseResponseBean<List<PeriodMusic>>> getPeriodMusicLists(@QueryMap(encoded = true) Map<String, Object> map);

    //胎教成员列表
    @GET("member/home/v1/prenatal_education/member_list")
    Observable<BaseResponseBean<List<PeopleDetails>>> getPrenatalMemberList(@QueryMap(encoded = true) Map<String, Object> map);

    //胎教成员详情
    @GET("member/home/v1/prenatal_education/member")
    Observable<BaseResponseBean<PeopleDetails>> getPrenatalMember(@QueryMap(encoded = true) Map<String, Object> map);

    //送花
    @POST("member/home/v1/store/flower_present")
    Observable<BaseResponseBean<String>> submitFlowerPresent(@Body FormBodys mFormBody);

    //门店列表
    @GET("member/home/v1/store/stores")
    Observable<BaseResponseBean<ClubMain>> getClubStores(@QueryMap(encoded = true) Map<String, Object> map);

    //门店活动列表
    @GET("member/home/v1/activity/activities")
    Observable<BaseResponseBean<List<ClubAction>>> getClubActivities(@QueryMap(encoded = true) Map<String, Object> map);

    //门店活动详情
    @GET("member/home/v1/activity/activity")
    Observable<BaseResponseBean<ClubAction>> getClubActivity(@QueryMap(encoded = true) Map<String, Object> map);

    //活动报名
    @POST("member/home/v1/activity/applicant")
    Observable<BaseResponseBean<String>> submitActivityApplicant(@Body FormBodys mFormBody);

    //活动签到
    @POST("member/home/v1/activity/activity_sign")
    Observable<BaseResponseBean<String>> submitActivitySign(@Body FormBodys mFormBody);

    //送花记录
    @GET("member/home/v1/store/staff_flowers")
    Observable<BaseResponseBean<List<FlowersRecord>>> getStaffFlowers(@QueryMap(encoded = true) Map<String, Object> map);

    //鲜花兑换
    @POST("member/home/v1/store/flower_exchange")
    Observable<BaseResponseBean<String>> exchangeFlowers(@Body FormBodys mFormBody);

    //门店员工详情
    @GET("member/home/v1/store/staff")
    Observable<BaseResponseBean<DieBean>> getStoreStaff(@QueryMap(encoded = true) Map<String, Object> map);

    //积分商品详情
    @GET("member/home/v1/shop/product")
    Observable<BaseResponseBean<PointProduct>> getPointProduct(@QueryMap(encoded = true) Map<String, Object> map);

    //积分商品类别
    @GET("member/home/v1/shop/categories")
    Observable<BaseResponseBean<List<CategoryProduct>>> getProductCategories(@QueryMap(encoded = true) Map<String, Object> map);

    //积分商品列表
    @GET("member/home/v1/shop/products")
    Observable<BaseResponseBean<List<PointProduct>>> getPointProducts(@QueryMap(encoded = true) Map<String, Object> map);

    //热门商品
    @GET("member/home/v1/shop/hot_products")
    Observable<BaseResponseBean<List<PointProduct>>> getHotProducts(@QueryMap(encoded = true) Map<String, Object> map);

    //积分订单详情
    @GET("member/home/v1/shop/trade")
    Observable<BaseResponseBean<PointProductOrder>> getPointTrade(@QueryMap(encoded = true) Map<String, Object> map);

    //积分订单列表
    @GET("member/home/v1/shop/trades")
    Observable<BaseResponseBean<List<PointProductOrder>>> getPointTrades(@QueryMap(encoded = true) Map<String, Object> map);

    //创建积分订单
    @POST("member/home/v1/shop/trade")
    Observable<BaseResponseBean<PointProductOrder>> createPointOrder(@Body FormBodys mFormBody);

    //校验收货地址
    @POST("member/home/v1/shop/address_verify")
    Observable<BaseResponseBean<VerifyShop>> verifyShopAddress(@Body FormBodys mFormBody);

    //完善信息
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/shop/trade")
    Observable<BaseResponseBean<JsonObject>> updateShopTrade(@Body FormBodys mFormBody);

    //支付
    @POST("member/home/v1/shop/payment")
    Observable<BaseResponseBean<JsonObject>> submitShopPayment(@Body FormBodys mFormBody);

    //确认收货
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/shop/confirm")
    Observable<BaseResponseBean<JsonObject>> confirmShopOrder(@Body FormBodys mFormBody);

    //填写评价
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/shop/review")
    Observable<BaseResponseBean<JsonObject>> updateShopReview(@Body FormBodys mFormBody);

    //取消订单
    @HTTP(method = "DELETE", path = "member/home/v1/shop/trade")
    Observable<BaseResponseBean<JsonObject>> deleteShopTrade(@QueryMap(encoded = true) Map<String, Object> map);

    //快递
    @GET("member/home/v1/shop/shop_trade_delivery")
    Observable<BaseResponseBean<LogisticsDetails>> getShopDeliveryDetailsAlias(@QueryMap(encoded = true) Map<String, Object> map);

    //加入购物车
    @POST("member/home/v1/shop/shopping_cart")
    Observable<BaseResponseBean<JsonObject>> addToShoppingCart(@Body FormBodys mFormBody);

    //购物车列表
    @GET("member/home/v1/shop/shopping_cart")
    Observable<BaseResponseBean<List<PointProduct>>> getShoppingCart(@QueryMap(encoded = true) Map<String, Object> map);

    //修改购物车
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/shop/shopping_cart")
    Observable<BaseResponseBean<CartNum>> updateShoppingCart(@Body FormBodys mFormBody);

    //删除购物车
    @HTTP(method = "DELETE", path = "member/home/v1/shop/shopping_cart")
    Observable<BaseResponseBean<JsonObject>> deleteShoppingCart(@QueryMap(encoded = true) Map<String, Object> map);

    //商城客服
    @GET("member/home/v1/shop/customer_service")
    Observable<BaseResponseBean<List<PointService>>> getCustomerService(@QueryMap(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @GET("tp5/public/index.php/api/v1/lottery/delivery")
    Observable<BaseResponseBean<LogisticsDetails>> getLotteryDelivery(@QueryMap(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @HTTP(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v1/lottery/order_fulfillment")
    Observable<BaseResponseBean<String>> updateLotteryFulfillment(@Body FormBodys mFormBody);

    //积分抽奖服务
    @GET("tp5/public/index.php/api/v1/lottery/aftermarket")
    Observable<BaseResponseBean<String>> getLotteryAftermarket(@QueryMap(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @GET("tp5/public/index.php/api/v1/lottery/order")
    Observable<BaseResponseBean<MyPrizeBean>> getLotteryOrder(@QueryMap(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @GET("tp5/public/index.php/api/v1/lottery/activity")
    Observable<BaseResponseBean<IntegralReward>> getLotteryActivity(@QueryMap(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @POST("tp5/public/index.php/api/v1/lottery/award")
    Observable<BaseResponseBean<Long>> submitLotteryAward(@Body FormBodys mFormBody);

    //积分抽奖服务
    @GET("tp5/public/index.php/api/v1/lottery/myawards")
    Observable<BaseResponseBean<List<MyPrizeBean>>> getMyLotteryAwards(@QueryMap(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @POST("tp5/public/index.php/api/v1/lottery/exchange")
    Observable<BaseResponseBean<String>> exchangeLottery(@Body FormBodys mFormBody);

    //商城售后电话
    @GET("member/home/v1/shop/after_sale")
    Observable<BaseResponseBean<SaleTel>> getShopAfterSale(@QueryMap(encoded = true) Map<String, Object> map);

    //预下单
    @GET("member/home/v1/shop/pre_trade")
    Observable<BaseResponseBean<PointProductOrder>> getPreTrade(@QueryMap(encoded = true) Map<String, Object> map);

    //获取门店介绍
    @GET("member/home/v1/store/store")
    Observable<BaseResponseBean<ClubBean>> getClubStore(@QueryMap(encoded = true) Map<String, Object> map);

    //线上活动列表
    @GET("member/home/v1/online_activity/activities")
    Observable<BaseResponseBean<List<VoteActionBean>>> getOnlineActivities(@QueryMap(encoded = true) Map<String, Object> map);

    //在线活动申请试用
    @POST("member/home/v1/online_activity/product_trial_apply")
    Observable<BaseResponseBean<String>> submitProductTrialApply(@Body FormBodys mFormBody);

    //在线活动试用申请记录
    @GET("member/home/v1/online_activity/product_trial_apply_records")
    Observable<BaseResponseBean<List<VotePartBean>>> getProductTrialRecords(@QueryMap(encoded = true) Map<String, Object> map);

    //在线活动试用申请详情
    @GET("member/home/v1/online_activity/product_trial_apply")
    Observable<BaseResponseBean<ProTrialBean>> getProductTrialApply(@QueryMap(encoded = true) Map<String, Object> map);

    //试用活动详情
    @GET("member/home/v1/online_activity/product_trial")
    Observable<BaseResponseBean<ProductTrial>> getProductTrial(@QueryMap(encoded = true) Map<String, Object> map);

    //提交试用报告
    @POST("member/home/v1/online_activity/product_trial_report")
    Observable<BaseResponseBean<String>> submitProductTrialReport(@Body FormBodys mFormBody);

    // 在线活动试用评论
    @GET("member/home/v1/online_activity/product_trial_reports")
    Observable<BaseResponseBean<List<ActionProEvaluate>>> getShopDeliveryDetails(@QueryMap(encoded = true) Map<String, Object> map);

    //试用报告详情
    @GET("member/home/v1/online_activity/product_trial_report")
    Observable<BaseResponseBean<ActionProEvaluate>> getProductTrialReport(@QueryMap(encoded = true) Map<String, Object> map);

    //投票活动参与列表
    @GET("member/home/v1/online_activity/vote_activity_participations")
    Observable<BaseResponseBean<List<VotePartBean>>> getVoteParticipations(@QueryMap(encoded = true) Map<String, Object> map);

    //投票活动参与详情
    @GET("member/home/v1/online_activity/vote_activity_participation")
    Observable<BaseResponseBean<VotePartBean>> getVoteParticipation(@QueryMap(encoded = true) Map<String, Object> map);

    //参与投票活动
    @POST("member/home/v1/online_activity/vote_activity_participation")
    Observable<BaseResponseBean<VotePartBean>> submitVoteParticipation(@Body FormBodys mFormBody);

    //投票活动详情
    @GET("member/home/v1/online_activity/vote_activity")
    Observable<BaseResponseBean<VoteActionBean>> editVoteActivity(@QueryMap(encoded = true) Map<String, Object> map);

    //商品收藏列表
    @GET("member/home/v1/shop/favorites")
    Observable<BaseResponseBean<List<PointProduct>>> getShopFavorites(@QueryMap(encoded = true) Map<String, Object> map);

    //收藏商品
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/shop/favorite")
    Observable<BaseResponseBean<JsonObject>> addShopFavorite(@Body FormBodys mFormBody);

    //取消收藏商品
    @HTTP(method = "DELETE", path = "member/home/v1/shop/favorite")
    Observable<BaseResponseBean<JsonObject>> deleteShopFavorite(@QueryMap(encoded = true) Map<String, Object> map);

    //服务收藏列表
    @GET("member/home/v1/store/service_collection")
    Observable<BaseResponseBean<List<ClubService>>> getServiceCollections(@QueryMap(encoded = true) Map<String, Object> map);

    //收藏服务
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/store/service_collection")
    Observable<BaseResponseBean<String>> updateServiceCollection(@Body FormBodys mFormBody);

    //门店收藏列表
    @GET("member/home/v1/store/store_collection")
    Observable<BaseResponseBean<List<ClubBean>>> getStoreCollections(@QueryMap(encoded = true) Map<String, Object> map);

    //收藏门店
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/store/store_collection")
    Observable<BaseResponseBean<String>> updateStoreCollection(@Body FormBodys mFormBody);

    //门店服务列表
    @GET("member/home/v1/store/online_services")
    Observable<BaseResponseBean<List<ClubService>>> getClubOnlineServices(@QueryMap(encoded = true) Map<String, Object> map);

    //门店服务详情
    @GET("member/home/v1/store/online_service")
    Observable<BaseResponseBean<ClubService>> getClubOnlineService(@QueryMap(encoded = true) Map<String, Object> map);

    //热门搜索
    @GET("member/home/v1/store/top_search")
    Observable<BaseResponseBean<List<ClubHotBean>>> getTopSearch(@QueryMap(encoded = true) Map<String, Object> map);

    //省市区
    @GET("member/system/v1/system/area")
    Observable<BaseResponseBean<ArrayList<Province>>> getAreas();

    //区县
    @GET("member/system/v1/system/countys")
    Observable<BaseResponseBean<List<ClubCity>>> getCounties(@QueryMap(encoded = true) Map<String, Object> map);

    //城市
    @GET("member/system/v1/system/cities")
    Observable<BaseResponseBean<List<ClubRegion>>> getCities();

    //活动报名人员
    @GET("member/home/v1/activity/activity_applicants")
    Observable<BaseResponseBean<List<ClubMember>>> getActivityApplicants(@QueryMap(encoded = true) Map<String, Object> map);

    //服务订单新建
    @POST("member/home/v1/order/service_order")
    Observable<BaseResponseBean<ClubServiceOrder>> submitServiceOrder(@Body FormBodys mFormBody);

    //服务订单列表
    @GET("member/home/v1/order/service_orders")
    Observable<BaseResponseBean<List<ClubServiceOrder>>> getServiceOrders(@QueryMap(encoded = true) Map<String, Object> map);

    //服务订单详情
    @GET("member/home/v1/order/service_order")
    Observable<BaseResponseBean<ClubServiceOrder>> getServiceOrder(@QueryMap(encoded = true) Map<String, Object> map);

    //服务订单确认
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/order/service_order_confirmation")
    Observable<BaseResponseBean<String>> confirmServiceOrder(@Body FormBodys mFormBody);

    //取消服务订单
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/order/service_order_cancelation")
    Observable<BaseResponseBean<String>> cancelServiceOrder(@Body FormBodys mFormBody);

    //服务订单删除
    @HTTP(method = "DELETE", path = "member/home/v1/order/service_order")
    Observable<BaseResponseBean<String>> deleteServiceOrder(@QueryMap(encoded = true) Map<String, Object> map);

    //服务订单评价列表
    @GET("member/home/v1/order/service_order_evaluations")
    Observable<BaseResponseBean<List<ServiceComment>>> getServiceEvaluations(@QueryMap(encoded = true) Map<String, Object> map);

    //服务订单评价
    @GET("member/home/v1/order/service_order_evaluation")
    Observable<BaseResponseBean<ServiceComment>> getServiceEvaluation(@QueryMap(encoded = true) Map<String, Object> map);

    //提交服务订单评价
    @POST("member/home/v1/order/service_order_evaluation")
    Observable<BaseResponseBean<FlowersConvert>> submitServiceEvaluation(@Body FormBodys mFormBody);

    //服务评论统计
    @GET("member/home/v1/order/service_order_evaluation_statistics")
    Observable<BaseResponseBean<EvaluationSta>> getServiceEvaluationStats(@QueryMap(encoded = true) Map<String, Object> map);

    //申请售后
    @POST("member/home/v1/order/after_sale")
    Observable<BaseResponseBean<ClubServiceOrder>> submitAfterSale(@Body FormBodys mFormBody);

    //售后详情
    @GET("member/home/v1/order/after_sale")
    Observable<BaseResponseBean<ClubServiceOrder>> getAfterSale(@QueryMap(encoded = true) Map<String, Object> map);

    //售后列表
    @GET("member/home/v1/order/after_sales")
    Observable<BaseResponseBean<List<ClubServiceOrder>>> getAfterSales(@QueryMap(encoded = true) Map<String, Object> map);

    //取消售后
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/order/after_sale_cancelation")
    Observable<BaseResponseBean<String>> cancelAfterSale(@Body FormBodys mFormBody);

    //售后协商记录
    @GET("member/home/v1/order/after_sale_negotiation")
    Observable<BaseResponseBean<List<ConsultProcess>>> getAfterSaleNegotiation(@QueryMap(encoded = true) Map<String, Object> map);

    //领取优惠券
    @POST("member/home/v1/coupon/coupon_receive")
    Observable<BaseResponseBean<String>> receiveCoupon(@Body FormBodys mFormBody);

    //门店优惠券
    @GET("member/home/v1/coupon/store_coupons")
    Observable<BaseResponseBean<List<ClubCoupon>>> getStoreCoupons(@QueryMap(encoded = true) Map<String, Object> map);

    //我的优惠券
    @GET("member/home/v1/coupon/member_coupons")
    Observable<BaseResponseBean<List<ClubCoupon>>> getMemberCoupons(@QueryMap(encoded = true) Map<String, Object> map);

    //门店聊天记录
    @GET("tp5/public/index.php/api/v1/store/chats")
    Observable<BaseResponseBean<List<ClubMsg>>> getClubChats(@QueryMap(encoded = true) Map<String, Object> map);

    //发送门店聊天
    @POST("tp5/public/index.php/api/v1/store/chat")
    Observable<BaseResponseBean<ClubMsg>> sendClubChat(@Body FormBodys mFormBody);

    //行为禁忌分类
    @GET("member/tool/v1/behavior_taboo/categories")
    Observable<BaseResponseBean<List<CommonCategory>>> getBehaviorCategories(@QueryMap(encoded = true) Map<String, Object> map);

    //行为禁忌列表
    @GET("member/tool/v1/behavior_taboo/behaviors")
    Observable<BaseResponseBean<List<DoBehaviors>>> getBehaviorList(@QueryMap(encoded = true) Map<String, Object> map);

    //行为禁忌单项查询
    @GET("member/tool/v1/behavior_taboo/behavior")
    Observable<BaseResponseBean<DoBehaviors>> getBehaviorDetail(@QueryMap(encoded = true) Map<String, Object> map);

    //行为禁忌增加收藏
    @POST("member/tool/v1/behavior_taboo/favorite")
    Observable<BaseResponseBean<String>> submitBehaviorFavorite(@Body FormBodys mFormBody);

    //饮食禁忌分类查询
    @GET("member/tool/v1/food_taboo/categories")
    Observable<BaseResponseBean<List<EatTypeBean>>> getFoodCategories(@QueryMap(encoded = true) Map<String, Object> map);

    //饮食禁忌单项查询
    @GET("member/tool/v1/food_taboo/food")
    Observable<BaseResponseBean<EatBean>> getFood(@QueryMap(encoded = true) Map<String, Object> map);

    //饮食禁忌增加收藏
    @POST("member/tool/v1/food_taboo/favorite")
    Observable<BaseResponseBean<String>> submitFoodFavorite(@Body FormBodys mFormBody);

    //饮食禁忌列表
    @GET("member/tool/v1/food_taboo/foods")
    Observable<BaseResponseBean<List<EatBean>>> getFoods(@QueryMap(encoded = true) Map<String, Object> map);

    /**
     * 推荐
     */
    @GET("member/tool/v1/lactagogue_dictionary/homepage")
    Observable<BaseResponseBean<MilkDictionaryMain>> getMilkDictionaryHome(@QueryMap(encoded = true) Map<String, Object> map);

    /**
     * 推荐图文
     */
    @GET("member/tool/v1/lactagogue_dictionary/relation_content")
    Observable<BaseResponseBean<List<ColumnRelation>>> getColumnRelations(@QueryMap(encoded = true) Map<String, Object> map);

    /**
     * 分区
     */
    @GET("member/tool/v1/lactagogue_dictionary/column_articles")
    Observable<BaseResponseBean<List<ColumnArticle>>> getColumnArticles(@QueryMap(encoded = true) Map<String, Object> map);

    /**
     * 分区其他右边侧拉
     */
    @GET("member/tool/v1/lactagogue_dictionary/sub_column")
    Observable<BaseResponseBean<LayoutColumn>> getLayoutSubColumn(@QueryMap(encoded = true) Map<String, Object> map);

    /**
     * 分区文章内容
     */
    @GET("member/tool/v1/lactagogue_dictionary/column_article")
    Observable<BaseResponseBean<ColumnArticle>> getColumnArticle(@QueryMap(encoded = true) Map<String, Object> map);

    //首页菜单
    @GET("member/user/v1/home/menu")
    Observable<BaseResponseBean<List<HomeTools>>> getHomeMenu();

    //首页弹窗
    @GET("member/user/v1/home/popup_window")
    Observable<BaseResponseBean<List<HomeDialogBean>>> getHomeDialogs();

    //首页数据
    @GET("member/user/v1/home/home")
    Observable<BaseResponseBean<HomeDataBean>> getHomeData(@QueryMap(encoded = true) Map<String, Object> map);

    //系统banner
    @GET("member/system/v1/system/banners")
    Observable<BaseResponseBean<List<XmxbBanner>>> getSystemBanners(@QueryMap(encoded = true) Map<String, Object> map);

    //********************************食谱********************************//

    //食谱banner
    @GET("member/home/v1/recipe/banners")
    Observable<BaseResponseBean<List<XmxbBanner>>> getRecipeBanners(@QueryMap(encoded = true) Map<String, Object> map);

    //食谱分类
    @GET("member/home/v1/recipe/categories")
    Observable<BaseResponseBean<ArrayList<RecipesLeftBean>>> getRecipeCategories(@QueryMap(encoded = true) Map<String, Object> map);

    //食材子分类
    @GET("member/home/v1/recipe/subcategories")
    Observable<BaseResponseBean<List<ClassfyFoodBean>>> getFoodSubcategories(@QueryMap(encoded = true) Map<String, Object> map);

    //营养子分类
    @GET("member/home/v1/recipe/subcategories")
    Observable<BaseResponseBean<List<ClassfyNutriBean>>> getNutritionSubcategories(@QueryMap(encoded = true) Map<String, Object> map);

    //阶段子分类
    @GET("member/home/v1/recipe/subcategories")
    Observable<BaseResponseBean<List<ClassfyStageBean>>> getStageSubcategories(@QueryMap(encoded = true) Map<String, Object> map);

    //食谱列表
    @GET("member/home/v1/recipe/recipes")
    Observable<BaseResponseBean<List<RecipesBean>>> getRecipes(@QueryMap(encoded = true) Map<String, Object> map);

    //食谱详情
    @GET("member/home/v1/recipe/recipe")
    Observable<BaseResponseBean<RecipesBean>> getRecipe(@QueryMap(encoded = true) Map<String, Object> map);

    //我的食谱
    @GET("member/home/v1/recipe/my_recipes")
    Observable<BaseResponseBean<List<RecipesBean>>> getMyRecipes(@QueryMap(encoded = true) Map<String, Object> map);

    //食谱操作记录
    @GET("member/home/v1/recipe/recipe_actions")
    Observable<BaseResponseBean<List<RecipesBean>>> getRecipeActions(@QueryMap(encoded = true) Map<String, Object> map);

    //提交食谱操作
    @POST("member/home/v1/recipe/recipe_action")
    Observable<BaseResponseBean<String>> submitRecipeAction(@Body FormBodys mFormBody);

    //食材详情
    @GET("member/home/v1/recipe/food")
    Observable<BaseResponseBean<FoodBean>> getRecipeFood(@QueryMap(encoded = true) Map<String, Object> map);

    //食谱动态
    @GET("member/home/v1/recipe/recipe_moments")
    Observable<BaseResponseBean<List<WorkBean>>> getRecipeMoments(@QueryMap(encoded = true) Map<String, Object> map);

    //作品列表
    @GET("member/home/v1/recipe/pieces")
    Observable<BaseResponseBean<List<WorkBean>>> getRecipePieces(@QueryMap(encoded = true) Map<String, Object> map);

    //提交作品
    @POST("member/home/v1/recipe/piece")
    Observable<BaseResponseBean<String>> submitRecipePiece(@Body FormBodys mFormBody);

    //删除作品
    @HTTP(method = "DELETE", path = "member/home/v1/recipe/pieces")
    Observable<BaseResponseBean<String>> deleteRecipePieces(@QueryMap(encoded = true) Map<String, Object> map);

    //食谱点赞
    @HTTP(hasBody = true, method = "PUT", path = "member/home/v1/recipe/praise")
    Observable<BaseResponseBean<String>> updateRecipePraise(@Body FormBodys mFormBody);

    //食谱评论列表
    @GET("member/home/v1/recipe/comments")
    Observable<BaseResponseBean<List<RecipesComment>>> getRecipeComments(@QueryMap(encoded = true) Map<String, Object> map);

    //食谱评论详情
    @GET("member/home/v1/recipe/comment")
    Observable<BaseResponseBean<RecipesComment>> getRecipeComment(@QueryMap(encoded = true) Map<String, Object> map);

    //提交食谱评论
    @POST("member/home/v1/recipe/comment")
    Observable<BaseResponseBean<String>> submitRecipeComment(@Body FormBodys mFormBody);

    //回复食谱评论
    @POST("member/home/v1/recipe/comment_reply")
    Observable<BaseResponseBean<String>> submitRecipeCommentReply(@Body FormBodys mFormBody);

    //删除食谱评论
    @HTTP(method = "DELETE", path = "member/home/v1/recipe/comment")
    Observable<BaseResponseBean<String>> deleteRecipeComment(@QueryMap(encoded = true) Map<String, Object> map);

    //营养方案列表
    @GET("member/home/v1/recipe/nutrition_plans")
    Observable<BaseResponseBean<List<RecipesPlan>>> getNutritionPlans(@QueryMap(encoded = true) Map<String, Object> map);

    //营养方案详情
    @GET("member/home/v1/recipe/nutrition_plan")
    Observable<BaseResponseBean<RecipesPlan>> getNutritionPlan(@QueryMap(encoded = true) Map<String, Object> map);

    //营养方案评论列表
    @GET("member/home/v1/recipe/nutrition_plan_comments")
    Observable<BaseResponseBean<List<RecipesComment>>> getNutritionPlanComments(@QueryMap(encoded = true) Map<String, Object> map);

    //营养方案评论详情
    @GET("member/home/v1/recipe/nutrition_plan_comment")
    Observable<BaseResponseBean<RecipesComment>> getNutritionPlanComment(@QueryMap(encoded = true) Map<String, Object> map);

    //提交营养方案评论
    @POST("member/home/v1/recipe/nutrition_plan_comment")
    Observable<BaseResponseBean<String>> submitNutritionPlanComment(@Body FormBodys mFormBody);

    //回复营养方案评论
    @POST("member/home/v1/recipe/nutrition_plan_comment_reply")
    Observable<BaseResponseBean<String>> submitNutritionPlanCommentReply(@Body FormBodys mFormBody);

    //删除营养方案评论
    @HTTP(method = "DELETE", path = "member/home/v1/recipe/nutrition_plan_comment")
    Observable<BaseResponseBean<String>> deleteNutritionPlanComment(@QueryMap(encoded = true) Map<String, Object> map);

    //********************************讲堂********************************//

    //讲堂banner
    @GET("member/tool/v1/education/banners")
    Observable<BaseResponseBean<List<LectureBanner>>> getLectureBanners(@QueryMap(encoded = true) Map<String, Object> map);

    //讲堂分类
    @GET("member/tool/v1/education/categories")
    Observable<BaseResponseBean<CategoryBean>> getLectureCategory(@QueryMap(encoded = true) Map<String, Object> map);

    //推荐讲堂
    @GET("member/tool/v1/education/categories")
    Observable<BaseResponseBean<List<RecommendLecture>>> getRecommendLectures(@QueryMap(encoded = true) Map<String, Object> map);

    //讲堂课程列表
    @GET("member/tool/v1/education/courses")
    Observable<BaseResponseBean<List<LectureBean>>> getLectureCourses(@QueryMap(encoded = true) Map<String, Object> map);

    //讲堂详情
    @GET("member/tool/v1/education/education")
    Observable<BaseResponseBean<LectureBean>> getLecture(@QueryMap(encoded = true) Map<String, Object> map);

    //兑换讲堂
    @POST("member/tool/v1/education/exchange")
    Observable<BaseResponseBean<LectureBean>> exchangeLecture(@Body FormBodys mFormBody);

    //讲堂排行
    @GET("member/tool/v1/education/ranks")
    Observable<BaseResponseBean<LectureRankList>> getLectureRanks(@QueryMap(encoded = true) Map<String, Object> map);

    //讲堂标签
    @GET("member/tool/v1/education/tags")
    Observable<BaseResponseBean<List<Tag>>> getEducationTags(@QueryMap(encoded = true) Map<String, Object> map);

    //讲堂搜索
    @GET("member/tool/v1/education/search")
    Observable<BaseResponseBean<List<SearchLecture>>> searchLectures(@QueryMap(encoded = true) Map<String, Object> map);

    //讲师列表
    @GET("member/tool/v1/education/teachers")
    Observable<BaseResponseBean<List<LetureTeacher>>> getTeachers(@QueryMap(encoded = true) Map<String, Object> map);

    //营养师列表
    @GET("member/tool/v1/education/nutritionists")
    Observable<BaseResponseBean<List<LetureTeacher>>> getNutritionists(@QueryMap(encoded = true) Map<String, Object> map);

    //讲师详情
    @GET("member/tool/v1/education/teacher")
    Observable<BaseResponseBean<LetureTeacher>> getTeacher(@QueryMap(encoded = true) Map<String, Object> map);

    //讲师课程
    @GET("member/tool/v1/education/teacher_courses")
    Observable<BaseResponseBean<List<LectureBean>>> getTeacherCourses(@QueryMap(encoded = true) Map<String, Object> map);

    //讲堂评论列表
    @GET("member/tool/v1/education/comments")
    Observable<BaseResponseBean<List<LectureComment>>> getEducationComments(@QueryMap(encoded = true) Map<String, Object> map);

    //讲堂评论回复列表
    @GET("member/tool/v1/education/comment")
    Observable<BaseResponseBean<List<LectureReply>>> getEducationReplies(@QueryMap(encoded = true) Map<String, Object> map);

    //提交讲堂评论
    @POST("member/tool/v1/education/comments")
    Observable<BaseResponseBean<String>> submitEducationComment(@Body FormBodys mFormBody);

    //回复讲堂评论
    @POST("member/tool/v1/education/comment")
    Observable<BaseResponseBean<String>> submitEducationReply(@Body FormBodys mFormBody);

    //讲堂评论点赞
    @HTTP(hasBody = true, method = "PUT", path = "member/tool/v1/education/comment_praise")
    Observable<BaseResponseBean<String>> updateEducationCommentPraise(@Body FormBodys mFormBody);

    //讲堂点赞
    @POST("member/tool/v1/education/praise")
    Observable<BaseResponseBean<String>> submitEducationPraise(@Body FormBodys mFormBody);

    //讲堂打赏
    @POST("member/tool/v1/education/reward")
    Observable<BaseResponseBean<String>> submitEducationReward(@Body FormBodys mFormBody);

    //********************************咨询********************************//

    //科室列表
    @GET("tp5/public/index.php/api/v2/consulation/departments")
    Observable<BaseResponseBean<List<DepartmentBean>>> getDepartments(@QueryMap(encoded = true) Map<String, Object> map);

    //专家列表
    @GET("tp5/public/index.php/api/v2/consulation/experts")
    Observable<BaseResponseBean<List<ExpertBean>>> getExperts(@QueryMap(encoded = true) Map<String, Object> map);

    //我的专家
    @GET("tp5/public/index.php/api/v2/consulation/my_experts")
    Observable<BaseResponseBean<List<ExpertBean>>> getMyExperts(@QueryMap(encoded = true) Map<String, Object> map);

    //专家详情
    @GET("tp5/public/index.php/api/v2/consulation/expert")
    Observable<BaseResponseBean<ExpertBean>> getExpert(@QueryMap(encoded = true) Map<String, Object> map);

    //绑定专家
    @POST("tp5/public/index.php/api/v2/consulation/bind_expert")
    Observable<BaseResponseBean<String>> bindExpert(@Body FormBodys mFormBody);

    //问题列表
    @GET("tp5/public/index.php/api/v2/consulation/questions")
    Observable<BaseResponseBean<List<ProblemBean>>> getQuestions(@QueryMap(encoded = true) Map<String, Object> map);

    //回答列表
    @GET("tp5/public/index.php/api/v2/consulation/answers")
    Observable<BaseResponseBean<List<ProblemBean>>> getAnswers(@QueryMap(encoded = true) Map<String, Object> map);

    //我的咨询
    @GET("tp5/public/index.php/api/v2/consulation/my_consulations")
    Observable<BaseResponseBean<List<ProblemBean>>> getMyConsultations(@QueryMap(encoded = true) Map<String, Object> map);

    //咨询搜索
    @GET("tp5/public/index.php/api/v2/consulation/search")
    Observable<BaseResponseBean<ConsultaSearchBean>> searchConsultation(@QueryMap(encoded = true) Map<String, Object> map);

    //免费提问
    @POST("tp5/public/index.php/api/v2/consulation/question_free")
    Observable<BaseResponseBean<ProblemBean>> submitFreeQuestion(@Body FormBodys mFormBody);

    //付费提问
    @POST("tp5/public/index.php/api/v2/consulation/question_fee")
    Observable<BaseResponseBean<PayBean>> submitQuestionFee(@Body FormBodys mFormBody);

    //问题已解决
    @HTTP(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/consulation/question_solved")
    Observable<BaseResponseBean<String>> updateQuestionSolved(@Body FormBodys mFormBody);

    //咨询对话列表
    @GET("tp5/public/index.php/api/v2/consulation/dialogues")
    Observable<BaseResponseBean<List<ConsultChatBean>>> getConsultDialogues(@QueryMap(encoded = true) Map<String, Object> map);

    //发送咨询对话
    @POST("tp5/public/index.php/api/v2/consulation/dialogue")
    Observable<BaseResponseBean<ConsultChatBean>> submitConsultDialogue(@Body FormBodys mFormBody);

    //咨询评价
    @POST("tp5/public/index.php/api/v2/consulation/review")
    Observable<BaseResponseBean<String>> submitConsultReview(@Body FormBodys mFormBody);

    //咨询订单
    @GET("tp5/public/index.php/api/v2/consulation/order")
    Observable<BaseResponseBean<ProblemOrderBean>> getConsultOrder(@QueryMap(encoded = true) Map<String, Object> map);

    //我的优惠券
    @GET("tp5/public/index.php/api/v2/consulation/my_coupons")
    Observable<BaseResponseBean<List<CouponBean>>> getMyCoupons(@QueryMap(encoded = true) Map<String, Object> map);

    //我的优惠券统计
    @GET("tp5/public/index.php/api/v2/consulation/my_coupons_total")
    Observable<BaseResponseBean<CouponStaBean>> getMyCouponsTotal(@QueryMap(encoded = true) Map<String, Object> map);

    //********************************胎教打卡********************************//

    //打卡记录
    @GET("tp5/public/index.php/api/v2/antenatal_training/record")
    Observable<BaseResponseBean<MyPunchCardBean>> getPunchCardRecord(@QueryMap(encoded = true) Map<String, Object> map);

    //打卡分享列表
    @GET("tp5/public/index.php/api/v2/antenatal_training/shares")
    Observable<BaseResponseBean<List<PunchCardShareBean>>> getPunchCardShares(@QueryMap(encoded = true) Map<String, Object> map);

    //打卡点赞
    @POST("tp5/public/index.php/api/v2/antenatal_training/praise")
    Observable<BaseResponseBean<String>> submitPunchCardPraise(@Body FormBodys mFormBody);

    //打卡消息列表
    @GET("tp5/public/index.php/api/v2/antenatal_training/messages")
    Observable<BaseResponseBean<List<PunchCardMsgBean>>> getPunchCardMessages(@QueryMap(encoded = true) Map<String, Object> map);

    //打卡消息详情
    @GET("tp5/public/index.php/api/v2/antenatal_training/message")
    Observable<BaseResponseBean<PunchCardMsgBean>> getPunchCardMessage(@QueryMap(encoded = true) Map<String, Object> map);

    //删除打卡消息
    @HTTP(method = "DELETE", path = "tp5/public/index.php/api/v2/antenatal_training/message")
    Observable<BaseResponseBean<String>> deletePunchCardMessage(@QueryMap(encoded = true) Map<String, Object> map);

    //批量删除打卡消息
    @HTTP(method = "DELETE", path = "tp5/public/index.php/api/v2/antenatal_training/messages")
    Observable<BaseResponseBean<String>> deletePunchCardMessages(@QueryMap(encoded = true) Map<String, Object> map);

    //任务音乐
    @GET("tp5/public/index.php/api/v2/antenatal_training/journey_task_music")
    Observable<BaseResponseBean<PunchCardMusicBean>> getJourneyTaskMusic(@QueryMap(encoded = true) Map<String, Object> map);

    //任务图片
    @GET("tp5/public/index.php/api/v2/antenatal_training/journey_task_image")
    Observable<BaseResponseBean<PunchCardTaskBean>> getJourneyTaskImage(@QueryMap(encoded = true) Map<String, Object> map);

    //提交任务心情
    @POST("tp5/public/index.php/api/v2/antenatal_training/journey_task_mood")
    Observable<BaseResponseBean<JsonArray>> submitJourneyTaskMood(@Body FormBodys mFormBody);

    //修改任务心情
    @HTTP(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/antenatal_training/journey_task_mood")
    Observable<BaseResponseBean<String>> updateJourneyTaskMood(@Body FormBodys mFormBody);

    //删除任务心情
    @HTTP(method = "DELETE", path = "tp5/public/index.php/api/v2/antenatal_training/journey_task_mood")
    Observable<BaseResponseBean<String>> deleteJourneyTaskMood(@QueryMap(encoded = true) Map<String, Object> map);

    //扫描课程
    @HTTP(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/antenatal_training/scan_course")
    Observable<BaseResponseBean<String>> updateScanCourse(@Body FormBodys mFormBody);

    //关闭弹窗
    @HTTP(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/antenatal_training/close_poup")
    Observable<BaseResponseBean<String>> closePunchCardPopup(@Body FormBodys mFormBody);

    //********************************疫苗********************************//

    //疫苗宝宝列表
    @GET("member/tool/v1/vaccine/babieses")
    Observable<BaseResponseBean<List<BabyInfo>>> getVaccineBabies(@QueryMap(encoded = true) Map<String, Object> map);

    //疫苗列表
    @GET("member/tool/v1/vaccine/vaccines")
    Observable<BaseResponseBean<List<VaccineBean>>> getVaccines(@QueryMap(encoded = true) Map<String, Object> map);

    //疫苗详情
    @GET("member/tool/v1/vaccine/vaccine_detail")
    Observable<BaseResponseBean<VaccineBean>> getVaccineDetail(@QueryMap(encoded = true) Map<String, Object> map);

    //接种计划
    @GET("member/tool/v1/vaccine/schedule")
    Observable<BaseResponseBean<List<VaccineMainBean>>> getVaccineSchedule(@QueryMap(encoded = true) Map<String, Object> map);

    //删除接种计划
    @HTTP(method = "DELETE", path = "member/tool/v1/vaccine/schedule")
    Observable<BaseResponseBean<String>> deleteVaccineSchedule(@QueryMap(encoded = true) Map<String, Object> map);

    //选择接种计划
    @POST("member/tool/v1/vaccine/schedule_choice")
    Observable<BaseResponseBean<String>> submitVaccineScheduleChoice(@Body FormBodys mFormBody);

    //添加接种计划
    @POST("member/tool/v1/vaccine/schedule_additive")
    Observable<BaseResponseBean<String>> submitVaccineScheduleAdditive(@Body FormBodys mFormBody);

    //修改接种计划
    @HTTP(hasBody = true, method = "PUT", path = "member/tool/v1/vaccine/schedule_additive")
    Observable<BaseResponseBean<String>> updateVaccineScheduleAdditive(@Body FormBodys mFormBody);

    //疫苗提醒设置
    @GET("member/tool/v1/vaccine/controler")
    Observable<BaseResponseBean<List<NotifySet>>> getVaccineController(@QueryMap(encoded = true) Map<String, Object> map);

    //修改疫苗提醒设置
    @HTTP(hasBody = true, method = "PUT", path = "member/tool/v1/vaccine/controler")
    Observable<BaseResponseBean<String>> updateVaccineController(@Body FormBodys mFormBody);

    //接种词典分类
    @GET("member/tool/v1/inoculation_dictionary/categories")
    Observable<BaseResponseBean<List<CommonCategory>>> getDictionaryCategories();

    //接种词典词条
    @GET("member/tool/v1/inoculation_dictionary/entries")
    Observable<BaseResponseBean<List<CommonCategory<DictionaryDetail>>>> getDictionaryEntries(@QueryMap(encoded = true) Map<String, Object> map);

    //接种词典详情
    @GET("member/tool/v1/inoculation_dictionary/dictionary")
    Observable<BaseResponseBean<DictionaryDetail>> getDictionaryDetail(@QueryMap(encoded = true) Map<String, Object> map);

    //********************************盆底肌********************************//

    //盆底肌测试报告
    @GET("member/tool/v1/pelvic_floor_muscle/report")
    Observable<BaseResponseBean<PelvicTestBean>> getPelvicReport(@QueryMap(encoded = true) Map<String, Object> map);

    //提交盆底肌测试
    @POST("member/tool/v1/pelvic_floor_muscle/report")
    Observable<BaseResponseBean<PelvicTestBean>> submitPelvicReport(@Body FormBodys mFormBody);

    //盆底肌方案列表
    @GET("member/tool/v1/pelvic_floor_muscle/solutions")
    Observable<BaseResponseBean<List<PelvicPlan>>> getPelvicSolutions(@QueryMap(encoded = true) Map<String, Object> map);

    //盆底肌方案详情
    @GET("member/tool/v1/pelvic_floor_muscle/solution")
    Observable<BaseResponseBean<PelvicPlan>> getPelvicSolution(@QueryMap(encoded = true) Map<String, Object> map);

    //修改盆底肌方案
    @HTTP(hasBody = true, method = "PUT", path = "member/tool/v1/pelvic_floor_muscle/solution")
    Observable<BaseResponseBean<String>> updatePelvicSolution(@Body FormBodys mFormBody);

    //盆底肌打卡记录
    @GET("member/tool/v1/pelvic_floor_muscle/attendances")
    Observable<BaseResponseBean<List<HomePunchCalBean>>> getPelvicAttendances(@QueryMap(encoded = true) Map<String, Object> map);

    //盆底肌打卡
    @POST("member/tool/v1/pelvic_floor_muscle/attendance")
    Observable<BaseResponseBean<PelvicPoints>> submitPelvicAttendance(@Body FormBodys mFormBody);

    //盆底肌相关推荐
    @GET("member/tool/v1/pelvic_floor_muscle/recommendations")
    Observable<BaseResponseBean<List<PelvicRelate>>> getPelvicRecommendations(@QueryMap(encoded = true) Map<String, Object> map);
}
