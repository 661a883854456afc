/*
 * Hosts one knowledge list fragment and chooses how to build it from the INP_KNOWLEDGE_TYPE intent
 * extra. Type 1 builds it from a parcelable category, 2 from a tag id and name, and 3 from a
 * search keyword. initViews reads the extras, sets the title bar text, and adds the fragment to
 * the container in a single transaction.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeUltimate;
import com.norvoria.motherandbaby.module.tools.knowledge.fragment.KnowledgeListFragment;

public class KnowledgeListActivity extends BaseActivity {

  @BindView(R.id.ntb_knowledge_list) NormalTitleBar ntb_knowledge_list;

  /**
   * 入口类型值(1:数据; 2:标签; 3:关键字)
   */
  private int knowledgeType = 1;

  /**
   * 百科知识顶级类实体类
   */
  private KnowledgeUltimate knowledgeUltimate = null;

  /**
   * 标签相关结果
   */
  private long tagId = 0L;
  private String tagName = "";

  /**
   * 关键字入口
   */
  private String keyword = "";

  @Override
  public int getLayoutId() {
    return R.layout.activity_knowledge_list;
  }

  /**
   * No presenter: this screen only sets up the title bar and the fragment.
   */
  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void initViews() {
    ntb_knowledge_list.setNtbWhiteBg(true);
    ntb_knowledge_list.setOnBackListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        finish();
      }
    });

    // A missing extra falls back to 1, the category entry. A value other than 1, 2 or 3 adds no
    // fragment and keeps the title bar's default title.
    knowledgeType = getIntent().getIntExtra("INP_KNOWLEDGE_TYPE", 1);
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    if (knowledgeType == 1) {
      knowledgeUltimate = getIntent().getParcelableExtra("INP_KNOWLEDGE_DATA");

      // With no category parcel the title is left unset, but the fragment is still added with a
      // null category.
      if (knowledgeUltimate != null) {
        ntb_knowledge_list.setTitleText(!TextUtils.isEmpty(knowledgeUltimate.getCategory_name())?knowledgeUltimate.getCategory_name():"百科列表");
      }

      /**
       * 搜索功能
       */
      ntb_knowledge_list.setRightImagVisibility(true);
      // The search icon is shown only on the category entry. Tag and keyword lists get none.
      ntb_knowledge_list.setRightImagSrc(R.drawable.icon_common_search_black);
      ntb_knowledge_list.setOnRightImagListener(new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
          openActivity(KnowledgeSearchActivity.class);
        }
      });

      fragmentTransaction.add(R.id.fragment_knowledge_list, KnowledgeListFragment.newInstanceByData(knowledgeType, knowledgeUltimate));
    } else if (knowledgeType == 2) {
      tagId = getIntent().getLongExtra("INP_KNOWLEDGE_TAG_ID", 0L);
      tagName = getIntent().getStringExtra("INP_KNOWLEDGE_TAG_NAME");
      // A null or empty tag name falls back to the generic list title.
      ntb_knowledge_list.setTitleText(!TextUtils.isEmpty(tagName)?tagName:"百科列表");
      fragmentTransaction.add(R.id.fragment_knowledge_list, KnowledgeListFragment.newInstanceByTag(knowledgeType, tagId, tagName));
    } else if (knowledgeType == 3) {
      keyword = getIntent().getStringExtra("INP_KNOWLEDGE_KEYWORD");
      ntb_knowledge_list.setTitleText("搜索结果");
      fragmentTransaction.add(R.id.fragment_knowledge_list, KnowledgeListFragment.newInstanceByKeyword(knowledgeType, keyword));
    }
    // Commits only while the container is still empty, so a fragment the manager already holds
    // there, such as one restored after recreation, is not joined by a second copy. Otherwise the
    // prepared transaction is dropped uncommitted.
    if (getSupportFragmentManager().findFragmentById(R.id.fragment_knowledge_list) == null) {
      fragmentTransaction.commit();
    }
  }
}
