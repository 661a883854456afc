/*
 * Daily sign-in screen: initViews sets up a horizontal day calendar and a grid of points products,
 * then asks SignPresenter for the sign status and six recommended products. The presenter answers
 * through showSignList, showPointProducts, showSignResult and showMessage. These refill the shared
 * lists signDays and pointProducts and notify their adapters. Tapping the sign button posts an
 * empty form through presenter.sign, and showSignResult then refetches the status. The justSigned
 * flag, set by the earlier unsigned response, makes that refetch show a success line, which
 * pointsHandler swaps for tomorrow's points two seconds later.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.SignView;
import com.norvoria.motherandbaby.presenter.SignPresenter;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.home.SignData;
import com.norvoria.motherandbaby.entity.home.SignListData;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.module.integral.activity.PointsMallActivity;
import com.norvoria.motherandbaby.module.integral.activity.PointsProductDetailsActivity;
import com.norvoria.motherandbaby.module.personal.activity.MyIntegralListActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:每日签到页面
 */
public class SignActivity extends BaseActivity<SignPresenter> implements SignView {

    /**
     * Refresh layout used as the state container: initAdapters turns off refresh and load more,
     * and initViews passes it to setLoadSir so the loading, content and empty states show over it.
     */
    @BindView(R.id.srf_sign_data)
    SmartRefreshLayout srf_sign_data;//刷新
    //签到按钮
    @BindView(R.id.img_sign_data)
    ImageView img_sign_data;
    //未签到标识
    @BindView(R.id.img_sign_lable)
    ImageView img_sign_lable;
    //签到积分
    @BindView(R.id.tv_sign_count_point)
    TextView tv_sign_count_point;
    //可获得积分提示
    @BindView(R.id.tv_tomorrow_point)
    TextView tv_tomorrow_point;
    //连续签到
    @BindView(R.id.tv_sign_continu)
    TextView tv_sign_continu;
    //日历往前
    @BindView(R.id.img_pre_sign_count)
    ImageView img_pre_sign_count;
    //日历列表
    @BindView(R.id.rv_sign_time_data)
    RecyclerView rv_sign_time_data;
    //积分兑换
    @BindView(R.id.nsgv_sign_change_data)
    NoScrollGridView nsgv_sign_change_data;
    //积分商品整体
    @BindView(R.id.ll_point_products)
    LinearLayout ll_point_products;
    //积分商城
    @BindView(R.id.tv_sign_jump_point)
    TextView tv_sign_jump_point;

    //Handler消息类型
    private int delayMessageWhat = 1;
    //签到数据
    private SignListData signListData=null;
    //签到日历列表
    private RvCommonAdapter<SignData> signDayAdapter=null;
    //签到日历数据
    private List<SignData> signDays=new ArrayList<>();
    //当天数据下标
    private int todayPosition=0;
    //横行布局，以便滚动列表
    private LinearLayoutManager linearLayoutManager=null;
    //积分商品兑换列表
    private LvCommonAdapter<PointProduct> pointProductAdapter=null;
    //积分商品数据
    private List<PointProduct> pointProducts=new ArrayList<>();
    //当天尚未签到时置位，下次刷新到已签到时显示签到成功
    private boolean justSigned=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_everday;
    }

    @Override
    public void initViews() {
        // Adapters are attached before any request goes out, so the presenter callbacks find
        // signDayAdapter and pointProductAdapter already in place.
        initAdapters();
        setLoadSir(srf_sign_data);
        // The loading state stays until showSignList replaces it with showContent, or with
        // showEmpty when the response is null.
        showLoading();
        //获取签到情况
        presenter.getSignSituation();
        //获取签到相关商品
        loadSignList();
    }

    private void loadSignList() {
        //获取商品数据
        Map<String,Object> parm=new HashMap<>();
        // Asks for six products; the same request runs again from the two swap controls in onClick
        // to fetch a new batch.
        parm.put("total",6);
        presenter.getRecommendProducts(parm);
    }

    private void initAdapters() {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Pull-to-refresh and load-more are both off, so data reloads only through explicit
        // presenter calls.
        srf_sign_data.setEnableRefresh(false);
        srf_sign_data.setEnableLoadMore(false);
        //每日签到
        rv_sign_time_data.setLayoutManager(linearLayoutManager);
        // Each calendar cell: sign_flag 1 selects the background and the points circle, and the
        // circle shows '+' with points_value; the bonus label appears only when points_addition is
        // above 0, e.g. 5 shows '+5'.
        signDayAdapter = new RvCommonAdapter<SignData>(context, signDays, R.layout.item_sign_time_data) {
            @Override
            protected void convert(RvViewHolder holder, final SignData s, int position) {
                //签到日期背景
                holder.setSelected(R.id.ll_sign_time_bg,s.getSign_flag() == 1);
                //签到积分
                holder.setSelected(R.id.tv_sign_circle_data, s.getSign_flag() == 1);
                holder.setText(R.id.tv_sign_circle_data, "+"+s.getPoints_value());
                //签到日期
                holder.setText(R.id.tv_sign_day_data, s.getDay());
                //有额外加成积分时显示
                holder.setVisible(R.id.tv_sign_add_point,s.getPoints_addition()>0);
                holder.setText(R.id.tv_sign_add_point,"+"+s.getPoints_addition());
            }
        };
        rv_sign_time_data.setAdapter(signDayAdapter);
        //积分兑换商品
        pointProductAdapter = new LvCommonAdapter<PointProduct>(context, pointProducts, R.layout.item_hot_list_change) {
            @Override
            protected void convert(LvViewHolder holder, final PointProduct product, int position) {
                ImageLoader.loadImageWithTransform(SignActivity.this.context, (ImageView) holder.getView(R.id.img_product_hot_pic), product.getTitle_img(), 20);
                holder.setText(R.id.tv_product_hot_title, product.getProduct_name());
                //产品需要的能量（积分+金额）
                if (RewardPointUtils.parseRewardType(product.getCurrency_type()) == 1) {
                    holder.setVisible(R.id.tv_product_hot_sell_price, false);
                    holder.setText(R.id.tv_product_hot_sell_money, NumberFormats.formatTwoDecimals(product.getPrice()) + "元");
                } else if (RewardPointUtils.parseRewardType(product.getCurrency_type()) == 2) {
                    holder.setVisible(R.id.tv_product_hot_sell_price, true);
                    holder.setText(R.id.tv_product_hot_sell_price, "" + product.getPoint());
                    holder.setText(R.id.tv_product_hot_sell_money, "积分");
                } else if (RewardPointUtils.parseRewardType(product.getCurrency_type()) == 3) {
                    holder.setVisible(R.id.tv_product_hot_sell_price, true);
                    holder.setText(R.id.tv_product_hot_sell_money, "积分+" + NumberFormats.formatTwoDecimals(product.getPrice()) + "元");
                    holder.setText(R.id.tv_product_hot_sell_price, "" + product.getPoint());
                }
                // The listener is set on every convert call, so each cell opens the details screen
                // of the product it currently shows, passing product_id under the key PRODUCT_ID.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("PRODUCT_ID", product.getProduct_id());
                        SignActivity.this.openActivity(PointsProductDetailsActivity.class, bundle);
                    }
                });
            }
        };
        nsgv_sign_change_data.setAdapter(pointProductAdapter);
        //更多积分
        tv_sign_jump_point.setText(Html.fromHtml("<font color =#C4C4C4>更多礼品请到</font><font color =#ff5e6e>积分商城</font><font color =#C4C4C4>进行挑选>></font>"));
    }

    /**
     * Runs two seconds after a fresh sign-in to replace the success line with tomorrow's points;
     * it reads signListData, which showSignList set before sending the message.
     */
    private Handler pointsHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_tomorrow_point.setText(Html.fromHtml("<font color =#222222>明天可获得</font><font color =#fd7150> " + signListData.getTomorrow_points() + " </font><font color =#222222>积分</font>"));
        }
    };

    //滚动到当天
    private void scrollToToday()
    {
        // An offset of 0 puts the item at todayPosition at the leading edge of the horizontal
        // list; stack-from-end is then turned on for the layout.
        linearLayoutManager.scrollToPositionWithOffset(todayPosition, 0);
        linearLayoutManager.setStackFromEnd(true);
    }

    //显示积分产品列表
    @Override
    public void showPointProducts(List<PointProduct> englishData) {
        // The products are replaced in place because pointProductAdapter holds this same list
        // instance.
        pointProducts.clear();
        pointProducts.addAll(englishData);
        pointProductAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucentStatus(this, null);
        setLightStatusBar(true);
    }

    @Override
    public void showSignList(SignListData signListData) {
        // A null response switches the page to the empty state and leaves the previous data and
        // todayPosition untouched.
        if (signListData!=null) {
            this.signListData=signListData;
            tv_sign_count_point.setText(String.valueOf(this.signListData.getPoints()));
            // sign_flag 1 means today is already signed; justSigned tells a refetch right after
            // signing apart from a normal page open.
            if (this.signListData.getSign_flag()==1)
            {
                //当天已经签到
                if (justSigned) {
                    //刚才签到了的
                    tv_tomorrow_point.setText(Html.fromHtml("<font color =#222222>签到成功</font><font color =#fd7150> +" + this.signListData.getToday_points() + " </font><font color =#222222>积分</font>"));
                    // The delayed message uses delayMessageWhat so that onDestroy can remove it by
                    // the same value.
                    pointsHandler.sendEmptyMessageDelayed(delayMessageWhat,2*1000);
                    tv_sign_continu.setText("已连续签到"+this.signListData.getDuration_days()+"天，签到中断从第1天算起");
                }
                else {
                    //平时点开签到页面
                    tv_tomorrow_point.setText(Html.fromHtml("<font color =#222222>明天可获得</font><font color =#fd7150> " + this.signListData.getTomorrow_points() + " </font><font color =#222222>积分</font>"));
                    tv_sign_continu.setText("已连续签到"+this.signListData.getDuration_days()+"天，签到中断从第1天算起");
                }
                // Cleared so that a later refetch, while today stays signed, shows tomorrow's
                // points instead of the success line again.
                justSigned=false;
            }
            else {
                //当天尚未签到
                justSigned=true;
                // Unsigned branch: justSigned was just set, so the response that follows a
                // successful sign shows the success line.
                tv_tomorrow_point.setText(Html.fromHtml("<font color =#222222>今天可获得</font><font color =#fd7150> " + this.signListData.getToday_points() + " </font><font color =#222222>积分</font>"));
                tv_sign_continu.setText("连续签到，可额外获得更多奖励积分");
            }
            //是否已签，显示标识
            img_sign_lable.setVisibility(this.signListData.getSign_flag()==0?View.VISIBLE: View.GONE);
            //签到数据按钮
            img_sign_data.setEnabled(this.signListData.getSign_flag()==0);
            // Once showContent runs, the sign label is visible and the sign button is enabled only
            // while sign_flag is 0.
            showContent();
            //签到日历
            signDays.clear();
            // signDays is the list that signDayAdapter was built with, so it is cleared and
            // refilled rather than replaced.
            signDays.addAll(signListData.getList());
            //寻找today所在位置，并滚动
            int size=signDays.size();
            // Takes the first day with today_flag 1; if no day matches, todayPosition keeps its
            // previous value.
            for (int i=0;i<size;i++)
            {
                if (signDays.get(i).getToday_flag()==1)
                {
                    //设置当天下标
                    todayPosition=i;
                    break;
                }
            }
            //当天位置靠后时向前偏移3位
            if (todayPosition>=4) {
                // Moves the scroll target three days back so today is not pinned to the left edge:
                // index 6 becomes 3, while index 3 stays 3.
                todayPosition = todayPosition - 3;
            }
            signDayAdapter.notifyDataSetChanged();
            // Posted so the scroll runs after the current UI message, once the adapter change has
            // been handed to the RecyclerView.
            rv_sign_time_data.post(()->scrollToToday());
        }
        else {
            showEmpty();
        }
    }

    //签到操作
    @Override
    public void showSignResult(SignData signData) {
        // Closes the dialog opened by the sign click, then refetches the status so showSignList
        // can show the success line, and posts sticky MyInfoEvent and UPDATTE_SIGN events so other
        // screens refresh their points and sign state.
        dismissLoadingDialog();
        //更新签到情况
        presenter.getSignSituation();
        //我的签到接口返回后，使用通知更新积分显示
        RxBus.getInstance().postSticky(new MyInfoEvent());
        //通知签到后页面更新
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_SIGN));
    }

    @OnClick({R.id.img_sign_data,R.id.tv_tomorrow_point, R.id.tv_sign_count_point, R.id.tv_sign_jump_point, R.id.img_sign_everyday_back,
            R.id.tv_sign_rules, R.id.img_sign_detailed, R.id.img_pre_sign_count,R.id.img_next_sign_count,R.id.img_sign_change_hot,
            R.id.tv_sign_change_hot,R.id.img_sign_jump_prize})
    public void onClick(View view) {
        // Clicks on tv_tomorrow_point, tv_sign_count_point and img_sign_jump_prize fall to default
        // and do nothing.
        switch (view.getId()) {
            case R.id.img_pre_sign_count:
                //往前翻签到日历
                int firstVisiblePos=linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // The first day is already fully visible, so there is nothing earlier to show.
                if (firstVisiblePos==0)
                {
                    return;
                }
                // Scrolls just enough to bring the day before the first fully visible one into
                // view.
                rv_sign_time_data.scrollToPosition(firstVisiblePos-1);
                break;
            case R.id.img_next_sign_count:
                //往后翻日历
                int lastVisiblePos=linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // The last day is already fully visible, so there is nothing later to scroll to.
                if (lastVisiblePos==signDays.size()-1)
                {
                    return;
                }
                rv_sign_time_data.scrollToPosition(lastVisiblePos+1);
                break;
            case R.id.img_sign_detailed: //积分明细
                openActivity(MyIntegralListActivity.class);
                break;
            case R.id.tv_sign_rules: //签到规则
                openActivity(SignRulesActivity.class);
                break;
            case R.id.tv_sign_jump_point: //更多积分
                openActivity(PointsMallActivity.class);
                break;
            case R.id.img_sign_data: //签到
                // The dialog stays until showSignResult or showMessage dismisses it.
                showLoadingDialog();
                //提交签到数据
                FormBodys.Builder builder=new FormBodys.Builder();
                // Signing sends an empty form body, and a successful answer comes back through
                // showSignResult.
                presenter.sign(builder.build());
                break;
            case R.id.img_sign_everyday_back: //返回键
                finish();
                break;
            case R.id.img_sign_change_hot://积分兑换换一换
            case R.id.tv_sign_change_hot://积分兑换
                //获取签到相关商品
                loadSignList();
            // The two swap cases fall through to here after reloading; this branch only breaks.
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base class's onCreate sees the new value.
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (pointsHandler!=null) {
            // Drops the pending two-second message so it cannot update views or read signListData
            // after the activity is destroyed.
            pointsHandler.removeMessages(delayMessageWhat);
            pointsHandler=null;
        }
        super.onDestroy();
    }

    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter(this);
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void showMessage(String msg, String type) {
        // Closes any loading dialog left open, such as the one from the sign click, before showing
        // the message as a toast.
        dismissLoadingDialog();
        showToast(msg);
    }
}
