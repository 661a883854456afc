/*
 * Shows one staff member's detail page: profile card, showcase photos, latest comments and flower
 * gifting. initViews reads the info id, builds the flower dialog and both adapters, then asks the
 * presenter for details and comments. The view callbacks fill the screen when results return.
 * dieBean, set only in showDieInfo, feeds the card and the comment links. The user's own flower
 * balance lives in Dapplication.getPersonalInfo(); both flower callbacks change it and post a
 * MyInfoEvent on RxBus. setupAdapters must run before the loads, because showServiceComments
 * notifies commentAdapter.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NoDoubleClickListener;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.dialog.FlowersConvertDialog;
import com.norvoria.motherandbaby.club.util.OnSelectionChangeListener;
import com.norvoria.motherandbaby.contract.ServiceCommentView;
import com.norvoria.motherandbaby.presenter.ClubDieDetailsPresenter;
import com.norvoria.motherandbaby.entity.club.CardTag;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会所技师详情
 *
 */
public class ClubDieDetailsActivity extends BaseActivity<ClubDieDetailsPresenter> implements ServiceCommentView {

    @BindView(R.id.rl_club_die_details_title)
    RelativeLayout rl_club_die_details_title;
    @BindView(R.id.osv_club_die_details)
    ObservableScrollView osv_club_die_details;
    //员工卡片信息
    @BindView(R.id.img_staff_info_pic)
    ImageView img_staff_info_pic;
    @BindView(R.id.tv_card_info_name)
    TextView tv_card_info_name;
    @BindView(R.id.img_staff_info_card)
    ImageView img_staff_info_card;
    @BindView(R.id.tv_staff_acclaim_count)
    TextView tv_staff_acclaim_count;
    @BindView(R.id.tv_staff_service_count)
    TextView tv_staff_service_count;
    @BindView(R.id.fl_staff_card_info)
    FlowLayout fl_staff_card_info;

    @BindView(R.id.tv_staff_flower_count)
    TextView tv_staff_flower_count;

    @BindView(R.id.tv_club_die_num_flower)
    TextView tv_club_die_num_flower;

    @BindView(R.id.tv_staff_info_desc)
    TextView tv_staff_info_desc;
    @BindView(R.id.vgv_demeanor_img)
    VerticalGridView vgv_demeanor_img;
    @BindView(R.id.tv_staff_comment_num)
    TextView tv_staff_comment_num;
    @BindView(R.id.nslv_club_meal_comment_data)
    NoScrollListview nslv_club_meal_comment_data;

    @BindView(R.id.tv_card_info_language)
    TextView tv_card_info_language;

    @BindView(R.id.ll_staff_card_comment)
    LinearLayout ll_staff_card_comment;
    @BindView(R.id.ll_club_meal_comment_more)
    LinearLayout ll_club_meal_comment_more;

    /**
     * Read from the CLUB_DIE_INFOID intent extra, and 0 when that extra is absent. It is sent with
     * the detail, comment and flower requests, and in the flower-record bundle.
     */
    private long infoId = 0;

    /**
     * Built once by showFlowerDialog and reused for every later send.
     */
    private FlowersConvertDialog flowerDialog = null;

    /**
     * Stays null until showDieInfo delivers the staff details, so every reader checks for null
     * first.
     */
    private DieBean dieBean;
    private LvCommonAdapter<String> demeanorAdapter = null;
    /**
     * The adapter holds this same list object, so it is refilled in place (clear then addAll)
     * rather than replaced. A new list would leave the adapter showing stale data.
     */
    private List<String> demeanorImages = new ArrayList<String>();

    private LvCommonAdapter<ServiceComment> commentAdapter = null;
    private List<ServiceComment> comments = new ArrayList<ServiceComment>();

    /**
     * Wires both lists to adapters over the in-place lists above. Tapping a showcase photo opens
     * the full-screen pager on the whole list at the tapped position.
     */
    private void setupAdapters() {
        demeanorAdapter = new LvCommonAdapter<String>(context, demeanorImages, R.layout.item_demeanor_layout) {
            @Override
            protected void convert(LvViewHolder vh, String data, final int postion) {
                ImageLoader.loadImageSized((ImageView) vh.getView(R.id.img_demeanor_pic), data, R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                vh.getConvertView().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        BigImagePagerActivity.startFromContext(ClubDieDetailsActivity.this.context, demeanorImages, postion);
                    }
                });
            }
        };
        vgv_demeanor_img.setAdapter(demeanorAdapter);

        // Each comment row shows avatar, formatted time, name, a read-only star rating and the
        // text. A row's photos get their own nested adapter, and the photo grid is hidden when the
        // comment has no images. The merchant reply is shown with the 商家回应: prefix only when it is
        // non-empty.
        commentAdapter = new LvCommonAdapter<ServiceComment>(context, comments, R.layout.item_service_comment_lv) {
            @Override
            protected void convert(LvViewHolder vh, final ServiceComment data, int postion) {
                ImageLoader.loadCircleImage((ImageView) vh.getView(R.id.img_service_comment_pic), data.getAvatar_src());
                vh.setText(R.id.tv_service_comment_time, AppTimeInfo.formatTime(AppTimeInfo.DATE_TIME_FORMAT, data.getCreated_datetime()));
                vh.setText(R.id.tv_service_comment_name, data.getNickname());

                RatingBarView rb_service_comment = (RatingBarView) vh.getView(R.id.rb_service_comment_level);
                rb_service_comment.setRating(data.getLevel());
                rb_service_comment.setClickable(false);

                vh.setText(R.id.tv_service_comment_content, data.getContent());
                final GridView photoView = (NoScrollGridView) vh.getView(R.id.nsgv_service_comment_photo);
                if (data.getImages_list() != null && data.getImages_list().size() > 0) {
                    photoView.setVisibility(View.VISIBLE);
                    photoView.setAdapter(new LvCommonAdapter<String>(ClubDieDetailsActivity.this.context, data.getImages_list(), R.layout.item_club_service_img_lv) {
                        @Override
                        protected void convert(LvViewHolder vh, String data, int postion) {
                            ImageLoader.loadImageSimple((ImageView) vh.getView(R.id.img_club_service_img_lv), data);
                        }
                    });
                } else {
                    photoView.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(data.getReply())) {
                    vh.setVisible(R.id.tv_service_reply_content, false);
                } else {
                    vh.setVisible(R.id.tv_service_reply_content, true);
                    vh.setText(R.id.tv_service_reply_content, "商家回应:" + data.getReply());
                }
            }
        };
        nslv_club_meal_comment_data.setAdapter(commentAdapter);
    }

    @OnClick({R.id.img_club_die_details_back, R.id.ll_staff_acclaim, R.id.ll_club_meal_comment_more, R.id.ll_staff_flower,
            R.id.tv_club_die_send_flower
    })
    public void onClick(View view) {
        // Throttled per view id, so a quick double tap on one control is dropped while a different
        // control still responds.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_club_die_details_back:
                finish();
                break;
            case R.id.ll_staff_acclaim:
            // Both entries open the full comment list, but only after the details have arrived,
            // because the bundle needs dieBean's info id. Before that, a tap does nothing.
            case R.id.ll_club_meal_comment_more:
                if (dieBean != null) {
                    bundle = new Bundle();
                    bundle.putInt("INP_CLUB_SERVICE_TYPE", 3);
                    bundle.putLong("INP_SEARCH_INFO_ID", dieBean.getInfo_id());
                    openActivity(ClubCommentListActivity.class, bundle);
                }
                break;
            case R.id.ll_staff_flower:
                // Uses infoId from the intent directly, so this works even before the details
                // load.
                bundle = new Bundle();
                bundle.putLong("INP_INFO_ID", infoId);
                openActivity(ClubFlowersRecordActivity.class, bundle);
                break;
            case R.id.tv_club_die_send_flower:
                // The dialog is normally already built by initViews. This check rebuilds it if it
                // is still null, so show() never runs on null.
                if (flowerDialog == null) {
                    showFlowerDialog();
                }
                flowerDialog.show();
                break;
            default:
                break;
        }
    }


    private void showFlowerDialog() {
        if (flowerDialog == null) {
            // The dialog starts at a count of 1. The onSelected path sends that many flowers to
            // this staff member; the onDeselected path calls sendFlower, which posts only the
            // quantity.
            flowerDialog = new FlowersConvertDialog.Builder(this)
                    .setCount(1)
                    .setListener(new OnSelectionChangeListener() {

                        @Override
                        public void onSelected(int count) {
                            sendFlowerWithInfo(count);
                        }

                        @Override
                        public void onDeselected(int count) {
                            sendFlower(count);
                        }
                    })
                    .build();
        }
    }

    /**
     * 给技师送花
     */
    private void sendFlowerWithInfo(int flower_quantity) {
        showLoadingDialog();
        FormBodys bodys = new FormBodys.Builder()
                .add("info_id", infoId)
                .add("flower_quantity", flower_quantity)
                .build();
        // The quantity is passed on its own as well as inside the form body, so the callback's num
        // can adjust the displayed totals without reading the request.
        presenter.sendFlower(bodys, flower_quantity);
    }

    private void sendFlower(int flower_quantity) {
        showLoadingDialog();
        FormBodys bodys = new FormBodys.Builder()
                .add("flower_quantity", flower_quantity)
                .build();
        // Unlike sendFlowerWithInfo, this request carries no info_id. The matching view update,
        // showConvertCount, only changes the user's own balance.
        presenter.convertCount(bodys, flower_quantity);
    }


    @Override
    @SuppressLint("NewApi")
    public void initViews() {
        infoId = getIntent().getLongExtra("CLUB_DIE_INFOID", 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        osv_club_die_details.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            private int prevScrollY = 0;
            // Despite its name, this holds the screen width in pixels. It is the cap used to
            // decide whether the title bar still needs updating.
            private int screenHeight = DisplayUtils.getScreenWidth(context);
            private int maxDistance = DisplayUtils.dpToPx(170.0F);
            // The colour's alpha byte is stripped so a computed alpha can be OR'd into the top
            // eight bits.
            private int whiteColor = ContextCompat.getColor(context, R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, boolean x, int dragging, int scrollY, int oldx, int oldy) {
                // 标题栏背景随滚动距离渐变为不透明白色
                if (prevScrollY < screenHeight) {
                    scrollY = Math.min(screenHeight, scrollY);
                    // The alpha byte grows linearly from 0 to 255 over maxDistance pixels of
                    // scroll. Example: if dpToPx(170) gives 510, then a scrollY of 255 yields
                    // 255*255/510 = 127, a half-opaque white. Any scrollY of 510 or more yields
                    // 255.
                    rl_club_die_details_title.setBackgroundColor(Math.min(maxDistance, scrollY) * 255 / maxDistance << 24 | whiteColor);
                }
                // Updates run only while the previous position is under the cap. A callback made
                // after the cap is reached stores the raw scrollY, and the fade resumes on the
                // next call once that stored value is below the cap again.
                prevScrollY = scrollY;
            }

            @Override
            public void onScrollStateChanged(ObservableScrollView observableScrollView, int s) {
            }
        });
        // The bar starts fully transparent, which matches a scroll position of 0 before any scroll
        // callback fires.
        rl_club_die_details_title.setBackgroundColor(0);
        showFlowerDialog();
        setupAdapters();
        loadDieDetails();
        loadComments();
    }

    /**
     * 获取用户的评论
     */
    private void loadComments() {
        Map<String, Object> searchInfos = new HashMap<String, Object>();
        searchInfos.put("filter_type", 3);
        searchInfos.put("search_type", 1);
        searchInfos.put("info_id", infoId);
        searchInfos.put("page", 1);
        // Asks for page 1 with two comments per page. That is why showServiceComments shows the
        // "more" link from a count of 2 upward.
        searchInfos.put("per_page", 2);
        presenter.loadMealComments(searchInfos);
    }

    /**
     * 获取技师信息
     */
    private void loadDieDetails() {
        // The loading dialog is closed by showDieInfo, or by showErrorView or showMessage if the
        // request fails.
        showLoadingDialog();
        Map<String, Object> searchInfo = new HashMap<String, Object>();
        searchInfo.put("info_id", infoId);
        presenter.loadDieDetails(searchInfo);
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this, null);
        // This runs alongside the full-screen and light-status-bar flags that initViews sets on
        // the decor view.
        setLightStatusBar(false);
    }




    /**
     * 送花成功
     */
    @Override
    public void showResult(String message, int num) {
        dismissLoadingDialog();
        showToast(message);
        if (dieBean != null) {
            // The staff member's total is raised by the sent amount, while the user's own balance
            // below is lowered by the same amount.
            dieBean.setFlower_total(dieBean.getFlower_total() + num);
            // From 10,000 up, the count is shown in units of ten thousand with one decimal. For
            // example, 15,000 gives 15000 / 10000.0 = 1.5, shown as "1.5+w". The service count below
            // follows the same rule with a "次" suffix.
            if (dieBean.getFlower_total() < 10000) {
                tv_staff_flower_count.setText(String.valueOf(dieBean.getFlower_total()));
            } else {
                BigDecimal big_d = new BigDecimal(dieBean.getFlower_total() / 10000.0);
                tv_staff_flower_count.setText(big_d.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "+w");
            }
        }
        // The balance change runs even when dieBean is still null, and the sticky MyInfoEvent lets
        // other RxBus subscribers pick up the new personal info.
        Dapplication.getPersonalInfo().setFlower_total(Dapplication.getPersonalInfo().getFlower_total() - num);
        tv_club_die_num_flower.setText(String.valueOf(Dapplication.getPersonalInfo().getFlower_total()));
        RxBus.getInstance().postSticky(new MyInfoEvent());
    }

    /**
     * 获取技师信息
     */
    @Override
    public void showDieInfo(DieBean dieBean) {
        dismissLoadingDialog();
        this.dieBean = dieBean;
        fillCardInfo();
    }

    /**
     * 用户的所有评价
     */
    @Override
    public void showServiceComments(List<ServiceComment> commentsList, int commentCount) {
        // The shared list is refilled in place, then the adapter is notified.
        comments.clear();
        comments.addAll(commentsList);
        commentAdapter.notifyDataSetChanged();
        tv_staff_comment_num.setText("(" + commentCount + ")");
        // Example: a count of 0 hides the whole comment section. A count of 1 shows it without the
        // "more" link. A count of 5 shows both.
        if (commentCount == 0) {
            ll_staff_card_comment.setVisibility(View.GONE);
        } else {
            ll_staff_card_comment.setVisibility(View.VISIBLE);
            if (commentCount >= 2) {
                ll_club_meal_comment_more.setVisibility(View.VISIBLE);
            } else {
                ll_club_meal_comment_more.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 技师卡片信息
     */
    private void fillCardInfo() {
        if (dieBean != null) {
            ImageLoader.loadCircleImageWithSizes(img_staff_info_pic, dieBean.getAvatar_src(),
                    R.drawable.touxiang, R.drawable.touxiang);
            // The name falls back from nickname to real name, then to the placeholder 名称未填写 when
            // both are empty.
            if (TextUtils.isEmpty(dieBean.getNickname())) {
                if (TextUtils.isEmpty(dieBean.getReal_name())) {
                    tv_card_info_name.setText("名称未填写");
                } else {
                    tv_card_info_name.setText(dieBean.getReal_name());
                }
            } else {
                tv_card_info_name.setText(dieBean.getNickname());
            }
            showTags();

            if (dieBean.getExclusive_flag() == 1) {
                img_staff_info_card.setVisibility(View.VISIBLE);
            } else {
                img_staff_info_card.setVisibility(View.GONE);
            }

            // Values from 10000 up are shown via Double's toString, so a trailing zero stays. For
            // example, 20000 becomes 2.0 and shows as "2.0+w". A value of 9999 shows as "9999".
            if (dieBean.getFlower_total() < 10000) {
                tv_staff_flower_count.setText(String.valueOf(dieBean.getFlower_total()));
            } else {
                BigDecimal big_d = new BigDecimal(dieBean.getFlower_total() / 10000.0);
                tv_staff_flower_count.setText(big_d.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "+w");
            }
            // The user's balance comes from the shared personal info, not from dieBean.
            tv_club_die_num_flower.setText(String.valueOf(Dapplication.getPersonalInfo().getFlower_total()));
            // Example: 9999 shows as "9999次", and 12345 becomes 1.2345, rounds to 1.2 and shows as
            // "1.2+w次".
            if (dieBean.getService_count() < 10000) {
                tv_staff_service_count.setText(dieBean.getService_count() + "次");
            } else {
                BigDecimal big_d = new BigDecimal(dieBean.getService_count() / 10000.0);
                tv_staff_service_count.setText(big_d.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "+w次");
            }
            tv_staff_acclaim_count.setText(dieBean.getApplause_rate() + "");

            tv_staff_info_desc.setText(dieBean.getTalent());

            demeanorImages.clear();
            if (dieBean.getShow_images_src() != null && dieBean.getShow_images_src().size() > 0) {
                demeanorImages.addAll(dieBean.getShow_images_src());
                // One column per image puts all photos in a single row, and the grid is sized to
                // match. Example: three images give a width of 3 times the x300 dimension and a
                // height of one x300.
                vgv_demeanor_img.setNumColumns(demeanorImages.size());
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x300) * (demeanorImages.size()), (int) getResources().getDimension(R.dimen.x300));
                vgv_demeanor_img.setLayoutParams(linearParams);
                demeanorAdapter.notifyDataSetChanged();
            }

            // An empty autograph shows the placeholder 未填写 instead.
            if (!TextUtils.isEmpty(dieBean.getAutograph())) {
                tv_card_info_language.setText(dieBean.getAutograph());
            } else {
                tv_card_info_language.setText("未填写");
            }
        }
    }

    /**
     * 内容标签
     */
    private void showTags() {
        // Old tags are removed first, so refilling the card does not append duplicates.
        fl_staff_card_info.removeAllViews();
        List<CardTag> cardTags = dieBean.getTalent_tag();
        for (CardTag cardTag : cardTags) {
            // The tag view is inflated with its parent but not attached (false), so the
            // FlowLayout's layout params apply while addView controls where it is inserted.
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.staff_info_tag_tv, fl_staff_card_info, false);
            tv.setText(cardTag.getTag_name());
            fl_staff_card_info.addView(tv);
        }
    }

    @Override
    public void showMessage(String str, String orderNo) {
        dismissLoadingDialog();
        showToast(str);
    }

    @Override
    public void showConvertCount(String message, int num) {
        dismissLoadingDialog();
        showToast(message);
        // The converted quantity is added to the user's balance, the counter is refreshed, and
        // MyInfoEvent is posted as in showResult.
        Dapplication.getPersonalInfo().setFlower_total(Dapplication.getPersonalInfo().getFlower_total() + num);
        tv_club_die_num_flower.setText(String.valueOf(Dapplication.getPersonalInfo().getFlower_total()));
        RxBus.getInstance().postSticky(new MyInfoEvent());
    }

    @Override
    public void showErrorView(String message) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public ClubDieDetailsPresenter createPresenter() {
        return new ClubDieDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_die_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }
}
