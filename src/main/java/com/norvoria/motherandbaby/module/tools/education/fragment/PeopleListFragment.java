/*
 * Shows a play-time ranking: a header for the current user with avatar, nickname, rank and play
 * time, filled by showPeopleDetails, and a paged list of ranked people filled by showPeopleList.
 * initViews sends both requests at once. Pull-to-refresh reloads the header and restarts the list
 * at page 1, and load-more asks for the next page. The page field is shared by the listeners and
 * showPeopleList, which use it to choose between replacing and appending and to finish the right
 * refresh animation.
 */
package com.norvoria.motherandbaby.module.tools.education.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PeopleView;
import com.norvoria.motherandbaby.presenter.PeopleListPresenter;
import com.norvoria.motherandbaby.entity.tools.education.PeopleDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeopleListFragment extends BaseFragment<PeopleListPresenter> implements PeopleView {

    @BindView(R.id.rv_people_list)
    RecyclerView rv_people_list;
    @BindView(R.id.brl_people_list)
    SmartRefreshLayout brl_people_list;
    @BindView(R.id.img_people_head_portrait)
    ImageView img_people_head_portrait;
    @BindView(R.id.img_people_name)
    TextView img_people_name;
    @BindView(R.id.tv_people_ranking)
    TextView tv_people_ranking;
    @BindView(R.id.tv_people_playtime)
    TextView tv_people_playtime;
    private RvCommonAdapter<PeopleDetails> adapter;
    private List<PeopleDetails> peopleList = new ArrayList<>();
    /**
     * Pages are counted from 1, and page 1 means the next result replaces the list.
     */
    private int page = 1;
    private static PeopleListFragment instance;

    private void loadTopPeople() {
        HashMap params = new HashMap();
        presenter.loadPeopleDetails(params);
    }

    private void loadPeopleList() {
        Map map = new HashMap();
        // A page holds 20 items, but showPeopleList compares each batch with 10, so a batch of 10
        // to 19 still takes the setEnableLoadMore(true) branch.
        map.put("per_page", 20);
        map.put("page", page);
        presenter.loadPeopleList(map);
    }

    private void initRefresh() {
        setRefreshLayout(brl_people_list);
        brl_people_list.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        brl_people_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is raised before the request, so showPeopleList sees a value above 1
                // and appends.
                page++;
                loadPeopleList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadTopPeople();
                // Reset before loadPeopleList so that the request asks for page 1 and its result
                // replaces the list instead of being appended.
                page = 1;
                loadPeopleList();
            }
        });

    }

    public static PeopleListFragment newInstance() {
        instance = new PeopleListFragment();
        return instance;
    }

    @Override
    protected void onRetry() {
        // Retry reloads only the list, at the current page; the header is not requested again.
        super.onRetry();
        showLoading();
        loadPeopleList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_people_list;
    }

    @Override
    public PeopleListPresenter createPresenter() {
        return new PeopleListPresenter(this);
    }

    @Override
    public void showPeopleList(List<PeopleDetails> people) {
        // On page 1 the old rows are dropped and the pull animation ends; on later pages the
        // load-more animation ends and rows are appended, so a third page of 20 after 40 rows
        // gives 60.
        if (page == 1) {
            peopleList.clear();
            brl_people_list.finishRefresh();
        } else {
            brl_people_list.finishLoadMore();
        }
        peopleList.addAll(people);
        adapter.notifyDataSetChanged();
        // A batch of 7 turns load-more off, while a batch of 10 or more leaves it on.
        if (people.size() < 10) {
            brl_people_list.setEnableLoadMore(false);
        }else{
            brl_people_list.setEnableLoadMore(true);
        }

        // Tested on the whole list, so an empty later page still shows the rows loaded earlier.
        if (peopleList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showPeopleDetails(PeopleDetails details) {
        ImageLoader.loadCircleImageWithSizes(img_people_head_portrait, details.getAvatar_src(),
                R.drawable.touxiang, R.drawable.touxiang);
        img_people_name.setText(details.getNickname());
        // The user's rank from getOrder is inserted into the header's ranking sentence.
        tv_people_ranking.setText("恭喜您！榜上有名 第" + details.getOrder() + "名");
        // The play count is multiplied by 1000L, which makes the product a long, so a count such
        // as 3,000,000 doesn't overflow int before formatting.
        tv_people_playtime.setText(AppTimeInfo.formatTime(details.getCountingForPlayed() * 1000L));
    }

    @Override
    public void showMessage(String msg, String type) {
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void initViews() {
        rv_people_list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<PeopleDetails>(activity, peopleList, R.layout.item_people_list) {
            @Override
            protected void convert(RvViewHolder holder, PeopleDetails people, final int position) {
                ImageLoader.loadCircleImageWithSizes(
                        (ImageView) holder.getView(R.id.img_rank_people_head), people.getAvatar_src(),
                        R.drawable.touxiang, R.drawable.touxiang);
                // Each row shows its rank followed by a dot, for example "3.".
                holder.setText(R.id.tv_people_rank_name, people.getOrder() + ".");
                holder.setText(R.id.tv_rank_people_name, people.getNickname());
                holder.setText(R.id.tv_rank_people_time,
                        AppTimeInfo.formatTime(people.getCountingForPlayed() * 1000L));
            }
        };
        rv_people_list.setAdapter(adapter);
        // showLoading comes first and the refresh listeners are set before both requests go out,
        // so their results find the page ready.
        setLoadSir(brl_people_list);
        showLoading();
        initRefresh();
        loadTopPeople();
        loadPeopleList();
    }
}
