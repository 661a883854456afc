/*
 * Feeds a RecyclerView with a timeline of baby records: an optional header at position 0, then one
 * row per record, with the row kind chosen from the record's reference table and video field
 * (measurements, audio, video, or the upload placeholder). The binders show a date heading only
 * when a record's day differs from the previous record's. They fill the text, location, event
 * badge and photos, and wire clicks through ClickThrottle to the listener or to the video player.
 * Audio rows share the MusicPlayer singleton: a play tap makes that row the player's listener,
 * pauses the app's play service, and then either prepares the new source or toggles the current
 * one. Type lookup and binding always read records at adapter position minus one, the slot after
 * the header.
 */
package com.norvoria.motherandbaby.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.RichTextLoader;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.adapter.ImageGridAdapter;
import com.norvoria.motherandbaby.inoculation.picker.BabyEventManager;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.module.moments.video.VideoPlayerActivity;
import com.norvoria.motherandbaby.player.service.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows use four layouts plus the header; the view type numbers 1 to 5 are the contract between
 * getItemViewType, onCreateViewHolder and onBindViewHolder, so a new kind must be added to all
 * three.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class InoculationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for dimensions, starting the video activity, the network check, the photo grid adapter
     * and rich text loading.
     */
    private Context context;
    //预约列表
    private List<BabyRecordEntity> records = new ArrayList<>();
    //播放的item
    private int playingPosition = -1;
    //是否拖动
    private boolean isSeeking;
    //播放当前进度
    private int playingProgress;
    /**
     * Null until setHeaderView; while set it occupies position 0, adds one to the item count, and
     * is the view the holder constructors compare against.
     */
    private View headerView;
    /**
     * May stay null, in which case throttled clicks simply do nothing.
     */
    private OnInoculationListener listener;

    /**
     * Callbacks receive record indexes into the list, not adapter positions.
     */
    public interface OnInoculationListener {
        void onRecordClick(BabyRecordEntity info, int position);

        void onInoculationUpload(View view);
    }

    /**
     * ClickThrottle drops repeated taps keyed by the view id, so a double tap reaches the listener
     * once.
     */
    private void onRecordClick(BabyRecordEntity info, int position, View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if (null != listener) {
            listener.onRecordClick(info, position);
        }
    }

    /**
     * Same throttling as record clicks, keyed by the upload icon's id.
     */
    private void onUploadClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if (null != listener) {
            listener.onInoculationUpload(view);
        }
    }

    public void setOnInoculationListener(OnInoculationListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter keeps the caller's list reference, so the caller's changes to it are what gets
     * shown after a notify call.
     */
    public InoculationAdapter(Context context, List<BabyRecordEntity> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * One extra slot for the header, e.g. 5 records plus a header give 6 items.
     */
    @Override
    public int getItemCount() {
        if (headerView != null) {
            return records.size() + 1;
        } else {
            return records.size();
        }
    }

    /**
     * Maps a row to 1 header, 2 measurements ("dgd"), 3 audio without video, 4 "da"/"dj" with a
     * video source, or 5 upload placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (headerView != null) {
                return 1;
            }
        }
        int i;
        // Records start one slot after the header, so adapter position 3 reads record 2.
        i = position - 1;
        if (records.get(i).getReference_table().equals("dgd")) {
            return 2;
        } else if (records.get(i).getReference_table().equals("da") || records.get(i).getReference_table().equals("dj")) {
            //音频
            if (TextUtils.isEmpty(records.get(i).getVideos_src())) {
                // An audio-table record without a video source is drawn as a sound row, even if it
                // has no audio source either; the sound binder then hides its player.
                return 3;
            } else {
                return 4;
            }
        } else if (records.get(i).getReference_table().equals("empty")) {
            return 5;
        }
        // Any other table name, "empty" included, falls back to the upload placeholder.
        return 5;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the first record row (adapter position 1) gets the extra top gap below the header.
        if (position == 1) {
            holder.itemView.setPadding(0, (int) context.getResources().getDimension(R.dimen.x40), 0, 0);
        }
        // The instanceof checks guard against a holder of another class; each branch passes the
        // record index (position minus one) to its binder.
        if (getItemViewType(position) == 2) {
            if (holder instanceof WeightViewHolder) {
                bindWeightItem((WeightViewHolder) holder, records.get(position - 1), position - 1);
            }
        } else if (getItemViewType(position) == 3) {
            if (holder instanceof SoundViewHolder) {
                bindSoundItem((SoundViewHolder) holder, records.get(position - 1), position - 1);
            }
        } else if (getItemViewType(position) == 4) {
            if (holder instanceof VideoViewHolder) {
                bindVideoItem((VideoViewHolder) holder, records.get(position - 1), position - 1);
            }
        } else if (getItemViewType(position) == 5) {
            // Placeholder rows have no record data; they only forward the upload tap.
            if (holder instanceof UploadViewHolder) {
                ((UploadViewHolder) holder).uploadIcon.setOnClickListener(view -> onUploadClick(view));
            }
        } else if (getItemViewType(position) == 1) {
        }
    }

    /**
     * The header holder is returned only when a header is set, so type 1 without a header falls
     * through to the placeholder layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载item布局
        if (headerView != null && viewType == 1) {
            return new HeaderViewHolder(headerView);
        }
        if (viewType == 3) {
            //音频
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_phonetic_events, parent, false);
            return new SoundViewHolder(itemView);
        } else if (viewType == 4) {
            //视频
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_inoculation_video, parent, false);
            return new VideoViewHolder(itemView);
        } else if (viewType == 2) {
            //身高体重
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_inoculation_weight, parent, false);
            return new WeightViewHolder(itemView);
        } else {
            // Covers type 5 and any unexpected type.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_inoculation_empty, parent, false);
            return new UploadViewHolder(itemView);
        }
    }

    /**
     * Holds a video row's views, looked up once per inflated layout.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        //轴线GONE，时间点GONE
        ImageView timeIcon;
        //是否显示轴线
        LinearLayout timelineLayout;
        //时间
        TextView lunarText;
        //状态text
        TextView stateText;
        //事件GONE
        LinearLayout bigEventLayout;
        //事件icon
        ImageView bigEventIcon;
        //事件text
        TextView bigEventText;
        //视频GONE
        RelativeLayout videoInfoLayout;
        //视频缩略图
        ImageView thumbnailView;
        //播放按钮
        ImageView playIcon;
        //记录text
        TextView msgText;
        //位置GONE
        LinearLayout locationLayout;
        //位置text
        TextView locationText;
        //条目发布时间text
        TextView uptimeText;


        public VideoViewHolder(View itemView) {
            super(itemView);
            // When wrapping the header view the lookups are skipped, leaving every field null.
            if (itemView == headerView)
                return;
            timeIcon = itemView.findViewById(R.id.img_inoculation_time);
            timelineLayout = itemView.findViewById(R.id.ll_timeline_time);
            lunarText = itemView.findViewById(R.id.tv_inoculation_lunar);
            stateText = itemView.findViewById(R.id.tv_inoculation_state);
            bigEventLayout = itemView.findViewById(R.id.ll_inocula_big_event);
            bigEventIcon = itemView.findViewById(R.id.img_inocula_big_event);
            bigEventText = itemView.findViewById(R.id.tv_inocula_big_event);
            videoInfoLayout = itemView.findViewById(R.id.rl_inocula_video_info);
            thumbnailView = itemView.findViewById(R.id.img_video_thumbnail);
            playIcon = itemView.findViewById(R.id.img_inocula_video_play);
            msgText = itemView.findViewById(R.id.tv_inocula_msg);
            locationLayout = itemView.findViewById(R.id.ll_inocula_location);
            locationText = itemView.findViewById(R.id.tv_inocula_location);
            uptimeText = itemView.findViewById(R.id.tv_inocula_baby_uptime);
        }
    }

    /**
     * Holds a sound row's views: the player controls, the photo grid and the shared timeline and
     * text views.
     */
    class SoundViewHolder extends RecyclerView.ViewHolder {
        //是否显示轴线
        ImageView timeIcon;
        //是否显示轴线
        LinearLayout timelineLayout;
        //时间
        TextView lunarText;
        //状态text
        TextView stateText;
        //事件GONE
        LinearLayout bigEventLayout;
        //事件icon
        ImageView bigEventIcon;
        //事件text
        TextView bigEventText;
        //音频GONE
        RelativeLayout soundLayout;
        //播放按钮
        ImageView playIcon;
        //当前时间text
        TextView currentTimeText;
        //进度条
        SeekBar progressBar;
        //总时间
        TextView totalTimeText;
        //照片GONE
        NoScrollGridView photoGrid;
        //记录text
        TextView msgText;
        //位置GONE
        LinearLayout locationLayout;
        //位置text
        TextView locationText;
        //条目发布时间text
        TextView uptimeText;

        public SoundViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView)
                return;
            timeIcon = itemView.findViewById(R.id.img_inoculation_time);
            timelineLayout = itemView.findViewById(R.id.ll_timeline_time);
            lunarText = itemView.findViewById(R.id.tv_inoculation_lunar);
            stateText = itemView.findViewById(R.id.tv_inoculation_state);
            bigEventLayout = itemView.findViewById(R.id.ll_inocula_big_event);
            bigEventIcon = itemView.findViewById(R.id.img_inocula_big_event);
            bigEventText = itemView.findViewById(R.id.tv_inocula_big_event);
            soundLayout = itemView.findViewById(R.id.ll_inocula_sound_recording);
            playIcon = itemView.findViewById(R.id.img_education_play);
            currentTimeText = itemView.findViewById(R.id.tv_inoculation_current_time);
            progressBar = itemView.findViewById(R.id.sb_inoculation_progress);
            totalTimeText = itemView.findViewById(R.id.tv_inoculation_total_time);
            photoGrid = itemView.findViewById(R.id.gv_inocula_baby_photo);
            msgText = itemView.findViewById(R.id.tv_inocula_msg);
            locationLayout = itemView.findViewById(R.id.ll_inocula_location);
            locationText = itemView.findViewById(R.id.tv_inocula_location);
            uptimeText = itemView.findViewById(R.id.tv_inocula_baby_uptime);
        }
    }

    /**
     * Holds a measurements row's views; it has no location, event or photo parts.
     */
    class WeightViewHolder extends RecyclerView.ViewHolder {
        ImageView timeIcon;
        //是否显示轴线
        LinearLayout timelineLayout;
        //时间
        TextView lunarText;
        //状态text
        TextView stateText;
        //身高
        TextView heightText;
        //体重
        TextView weightText;
        //头围
        TextView headText;
        //描述
        TextView describeText;
        //条目发布时间text
        TextView uptimeText;

        public WeightViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView)
                return;
            timeIcon = itemView.findViewById(R.id.img_inoculation_time);
            timelineLayout = itemView.findViewById(R.id.ll_timeline_time);
            lunarText = itemView.findViewById(R.id.tv_inoculation_lunar);
            stateText = itemView.findViewById(R.id.tv_inoculation_state);
            heightText = itemView.findViewById(R.id.tv_inocula_baby_height);
            weightText = itemView.findViewById(R.id.tv_inocula_baby_weight);
            headText = itemView.findViewById(R.id.tv_inocula_baby_headmeasure);
            describeText = itemView.findViewById(R.id.tv_inocula_baby_describe);
            uptimeText = itemView.findViewById(R.id.tv_inocula_baby_uptime);
        }

    }

    /**
     * The only view used is the upload icon, whose tap goes to onUploadClick.
     */
    class UploadViewHolder extends RecyclerView.ViewHolder {
        //上传icon
        ImageView uploadIcon;

        public UploadViewHolder(View itemView) {
            super(itemView);
            uploadIcon = itemView.findViewById(R.id.img_inoculation_upload);
        }
    }

    /**
     * Wraps the header view as is; nothing is bound to it.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * position here is the record index; the previous record at position - 1 decides whether this
     * row repeats the date heading.
     */
    private void bindWeightItem(WeightViewHolder holder, BabyRecordEntity info, int position) {
        // Only the very first record's time icon is drawn in the selected state.
        holder.timeIcon.setSelected(position == 0 ? true : false);
        if (position == 0) {
            holder.timelineLayout.setVisibility(View.VISIBLE);
            holder.timeIcon.setVisibility(View.VISIBLE);
            //时间
            holder.lunarText.setText(AppTimeInfo.formatDate(info.getDate()));
            //状态
            setOptionalText(holder.stateText, info.getStatus());
        } else if (AppTimeInfo.compareDay(records.get(position - 1).getDate() * 1000L, info.getDate() * 1000L) == 0) {
            // AppTimeInfo.compareDay returned 0 for the two timestamps, which are stored in
            // seconds and scaled to milliseconds (1600000000 becomes 1600000000000L). The heading
            // is then removed, and the icon goes INVISIBLE rather than GONE so it keeps its space
            // in the line.
            holder.timelineLayout.setVisibility(View.GONE);
            holder.timeIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.timelineLayout.setVisibility(View.VISIBLE);
            holder.timeIcon.setVisibility(View.VISIBLE);
            //时间
            holder.lunarText.setText(AppTimeInfo.formatDate(info.getDate()));
            //状态
            setOptionalText(holder.stateText, info.getStatus());
        }
        //身高 体重 头围
        holder.heightText.setText(Html.fromHtml("<font color= #999999>身高   </font><font color=#ff5e6e>" + info.getHeight() + "</font><font color= #999999>   cm</font>"));
        // Each value is wrapped in HTML font tags: grey for the label and unit, pink for the
        // number itself.
        holder.weightText.setText(Html.fromHtml("<font color= #999999>体重   </font><font color=#ff5e6e>" + info.getWeight() + "</font><font color= #999999>   kg</font>"));
        holder.headText.setText(Html.fromHtml("<font color= #999999>头围   </font><font color=#ff5e6e>" + info.getHead_circum_ference() + "</font><font color= #999999>   cm</font>"));
        //描述
        setOptionalText(holder.describeText, info.getIndication());
        //发布时间
        holder.uptimeText.setText((info.getUser_role() == 1 ? "妈妈，" : "爸爸，") + AppTimeInfo.formatPublishTime(info.getCreated_time() * 1000L));
        //事件跳转
        bindClick(holder.itemView, info, position);

    }

    /**
     * Uses the same date-heading rules as the measurements row, then fills in the video-specific
     * views.
     */
    private void bindVideoItem(VideoViewHolder holder, BabyRecordEntity info, int position) {
        holder.timeIcon.setSelected(position == 0 ? true : false);
        if (position == 0) {
            holder.timelineLayout.setVisibility(View.VISIBLE);
            holder.timeIcon.setVisibility(View.VISIBLE);
            //时间
            holder.lunarText.setText(AppTimeInfo.formatDate(info.getDate()));
            //状态
            setOptionalText(holder.stateText, info.getStatus());
        } else if (AppTimeInfo.compareDay(records.get(position - 1).getDate() * 1000L, info.getDate() * 1000L) == 0) {
            holder.timelineLayout.setVisibility(View.GONE);
            holder.timeIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.timelineLayout.setVisibility(View.VISIBLE);
            holder.timeIcon.setVisibility(View.VISIBLE);
            //时间
            holder.lunarText.setText(AppTimeInfo.formatDate(info.getDate()));
            //状态
            setOptionalText(holder.stateText, info.getStatus());
        }
        // Role 1 is shown as mother; any other value is shown as father.
        String role = info.getUser_role() == 1 ? "妈妈，" : "爸爸，";
        //发布时间
        holder.uptimeText.setText(role + AppTimeInfo.formatPublishTime(info.getCreated_time() * 1000L));
        //位置
        setLayoutText(holder.locationLayout, holder.locationText, info.getAddress());
        //疫苗事件
        setEventInfo(holder.bigEventLayout, holder.bigEventIcon, holder.bigEventText, info.getEvent());
        //视频缩略图
        ImageLoader.loadWithLoadingPlaceholder(holder.thumbnailView, info.getThumbnail());
        //视频播放
        holder.playIcon.setOnClickListener(view -> openVideo(info, view));
        //文字内容
        setContentText(holder.msgText, info.getContent());
        //事件跳转
        bindClick(holder.itemView, info, position);
    }

    /**
     * Besides the shared heading logic, this wires the row's SeekBar and play button to the shared
     * MusicPlayer and the adapter-wide seek and progress fields.
     */
    private void bindSoundItem(SoundViewHolder holder, BabyRecordEntity info, int position) {
        holder.timeIcon.setSelected(position == 0 ? true : false);
        if (position == 0) {
            holder.timelineLayout.setVisibility(View.VISIBLE);
            holder.timeIcon.setVisibility(View.VISIBLE);
            //时间
            holder.lunarText.setText(AppTimeInfo.formatDate(info.getDate()));
            //状态
            setOptionalText(holder.stateText, info.getStatus());
        } else if (AppTimeInfo.compareDay(records.get(position - 1).getDate() * 1000L, info.getDate() * 1000L) == 0) {
            holder.timelineLayout.setVisibility(View.GONE);
            holder.timeIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.timelineLayout.setVisibility(View.VISIBLE);
            holder.timeIcon.setVisibility(View.VISIBLE);
            //时间
            holder.lunarText.setText(AppTimeInfo.formatDate(info.getDate()));
            //状态
            setOptionalText(holder.stateText, info.getStatus());
        }
        // Unlike the other two binders, a role other than 1 or 2 falls back to mother here.
        String role = "妈妈，";
        if (info.getUser_role() == 2) {
            role = "爸爸，";
        } else if (info.getUser_role() == 1) {
            role = "妈妈，";
        }
        //发布时间
        holder.uptimeText.setText(role + AppTimeInfo.formatPublishTime(info.getCreated_time() * 1000L));
        //位置
        setLayoutText(holder.locationLayout, holder.locationText, info.getAddress());
        //音频
        if (!TextUtils.isEmpty(info.getAudios_src())) {
            // The controls are reset to the stopped state on every bind, so a recycled row never
            // shows a previous record's progress.
            holder.soundLayout.setVisibility(View.VISIBLE);
            holder.playIcon.setSelected(false);
            holder.currentTimeText.setText(R.string.play_time_start);
            holder.totalTimeText.setText(AppTimeInfo.formatDuration(info.getAudios_duration() * 1000L));
            holder.progressBar.setSecondaryProgress(0);
            holder.progressBar.setProgress(0);
            // The cast applies to the duration before the multiply, so the max is in milliseconds,
            // e.g. 65 s gives 65000.
            holder.progressBar.setMax((int) info.getAudios_duration() * 1000);
            //记录播放进度
            playingProgress = 0;
            // The anonymous listener captures this holder and record; playingProgress and
            // isSeeking are adapter fields shared by every sound row.
            holder.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The time label is redrawn only after at least 1000 ms of movement, e.g. from
                    // 3000 the value 3600 is skipped and 4100 updates the label.
                    if (seekBar == holder.progressBar && Math.abs(progress - playingProgress) >= 1000) {
                        holder.currentTimeText.setText(AppTimeInfo.formatDuration(progress));
                        playingProgress = progress;
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // While the user drags, isSeeking makes the player's onProgress callback leave
                    // the bar alone.
                    if (seekBar == holder.progressBar) {
                        isSeeking = true;
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (seekBar == holder.progressBar) {
                        isSeeking = false;
                        // A seek is only applied if the player has a loaded track, playing or
                        // paused; otherwise the thumb snaps back to 0.
                        if (MusicPlayer.getInstance().isPlaying() || MusicPlayer.getInstance().isPaused()) {
                            int progress = seekBar.getProgress();
                            // The bar moves the player only when the loaded source is this row's
                            // audio; for another row's track the dragged position is just kept on
                            // the bar.
                            if (MusicPlayer.getInstance().getDataSource().equals(info.getAudios_src())) {
                                MusicPlayer.getInstance().seekTo(progress);
                            } else {
                                seekBar.setProgress(progress);
                            }
                        } else {
                            seekBar.setProgress(0);
                        }
                    }
                }
            });
            // The tap gets the record index, which onPlayClick turns into an adapter position.
            holder.playIcon.setOnClickListener(view -> onPlayClick(position, holder, info, view));
        } else {
            // Rows without an audio source hide the whole player block.
            holder.soundLayout.setVisibility(View.GONE);
        }
        //疫苗事件
        setEventInfo(holder.bigEventLayout, holder.bigEventIcon, holder.bigEventText, info.getEvent());
        //照片
        if (!TextUtils.isEmpty(info.getImages_src())) {
            holder.photoGrid.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            // The image field is a comma-separated list of addresses, e.g. "a,b,c" gives three
            // grid entries.
            for (int i = 0, l = info.getImages_src().split(",").length; i < l; i++) {
                list.add(info.getImages_src().split(",")[i]);
            }
            // The column count depends on how many images were split out.
            setupPhotoGrid(holder.photoGrid, list);
        } else {
            holder.photoGrid.setVisibility(View.GONE);
        }
        //文字内容
        setContentText(holder.msgText, info.getContent());
        //事件跳转
        bindClick(holder.itemView, info, position);
    }

    /**
     * 条目点击
     */
    private void bindClick(View view, BabyRecordEntity info, int position) {
        view.setOnClickListener(v -> onRecordClick(info, position, v));
    }

    /**
     * 加载图片
     *
     * @param gvPhoto  图片控件
     * @param mImgList 图片信息
     */
    private void setupPhotoGrid(NoScrollGridView gvPhoto, List<String> mImgList) {
        // Two or four images form a two-by-N square with 15 px gaps; one image fills a single
        // column; three or five and more use three columns with 10 px gaps.
        if (mImgList.size() == 2 || mImgList.size() == 4) {
            gvPhoto.setNumColumns(2);
            gvPhoto.setVerticalSpacing(15);
            gvPhoto.setHorizontalSpacing(15);
        } else if (mImgList.size() == 1) {
            gvPhoto.setNumColumns(1);
            gvPhoto.setVerticalSpacing(10);
            gvPhoto.setHorizontalSpacing(10);
        } else {
            gvPhoto.setNumColumns(3);
            gvPhoto.setVerticalSpacing(10);
            gvPhoto.setHorizontalSpacing(10);
        }
        // A new grid adapter is built on each bind, replacing whatever the recycled grid showed
        // before.
        ImageGridAdapter imageAdapter = new ImageGridAdapter(mImgList, context, 1);
        gvPhoto.setAdapter(imageAdapter);
    }

    /**
     * 视频播放
     *
     * @param info 接种信息
     */
    private void openVideo(BabyRecordEntity info, View view) {
        // Throttled by the play icon's id so a double tap starts the player only once.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        // The player activity reads the video and thumbnail addresses from the VIDEO_PATH and
        // VIDEO_THUMB_PATH extras.
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        String mVideoPath = info.getVideos_src();
        bundle.putString("VIDEO_PATH", mVideoPath);
        bundle.putString("VIDEO_THUMB_PATH", info.getThumbnail());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 播放音频
     *
     * @param info 接种信息
     */
    public void playAudio(SoundViewHolder holder, BabyRecordEntity info) {
        // Without a connection the row and the player are left untouched and only a toast is
        // shown.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast("请检查网络是否连接");
            return;
        }
        // MusicPlayer keeps a single listener, so registering this row replaces the previous one
        // and only this holder receives later callbacks. It is set before the source switch so
        // that events from the following prepare or toggle reach this row.
        MusicPlayer.getInstance().setListener(new MusicPlayer.PlayerListener() {
            @Override
            public void onPlay() {
                holder.playIcon.setSelected(true);
            }

            @Override
            public void onPaused() {
                holder.playIcon.setSelected(false);
            }

            @Override
            public void onCompleted() {
                // On completion the row returns to the same stopped state the binder sets up.
                holder.playIcon.setSelected(false);
                holder.currentTimeText.setText(R.string.play_time_start);
                holder.progressBar.setProgress(0);
                holder.progressBar.setSecondaryProgress(0);
                holder.progressBar.setMax((int) info.getAudios_duration() * 1000);
                //记录播放进度
                playingProgress = 0;
            }

            @Override
            public void onBuffering(int percent) {
                if (null != holder.progressBar) {
                    // A zero percent update is ignored so an early report does not wipe the
                    // buffered mark.
                    if (percent == 0) return;
                    int max = holder.progressBar.getMax();
                    // Buffering is a percentage of the bar's max in milliseconds, e.g. max 65000
                    // and 40 percent give 26000.
                    holder.progressBar.setSecondaryProgress(max * percent / 100);
                }
            }

            @Override
            public void onProgress(int pos) {
                // Positions past the record's duration are dropped, as are all updates while the
                // user is dragging.
                if (pos > info.getAudios_duration() * 1000L || isSeeking) return;
                holder.progressBar.setProgress(pos);
            }
        });
        //暂停其他播放控件
        if (null != Dapplication.getPlayService() && Dapplication.getPlayService().isPlaying()) {
            // Other audio from the app's play service is paused first, and the bus event lets its
            // UI show the paused state.
            Dapplication.getPlayService().pause();
            RxBus.getInstance().post(new EventForBus(EventForBus.Type.UPDATTE_MUSIC_POP));
        }
        // A different or empty source means a new track has to be prepared; tapping the row that
        // is already loaded just toggles play and pause.
        if (TextUtils.isEmpty(MusicPlayer.getInstance().getDataSource()) || !MusicPlayer.getInstance().getDataSource().equals(info.getAudios_src())) {
            MusicPlayer.getInstance().setDataSource(info.getAudios_src());
            MusicPlayer.getInstance().prepare(info.getAudios_src());
        } else {
            MusicPlayer.getInstance().togglePlayPause();
        }
    }

    /**
     * playingPosition stores the adapter position (record index plus one for the header) of the
     * row that last started audio.
     */
    private void onPlayClick(int position, SoundViewHolder holder, BabyRecordEntity info, View view) {
        // When another row's audio is playing it is stopped, and that row is rebound so its button
        // and bar go back to the stopped state.
        if (MusicPlayer.getInstance().isPlaying() && playingPosition != position + 1) {
            MusicPlayer.getInstance().stop();
            notifyItemChanged(playingPosition);
        }
        playAudio(holder, info);
        // Recorded after the call, so on the next tap the row that started playback can be told
        // apart from the others.
        playingPosition = position + 1;
    }

    /**
     * 设置必带参数
     *
     * @param textBox  text父容器
     * @param hamText  是否判空
     */
    private void setLayoutText(LinearLayout textBox, TextView textView, String hamText) {
        // An empty or null value hides the whole container, icon included, not just the text.
        if (!TextUtils.isEmpty(hamText)) {
            textBox.setVisibility(View.VISIBLE);
            textView.setText(hamText);
        } else {
            textBox.setVisibility(View.GONE);
        }
    }

    /**
     * 设置文字消息
     *
     * @param hamText  是否判空
     */
    private void setContentText(TextView textView, String hamText) {
        // Non-empty content is shown through RichTextLoader; empty content hides the view.
        if (!TextUtils.isEmpty(hamText)) {
            textView.setVisibility(View.VISIBLE);
            RichTextLoader.getInstance().loadRichText(context, textView, 6, hamText);
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    /**
     * 设置可选条件参数
     *
     * @param hamText  是否判空
     */
    private void setOptionalText(TextView textView, String hamText) {
        // Unlike setLayoutText, this hides only the text view itself.
        if (!TextUtils.isEmpty(hamText)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(hamText);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置疫苗事件
     */
    private void setEventInfo(LinearLayout textBox, ImageView imageView, TextView textView, String event) {
        // The event is a comma-separated triple: an icon key, a count and a display name.
        if (!TextUtils.isEmpty(event)) {
            textBox.setVisibility(View.VISIBLE);
            String[] eventsrc = event.split(",");
            // With any other part count the box is still shown, but its icon and text are left as
            // they were.
            if (eventsrc.length == 3) {
                imageView.setImageResource(BabyEventManager.getInstance(context).getDrawableId(eventsrc[0]));
                Integer times = 0;
                try {
                    // A count that is not a number is treated as 0.
                    times = Integer.parseInt(eventsrc[1]);
                } catch (Exception e) {
                }
                String name = "";
                // Count 0 shows the name alone; any other count adds the "第一次" prefix, e.g.
                // "a,0,b" shows "b" and "a,3,b" shows "第一次b".
                if (times == 0) {
                    name = eventsrc[2];
                } else {
                    name = "第一次" + eventsrc[2];
                }
                textView.setText(name);
            }
        } else {
            textBox.setVisibility(View.GONE);
        }
    }

    /**
     * 添加头布局
     */
    public void setHeaderView(View header) {
        // From now on every record moves down one position, which matches the position minus one
        // indexing used throughout.
        headerView = header;
        // Only position 0 is reported as inserted, so rows already on screen keep their old
        // binding until they are rebound.
        notifyItemInserted(0);
    }
}
