/*
 * Binds the four view fields of ColectionClubFragment to views found in its layout and releases
 * them on unbind. The constructor resolves each id against source and stores the view in the
 * field. unbind clears the target and those fields, and a repeated unbind throws.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ColectionClubFragment_ViewBinding implements Unbinder {
    private ColectionClubFragment target;

    @UiThread
    public ColectionClubFragment_ViewBinding(ColectionClubFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type; the
        // quoted field name appears in that error.
        target.ll_colection_club_content = Utils.findRequiredViewAsType(source, R.id.ll_colection_club_content, "field 'll_colection_club_content'", LinearLayout.class);
        target.tv_colection_club_count = Utils.findRequiredViewAsType(source, R.id.tv_colection_club_count, "field 'tv_colection_club_count'", TextView.class);
        target.srl_colection_club = Utils.findRequiredViewAsType(source, R.id.srl_colection_club, "field 'srl_colection_club'", SmartRefreshLayout.class);
        target.rv_colection_club = Utils.findRequiredViewAsType(source, R.id.rv_colection_club, "field 'rv_colection_club'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColectionClubFragment target = this.target;
        // A null target means the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_colection_club_content = null;
        target.tv_colection_club_count = null;
        target.srl_colection_club = null;
        target.rv_colection_club = null;
    }
}
