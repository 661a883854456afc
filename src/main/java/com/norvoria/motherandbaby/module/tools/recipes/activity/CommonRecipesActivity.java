/*
 * Hosts one RecipesListFragment under a title bar. start packs the list type, id and title into
 * the Intent. initViews reads them back, sets the title and adds the fragment to rf_container_data
 * under the tag "commonfragment". The tag lookup skips the add when a fragment with that tag
 * already exists, for example one the FragmentManager restored after recreation.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesListFragment;

/**
 * <pre>
 *     desc   : 通用的食谱列表
 * </pre>
 */
public class CommonRecipesActivity extends BaseActivity {


    @BindView(R.id.ntb_common_recipes_list_title)
    NormalTitleBar ntb_common_recipes_list_title;

    // 初始化数据参数
    private String listType;
    private long listId = 0;
    private String listTitle;

    private RecipesListFragment listFragment = null;

    /**
     * Callers should open this screen through start, so the extra keys match those read in
     * initViews.
     */
    public static void start(Context context, String listType, long listId, String listTitle) {
        Intent intent = new Intent(context, CommonRecipesActivity.class);
        intent.putExtra("COMMON_RECIPES_LIST_TYPE", listType);
        intent.putExtra("COMMON_RECIPES_LIST_ID", listId);
        intent.putExtra("COMMON_RECIPES_LIST_TITLE", listTitle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recipes_common_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        listType = getIntent().getStringExtra("COMMON_RECIPES_LIST_TYPE");
        listTitle = getIntent().getStringExtra("COMMON_RECIPES_LIST_TITLE");
        // A missing id extra gives 0, the same as the field's default.
        listId = getIntent().getLongExtra("COMMON_RECIPES_LIST_ID", 0);
        ntb_common_recipes_list_title.setTitleText(listTitle);
        ntb_common_recipes_list_title.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A new fragment is built on every initViews, but it is only added when the tag lookup
        // finds nothing.
        listFragment = RecipesListFragment.newInstance(listType, listId);
        if (!listFragment.isAdded() && fragmentManager.findFragmentByTag("commonfragment") == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentManager.executePendingTransactions();
            fragmentTransaction.add(R.id.rf_container_data, listFragment, "commonfragment");
            // commitAllowingStateLoss commits even after state has been saved; the add may then be
            // lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
