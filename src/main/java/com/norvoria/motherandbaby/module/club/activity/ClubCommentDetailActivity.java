/*
 * Shows one service comment in full: avatar, name, star rating, time, text, a photo grid and an
 * optional merchant reply. initViews reads the comment id from the intent, shows the loading state
 * and asks the presenter for the comment. The presenter answers through showServiceComment, which
 * chooses the empty or content state and fills the views. A retry sends the same request with the
 * same id. The views are filled only from the stored serviceComment, so bindCommentData must run
 * after it is assigned.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ServiceCommentView2;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.presenter.ClubCommentDetailPresenter;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.util.HashMap;
import java.util.Map;

//服务评论详情
public class ClubCommentDetailActivity extends BaseActivity<ClubCommentDetailPresenter> implements ServiceCommentView2 {
    @BindView(R.id.ntb_club_comment_detail)
    NormalTitleBar ntb_club_comment_detail;
    @BindView(R.id.ll_service_comment_data)
    LinearLayout ll_service_comment_data;
    @BindView(R.id.img_service_comment_pic)
    ImageView img_service_comment_pic;
    @BindView(R.id.tv_service_comment_name)
    TextView tv_service_comment_name;
    @BindView(R.id.rb_service_comment_level)
    RatingBarView rb_service_comment_level;
    @BindView(R.id.tv_service_comment_time)
    TextView tv_service_comment_time;
    @BindView(R.id.tv_service_comment_content)
    TextView tv_service_comment_content;
    @BindView(R.id.nsgv_service_comment_photo)
    NoScrollGridView nsgv_service_comment_photo;
    @BindView(R.id.tv_service_reply_content)
    TextView tv_service_reply_content;

    /**
     * Stays 0 when the intent has no "CLUB_SERVICE_COMMENT_ID"; the request is still sent with
     * that value.
     */
    private long commentId = 0;
    /**
     * Last comment the presenter delivered; the photo click handler reads its image list at tap
     * time.
     */
    private ServiceComment serviceComment;

    @Override
    public ClubCommentDetailPresenter createPresenter() {
        return new ClubCommentDetailPresenter(this);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    /**
     * Also closes any loading dialog, so a message never leaves one open.
     */
    @Override
    public void showMessage(String msg, String type) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_comment_detail;
    }

    @Override
    public void initViews() {
        commentId = getIntent().getLongExtra("CLUB_SERVICE_COMMENT_ID", 0);

        initTitleBar();
        // Registers ll_service_comment_data with the base class's load-state handling before
        // showLoading is called.
        setLoadSir(ll_service_comment_data);
        showLoading();
        requestCommentDetail();
    }

    private void initTitleBar() {
        ntb_club_comment_detail.setTitleText("用户评价");
        ntb_club_comment_detail.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        requestCommentDetail();
    }

    /**
     * The request body holds only evaluation_id; for example, id 42 gives {evaluation_id=42}.
     */
    private void requestCommentDetail() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("evaluation_id", commentId);
        presenter.loadClubCommentDetail(dataMap);
    }

    @Override
    public void showServiceComment(ServiceComment serviceComment) {
        this.serviceComment = serviceComment;
        // A null result shows the empty state and skips bindCommentData, which would dereference
        // the comment.
        if (serviceComment == null) {
            showEmpty();
        } else {
            showContent();
            bindCommentData();
        }
    }

    private void bindCommentData() {
        ImageLoader.loadCircleImage(img_service_comment_pic, serviceComment.getAvatar_src());
        tv_service_comment_time.setText(AppTimeInfo.formatTime(AppTimeInfo.DATE_TIME_FORMAT, serviceComment.getCreated_datetime()));
        tv_service_comment_name.setText(serviceComment.getNickname());
        rb_service_comment_level.setRating(serviceComment.getLevel());
        // The rating is display-only here, so the bar is made non-clickable.
        rb_service_comment_level.setClickable(false);
        tv_service_comment_content.setText(serviceComment.getContent());

        // The grid is hidden when the image list is null or empty.
        if (serviceComment.getImages_list() != null && serviceComment.getImages_list().size() > 0) {
            nsgv_service_comment_photo.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind over the comment's own image list.
            LvCommonAdapter lvCommonAdapter = new LvCommonAdapter<String>(context, serviceComment.getImages_list(), R.layout.item_club_service_img_lv) {
                @Override
                protected void convert(LvViewHolder holder, String item, final int position) {
                    ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_club_service_img_lv), item);
                    holder.getConvertView().setOnClickListener(new SafeClickListener() {
                        @Override
                        protected void onSafeClick(View view) {
                            // Opens the pager over the whole list, starting at the tapped cell;
                            // for example, tapping the third photo starts at index 2.
                            BigImagePagerActivity.startFromContext(ClubCommentDetailActivity.this.context, serviceComment.getImages_list(), position);
                        }
                    });
                }
            };
            nsgv_service_comment_photo.setAdapter(lvCommonAdapter);
        } else {
            nsgv_service_comment_photo.setVisibility(View.GONE);
        }


        // isEmpty covers both null and "", and either hides the reply line.
        if (TextUtils.isEmpty(serviceComment.getReply())) {
            tv_service_reply_content.setVisibility(View.GONE);
        } else {
            tv_service_reply_content.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the label in #222222 and the reply text in #999999, with no
            // separator between them.
            tv_service_reply_content.setText(Html.fromHtml("<font color =#222222>商家回应</font>" + "<font color =#999999>" + serviceComment.getReply() + "</font>"));
        }
    }

}
