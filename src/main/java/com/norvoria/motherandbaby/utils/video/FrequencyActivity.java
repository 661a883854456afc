/*
 * Casts a video to a Lelink receiver and acts as a remote control for it. The video URL, duration
 * and starting progress come from the intent. Receivers found by browsing fill a pull-to-refresh
 * list, and tapping one connects to it. On connect the screen swaps the device list for the
 * playback panel and starts playback at seekPosition. Player callbacks update the status label,
 * and an error swaps back to the list. Seek-bar releases and volume events from
 * ProjectionController become SDK seek and volume-step calls, and browsing runs only while the
 * activity is resumed.
 */
package com.norvoria.motherandbaby.utils.video;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.LogUtils;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.TpHelpActivity;

import java.util.ArrayList;
import java.util.List;

public class FrequencyActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, ProjectionController.ProjectionListener {
    @BindView(R.id.video_progress)
    SeekBar video_progress;
    @BindView(R.id.video_current)
    TextView video_current;
    @BindView(R.id.video_total)
    TextView video_total;
    @BindView(R.id.video_start)
    ImageView video_start;
    @BindView(R.id.smf_device_data)
    SmartRefreshLayout smf_device_data;
    @BindView(R.id.lv_show_device)
    ListView lv_show_device;
    @BindView(R.id.rl_device_data)
    RelativeLayout rl_device_data;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.tv_switch_device)
    TextView tv_switch_device;
    @BindView(R.id.tv_tp_name)
    TextView tv_tp_name;
    @BindView(R.id.tv_exit_device)
    TextView tv_exit_device;
    @BindView(R.id.ll_tp_show_view)
    LinearLayout ll_tp_show_view;
    @BindView(R.id.tv_tp_state)
    TextView tv_tp_state;
    private String videoUrl = "";
    private ProjectionController projectionController;
    /**
     * videoDuration uses the same unit as seekPosition, which is divided by 1000 before it goes to
     * the SDK; videoPosition is a progress percentage.
     */
    private int videoDuration = 0;
    private int videoPosition = 0;
    /**
     * The start or seek offset: set from the intent's progress and again on each seek-bar release,
     * and used as the start point whenever a new cast begins.
     */
    private int seekPosition;
    private LvCommonAdapter<LelinkServiceInfo> deviceAdapter;
    private List<LelinkServiceInfo> devices = new ArrayList<>();
    private int brightnessMin = 0;
    private int volume = 0;
    private LelinkServiceInfo connectedService;
    /**
     * Tracks whether the receiver should be playing: the play button flips it, onConnect sets it
     * and onError clears it.
     */
    private boolean playing = false;
    /**
     * Stays false until the first onRefresh call, which does nothing else.
     */
    private boolean refreshed = false;

    @Override
    public void initViews() {
        // Missing extras give 0 for duration and position, which makes seekPosition 0 and starts
        // playback from the beginning.
        videoUrl = getIntent().getStringExtra("VIDEO_URL");
        videoDuration = getIntent().getIntExtra("VIDEO_DURATION", 0);
        videoPosition = getIntent().getIntExtra("VIDEO_POSITION", 0);
        initDeviceList();
        initPlayer();
    }

    @OnClick({R.id.tv_switch_device, R.id.tv_tp_jump_data, R.id.view_pop_show, R.id.video_start,
            R.id.tv_exit_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_pop_show:
                // Closes the screen without stopping the cast, unlike tv_exit_device.
                finish();
                break;
            case R.id.video_start:
                // Flips the flag first, then sends resume or pause to match the new value; the
                // icon shows the opposite action.
                playing =!playing;
                video_start.setSelected(playing);
                 if (playing){
                     LelinkSourceSDK.getInstance().resume();
                     video_start.setImageResource(R.drawable.jc_click_pause_selector);
                 }else {
                     LelinkSourceSDK.getInstance().pause();
                     video_start.setImageResource(R.drawable.jc_click_play_selector);
                 }
                break;
            case R.id.tv_switch_device:
                //手动刷新数据
                refreshDevices();
                rl_device_data.setVisibility(View.VISIBLE); //显示搜索到的数据
                layout_bottom.setVisibility(View.GONE); //隐藏正在投放数据
                ll_tp_show_view.setVisibility(View.GONE); //隐藏进度条
                break;
            case R.id.tv_tp_jump_data:
                openActivity(TpHelpActivity.class);
                break;
            case R.id.tv_exit_device:
                LelinkSourceSDK.getInstance().stopPlay();
                finish();
                break;
        }
    }

    private void initDeviceList() {
        // The first onRefresh call only sets refreshed. The search for that spinner comes from
        // startBrowse in onResume, whose success or timeout callback calls finishRefresh.
        smf_device_data.autoRefresh();
        setRefreshLayout(smf_device_data);
        smf_device_data.setEnableLoadMore(false);
        smf_device_data.setEnableRefresh(true);
        smf_device_data.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        smf_device_data.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (refreshed) {
                    refreshDevices();
                }
                refreshed = true;
            }
        });
        // The adapter works on the devices list itself, so every change to devices is followed by
        // notifyDataSetChanged on the UI thread.
        deviceAdapter = new LvCommonAdapter<LelinkServiceInfo>(context, devices, R.layout.item_device_frequency) {
            @Override
            protected void convert(LvViewHolder holder, LelinkServiceInfo data, int position) {
                holder.setText(R.id.tv_tp_device_name, data.getName());
                // A new listener is set each time a row is bound, so a recycled row connects to
                // the device it currently shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        connectDevice(data);
                    }
                });
            }
        };
        lv_show_device.setAdapter(deviceAdapter);
    }

    private void initPlayer() {
        //设置投屏相关回调
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
        LelinkSourceSDK.getInstance().setPlayListener(playerListener);
        video_progress.setOnSeekBarChangeListener(this);
        video_progress.setProgress(videoPosition);
        // Treats progress as a percentage of videoDuration: 25 with a duration of 200000 gives
        // 50000.
        seekPosition = videoPosition * videoDuration / 100;
        video_current.setText(AppTimeInfo.formatTime(seekPosition));
        video_total.setText(AppTimeInfo.formatTime(videoDuration));
        projectionController = new ProjectionController(this);
        projectionController.setProjectionListener(this);

        // Baselines are read once the controller exists; volume is the reference that
        // onVolumeChanged compares against.
        brightnessMin = projectionController.getBrightnessMin();
        volume = projectionController.getVolume();
    }

    private void startCast(LelinkServiceInfo lelinkServiceInfo) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        // Type and loop mode are fixed SDK codes, passed as they are.
        lelinkPlayerInfo.setType(102);   //设置投放类型
        lelinkPlayerInfo.setLelinkServiceInfo(lelinkServiceInfo);
        lelinkPlayerInfo.setUrl(videoUrl);
        lelinkPlayerInfo.setLoopMode(0);
        // seekPosition is divided by 1000 for the SDK, so 50000 becomes 50; zero or negative
        // values start at 0.
        if (seekPosition > 0) {
            lelinkPlayerInfo.setStartPosition(seekPosition / 1000);
        } else {
            lelinkPlayerInfo.setStartPosition(0);
        }
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
    }

    private void refreshDevices() {
        // Pauses the active cast before searching again.
        LelinkSourceSDK.getInstance().pause();
        LelinkSourceSDK.getInstance().startBrowse();
        // Fills the list at once with what getConnectInfos returns and ends the spinner; results
        // from the new search replace it later through browseListener.
        List<LelinkServiceInfo> serviceInfos = LelinkSourceSDK.getInstance().getConnectInfos();
        smf_device_data.finishRefresh();
        if (serviceInfos != null) {
            devices.clear();
            devices.addAll(serviceInfos);
            deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 监控设备的搜索事件
     */
    IBrowseListener browseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int state, final List<LelinkServiceInfo> list) {
            // The state codes come from the SDK, and only success and timeout change the UI.
            switch (state) {
                case 1:  //搜索服务成功
                    // The callback may arrive off the UI thread, so list and adapter changes are
                    // posted with runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            LogUtils.logDebug("castlog搜索成功");
                            smf_device_data.finishRefresh();
                            devices.clear();
                            // Clearing before addAll makes each result replace the previous list
                            // rather than add to it.
                            devices.addAll(list);
                            deviceAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case 2:
                    LogUtils.logDebug("castlog====当调用 stopBrowse 时返回");
                    break;
                case 3:
                    LogUtils.logDebug("castlog====搜索超时, 可能由于网络原因而出现, 请检查网络环境");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            smf_device_data.finishRefresh();
                            showToast("搜索超时, 可能由于网络原因而出现, 请检查网络环境");
                        }
                    });
                    break;
                case -1:
                    LogUtils.logDebug("castlog====认证失败，若认证错误，请检查您的AppID和AppSecret与包名是否匹配");
                    break;
            }
        }
    };


    /**
     * 监控设备的连接状态
     */
    IConnectListener connectListener = new IConnectListener() {

        @Override
        public void onConnect(final LelinkServiceInfo info, int i) {
            runOnUiThread(new Runnable() {
                public void run() {
                    rl_device_data.setVisibility(View.GONE); //隐藏搜索到的数据
                    layout_bottom.setVisibility(View.VISIBLE); //显示正在投放数据
                    ll_tp_show_view.setVisibility(View.VISIBLE); //显示进度条
                    playing = true;
                    video_start.setImageResource(R.drawable.jc_click_pause_selector);
                    tv_tp_name.setText(info.getName());
                }
            });
            // Stored, and the cast started, on the callback's thread, while the panel swap above
            // is posted to the UI thread.
            connectedService = info;
            // Playback starts as soon as a connection is reported, at the last seekPosition.
            startCast(info);
        }

        @Override
        public void onDisconnect(final LelinkServiceInfo lelinkServiceInfo, int what, final int extra) {
            // Maps the SDK's what and extra codes to a message naming the device. Unmatched what
            // codes leave msg null, and that null is still passed to showToast.
            final String msg;
            if (what == 212012) {
                msg = lelinkServiceInfo.getName() + "等待用户确认";
            } else if (what == 212000) {
                switch (extra) {
                    case 212014: {
                        msg = lelinkServiceInfo.getName() + "防骚扰响应超时";
                        break;
                    }
                    case 212013: {
                        msg = lelinkServiceInfo.getName() + "连接被拒绝";
                        break;
                    }
                    case 212015: {
                        msg = lelinkServiceInfo.getName() + "已被加入投屏黑名单";
                        break;
                    }
                    default: {
                        msg = lelinkServiceInfo.getName() + "连接断开";
                        break;
                    }
                }
            } else if (what == 212010) {
                if (extra == 212018) {
                    msg = lelinkServiceInfo.getName() + "不在线";
                } else {
                    msg = lelinkServiceInfo.getName() + "连接失败";
                }
            } else {
                msg = null;
            }

            runOnUiThread(new Runnable() {
                public void run() {
                    showToast(msg);
                }
            });
        }
    };


    /**
     * 监视投放过程
     */
    ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        @Override
        public void onStart() {
            // Shows the playback panel even if onConnect's posted update has not run yet.
            runOnUiThread(new Runnable() {
                public void run() {
                    tv_tp_state.setText("投频中");
                    rl_device_data.setVisibility(View.GONE); //隐藏搜索到的数据
                    layout_bottom.setVisibility(View.VISIBLE); //显示正在投放数据
                    ll_tp_show_view.setVisibility(View.VISIBLE); //显示进度条
                }
            });
        }

        @Override
        public void onPause() {
            runOnUiThread(new Runnable() {
                public void run() {
                    tv_tp_state.setText("投频暂停中");
                }
            });
        }

        @Override
        public void onLoading() {
            runOnUiThread(new Runnable() {
                public void run() {
                    tv_tp_state.setText("投频加载中");
                }
            });
        }

        @Override
        public void onInfo(int what, int extra) {

        }

        @Override
        public void onInfo(int type, String info) {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onCompletion() {
            // On completion the cast is paused rather than stopped, so the receiver stays
            // connected.
            LelinkSourceSDK.getInstance().pause();
        }

        @Override
        public void onError(int what, int extra) {
            LogUtil.i("Execute ERROR_ACTION");
            runOnUiThread(new Runnable() {
                public void run() {
                    showToast("投放失败,请重新搜索继续尝试");
                    // Returns to the device list so that another receiver can be picked.
                    playing = false;
                    rl_device_data.setVisibility(View.VISIBLE); //显示搜索到的数据
                    layout_bottom.setVisibility(View.GONE); //隐藏正在投放数据
                    ll_tp_show_view.setVisibility(View.GONE); //隐藏进度条
                    video_start.setImageResource(R.drawable.jc_click_play_selector);
                }
            });
        }

        @Override
        public void onPositionUpdate(long duration, long position) {

        }

        @Override
        public void onSeekComplete(int position) {

        }

        @Override
        public void onVolumeChanged(float percent) {

        }

    };


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtil.i("Start Seek");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.i("Stop Seek");
        switch (seekBar.getId()) {
            case R.id.video_progress: {
                // Uses the same percent-to-duration mapping as initPlayer: progress 40 of a 300000
                // duration gives 120000, which seeks to 120. It also updates seekPosition for the
                // next cast start.
                seekPosition = seekBar.getProgress() * videoDuration / 100;
                LelinkSourceSDK.getInstance().seekTo(seekPosition / 1000);
                break;
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onVolumeChanged(int volume) {
        // Only the direction of the change is used. Any rise sends one addVolume step, and an
        // equal or lower value sends one subVolume step; for example, a change from 5 to 8 adds a
        // single step.
        if (volume > this.volume) {
            LelinkSourceSDK.getInstance().addVolume();
        } else {
            LelinkSourceSDK.getInstance().subVolume();
        }
        this.volume = volume;
    }

    public void connectDevice(LelinkServiceInfo data) {
        // A null device is ignored; the connection result arrives through connectListener.
        if (data == null) {
            return;
        }
        LelinkSourceSDK.getInstance().connect(data);
    }


    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public int getLayoutId() {
        return R.layout.layout_frequency_video;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the device search once the screen is destroyed.
        LelinkSourceSDK.getInstance().stopBrowse();
    }

    @Override
    protected void onPause() {
        // Browsing stops while the screen is paused and restarts in onResume, so the list
        // refreshes only while the screen is visible.
        projectionController.onPause();
        LelinkSourceSDK.getInstance().stopBrowse();
        super.onPause();
    }

    @Override
    protected void onResume() {
        projectionController.onResume();
        LelinkSourceSDK.getInstance().startBrowse();
        super.onResume();
    }
}
