/*
 * Inflates its layout and does nothing more: it has no presenter, since createPresenter returns
 * null, and initViews binds nothing.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.norvoria.motherandbaby.R;

public class CommunityFragment extends BaseFragment {


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cmmunity;
    }

    @Override
    protected void initViews() {

     }
}
