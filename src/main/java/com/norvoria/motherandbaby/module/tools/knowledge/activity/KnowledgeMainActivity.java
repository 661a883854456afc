/*
 * Shows the top-level knowledge categories as swipeable tabs, one page per category. initViews
 * sets up the title bar and the loading-state container, then asks the presenter for the
 * categories. The result arrives in showKnowledgeStairs, which switches the container to its empty
 * or content state and builds the tabs. A retry from the error page repeats the same load.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragmentStateAdapter;
import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.KnowledgeStairView;
import com.norvoria.motherandbaby.presenter.KnowledgeMainPresenter;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeStair;
import com.norvoria.motherandbaby.module.tools.knowledge.fragment.KnowledgeMainFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeMainActivity extends BaseActivity<KnowledgeMainPresenter> implements KnowledgeStairView {

  @BindView(R.id.ntb_knowledge_main) NormalTitleBar ntb_knowledge_main;
  @BindView(R.id.tab_knowledge_main) SlidingTabLayout tab_knowledge_main;
  @BindView(R.id.vp_knowledge_main) NoScrollViewPager vp_knowledge_main;

  @BindView(R.id.ll_knowledge_main_data)
  LinearLayout ll_knowledge_main_data;

  @Override
  public int getLayoutId() {
    return R.layout.activity_knowledge_main;
  }

  @Override
  public KnowledgeMainPresenter createPresenter() {
    return new KnowledgeMainPresenter(this);
  }

  @Override
  public void initViews() {
    ntb_knowledge_main.setNtbWhiteBg(false);

    // Loading, empty, error and content states are swapped inside this container. It must
    // therefore be registered before loadKnowledge calls showLoading.
    setLoadSir(ll_knowledge_main_data);
    initTitleBar();
    loadKnowledge();
  }

  @Override
  public void showKnowledgeStairs(List<KnowledgeStair> categories) {
    // An empty list only shows the empty state and leaves the pager and tabs untouched.
    if (categories.size() == 0) {
      showEmpty();
    } else {
      showContent();
    }
    
    if (categories.size() > 0) {
      showCategories(categories);
    }
  }

  @Override
  public void showMessage(String status, String message) {

  }

  @Override
  public void showErrorView(String msg) {
    showErrorPage(msg);
  }

  @Override
  protected void onRetry() {
    super.onRetry();
    loadKnowledge();
  }

  /**
   * Puts the container into its loading state and requests the categories with an empty parameter
   * map. onRetry calls it again after an error.
   */
  public void loadKnowledge() {
    showLoading();
    HashMap<String, Object> params = new HashMap<>();
    presenter.loadCategories(params);
  }

  private void initTitleBar() {
    ntb_knowledge_main.setTitleText("百科");
    ntb_knowledge_main.setOnBackListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        finish();
      }
    });

    /**
     * 搜索功能
     */
    ntb_knowledge_main.setRightImagVisibility(true);
    ntb_knowledge_main.setRightImagSrc(R.drawable.icon_common_search_black);
    ntb_knowledge_main.setOnRightImagListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        openActivity(KnowledgeSearchActivity.class);
      }
    });
  }

  /**
   * 按一级分类生成标签页
   */
  private void showCategories(List<KnowledgeStair> categories) {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    // Titles and fragments are filled in the same order, so tab i shows the name of category i and
    // page i holds that category's children.
    for (int i = 0; i < categories.size(); i++) {
      titles.add(categories.get(i).getCategory_name());
      fragments.add(KnowledgeMainFragment.newInstance(categories.get(i).getChildren()));
    }

    BaseFragmentStateAdapter baseFragmentStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments, titles);
    vp_knowledge_main.setAdapter(baseFragmentStateAdapter);
    // Keeping as many offscreen pages as there are categories leaves every page alive once
    // created, so switching tabs does not rebuild it.
    vp_knowledge_main.setOffscreenPageLimit(categories.size());

    // Each tab takes a fixed fraction of the screen width. For example, 1080 px / 4.5 = 240 px, so
    // about four and a half tabs fit across the screen.
    tab_knowledge_main.setTabWidthPx((int) (DisplayUtils.getScreenWidth(KnowledgeMainActivity.this) / 4.5));
    // The tabs are built from the pager's adapter, so the adapter is set first.
    tab_knowledge_main.setViewPager(vp_knowledge_main);
    tab_knowledge_main.setCurrentTab(0);
  }
}
