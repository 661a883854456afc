/*
 * Shows either a module's second-level columns or one column's paged article list, depending on
 * which Parcelable extra the Intent carries. initViews reads the extras and sets up the share
 * button, refresh layout and RecyclerView, then asks the presenter for module columns
 * (loadSecondColumn) or column articles (loadArticles). The presenter answers through
 * showLayoutColumn or showColumnArticles. Both refill the shared moduleColumns list behind the
 * adapter and decide whether load-more stays on. Refresh, retry and load-more each pick a request
 * by checking whether layoutColumn or moduleColumn is non-null, and page holds the article page
 * sent with the latest article request.
 */
package com.norvoria.motherandbaby.module.tools.milkdictionary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.MilkDictionaryView;
import com.norvoria.motherandbaby.presenter.SecondColumnPresenter;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ColumnArticle;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.ModuleColumn;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.login.activity.CommonWebTvActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模块二级栏目的列表页面
 */
public class SecondColumnActivity extends BaseActivity<SecondColumnPresenter> implements MilkDictionaryView {
    @BindView(R.id.ntb_milk_second_column)
    NormalTitleBar ntb_milk_second_column;
    @BindView(R.id.srf_milk_second_column)
    SmartRefreshLayout srf_milk_second_column;
    @BindView(R.id.rv_milk_second_column)
    RecyclerView rv_milk_second_column;

    /*整块栏目数据*/
    private LayoutColumn layoutColumn = null;
    /*单独栏目数据*/
    private ModuleColumn moduleColumn = null;
    /*多栏目结构数据装饰*/
    private List<ModuleColumn> moduleColumns = new ArrayList<>();
    /**
     * Wraps the moduleColumns list itself, so each response changes that list in place and then
     * calls notifyDataSetChanged instead of building a new adapter.
     */
    private RvCommonAdapter<ModuleColumn> adapter = null;
    /**
     * 加载页码
     */
    private int page = 2;
    private ShareController shareHelper;

    @Override
    public void initViews() {
        // When MILK_SECOND_MODULE is present the page runs in single-column mode; otherwise the
        // else branch below reads layoutColumn, so INP_MILK_MODULE must then be present.
        layoutColumn = getIntent().getParcelableExtra("INP_MILK_MODULE");
        moduleColumn = getIntent().getParcelableExtra("MILK_SECOND_MODULE");
        ntb_milk_second_column.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // 分享
        shareHelper = new ShareController(SecondColumnActivity.this);
        ntb_milk_second_column.setRightImagVisibility(true);
        ntb_milk_second_column.setRightImagSrc(R.drawable.changes_share);
        ntb_milk_second_column.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Takes image, name and id from layoutColumn when it is set, otherwise from
                // moduleColumn; for a module with id 7 the link is MILK_SHARE_URL followed by
                // "module_id=7", and for a column it ends in "column_id=" plus the column id.
                shareHelper.showShareMenuForType(contentView, layoutColumn != null ? layoutColumn.getImages_src() : moduleColumn.getImages_src(),
                        layoutColumn != null ? layoutColumn.getModule_name() : moduleColumn.getColumn_name(), "来自于新妈新宝开奶宝典的分享", AppConstants.MILK_SHARE_URL
                                + (layoutColumn != null ? "module_id=" + layoutColumn.getModule_id() : "column_id=" + moduleColumn.getColumn_id()),
                        null, 0);
            }
        });
        initRefreshLayout();
        initRecyclerView();
        setLoadSir(srf_milk_second_column);
        showLoading();
        // moduleColumn is checked first here, but onRetry and onRefresh check layoutColumn first,
        // so after a layout type 2 response has set both fields, refresh reloads the whole module
        // rather than one column.
        if (moduleColumn != null) {
            ntb_milk_second_column.setTitleText(moduleColumn.getColumn_name());
            // Page 1 makes showColumnArticles replace the list instead of appending to it.
            page = 1;
            requestColumnArticles();
        } else {
            ntb_milk_second_column.setTitleText(layoutColumn.getModule_name());
            // The module request does not send page; it is set to 2, and because load-more
            // increments before requesting, the first load-more asks for page 3.
            page = 2;
            requestModuleColumns();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        if (layoutColumn != null) {
            page = 2;
            requestModuleColumns();
        } else {
            page = 1;
            requestColumnArticles();
        }
    }

    /**
     * 初始化列表刷新控件
     */
    private void initRefreshLayout() {
        srf_milk_second_column.setEnableRefresh(true);
        // Load-more stays off until a response returns at least 10 articles, the per_page size
        // sent with every article request.
        srf_milk_second_column.setEnableLoadMore(false);
        srf_milk_second_column.setRefreshHeader( new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srf_milk_second_column.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (layoutColumn != null) {
                    page = 2;
                    requestModuleColumns();
                } else {
                    page = 1;
                    requestColumnArticles();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only fetches articles, so it does nothing while moduleColumn is null.
                if (moduleColumn != null) {
                    page++;
                    requestColumnArticles();
                }
            }
        });
    }

    /**
     * 初始化单栏目列表
     */
    private void initRecyclerView() {
        rv_milk_second_column.setLayoutManager(new LinearLayoutManager(context));
        // Each row shows a column's image above a non-scrolling nested list of its article titles.
        adapter = new RvCommonAdapter<ModuleColumn>(context, moduleColumns, R.layout.item_module_column_rv) {
            @Override
            protected void convert(RvViewHolder holder, final ModuleColumn column, int position) {
                ImageLoader.loadImageSized((ImageView) holder.getView(R.id.img_milk_layout_column),
                        column.getImages_src(), R.drawable.default_banner,R.drawable.default_banner);
                NoScrollListview nslv_layout_column = holder.getView(R.id.nslv_layout_column);
                nslv_layout_column.setAdapter(new LvCommonAdapter<ColumnArticle>(context, column.getColumn_article(), R.layout.item_artical_data_lv) {
                    @Override
                    protected void convert(LvViewHolder viewHolder, final ColumnArticle articalData, int position) {
                        viewHolder.setText(R.id.tv_artical_data_title, articalData.getTitle());
                        viewHolder.getConvertView().setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick(View v) {
                                Bundle bundle = new Bundle();
                                // Article type 2 opens the article's link in a web page with its
                                // title; every other type opens the detail page by article id.
                                if (articalData.getArticle_type() == 2) {
                                    bundle.putString("INP_TITLE", articalData.getTitle());
                                    bundle.putString("INP_WEBURL", articalData.getLink());
                                    openActivity(CommonWebTvActivity.class, bundle);
                                } else {
                                    bundle.putLong("INP_MILK_ARTICAL_ID", articalData.getArticle_id());
                                    openActivity(MilkDicDetailsActivity.class, bundle);
                                }//end if else
                            }
                        });
                    }
                });
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Row taps only navigate inside a module whose layout type is 1; the new
                        // page gets only MILK_SECOND_MODULE and so runs in single-column mode.
                        if (layoutColumn == null) {
                            return;
                        }
                        if (layoutColumn.getLayout_type() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("MILK_SECOND_MODULE", column);
                            openActivity(SecondColumnActivity.class, bundle);
                        }
                    }
                });
            }
        };
        rv_milk_second_column.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_milk_second_column;
    }

    @Override
    public SecondColumnPresenter createPresenter() {
        return new SecondColumnPresenter(this);
    }

    /**
     * 请求二级栏目文章
     */
    private void requestColumnArticles() {
        Map<String, Object> params = new HashMap<>();
        // per_page 10 matches the size checks that turn load-more on in showColumnArticles and
        // showLayoutColumn.
        params.put("column_id", moduleColumn.getColumn_id());
        params.put("page", page);
        params.put("per_page", 10);
        presenter.loadArticles(params);
    }

    /**
     * 请求二级栏目列表
     */
    private void requestModuleColumns() {
        Map<String, Object> params = new HashMap<>();
        params.put("module_id", layoutColumn.getModule_id());
        // Only module_id is sent; the response carries every column of the module together with
        // its articles.
        presenter.loadSecondColumn(params);
    }

    @Override
    public void showLayoutColumn(LayoutColumn response) {
        // A null response keeps the current layoutColumn, so later refreshes retry the module request.
        if (response == null) {
            showEmpty();
        } else {
            // The server copy replaces the Intent copy, so later layout type checks and share data
            // come from the response.
            layoutColumn = response;
            showContent();
            srf_milk_second_column.finishRefresh();
            srf_milk_second_column.finishLoadMore();
            moduleColumns.clear();
            moduleColumns.addAll(response.getModule_column());
            adapter.notifyDataSetChanged();
            // In layout type 2 the first column becomes moduleColumn, and its articles are paged
            // by load-more; an empty column list leaves moduleColumn null.
            if (layoutColumn.getLayout_type() == 2) {
                moduleColumn = response.getModule_column().isEmpty() ? null : response.getModule_column().get(0);
                // Example: a first column holding 10 articles turns load-more on, while one
                // holding 6 leaves it off.
                srf_milk_second_column.setEnableLoadMore(layoutColumn.getLayout_type() == 2 && moduleColumn != null && moduleColumn.getColumn_article().size() >= 10);
            } else {
                // Other layout types show the columns as they are, with no paging.
                srf_milk_second_column.setEnableLoadMore(false);
            }//end if else
        }
    }

    @Override
    public void showColumnArticles(List<ColumnArticle> response) {
        srf_milk_second_column.finishRefresh();
        srf_milk_second_column.finishLoadMore();
        showContent();
        // On page 1 the list is rebuilt to hold only moduleColumn, and the response becomes that
        // column's article list.
        if (page == 1) {
            moduleColumns.clear();
            moduleColumns.add(moduleColumn);
            moduleColumns.get(0).setColumn_article(response);
        } else if (response != null) {
            // Later pages append to the first and only column's list; a null response adds
            // nothing.
            moduleColumns.get(0).getColumn_article().addAll(response);
        }
        adapter.notifyDataSetChanged();
        // A page shorter than 10 articles, or a null one, is treated as the last page.
        srf_milk_second_column.setEnableLoadMore(response != null && response.size() >= 10);
    }

    @Override
    public void showMessage(String message, String errorCode) {
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }
}
