/*
 * Shows the user's favorited music as one list that can't be pulled to refresh or paged. The list
 * loads through the presenter at once for type 2, or in lazyLoad for type 1, and again on retry or
 * on a code-163 bus event. showMusic replaces the whole list, and showResultCode removes the row
 * at the position it receives after an unfavorite request. Tapping the heart row sends that
 * request with the row's current index, and tapping elsewhere opens the player with the full list
 * and that index. Rows whose music_id matches the play service's current track are drawn selected
 * and pink.
 */
package com.norvoria.motherandbaby.module.tools.education.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.contract.MusicView2;
import com.norvoria.motherandbaby.presenter.MusicLovePresenter;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.module.tools.education.activity.EducationPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicLoveFragment extends BaseFragment<MusicLovePresenter> implements MusicView2 {
    @BindView(R.id.byt_music_list)
    SmartRefreshLayout byt_music_list;
    @BindView(R.id.rv_music_data)
    RecyclerView rv_music_data;
    /**
     * Null until initViews builds it, so showMusic and showResultCode rely on initViews having run
     * first.
     */
    private RvCommonAdapter<Music> adapter = null;
    /**
     * Handed to the adapter in initViews and only changed in place by clear, addAll and remove,
     * never reassigned.
     */
    private ArrayList<Music> musicList = new ArrayList<>();
    /**
     * Points to the most recently created fragment until its onDestroy clears it.
     */
    private static MusicLoveFragment instance;
    /**
     * Replaced in initViews by the INP_MUSICLOVE_TYPE argument, which also falls back to 1.
     */
    private int musicType = 1;

    private void loadMusicLoveList() {
        // The favorites request is sent with no parameters.
        HashMap params = new HashMap();
        presenter.loadMusicLove(params);
    }

    private void disableRefresh() {
        // With both gestures off, the list changes only through retry, lazyLoad, initViews, the
        // bus event or an unfavorite.
        byt_music_list.setEnableRefresh(false);
        byt_music_list.setEnableLoadMore(false);
    }

    private void onRefreshEvent(BusEvent event) throws Exception {
        if (event.getCode() == 163) {
            loadMusicLoveList();
        }
    }

    public static MusicLoveFragment newInstance(int type) {
        // The type stored here is what initViews reads back to pick when the first load happens.
        instance = new MusicLoveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_MUSICLOVE_TYPE", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadMusicLoveList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_list;
    }

    @Override
    public MusicLovePresenter createPresenter() {
        return new MusicLovePresenter(this);
    }


    @Override
    public void showMusic(List<Music> music) {
        // Clearing first makes the result replace the old rows: 5 old rows and 3 new ones leave 3.
        if (!musicList.isEmpty()) {
            musicList.clear();
        }
        musicList.addAll(music);
        adapter.notifyDataSetChanged();
        if (musicList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * favorite_flag 0 asks the presenter to unset the favorite, and pos travels with it so the
     * result can remove that row; the loading dialog stays up until showResultCode or showMessage
     * dismisses it.
     */
    private void cancelFavorite(long resId,int pos) {
        showLoadingDialog();
        FormBodys body = new FormBodys.Builder()
                .add("music_id", resId)
                .add("favorite_flag", 0)
                .build();
        presenter.favoriteMusic(body,pos);
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // type 1 loads only when the page becomes visible
        if (musicType == 1) {
            showLoading();
            loadMusicLoveList();
        }
    }

    @Override
    public void showResultCode(String msg, int pos) {
        dismissLoadingDialog();
        showToast(msg);
        // Rows after pos shift down by one: removing index 1 from [A, B, C] puts C at 1, which is
        // why the click handlers look the item up again rather than trusting the bound position.
        musicList.remove(pos);
        adapter.notifyItemRemoved(pos);
        if (musicList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void initViews() {
        // getArguments() is expected to be set, as newInstance does.
        musicType = getArguments().getInt("INP_MUSICLOVE_TYPE", 1);
        rv_music_data.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<Music>(activity, musicList, R.layout.item_music_love) {
            @Override
            protected void convert(RvViewHolder holder, final Music music, final int position) {
                holder.setText(R.id.tv_love_music_title, music.getTitle());
                // The null check covers the case where nothing is playing yet.
                if (Dapplication.getPlayService().getCurrentMusic() != null
                        && Dapplication.getPlayService().getCurrentMusic().getMusic_id() == music.getMusic_id()) {
                    holder.getView(R.id.img_love_music).setSelected(true);
                    holder.setTextColor(R.id.tv_love_music_title, AppColors.PINK);
                } else {
                    holder.getView(R.id.img_love_music).setSelected(false);
                    holder.setTextColor(R.id.tv_love_music_title, AppColors.DARK_GRAY);
                }
                holder.getView(R.id.ll_music_love).setOnClickListener(v -> {
                    // Looked up at click time because removals shift positions; -1 means the item
                    // is no longer in the list, and then nothing is sent.
                    int current = musicList.indexOf(music);
                    if (current >= 0) {
                        onLoveClick(music,current,v);
                    }
                });
                holder.getConvertView().setOnClickListener(v -> {
                    onItemClick(musicList.indexOf(music), v);
                });
            }

            private void onItemClick(int position, View v) {
                Bundle args = new Bundle();
                args.putInt("INP_MUSIC_POSITION", position);
                // The player gets the entire current list plus the index to start from.
                args.putParcelableArrayList("INP_MUSIC_DATA", musicList);
                openActivity(EducationPlayActivity.class, args);
            }

            private void onLoveClick(Music music, int pos, View v) {
                cancelFavorite(music.getMusic_id(),pos);
            }
        };
        rv_music_data.setAdapter(adapter);
        disableRefresh();
        setLoadSir(byt_music_list);
        // type 2 loads at once, type 1 waits for lazyLoad
        if (musicType == 2) {
            showLoading();
            loadMusicLoveList();
        }

        // Stays registered through addDisposable and reloads the list on each code-163 event.
        addDisposable(RxBus.getInstance().toObservableWithCode(163, BusEvent.class)
                .subscribe(event -> onRefreshEvent(event)));
    }

    @Override
    public void showMessage(String message, String type) {
        // Dismisses the dialog opened by cancelFavorite in case the request ends here instead of
        // in showResultCode.
        dismissLoadingDialog();
        showToast(message);
    }
}
