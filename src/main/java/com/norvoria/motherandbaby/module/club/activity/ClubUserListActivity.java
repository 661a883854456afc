/*
 * Shows the people signed up for one club activity as a list. initViews reads the activity from
 * the intent, builds an adapter over the members list, shows the loading state and asks the
 * presenter for members keyed by activity_id. The presenter answers through showClubMembers, which
 * refills the list and picks the empty or content state, or through showErrorView. onRetry runs
 * the same load again.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubMemberView;
import com.norvoria.motherandbaby.entity.club.ClubAction;
import com.norvoria.motherandbaby.entity.club.ClubMember;
import com.norvoria.motherandbaby.presenter.ClubUserListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动报名人员列表
 */
public class ClubUserListActivity extends BaseActivity<ClubUserListPresenter> implements ClubMemberView {
    private ListView lv_club_user_list;
    private LvCommonAdapter<ClubMember> adapter;
    /**
     * Given to the adapter when it is built and later refilled in place by showClubMembers, never
     * reassigned.
     */
    private List<ClubMember> members = new ArrayList<>();
    private ClubAction clubAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_user_list;
    }

    @Override
    public ClubUserListPresenter createPresenter() {
        return new ClubUserListPresenter(this);
    }

    @Override
    public void initViews() {
        // Precondition: the intent carries a "CLUB_ACTION" parcelable, because loadMembers
        // dereferences clubAction on the first load.
        clubAction = getIntent().getParcelableExtra("CLUB_ACTION");
        NormalTitleBar ntb_club_user_list = findViewById(R.id.ntb_club_user_list);
        ntb_club_user_list.setTitleText("报名人员");
        ntb_club_user_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        lv_club_user_list = findViewById(R.id.lv_club_user_list);
        adapter = new LvCommonAdapter<ClubMember>(this, members, R.layout.item_club_user_all) {
            @Override
            protected void convert(LvViewHolder holder, ClubMember member, int position) {
                // The same default avatar drawable is passed for both drawable arguments, so
                // whichever fallback the loader uses shows that image.
                ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_club_user_avatar),
                        member.getAvatar_src(), R.drawable.touxiang, R.drawable.touxiang);
                holder.setText(R.id.tv_club_user_name, member.getNickname());
                holder.setText(R.id.tv_club_user_state, member.getMember_staus());
            }
        };
        lv_club_user_list.setAdapter(adapter);
        // The list view is registered with the base activity's load-state handling before the
        // showLoading call that follows.
        setLoadSir(lv_club_user_list);
        showLoading();
        loadMembers();
    }

    private void loadMembers() {
        Map<String, Object> map = new HashMap<>();
        // The request holds a single parameter, the activity's id.
        map.put("activity_id", clubAction.getActivity_id());
        presenter.loadClubUserList(map);
    }

    @Override
    protected void onRetry() {
        // A retry shows the loading state again and reloads the same activity's members.
        super.onRetry();
        showLoading();
        loadMembers();
    }

    @Override
    public void showClubMembers(List<ClubMember> list) {
        // Clearing first means each response replaces the old rows. A null list is treated like an
        // empty one: null leaves size 0, so showEmpty runs.
        members.clear();
        if (list != null) {
            members.addAll(list);
        }
        adapter.notifyDataSetChanged();
        if (members.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String msg) {
        // The message is passed on to the base error page.
        showErrorPage(msg);
    }
}
