/*
 * Switches an input area between the soft keyboard and a custom panel view tied to one EditText.
 * create obtains the InputMethodManager. setPanelView and bindEditText must then both be called
 * before any show, hide, touch or back handling, because those read panelView and editText
 * directly. Tapping the EditText while the panel is visible hides the panel and reopens the
 * keyboard, and handleBackPress closes the panel first. Clicks on views passed to bindClickViews
 * are forwarded to the PanelClickListener.
 */
package com.norvoria.motherandbaby.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.consulta.util.ConsultViewHelper;

public class KeyboardHelper {
    private InputMethodManager inputMethodManager;
    private View panelView;
    private EditText editText;
    private View anchorView;
    private Activity activity;
    /**
     * Read when each click happens, so setCallback may be called before or after bindClickViews.
     */
    PanelClickListener callback;

    public interface PanelClickListener{
        void onViewClick(View view);
    }

    private View.OnClickListener createClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onViewClick(v);
                }
            }
        };
    }

    private void showPanel(){
        panelView.setVisibility(View.VISIBLE);
    }

    public static KeyboardHelper create(Activity activity){
        KeyboardHelper keyboardHelper = new KeyboardHelper();
        keyboardHelper.activity = activity;
        keyboardHelper.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return keyboardHelper;
    }

    public KeyboardHelper setAnchorView(View anchorView){
        this.anchorView = anchorView;
        return this;
    }

    public KeyboardHelper bindEditText(EditText editText){
        this.editText = editText;
        // Focus is requested as soon as the field is bound, not when the keyboard is shown.
        editText.requestFocus();
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Returning false below leaves the touch to the EditText's own handling,
                        // so the panel is swapped out while the field still receives the tap.
                        if (panelView.isShown()) {
                            hidePanel(true);
                        }
                    default:
                        break;
                }
                return false;
            }
        });
        return this;
    }

    public KeyboardHelper bindClickViews(View... views){
        for (View targetView : views){
            // Each view gets a fresh listener from createClickListener, and any listener it had
            // before is replaced.
            targetView.setOnClickListener(createClickListener());
        }
        return  this;
    }

    public void showPanelWithKeyboard() {
        // The height is written into the panel's existing layout params, so the panel has to be
        // attached to a parent that assigned them.
        int panelHeight = (int) activity.getResources().getDimension(R.dimen.x550);
        hideKeyboard();
        ViewGroup.LayoutParams layoutParams = panelView.getLayoutParams();
        layoutParams.height = panelHeight;
        // The keyboard hide is requested first, and the panel becomes visible 135 ms later on the
        // main thread rather than immediately.
        ConsultViewHelper.postOnMainDelayed(()->{ showPanel(); }, 135);
    }

    public void showKeyboard(){
        KeyboardHelper.this.editText.requestFocus();
        // showSoftInput is posted to the EditText's message queue so that it runs after the focus
        // request has been handled.
        KeyboardHelper.this.editText.post(new Runnable() {
            @Override
            public void run() {
                KeyboardHelper.this.inputMethodManager.showSoftInput(KeyboardHelper.this.editText, 0);
            }
        });
    }

    public void hideKeyboard(){
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),0);
    }

    public void hidePanel(boolean isNeedShowInput) {
        // isShown is true only when the panel and all its ancestors are visible and attached. With
        // true the keyboard is reopened; the back-press path passes false.
        if (panelView.isShown()) {
            panelView.setVisibility(View.GONE);
            if (isNeedShowInput) {
                showKeyboard();
            }
        }
    }

    public boolean handleBackPress(){
        // Returns true only when it consumed the back press by closing the panel; otherwise the
        // caller handles back as usual.
        if (panelView.isShown()) {
            KeyboardHelper.this.hidePanel(false);
            return true;
        }
        return false;
    }

    public KeyboardHelper setPanelView(View panelView){
        this.panelView = panelView;
        return this;
    }


    public void setCallback(PanelClickListener callback) {
        this.callback = callback;
    }
}
