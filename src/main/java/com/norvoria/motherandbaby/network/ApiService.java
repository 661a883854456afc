package com.norvoria.motherandbaby.network;

import b.a.g_2;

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

import g.z.a_2;
import g.z.f_2;
import g.z.h;
import g.z.o;
import g.z.u;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 网络请求基本接口 代理接口
 */

public interface ApiService {

    //获取七牛云token
    @f_2("member/system/v1/system/qiniuyun_token")
    g_2<BaseResponseBean<String>> getQiniuToken();

    //登录
    @o("member/user/v1/authorization/login")
    g_2<BaseResponseBean<LoginBean>> login(@a_2 FormBodys mFormBody);

    //发送验证码
    @o("member/system/v1/system/sms")
    g_2<BaseResponseBean<CodeBean>> sendSmsCode(@a_2 FormBodys mFormBody);

    //微信登录
    @o("member/user/v1/authorization/login_wechat")
    g_2<BaseResponseBean<LoginBean>> loginByWechat(@a_2 FormBodys mFormBody);

    //微信手机登录
    @o("member/user/v1/authorization/wechat_mobile")
    g_2<BaseResponseBean<LoginBean>> loginByWechatMobile(@a_2 FormBodys mFormBody);

    //退出登录
    @h(method = "DELETE", path = "member/user/v1/authorization/logout")
    g_2<BaseResponseBean<String>> logout();

    //修改密码
    @h(hasBody = true, method = "PUT", path = "member/user/v1/user/password")
    g_2<BaseResponseBean<String>> updatePassword(@a_2 FormBodys mFormBody);

    //重置密码
    @h(hasBody = true, method = "PUT", path = "member/user/v1/authorization/password")
    g_2<BaseResponseBean<LoginBean>> resetPassword(@a_2 FormBodys mFormBody);

    //修改手机
    @h(hasBody = true, method = "PUT", path = "member/user/v1/user/my_mobile")
    g_2<BaseResponseBean<LoginBean>> updateMobile(@a_2 FormBodys mFormBody);

    //***************** 首页 *************

    //点赞接口
    @h(hasBody = true, method = "PUT", path = "member/user/v1/home/praise_video")
    g_2<BaseResponseBean<String>> updatePraiseVideo(@a_2 FormBodys mFormBody);

    //收藏接口
    @h(hasBody = true, method = "PUT", path = "member/user/v1/home/collection_video")
    g_2<BaseResponseBean<String>> updateCollectionVideo(@a_2 FormBodys mFormBody);

    //广告
    @f_2("member/system/v1/system/adervertisments")
    g_2<BaseResponseBean<Banner>> getAdvertisement();

    //版本检查
    @f_2("member/system/v1/system/version")
    g_2<BaseResponseBean<VersionInfo>> getVersionInfo();

    //协议文档
    @f_2("member/system/v1/system/document")
    g_2<BaseResponseBean<RulesInfo>> getRulesDocument(@u(encoded = true) Map<String, Object> map);

    //分享成功赠送积分
    @o("member/system/bonus/sns_share")
    g_2<BaseResponseBean<String>> submitSnsShareBonus(@a_2 FormBodys mFormBody);

    //检查微信分享
    @h(hasBody = true, method = "PUT", path = "member/system/v1/system/sns_share")
    g_2<BaseResponseBean<String>> updateSnsShare(@a_2 FormBodys mFormBody);

    //首页孕期提醒
    @f_2("tp5/public/index.php/api/v1/home/prepregnancy_reminder")
    g_2<BaseResponseBean<List<HomePrepregnancy>>> getHomePrePregnancyReminder(@u(encoded = true) Map<String, Object> map);

    //预产期
    @o("tp5/public/index.php/api/base/getDueDate.html")
    g_2<BaseResponseBean<Long>> getDueDate(@a_2 FormBodys mFormBody);

    //成长记录列表
    @f_2("member/growth/v1/time_car/baby_growths")
    g_2<BaseResponseBean<List<BabyRecordEntity>>> getBabyGrowths(@u(encoded = true) Map<String, Object> map);

    //提交生长记录
    @o("member/growth/v1/time_car/baby_growth")
    g_2<BaseResponseBean<String>> submitBabyGrowth(@a_2 FormBodys mFormBody);

    //修改生长记录
    @h(hasBody = true, method = "PUT", path = "member/growth/v1/time_car/baby_growth")
    g_2<BaseResponseBean<List<BabyRecordEntity>>> updateBabyGrowth(@a_2 FormBodys mFormBody);

    //删除生长记录
    @h(method = "DELETE", path = "member/growth/v1/time_car/baby_growth")
    g_2<BaseResponseBean<String>> deleteBabyGrowth(@u(encoded = true) Map<String, Object> map);

    //生长曲线
    @f_2("member/growth/v1/time_car/chart_baby")
    g_2<BaseResponseBean<List<GrowthCurveEntry>>> getGrowthCurve(@u(encoded = true) Map<String, Object> map);

    //纪念日
    @f_2("member/growth/v1/time_car/anniversaries")
    g_2<BaseResponseBean<List<BabyRecordEntity>>> getAnniversaries(@u(encoded = true) Map<String, Object> map);

    //成长日记
    @f_2("member/growth/v1/time_car/diary")
    g_2<BaseResponseBean<List<BabyRecordEntity>>> getTimeCarDiary(@u(encoded = true) Map<String, Object> map);

    //添加日记
    @o("member/growth/v1/time_car/journal")
    g_2<BaseResponseBean<JsonObject>> submitJournal(@a_2 FormBodys mFormBody);

    //宝宝相册详情
    @f_2("member/growth/v1/time_car/baby_album")
    g_2<BaseResponseBean<List<CloudAlbumDetails>>> getCloudAlbums(@u(encoded = true) Map<String, Object> map);

    //宝贝相册
    @f_2("member/growth/v1/time_car/baby_albums")
    g_2<BaseResponseBean<List<BabyAlbum>>> getBabyAlbums(@u(encoded = true) Map<String, Object> map);

    //添加宝宝关系
    @o("member/growth/v1/time_car/baby_relationship")
    g_2<BaseResponseBean<JsonObject>> submitBabyRelationship(@a_2 FormBodys mFormBody);

    //首页视频
    @f_2("member/user/v1/home/nurture_health_videos")
    g_2<BaseResponseBean<List<HomeVideo>>> getMainVideo(@u(encoded = true) Map<String, Object> map);

    //积分流水
    @f_2("member/user/v1/user/points")
    g_2<BaseResponseBean<List<Transactions>>> getPointTransactions(@u(encoded = true) Map<String, Object> map);

    //宝妈变化
    @f_2("member/user/v1/home/mother_variations")
    g_2<BaseResponseBean<MomChange>> getMomChanges(@u(encoded = true) Map<String, Object> map);

    //胎儿发育
    @f_2("member/user/v1/home/periods")
    g_2<BaseResponseBean<List<PeriodTitle>>> getPeriodTitles(@u(encoded = true) Map<String, Object> map);

    //宝宝发育
    @f_2("member/user/v1/home/baby_birth_growth")
    g_2<BaseResponseBean<BabyGrowth>> getBabyBirthGrowth(@u(encoded = true) Map<String, Object> map);

    //怀孕发育
    @f_2("member/user/v1/home/baby_pregnancy_growths")
    g_2<BaseResponseBean<BabyGrowth>> getPregnancyGrowth(@u(encoded = true) Map<String, Object> map);

    //阅读
    @f_2("member/tool/v1/journal/journals")
    g_2<BaseResponseBean<List<Reading>>> getJournals(@u(encoded = true) Map<String, Object> map);

    //阅读推荐
    @f_2("member/tool/v1/journal/recommendation")
    g_2<BaseResponseBean<List<RelevantKnowledge>>> getRecommendedKnowledge(@u(encoded = true) Map<String, Object> map);

    //投票
    @o("member/home/v1/online_activity/vote_activity_vote")
    g_2<BaseResponseBean<VoteActionBean>> submitVote(@a_2 FormBodys mFormBody);

    //签到列表
    @f_2("member/user/v1/home/signs")
    g_2<BaseResponseBean<SignListData>> getSignList();

    //签到
    @o("member/user/v1/home/signs")
    g_2<BaseResponseBean<SignData>> submitSign(@a_2 FormBodys mFormBody);

    //胎教音乐
    @f_2("member/home/v1/music/songs")
    g_2<BaseResponseBean<List<Music>>> getMusicSongs(@u(encoded = true) Map<String, Object> map);

    //音乐收藏
    @f_2("member/home/v1/prenatal_education/favorites")
    g_2<BaseResponseBean<List<Music>>> getMusicFavorites(@u(encoded = true) Map<String, Object> map);

    //收藏音乐
    @o("member/home/v1/music/favorite")
    g_2<BaseResponseBean<String>> addMusicFavorite(@a_2 FormBodys mFormBody);

    //我的宝宝
    @f_2("member/user/v1/baby/babies")
    g_2<BaseResponseBean<BabyInfo>> getBabyInfo(@u(encoded = true) Map<String, Object> map);

    //新户我的
    @f_2("member/tool/v1/xinhu/mine")
    g_2<BaseResponseBean<MyXhXnBean>> getMyXhXn(@u(encoded = true) Map<String, Object> map);

    //新户推荐
    @f_2("member/tool/v1/xinhu/recommendation")
    g_2<BaseResponseBean<XhxnRecommendBean>> getXhRecommendation(@u(encoded = true) Map<String, Object> map);

    //添加宝宝信息
    @o("member/user/v1/baby/babies")
    g_2<BaseResponseBean<String>> addBaby(@a_2 FormBodys mFormBody);

    //修改宝宝信息
    @h(hasBody = true, method = "PUT", path = "member/user/v1/baby/babies")
    g_2<BaseResponseBean<String>> updateBabies(@a_2 FormBodys mFormBody);

    //删除宝宝信息
    @h(method = "DELETE", path = "member/user/v1/baby/babies")
    g_2<BaseResponseBean<String>> deleteBabies(@u(encoded = true) Map<String, Object> map);

    //宝宝列表
    @f_2("member/user/v1/baby/babieses")
    g_2<BaseResponseBean<List<BabyInfo>>> getBabies();

    //提交个人信息
    @h(hasBody = true, method = "PUT", path = "member/user/v1/user/user_profile")
    g_2<BaseResponseBean<String>> updateUserProfile(@a_2 FormBodys mFormBody);

    //个人信息
    @f_2("member/user/v1/user/user_profile")
    g_2<BaseResponseBean<PersonalInfo>> getPersonalInfo();

    //收货地址列表
    @f_2("member/user/v1/user/addresses")
    g_2<BaseResponseBean<List<ReceivingAddress>>> getAddresses();

    //提交地址
    @o("member/user/v1/user/address")
    g_2<BaseResponseBean<JsonObject>> submitAddress(@a_2 FormBodys mFormBody);

    //修改地址
    @h(hasBody = true, method = "PUT", path = "member/user/v1/user/address")
    g_2<BaseResponseBean<JsonObject>> updateAddress(@a_2 FormBodys mFormBody);

    //删除地址
    @h(method = "DELETE", path = "member/user/v1/user/address")
    g_2<BaseResponseBean<JsonObject>> deleteAddress(@u(encoded = true) Map<String, Object> map);

    //添加微信号
    @o("member/user/v1/user/my_wechat")
    g_2<BaseResponseBean<String>> submitMyWechat(@a_2 FormBodys mFormBody);

    //删除微信号
    @h(method = "DELETE", path = "member/user/v1/user/my_wechat")
    g_2<BaseResponseBean<String>> deleteMyWechat(@u(encoded = true) Map<String, Object> map);

    //提交排卵期
    @o("member/user/v1/user/ovulatory_period")
    g_2<BaseResponseBean<Object>> submitOvulatoryPeriod(@a_2 FormBodys mFormBody);

    //搜索
    @f_2("member/user/v1/home/search")
    g_2<BaseResponseBean<SearchResultBean>> searchHome(@u(encoded = true) Map<String, Object> map);

    //宝宝成长进度
    @f_2("member/user/v1/home/baby_growth_progress")
    g_2<BaseResponseBean<List<BabyDevel>>> getBabyGrowthProgress();

    //是否有新消息
    @f_2("tp5/public/index.php/api/v2/message/read")
    g_2<BaseResponseBean<String>> getMessageReadStatus(@u(encoded = true) Map<String, Object> map);

    //获取通知
    @f_2("tp5/public/index.php/api/v2/message/notices")
    g_2<BaseResponseBean<List<MessagerBean>>> getNotices(@u(encoded = true) Map<String, Object> map);

    //标记已读
    @h(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/message/notices")
    g_2<BaseResponseBean<String>> updateNotices(@a_2 FormBodys mFormBody);

    //删除通知
    @h(method = "DELETE", path = "tp5/public/index.php/api/v2/message/notices")
    g_2<BaseResponseBean<String>> deleteNotices(@u(encoded = true) Map<String, Object> map);

    //获取消息
    @f_2("tp5/public/index.php/api/v2/message/messages")
    g_2<BaseResponseBean<List<NoticeBean>>> getMessages(@u(encoded = true) Map<String, Object> map);

    //标记已读
    @h(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/message/messages")
    g_2<BaseResponseBean<String>> updateMessages(@a_2 FormBodys mFormBody);

    //删除消息
    @h(method = "DELETE", path = "tp5/public/index.php/api/v2/message/messages")
    g_2<BaseResponseBean<String>> deleteMessages(@u(encoded = true) Map<String, Object> map);

    //通知消息
    @f_2("tp5/public/index.php/api/v2/message/notice")
    g_2<BaseResponseBean<MessagerBean>> getNoticeMessage(@u(encoded = true) Map<String, Object> map);

    //获取咨询消息
    @f_2("tp5/public/index.php/api/v2/message/consulations")
    g_2<BaseResponseBean<List<ProblemBean>>> getConsultMessages(@u(encoded = true) Map<String, Object> map);

    //删除咨询消息
    @h(method = "DELETE", path = "tp5/public/index.php/api/v2/message/consulations")
    g_2<BaseResponseBean<String>> deleteConsultMessages(@u(encoded = true) Map<String, Object> map);

    //消息详情
    @f_2("tp5/public/index.php/api/v2/message/message")
    g_2<BaseResponseBean<NoticeBean>> getMessageDetail(@u(encoded = true) Map<String, Object> map);

    //状态改变
    @h(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v1/message/controler")
    g_2<BaseResponseBean<String>> updateMessageController(@a_2 FormBodys mFormBody);

    //****************************讯息消息管家********************************************//

    //获取我的粉丝
    @f_2("tp5/public/index.php/api/v1/moment/fans")
    g_2<BaseResponseBean<List<AttentionBean>>> getFans(@u(encoded = true) Map<String, Object> map);

    //获取我的关注
    @f_2("tp5/public/index.php/api/v1/moment/followers")
    g_2<BaseResponseBean<List<AttentionBean>>> getFollowers(@u(encoded = true) Map<String, Object> map);

    //获取私信
    @f_2("tp5/public/index.php/api/v1/moment/message")
    g_2<BaseResponseBean<List<ChatLetterBean>>> getChatLetters(@u(encoded = true) Map<String, Object> map);

    //订阅课程
    @o("member/tool/v1/education/subscription")
    g_2<BaseResponseBean<String>> submitEducationSubscription(@a_2 FormBodys mFormBody);

    //********************************孕育工具********************************//

    //备孕测试报告
    @f_2("member/tool/v1/preparation_pregnancy/report")
    g_2<BaseResponseBean<PreTestReportData>> getPreTestReport();


    //提交
    @o("member/tool/v1/preparation_pregnancy/report")
    g_2<BaseResponseBean<PreTestReportData>> submitPrePregnancyReport(@a_2 FormBodys mFormBody);

    //获取待产物品
    @f_2("member/tool/v1/parturition/items")
    g_2<BaseResponseBean<List<ExpectantBean>>> getParturitionItems(@u(encoded = true) Map<String, Object> map);

    //待产物品提交
    @o("member/tool/v1/parturition/item")
    g_2<BaseResponseBean<JsonObject>> submitParturitionItem(@a_2 FormBodys mFormBody);

    //待产物品选择
    @o("member/tool/v1/parturition/select")
    g_2<BaseResponseBean<JsonObject>> selectParturition(@a_2 FormBodys mFormBody);

    //待产物品提交
    @o("member/tool/v1/parturition/articles")
    g_2<BaseResponseBean<String>> submitParturitionArticles(@a_2 FormBodys mFormBody);

    //待产物品状态变更
    @h(hasBody = true, method = "PUT", path = "member/tool/v1/parturition/articles")
    g_2<BaseResponseBean<String>> updateParturitionArticles(@a_2 FormBodys mFormBody);

    //删除待产物品
    @h(method = "DELETE", path = "member/tool/v1/parturition/articles")
    g_2<BaseResponseBean<String>> deleteParturitionArticles(@u(encoded = true) Map<String, Object> map);

    //产检提醒表
    @f_2("member/tool/v1/prepregnancy/reminder")
    g_2<BaseResponseBean<DeliveryRemind>> getDeliveryRemind(@u(encoded = true) Map<String, Object> map);

    //产检提醒表更改
    @h(hasBody = true, method = "PUT", path = "member/tool/v1/prepregnancy/reminder")
    g_2<BaseResponseBean<String>> updateDeliveryRemind(@a_2 FormBodys mFormBody);

    //产检提醒
    @f_2("member/tool/v1/prepregnancy/schedules")
    g_2<BaseResponseBean<DeliveryPlan>> getDeliveryPlans(@u(encoded = true) Map<String, Object> map);

    //记录更新
    @h(hasBody = true, method = "PUT", path = "member/tool/v1/prepregnancy/recorder")
    g_2<BaseResponseBean<String>> updatePrePregnancyRecorder(@a_2 FormBodys mFormBody);

    //提交状态更改
    @h(hasBody = true, method = "PUT", path = "member/tool/v1/prepregnancy/schedule")
    g_2<BaseResponseBean<String>> updatePrePregnancySchedule(@a_2 FormBodys mFormBody);

    //产检详情
    @f_2("member/tool/v1/prepregnancy/schedule")
    g_2<BaseResponseBean<DeliveryBean>> getDeliverySchedule(@u(encoded = true) Map<String, Object> map);

    //胎动记录
    @f_2("member/tool/v1/quickening/recorders")
    g_2<BaseResponseBean<List<FetalMoveBean>>> getFetalMoveRecords(@u(encoded = true) Map<String, Object> map);

    //知识点赞
    @o("member/tool/v1/journal/praise")
    g_2<BaseResponseBean<String>> submitJournalPraise(@a_2 FormBodys mFormBody);

    //知识收藏
    @o("member/tool/v1/journal/favorite")
    g_2<BaseResponseBean<String>> submitJournalFavorite(@a_2 FormBodys mFormBody);

    //全科知识标签
    @f_2("member/tool/v1/journal/tags")
    g_2<BaseResponseBean<List<Tag>>> getJournalTags(@u(encoded = true) Map<String, Object> map);

    //新户礼物
    @f_2("member/tool/v1/xinhu/gifs")
    g_2<BaseResponseBean<List<XhxnGift>>> getXhGifs(@u(encoded = true) Map<String, Object> map);

    //新户资讯列表
    @f_2("member/tool/v1/xinhu/informations")
    g_2<BaseResponseBean<List<XhxnInfoBean>>> getXhInformations(@u(encoded = true) Map<String, Object> map);

    //CD曲目
    @f_2("member/tool/v1/xinhu/cd_tracks")
    g_2<BaseResponseBean<XhxnCDBean>> getXhCdTracks(@u(encoded = true) Map<String, Object> map);

    //CD列表
    @f_2("member/tool/v1/xinhu/cds")
    g_2<BaseResponseBean<List<XhxnCDBean>>> getXhCds(@u(encoded = true) Map<String, Object> map);

    //新户资讯详情
    @f_2("member/tool/v1/xinhu/information")
    g_2<BaseResponseBean<XhxnInfoBean>> getXhInformation(@u(encoded = true) Map<String, Object> map);

    //领取记录
    @f_2("member/tool/v1/xinhu/record")
    g_2<BaseResponseBean<XhxnGiftRecord>> getXhRecord(@u(encoded = true) Map<String, Object> map);

    //亲友记录
    @f_2("member/tool/v1/xinhu/invitations")
    g_2<BaseResponseBean<List<XhxnGiftRecord>>> getXhInvitations(@u(encoded = true) Map<String, Object> map);

    //视频列表
    @f_2("member/tool/v1/xinhu/dvds")
    g_2<BaseResponseBean<List<XhXnVideoBean>>> getXhVideos(@u(encoded = true) Map<String, Object> map);

    //礼物快递信息
    @f_2("member/tool/v1/xinhu/gift_delivery")
    g_2<BaseResponseBean<XhxnLogistics>> getXhGiftDelivery(@u(encoded = true) Map<String, Object> map);

    //提交礼物收货
    @o("member/tool/v1/xinhu/received")
    g_2<BaseResponseBean<String>> submitXhReceived(@a_2 FormBodys mFormBody);

    //期数详细
    @f_2("member/tool/v1/xinhu/period_info")
    g_2<BaseResponseBean<XhXnProductBean>> getXhPeriodInfo(@u(encoded = true) Map<String, Object> map);

    //礼物首页banner
    @f_2("tp5/public/index.php/api/v1/xinhu/banners")
    g_2<BaseResponseBean<GiftBanner>> getGiftBanners(@u(encoded = true) Map<String, Object> map);

    //新户家投诉
    @f_2("member/tool/v1/xinhu/complaints")
    g_2<BaseResponseBean<List<XhXnProblemFeedbackBean>>> getXhComplaints(@u(encoded = true) Map<String, Object> map);

    //提交新户家投诉
    @o("member/tool/v1/xinhu/complaint")
    g_2<BaseResponseBean<String>> submitXhComplaint(@a_2 FormBodys mFormBody);

    //获取新户家单条投诉信息
    @f_2("member/tool/v1/xinhu/complaint")
    g_2<BaseResponseBean<XhXnProblemFeedbackBean>> getXhComplaint(@u(encoded = true) Map<String, Object> map);

    //新户家最新期数
    @f_2("member/tool/v1/xinhu/periods")
    g_2<BaseResponseBean<List<XhXnProductBean>>> getXhPeriods(@u(encoded = true) Map<String, Object> map);

    //提交新户家订单
    @o("member/tool/v1/xinhu/order")
    g_2<BaseResponseBean<XhXnOrderBean>> submitXhOrder(@a_2 FormBodys mFormBody);

    //取消订单
    @h(method = "DELETE", path = "member/tool/v1/xinhu/order")
    g_2<BaseResponseBean<String>> deleteXhOrder(@u(encoded = true) Map<String, Object> map);

    //商品推荐
    @f_2("/member/tool/v1/xinhu/product_recommendation")
    g_2<BaseResponseBean<XhXnProductBean>> getXhProductRecommendation(@u(encoded = true) Map<String, Object> map);

    //新户家订单列表
    @f_2("member/tool/v1/xinhu/orders")
    g_2<BaseResponseBean<List<XhXnOrderBean>>> getXhOrders(@u(encoded = true) Map<String, Object> map);

    //新户家订单详情
    @f_2("member/tool/v1/xinhu/order")
    g_2<BaseResponseBean<XhXnOrderBean>> getXhOrderList(@u(encoded = true) Map<String, Object> map);

    //新户家问题订单
    @f_2("member/tool/v1/xinhu/problem_orders")
    g_2<BaseResponseBean<List<XhXnOrderBean>>> getXhProblemOrders(@u(encoded = true) Map<String, Object> map);

    //新户家订单更新
    @h(hasBody = true, method = "PUT", path = "member/tool/v1/xinhu/order")
    g_2<BaseResponseBean<String>> updateXhOrder(@a_2 FormBodys mFormBody);

    //新户家分类
    @f_2("member/tool/v1/xinhu/categories")
    g_2<BaseResponseBean<List<XhXnCategoryBean>>> getXhCategories(@u(encoded = true) Map<String, Object> map);

    //新户家意见反馈
    @f_2("member/tool/v1/xinhu/feedbacks")
    g_2<BaseResponseBean<List<XhXnFeedbacksBean>>> getXhFeedbacks(@u(encoded = true) Map<String, Object> map);

    //新户家常见问题
    @f_2("member/tool/v1/xinhu/faqs")
    g_2<BaseResponseBean<XhXnHelpBean>> getXhFaqs(@u(encoded = true) Map<String, Object> map);

    //新户家海报
    @f_2("member/tool/v1/xinhu/banners")
    g_2<BaseResponseBean<VideoExperice>> getXhVideoBanners(@u(encoded = true) Map<String, Object> map);

    //新户家banner列表
    @f_2("member/tool/v1/xinhu/banners")
    g_2<BaseResponseBean<List<XhBanner>>> getXhBanners(@u(encoded = true) Map<String, Object> map);

    //商品物流
    @f_2("member/tool/v1/xinhu/delivery")
    g_2<BaseResponseBean<XhxnLogistics>> getXhDelivery(@u(encoded = true) Map<String, Object> map);

    //课堂首页
    @f_2("member/tool/v1/lesson/homepage")
    g_2<BaseResponseBean<LessonMainBean>> getLessonHomepage(@u(encoded = true) Map<String, Object> map);

    //课程列表
    @f_2("member/tool/v1/lesson/courses")
    g_2<BaseResponseBean<List<LessonsBean>>> getLessonCourses(@u(encoded = true) Map<String, Object> map);

    //获取课程
    @f_2("member/tool/v1/lesson/course")
    g_2<BaseResponseBean<LessonsBean>> getLessonCourse(@u(encoded = true) Map<String, Object> map);

    //加入课堂
    @o("member/tool/v1/lesson/exchange")
    g_2<BaseResponseBean<ArrayList<LessonChapter>>> exchangeLessonChapters(@a_2 FormBodys mFormBody);

    //章节内容接口
    @f_2("member/tool/v1/lesson/chapter")
    g_2<BaseResponseBean<JsonObject>> getLessonChapter(@u(encoded = true) Map<String, Object> map);

    //课程收藏
    @o("member/tool/v1/lesson/favorite")
    g_2<BaseResponseBean<String>> submitLessonFavorite(@a_2 FormBodys mFormBody);

    //提交问题
    @o("member/tool/v1/lesson/question")
    g_2<BaseResponseBean<QuestionAnswer>> submitLessonQuestion(@a_2 FormBodys mFormBody);

    //获取问题
    @f_2("member/tool/v1/lesson/question")
    g_2<BaseResponseBean<LessonQuestion>> getLessonQuestion(@u(encoded = true) Map<String, Object> map);

    //提交评论
    @o("member/tool/v1/lesson/comments")
    g_2<BaseResponseBean<String>> submitLessonComment(@a_2 FormBodys mFormBody);

    //回复评论
    @o("member/tool/v1/lesson/comment")
    g_2<BaseResponseBean<String>> submitLessonReply(@a_2 FormBodys mFormBody);

    //获取评论
    @f_2("member/tool/v1/lesson/comment")
    g_2<BaseResponseBean<List<LectureReply>>> getLessonReplies(@u(encoded = true) Map<String, Object> map);

    //评论点赞
    @h(hasBody = true, method = "PUT", path = "member/tool/v1/lesson/comment_praise")
    g_2<BaseResponseBean<String>> updateLessonCommentPraise(@a_2 FormBodys mFormBody);

    //订单
    @f_2("member/tool/v1/lesson/orders")
    g_2<BaseResponseBean<List<ExpensesBean>>> getLessonOrders(@u(encoded = true) Map<String, Object> map);

    //查询评论记录
    @f_2("member/tool/v1/lesson/comments")
    g_2<BaseResponseBean<List<LectureComment>>> getLessonComments(@u(encoded = true) Map<String, Object> map);

    //上课搜索关键字
    @f_2("member/tool/v1/lesson/search_keyword")
    g_2<BaseResponseBean<SearchLabel>> getLessonSearchKeyword(@u(encoded = true) Map<String, Object> map);

    //查询知识分类
    @f_2("member/tool/v1/journal/categories")
    g_2<BaseResponseBean<List<KnowledgeStair>>> getKnowledgeCategories(@u(encoded = true) Map<String, Object> map);

    //查询知识列表
    @f_2("member/tool/v1/journal/knowledges")
    g_2<BaseResponseBean<List<KnowledgeBean>>> getKnowledges(@u(encoded = true) Map<String, Object> map);

    //查询知识记录
    @f_2("member/tool/v1/journal/knowledge")
    g_2<BaseResponseBean<KnowledgeBean>> getKnowledge(@u(encoded = true) Map<String, Object> map);

    //胎教音乐分类
    @f_2("member/home/v1/music/categories")
    g_2<BaseResponseBean<List<FetalMusic>>> getMusicCategories(@u(encoded = true) Map<String, Object> map);

    //单曲详情
    @f_2("member/home/v1/music/song")
    g_2<BaseResponseBean<Music>> getMusicSong(@u(encoded = true) Map<String, Object> map);

    //邀请的亲友
    @f_2("member/user/v1/user/invitations")
    g_2<BaseResponseBean<List<InviteFriend>>> getInvitedFriends(@u(encoded = true) Map<String, Object> map);

    //提交邀请
    @o("member/user/v1/user/invitation")
    g_2<BaseResponseBean<String>> submitInvitation(@a_2 FormBodys mFormBody);

    //获取任务单子
    @f_2("member/home/v1/prenatal_education/tasks")
    g_2<BaseResponseBean<PrenatalList>> getPrenatalTasks(@u(encoded = true) Map<String, Object> map);

    //播放记录
    @o("member/user/v1/home/video_played")
    g_2<BaseResponseBean<String>> submitVideoPlayed(@a_2 FormBodys mFormBody);

    //获取任务状态
    @f_2("member/home/v1/prenatal_education/task")
    g_2<BaseResponseBean<PrenatalList>> getPrenatalTask(@u(encoded = true) Map<String, Object> map);

    //任务播放列表
    @f_2("member/home/v1/prenatal_education/task_lists")
    g_2<BaseResponseBean<List<PeriodMusic>>> getPeriodMusicLists(@u(encoded = true) Map<String, Object> map);

    //胎教成员列表
    @f_2("member/home/v1/prenatal_education/member_list")
    g_2<BaseResponseBean<List<PeopleDetails>>> getPrenatalMemberList(@u(encoded = true) Map<String, Object> map);

    //胎教成员详情
    @f_2("member/home/v1/prenatal_education/member")
    g_2<BaseResponseBean<PeopleDetails>> getPrenatalMember(@u(encoded = true) Map<String, Object> map);

    //送花
    @o("member/home/v1/store/flower_present")
    g_2<BaseResponseBean<String>> submitFlowerPresent(@a_2 FormBodys mFormBody);

    //门店列表
    @f_2("member/home/v1/store/stores")
    g_2<BaseResponseBean<ClubMain>> getClubStores(@u(encoded = true) Map<String, Object> map);

    //门店活动列表
    @f_2("member/home/v1/activity/activities")
    g_2<BaseResponseBean<List<ClubAction>>> getClubActivities(@u(encoded = true) Map<String, Object> map);

    //门店活动详情
    @f_2("member/home/v1/activity/activity")
    g_2<BaseResponseBean<ClubAction>> getClubActivity(@u(encoded = true) Map<String, Object> map);

    //活动报名
    @o("member/home/v1/activity/applicant")
    g_2<BaseResponseBean<String>> submitActivityApplicant(@a_2 FormBodys mFormBody);

    //活动签到
    @o("member/home/v1/activity/activity_sign")
    g_2<BaseResponseBean<String>> submitActivitySign(@a_2 FormBodys mFormBody);

    //送花记录
    @f_2("member/home/v1/store/staff_flowers")
    g_2<BaseResponseBean<List<FlowersRecord>>> getStaffFlowers(@u(encoded = true) Map<String, Object> map);

    //鲜花兑换
    @o("member/home/v1/store/flower_exchange")
    g_2<BaseResponseBean<String>> exchangeFlowers(@a_2 FormBodys mFormBody);

    //门店员工详情
    @f_2("member/home/v1/store/staff")
    g_2<BaseResponseBean<DieBean>> getStoreStaff(@u(encoded = true) Map<String, Object> map);

    //积分商品详情
    @f_2("member/home/v1/shop/product")
    g_2<BaseResponseBean<PointProduct>> getPointProduct(@u(encoded = true) Map<String, Object> map);

    //积分商品类别
    @f_2("member/home/v1/shop/categories")
    g_2<BaseResponseBean<List<CategoryProduct>>> getProductCategories(@u(encoded = true) Map<String, Object> map);

    //积分商品列表
    @f_2("member/home/v1/shop/products")
    g_2<BaseResponseBean<List<PointProduct>>> getPointProducts(@u(encoded = true) Map<String, Object> map);

    //热门商品
    @f_2("member/home/v1/shop/hot_products")
    g_2<BaseResponseBean<List<PointProduct>>> getHotProducts(@u(encoded = true) Map<String, Object> map);

    //积分订单详情
    @f_2("member/home/v1/shop/trade")
    g_2<BaseResponseBean<PointProductOrder>> getPointTrade(@u(encoded = true) Map<String, Object> map);

    //积分订单列表
    @f_2("member/home/v1/shop/trades")
    g_2<BaseResponseBean<List<PointProductOrder>>> getPointTrades(@u(encoded = true) Map<String, Object> map);

    //创建积分订单
    @o("member/home/v1/shop/trade")
    g_2<BaseResponseBean<PointProductOrder>> createPointOrder(@a_2 FormBodys mFormBody);

    //校验收货地址
    @o("member/home/v1/shop/address_verify")
    g_2<BaseResponseBean<VerifyShop>> verifyShopAddress(@a_2 FormBodys mFormBody);

    //完善信息
    @h(hasBody = true, method = "PUT", path = "member/home/v1/shop/trade")
    g_2<BaseResponseBean<JsonObject>> updateShopTrade(@a_2 FormBodys mFormBody);

    //支付
    @o("member/home/v1/shop/payment")
    g_2<BaseResponseBean<JsonObject>> submitShopPayment(@a_2 FormBodys mFormBody);

    //确认收货
    @h(hasBody = true, method = "PUT", path = "member/home/v1/shop/confirm")
    g_2<BaseResponseBean<JsonObject>> confirmShopOrder(@a_2 FormBodys mFormBody);

    //填写评价
    @h(hasBody = true, method = "PUT", path = "member/home/v1/shop/review")
    g_2<BaseResponseBean<JsonObject>> updateShopReview(@a_2 FormBodys mFormBody);

    //取消订单
    @h(method = "DELETE", path = "member/home/v1/shop/trade")
    g_2<BaseResponseBean<JsonObject>> deleteShopTrade(@u(encoded = true) Map<String, Object> map);

    //快递
    @f_2("member/home/v1/shop/shop_trade_delivery")
    g_2<BaseResponseBean<LogisticsDetails>> getShopDeliveryDetailsAlias(@u(encoded = true) Map<String, Object> map);

    //加入购物车
    @o("member/home/v1/shop/shopping_cart")
    g_2<BaseResponseBean<JsonObject>> addToShoppingCart(@a_2 FormBodys mFormBody);

    //购物车列表
    @f_2("member/home/v1/shop/shopping_cart")
    g_2<BaseResponseBean<List<PointProduct>>> getShoppingCart(@u(encoded = true) Map<String, Object> map);

    //修改购物车
    @h(hasBody = true, method = "PUT", path = "member/home/v1/shop/shopping_cart")
    g_2<BaseResponseBean<CartNum>> updateShoppingCart(@a_2 FormBodys mFormBody);

    //删除购物车
    @h(method = "DELETE", path = "member/home/v1/shop/shopping_cart")
    g_2<BaseResponseBean<JsonObject>> deleteShoppingCart(@u(encoded = true) Map<String, Object> map);

    //商城客服
    @f_2("member/home/v1/shop/customer_service")
    g_2<BaseResponseBean<List<PointService>>> getCustomerService(@u(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @f_2("tp5/public/index.php/api/v1/lottery/delivery")
    g_2<BaseResponseBean<LogisticsDetails>> getLotteryDelivery(@u(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @h(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v1/lottery/order_fulfillment")
    g_2<BaseResponseBean<String>> updateLotteryFulfillment(@a_2 FormBodys mFormBody);

    //积分抽奖服务
    @f_2("tp5/public/index.php/api/v1/lottery/aftermarket")
    g_2<BaseResponseBean<String>> getLotteryAftermarket(@u(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @f_2("tp5/public/index.php/api/v1/lottery/order")
    g_2<BaseResponseBean<MyPrizeBean>> getLotteryOrder(@u(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @f_2("tp5/public/index.php/api/v1/lottery/activity")
    g_2<BaseResponseBean<IntegralReward>> getLotteryActivity(@u(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @o("tp5/public/index.php/api/v1/lottery/award")
    g_2<BaseResponseBean<Long>> submitLotteryAward(@a_2 FormBodys mFormBody);

    //积分抽奖服务
    @f_2("tp5/public/index.php/api/v1/lottery/myawards")
    g_2<BaseResponseBean<List<MyPrizeBean>>> getMyLotteryAwards(@u(encoded = true) Map<String, Object> map);

    //积分抽奖服务
    @o("tp5/public/index.php/api/v1/lottery/exchange")
    g_2<BaseResponseBean<String>> exchangeLottery(@a_2 FormBodys mFormBody);

    //商城售后电话
    @f_2("member/home/v1/shop/after_sale")
    g_2<BaseResponseBean<SaleTel>> getShopAfterSale(@u(encoded = true) Map<String, Object> map);

    //预下单
    @f_2("member/home/v1/shop/pre_trade")
    g_2<BaseResponseBean<PointProductOrder>> getPreTrade(@u(encoded = true) Map<String, Object> map);

    //获取门店介绍
    @f_2("member/home/v1/store/store")
    g_2<BaseResponseBean<ClubBean>> getClubStore(@u(encoded = true) Map<String, Object> map);

    //线上活动列表
    @f_2("member/home/v1/online_activity/activities")
    g_2<BaseResponseBean<List<VoteActionBean>>> getOnlineActivities(@u(encoded = true) Map<String, Object> map);

    //在线活动申请试用
    @o("member/home/v1/online_activity/product_trial_apply")
    g_2<BaseResponseBean<String>> submitProductTrialApply(@a_2 FormBodys mFormBody);

    //在线活动试用申请记录
    @f_2("member/home/v1/online_activity/product_trial_apply_records")
    g_2<BaseResponseBean<List<VotePartBean>>> getProductTrialRecords(@u(encoded = true) Map<String, Object> map);

    //在线活动试用申请详情
    @f_2("member/home/v1/online_activity/product_trial_apply")
    g_2<BaseResponseBean<ProTrialBean>> getProductTrialApply(@u(encoded = true) Map<String, Object> map);

    //试用活动详情
    @f_2("member/home/v1/online_activity/product_trial")
    g_2<BaseResponseBean<ProductTrial>> getProductTrial(@u(encoded = true) Map<String, Object> map);

    //提交试用报告
    @o("member/home/v1/online_activity/product_trial_report")
    g_2<BaseResponseBean<String>> submitProductTrialReport(@a_2 FormBodys mFormBody);

    // 在线活动试用评论
    @f_2("member/home/v1/online_activity/product_trial_reports")
    g_2<BaseResponseBean<List<ActionProEvaluate>>> getShopDeliveryDetails(@u(encoded = true) Map<String, Object> map);

    //试用报告详情
    @f_2("member/home/v1/online_activity/product_trial_report")
    g_2<BaseResponseBean<ActionProEvaluate>> getProductTrialReport(@u(encoded = true) Map<String, Object> map);

    //投票活动参与列表
    @f_2("member/home/v1/online_activity/vote_activity_participations")
    g_2<BaseResponseBean<List<VotePartBean>>> getVoteParticipations(@u(encoded = true) Map<String, Object> map);

    //投票活动参与详情
    @f_2("member/home/v1/online_activity/vote_activity_participation")
    g_2<BaseResponseBean<VotePartBean>> getVoteParticipation(@u(encoded = true) Map<String, Object> map);

    //参与投票活动
    @o("member/home/v1/online_activity/vote_activity_participation")
    g_2<BaseResponseBean<VotePartBean>> submitVoteParticipation(@a_2 FormBodys mFormBody);

    //投票活动详情
    @f_2("member/home/v1/online_activity/vote_activity")
    g_2<BaseResponseBean<VoteActionBean>> editVoteActivity(@u(encoded = true) Map<String, Object> map);

    //商品收藏列表
    @f_2("member/home/v1/shop/favorites")
    g_2<BaseResponseBean<List<PointProduct>>> getShopFavorites(@u(encoded = true) Map<String, Object> map);

    //收藏商品
    @h(hasBody = true, method = "PUT", path = "member/home/v1/shop/favorite")
    g_2<BaseResponseBean<JsonObject>> addShopFavorite(@a_2 FormBodys mFormBody);

    //取消收藏商品
    @h(method = "DELETE", path = "member/home/v1/shop/favorite")
    g_2<BaseResponseBean<JsonObject>> deleteShopFavorite(@u(encoded = true) Map<String, Object> map);

    //服务收藏列表
    @f_2("member/home/v1/store/service_collection")
    g_2<BaseResponseBean<List<ClubService>>> getServiceCollections(@u(encoded = true) Map<String, Object> map);

    //收藏服务
    @h(hasBody = true, method = "PUT", path = "member/home/v1/store/service_collection")
    g_2<BaseResponseBean<String>> updateServiceCollection(@a_2 FormBodys mFormBody);

    //门店收藏列表
    @f_2("member/home/v1/store/store_collection")
    g_2<BaseResponseBean<List<ClubBean>>> getStoreCollections(@u(encoded = true) Map<String, Object> map);

    //收藏门店
    @h(hasBody = true, method = "PUT", path = "member/home/v1/store/store_collection")
    g_2<BaseResponseBean<String>> updateStoreCollection(@a_2 FormBodys mFormBody);

    //门店服务列表
    @f_2("member/home/v1/store/online_services")
    g_2<BaseResponseBean<List<ClubService>>> getClubOnlineServices(@u(encoded = true) Map<String, Object> map);

    //门店服务详情
    @f_2("member/home/v1/store/online_service")
    g_2<BaseResponseBean<ClubService>> getClubOnlineService(@u(encoded = true) Map<String, Object> map);

    //热门搜索
    @f_2("member/home/v1/store/top_search")
    g_2<BaseResponseBean<List<ClubHotBean>>> getTopSearch(@u(encoded = true) Map<String, Object> map);

    //省市区
    @f_2("member/system/v1/system/area")
    g_2<BaseResponseBean<ArrayList<Province>>> getAreas();

    //区县
    @f_2("member/system/v1/system/countys")
    g_2<BaseResponseBean<List<ClubCity>>> getCounties(@u(encoded = true) Map<String, Object> map);

    //城市
    @f_2("member/system/v1/system/cities")
    g_2<BaseResponseBean<List<ClubRegion>>> getCities();

    //活动报名人员
    @f_2("member/home/v1/activity/activity_applicants")
    g_2<BaseResponseBean<List<ClubMember>>> getActivityApplicants(@u(encoded = true) Map<String, Object> map);

    //服务订单新建
    @o("member/home/v1/order/service_order")
    g_2<BaseResponseBean<ClubServiceOrder>> submitServiceOrder(@a_2 FormBodys mFormBody);

    //服务订单列表
    @f_2("member/home/v1/order/service_orders")
    g_2<BaseResponseBean<List<ClubServiceOrder>>> getServiceOrders(@u(encoded = true) Map<String, Object> map);

    //服务订单详情
    @f_2("member/home/v1/order/service_order")
    g_2<BaseResponseBean<ClubServiceOrder>> getServiceOrder(@u(encoded = true) Map<String, Object> map);

    //服务订单确认
    @h(hasBody = true, method = "PUT", path = "member/home/v1/order/service_order_confirmation")
    g_2<BaseResponseBean<String>> confirmServiceOrder(@a_2 FormBodys mFormBody);

    //取消服务订单
    @h(hasBody = true, method = "PUT", path = "member/home/v1/order/service_order_cancelation")
    g_2<BaseResponseBean<String>> cancelServiceOrder(@a_2 FormBodys mFormBody);

    //服务订单删除
    @h(method = "DELETE", path = "member/home/v1/order/service_order")
    g_2<BaseResponseBean<String>> deleteServiceOrder(@u(encoded = true) Map<String, Object> map);

    //服务订单评价列表
    @f_2("member/home/v1/order/service_order_evaluations")
    g_2<BaseResponseBean<List<ServiceComment>>> getServiceEvaluations(@u(encoded = true) Map<String, Object> map);

    //服务订单评价
    @f_2("member/home/v1/order/service_order_evaluation")
    g_2<BaseResponseBean<ServiceComment>> getServiceEvaluation(@u(encoded = true) Map<String, Object> map);

    //提交服务订单评价
    @o("member/home/v1/order/service_order_evaluation")
    g_2<BaseResponseBean<FlowersConvert>> submitServiceEvaluation(@a_2 FormBodys mFormBody);

    //服务评论统计
    @f_2("member/home/v1/order/service_order_evaluation_statistics")
    g_2<BaseResponseBean<EvaluationSta>> getServiceEvaluationStats(@u(encoded = true) Map<String, Object> map);

    //申请售后
    @o("member/home/v1/order/after_sale")
    g_2<BaseResponseBean<ClubServiceOrder>> submitAfterSale(@a_2 FormBodys mFormBody);

    //售后详情
    @f_2("member/home/v1/order/after_sale")
    g_2<BaseResponseBean<ClubServiceOrder>> getAfterSale(@u(encoded = true) Map<String, Object> map);

    //售后列表
    @f_2("member/home/v1/order/after_sales")
    g_2<BaseResponseBean<List<ClubServiceOrder>>> getAfterSales(@u(encoded = true) Map<String, Object> map);

    //取消售后
    @h(hasBody = true, method = "PUT", path = "member/home/v1/order/after_sale_cancelation")
    g_2<BaseResponseBean<String>> cancelAfterSale(@a_2 FormBodys mFormBody);

    //售后协商记录
    @f_2("member/home/v1/order/after_sale_negotiation")
    g_2<BaseResponseBean<List<ConsultProcess>>> getAfterSaleNegotiation(@u(encoded = true) Map<String, Object> map);

    //领取优惠券
    @o("member/home/v1/coupon/coupon_receive")
    g_2<BaseResponseBean<String>> receiveCoupon(@a_2 FormBodys mFormBody);

    //门店优惠券
    @f_2("member/home/v1/coupon/store_coupons")
    g_2<BaseResponseBean<List<ClubCoupon>>> getStoreCoupons(@u(encoded = true) Map<String, Object> map);

    //我的优惠券
    @f_2("member/home/v1/coupon/member_coupons")
    g_2<BaseResponseBean<List<ClubCoupon>>> getMemberCoupons(@u(encoded = true) Map<String, Object> map);

    //门店聊天记录
    @f_2("tp5/public/index.php/api/v1/store/chats")
    g_2<BaseResponseBean<List<ClubMsg>>> getClubChats(@u(encoded = true) Map<String, Object> map);

    //发送门店聊天
    @o("tp5/public/index.php/api/v1/store/chat")
    g_2<BaseResponseBean<ClubMsg>> sendClubChat(@a_2 FormBodys mFormBody);

    //行为禁忌分类
    @f_2("member/tool/v1/behavior_taboo/categories")
    g_2<BaseResponseBean<List<CommonCategory>>> getBehaviorCategories(@u(encoded = true) Map<String, Object> map);

    //行为禁忌列表
    @f_2("member/tool/v1/behavior_taboo/behaviors")
    g_2<BaseResponseBean<List<DoBehaviors>>> getBehaviorList(@u(encoded = true) Map<String, Object> map);

    //行为禁忌单项查询
    @f_2("member/tool/v1/behavior_taboo/behavior")
    g_2<BaseResponseBean<DoBehaviors>> getBehaviorDetail(@u(encoded = true) Map<String, Object> map);

    //行为禁忌增加收藏
    @o("member/tool/v1/behavior_taboo/favorite")
    g_2<BaseResponseBean<String>> submitBehaviorFavorite(@a_2 FormBodys mFormBody);

    //饮食禁忌分类查询
    @f_2("member/tool/v1/food_taboo/categories")
    g_2<BaseResponseBean<List<EatTypeBean>>> getFoodCategories(@u(encoded = true) Map<String, Object> map);

    //饮食禁忌单项查询
    @f_2("member/tool/v1/food_taboo/food")
    g_2<BaseResponseBean<EatBean>> getFood(@u(encoded = true) Map<String, Object> map);

    //饮食禁忌增加收藏
    @o("member/tool/v1/food_taboo/favorite")
    g_2<BaseResponseBean<String>> submitFoodFavorite(@a_2 FormBodys mFormBody);

    //饮食禁忌列表
    @f_2("member/tool/v1/food_taboo/foods")
    g_2<BaseResponseBean<List<EatBean>>> getFoods(@u(encoded = true) Map<String, Object> map);

    /**
     * 推荐
     */
    @f_2("member/tool/v1/lactagogue_dictionary/homepage")
    g_2<BaseResponseBean<MilkDictionaryMain>> getMilkDictionaryHome(@u(encoded = true) Map<String, Object> map);

    /**
     * 推荐图文
     */
    @f_2("member/tool/v1/lactagogue_dictionary/relation_content")
    g_2<BaseResponseBean<List<ColumnRelation>>> getColumnRelations(@u(encoded = true) Map<String, Object> map);

    /**
     * 分区
     */
    @f_2("member/tool/v1/lactagogue_dictionary/column_articles")
    g_2<BaseResponseBean<List<ColumnArticle>>> getColumnArticles(@u(encoded = true) Map<String, Object> map);

    /**
     * 分区其他右边侧拉
     */
    @f_2("member/tool/v1/lactagogue_dictionary/sub_column")
    g_2<BaseResponseBean<LayoutColumn>> getLayoutSubColumn(@u(encoded = true) Map<String, Object> map);

    /**
     * 分区文章内容
     */
    @f_2("member/tool/v1/lactagogue_dictionary/column_article")
    g_2<BaseResponseBean<ColumnArticle>> getColumnArticle(@u(encoded = true) Map<String, Object> map);

    //首页菜单
    @f_2("member/user/v1/home/menu")
    g_2<BaseResponseBean<List<HomeTools>>> getHomeMenu();

    //首页弹窗
    @f_2("member/user/v1/home/popup_window")
    g_2<BaseResponseBean<List<HomeDialogBean>>> getHomeDialogs();

    //首页数据
    @f_2("member/user/v1/home/home")
    g_2<BaseResponseBean<HomeDataBean>> getHomeData(@u(encoded = true) Map<String, Object> map);

    //系统banner
    @f_2("member/system/v1/system/banners")
    g_2<BaseResponseBean<List<XmxbBanner>>> getSystemBanners(@u(encoded = true) Map<String, Object> map);

    //********************************食谱********************************//

    //食谱banner
    @f_2("member/home/v1/recipe/banners")
    g_2<BaseResponseBean<List<XmxbBanner>>> getRecipeBanners(@u(encoded = true) Map<String, Object> map);

    //食谱分类
    @f_2("member/home/v1/recipe/categories")
    g_2<BaseResponseBean<ArrayList<RecipesLeftBean>>> getRecipeCategories(@u(encoded = true) Map<String, Object> map);

    //食材子分类
    @f_2("member/home/v1/recipe/subcategories")
    g_2<BaseResponseBean<List<ClassfyFoodBean>>> getFoodSubcategories(@u(encoded = true) Map<String, Object> map);

    //营养子分类
    @f_2("member/home/v1/recipe/subcategories")
    g_2<BaseResponseBean<List<ClassfyNutriBean>>> getNutritionSubcategories(@u(encoded = true) Map<String, Object> map);

    //阶段子分类
    @f_2("member/home/v1/recipe/subcategories")
    g_2<BaseResponseBean<List<ClassfyStageBean>>> getStageSubcategories(@u(encoded = true) Map<String, Object> map);

    //食谱列表
    @f_2("member/home/v1/recipe/recipes")
    g_2<BaseResponseBean<List<RecipesBean>>> getRecipes(@u(encoded = true) Map<String, Object> map);

    //食谱详情
    @f_2("member/home/v1/recipe/recipe")
    g_2<BaseResponseBean<RecipesBean>> getRecipe(@u(encoded = true) Map<String, Object> map);

    //我的食谱
    @f_2("member/home/v1/recipe/my_recipes")
    g_2<BaseResponseBean<List<RecipesBean>>> getMyRecipes(@u(encoded = true) Map<String, Object> map);

    //食谱操作记录
    @f_2("member/home/v1/recipe/recipe_actions")
    g_2<BaseResponseBean<List<RecipesBean>>> getRecipeActions(@u(encoded = true) Map<String, Object> map);

    //提交食谱操作
    @o("member/home/v1/recipe/recipe_action")
    g_2<BaseResponseBean<String>> submitRecipeAction(@a_2 FormBodys mFormBody);

    //食材详情
    @f_2("member/home/v1/recipe/food")
    g_2<BaseResponseBean<FoodBean>> getRecipeFood(@u(encoded = true) Map<String, Object> map);

    //食谱动态
    @f_2("member/home/v1/recipe/recipe_moments")
    g_2<BaseResponseBean<List<WorkBean>>> getRecipeMoments(@u(encoded = true) Map<String, Object> map);

    //作品列表
    @f_2("member/home/v1/recipe/pieces")
    g_2<BaseResponseBean<List<WorkBean>>> getRecipePieces(@u(encoded = true) Map<String, Object> map);

    //提交作品
    @o("member/home/v1/recipe/piece")
    g_2<BaseResponseBean<String>> submitRecipePiece(@a_2 FormBodys mFormBody);

    //删除作品
    @h(method = "DELETE", path = "member/home/v1/recipe/pieces")
    g_2<BaseResponseBean<String>> deleteRecipePieces(@u(encoded = true) Map<String, Object> map);

    //食谱点赞
    @h(hasBody = true, method = "PUT", path = "member/home/v1/recipe/praise")
    g_2<BaseResponseBean<String>> updateRecipePraise(@a_2 FormBodys mFormBody);

    //食谱评论列表
    @f_2("member/home/v1/recipe/comments")
    g_2<BaseResponseBean<List<RecipesComment>>> getRecipeComments(@u(encoded = true) Map<String, Object> map);

    //食谱评论详情
    @f_2("member/home/v1/recipe/comment")
    g_2<BaseResponseBean<RecipesComment>> getRecipeComment(@u(encoded = true) Map<String, Object> map);

    //提交食谱评论
    @o("member/home/v1/recipe/comment")
    g_2<BaseResponseBean<String>> submitRecipeComment(@a_2 FormBodys mFormBody);

    //回复食谱评论
    @o("member/home/v1/recipe/comment_reply")
    g_2<BaseResponseBean<String>> submitRecipeCommentReply(@a_2 FormBodys mFormBody);

    //删除食谱评论
    @h(method = "DELETE", path = "member/home/v1/recipe/comment")
    g_2<BaseResponseBean<String>> deleteRecipeComment(@u(encoded = true) Map<String, Object> map);

    //营养方案列表
    @f_2("member/home/v1/recipe/nutrition_plans")
    g_2<BaseResponseBean<List<RecipesPlan>>> getNutritionPlans(@u(encoded = true) Map<String, Object> map);

    //营养方案详情
    @f_2("member/home/v1/recipe/nutrition_plan")
    g_2<BaseResponseBean<RecipesPlan>> getNutritionPlan(@u(encoded = true) Map<String, Object> map);

    //营养方案评论列表
    @f_2("member/home/v1/recipe/nutrition_plan_comments")
    g_2<BaseResponseBean<List<RecipesComment>>> getNutritionPlanComments(@u(encoded = true) Map<String, Object> map);

    //营养方案评论详情
    @f_2("member/home/v1/recipe/nutrition_plan_comment")
    g_2<BaseResponseBean<RecipesComment>> getNutritionPlanComment(@u(encoded = true) Map<String, Object> map);

    //提交营养方案评论
    @o("member/home/v1/recipe/nutrition_plan_comment")
    g_2<BaseResponseBean<String>> submitNutritionPlanComment(@a_2 FormBodys mFormBody);

    //回复营养方案评论
    @o("member/home/v1/recipe/nutrition_plan_comment_reply")
    g_2<BaseResponseBean<String>> submitNutritionPlanCommentReply(@a_2 FormBodys mFormBody);

    //删除营养方案评论
    @h(method = "DELETE", path = "member/home/v1/recipe/nutrition_plan_comment")
    g_2<BaseResponseBean<String>> deleteNutritionPlanComment(@u(encoded = true) Map<String, Object> map);

    //********************************讲堂********************************//

    //讲堂banner
    @f_2("member/tool/v1/education/banners")
    g_2<BaseResponseBean<List<LectureBanner>>> getLectureBanners(@u(encoded = true) Map<String, Object> map);

    //讲堂分类
    @f_2("member/tool/v1/education/categories")
    g_2<BaseResponseBean<CategoryBean>> getLectureCategory(@u(encoded = true) Map<String, Object> map);

    //推荐讲堂
    @f_2("member/tool/v1/education/categories")
    g_2<BaseResponseBean<List<RecommendLecture>>> getRecommendLectures(@u(encoded = true) Map<String, Object> map);

    //讲堂课程列表
    @f_2("member/tool/v1/education/courses")
    g_2<BaseResponseBean<List<LectureBean>>> getLectureCourses(@u(encoded = true) Map<String, Object> map);

    //讲堂详情
    @f_2("member/tool/v1/education/education")
    g_2<BaseResponseBean<LectureBean>> getLecture(@u(encoded = true) Map<String, Object> map);

    //兑换讲堂
    @o("member/tool/v1/education/exchange")
    g_2<BaseResponseBean<LectureBean>> exchangeLecture(@a_2 FormBodys mFormBody);

    //讲堂排行
    @f_2("member/tool/v1/education/ranks")
    g_2<BaseResponseBean<LectureRankList>> getLectureRanks(@u(encoded = true) Map<String, Object> map);

    //讲堂标签
    @f_2("member/tool/v1/education/tags")
    g_2<BaseResponseBean<List<Tag>>> getEducationTags(@u(encoded = true) Map<String, Object> map);

    //讲堂搜索
    @f_2("member/tool/v1/education/search")
    g_2<BaseResponseBean<List<SearchLecture>>> searchLectures(@u(encoded = true) Map<String, Object> map);

    //讲师列表
    @f_2("member/tool/v1/education/teachers")
    g_2<BaseResponseBean<List<LetureTeacher>>> getTeachers(@u(encoded = true) Map<String, Object> map);

    //营养师列表
    @f_2("member/tool/v1/education/nutritionists")
    g_2<BaseResponseBean<List<LetureTeacher>>> getNutritionists(@u(encoded = true) Map<String, Object> map);

    //讲师详情
    @f_2("member/tool/v1/education/teacher")
    g_2<BaseResponseBean<LetureTeacher>> getTeacher(@u(encoded = true) Map<String, Object> map);

    //讲师课程
    @f_2("member/tool/v1/education/teacher_courses")
    g_2<BaseResponseBean<List<LectureBean>>> getTeacherCourses(@u(encoded = true) Map<String, Object> map);

    //讲堂评论列表
    @f_2("member/tool/v1/education/comments")
    g_2<BaseResponseBean<List<LectureComment>>> getEducationComments(@u(encoded = true) Map<String, Object> map);

    //讲堂评论回复列表
    @f_2("member/tool/v1/education/comment")
    g_2<BaseResponseBean<List<LectureReply>>> getEducationReplies(@u(encoded = true) Map<String, Object> map);

    //提交讲堂评论
    @o("member/tool/v1/education/comments")
    g_2<BaseResponseBean<String>> submitEducationComment(@a_2 FormBodys mFormBody);

    //回复讲堂评论
    @o("member/tool/v1/education/comment")
    g_2<BaseResponseBean<String>> submitEducationReply(@a_2 FormBodys mFormBody);

    //讲堂评论点赞
    @h(hasBody = true, method = "PUT", path = "member/tool/v1/education/comment_praise")
    g_2<BaseResponseBean<String>> updateEducationCommentPraise(@a_2 FormBodys mFormBody);

    //讲堂点赞
    @o("member/tool/v1/education/praise")
    g_2<BaseResponseBean<String>> submitEducationPraise(@a_2 FormBodys mFormBody);

    //讲堂打赏
    @o("member/tool/v1/education/reward")
    g_2<BaseResponseBean<String>> submitEducationReward(@a_2 FormBodys mFormBody);

    //********************************咨询********************************//

    //科室列表
    @f_2("tp5/public/index.php/api/v2/consulation/departments")
    g_2<BaseResponseBean<List<DepartmentBean>>> getDepartments(@u(encoded = true) Map<String, Object> map);

    //专家列表
    @f_2("tp5/public/index.php/api/v2/consulation/experts")
    g_2<BaseResponseBean<List<ExpertBean>>> getExperts(@u(encoded = true) Map<String, Object> map);

    //我的专家
    @f_2("tp5/public/index.php/api/v2/consulation/my_experts")
    g_2<BaseResponseBean<List<ExpertBean>>> getMyExperts(@u(encoded = true) Map<String, Object> map);

    //专家详情
    @f_2("tp5/public/index.php/api/v2/consulation/expert")
    g_2<BaseResponseBean<ExpertBean>> getExpert(@u(encoded = true) Map<String, Object> map);

    //绑定专家
    @o("tp5/public/index.php/api/v2/consulation/bind_expert")
    g_2<BaseResponseBean<String>> bindExpert(@a_2 FormBodys mFormBody);

    //问题列表
    @f_2("tp5/public/index.php/api/v2/consulation/questions")
    g_2<BaseResponseBean<List<ProblemBean>>> getQuestions(@u(encoded = true) Map<String, Object> map);

    //回答列表
    @f_2("tp5/public/index.php/api/v2/consulation/answers")
    g_2<BaseResponseBean<List<ProblemBean>>> getAnswers(@u(encoded = true) Map<String, Object> map);

    //我的咨询
    @f_2("tp5/public/index.php/api/v2/consulation/my_consulations")
    g_2<BaseResponseBean<List<ProblemBean>>> getMyConsultations(@u(encoded = true) Map<String, Object> map);

    //咨询搜索
    @f_2("tp5/public/index.php/api/v2/consulation/search")
    g_2<BaseResponseBean<ConsultaSearchBean>> searchConsultation(@u(encoded = true) Map<String, Object> map);

    //免费提问
    @o("tp5/public/index.php/api/v2/consulation/question_free")
    g_2<BaseResponseBean<ProblemBean>> submitFreeQuestion(@a_2 FormBodys mFormBody);

    //付费提问
    @o("tp5/public/index.php/api/v2/consulation/question_fee")
    g_2<BaseResponseBean<PayBean>> submitQuestionFee(@a_2 FormBodys mFormBody);

    //问题已解决
    @h(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/consulation/question_solved")
    g_2<BaseResponseBean<String>> updateQuestionSolved(@a_2 FormBodys mFormBody);

    //咨询对话列表
    @f_2("tp5/public/index.php/api/v2/consulation/dialogues")
    g_2<BaseResponseBean<List<ConsultChatBean>>> getConsultDialogues(@u(encoded = true) Map<String, Object> map);

    //发送咨询对话
    @o("tp5/public/index.php/api/v2/consulation/dialogue")
    g_2<BaseResponseBean<ConsultChatBean>> submitConsultDialogue(@a_2 FormBodys mFormBody);

    //咨询评价
    @o("tp5/public/index.php/api/v2/consulation/review")
    g_2<BaseResponseBean<String>> submitConsultReview(@a_2 FormBodys mFormBody);

    //咨询订单
    @f_2("tp5/public/index.php/api/v2/consulation/order")
    g_2<BaseResponseBean<ProblemOrderBean>> getConsultOrder(@u(encoded = true) Map<String, Object> map);

    //我的优惠券
    @f_2("tp5/public/index.php/api/v2/consulation/my_coupons")
    g_2<BaseResponseBean<List<CouponBean>>> getMyCoupons(@u(encoded = true) Map<String, Object> map);

    //我的优惠券统计
    @f_2("tp5/public/index.php/api/v2/consulation/my_coupons_total")
    g_2<BaseResponseBean<CouponStaBean>> getMyCouponsTotal(@u(encoded = true) Map<String, Object> map);

    //********************************胎教打卡********************************//

    //打卡记录
    @f_2("tp5/public/index.php/api/v2/antenatal_training/record")
    g_2<BaseResponseBean<MyPunchCardBean>> getPunchCardRecord(@u(encoded = true) Map<String, Object> map);

    //打卡分享列表
    @f_2("tp5/public/index.php/api/v2/antenatal_training/shares")
    g_2<BaseResponseBean<List<PunchCardShareBean>>> getPunchCardShares(@u(encoded = true) Map<String, Object> map);

    //打卡点赞
    @o("tp5/public/index.php/api/v2/antenatal_training/praise")
    g_2<BaseResponseBean<String>> submitPunchCardPraise(@a_2 FormBodys mFormBody);

    //打卡消息列表
    @f_2("tp5/public/index.php/api/v2/antenatal_training/messages")
    g_2<BaseResponseBean<List<PunchCardMsgBean>>> getPunchCardMessages(@u(encoded = true) Map<String, Object> map);

    //打卡消息详情
    @f_2("tp5/public/index.php/api/v2/antenatal_training/message")
    g_2<BaseResponseBean<PunchCardMsgBean>> getPunchCardMessage(@u(encoded = true) Map<String, Object> map);

    //删除打卡消息
    @h(method = "DELETE", path = "tp5/public/index.php/api/v2/antenatal_training/message")
    g_2<BaseResponseBean<String>> deletePunchCardMessage(@u(encoded = true) Map<String, Object> map);

    //批量删除打卡消息
    @h(method = "DELETE", path = "tp5/public/index.php/api/v2/antenatal_training/messages")
    g_2<BaseResponseBean<String>> deletePunchCardMessages(@u(encoded = true) Map<String, Object> map);

    //任务音乐
    @f_2("tp5/public/index.php/api/v2/antenatal_training/journey_task_music")
    g_2<BaseResponseBean<PunchCardMusicBean>> getJourneyTaskMusic(@u(encoded = true) Map<String, Object> map);

    //任务图片
    @f_2("tp5/public/index.php/api/v2/antenatal_training/journey_task_image")
    g_2<BaseResponseBean<PunchCardTaskBean>> getJourneyTaskImage(@u(encoded = true) Map<String, Object> map);

    //提交任务心情
    @o("tp5/public/index.php/api/v2/antenatal_training/journey_task_mood")
    g_2<BaseResponseBean<JsonArray>> submitJourneyTaskMood(@a_2 FormBodys mFormBody);

    //修改任务心情
    @h(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/antenatal_training/journey_task_mood")
    g_2<BaseResponseBean<String>> updateJourneyTaskMood(@a_2 FormBodys mFormBody);

    //删除任务心情
    @h(method = "DELETE", path = "tp5/public/index.php/api/v2/antenatal_training/journey_task_mood")
    g_2<BaseResponseBean<String>> deleteJourneyTaskMood(@u(encoded = true) Map<String, Object> map);

    //扫描课程
    @h(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/antenatal_training/scan_course")
    g_2<BaseResponseBean<String>> updateScanCourse(@a_2 FormBodys mFormBody);

    //关闭弹窗
    @h(hasBody = true, method = "PUT", path = "tp5/public/index.php/api/v2/antenatal_training/close_poup")
    g_2<BaseResponseBean<String>> closePunchCardPopup(@a_2 FormBodys mFormBody);

    //********************************疫苗********************************//

    //疫苗宝宝列表
    @f_2("member/tool/v1/vaccine/babieses")
    g_2<BaseResponseBean<List<BabyInfo>>> getVaccineBabies(@u(encoded = true) Map<String, Object> map);

    //疫苗列表
    @f_2("member/tool/v1/vaccine/vaccines")
    g_2<BaseResponseBean<List<VaccineBean>>> getVaccines(@u(encoded = true) Map<String, Object> map);

    //疫苗详情
    @f_2("member/tool/v1/vaccine/vaccine_detail")
    g_2<BaseResponseBean<VaccineBean>> getVaccineDetail(@u(encoded = true) Map<String, Object> map);

    //接种计划
    @f_2("member/tool/v1/vaccine/schedule")
    g_2<BaseResponseBean<List<VaccineMainBean>>> getVaccineSchedule(@u(encoded = true) Map<String, Object> map);

    //删除接种计划
    @h(method = "DELETE", path = "member/tool/v1/vaccine/schedule")
    g_2<BaseResponseBean<String>> deleteVaccineSchedule(@u(encoded = true) Map<String, Object> map);

    //选择接种计划
    @o("member/tool/v1/vaccine/schedule_choice")
    g_2<BaseResponseBean<String>> submitVaccineScheduleChoice(@a_2 FormBodys mFormBody);

    //添加接种计划
    @o("member/tool/v1/vaccine/schedule_additive")
    g_2<BaseResponseBean<String>> submitVaccineScheduleAdditive(@a_2 FormBodys mFormBody);

    //修改接种计划
    @h(hasBody = true, method = "PUT", path = "member/tool/v1/vaccine/schedule_additive")
    g_2<BaseResponseBean<String>> updateVaccineScheduleAdditive(@a_2 FormBodys mFormBody);

    //疫苗提醒设置
    @f_2("member/tool/v1/vaccine/controler")
    g_2<BaseResponseBean<List<NotifySet>>> getVaccineController(@u(encoded = true) Map<String, Object> map);

    //修改疫苗提醒设置
    @h(hasBody = true, method = "PUT", path = "member/tool/v1/vaccine/controler")
    g_2<BaseResponseBean<String>> updateVaccineController(@a_2 FormBodys mFormBody);

    //接种词典分类
    @f_2("member/tool/v1/inoculation_dictionary/categories")
    g_2<BaseResponseBean<List<CommonCategory>>> getDictionaryCategories();

    //接种词典词条
    @f_2("member/tool/v1/inoculation_dictionary/entries")
    g_2<BaseResponseBean<List<CommonCategory<DictionaryDetail>>>> getDictionaryEntries(@u(encoded = true) Map<String, Object> map);

    //接种词典详情
    @f_2("member/tool/v1/inoculation_dictionary/dictionary")
    g_2<BaseResponseBean<DictionaryDetail>> getDictionaryDetail(@u(encoded = true) Map<String, Object> map);

    //********************************盆底肌********************************//

    //盆底肌测试报告
    @f_2("member/tool/v1/pelvic_floor_muscle/report")
    g_2<BaseResponseBean<PelvicTestBean>> getPelvicReport(@u(encoded = true) Map<String, Object> map);

    //提交盆底肌测试
    @o("member/tool/v1/pelvic_floor_muscle/report")
    g_2<BaseResponseBean<PelvicTestBean>> submitPelvicReport(@a_2 FormBodys mFormBody);

    //盆底肌方案列表
    @f_2("member/tool/v1/pelvic_floor_muscle/solutions")
    g_2<BaseResponseBean<List<PelvicPlan>>> getPelvicSolutions(@u(encoded = true) Map<String, Object> map);

    //盆底肌方案详情
    @f_2("member/tool/v1/pelvic_floor_muscle/solution")
    g_2<BaseResponseBean<PelvicPlan>> getPelvicSolution(@u(encoded = true) Map<String, Object> map);

    //修改盆底肌方案
    @h(hasBody = true, method = "PUT", path = "member/tool/v1/pelvic_floor_muscle/solution")
    g_2<BaseResponseBean<String>> updatePelvicSolution(@a_2 FormBodys mFormBody);

    //盆底肌打卡记录
    @f_2("member/tool/v1/pelvic_floor_muscle/attendances")
    g_2<BaseResponseBean<List<HomePunchCalBean>>> getPelvicAttendances(@u(encoded = true) Map<String, Object> map);

    //盆底肌打卡
    @o("member/tool/v1/pelvic_floor_muscle/attendance")
    g_2<BaseResponseBean<PelvicPoints>> submitPelvicAttendance(@a_2 FormBodys mFormBody);

    //盆底肌相关推荐
    @f_2("member/tool/v1/pelvic_floor_muscle/recommendations")
    g_2<BaseResponseBean<List<PelvicRelate>>> getPelvicRecommendations(@u(encoded = true) Map<String, Object> map);
}
