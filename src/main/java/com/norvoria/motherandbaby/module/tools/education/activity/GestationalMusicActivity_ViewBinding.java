/*
 * Connects GestationalMusicActivity's annotated view fields to the views in its inflated layout
 * and clears them again. The constructor resolves each field by resource id and type. unbind nulls
 * the same six fields and may be called only once.
 */
package com.norvoria.motherandbaby.module.tools.education.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

public class GestationalMusicActivity_ViewBinding implements Unbinder {
    private GestationalMusicActivity target;

    @UiThread
    public GestationalMusicActivity_ViewBinding(GestationalMusicActivity target, View source) {
        this.target = target;

        target.ntb_gestational_music = Utils.findRequiredViewAsType(source, R.id.ntb_gestational_music, "field 'ntb_gestational_music'", NormalTitleBar.class);
        target.img_gestational_cover= Utils.findRequiredViewAsType(source, R.id.img_gestational_cover, "field 'img_gestational_cover'", ImageView.class);
        target.tv_gestational_describe = Utils.findRequiredViewAsType(source, R.id.tv_gestational_describe, "field 'tv_gestational_describe'", TextView.class);
        target.rv_gestational_music = Utils.findRequiredViewAsType(source, R.id.rv_gestational_music, "field 'rv_gestational_music'", RecyclerView.class);
        target.byt_gestational_music = Utils.findRequiredViewAsType(source, R.id.byt_gestational_music, "field 'byt_gestational_music'", SmartRefreshLayout.class);
        target.rl_pop_lectur_play = Utils.findRequiredViewAsType(source, R.id.rl_pop_ges_music_play, "field 'rl_pop_lectur_play'", MyPopPalyerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GestationalMusicActivity target = this.target;
        // A second call throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_gestational_music = null;
        target.img_gestational_cover = null;
        target.tv_gestational_describe = null;
        target.rv_gestational_music = null;
        target.byt_gestational_music = null;
        target.rl_pop_lectur_play = null;
    }
}
