/*
 * Connects a VoiceView to BasePresenter through the view's context, holding it as an EmptyView
 * with a ToolsApiImpl model typed as MarkerView, and declares no request methods of its own.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.norvoria.motherandbaby.api.impl.ToolsApiImpl;
import com.norvoria.motherandbaby.contract.EmptyContract;
import com.norvoria.motherandbaby.contract.EmptyView;
import com.norvoria.motherandbaby.contract.MarkerView;
import com.norvoria.motherandbaby.view.voiceview.VoiceView;

public class VoiceViewPresenter extends BasePresenter implements EmptyContract{
    private EmptyView view;
    private MarkerView model;

    public VoiceViewPresenter(VoiceView view) {
        // A custom view is not an activity, so its context is what BasePresenter receives.
        super(view.getContext());
        this.view = view;
        this.model= new ToolsApiImpl();
    }


}
