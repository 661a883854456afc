/*
 * Shows one points-mall product passed in by the launching intent and lets the user give it a
 * whole-star rating, then posts that rating. initViews reads the "PRODUCT_DATA" parcelable and the
 * "INP_ORDER_NO" order number, fills the picture, name and price views, and wires the title bar's
 * right-hand "发表" text to onPublishClick. onPublishClick shows a loading dialog, and
 * submitEvaluation sends the product id, trade number and star count through the presenter. Of the
 * JsonView callbacks, showJsonResult closes the screen and returns the star count, and showMessage
 * only dismisses the dialog and shows a toast.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.NumberFormats;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.JsonView;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.presenter.ProductEvaluatePresenter;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

/**
 * @description 商品评价
 */
public class ProductEvaluateActivity extends BaseActivity<ProductEvaluatePresenter> implements JsonView {

    @BindView(R.id.ntb_product_evaluate)
    NormalTitleBar ntb_product_evaluate;
    @BindView(R.id.evaluation_level_rb)
    RatingBarView evaluation_level_rb;
    @BindView(R.id.img_product_picture)
    ImageView img_product_picture;
    @BindView(R.id.tv_product_desc)
    TextView tv_product_desc;
    @BindView(R.id.tv_product_prices)
    TextView tv_product_prices;
    @BindView(R.id.tv_product_money)
    TextView tv_product_money;

    /**
     * Stays null if the intent carries no product; then no product views are filled and tapping
     * publish does nothing.
     */
    private PointProduct pointProduct;
    /**
     * Defaults to an empty string when the extra is absent, and is sent as trade_no exactly as
     * received.
     */
    private String tradeNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_evaluate;
    }

    @Override
    public ProductEvaluatePresenter createPresenter() {
        return new ProductEvaluatePresenter(this);
    }

    @Override
    public void initViews() {
        // Requires the launching intent to carry extras, because the next line reads from the
        // bundle directly.
        Bundle bundle = getIntent().getExtras();
        pointProduct = bundle.getParcelable("PRODUCT_DATA");
        tradeNo = bundle.getString("INP_ORDER_NO", "");
        ntb_product_evaluate.setNtbWhiteBg(true);
        ntb_product_evaluate.setTitleText("评分");
        ntb_product_evaluate.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_product_evaluate.setRightTitleVisibility(true);
        ntb_product_evaluate.setRightTitle("发表");
        ntb_product_evaluate.setOnRightTextListener(view -> onPublishClick(view));
        if (pointProduct != null) {
            ImageLoader.loadWithLoadingPlaceholder(img_product_picture, pointProduct.getTitle_img());
            tv_product_desc.setText(pointProduct.getProduct_name());
            // The parsed currency type picks which price views show: 1 shows money only, 2 shows
            // points only, and 3 shows both. For example, type 3 with a bonus price of 200
            // produces "200积分   +" beside the formatted money text. Any other value leaves both
            // views as the layout set them.
            if (RewardPointUtils.parseRewardType(pointProduct.getCurrency_type()) == 1) {
                tv_product_prices.setVisibility(View.GONE);
                tv_product_money.setVisibility(View.VISIBLE);
                tv_product_money.setText(NumberFormats.formatTwoDecimals(pointProduct.getMoney_price()) + "元");
            } else if (RewardPointUtils.parseRewardType(pointProduct.getCurrency_type()) == 2) {
                tv_product_prices.setVisibility(View.VISIBLE);
                tv_product_money.setVisibility(View.GONE);
                tv_product_prices.setText(pointProduct.getBonus_price() + "积分");
            } else if (RewardPointUtils.parseRewardType(pointProduct.getCurrency_type()) == 3) {
                tv_product_prices.setVisibility(View.VISIBLE);
                tv_product_money.setVisibility(View.VISIBLE);
                tv_product_money.setText(NumberFormats.formatTwoDecimals(pointProduct.getMoney_price()) + "元");
                tv_product_prices.setText(pointProduct.getBonus_price() + "积分" + "   +");
            }
        }
        // The rating starts at five stars, and setIsHalf(false) keeps it in whole stars. The
        // change listener does nothing, so the value is read only when the rating is submitted and
        // again when the result is returned.
        evaluation_level_rb.setRating(5);
        evaluation_level_rb.setClickable(true);
        evaluation_level_rb.setIsHalf(false);
        evaluation_level_rb.setOnRatingBarChangeListener(new RatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChange(float rating) {
            }
        });
    }

    private void onPublishClick(View view) {
        // Returns early when ClickThrottle reports a repeated tap on this view id. Without a
        // product nothing is sent and no dialog is shown.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        if (pointProduct != null) {
            showLoadingDialog();
            submitEvaluation();
        }
    }

    /**
     * 提交商品评价
     */
    private void submitEvaluation() {
        // The review field carries the star count as text. The loading dialog shown by
        // onPublishClick is closed by showJsonResult or showMessage.
        FormBodys body = new FormBodys.Builder().add("product_id", String.valueOf(pointProduct.getProduct_id()))
                .add("trade_no", tradeNo).add("review", String.valueOf(evaluation_level_rb.getStarCount())).build();
        presenter.submitProductEvaluate(body);
    }

    @Override
    public void showJsonResult(JsonObject jsonObject) {
        dismissLoadingDialog();
        Bundle bundle = new Bundle();
        // Returns the same star count that was submitted, under INP_EVALUATION_LEVEL, to whichever
        // screen started this one.
        bundle.putFloat("INP_EVALUATION_LEVEL", evaluation_level_rb.getStarCount());
        finishWithResult(bundle);
    }

    @Override
    public void showMessage(String msg, String tag) {
        // The dialog must be dismissed here, or it stays up after a failed post. The screen stays
        // open, so the user can publish again.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String msg) {

    }
}
