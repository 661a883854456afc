/*
 * Binds a list of ClubMsg chat messages to a RecyclerView and picks one of six row layouts for
 * each. The side comes from who sent the message: source 1 goes on the right, any other source on
 * the left. The content kind comes from its type: "image", "location", or anything else shown as
 * text. getItemViewType chooses a code, onCreateViewHolder inflates the matching layout into a
 * holder, and onBindViewHolder fills the avatar, content and time label and wires the taps. Row
 * and avatar taps go to the OnLetterItemListener set with setListener, while image taps open
 * BigImagePagerActivity and location taps open MapNavigaActivity.
 */
package com.norvoria.motherandbaby.module.club.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.model.LatLng;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubMsg;
import com.norvoria.motherandbaby.module.tools.viewmap.activity.MapNavigaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @des  私信数据适配器
 **/
public class DieLetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes: the 100s are messages with source 1, drawn on the right, and the 200s are
     * all others, drawn on the left. The last digit picks text (0), image (1) or location (2).
     * getItemViewType, onCreateViewHolder and onBindViewHolder must all use the same values.
     */
    private static final int VIEW_TYPE_RIGHT_TEXT = 100;
    private static final int VIEW_TYPE_RIGHT_IMAGE = 101;
    private static final int VIEW_TYPE_RIGHT_LOCation = 102;
    private static final int VIEW_TYPE_LEFT_TEST = 200;
    private static final int VIEW_TYPE_LEFT_IMAGE = 201;
    private static final int VIEW_TYPE_LEFT_LOCation = 202;

    /**
     * Used to inflate row layouts, for EmojiParser and for the message-picture download; the
     * separate activity field is what the image pager and the map screen are started from.
     */
    private Context context;
    private Activity activity;
    /**
     * The constructor replaces this empty list with the caller's own list reference, so the
     * adapter reads and sizes that list directly. After the caller adds or removes messages it
     * must notify the adapter, so that positions and the previous-message time comparisons stay in
     * step.
     */
    private List<ClubMsg> messages = new ArrayList<>();
    /**
     * Null until setListener is called. Every row and avatar tap handler reads it at tap time, so
     * taps made before a listener is set are ignored.
     */
    private OnLetterItemListener listener;

    /**
     * The list must not be null, because getItemCount calls size on it and every bind indexes into
     * it.
     */
    public DieLetterAdapter(Context context, Activity activity, List<ClubMsg> messages) {
        this.context = context;
        this.activity = activity;
        this.messages = messages;
    }

    /**
     * Maps a message to a view-type code from getSource and getType. For example, source 1 with
     * type "image" gives 101, source 2 with type "location" gives 202, and source 1 with type
     * "text" falls through to 100. equals is called on the value getType returns, so it must not
     * be null, and any other string, including a different letter case, is treated as text.
     */
    @Override
    public int getItemViewType(int position) {
        if (messages.get(position).getSource() == 1) {//我发送
            if (messages.get(position).getType().equals("image")) {
                return VIEW_TYPE_RIGHT_IMAGE;
            } else if (messages.get(position).getType().equals("location")) {
                return VIEW_TYPE_RIGHT_LOCation;
            }
            // Any sent message that is neither "image" nor "location" is laid out as right-hand
            // text, whatever its type string says.
            return VIEW_TYPE_RIGHT_TEXT;
        } else {//别人发送
            if (messages.get(position).getType().equals("image")) {
                return VIEW_TYPE_LEFT_IMAGE;
            } else if (messages.get(position).getType().equals("location")) {
                return VIEW_TYPE_LEFT_LOCation;
            }
            // Likewise, every received message that is not an image or a location becomes
            // left-hand text.
            return VIEW_TYPE_LEFT_TEST;
        }
    }

    /**
     * Inflates the layout for the given code into parent without attaching it, since RecyclerView
     * attaches the view itself. It then wraps the view in the matching holder, whose constructor
     * looks up the child views once.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_RIGHT_TEXT) {// 右边文字
            View view = LayoutInflater.from(context).inflate(R.layout.item_letter_right_text, parent, false);
            return new RightTextViewHolder(view);
        } else if (viewType == VIEW_TYPE_RIGHT_IMAGE) {// 右边图片
            View view = LayoutInflater.from(context).inflate(R.layout.item_letter_right_image, parent, false);
            return new RightImageViewHolder(view);
        } else if (viewType == VIEW_TYPE_RIGHT_LOCation) {// 右边位置信息
            View view = LayoutInflater.from(context).inflate(R.layout.item_letter_right_location, parent, false);
            return new RightLocationViewHolder(view);
        } else if (viewType == VIEW_TYPE_LEFT_TEST) {// 左边文字
            View view = LayoutInflater.from(context).inflate(R.layout.item_letter_lift_text, parent, false);
            return new LeftTextViewHolder(view);
        } else if (viewType == VIEW_TYPE_LEFT_IMAGE) {// 左边图片
            View view = LayoutInflater.from(context).inflate(R.layout.item_letter_left_image, parent, false);
            return new LeftImageViewHolder(view);
        } else if (viewType == VIEW_TYPE_LEFT_LOCation) {// 左边位置信息
            View view = LayoutInflater.from(context).inflate(R.layout.item_letter_left_location, parent, false);
            return new LeftLocationViewHolder(view);
        }
        // Fallback for any code not listed above, treated as right-hand text; getItemViewType
        // itself only returns the six constants.
        View view = LayoutInflater.from(context).inflate(R.layout.item_letter_right_text, parent, false);
        return new RightTextViewHolder(view);
    }

    /**
     * Recomputes the view type for the position and binds only a holder of the matching class; the
     * instanceof checks leave a holder of another class untouched rather than casting it wrongly.
     * Each branch loads the avatar, fills the content, sets the time label and attaches new tap
     * handlers, replacing those of any message this reused holder showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_RIGHT_TEXT) {
            if (holder instanceof RightTextViewHolder) {
                RightTextViewHolder rightTextViewHolder = (RightTextViewHolder) holder;
                // The avatar URL comes from this message's getPhoto_src, and R.drawable.touxiang
                // is passed for both drawable arguments.
                ImageLoader.loadCircleImageWithSizes(rightTextViewHolder.headerImage, messages.get(position).getPhoto_src(), R.drawable.touxiang, R.drawable.touxiang);
                // The emoji text is built from getContent using the view's current text size in
                // pixels, cast from float to int.
                rightTextViewHolder.contentText.setText(EmojiParser.replaceEmojiText(context, messages.get(position).getContent(), (int) rightTextViewHolder.contentText.getTextSize()));
                //处理列表时间显示
                if (position == 0) {
                    //第一条消息的时间显示
                    rightTextViewHolder.timeText.setVisibility(View.VISIBLE);
                } else {
                    // The label hides when AppTimeInfo.isCloseInTime judges this message's time
                    // close to the previous message's. For example, at position 3 it compares
                    // messages 3 and 2, while position 0 always shows its label because it has no
                    // previous message.
                    if (AppTimeInfo.isCloseInTime(messages.get(position).getChat_datetime(), messages.get(position - 1).getChat_datetime())) {
                        rightTextViewHolder.timeText.setVisibility(View.GONE);
                    } else {
                        rightTextViewHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }

                // The text is set whether or not the label is visible, so a reused holder never
                // keeps another message's time.
                rightTextViewHolder.timeText.setText(AppTimeInfo.formatChatTime(messages.get(position).getChat_datetime()));
                // The position is captured at bind time, and taps report that index and read
                // messages at it. It stays correct only while the list is unchanged, or after the
                // adapter has been notified and the row rebound.
                final int mPosition = position;
                //点击头像获取用户信息
                rightTextViewHolder.headerImage.setOnClickListener(view -> onRightTextAvatarClick(mPosition, view));
                //点击
                rightTextViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row taps are forwarded only once a listener is set; nothing else happens
                        // on a row tap.
                        if (listener != null) {
                            listener.onItemClick(v, mPosition);
                        }
                    }
                });

            }
        } else if (getItemViewType(position) == VIEW_TYPE_RIGHT_IMAGE) {
            if (holder instanceof RightImageViewHolder) {
                RightImageViewHolder rightImageViewHolder = (RightImageViewHolder) holder;
                ImageLoader.loadCircleImageWithSizes(rightImageViewHolder.headerImage, messages.get(position).getPhoto_src(), R.drawable.touxiang, R.drawable.touxiang);
                // The message picture comes from getImages_src and is loaded with the adapter's
                // context through downloadAndShowWidth400.
                ImageLoader.downloadAndShowWidth400(context, rightImageViewHolder.contentImage, messages.get(position).getImages_src());
                //处理列表时间显示
                if (position == 0) {
                    //第一条消息的时间显示
                    rightImageViewHolder.timeText.setVisibility(View.VISIBLE);
                } else {
                    if (AppTimeInfo.isCloseInTime(messages.get(position).getChat_datetime(), messages.get(position - 1).getChat_datetime())) {
                        rightImageViewHolder.timeText.setVisibility(View.GONE);
                    } else {
                        rightImageViewHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }

                rightImageViewHolder.timeText.setText(AppTimeInfo.formatChatTime(messages.get(position).getChat_datetime()));
                final int mPosition = position;
                //点击头像获取用户信息
                rightImageViewHolder.headerImage.setOnClickListener(view -> onRightImageAvatarClick(mPosition, view));
                //点击放大图片
                rightImageViewHolder.contentImage.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Opens the full-screen pager with this message's image URL, looked up at
                        // tap time through the captured position.
                        BigImagePagerActivity.startWithUrl(activity, messages.get(mPosition).getImages_src());
                    }
                });
                //点击
                rightImageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, mPosition);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == VIEW_TYPE_RIGHT_LOCation) {
            if (holder instanceof RightLocationViewHolder) {
                RightLocationViewHolder rightLocationViewHolder = (RightLocationViewHolder) holder;
                ImageLoader.loadCircleImageWithSizes(rightLocationViewHolder.headerImage, messages.get(position).getPhoto_src(), R.drawable.touxiang, R.drawable.touxiang);
                // Location rows show the place name, the address and a map picture loaded from
                // getImages_map, with ic_image_loading passed for both drawable arguments.
                rightLocationViewHolder.poiNameText.setText(messages.get(position).getPio_name());
                rightLocationViewHolder.addressText.setText(messages.get(position).getAddress());
                ImageLoader.loadBitmapImage(rightLocationViewHolder.mapImage, messages.get(position).getImages_map(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                //处理列表时间显示
                if (position == 0) {
                    //第一条消息的时间显示
                    rightLocationViewHolder.timeText.setVisibility(View.VISIBLE);
                } else {
                    if (AppTimeInfo.isCloseInTime(messages.get(position).getChat_datetime(), messages.get(position - 1).getChat_datetime())) {
                        rightLocationViewHolder.timeText.setVisibility(View.GONE);
                    } else {
                        rightLocationViewHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }

                rightLocationViewHolder.timeText.setText(AppTimeInfo.formatChatTime(messages.get(position).getChat_datetime()));
                final int mPosition = position;
                //点击头像获取用户信息
                rightLocationViewHolder.headerImage.setOnClickListener(view -> onRightLocationAvatarClick(mPosition, view));
                //点击打开地图导航
                rightLocationViewHolder.contentLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Builds the map-screen intent with three extras in one Bundle: the
                        // address under CONTACT_ADDRESS, a LatLng under LATLNG_BEAN and the place
                        // name under CONTACT_TITLE.
                        Intent mIntent = new Intent(activity, MapNavigaActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("CONTACT_ADDRESS", messages.get(position).getAddress());
                        // LatLng takes latitude first, then longitude; swapping the two would
                        // place the point elsewhere.
                        mBundle.putParcelable("LATLNG_BEAN", new LatLng(messages.get(mPosition).getLatitude(), messages.get(mPosition).getLongitude()));
                        mBundle.putString("CONTACT_TITLE", messages.get(mPosition).getPio_name());
                        mIntent.putExtras(mBundle);
                        // Started from the stored activity rather than the plain context, so the
                        // launch stays in the current task without a new-task flag.
                        activity.startActivity(mIntent);
                    }
                });
                //点击
                rightLocationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, mPosition);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == VIEW_TYPE_LEFT_TEST) {
            if (holder instanceof LeftTextViewHolder) {
                // Same steps as the right-hand text branch; only the layout and the holder class
                // differ.
                LeftTextViewHolder leftTextViewHolder = (LeftTextViewHolder) holder;
                ImageLoader.loadCircleImageWithSizes(leftTextViewHolder.headerImage, messages.get(position).getPhoto_src(), R.drawable.touxiang, R.drawable.touxiang);
                leftTextViewHolder.contentText.setText(EmojiParser.replaceEmojiText(context, messages.get(position).getContent(), (int) leftTextViewHolder.contentText.getTextSize()));
                //处理列表时间显示
                if (position == 0) {
                    //第一条消息的时间显示
                    leftTextViewHolder.timeText.setVisibility(View.VISIBLE);
                } else {
                    if (AppTimeInfo.isCloseInTime(messages.get(position).getChat_datetime(), messages.get(position - 1).getChat_datetime())) {
                        leftTextViewHolder.timeText.setVisibility(View.GONE);
                    } else {
                        leftTextViewHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }

                leftTextViewHolder.timeText.setText(AppTimeInfo.formatChatTime(messages.get(position).getChat_datetime()));

                // Captured for the avatar and row taps, with the same bind-time rule as on the
                // right-hand side.
                final int mPosition = position;
                //点击头像获取用户信息
                leftTextViewHolder.headerImage.setOnClickListener(view -> onLeftTextAvatarClick(mPosition, view));
                //点击
                leftTextViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, mPosition);
                        }
                    }
                });

            }
        } else if (getItemViewType(position) == VIEW_TYPE_LEFT_IMAGE) {
            if (holder instanceof LeftImageViewHolder) {
                // Mirrors the right-hand image branch: avatar, picture from getImages_src, time
                // label, then the pager, avatar and row taps.
                LeftImageViewHolder leftImageViewHolder = (LeftImageViewHolder) holder;
                ImageLoader.loadCircleImageWithSizes(leftImageViewHolder.headerImage, messages.get(position).getPhoto_src(), R.drawable.touxiang, R.drawable.touxiang);
                ImageLoader.downloadAndShowWidth400(context, leftImageViewHolder.contentImage, messages.get(position).getImages_src());
                //处理列表时间显示
                if (position == 0) {
                    //第一条消息的时间显示
                    leftImageViewHolder.timeText.setVisibility(View.VISIBLE);
                } else {
                    if (AppTimeInfo.isCloseInTime(messages.get(position).getChat_datetime(), messages.get(position - 1).getChat_datetime())) {
                        leftImageViewHolder.timeText.setVisibility(View.GONE);
                    } else {
                        leftImageViewHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }

                leftImageViewHolder.timeText.setText(AppTimeInfo.formatChatTime(messages.get(position).getChat_datetime()));
                final int mPosition = position;
                //点击头像获取用户信息
                leftImageViewHolder.headerImage.setOnClickListener(view -> onLeftImageAvatarClick(mPosition, view));
                //点击放大图片
                leftImageViewHolder.contentImage.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // The pager gets the single URL of this message, not the whole
                        // conversation's pictures.
                        BigImagePagerActivity.startWithUrl(activity, messages.get(mPosition).getImages_src());
                    }
                });
                //点击
                leftImageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, mPosition);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == VIEW_TYPE_LEFT_LOCation) {
            if (holder instanceof LeftLocationViewHolder) {
                // Mirrors the right-hand location branch, including the Bundle keys the map screen
                // is started with.
                LeftLocationViewHolder leftLocationViewHolder = (LeftLocationViewHolder) holder;
                ImageLoader.loadCircleImageWithSizes(leftLocationViewHolder.headerImage, messages.get(position).getPhoto_src(), R.drawable.touxiang, R.drawable.touxiang);
                leftLocationViewHolder.poiNameText.setText(messages.get(position).getPio_name());
                leftLocationViewHolder.addressText.setText(messages.get(position).getAddress());
                ImageLoader.loadBitmapImage(leftLocationViewHolder.mapImage, messages.get(position).getImages_map(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                //处理列表时间显示
                if (position == 0) {
                    //第一条消息的时间显示
                    leftLocationViewHolder.timeText.setVisibility(View.VISIBLE);
                } else {
                    if (AppTimeInfo.isCloseInTime(messages.get(position).getChat_datetime(), messages.get(position - 1).getChat_datetime())) {
                        leftLocationViewHolder.timeText.setVisibility(View.GONE);
                    } else {
                        leftLocationViewHolder.timeText.setVisibility(View.VISIBLE);
                    }
                }

                leftLocationViewHolder.timeText.setText(AppTimeInfo.formatChatTime(messages.get(position).getChat_datetime()));
                final int mPosition = position;
                //点击头像获取用户信息
                leftLocationViewHolder.headerImage.setOnClickListener(view -> onLeftLocationAvatarClick(mPosition, view));
                //点击打开地图导航
                leftLocationViewHolder.contentLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Same intent as the right-hand location tap: address, coordinates as
                        // latitude then longitude, and place name.
                        Intent mIntent = new Intent(activity, MapNavigaActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("CONTACT_ADDRESS", messages.get(position).getAddress());
                        mBundle.putParcelable("LATLNG_BEAN", new LatLng(messages.get(mPosition).getLatitude(), messages.get(mPosition).getLongitude()));
                        mBundle.putString("CONTACT_TITLE", messages.get(mPosition).getPio_name());
                        mIntent.putExtras(mBundle);
                        activity.startActivity(mIntent);
                    }
                });
                //点击
                leftLocationViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, mPosition);
                        }
                    }
                });
            }
        }

    }

    /**
     * One row per message with no header or footer rows, so adapter positions index messages
     * directly.
     */
    @Override
    public int getItemCount() {
        return messages.size();
    }

    //点击头像右边文字
    private void onRightTextAvatarClick(int position, View view) {
        // Forwards the avatar tap with the sender's member id, read at tap time; without a
        // listener nothing happens. The five avatar handlers below do the same for the other row
        // types.
        if (listener != null) {
            listener.onHeaderClick(view, position, messages.get(position).getMember_id());
        }
    }

    //点击头像右边图片
    private void onRightImageAvatarClick(int position, View view) {
        if (listener != null) {
            listener.onHeaderClick(view, position, messages.get(position).getMember_id());
        }
    }

    //点击头像右边地理位置
    private void onRightLocationAvatarClick(int position, View view) {
        if (listener != null) {
            listener.onHeaderClick(view, position, messages.get(position).getMember_id());
        }
    }

    //点击头像左边文字
    private void onLeftTextAvatarClick(int position, View view) {

        // Same forwarding as the other avatar handlers, for left-hand text rows.
        if (listener != null) {
            listener.onHeaderClick(view, position, messages.get(position).getMember_id());
        }

    }

    //点击头像左边图片
    private void onLeftImageAvatarClick(int position, View view) {
        if (listener != null) {
            listener.onHeaderClick(view, position, messages.get(position).getMember_id());
        }
    }

    //点击头像左边位置
    private void onLeftLocationAvatarClick(int position, View view) {
        if (listener != null) {
            listener.onHeaderClick(view, position, messages.get(position).getMember_id());
        }
    }

    /**
     * 右边文字
     */
    class RightTextViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once in the constructor. The ids are shared by all six layouts, so
         * each layout must define them or findViewById leaves the field null.
         */
        TextView timeText;
        ImageView headerImage;
        LinearLayout contentLayout;
        TextView contentText;

        public RightTextViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_letter_text_time);
            headerImage = itemView.findViewById(R.id.img_letter_header);
            contentLayout = itemView.findViewById(R.id.ll_letter_content);
            contentText = itemView.findViewById(R.id.tv_letter_content);
        }
    }

    /**
     * 右边图片
     */
    class RightImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same shared ids as the text holder, with the rounded picture view img_letter_content in
         * place of the text.
         */
        TextView timeText;
        ImageView headerImage;
        LinearLayout contentLayout;
        RoundedConnerImageView contentImage;

        public RightImageViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_letter_text_time);
            headerImage = itemView.findViewById(R.id.img_letter_header);
            contentLayout = itemView.findViewById(R.id.ll_letter_content);
            contentImage = itemView.findViewById(R.id.img_letter_content);
        }
    }

    /**
     * 右边地理位置
     */
    class RightLocationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Location holders add the place name, address and map picture views; contentLayout is the
         * tap target that opens the map screen.
         */
        TextView timeText;
        ImageView headerImage;
        LinearLayout contentLayout;
        TextView poiNameText;
        TextView addressText;
        RoundedConnerImageView mapImage;

        public RightLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_letter_text_time);
            headerImage = itemView.findViewById(R.id.img_letter_header);
            contentLayout = itemView.findViewById(R.id.ll_letter_content);
            poiNameText = itemView.findViewById(R.id.tv_letter_poi_name);
            addressText = itemView.findViewById(R.id.tv_letter_address);
            mapImage = itemView.findViewById(R.id.img_letter_address);
        }
    }

    /**
     * 左边文字
     */
    class LeftTextViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same lookups as the right-hand text holder, applied to the left-hand layout.
         */
        TextView timeText;
        ImageView headerImage;
        LinearLayout contentLayout;
        TextView contentText;

        public LeftTextViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_letter_text_time);
            headerImage = itemView.findViewById(R.id.img_letter_header);
            contentLayout = itemView.findViewById(R.id.ll_letter_content);
            contentText = itemView.findViewById(R.id.tv_letter_content);
        }
    }

    /**
     * 左边图片
     */
    class LeftImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same lookups as the right-hand image holder, applied to the left-hand layout.
         */
        TextView timeText;
        ImageView headerImage;
        LinearLayout contentLayout;
        RoundedConnerImageView contentImage;

        public LeftImageViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_letter_text_time);
            headerImage = itemView.findViewById(R.id.img_letter_header);
            contentLayout = itemView.findViewById(R.id.ll_letter_content);
            contentImage = itemView.findViewById(R.id.img_letter_content);
        }
    }

    /**
     * 左边地理位置
     */
    class LeftLocationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same lookups as the right-hand location holder, applied to the left-hand layout.
         */
        TextView timeText;
        ImageView headerImage;
        LinearLayout contentLayout;
        TextView poiNameText;
        TextView addressText;
        RoundedConnerImageView mapImage;

        public LeftLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_letter_text_time);
            headerImage = itemView.findViewById(R.id.img_letter_header);
            contentLayout = itemView.findViewById(R.id.ll_letter_content);
            poiNameText = itemView.findViewById(R.id.tv_letter_poi_name);
            addressText = itemView.findViewById(R.id.tv_letter_address);
            mapImage = itemView.findViewById(R.id.img_letter_address);
        }
    }


    /**
     * Can be called before or after binding, because handlers read the field when tapped. Passing
     * null turns row and avatar taps off.
     */
    public void setListener(OnLetterItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for taps: onItemClick for a whole row, and onHeaderClick for an avatar together
     * with that message's member id. Taps on image and location content are handled inside the
     * adapter and never reach this listener.
     */
    public interface OnLetterItemListener {
        void onItemClick(View view, int position);//点击

        void onHeaderClick(View view, int position, long memberId);//点击头像

    }
}
