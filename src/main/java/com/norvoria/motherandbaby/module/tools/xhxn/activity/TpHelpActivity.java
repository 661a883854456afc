/*
 * Shows a help page whose title text reads as screen-casting help; its only logic sets up the
 * title bar, and it runs without a presenter.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;

public class TpHelpActivity extends BaseActivity {
    @BindView(R.id.ntb_tp_help)
    NormalTitleBar ntb_tp_help;
    @Override
    public int getLayoutId() {
        return R.layout.layout_tp_help;
    }

    @Override
    public BasePresenter createPresenter() {
        // Null here means the page has no presenter and loads no data.
        return null;
    }

    /**
     * 视图处理
     */
    @Override
    public void initViews() {
        // true picks the white-background title bar style; XhXnCategoryActivity passes false for
        // its own bar.
        ntb_tp_help.setNtbWhiteBg(true);
        ntb_tp_help.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // The back button just closes this page.
                finish();
            }
        });
        ntb_tp_help.setTitleText("投屏帮助");
    }
}
