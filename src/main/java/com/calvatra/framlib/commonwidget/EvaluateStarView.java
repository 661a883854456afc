/*
 * Five-level rating picker in which each level is a layout holding a star image and a label, and
 * tapping a level sets the rating to it. The star field is the only state; every change, from a
 * tap or from setStar, goes through refreshStars, which marks images up to and including the
 * rating as selected and the rest as unselected. Each label is selected only at its own level and
 * turned invisible for levels below the rating. init must inflate and find the views before
 * listeners are bound and the first refresh runs.
 */
package com.calvatra.framlib.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvatra.framlib.R;

public class EvaluateStarView extends LinearLayout {
    private LinearLayout star1Layout;
    private ImageView star1Image;
    private TextView star1Text;

    private LinearLayout star2Layout;
    private ImageView star2Image;
    private TextView star2Text;

    private LinearLayout star3Layout;
    private ImageView star3Image;
    private TextView star3Text;

    private LinearLayout star4Layout;
    private ImageView star4Image;
    private TextView star4Text;

    private LinearLayout star5Layout;
    private ImageView star5Image;
    private TextView star5Text;

    /**
     * 评分等级(默认为5级)
     */
    private int star = 5;

    public EvaluateStarView(Context context) {
        super(context);
        init();
    }

    public EvaluateStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EvaluateStarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // The whole layout of each level takes the tap, not only its image; the five listeners
        // differ only in the value they store.
        star1Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 1;
                refreshStars();
            }
        });
        star2Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 2;
                refreshStars();
            }
        });
        star3Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 3;
                refreshStars();
            }
        });
        star4Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 4;
                refreshStars();
            }
        });
        star5Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 5;
                refreshStars();
            }
        });
    }

    /**
     * 初始化
     */
    private void init() {
        // Steps run in this order because each uses fields set by the one before: inflate, find
        // views, bind listeners, then draw the default rating of 5.
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.layout_evaluate_star, this);
        findViews();
        bindClickListeners();
        refreshStars();
    }

    /**
     * 查找控件
     */
    private void findViews() {
        // Each id must exist in the inflated layout; a missing one leaves a null field that fails
        // during binding or the first refresh.
        star1Layout = (LinearLayout) findViewById(R.id.ll_star_1);
        star1Image = (ImageView) findViewById(R.id.img_star_1);
        star1Text = (TextView) findViewById(R.id.tv_star_1);

        star2Layout = (LinearLayout) findViewById(R.id.ll_star_2);
        star2Image = (ImageView) findViewById(R.id.img_star_2);
        star2Text = (TextView) findViewById(R.id.tv_star_2);

        star3Layout = (LinearLayout) findViewById(R.id.ll_star_3);
        star3Image = (ImageView) findViewById(R.id.img_star_3);
        star3Text = (TextView) findViewById(R.id.tv_star_3);

        star4Layout = (LinearLayout) findViewById(R.id.ll_star_4);
        star4Image = (ImageView) findViewById(R.id.img_star_4);
        star4Text = (TextView) findViewById(R.id.tv_star_4);

        star5Layout = (LinearLayout) findViewById(R.id.ll_star_5);
        star5Image = (ImageView) findViewById(R.id.img_star_5);
        star5Text = (TextView) findViewById(R.id.tv_star_5);
    }

    public int getStar() {
        return star;
    }

    /**
     * Values outside 1 to 5 are stored and returned by getStar but match no case in refreshStars,
     * so the stars keep their previous look.
     */
    public void setStar(int star) {
        this.star = star;
        refreshStars();
    }

    /**
     * b sets only the image's selected state; the label state comes from star itself. E.g. with
     * star 3, image 1 is selected while label 1 is unselected and invisible.
     */
    private void updateStar1(boolean b) {
        star1Image.setSelected(b);
        star1Text.setSelected(star == 1);
        star1Text.setVisibility(star > 1 ? INVISIBLE : VISIBLE);
    }

    private void updateStar2(boolean b) {
        star2Image.setSelected(b);
        star2Text.setSelected(star == 2);
        star2Text.setVisibility(star > 2 ? INVISIBLE : VISIBLE);
    }

    private void updateStar3(boolean b) {
        star3Image.setSelected(b);
        star3Text.setSelected(star == 3);
        star3Text.setVisibility(star > 3 ? INVISIBLE : VISIBLE);
    }

    private void updateStar4(boolean b) {
        star4Image.setSelected(b);
        star4Text.setSelected(star == 4);
        star4Text.setVisibility(star > 4 ? INVISIBLE : VISIBLE);
    }

    private void updateStar5(boolean b) {
        star5Image.setSelected(b);
        star5Text.setSelected(star == 5);
        // star > 5 is never true here, since refreshStars calls this only for ratings 1 to 5, so
        // label 5 stays visible after each refresh.
        star5Text.setVisibility(star > 5 ? INVISIBLE : VISIBLE);
    }

    /**
     * 更新5颗星
     */
    private void refreshStars() {
        // Each case passes true to the first levels up to the rating and false to the rest; e.g.
        // star 2 selects images 1 and 2, leaves labels 2 to 5 visible and selects only label 2.
        // Any other value matches no case and nothing is updated.
        switch (star) {
            case 1:
                updateStar1(true);
                updateStar2(false);
                updateStar3(false);
                updateStar4(false);
                updateStar5(false);
                break;
            case 2:
                updateStar1(true);
                updateStar2(true);
                updateStar3(false);
                updateStar4(false);
                updateStar5(false);
                break;
            case 3:
                updateStar1(true);
                updateStar2(true);
                updateStar3(true);
                updateStar4(false);
                updateStar5(false);
                break;
            case 4:
                updateStar1(true);
                updateStar2(true);
                updateStar3(true);
                updateStar4(true);
                updateStar5(false);
                break;
            case 5:
                updateStar1(true);
                updateStar2(true);
                updateStar3(true);
                updateStar4(true);
                updateStar5(true);
                break;
        }
    }

}
