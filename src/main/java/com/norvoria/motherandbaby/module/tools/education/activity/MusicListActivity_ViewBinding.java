/*
 * Connects MusicListActivity's title bar, tab strip and ViewPager fields to views in its inflated
 * layout, and unbind clears them again. Each field is looked up by resource id and cast to its
 * declared type.
 */
package com.norvoria.motherandbaby.module.tools.education.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class MusicListActivity_ViewBinding implements Unbinder {
    private MusicListActivity target;

    @UiThread
    public MusicListActivity_ViewBinding(MusicListActivity target, View source) {
        this.target = target;

        target.ntb_musiclist = Utils.findRequiredViewAsType(source, R.id.ntb_musiclist, "field 'ntb_musiclist'", NormalTitleBar.class);
        target.cttl_music_list_detail = Utils.findRequiredViewAsType(source, R.id.cttl_music_list_detail, "field 'cttl_music_list_detail'", SlidingTabLayout.class);
        target.music_list_viewpager = Utils.findRequiredViewAsType(source, R.id.music_list_viewpager, "field 'music_list_viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicListActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_musiclist = null;
        target.cttl_music_list_detail = null;
        target.music_list_viewpager = null;
    }
}
