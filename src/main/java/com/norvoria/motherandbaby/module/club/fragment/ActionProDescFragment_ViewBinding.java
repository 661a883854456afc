/*
 * Assigns the fragment's two view fields from views looked up by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollWebView;
import com.norvoria.motherandbaby.R;

public class ActionProDescFragment_ViewBinding implements Unbinder {
	private ActionProDescFragment target;

	@UiThread
	public ActionProDescFragment_ViewBinding(ActionProDescFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is absent or the view is not of the given class;
		// the quoted text names the field in that error.
		target.ll_action_product_desc = Utils.findRequiredViewAsType(source, R.id.ll_action_product_desc, "field 'll_action_product_desc'", LinearLayout.class);
		target.web_action_product_desc = Utils.findRequiredViewAsType(source, R.id.web_action_product_desc, "field 'web_action_product_desc'", NoScrollWebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ActionProDescFragment target = this.target;
		// A binding can be cleared only once; a second unbind throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ll_action_product_desc = null;
		target.web_action_product_desc = null;
	}
}
