/*
 * One view callback that receives a single String, named entity.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface StringView extends BaseView {
    void showStringMessage(
            String entity
    );
}
