/*
 * Binds the audio list activity's five plain views and its GIF view from the given root. Clicks on
 * the GIF are routed to the activity's OnClick method through a debounced listener. unbind clears
 * every field and detaches that listener; calling it twice throws.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

import pl.droidsonroids.gif.GifImageView;

public class XhxnAudioListActivity_ViewBinding implements Unbinder {
    private XhxnAudioListActivity target;
    /**
     * Held so unbind can still reach the GIF view to remove its click listener after the
     * activity's field is cleared.
     */
    private View viewGifAudioState;

    @UiThread
    public XhxnAudioListActivity_ViewBinding(final XhxnAudioListActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_xhxn_audio_list = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_audio_list, "field 'ntb_xhxn_audio_list'", NormalTitleBar.class);
        target.img_xhxn_audio_pic = Utils.findRequiredViewAsType(source, R.id.img_xhxn_audio_pic, "field 'img_xhxn_audio_pic'", ImageView.class);
        target.tv_xhxn_audio_title = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_audio_title, "field 'tv_xhxn_audio_title'", TextView.class);
        target.tv_xhxn_audio_name = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_audio_name, "field 'tv_xhxn_audio_name'", TextView.class);
        target.rv_audio_data_list = Utils.findRequiredViewAsType(source, R.id.rv_audio_data_list, "field 'rv_audio_data_list'", RecyclerView.class);
        // The GIF view is looked up once and serves both as a field, after a type-checked cast,
        // and as the click source. A missing id or a wrong type throws with the given description.
        view = Utils.findRequiredView(source, R.id.gif_audio_state, "field 'gif_audio_state' and method 'OnClick'");
        target.gif_audio_state = Utils.castView(view, R.id.gif_audio_state, "field 'gif_audio_state'", GifImageView.class);
        viewGifAudioState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XhxnAudioListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_xhxn_audio_list = null;
        target.img_xhxn_audio_pic = null;
        target.tv_xhxn_audio_title = null;
        target.tv_xhxn_audio_name = null;
        target.rv_audio_data_list = null;
        // Fields are nulled before the listener is removed; the listener is reached through
        // viewGifAudioState, not through the cleared field.
        target.gif_audio_state = null;

        viewGifAudioState.setOnClickListener(null);
        viewGifAudioState = null;
    }
}
