package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.FlowersConvert;

/**
 * showUploadToken takes the upload token. showFlowersConvert carries a message and the conversion.
 */
public interface FlowersConvertView extends BaseView {
    void showUploadToken(
            String token
    );
    void showFlowersConvert(
            String messageText, FlowersConvert entity
    );
}
