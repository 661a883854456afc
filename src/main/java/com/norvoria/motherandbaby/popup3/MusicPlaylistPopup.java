/*
 * Shows a full-screen popup that lists its own copy of the given songs in a RecyclerView under a
 * count header. Each row is highlighted when its music id equals the play service's current music;
 * the stored currentIndex does not affect the highlight. Tapping a row records its position,
 * reports that index to the listener and dismisses the popup. Tapping the background view also
 * dismisses it. Build the popup, then display it with showAtBottom.
 */
package com.norvoria.motherandbaby.popup3;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.music.Music;

import java.util.ArrayList;

public class MusicPlaylistPopup extends PopupWindow {
  private OnItemSelectListener listener;
  private Activity activity;
  private RvCommonAdapter<Music> adapter;
  private RecyclerView playlistView;
  private TextView sizeView;
  private View dataView;
  private int currentIndex;
  private ArrayList<Music> musics = new ArrayList<>();

  public interface OnItemSelectListener {
    //选中播放列表项
    void onItemSelected(int index);
  }

  public MusicPlaylistPopup(Activity activity, int currentIndex, ArrayList<Music> musics, OnItemSelectListener listener) {
    this.activity = activity;
    this.currentIndex = currentIndex;
    this.listener = listener;
    // The field list was just created, so it is empty here. The caller's list must not be null,
    // and its elements are copied so that later changes to it do not reach the adapter.
    if (!this.musics.isEmpty()){
      this.musics.clear();
    }
    if (!musics.isEmpty()){
      this.musics.addAll(musics);
    }
    //设置外部可点击
    this.setFocusable(true);
    this.setTouchable(true);
    this.setOutsideTouchable(true);
    // A background drawable is set so that outside touches can dismiss the popup on older platform
    // versions.
    this.setBackgroundDrawable(new BitmapDrawable());
//设置弹出窗体动画效果
    this.setAnimationStyle(R.style.PopupWindowFilter);
    //设置弹出窗体的宽和高
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    View contentView = LayoutInflater.from(activity).inflate(R.layout.activity_music_playlist, null);
    this.setContentView(contentView);
    initViews(contentView);
  }

  private void dismissOnClick(View view) {
    dismiss();
  }

  @Override
  public void dismiss(){
    super.dismiss();
  }

  /** 更新选中位置 */
  public void setCurrentIndex(int currentIndex) {
    this.currentIndex = currentIndex;
    adapter.notifyDataSetChanged();
  }

  public void initViews(View contentView){
    playlistView = contentView.findViewById(R.id.rv_music_playlist);
    sizeView = contentView.findViewById(R.id.tv_playlist_size);
    dataView = contentView.findViewById(R.id.bview_data);
    // The header counts the copied list, so for 12 songs it shows 播放列表(12).
    sizeView.setText("播放列表("+musics.size()+")");
    playlistView.setLayoutManager(new LinearLayoutManager(activity));
    //适配器
    adapter = new RvCommonAdapter<Music>(activity, musics, R.layout.item_xhxn_playlist) {
      @Override
      protected void convert(RvViewHolder holder, Music item, int position) {
        // Numbers are 1-based: position 0 shows "1".
        holder.setText(R.id.tv_musicplay_position,String.valueOf(position + 1));

        // Each step in the chain is null-checked, so a missing service or current music leaves
        // every row plain gray.
        if (Dapplication.getPlayService()!=null&&Dapplication.getPlayService().getCurrentMusic()!=null && Dapplication.getPlayService().getCurrentMusic().getMusic_id() == item.getMusic_id()) {
          holder.setVisible(R.id.img_music_play, true);
          holder.setTextColor(R.id.tv_music_play, AppColors.RED_PINK);
        }else{
          holder.setVisible(R.id.img_music_play, false);
          holder.setTextColor(R.id.tv_music_play, AppColors.DARK_GRAY);
        }
        holder.setText(R.id.tv_music_play, item.getTitle());
        holder.setSelected(R.id.tv_music_play, true);

        holder.getConvertView().setOnClickListener(new SafeClickListener() {
          @Override
          protected void onSafeClick(View v) {
            // The position is the one captured when this row was bound.
            currentIndex=position;
            adapter.notifyDataSetChanged();
            if (listener!=null){
              listener.onItemSelected(currentIndex);
            }
            // The listener hears the selection before the popup closes.
            dismiss();
          }
        });

      }
    };
    playlistView.setAdapter(adapter);
    dataView.setOnClickListener(view-> {
      dismissOnClick(view);
    });
  }

  public void showAtBottom(View view){
    showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }
}
