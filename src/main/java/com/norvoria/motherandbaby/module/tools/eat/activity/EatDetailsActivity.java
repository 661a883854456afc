package com.norvoria.motherandbaby.module.tools.eat.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.share2.ShareListener;
import com.norvoria.motherandbaby.share2.SharePanel;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.contract.EatDetailView;
import com.norvoria.motherandbaby.presenter.EatDetailsPresenter;
import com.norvoria.motherandbaby.share3.ShareHelper;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.entity.tools.eat.EatDetailBus;
import com.norvoria.motherandbaby.entity.tools.eat.EatListBus;

import java.util.HashMap;
import java.util.Map;

/**
 * description:能否吃明细
 */
public class EatDetailsActivity extends BaseActivity<EatDetailsPresenter> implements EatDetailView,ShareListener{

    @BindView(R.id.ntb_eat_details)
    NormalTitleBar ntb_eat_details;
    @BindView(R.id.srl_eat_details)
    SmartRefreshLayout srl_eat_details;
    @BindView(R.id.img_eat_drtails_collec)
    ImageView img_eat_drtails_collec;
    @BindView(R.id.tv_eat_drtails_collec)
    TextView tv_eat_drtails_collec;
    @BindView(R.id.tv_eat_drtails_share)
    TextView tv_eat_drtails_share;

    //能否吃图片
    @BindView(R.id.eat_detail_img)
    ImageView eat_detail_img;
    //能否吃食物名称
    @BindView(R.id.eat_food_name)
    TextView eat_food_name;
    //食物别名
    @BindView(R.id.eat_confilt_tv)
    TextView eat_confilt_tv;
    //孕期能否吃标识图片
    @BindView(R.id.eat_tag_pregnancy_img)
    ImageView eat_tag_pregnancy_img;
    //孕期能否吃标识名称
    @BindView(R.id.eat_tag_pregnancy_tv)
    TextView eat_tag_pregnancy_tv;
    //孕期能内容
    @BindView(R.id.eat_content_pregnancy_tv)
    TextView eat_content_pregnancy_tv;
    //产褥能否吃标识图片
    @BindView(R.id.eat_tag_puerperal_img)
    ImageView eat_tag_puerperal_img;
    //产褥能否吃标签名称
    @BindView(R.id.eat_tag_puerperal_tv)
    TextView eat_tag_puerperal_tv;
    //产褥能吃内容
    @BindView(R.id.eat_content_puerperal_tv)
    TextView eat_content_puerperal_tv;
    //哺乳期能否吃标签图片
    @BindView(R.id.eat_tag_lactation_img)
    ImageView eat_tag_lactation_img;
    //哺乳期能否吃标签名称
    @BindView(R.id.eat_tag_lactation_tv)
    TextView eat_tag_lactation_tv;
    //哺乳期能否吃内容
    @BindView(R.id.eat_content_lactation_tv)
    TextView eat_content_lactation_tv;
    //宝宝能否吃标签图片
    @BindView(R.id.eat_tag_baby_img)
    ImageView eat_tag_baby_img;
    //宝宝能否吃标签名称
    @BindView(R.id.eat_tag_baby_tv)
    TextView eat_tag_baby_tv;
    //宝宝能否吃内容
    @BindView(R.id.eat_content_baby_tv)
    TextView eat_content_baby_tv;
    //表述
    @BindView(R.id.eat_title_tips_tv)
    TextView eat_title_tips_tv;
    //表述内容
    @BindView(R.id.eat_content_tips_tv)
    TextView eat_content_tips_tv;

    //页面跳转传值的id
    private long foodId = 0;
    private String titleName = "";
    /**
     * Holds the last loaded record and stays null until showEatDetail receives a non-null bean,
     * which is why OnClick and toggleFavorite check it before use.
     */
    private EatBean eatBean =null;

    /**
     * Set by each platform callback just before ShareHelper runs and sent as sns_type by
     * sendShareRecord, so the record names the platform picked last.
     */
    private String shareSnsType;
    /**
     * Passed to every ShareHelper.showShare call; msg.what selects the branch, and any value other
     * than 1, 2 or 3 is ignored.
     */
    private Handler shareHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1://分享成功
                    // A share record is posted only when the member key is non-empty, but the
                    // success broadcast below is sent either way.
                    if (!TextUtils.isEmpty(Dapplication.getMemberKey())) {
                        sendShareRecord();
                    }
                    Intent sharesuccess_receiver = new Intent("cn.sharesdk.onekeyshare.utils.sharesuccess");
                    context.sendBroadcast(sharesuccess_receiver);
                    break;
                case 2://分享失败
                    showToast(context.getResources().getString(R.string.ssdk_oks_share_failed));
                    break;
                case 3://分享取消
                    showToast(context.getResources().getString(R.string.ssdk_oks_share_canceled));
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_eat_details;
    }

    @Override
    public void initViews() {
        // A missing extra leaves foodId at 0, and that 0 is still sent as food_id.
        foodId = getIntent().getLongExtra("INP_FOOD_ID", 0L);
        titleName = getIntent().getStringExtra("INP_EATDETAILS_TITLENAME");
        ntb_eat_details.setNtbWhiteBg(true);
        ntb_eat_details.setTitleMaxLength((int) getResources().getDimension(R.dimen.x600));
        // A null or empty title extra falls back to the fixed text "详情".
        ntb_eat_details.setTitleText(!TextUtils.isEmpty(titleName)?titleName:"详情");
        ntb_eat_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Pull-to-refresh and load-more are both off, so apart from the first load only onRetry
        // calls loadEatDetail again.
        srl_eat_details.setEnableRefresh(false);
        srl_eat_details.setEnableLoadMore(false);
        setLoadSir(srl_eat_details);
        showLoading();
        loadEatDetail();
        //注册监听事件
        addDisposable(RxBus.getInstance().toStickyObservable(EatDetailBus.class).subscribe(bus ->{
            onShareCountUpdated(bus);
        }));
    }

    private void loadEatDetail() {
        // The request carries only food_id, the long read from the intent.
        Map<String,Object> map = new HashMap<>();
        map.put("food_id",foodId);
        presenter.loadEatDetails(map);
    }

    /**
     * 设置能否吃标签的图标、名称和内容
     **/
    private void setTagState(ImageView eat_tag_img, TextView eat_tag_tv , TextView eat_content_tv, int status , String content){
        // Statuses 1 to 4 map to can eat, eat less, cannot eat and eat with care, each with its
        // own icon and label color. Any other value leaves the icon and label as they were and
        // only replaces the content text.
        if (status==1){
            eat_tag_img.setImageResource(R.drawable.icon_tools_complete);
            eat_tag_tv.setText("能吃");
            eat_tag_tv.setTextColor(AppColors.GREEN_MINT);
        }else if (status==2){
            eat_tag_img.setImageResource(R.drawable.icon_tools_invalid);
            eat_tag_tv.setText("少吃");
            eat_tag_tv.setTextColor(AppColors.ORANGE_DEEP);
        }else if (status==3){
            eat_tag_img.setImageResource(R.drawable.icon_tools_unable);
            eat_tag_tv.setText("不能吃");
            eat_tag_tv.setTextColor(AppColors.RED_PINK);
        }else if (status==4){
            eat_tag_img.setImageResource(R.drawable.icon_tools_unfinished);
            eat_tag_tv.setText("慎吃");
            eat_tag_tv.setTextColor(AppColors.ORANGE);
        }
        eat_content_tv.setText(content);
    }
    /**
     * 宝宝能吃的标签名称不一样
     **/
    private void setBabyTagState(ImageView eat_tag_img, TextView eat_tag_tv , TextView eat_content_tv, int status , String content,String baby_taboo){
        // Uses the same status mapping as setTagState but sets no text color. For status 2 a
        // non-empty baby_taboo replaces the default label: with an empty baby_taboo the label
        // shows 少吃, otherwise it shows the baby_taboo text itself.
        if (status==1){
            eat_tag_img.setImageResource(R.drawable.icon_tools_complete);
            eat_tag_tv.setText("能吃");
        }else if (status==2){
            eat_tag_img.setImageResource(R.drawable.icon_tools_invalid);
            if (TextUtils.isEmpty(baby_taboo)){
                eat_tag_tv.setText("少吃");
            }else {
                eat_tag_tv.setText(baby_taboo);
            }
        }else if (status==3){
            eat_tag_img.setImageResource(R.drawable.icon_tools_unable);
            eat_tag_tv.setText("不能吃");
        }else if (status==4){
            eat_tag_img.setImageResource(R.drawable.icon_tools_unfinished);
            eat_tag_tv.setText("慎吃");
        }
        eat_content_tv.setText(content);
    }

    //展示能否吃明细页面内容
    private void showEatInfo(){
        //食物图片
        ImageLoader.loadBitmapImage(eat_detail_img, eatBean.getImages_src(), R.drawable.default_banner, R.drawable.default_banner);
        //食物名称
        eat_food_name.setText(eatBean.getFood_name());
        //食物别名
        if (!TextUtils.isEmpty(eatBean.getAlias())){
            eat_confilt_tv.setText(eatBean.getAlias());
            eat_confilt_tv.setVisibility(View.VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so an empty alias leaves no gap in the layout.
            eat_confilt_tv.setVisibility(View.GONE);
        }
        //孕期能吃标签
        setTagState(eat_tag_pregnancy_img,eat_tag_pregnancy_tv,eat_content_pregnancy_tv,eatBean.getPregnancy_flag(),eatBean.getPregnancy_content());
        //产褥能吃标签
        setTagState(eat_tag_puerperal_img,eat_tag_puerperal_tv,eat_content_puerperal_tv,eatBean.getPuerperal_flag(),eatBean.getPuerperal_content());
        //哺乳期能吃标签
        setTagState(eat_tag_lactation_img,eat_tag_lactation_tv,eat_content_lactation_tv,eatBean.getLactation_flag(),eatBean.getLactation_content());
        //宝宝能吃标签
        setBabyTagState(eat_tag_baby_img,eat_tag_baby_tv,eat_content_baby_tv,eatBean.getBaby_flag(),eatBean.getBaby_content(),eatBean.getBaby_taboo());
        //表述
        if (TextUtils.isEmpty(eatBean.getTips())){
            // Empty tips hide only the tips title; the content view below is still given the empty
            // text.
            eat_title_tips_tv.setVisibility(View.GONE);
        }else {
            eat_title_tips_tv.setVisibility(View.VISIBLE);
        }
        eat_content_tips_tv.setText(eatBean.getTips());
        // The counters are drawn from the bean, and later share and favorite updates edit these
        // same bean fields before redrawing, so the view and the bean stay in step.
        tv_eat_drtails_share.setText(String.valueOf(eatBean.getShare_count()));
        // The selected state drives the favorite icon, and only a flag of 1 counts as favorited.
        img_eat_drtails_collec.setSelected(eatBean.getFavorite_flag()==1);
        tv_eat_drtails_collec.setText(String.valueOf(eatBean.getFavorite_count()));
    }

    @Override
    public EatDetailsPresenter createPresenter() {
        return new EatDetailsPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    protected void onRetry() {
        // super.onRetry runs first, then the same request that initViews sent is sent again.
        super.onRetry();
        loadEatDetail();
    }

    @OnClick({R.id.ll_eat_drtails_collec,R.id.ll_eat_drtails_share})
    public void OnClick(View view){
        // When ClickThrottle reports a rapid repeat call for this view id, the tap is dropped
        // before either branch runs.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()){
            case R.id.ll_eat_drtails_collec://能否吃详情-收藏
                // Favoriting needs a non-empty member key; sharing does not, although only
                // logged-in shares are recorded afterwards.
                if (TextUtils.isEmpty(Dapplication.getMemberKey())){
                    showToast("请先登录");
                    return;
                }
                toggleFavorite();
                break;
            case R.id.ll_eat_drtails_share://能否吃详情-分享
                // Sharing needs the loaded record because every share callback builds its title,
                // link, text and image from eatBean.
                if (null==eatBean){
                    showToast("数据初始化失败");
                    return;
                }
                // The panel calls back into this activity's ShareListener methods, one for each
                // platform.
                SharePanel.create(contentView, this.context, this);
                break;
        }
    }

    @Override
    public void showEatDetail(EatBean eatBean) {
        // A null result shows the empty state and keeps any earlier eatBean; for a non-null result
        // showContent runs before the bean is stored and drawn.
        if (null!=eatBean){
            showContent();
            this.eatBean = eatBean;
            showEatInfo();
        }else {
            showEmpty();
        }
    }

    @Override
    public void showShareResult(String result) {
        // Adds one to the local count rather than reading it back, so for example a count of 7
        // becomes 8.
        eatBean.setShare_count(eatBean.getShare_count()+1);
        tv_eat_drtails_share.setText(String.valueOf(eatBean.getShare_count()));
    }

    @Override
    public void showMessage(String result,String interfaceType) {
        // Only favorite responses are handled here: the dialog opened by toggleFavorite is closed
        // and the message is shown, and other interface types are ignored.
        if (interfaceType.equals("onFavorite")){
            dismissLoadingDialog();
            showToast(result);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Closes the dialog and shows the message, then flips the local favorite state: flag 1
        // with count 5 becomes flag 0 with count 4, and flag 0 with count 5 becomes flag 1 with
        // count 6.
        dismissLoadingDialog();
        showToast(errorMsg);
        //收藏或取消收藏
        eatBean.setFavorite_flag(eatBean.getFavorite_flag() == 1 ? 0:1);
        // The count step reads the flag that was just flipped, so it must stay after the
        // setFavorite_flag call or the count would move the wrong way.
        eatBean.setFavorite_count(eatBean.getFavorite_flag()==1?eatBean.getFavorite_count()+1:eatBean.getFavorite_count()-1);
        img_eat_drtails_collec.setSelected(eatBean.getFavorite_flag()==1);
        tv_eat_drtails_collec.setText(String.valueOf(eatBean.getFavorite_count()));
        //发送消息通知能否吃列表页面
        RxBus.getInstance().postSticky(new EatListBus());
    }

    @Override
    public void onQqSelected() {
        // The four platform callbacks differ only in shareSnsType and the platform name. The link
        // is EAT_SHARE_URL followed by "dataid=" and the food id, so id 42 ends in dataid=42; it
        // is passed both as the link and as a later URL argument, and the description has its HTML
        // stripped.
        shareSnsType = "QQ_Friend";
        ShareHelper.showShare(this, eatBean.getFood_name(), eatBean.getFood_name(),
                AppConstants.EAT_SHARE_URL + "dataid=" + eatBean.getFood_id(),  TextHelper.stripHtml(eatBean.getDescribe()),
                AppConstants.EAT_SHARE_URL + "dataid=" + eatBean.getFood_id(), eatBean.getImages_src(), null, "", true,
                QQ.NAME, shareHandler);
    }

    @Override
    public void onQzoneSelected() {
        shareSnsType = "QQ_Zone";
        ShareHelper.showShare(this, eatBean.getFood_name(), eatBean.getFood_name(),
                AppConstants.EAT_SHARE_URL + "dataid=" + eatBean.getFood_id(),  TextHelper.stripHtml(eatBean.getDescribe()),
                AppConstants.EAT_SHARE_URL + "dataid=" + eatBean.getFood_id(), eatBean.getImages_src(), null, "", true,
                QZone.NAME, shareHandler);
    }

    @Override
    public void onWechatSelected() {
        shareSnsType = "WeChat_Friend";
        ShareHelper.showShare(this, eatBean.getFood_name(), eatBean.getFood_name(),
                AppConstants.EAT_SHARE_URL + "dataid=" + eatBean.getFood_id(),  TextHelper.stripHtml(eatBean.getDescribe()),
                AppConstants.EAT_SHARE_URL + "dataid=" + eatBean.getFood_id(), eatBean.getImages_src(), null, "", true,
                Wechat.NAME, shareHandler);
    }

    @Override
    public void onWechatMomentsSelected() {
        // shareSnsType is set before showShare so that a later success message records this
        // platform.
        shareSnsType = "WeChat_Moment";
        ShareHelper.showShare(this, eatBean.getFood_name(), eatBean.getFood_name(),
                AppConstants.EAT_SHARE_URL + "dataid=" + eatBean.getFood_id(),  TextHelper.stripHtml(eatBean.getDescribe()),
                AppConstants.EAT_SHARE_URL + "dataid=" + eatBean.getFood_id(), eatBean.getImages_src(), null, "", true,
                WechatMoments.NAME, shareHandler);
    }

    /**
     * 取消收藏或添加收藏商品
     */
    private void toggleFavorite(){
        // A tap before any record has loaded sends nothing.
        if (null==eatBean){
            showToast("收藏失败");
            return;
        }
        // The dialog stays open until showMessage or showError closes it.
        showLoadingDialog();
        // The favorite_flag sent is the inverse of the current flag: a favorited item (1) sends 0
        // and anything else sends 1, while the local flag is left unchanged here.
        FormBodys formBodys = new FormBodys.Builder()
                .add("food_id", eatBean.getFood_id())
                .add("favorite_flag", eatBean.getFavorite_flag() == 1 ? 0:1)
                .build();

        presenter.addFavorite(formBodys);
    }

    //发送分享成功
    private void sendShareRecord() {
        // Runs from shareHandler on success for logged-in members. shareSnsType supplies the
        // platform chosen last, and the module and content codes are fixed strings.
        FormBodys.Builder builder = new FormBodys.Builder()
                .add("sns_type", shareSnsType)
                .add("data_id", eatBean.getFood_id())
                .add("moudle_code", "foodTaboo")
                .add("content_code", "food");
        presenter.postShareStatistics(builder.build());
    }

    private void onShareCountUpdated(EatDetailBus bus) throws Exception {
        // Adds one per bus event; the text is updated only while the share view is still bound.
        eatBean.setShare_count(eatBean.getShare_count()+1);
        if (tv_eat_drtails_share!=null) {
            tv_eat_drtails_share.setText(String.valueOf(eatBean.getShare_count()));
        }
    }
}
