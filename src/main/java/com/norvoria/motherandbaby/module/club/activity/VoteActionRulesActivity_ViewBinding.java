/*
 * Connects the rules activity's title bar and zoomable image view to views in the inflated layout,
 * and clears them again on unbind. findRequiredViewAsType throws if an id is missing or the view
 * has the wrong type, and the error names the field.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.norvoria.motherandbaby.R;

/**
 * @Description: 活动规则界面
 */
public class VoteActionRulesActivity_ViewBinding implements Unbinder {
    private VoteActionRulesActivity target;

    @UiThread
    public VoteActionRulesActivity_ViewBinding(VoteActionRulesActivity target, View source) {
        this.target = target;

        target.ntb_vote_action_rules = Utils.findRequiredViewAsType(source, R.id.ntb_vote_action_rules, "field 'ntb_vote_action_rules'", NormalTitleBar.class);
        target.img_vote_action_rules = Utils.findRequiredViewAsType(source, R.id.img_vote_action_rules, "field 'img_vote_action_rules'", SubsamplingScaleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteActionRulesActivity target = this.target;
        // Unbind may run only once. A second call throws because target is already null, and
        // clearing target first makes that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_vote_action_rules = null;
        target.img_vote_action_rules = null;
    }
}
