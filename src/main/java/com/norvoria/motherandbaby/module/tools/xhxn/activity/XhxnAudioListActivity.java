/*
 * Shows one CD's cover, title and track list, and hands tracks to the player screen. The CD
 * arrives as a Parcelable extra; if it is present, its header is drawn at once and its tracks are
 * requested from the presenter, which answers through showXhxnCd, showMessage or showErrorView.
 * The rows and the GIF read the application's play service, both to mark the playing track and to
 * reopen the player at its current index. Tapping a row or the GIF passes the whole audioList plus
 * a start position to the player activity.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhxnCdView;
import com.norvoria.motherandbaby.presenter.XhxnAudioListPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.CDAudio;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnCDBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class XhxnAudioListActivity extends BaseActivity<XhxnAudioListPresenter> implements XhxnCdView {
    @BindView(R.id.ntb_xhxn_audio_list)
    NormalTitleBar ntb_xhxn_audio_list;
    @BindView(R.id.img_xhxn_audio_pic)
    ImageView img_xhxn_audio_pic;
    @BindView(R.id.tv_xhxn_audio_title)
    TextView tv_xhxn_audio_title;
    @BindView(R.id.tv_xhxn_audio_name)
    TextView tv_xhxn_audio_name;
    @BindView(R.id.rv_audio_data_list)
    RecyclerView rv_audio_data_list;
    @BindView(R.id.gif_audio_state)
    GifImageView gif_audio_state;

    /**
     * Starts as the intent extra and is replaced by the presenter's result; initRequestData reads
     * its cd_id.
     */
    private XhxnCDBean cdInfo = null;
    /**
     * Declared as ArrayList because putParcelableArrayList requires that type. The adapter holds
     * this same instance, so it is cleared and refilled rather than reassigned.
     */
    private ArrayList<CDAudio> audioList = new ArrayList<>();
    private RvCommonAdapter<CDAudio> audioListAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_audio_list;
    }

    @Override
    public XhxnAudioListPresenter createPresenter() {
        return new XhxnAudioListPresenter(this);
    }

    @Override
    public void initViews() {
        cdInfo = getIntent().getParcelableExtra("XHXNCD_BEAN");
        setTitleBar();
        setRVList();
        setLoadSir(rv_audio_data_list);
        // Without the extra, no request is sent and the empty state is shown.
        if (null != cdInfo) {
            ImageLoader.loadRoundedImage20(img_xhxn_audio_pic, cdInfo.getImage_src(), R.drawable.defalt_info);
            tv_xhxn_audio_title.setText(cdInfo.getTitle());
            tv_xhxn_audio_name.setText(cdInfo.getName());
            showLoading();
            initRequestData();
        } else {
            showEmpty();
        }
    }

    private void initRequestData() {
        Map<String, Object> json = new HashMap<>();
        json.put("cd_id", cdInfo.getCd_id());
        presenter.loadXhxnAudioList(json);
    }

    private void setTitleBar() {
        ntb_xhxn_audio_list.setNtbWhiteBg(true);
        ntb_xhxn_audio_list.setTitleText("星语CD");
        ntb_xhxn_audio_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    private void setRVList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_audio_data_list.setLayoutManager(linearLayoutManager);
        audioListAdapter = new RvCommonAdapter<CDAudio>(this, audioList, R.layout.item_xhxn_playlist) {
            @Override
            protected void convert(RvViewHolder holder, CDAudio audio, int position) {
                // Row numbers are one-based: adapter position 0 displays 1. A row is highlighted
                // only when a play service exists, is playing, and its current music id equals the
                // row's track id. Every other row is reset to the plain style, which matters for
                // recycled rows.
                holder.setText(R.id.tv_musicplay_position, String.valueOf(position + 1));
                // highlight the track that is currently playing
                if (null != Dapplication.getPlayService() && Dapplication.getPlayService().isPlaying() &&
                        Dapplication.getPlayService().getCurrentMusic().getMusic_id() == audio.getCd_track_id()) {
                    holder.setVisible(R.id.img_music_play, true);
                    holder.setTextColor(R.id.tv_music_play, AppColors.RED_PINK);
                    holder.setTextColor(R.id.tv_musicplay_position, AppColors.RED_PINK);
                } else {
                    holder.setVisible(R.id.img_music_play, false);
                    holder.setTextColor(R.id.tv_music_play, AppColors.DARK_GRAY);
                    holder.setTextColor(R.id.tv_musicplay_position, AppColors.DARK_GRAY);
                }
                holder.setText(R.id.tv_music_play, audio.getName());
                holder.setSelected(R.id.tv_music_play, true);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Sends the full list with this row's position, captured at bind time, so
                        // the player starts at this track and can reach the others.
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("INP_MUSIC_DATA", audioList);
                        bundle.putInt("INP_MUSIC_POSITION", position);
                        openActivity(XhxnPlayActivity.class, bundle);
                    }
                });
            }
        };
        rv_audio_data_list.setAdapter(audioListAdapter);
    }

    @OnClick({R.id.gif_audio_state})
    public void OnClick(View view) {
        // Rapid repeated clicks on the same view id are dropped before any handling.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if (view.getId() == R.id.gif_audio_state) {
            // With no play service the tap does nothing; otherwise the player opens at the
            // service's current index within this activity's list.
            if (null != Dapplication.getPlayService()) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("INP_MUSIC_DATA", audioList);
                bundle.putInt("INP_MUSIC_POSITION", Dapplication.getPlayService().getCurrentIndex());
                openActivity(XhxnPlayActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        initRequestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the GIF is shown only if the current
        // music has type 4. In that case the rows are rebound so the playing highlight follows any
        // track change made in the player.
        if (null != Dapplication.getPlayService() && null != Dapplication.getPlayService().getCurrentMusic()
                && Dapplication.getPlayService().getCurrentMusic().getType() == 4) {
            gif_audio_state.setVisibility(View.VISIBLE);
            audioListAdapter.notifyDataSetChanged();
        } else {
            gif_audio_state.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String msg, String code) {
        // Ends the loading dialog and shows the presenter's message as a toast; the code argument
        // is not used.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showXhxnCd(XhxnCDBean cdBean) {
        // Replaces cdInfo and the header with the presenter's copy, then refills audioList from
        // its data; empty data leads to the empty state.
        cdInfo = cdBean;
        audioList.clear();
        ImageLoader.loadBitmapImage(img_xhxn_audio_pic, cdInfo.getImage_src(),
                R.drawable.defalt_info, R.drawable.defalt_info);
        tv_xhxn_audio_title.setText(cdInfo.getTitle());
        tv_xhxn_audio_name.setText(cdInfo.getName());
        audioList.addAll(cdInfo.getData());
        audioListAdapter.notifyDataSetChanged();
        if (audioList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }
}
