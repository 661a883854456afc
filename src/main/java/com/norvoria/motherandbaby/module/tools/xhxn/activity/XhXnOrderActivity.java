/*
 * Shows a title bar, a sliding tab strip and a ViewPager of four XhXnOrderFragment pages for
 * orders. The ORDER_STATE intent extra picks both the starting title and the starting tab. Turning
 * pages rewrites the title through updateTitle. The three @BindView fields are filled by
 * XhXnOrderActivity_ViewBinding and must be set before initViews uses them.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.XhXnOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class XhXnOrderActivity extends BaseActivity  {
    @BindView(R.id.ntb_xhxn_order)
    NormalTitleBar ntb_xhxn_order;
    @BindView(R.id.stl_xhxn_order)
    SlidingTabLayout stl_xhxn_order;
    @BindView(R.id.vp_xhxn_order)
    ViewPager vp_xhxn_order;

    /**订单列表的集合*/
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tab labels, kept index-for-index in step with fragments; their count also sets each tab's
     * width.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * State code in the 0..5 scheme that updateTitle understands; it is read from the intent, with
     * 0 when the extra is absent.
     */
    private int orderState=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_order;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Maps a state code to the title bar text; codes 0 and anything outside 1..5 both give the
     * all-orders title. Codes 2 and 5 are never passed from page changes, only possibly from the
     * intent.
     */
    private void updateTitle(int orderState){
        if(orderState==0){
            ntb_xhxn_order.setTitleText("我的订单");
        }else if(orderState==1){
            ntb_xhxn_order.setTitleText("待确认订单");
        }else if(orderState==2){
            ntb_xhxn_order.setTitleText("已取消订单");
        }else if(orderState==3){
            ntb_xhxn_order.setTitleText("服务中订单");
        }else if(orderState==4){
            ntb_xhxn_order.setTitleText("已完成订单");
        }else if(orderState==5){
            ntb_xhxn_order.setTitleText("已关闭订单");
        }else{
            ntb_xhxn_order.setTitleText("我的订单");
        }
    }

    @Override
    public void initViews() {
        ntb_xhxn_order.setNtbWhiteBg(false);
        ntb_xhxn_order.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // A missing extra gives 0, which means the all-orders title and the first tab.
        orderState = getIntent().getIntExtra("ORDER_STATE", 0);
        updateTitle(orderState);
        // Clearing first keeps the lists from growing to eight entries if initViews runs again on
        // this instance.
        titles.clear();
        fragments.clear();
        titles.add("全部");
        titles.add("待确认");
        titles.add("服务中");
        titles.add("已完成");
        // These arguments are page filter codes 0..3, which differ from the 0..5 state codes used
        // for titles.
        fragments.add(XhXnOrderFragment.newInstance(0));//0 代表全部
        fragments.add(XhXnOrderFragment.newInstance(1));//1 代表待确认
        fragments.add(XhXnOrderFragment.newInstance(2));//2 代表服务中
        fragments.add(XhXnOrderFragment.newInstance(3));//3 代表已完成
        vp_xhxn_order.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        vp_xhxn_order.setOffscreenPageLimit(4);
        vp_xhxn_order.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index is translated to a state code, not passed straight through: page 2
                // gives updateTitle(3) and page 3 gives updateTitle(4).
                if(position==1){
                    updateTitle(1);
                }else if(position==2){
                    updateTitle(3);
                }else if(position==3){
                    updateTitle(4);
                }else{
                    updateTitle(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This later call is the limit in effect, so the ViewPager keeps one page on each side of
        // the current page alive.
        vp_xhxn_order.setOffscreenPageLimit(1);
        // Each tab gets an equal share of the screen width, for example 1080 px / 4 tabs = 270 px
        // per tab.
        stl_xhxn_order.setTabWidthPx(DisplayUtils.getScreenWidth(this) / titles.size());
        stl_xhxn_order.setViewPager(vp_xhxn_order);
        // The same orderState chooses the starting tab, so ORDER_STATE 1 opens page 1 with the
        // awaiting-confirmation title set above.
        stl_xhxn_order.setCurrentTab(orderState);
    }

}
