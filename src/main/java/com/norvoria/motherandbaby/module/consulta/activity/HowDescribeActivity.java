/*
 * A static help screen whose layout holds all the content. Its only code sets up the title bar,
 * and it creates no presenter, so createPresenter returns null.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;

/**
 * @describe 如何描述
 */

public class HowDescribeActivity extends BaseActivity {

    @BindView(R.id.ntb_how_describe)
    NormalTitleBar ntb_how_describe;                //标题栏

    /**
     * Gives the bar a white background and a fixed title, and makes back finish the screen.
     */
    private void initTitleBar(){
        ntb_how_describe.setNtbWhiteBg(true);
        ntb_how_describe.setTitleText("如何描述");
        ntb_how_describe.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        initTitleBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_how_describe;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
