/*
 * Assigns the evaluation fragment's container and list fields from views found by id in its
 * layout, and sets both back to null on unbind.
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

public class ActionProEvaluateFragment_ViewBinding implements Unbinder {
	private ActionProEvaluateFragment target;

	@UiThread
	public ActionProEvaluateFragment_ViewBinding(ActionProEvaluateFragment target, View source) {
		this.target = target;

		// Each lookup fails if the id is missing or the view has another class; the quoted text
		// names the field in the resulting error.
		target.ll_action_pro_evaluate_list = Utils.findRequiredViewAsType(source, R.id.ll_action_pro_evaluate_list, "field 'll_action_pro_evaluate_list'", LinearLayout.class);
		target.nslv_action_pro_evaluate_list = Utils.findRequiredViewAsType(source, R.id.nslv_action_pro_evaluate_list, "field 'nslv_action_pro_evaluate_list'", NoScrollListview.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ActionProEvaluateFragment target = this.target;
		// A binding can be cleared only once; a repeated unbind throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ll_action_pro_evaluate_list = null;
		target.nslv_action_pro_evaluate_list = null;
	}
}
