/*
 * Assigns the club action fragment's list and container fields from views found by id, and sets
 * them back to null on unbind.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.norvoria.motherandbaby.R;

public class ClubActionFragment_ViewBinding implements Unbinder {
	private ClubActionFragment target;

	@UiThread
	public ClubActionFragment_ViewBinding(ClubActionFragment target, View source) {
		this.target = target;

		// A lookup fails when the id is missing or the view has another class; the quoted text
		// names the field in that error.
		target.nslv_club_action = Utils.findRequiredViewAsType(source, R.id.nslv_club_action, "field 'nslv_club_action'", NoScrollListview.class);
		target.ll_club_action_list = Utils.findRequiredViewAsType(source, R.id.ll_club_action_list, "field 'll_club_action_list'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ClubActionFragment target = this.target;
		// Unbinding twice throws rather than being ignored, since the target is cleared on the
		// first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nslv_club_action = null;
		target.ll_club_action_list = null;
	}
}
