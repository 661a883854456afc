/*
 * Renders a two-sided consultation chat in a RecyclerView from a caller-supplied list of
 * ConsultChatBean items, and plays voice messages through a MusicPlayer instance. getItemViewType
 * maps each item's owner, its type string and the ConsultViewHelper.isAvailable result for its
 * member id to one of ten numeric view types. onCreateViewHolder inflates the layout and holder
 * for that number, and onBindViewHolder fills the holder and attaches its click handlers. Avatar
 * and row taps go to the optional ItemClickListener, image taps open an image pager, location taps
 * open MapNavigaActivity, and voice taps go to playAudio. The playingVoiceImage field is the state
 * shared across voice rows, so starting one clip first resets the animation of the row played
 * before.
 */
package com.norvoria.motherandbaby.module.consulta.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.model.LatLng;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.storage.StorageUtils;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.consulta.util.ConsultViewHelper;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBean;
import com.norvoria.motherandbaby.module.tools.viewmap.activity.MapNavigaActivity;
import com.norvoria.motherandbaby.player.service.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

public class ConsultChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, size emoji to the text, load message images and check the network in
     * playAudio.
     */
    private Context context;

    /**
     * Optional receiver of row and avatar taps; every forwarding site checks it for null, so
     * leaving it unset simply drops those taps.
     */
    private ItemClickListener itemClickListener;

    /**
     * The constructor replaces this empty list with the caller's list reference, and the adapter
     * then reads it by position, so any change the caller makes to that list must be followed by
     * the usual RecyclerView notify calls.
     */
    private List<ConsultChatBean> chatList = new ArrayList<>();

    /**
     * Fetched once in the constructor; playAudio and stopAudio both drive this same player for
     * every voice row.
     */
    private MusicPlayer audioPlayer = null;
    /**
     * Animation view of the voice row most recently started through playAudio; the next playAudio
     * call stops that animation and returns it to its first frame.
     */
    private ImageView playingVoiceImage = null;
    /**
     * Launch context for the image pager and the map activity, kept apart from context because
     * startActivity is called on it.
     */
    private Activity activity;



    /**
     * The click handlers read this field when a tap happens, not when a row is bound, so a
     * listener set after rows are on screen still receives their taps.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onItemClick reports a tap on a whole row; onHeaderClick reports a tap on the avatar and also
     * passes that item's member id.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onHeaderClick(View view, int position,long member_id);
    }

    /**
     * chatList must not be null, because getItemCount calls size on it directly.
     */
    public ConsultChatAdapter(Context context, Activity activity, List<ConsultChatBean> chatList) {
        this.context = context;
        this.activity = activity;
        this.chatList = chatList;

        // Every voice row in this adapter shares this one player reference.
        audioPlayer = MusicPlayer.getInstance();

    }

    // 右侧文本点击事件
    private void onRightTextHeaderClick(int position,View view) {
        // All eight avatar helpers have this same body: each looks up the item at the position
        // captured when the row was bound and forwards the tapped view, that position and the
        // item's member id.
        if (itemClickListener != null) {
            itemClickListener.onHeaderClick(view, position,chatList.get(position).getMember_id());
        }
    }

    // 右侧图片点击事件
    private void onRightImageHeaderClick(int position,View view) {
        if (itemClickListener != null) {
            itemClickListener.onHeaderClick(view, position,chatList.get(position).getMember_id());
        }
    }

    // 右侧地址点击事件
    private void onRightLocationHeaderClick(int position,View view) {
        if (itemClickListener != null) {
            itemClickListener.onHeaderClick(view, position,chatList.get(position).getMember_id());
        }
    }

    // 右侧语音点击事件
    private void onRightVoiceHeaderClick(int position,View view) {
        if (itemClickListener != null) {
            itemClickListener.onHeaderClick(view, position,chatList.get(position).getMember_id());
        }
    }

    // 左侧文本点击事件
    private void onLeftTextHeaderClick(int position,View view) {
        if (itemClickListener != null) {
            itemClickListener.onHeaderClick(view, position,chatList.get(position).getMember_id());
        }
    }

    // 左侧图片点击事件
    private void onLeftImageHeaderClick(int position,View view) {
        if (itemClickListener != null) {
            itemClickListener.onHeaderClick(view, position,chatList.get(position).getMember_id());
        }
    }

    // 左侧地址点击事件
    private void onLeftLocationHeaderClick(int position,View view) {
        if (itemClickListener != null) {
            itemClickListener.onHeaderClick(view, position,chatList.get(position).getMember_id());
        }
    }

    // 左侧语音点击事件
    private void onLeftVoiceHeaderClick(int position,View view) {
        if (itemClickListener != null) {
            itemClickListener.onHeaderClick(view, position,chatList.get(position).getMember_id());
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it changes as soon as the caller edits
        // that list.
        return chatList.size();
    }

    /**
     * The hundreds digit gives the side (1 for owner 2, shown on the right; 2 for any other owner,
     * shown on the left) and the last digit gives the content: 0 text, 1 image, 2 location, 3
     * audio, 4 privacy placeholder. For example owner 2 with type "image" gives 101 when
     * isAvailable is true and 104 when false. Any type string other than image, location or audio
     * counts as text.
     */
    @Override
    public int getItemViewType(int position) {
        // Only owner value 2 selects the right-hand layouts; every other value falls through to
        // the left-hand branch.
        if (chatList.get(position).getOwner() == 2){//右侧
            if (chatList.get(position).getType().equals("image")){
                //图片
                if (ConsultViewHelper.isAvailable(chatList.get(position).getMember_id())) {
                    return 101;
                }else{
                    // On the right, unavailable image, location and audio messages all share 104,
                    // while text returns 100 whatever isAvailable says; the bind step hides the
                    // avatar instead.
                    return 104;
                }
            }else if (chatList.get(position).getType().equals("location")){
                //位置
                if (ConsultViewHelper.isAvailable(chatList.get(position).getMember_id())){
                    return 102;
                }else{
                    return 104;
                }
            }else if (chatList.get(position).getType().equals("audio")){
                //音频
                if (ConsultViewHelper.isAvailable(chatList.get(position).getMember_id())) {
                    return 103;
                }else{
                    return 104;
                }
            }else {
                //文本
                return 100;
            }
        }else{//左侧
            // On the left, audio skips the isAvailable check and is always 203, so 204 on this
            // side can only come from an image or location message.
            if (chatList.get(position).getType().equals("image")){
                //图片
                if (ConsultViewHelper.isAvailable(chatList.get(position).getMember_id())) {
                    return 201;
                }else{
                    return 204;
                }
            }else if (chatList.get(position).getType().equals("location")){
                //位置
                if (ConsultViewHelper.isAvailable(chatList.get(position).getMember_id())){
                    return 202;
                }else{
                    return 204;
                }
            }else if (chatList.get(position).getType().equals("audio")){
                //音频
                return 203;
            }else {
                //文本
                return 200;
            }
        }
    }

    /**
     * The branch is chosen by calling getItemViewType again for the same position, and each branch
     * checks the holder class with instanceof before casting, so a holder of another class leaves
     * the row unchanged. Every click handler captures the position argument of this bind call and
     * reads the list at that index when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //右侧文本消息
        if (getItemViewType(position) == 100) {
            if (holder instanceof RightTextHolder) {
                RightTextHolder rightTextHolder = (RightTextHolder) holder;
                // Visibility is set in both directions because holders are recycled; a row hidden
                // for one item would otherwise stay hidden for the next.
                if (ConsultViewHelper.isAvailable(chatList.get(position).getMember_id())){
                    rightTextHolder.headerImage.setVisibility(View.VISIBLE);
                    //头像
                    ImageLoader.loadCircleImageWithSizes(rightTextHolder.headerImage,chatList.get(position).getPhoto_src(),R.drawable.touxiang,R.drawable.touxiang);
                }else{
                    rightTextHolder.headerImage.setVisibility(View.GONE);
                }
                //文本消息
                rightTextHolder.contentText.setText(EmojiParser.replaceEmojiText(context,chatList.get(position).getContent(), (int)rightTextHolder.contentText.getTextSize()));
                //聊天时间
                if (position == 0){
                    // The first item always shows its time, since there is no earlier message to
                    // compare with; every later item shows it only when isCloseTime with the
                    // previous item's time is false. Both outcomes set visibility explicitly so a
                    // recycled holder never keeps a stale state.
                    rightTextHolder.timeText.setVisibility(View.VISIBLE);
                }else{
                    //与上一条消息时间相近则不显示时间
                    if (AppTimeInfo.isCloseTime(chatList.get(position).getChat_datetime(),chatList.get(position - 1).getChat_datetime())){
                        rightTextHolder.timeText.setVisibility(View.GONE);
                    }else{
                        rightTextHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }
                // The formatted time is set even when the label is hidden, so the label always
                // holds this item's time.
                rightTextHolder.timeText.setText(AppTimeInfo.formatChatTime(chatList.get(position).getChat_datetime()));
                //头像点击事件
                rightTextHolder.headerImage.setOnClickListener(view -> {
                    onRightTextHeaderClick(position,view);
                });

                //点击事件
                rightTextHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == 101) {//右侧图片消息
            if (holder instanceof RightImageHolder) {
                RightImageHolder rightImageHolder = (RightImageHolder) holder;
                //头像
                ImageLoader.loadCircleImageWithSizes(rightImageHolder.headerImage,chatList.get(position).getPhoto_src(),R.drawable.touxiang,R.drawable.touxiang);
                //图片消息
                ImageLoader.downloadAndShowWidth400(context, rightImageHolder.contentImage, chatList.get(position).getImages_src());
                //聊天时间
                if (position == 0){
                    rightImageHolder.timeText.setVisibility(View.VISIBLE);
                }else{
                    //与上一条消息时间相近则不显示时间
                    if (AppTimeInfo.isCloseTime(chatList.get(position).getChat_datetime(),chatList.get(position - 1).getChat_datetime())){
                        rightImageHolder.timeText.setVisibility(View.GONE);
                    }else{
                        rightImageHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }
                rightImageHolder.timeText.setText(AppTimeInfo.formatChatTime(chatList.get(position).getChat_datetime()));

                //头像点击事件
                rightImageHolder.headerImage.setOnClickListener(view -> {
                    onRightImageHeaderClick(position,view);
                });
                //查看大图
                rightImageHolder.contentImage.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // The pager is started from the activity field with the image source of
                        // the item at the captured position.
                        BigImagePagerActivity.startWithUrl(activity, chatList.get(position).getImages_src());
                    }
                });

                //点击事件
                rightImageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == 102) {//右侧地址消息
            if (holder instanceof RightLocationHolder) {
                RightLocationHolder rightLocationHolder = (RightLocationHolder) holder;
                //头像
                ImageLoader.loadCircleImageWithSizes(rightLocationHolder.headerImage,chatList.get(position).getPhoto_src(),R.drawable.touxiang,R.drawable.touxiang);
                //信息
                rightLocationHolder.poiNameText.setText(chatList.get(position).getPio_name());
                rightLocationHolder.addressText.setText(chatList.get(position).getAddress());
                //图片
                ImageLoader.loadBitmapImage(rightLocationHolder.addressImage,chatList.get(position).getImages_map(),R.drawable.ic_image_loading,R.drawable.ic_image_loading);
                //聊天时间
                if (position == 0){
                    rightLocationHolder.timeText.setVisibility(View.VISIBLE);
                }else{
                    //与上一条消息时间相近则不显示时间
                    if (AppTimeInfo.isCloseTime(chatList.get(position).getChat_datetime(),chatList.get(position - 1).getChat_datetime())){
                        rightLocationHolder.timeText.setVisibility(View.GONE);
                    }else{
                        rightLocationHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }
                rightLocationHolder.timeText.setText(AppTimeInfo.formatChatTime(chatList.get(position).getChat_datetime()));
                //头像点击事件
                rightLocationHolder.headerImage.setOnClickListener(view -> {
                    onRightLocationHeaderClick(position,view);
                });
                //高德地图
                rightLocationHolder.contentLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // The extras are read by MapNavigaActivity under these three keys, so
                        // renaming a key here breaks that screen's lookup.
                        Intent intent = new Intent(activity, MapNavigaActivity.class);//启动导航类
                        Bundle bundle = new Bundle();
                        bundle.putString("CONTACT_ADDRESS", chatList.get(position).getAddress());//地址
                        // LatLng takes latitude first and longitude second, matching the order of
                        // the getters passed here.
                        bundle.putParcelable("LATLNG_BEAN", new LatLng(chatList.get(position).getLatitude(), chatList.get(position).getLongitude()));//经纬度
                        bundle.putString("CONTACT_TITLE", chatList.get(position).getPio_name());//位置名称
                        intent.putExtras(bundle);
                        activity.startActivity(intent);

                    }
                });
                //点击事件
                rightLocationHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == 103) {//右侧语音消息
            if (holder instanceof RightVoiceHolder) {
                RightVoiceHolder voiceHolder = (RightVoiceHolder) holder;
                //头像
                ImageLoader.loadCircleImageWithSizes(voiceHolder.headerImage,chatList.get(position).getPhoto_src(),R.drawable.touxiang,R.drawable.touxiang);
                //聊天时间
                if (position == 0){
                    voiceHolder.timeText.setVisibility(View.VISIBLE);
                }else{
                    //与上一条消息时间相近则不显示时间
                    if (AppTimeInfo.isCloseTime(chatList.get(position).getChat_datetime(),chatList.get(position - 1).getChat_datetime())){
                        voiceHolder.timeText.setVisibility(View.GONE);
                    }else{
                        voiceHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }
                voiceHolder.timeText.setText(AppTimeInfo.formatChatTime(chatList.get(position).getChat_datetime()));
                //头像点击事件
                voiceHolder.headerImage.setOnClickListener(view -> {
                    onRightVoiceHeaderClick(position,view);
                });

                // The cast assumes the voice bubble sits inside a LinearLayout in the row layout,
                // since a view's layout params take the type of its parent.
                final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) voiceHolder.voiceLayout.getLayoutParams();
                // The bubble width is recomputed from the clip duration on each bind, so a
                // recycled holder takes the width for the new item rather than keeping the old
                // one.
                lp.width = StorageUtils.computeOffset(chatList.get(position).getAudios_duration());
                voiceHolder.voiceLayout.setLayoutParams(lp);
                // The stored duration is multiplied by 1000 in long arithmetic before formatting,
                // so a value of 12 is passed as 12000 and a large value cannot overflow int.
                voiceHolder.durationText.setText(AppTimeInfo.formatDuration(chatList.get(position).getAudios_duration() * 1000L));
                // Each bind installs a new listener that passes this row's source and animation
                // image to playAudio.
                voiceHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 动画实现
                        playAudio(chatList.get(position).getAudios_src(), voiceHolder.voiceAnimImage);
                    }
                });

                //点击事件
                voiceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        }else if (getItemViewType(position) == 104){
            // Type 104 is only returned for right-hand image, location and audio messages whose
            // isAvailable check failed, so one of the three branches below always applies. The
            // avatar is always hidden here, and a placeholder icon and notice replace the content.
            if (holder instanceof RightPrivacyHolder) {
                RightPrivacyHolder rightPrivacyHolder = (RightPrivacyHolder) holder;
                //头像
                rightPrivacyHolder.headerImage.setVisibility(View.GONE);
                //聊天时间
                if (position == 0){
                    rightPrivacyHolder.timeText.setVisibility(View.VISIBLE);
                }else{
                    //与上一条消息时间相近则不显示时间
                    if (AppTimeInfo.isCloseTime(chatList.get(position).getChat_datetime(),chatList.get(position - 1).getChat_datetime())){
                        rightPrivacyHolder.timeText.setVisibility(View.GONE);
                    }else{
                        rightPrivacyHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }
                rightPrivacyHolder.timeText.setText(AppTimeInfo.formatChatTime(chatList.get(position).getChat_datetime()));
                //消息
                if (chatList.get(position).getType().equals("location")){
                    rightPrivacyHolder.privacyIcon.setImageResource(R.drawable.ic_privacy_position);
                    // The notice says the address cannot be shown for privacy reasons; the next
                    // two branches say the same for an image and for a voice clip that cannot be
                    // played.
                    rightPrivacyHolder.privacyText.setText("地址因隐私问题无法显示");
                }else if (chatList.get(position).getType().equals("image")){
                    rightPrivacyHolder.privacyIcon.setImageResource(R.drawable.ic_privacy_photo);
                    rightPrivacyHolder.privacyText.setText("图片因隐私问题无法显示");
                }else if (chatList.get(position).getType().equals("audio")){
                    rightPrivacyHolder.privacyIcon.setImageResource(R.mipmap.icon_voice_right3);
                    rightPrivacyHolder.privacyText.setText("语音因隐私问题无法收听");
                }

            }
        }else if (getItemViewType(position) == 200) {
            // Left text rows always load the avatar; only the right text row makes it depend on
            // isAvailable.
            if (holder instanceof LeftTextHolder) {
                LeftTextHolder leftTextHolder = (LeftTextHolder) holder;
                //头像
                ImageLoader.loadCircleImageWithSizes(leftTextHolder.headerImage,chatList.get(position).getPhoto_src(),R.drawable.touxiang,R.drawable.touxiang);
                //文本消息
                leftTextHolder.contentText.setText(EmojiParser.replaceEmojiText(context,chatList.get(position).getContent(), (int)leftTextHolder.contentText.getTextSize()));
                //聊天时间
                if (position == 0){
                    leftTextHolder.timeText.setVisibility(View.VISIBLE);
                }else{
                    //与上一条消息时间相近则不显示时间
                    if (AppTimeInfo.isCloseTime(chatList.get(position).getChat_datetime(),chatList.get(position - 1).getChat_datetime())){
                        leftTextHolder.timeText.setVisibility(View.GONE);
                    }else{
                        leftTextHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }
                leftTextHolder.timeText.setText(AppTimeInfo.formatChatTime(chatList.get(position).getChat_datetime()));
                //头像点击事件
                leftTextHolder.headerImage.setOnClickListener(view -> {
                    onLeftTextHeaderClick(position,view);
                });
                //点击事件
                leftTextHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if(getItemViewType(position) == 201){//左侧图片消息
            if (holder instanceof LeftImageHolder) {
                LeftImageHolder leftImageHolder = (LeftImageHolder) holder;
                //头像
                ImageLoader.loadCircleImageWithSizes(leftImageHolder.headerImage,chatList.get(position).getPhoto_src(),R.drawable.touxiang,R.drawable.touxiang);
                //图片
                ImageLoader.downloadAndShowWidth400(context, leftImageHolder.contentImage, chatList.get(position).getImages_src());
                //聊天时间
                if (position == 0){
                    leftImageHolder.timeText.setVisibility(View.VISIBLE);
                }else{
                    //与上一条消息时间相近则不显示时间
                    if (AppTimeInfo.isCloseTime(chatList.get(position).getChat_datetime(),chatList.get(position - 1).getChat_datetime())){
                        leftImageHolder.timeText.setVisibility(View.GONE);
                    }else{
                        leftImageHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }
                leftImageHolder.timeText.setText(AppTimeInfo.formatChatTime(chatList.get(position).getChat_datetime()));
                //头像点击事件
                leftImageHolder.headerImage.setOnClickListener(view -> {
                    onLeftImageHeaderClick(position,view);
                });
                //查看大图
                leftImageHolder.contentImage.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        BigImagePagerActivity.startWithUrl(activity, chatList.get(position).getImages_src());
                    }
                });
                //点击事件
                leftImageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == 202){//左侧地址消息
            if (holder instanceof LeftLocationHolder) {
                LeftLocationHolder leftLocationHolder = (LeftLocationHolder) holder;
                //头像
                ImageLoader.loadCircleImageWithSizes(leftLocationHolder.headerImage,chatList.get(position).getPhoto_src(),R.drawable.touxiang,R.drawable.touxiang);
                //信息
                leftLocationHolder.poiNameText.setText(chatList.get(position).getPio_name());
                leftLocationHolder.addressText.setText(chatList.get(position).getAddress());
                //图片
                ImageLoader.loadBitmapImage(leftLocationHolder.addressImage,chatList.get(position).getImages_map(),R.drawable.ic_image_loading,R.drawable.ic_image_loading);
                //聊天时间
                if (position == 0){
                    leftLocationHolder.timeText.setVisibility(View.VISIBLE);
                }else{
                    //与上一条消息时间相近则不显示时间
                    if (AppTimeInfo.isCloseTime(chatList.get(position).getChat_datetime(),chatList.get(position - 1).getChat_datetime())){
                        leftLocationHolder.timeText.setVisibility(View.GONE);
                    }else{
                        leftLocationHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }
                leftLocationHolder.timeText.setText(AppTimeInfo.formatChatTime(chatList.get(position).getChat_datetime()));
                //头像点击事件
                leftLocationHolder.headerImage.setOnClickListener(view -> {
                    onLeftLocationHeaderClick(position,view);
                });

                //高德地图
                leftLocationHolder.contentLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Same three extras and keys as the right-hand location row, so both sides
                        // open the map screen with identical data.
                        Intent intent = new Intent(activity, MapNavigaActivity.class);//启动导航类
                        Bundle bundle = new Bundle();
                        bundle.putString("CONTACT_ADDRESS", chatList.get(position).getAddress());//地址
                        bundle.putParcelable("LATLNG_BEAN", new LatLng(chatList.get(position).getLatitude(), chatList.get(position).getLongitude()));//经纬度
                        bundle.putString("CONTACT_TITLE", chatList.get(position).getPio_name());//位置名称
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                });
                //点击事件
                leftLocationHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == 203){//左侧语音消息
            if (holder instanceof LeftVoiceHolder) {
                LeftVoiceHolder leftVoiceHolder = (LeftVoiceHolder) holder;
                //头像
                ImageLoader.loadCircleImageWithSize(leftVoiceHolder.headerImage,chatList.get(position).getPhoto_src(),R.drawable.touxiang);
                //聊天时间
                if (position == 0){
                    leftVoiceHolder.timeText.setVisibility(View.VISIBLE);
                }else{
                    //与上一条消息时间相近则不显示时间
                    if (AppTimeInfo.isCloseTime(chatList.get(position).getChat_datetime(),chatList.get(position - 1).getChat_datetime())){
                        leftVoiceHolder.timeText.setVisibility(View.GONE);
                    }else{
                        leftVoiceHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }
                leftVoiceHolder.timeText.setText(AppTimeInfo.formatChatTime(chatList.get(position).getChat_datetime()));
                //头像点击事件
                leftVoiceHolder.headerImage.setOnClickListener(view -> {
                    onLeftVoiceHeaderClick(position,view);
                });

                // Same width rule as the right voice row: the bubble width is derived from the
                // clip duration and must sit in a LinearLayout parent.
                final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) leftVoiceHolder.voiceLayout.getLayoutParams();
                lp.width = StorageUtils.computeOffset(chatList.get(position).getAudios_duration());
                leftVoiceHolder.voiceLayout.setLayoutParams(lp);
                // Seconds are scaled by 1000 as a long before formatting, as in the right voice
                // row.
                leftVoiceHolder.durationText.setText(AppTimeInfo.formatDuration(chatList.get(position).getAudios_duration() * 1000L));

                leftVoiceHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Left and right voice rows share playAudio, so tapping one side's clip
                        // also resets the animation of a clip last played on the other side.
                        playAudio(chatList.get(position).getAudios_src(), leftVoiceHolder.voiceAnimImage);
                    }
                });
                //点击事件
                leftVoiceHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == 204){//左侧隐私消息
            // Left privacy rows keep their avatar, unlike the right privacy row, and only location
            // and image need handling because left audio never maps to 204.
            if (holder instanceof LeftPrivacyHolder) {
                LeftPrivacyHolder leftPrivacyHolder = (LeftPrivacyHolder) holder;

                //聊天时间
                if (position == 0){
                    leftPrivacyHolder.timeText.setVisibility(View.VISIBLE);
                }else{
                    //与上一条消息时间相近则不显示时间
                    if (AppTimeInfo.isCloseTime(chatList.get(position).getChat_datetime(),chatList.get(position - 1).getChat_datetime())){
                        leftPrivacyHolder.timeText.setVisibility(View.GONE);
                    }else{
                        leftPrivacyHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }
                // The time is set before the avatar here; the order has no effect because both are
                // independent view updates.
                leftPrivacyHolder.timeText.setText(AppTimeInfo.formatChatTime(chatList.get(position).getChat_datetime()));
                //头像
                ImageLoader.loadCircleImageWithSize(leftPrivacyHolder.headerImage,chatList.get(position).getPhoto_src(),R.drawable.touxiang);
                //消息
                if (chatList.get(position).getType().equals("location")){
                    // The left side uses separate icon drawables from the right-hand privacy row.
                    leftPrivacyHolder.privacyIcon.setImageResource(R.drawable.ic_privacy_position_b);
                    leftPrivacyHolder.privacyText.setText("地址因隐私问题无法显示");
                }else if (chatList.get(position).getType().equals("image")){
                    leftPrivacyHolder.privacyIcon.setImageResource(R.drawable.ic_privacy_photo_b);
                    leftPrivacyHolder.privacyText.setText("图片因隐私问题无法显示");
                }
            }
        }
    }

    /**
     * Each of the ten numbers from getItemViewType inflates its own layout; passing the parent
     * with attachToRoot false gives the row the parent's layout params while leaving attachment to
     * the RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 100) {//文本消息
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_right_text, parent, false);
            return new RightTextHolder(view);
        }else if (viewType == 101) {//图片
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_right_image, parent, false);
            return new RightImageHolder(view);
        }else if (viewType == 102) {//地址
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_right_location, parent, false);
            return new RightLocationHolder(view);
        }else if (viewType == 103) {//语音
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_right_voice, parent, false);
            return new RightVoiceHolder(view);
        }else if (viewType == 104) {//隐私消息
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_right_privacy, parent, false);
            return new RightPrivacyHolder(view);
        }else if (viewType == 200) {//文本消息
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_left_text, parent, false);
            return new LeftTextHolder(view);
        }else if (viewType == 201) {//图片消息
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_left_image, parent, false);
            return new LeftImageHolder(view);
        }else if (viewType == 202) {//位置消息
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_left_location, parent, false);
            return new LeftLocationHolder(view);
        }else if (viewType == 203) {//语音消息
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_left_voice, parent, false);
            return new LeftVoiceHolder(view);
        }else if (viewType == 204) {//隐私消息
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_left_privacy, parent, false);
            return new LeftPrivacyHolder(view);
        }
        // Any viewType outside the ten handled above falls back to the right-hand text layout and
        // holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_consult_right_text, parent, false);
        return new RightTextHolder(view);
    }




    /**
     * Only the player is reset here; playingVoiceImage and its animation keep their current state.
     */
    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.resetPlayer();
        }
    }


    /**
     * Order matters here: the previous row's animation is reset first, then the network check,
     * then the player listener is replaced, the app-level play service is paused, and finally the
     * player either toggles the current clip or loads a new one.
     */
    public void playAudio(String filePath, final ImageView animView) {

        // The previous animation is stopped and put back on frame 0 before the network check, so
        // even a tap made while offline stops the earlier row's animation.
        if (playingVoiceImage != null) {
           // The cast requires the ImageView's drawable to be an AnimationDrawable; a plain
           // drawable in the voice layout would throw a ClassCastException here.
           AnimationDrawable tempAnimD = (AnimationDrawable) playingVoiceImage.getDrawable();
            tempAnimD.setOneShot(false);
            tempAnimD.stop();
            tempAnimD.selectDrawable(0);
        }
        final AnimationDrawable animD = (AnimationDrawable) animView.getDrawable();
        // setOneShot(false) makes the animation loop until the onPaused callback stops it.
        animD.setOneShot(false);
        // When offline a toast asks the user to check the network and the method returns before
        // touching the player, so playingVoiceImage still refers to the row played earlier.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast("请检查网络是否连接");
            return;
        }
        // The listener is replaced on every call, so only the row tapped last reacts to player
        // callbacks: onPlay starts its looping animation, onPaused stops it and shows frame 0, and
        // the other three callbacks do nothing.
        audioPlayer.setListener(new MusicPlayer.PlayerListener() {
            @Override
            public void onBuffering(int percent) {

            }

            @Override
            public void onPlay() {
                animD.setOneShot(false);
                animD.start();
            }

            @Override
            public void onPaused() {
                animD.stop();
                animD.selectDrawable(0);

            }

            @Override
            public void onProgress(int percent) {


            }

            @Override
            public void onCompleted() {

            }
        });
        // If the application-level play service is currently playing, it is paused before this
        // clip starts, so the two do not play together.
        if (Dapplication.getPlayService() != null && Dapplication.getPlayService().isPlaying()) {
            Dapplication.getPlayService().pause();

        }


        // Tapping the clip already loaded toggles it, so a second tap on the same row pauses and a
        // third resumes. A different source, or no source yet, stops any current playback, sets
        // the new source and prepares it; for example, moving from clip A to clip B stops A and
        // prepares B.
        if (!TextUtils.isEmpty(audioPlayer.getDataSource())) {
            if (audioPlayer.getDataSource().equals(filePath)) {
                audioPlayer.togglePlayPause();
            } else {
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                }
                audioPlayer.setDataSource(filePath);
                audioPlayer.prepare(filePath);
            }
        } else {
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
            }
            audioPlayer.setDataSource(filePath);
            audioPlayer.prepare(filePath);
        }

        // Recorded only after the player has been told to toggle or prepare, so the next call
        // resets the animation of this row.
        playingVoiceImage = animView;


    }


    //左侧文本消息
    class LeftTextHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for item_consult_left_text; bind uses the time label, the emoji-parsed content
         * text and the avatar.
         */
        TextView timeText,contentText;
        ImageView headerImage;
        LinearLayout contentLayout;

        public LeftTextHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_consult_text_time);
            headerImage = itemView.findViewById(R.id.img_consult_header);
            contentLayout = itemView.findViewById(R.id.ll_consult_content);
            contentText = itemView.findViewById(R.id.tv_consult_content);
        }
    }

    //左侧图片消息
    class LeftImageHolder extends RecyclerView.ViewHolder{
        /**
         * Holder for item_consult_left_image; the content image is the tap target that opens the
         * image pager.
         */
        TextView timeText;
        RoundedConnerImageView contentImage;
        ImageView headerImage;
        LinearLayout contentLayout;

        public LeftImageHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_consult_text_time);
            headerImage = itemView.findViewById(R.id.img_consult_header);
            contentLayout = itemView.findViewById(R.id.ll_consult_content);
            contentImage = itemView.findViewById(R.id.img_consult_content);
        }
    }

    //左侧位置消息
    class LeftLocationHolder extends RecyclerView.ViewHolder{
        /**
         * Holder for item_consult_left_location; contentLayout is the tap target that opens the
         * map screen with this item's address and coordinates.
         */
        TextView timeText,poiNameText,addressText;
        RoundedConnerImageView addressImage;
        ImageView headerImage;
        LinearLayout contentLayout;

        public LeftLocationHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_consult_text_time);
            headerImage = itemView.findViewById(R.id.img_consult_header);
            contentLayout = itemView.findViewById(R.id.ll_consult_content);
            poiNameText = itemView.findViewById(R.id.tv_consult_poi_name);
            addressText = itemView.findViewById(R.id.tv_consult_address);
            addressImage = itemView.findViewById(R.id.img_consult_address);

        }
    }

    //左侧语音消息
    class LeftVoiceHolder extends RecyclerView.ViewHolder{
        /**
         * Holder for item_consult_left_voice; voiceLayout gets the duration-based width and the
         * tap that plays the clip, and voiceAnimImage must carry an AnimationDrawable for
         * playAudio.
         */
        TextView timeText,durationText;
        ImageView headerImage,voiceAnimImage;
        LinearLayout contentLayout,voiceLayout;

        public LeftVoiceHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_consult_text_time);
            headerImage = itemView.findViewById(R.id.img_consult_header);
            contentLayout = itemView.findViewById(R.id.ll_consult_content);
            voiceLayout = itemView.findViewById(R.id.ll_consult_voice);
            durationText = itemView.findViewById(R.id.tv_duration_dynamic);
            voiceAnimImage = itemView.findViewById(R.id.img_voice_dynamic);
        }
    }

    //左侧隐私消息
    class LeftPrivacyHolder extends RecyclerView.ViewHolder{
        /**
         * Holder for item_consult_left_privacy; bind sets the icon and notice text according to
         * the message type.
         */
        TextView timeText,privacyText;
        ImageView headerImage,privacyIcon;
        LinearLayout privacyLayout;

        public LeftPrivacyHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_consult_text_time);
            headerImage = itemView.findViewById(R.id.img_consult_header);
            privacyLayout = itemView.findViewById(R.id.ll_consult_privacy);
            privacyText = itemView.findViewById(R.id.tv_consult_privacy);
            privacyIcon = itemView.findViewById(R.id.img_consult_privacy);


        }
    }

    //右侧文本消息
    class RightTextHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for item_consult_right_text; bind shows or hides its avatar according to
         * isAvailable before filling the text.
         */
        TextView timeText,contentText;
        ImageView headerImage,sendStateImage;
        LinearLayout contentLayout;

        public RightTextHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_consult_text_time);
            headerImage = itemView.findViewById(R.id.img_consult_header);
            contentLayout = itemView.findViewById(R.id.ll_consult_content);
            contentText = itemView.findViewById(R.id.tv_consult_content);
            sendStateImage = itemView.findViewById(R.id.img_send_state);
        }
    }

    //右侧图片消息
    class RightImageHolder extends RecyclerView.ViewHolder{
        /**
         * Holder for item_consult_right_image; the views are looked up by the same ids as in the
         * left image layout.
         */
        TextView timeText;
        ImageView headerImage,sendStateImage;
        LinearLayout contentLayout;
        RoundedConnerImageView contentImage;

        public RightImageHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_consult_text_time);
            headerImage = itemView.findViewById(R.id.img_consult_header);
            contentLayout = itemView.findViewById(R.id.ll_consult_content);
            contentImage = itemView.findViewById(R.id.img_consult_content);
            sendStateImage = itemView.findViewById(R.id.img_send_state);
        }
    }

    //右侧位置消息
    class RightLocationHolder extends RecyclerView.ViewHolder{
        /**
         * Holder for item_consult_right_location; same ids as the left location layout plus the
         * send state image.
         */
        TextView timeText,poiNameText,addressText;
        ImageView headerImage,sendStateImage;
        RoundedConnerImageView addressImage;
        LinearLayout contentLayout;

        public RightLocationHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_consult_text_time);
            headerImage = itemView.findViewById(R.id.img_consult_header);
            contentLayout = itemView.findViewById(R.id.ll_consult_content);
            poiNameText = itemView.findViewById(R.id.tv_consult_poi_name);
            addressText = itemView.findViewById(R.id.tv_consult_address);
            addressImage = itemView.findViewById(R.id.img_consult_address);
            sendStateImage = itemView.findViewById(R.id.img_send_state);

        }
    }

    //右侧语音消息
    class RightVoiceHolder extends RecyclerView.ViewHolder{
        /**
         * Holder for item_consult_right_voice; voiceLayout and voiceAnimImage play the same roles
         * as in the left voice holder.
         */
        TextView timeText,durationText;
        ImageView headerImage,voiceAnimImage,sendStateImage;
        LinearLayout voiceLayout;

        public RightVoiceHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_consult_text_time);
            headerImage = itemView.findViewById(R.id.img_consult_header);
            sendStateImage = itemView.findViewById(R.id.img_send_state);
            voiceLayout = itemView.findViewById(R.id.ll_consult_voice);
            durationText = itemView.findViewById(R.id.tv_duration_dynamic);
            voiceAnimImage = itemView.findViewById(R.id.img_voice_dynamic);
        }
    }

    //右侧隐私消息
    class RightPrivacyHolder extends RecyclerView.ViewHolder{
        /**
         * Holder for item_consult_right_privacy; bind always hides its avatar and fills the icon
         * and notice for image, location or audio.
         */
        TextView timeText,privacyText;
        ImageView headerImage,privacyIcon;
        LinearLayout privacyLayout;

        public RightPrivacyHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_consult_text_time);
            headerImage = itemView.findViewById(R.id.img_consult_header);
            privacyLayout = itemView.findViewById(R.id.ll_consult_privacy);
            privacyIcon = itemView.findViewById(R.id.img_consult_privacy);
            privacyText = itemView.findViewById(R.id.tv_consult_privacy);
        }
    }
}
