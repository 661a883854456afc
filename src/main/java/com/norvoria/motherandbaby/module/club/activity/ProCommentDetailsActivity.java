/*
 * Loads and shows the user's own trial report for one activity. initViews reads the activity id,
 * registers the container for load states, shows loading and asks the presenter for the evaluation
 * keyed by activity_id. showActionEvaluate then fills in avatar, date, name, score, text and an
 * optional image grid, or shows the empty state when nothing came back. onRetry repeats the load,
 * and errors go to the base error page.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norvoria.motherandbaby.contract.ActionEvaluateView;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;
import com.norvoria.motherandbaby.presenter.ProCommentDetailsPresenter;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的试用报告
 */
public class ProCommentDetailsActivity extends BaseActivity<ProCommentDetailsPresenter> implements ActionEvaluateView {
    /**
     * Read from the "ACTIVITY_ID" extra with default 0, and sent as activity_id on each load and
     * retry.
     */
    private long activityId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_comment_details;
    }

    @Override
    public ProCommentDetailsPresenter createPresenter() {
        return new ProCommentDetailsPresenter(this);
    }

    @Override
    public void initViews() {
        activityId = getIntent().getLongExtra("ACTIVITY_ID", 0);
        NormalTitleBar ntb_pro_comment_details = findViewById(R.id.ntb_pro_comment_details);
        ntb_pro_comment_details.setTitleText("我的试用报告");
        ntb_pro_comment_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        LinearLayout ll_pro_comment_details = findViewById(R.id.ll_pro_comment_details);
        // The container is registered for the loading, empty, content and error states used below.
        setLoadSir(ll_pro_comment_details);
        showLoading();
        loadReport();
    }

    private void loadReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activityId);
        presenter.loadProCommentEvaluate(map);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry shows loading again and requests the same activity's report.
        showLoading();
        loadReport();
    }

    @Override
    public void showActionEvaluate(ActionProEvaluate evaluate) {
        // A null report shows the empty state and leaves every field untouched.
        if (evaluate == null) {
            showEmpty();
            return;
        }
        showContent();
        // Views are looked up on each call rather than kept in fields.
        ImageLoader.loadCircleImage((ImageView) findViewById(R.id.img_pro_evaluate_pic), evaluate.getAvatar_src());
        ((TextView) findViewById(R.id.tv_pro_evaluate_time)).setText(AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN, evaluate.getCreated_datetime()));
        ((TextView) findViewById(R.id.tv_pro_evaluate_name)).setText(evaluate.getNickname());
        RatingBarView rb = findViewById(R.id.rb_pro_evaluate_level);
        rb.setRating(evaluate.getScore());
        // The score is set first, and the bar is then made non-clickable so it serves only as a
        // display.
        rb.setClickable(false);
        ((TextView) findViewById(R.id.tv_pro_evaluate_content)).setText(evaluate.getContent());
        NoScrollGridView photoGrid = findViewById(R.id.nsgv_pro_evaluate_photo);
        // The grid is shown only for a non-null, non-empty list. Both null and empty hide it.
        if (evaluate.getImages_list() != null && evaluate.getImages_list().size() > 0) {
            photoGrid.setVisibility(View.VISIBLE);
            // A fresh adapter is built on each result over the report's own image list.
            photoGrid.setAdapter(new LvCommonAdapter<String>(this, evaluate.getImages_list(), R.layout.item_club_service_img_lv) {
                @Override
                protected void convert(LvViewHolder holder, String data, int position) {
                    ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_club_service_img_lv), data);
                    // The listener is set on every bind, so a recycled row always opens its
                    // current position.
                    holder.getConvertView().setOnClickListener(new SafeClickListener() {
                        @Override
                        protected void onSafeClick(View v) {
                            // Opens the full-size pager over all report images starting at the
                            // tapped one. For example, tapping the third image opens index 2.
                            BigImagePagerActivity.startWithUrls(ProCommentDetailsActivity.this, evaluate.getImages_list(), position);
                        }
                    });
                }
            });
        } else {
            photoGrid.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView(String msg) {
        // The message is passed to the base error page.
        showErrorPage(msg);
    }
}
