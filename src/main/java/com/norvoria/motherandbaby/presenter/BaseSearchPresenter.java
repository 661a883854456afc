/*
 * Pairs a search activity, held as a PlainView, with an EmptyRemote model; the class declares no
 * request methods, so it only wires the two together.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.norvoria.motherandbaby.api.impl.EmptyRemote;
import com.norvoria.motherandbaby.contract.PlainContract;
import com.norvoria.motherandbaby.contract.PlainView;
import com.norvoria.motherandbaby.module.tools.search.activity.BaseSearchActivity;

public class BaseSearchPresenter extends BasePresenter {

    private PlainView view;
    private PlainContract model;

    public BaseSearchPresenter(BaseSearchActivity view) {
        super(view);
        this.view = view;
        model = new EmptyRemote();
    }
}
