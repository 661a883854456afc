/*
 * Links MyColectionActivity, as both the base presenter's context and the EmptyView2, to a
 * PlaceholderApiImpl model. The class holds these two but defines no requests of its own.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.norvoria.motherandbaby.contract.EmptyApi;
import com.norvoria.motherandbaby.contract.EmptyView2;
import com.norvoria.motherandbaby.api.impl.PlaceholderApiImpl;
import com.norvoria.motherandbaby.module.tools.colection.activity.MyColectionActivity;

public class MyCollectionPresenter extends BasePresenter {
    private EmptyView2 view;
    private EmptyApi model;

    public MyCollectionPresenter(MyColectionActivity context) {
        super(context);
        view = context;
        model = new PlaceholderApiImpl();
    }
}
