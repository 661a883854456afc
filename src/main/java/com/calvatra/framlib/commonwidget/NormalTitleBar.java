/*
 * Compound title bar inflated from a fixed layout. It keeps references to the back arrow, the
 * left, title and right texts and the right image, and exposes setters for their text, visibility,
 * click handling and colours. setNtbWhiteBg switches between the two colour schemes; setNtbMainBg
 * is its inverse.
 */
package com.calvatra.framlib.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.R;

/**
 * The screens' title bar: back arrow (or a left text), centred title, and a right text or image.
 * By default it is the main colour with white text; setNtbWhiteBg(true) makes it white with dark
 * text.
 */
public class NormalTitleBar extends RelativeLayout {
    private RelativeLayout rootLayout;
    private ImageView backImage;
    private TextView leftText;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightImage;

    public NormalTitleBar(Context context) {
        // Delegates so both constructors inflate the same layout.
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view, so the layout's views become its children. Each id looked up
        // below must exist in that layout.
        View.inflate(context, R.layout.bar_normal, this);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_normal_title_bar);
        backImage = (ImageView) findViewById(R.id.img_ntb_back);
        leftText = (TextView) findViewById(R.id.tv_ntb_left);
        titleText = (TextView) findViewById(R.id.tv_ntb_title);
        rightText = (TextView) findViewById(R.id.tv_ntb_right);
        rightImage = (ImageView) findViewById(R.id.img_ntb_right);
    }

    /**
     * true: white bar, dark title and arrow; false: main colour bar, white title and arrow.
     */
    public void setNtbWhiteBg(boolean isWhite) {
        // One text colour serves the title and both side texts.
        int textColor = getResources().getColor(isWhite ? R.color.color_222222 : R.color.white);
        rootLayout.setBackgroundColor(getResources().getColor(isWhite ? R.color.white : R.color.main_color));
        // The back arrow image changes with the scheme so it stays visible on the new background.
        backImage.setImageResource(isWhite ? R.drawable.ic_ntb_back_dark : R.drawable.ic_ntb_back_white);
        titleText.setTextColor(textColor);
        leftText.setTextColor(textColor);
        // The right image is not recoloured by either scheme.
        rightText.setTextColor(textColor);
    }

    public void setNtbMainBg(boolean isMain) {
        // Passes the inverse, so true gives the main-colour scheme.
        setNtbWhiteBg(!isMain);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * Caps the title's width in pixels; a longer title ends with an ellipsis.
     */
    public void setTitleMaxLength(int maxWidth) {
        titleText.setMaxWidth(maxWidth);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        // Only the arrow gets this listener. The left text has its own setter.
        backImage.setOnClickListener(listener);
    }

    public void setLeftImagVisibility(boolean visible) {
        // GONE removes the arrow's space as well, unlike INVISIBLE.
        backImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftTitle(String left) {
        leftText.setText(left);
    }

    public void setLeftTitleVisibility(boolean visible) {
        // The left text is shown or hidden on its own, apart from the back arrow.
        leftText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnLeftTextListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    public void setRightTitle(String right) {
        rightText.setText(right);
    }

    public void setRightTitleVisibility(boolean visible) {
        rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnRightTextListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    /**
     * Gives direct access for styling that no setter here covers.
     */
    public TextView getRightTextView() {
        return rightText;
    }

    public void setRightImagSrc(int resId) {
        rightImage.setImageResource(resId);
        // Setting an image also makes it visible, so no separate visibility call is needed.
        rightImage.setVisibility(View.VISIBLE);
    }

    public void setRightImagVisibility(boolean visible) {
        // GONE removes the image's space as well.
        rightImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnRightImagListener(View.OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }
}
