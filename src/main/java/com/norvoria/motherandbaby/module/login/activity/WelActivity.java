/*
 * Shows a startup banner with a five-second countdown, then moves on to the main screen if the
 * application holds baby info, or to the login screen with login type 1 otherwise.
 * startWelActivity decides whether this screen appears at all, based on a stored timestamp, and
 * passes the push data and banner in the intent. initViews reads them back before setupBanner
 * starts the countdown, so the banner must be present by then. The timer, the tap on the counter
 * and onStop share one countdown subscription, and each disposes it before leaving.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.Banner;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WelActivity extends BaseActivity {
    //绘制图片
    @BindView(R.id.wel_banner_graph)
    ImageView wel_banner_graph;
    @BindView(R.id.tv_banner_graph)
    TextView tv_banner_graph;
    /**
     * Seconds left on screen. One tick a second takes it from 5 to 0, so the jump comes about five
     * seconds after setupBanner.
     */
    private int countdown = 5;
    private String pushData = "";
    private Banner banner = null;
    //倒计时订阅
    private Disposable subscription;

    private void setupBanner() {
        tv_banner_graph.setVisibility(View.VISIBLE);
        tv_banner_graph.setText(String.valueOf(countdown));
        // Ticks begin one second after subscribing and are observed on the main thread, because
        // the handler updates a TextView.
        subscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        countdown--;
                        // The text is only updated while the bound view is still set.
                        if (tv_banner_graph != null) {
                            tv_banner_graph.setText(String.valueOf(countdown));
                        }
                        // Disposing at zero stops further ticks, so jumpToNextPage runs once from
                        // here and the count never goes negative.
                        if (countdown == 0) {
                            if (subscription != null && !subscription.isDisposed()) {
                                subscription.dispose();
                            }
                            jumpToNextPage();
                        }
                    }
                });
        Glide.with(BaseApplication.getAppContext()).load(banner.getImages_src())
                .placeholder(R.drawable.bg_startup).error(R.drawable.bg_startup)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(wel_banner_graph);

        // Only a type 1 banner is made clickable. A click opens AdvertiseActivty with the banner
        // under Ad_DATA and leaves the countdown running here.
        if (banner.getBanner_type() == 1) {
            //广告点击
            wel_banner_graph.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("Ad_DATA", banner);
                    openActivity(AdvertiseActivty.class, bundle);
                }
            });
        }
    }

    /**
     * Uses the same baby-info test as the non-banner branch of startWelActivity. It picks
     * MainActivity with the push data, or LoginActivity with LOGIN_TYPE 1, and finish removes the
     * welcome screen once the next one is started.
     */
    private void jumpToNextPage() {
        PrefsUtils.getString("member_key");
        BabyInfo babyInfo = Dapplication.getBabyInfo();
        Bundle bundle = new Bundle();
        if (babyInfo != null) {
            bundle.putString("PUSH_DATA", pushData);
            openActivity(MainActivity.class, bundle);
        } else {
            //登录页面
            bundle.putInt("LOGIN_TYPE", 1);
            openActivity(LoginActivity.class, bundle);
        }
        finish();
    }

    public static void startWelActivity(Activity source, String pushData, Banner banner) {
        Intent intent;
        Bundle bundle = new Bundle();

        // the welcome banner is shown at most once every three hours
        long last = PrefsUtils.getLong("START_UP_BANNER");
        // 3 * 60 * 60 * 1000 = 10,800,000 ms. For example, with a banner shown at time T, a launch
        // at T + 2 h fails the test and goes straight on, while one at T + 4 h shows the banner
        // again and stores the new time.
        if (last + 3 * 60 * 60 * 1000L < System.currentTimeMillis()) {
            PrefsUtils.putLong("START_UP_BANNER", System.currentTimeMillis());
            intent = new Intent(source, WelActivity.class);
            bundle.putParcelable("INP_WEL_BANNER", banner);
            bundle.putString("PUSH_DATA", pushData);
            intent.putExtras(bundle);
        } else {
            PrefsUtils.getString("member_key");
            BabyInfo babyInfo = Dapplication.getBabyInfo();
            if (babyInfo != null) {
                bundle.putString("PUSH_DATA", pushData);
                intent = new Intent(source, MainActivity.class);
                intent.putExtras(bundle);
            } else {
                //登录页面
                intent = new Intent(source, LoginActivity.class);
                bundle.putInt("LOGIN_TYPE", 1);
                intent.putExtras(bundle);
            }
        }
        source.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparent(this, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate runs, so it is already false for anything the base class
        // does there.
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            // pushData is replaced with whatever the intent holds, which is null when the extra is
            // absent.
            pushData = getIntent().getStringExtra("PUSH_DATA");
            banner = getIntent().getParcelableExtra("INP_WEL_BANNER");
        }
        setupBanner();

        // Tapping the counter skips the wait. Disposing first keeps a pending tick from calling
        // jumpToNextPage a second time.
        tv_banner_graph.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
                jumpToNextPage();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the base handling of the back key while this
        // screen is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onStop() {
        // Leaving the screen stops the countdown and finishes the activity, so it is never resumed
        // with a stale count.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        finish();
        super.onStop();
    }
}
