package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.FlowersConvert;

/**
 * The error callback takes a url. Success carries a message and the conversion.
 */
public interface FlowersConvertView extends BaseView {
    void showFlowersError(
            String url
    );
    void showFlowersConvert(
            String messageText, FlowersConvert entity
    );
}
