/*
 * Binds the search screen's views to the activity's fields by id. It also routes taps on the back
 * icon and the search text to the activity's OnClick, which tells the two apart by view id. Each
 * lookup is required, so a layout missing one of these ids fails during binding instead of leaving
 * a null field. unbind reverses all of this exactly once: it nulls the fields and detaches both
 * click listeners, and a second call throws.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

/**
 * 问诊服务搜索界面
 */
public class ConsultaSearchActivity_ViewBinding implements Unbinder {
    private ConsultaSearchActivity target;

    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    private View imgConsultaBackView;
    private View tvConsultaSearchView;

    @UiThread
    public ConsultaSearchActivity_ViewBinding(final ConsultaSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each view is checked against the expected class. The quoted text names the field in the
        // error raised when the id is absent or has another type.
        target.cet_search_content = Utils.findRequiredViewAsType(source, R.id.cet_search_content, "field 'cet_search_content'", ClearableEditText.class);
        target.srl_consulta_search = Utils.findRequiredViewAsType(source, R.id.srl_consulta_search, "field 'srl_consulta_search'", SmartRefreshLayout.class);
        target.tv_search_total = Utils.findRequiredViewAsType(source, R.id.tv_search_total, "field 'tv_search_total'", TextView.class);
        target.nolv_search_expert_list = Utils.findRequiredViewAsType(source, R.id.nolv_search_expert_list, "field 'nolv_search_expert_list'", NoScrollListview.class);
        target.rl_search_expert_title = Utils.findRequiredViewAsType(source, R.id.rl_search_expert_title, "field 'rl_search_expert_title'", RelativeLayout.class);
        target.nolv_search_problem_list = Utils.findRequiredViewAsType(source, R.id.nolv_search_problem_list, "field 'nolv_search_problem_list'", NoScrollListview.class);
        target.rl_search_problem_title = Utils.findRequiredViewAsType(source, R.id.rl_search_problem_title, "field 'rl_search_problem_title'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_consulta_back, "method 'OnClick'");
        imgConsultaBackView = view;
        // ButterKnife's debouncing listener drops a click that arrives in the same main-thread
        // pass as one just handled, before the activity's own ClickThrottle check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consulta_search, "method 'OnClick'");
        tvConsultaSearchView = view;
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
        ConsultaSearchActivity target = this.target;
        // this.target is cleared first to mark the binding as used, so a repeated unbind is caught
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cet_search_content = null;
        target.srl_consulta_search = null;
        target.tv_search_total = null;
        target.nolv_search_expert_list = null;
        target.rl_search_expert_title = null;
        target.nolv_search_problem_list = null;
        target.rl_search_problem_title = null;

        imgConsultaBackView.setOnClickListener(null);
        imgConsultaBackView = null;
        tvConsultaSearchView.setOnClickListener(null);
        tvConsultaSearchView = null;
    }
}
