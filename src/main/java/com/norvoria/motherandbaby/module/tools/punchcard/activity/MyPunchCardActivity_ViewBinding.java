/*
 * Finds the seven views that MyPunchCardActivity declares with @BindView inside a source view, and
 * assigns each one to its field. No listeners are attached, so unbind only needs to clear those
 * fields. unbind works once and throws if it is called again.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

public class MyPunchCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and the check on it is what prevents a
     * repeat unbind.
     */
    private MyPunchCardActivity target;

    @UiThread
    public MyPunchCardActivity_ViewBinding(MyPunchCardActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to be present and the view to have the given type; otherwise
        // it fails with the quoted field description.
        target.ntb_my_punch_card = Utils.findRequiredViewAsType(source, R.id.ntb_my_punch_card, "field 'ntb_my_punch_card'", NormalTitleBar.class);
        target.rl_my_punch_card = Utils.findRequiredViewAsType(source, R.id.rl_my_punch_card, "field 'rl_my_punch_card'", RelativeLayout.class);
        target.rv_my_punch_card = Utils.findRequiredViewAsType(source, R.id.rv_my_punch_card, "field 'rv_my_punch_card'", RecyclerView.class);
        target.tv_baby_punch_card_count = Utils.findRequiredViewAsType(source, R.id.tv_baby_punch_card_count, "field 'tv_baby_punch_card_count'", TextView.class);
        target.tv_baby_punch_card_day = Utils.findRequiredViewAsType(source, R.id.tv_baby_punch_card_day, "field 'tv_baby_punch_card_day'", TextView.class);
        target.tv_pregnant_punch_card_day = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_punch_card_day, "field 'tv_pregnant_punch_card_day'", TextView.class);
        target.rl_pop_player_play = Utils.findRequiredViewAsType(source, R.id.rl_pop_player_play, "field 'rl_pop_player_play'", MyPopPalyerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPunchCardActivity target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each view field so that the activity no longer holds its views once unbound.
        target.ntb_my_punch_card = null;
        target.rl_my_punch_card = null;
        target.rv_my_punch_card = null;
        target.tv_baby_punch_card_count = null;
        target.tv_baby_punch_card_day = null;
        target.tv_pregnant_punch_card_day = null;
        target.rl_pop_player_play = null;
    }
}
