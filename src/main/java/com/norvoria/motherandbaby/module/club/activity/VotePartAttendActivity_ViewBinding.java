/*
 * Connects the sign-up activity's fields to views in the inflated layout and routes taps on the
 * next-step image to the activity's OnClick. unbind clears every field and removes the click
 * listener. Required lookups throw with the field or method name in the message if a view is
 * missing or has the wrong type.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * 作用: 我要报名
 */
public class VotePartAttendActivity_ViewBinding implements Unbinder {

    private VotePartAttendActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View viewImgVotePartAttend;

    @UiThread
    public VotePartAttendActivity_ViewBinding(VotePartAttendActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_vote_part_attend = Utils.findRequiredViewAsType(source, R.id.ntb_vote_part_attend, "field 'ntb_vote_part_attend'", NormalTitleBar.class);
        target.img_part_attend_bg = Utils.findRequiredViewAsType(source, R.id.img_part_attend_bg, "field 'img_part_attend_bg'", ImageView.class);
        target.ed_vote_part_name = Utils.findRequiredViewAsType(source, R.id.ed_vote_part_name, "field 'ed_vote_part_name'", ClearableEditText.class);
        target.gv_vote_part_pic = Utils.findRequiredViewAsType(source, R.id.gv_vote_part_pic, "field 'gv_vote_part_pic'", NoScrollGridView.class);
        // This view is looked up untyped first because it serves both as a field and as a click
        // target, and is then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.img_vote_part_attend, "field 'img_vote_part_attend' and method 'OnClick'");
        target.img_vote_part_attend = Utils.castView(view, R.id.img_vote_part_attend, "field 'img_vote_part_attend'", ImageView.class);
        viewImgVotePartAttend = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession
        // before forwarding to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VotePartAttendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_vote_part_attend = null;
        target.img_part_attend_bg = null;
        target.ed_vote_part_name = null;
        target.gv_vote_part_pic = null;
        target.img_vote_part_attend = null;

        // Removing the listener stops later clicks from reaching the activity after its fields
        // have been cleared.
        viewImgVotePartAttend.setOnClickListener(null);
        viewImgVotePartAttend = null;
    }
}
