/*
 * Connects the views of the punch-card details layout to the matching fields of a
 * PunchCardDetailsActivity, and sends clicks on the share-mood view to the activity's OnClick
 * method. The constructor finds each view by id under the source view and checks its type. If a
 * view is missing or has the wrong type, the lookup throws and the screen cannot bind. The binder
 * keeps the target and the clickable view. This lets unbind null every field and detach the
 * listener once the activity no longer needs its views.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NoScrollWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

public class PunchCardDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared on the first unbind, so a second unbind can detect that
     * the fields are already cleared.
     */
    private PunchCardDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener it installed; without it the listener,
     * which holds the activity, would stay attached to the view.
     */
    private View shareMoodView;

    @UiThread
    public PunchCardDetailsActivity_ViewBinding(final PunchCardDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the exception message when the view is absent or of
        // another type.
        target.ntb_punch_card_details = Utils.findRequiredViewAsType(source, R.id.ntb_punch_card_details, "field 'ntb_punch_card_details'", NormalTitleBar.class);
        target.ll_punch_card_details = Utils.findRequiredViewAsType(source, R.id.ll_punch_card_details, "field 'll_punch_card_details'", LinearLayout.class);
        target.srl_punch_card_details = Utils.findRequiredViewAsType(source, R.id.srl_punch_card_details, "field 'srl_punch_card_details'", RefreshLayout.class);
        target.img_punch_card_pic = Utils.findRequiredViewAsType(source, R.id.img_punch_card_pic, "field 'img_punch_card_pic'", ImageView.class);
        target.jc_punch_card_play = Utils.findRequiredViewAsType(source, R.id.jc_punch_card_play, "field 'jc_punch_card_play'", JCVideoPlayerStandard.class);
        target.tv_punch_card_title = Utils.findRequiredViewAsType(source, R.id.tv_punch_card_title, "field 'tv_punch_card_title'", TextView.class);
        target.nswv_punch_card_content = Utils.findRequiredViewAsType(source, R.id.nswv_punch_card_content, "field 'nswv_punch_card_content'", NoScrollWebView.class);
        target.tv_punch_count = Utils.findRequiredViewAsType(source, R.id.tv_punch_count, "field 'tv_punch_count'", TextView.class);
        target.rv_punch_list = Utils.findRequiredViewAsType(source, R.id.rv_punch_list, "field 'rv_punch_list'", RecyclerView.class);
        target.ll_share_mood_layout = Utils.findRequiredViewAsType(source, R.id.ll_share_mood_layout, "field 'll_share_mood_layout'", LinearLayout.class);
        target.nolv_share_mood_list = Utils.findRequiredViewAsType(source, R.id.nolv_share_mood_list, "field 'nolv_share_mood_list'", NoScrollListview.class);
        // This view is looked up as a plain View with no cast, because it only needs a click
        // listener and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_share_mood, "method 'OnClick'");
        shareMoodView = view;
        // The debouncing listener drops a second click that arrives right after the first, so one
        // tap reaches OnClick only once.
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
        PunchCardDetailsActivity target = this.target;
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are, so later calls fail even if something below
        // throws.
        this.target = null;

        target.ntb_punch_card_details = null;
        target.ll_punch_card_details = null;
        target.srl_punch_card_details = null;
        target.img_punch_card_pic = null;
        target.jc_punch_card_play = null;
        target.tv_punch_card_title = null;
        target.nswv_punch_card_content = null;
        target.tv_punch_count = null;
        target.rv_punch_list = null;
        target.ll_share_mood_layout = null;
        target.nolv_share_mood_list = null;

        // The listener closes over the activity, so it is detached before the view reference is
        // dropped.
        shareMoodView.setOnClickListener(null);
        shareMoodView = null;
    }
}
