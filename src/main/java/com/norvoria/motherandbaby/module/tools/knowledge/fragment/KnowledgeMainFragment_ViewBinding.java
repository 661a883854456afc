/*
 * Binds the fragment's two RecyclerView fields to the views with ids rv_knowledge_second and
 * rv_knowledge_ultimate in the inflated layout, failing if either view is missing, and clears both
 * fields again on unbind.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class KnowledgeMainFragment_ViewBinding implements Unbinder {
    private KnowledgeMainFragment target;

    @UiThread
    public KnowledgeMainFragment_ViewBinding(KnowledgeMainFragment target, View source) {
        this.target = target;

        target.rv_knowledge_second = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_second, "field 'rv_knowledge_second'", RecyclerView.class);
        target.rv_knowledge_ultimate = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_ultimate, "field 'rv_knowledge_ultimate'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        KnowledgeMainFragment target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_knowledge_second = null;
        target.rv_knowledge_ultimate = null;
    }
}
