/*
 * Shows a short confirmation page that counts down and then closes itself. initViews starts an
 * RxJava interval that ticks once a second on the main thread. Each tick lowers countdownSeconds
 * and rewrites the coloured label, and when the count reaches zero it disposes the timer and
 * finishes. The same Disposable is also disposed in onPause, so leaving the page stops the timer.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class XhxnGiftStateActivity extends BaseActivity {
    @BindView(R.id.ntb_xhxn_gift_state)
    NormalTitleBar ntb_xhxn_gift_state;
    @BindView(R.id.tv_gft_state_show_time)
    TextView tv_gft_state_show_time;

    /**
     * Starts at 5 and is lowered before it is shown. The first tick, one second in, shows 4, and
     * the fifth tick reaches 0 and closes the page.
     */
    private int countdownSeconds = 5;
    /**
     * Shared by the tick handler and onPause. Each checks it for null and for disposal before
     * calling dispose.
     */
    private Disposable subscription;

    @Override
    public int getLayoutId() {
        return R.layout.layout_xhxn_gift_state;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter, since this page loads no data.
        return null;
    }

    @Override
    public void initViews() {
        ntb_xhxn_gift_state.setNtbWhiteBg(false);
        ntb_xhxn_gift_state.setTitleText("领取礼品");
        ntb_xhxn_gift_state.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        // 每秒递减倒计时，归零后关闭页面
        subscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        countdownSeconds--;
                        // Skips the label update if the bound view field has been cleared.
                        if (tv_gft_state_show_time != null) {
                            tv_gft_state_show_time.setText(Html.fromHtml("<font color=#FF487D>获得 </font><font color=#FF487D>" + countdownSeconds + "S</font><font color= #999999>后自动返回</font>"));
                        }
                        if (countdownSeconds == 0) {
                            if(subscription!=null&&!subscription.isDisposed()){
                                subscription.dispose();
                            }
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(subscription!=null&&!subscription.isDisposed()){
            subscription.dispose();
        }
    }
}
