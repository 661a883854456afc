/*
 * Hosts one fragment chosen by an integer intent extra and sets a matching title. For type 1 it
 * titles the page and adds a LinkActionFragment built with argument 2 into the frame container.
 * Any other type commits an empty transaction, leaving an untitled bar over an empty container.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.club.fragment.LinkActionFragment;

/**
 * 会所通用Fragment存放页：INP_COMMON_FRAG 决定标题和内容
 */
public class CommonFragActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_common_frag;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this page makes no requests of its own.
        return null;
    }

    @Override
    public void initViews() {
        // A missing extra defaults to 0, which matches no branch.
        int fragType = getIntent().getIntExtra("INP_COMMON_FRAG", 0);
        NormalTitleBar ntb_club_common_frag = findViewById(R.id.ntb_club_common_frag);
        ntb_club_common_frag.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragType == 1) {
            // 我参与的联动活动
            ntb_club_common_frag.setTitleText("我的活动");
            transaction.add(R.id.fl_club_common_frag, LinkActionFragment.newInstance(2));
        }
        // Runs on every path, including when nothing was added.
        transaction.commit();
    }
}
