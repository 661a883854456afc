/*
 * Shows a paged, pull-to-refresh list of teachers for one list type taken from the fragment
 * arguments, and lets the user subscribe to or unsubscribe from each. Requests go through the
 * presenter, whose callbacks fill the shared teachers list, update one row after a subscription
 * change, or report errors. The page field is shared by the refresh listener, loadTeachers and
 * both page callbacks, which replace the list when page is 1 and append otherwise. After a
 * subscription change a sticky LectureTeacherEvent with this type is posted, and instances showing
 * another type reload their first page when they receive it.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.CustomLinearLayoutManager;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LectureView4;
import com.norvoria.motherandbaby.presenter.NutritionConsultantPresenter;
import com.norvoria.motherandbaby.entity.lecture.LectureTeacherEvent;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.module.tools.lecture.activity.FamousDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NutritionConsultantFragment extends BaseFragment<NutritionConsultantPresenter> implements LectureView4 {
    @BindView(R.id.rfl_nutrition_consultant)
    SmartRefreshLayout rfl_nutrition_consultant;
    @BindView(R.id.rv_nutrition_consultant)
    RecyclerView rv_nutrition_consultant;
    /**
     * Argument key under which newInstance stores the list type; initViews reads it back and falls
     * back to 1.
     */
    public static String TYPE_ARG_KEY = "NUTRITION_CONSULTANT_TYPE";
    /**
     * Holds the instance most recently made by newInstance; onDestroy sets it back to null.
     */
    private static NutritionConsultantFragment instance;
    private List<LetureTeacher> teachers = new ArrayList<LetureTeacher>();
    private RvCommonAdapter<LetureTeacher> adapter = null;
    /**
     * type picks the request and the display rules, with 3 handled apart from the others; page is
     * the 1-based page last requested.
     */
    private int type = 1, page = 1;

    /**
     * Type 3 calls getNutritionConsultants without a type parameter, and every other type calls
     * getLectureTeachers with the type added. Both send the current page and a page size of 20, so
     * callers must set page before calling.
     */
    private void loadTeachers(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("per_page", 20);
        if (type == 3) {
            presenter.getNutritionConsultants(params);
        } else {
            params.put("type", type);
            presenter.getLectureTeachers(params);
        }
    }

    private void initRefresh() {
        setRefreshLayout(rfl_nutrition_consultant);
        rfl_nutrition_consultant.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        // Load-more advances page before requesting, and refresh resets it to 1; the page
        // callbacks read that same field to decide whether to append or replace.
        rfl_nutrition_consultant.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadTeachers(type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadTeachers(type);
            }
        });
    }

    /**
     * Builds a form that asks for the opposite of the row's current flag: a flag of 1 sends 0, and
     * any other value sends 1. The position is passed through so showTeacherResult can update the
     * same row. The loading dialog shown here is dismissed in showTeacherResult or showMessage.
     */
    private void toggleSubscription(int position) {
        showLoadingDialog();
        FormBodys.Builder builer = new FormBodys.Builder()
                .add("type", 3)
                .add("subscription_flag", teachers.get(position).getSubscription_flag() == 1 ? 0 : 1)
                .add("teacher_id", teachers.get(position).getTeacher_id());
        FormBodys mFormBodys = builer.build();
        presenter.subscribeLecture(mFormBodys, position);
    }

    public static NutritionConsultantFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE_ARG_KEY, type);
        instance = new NutritionConsultantFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Reloads the first page only for events posted by a fragment of another type, because the
     * posting fragment has already updated its own row.
     */
    private void onTeacherEvent(LectureTeacherEvent event) throws Exception {
        if (event.getType() != type) {
            page = 1;
            loadTeachers(type);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nutrition_consultant;
    }

    @Override
    public NutritionConsultantPresenter createPresenter() {
        return new NutritionConsultantPresenter(this);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadTeachers(type);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Without a network connection this only shows a toast and leaves the list and page
        // unchanged.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            showToast("请连接网络...");
            return;
        }
        showLoading();
        loadTeachers(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initViews() {
        // getArguments() must be non-null here, which holds when the fragment comes from
        // newInstance.
        type = getArguments().getInt(TYPE_ARG_KEY, 1);
        setLoadSir(rfl_nutrition_consultant);
        CustomLinearLayoutManager linearLayouManager = new CustomLinearLayoutManager(activity);
        linearLayouManager.setScrollEnabled(true);
        rv_nutrition_consultant.setLayoutManager(linearLayouManager);
        adapter = new RvCommonAdapter<LetureTeacher>(activity, teachers, R.layout.item_nutrition_consultant) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(RvViewHolder holder, LetureTeacher teacher, int position) {
                ImageView img_lecture_teacher = holder.getView(R.id.img_lecture_teacher);
                ImageLoader.loadCircleImageWithSize(img_lecture_teacher, teacher.getImages_src(), R.drawable.touxiang);
                holder.setText(R.id.tv_teacher_name, teacher.getName());
                // The notification line is shown only for type 3 and only when its text is
                // non-empty; rows are recycled, so the else branch must hide it again.
                if (!TextUtils.isEmpty(teacher.getNotification()) && type == 3) {
                    holder.setVisible(R.id.tv_teacher_notice, true);
                    holder.setText(R.id.tv_teacher_notice, teacher.getNotification());
                } else {
                    holder.setVisible(R.id.tv_teacher_notice, false);
                }

                TextView tv_teacher_content = holder.getView(R.id.tv_teacher_content);
                // The introduction is rendered as HTML, and an empty value sets empty text so a
                // recycled row does not keep the previous teacher's text.
                if (!TextUtils.isEmpty(teacher.getIntroduction())) {
                    tv_teacher_content.setText(Html.fromHtml(teacher.getIntroduction()));
                } else {
                    tv_teacher_content.setText("");
                }
                TextView tv_lecture_teacher_subscribe = holder.getView(R.id.tv_lecture_teacher_subscribe);
                tv_lecture_teacher_subscribe.setVisibility(View.VISIBLE);
                tv_lecture_teacher_subscribe.setSelected(teacher.getSubscription_flag() == 1);
                tv_lecture_teacher_subscribe.setText(teacher.getSubscription_flag() == 1 ? "已订阅" : "订阅");
                tv_lecture_teacher_subscribe.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // position is the one captured when this row was last bound; after a
                        // removal, notifyDataSetChanged rebinds the rows so these listeners pick
                        // up the shifted positions.
                        toggleSubscription(position);
                    }
                });
                holder.setText(R.id.tv_teacher_subscribe, teacher.getSubscription_count() + "人订阅");

                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_TEACHER_ID", teacher.getTeacher_id());
                        openActivity(FamousDetailActivity.class, bundle);
                    }
                });
            }
        };
        rv_nutrition_consultant.setAdapter(adapter);
        initRefresh();
        // Requests data at once only while the list is still empty.
        if (null != teachers && teachers.size() == 0) loadTeachers(type);

        // The bus subscription is kept with addDisposable, and each event it delivers is passed to
        // onTeacherEvent.
        addDisposable(RxBus.getInstance().toStickyObservable(LectureTeacherEvent.class).subscribe(event -> onTeacherEvent(event)));
    }

    @Override
    public void showRecommendedTeachers(List<LetureTeacher> teacherList) {
        if (page == 1) {
            teachers.clear();
            rfl_nutrition_consultant.finishRefresh();
        } else
            rfl_nutrition_consultant.finishLoadMore();
        teachers.addAll(teacherList);
        adapter.notifyDataSetChanged();
        if (teacherList.size() < 10) rfl_nutrition_consultant.setEnableLoadMore(false);
        else rfl_nutrition_consultant.setEnableLoadMore(true);
        if (teachers.size() == 0) showEmpty();
        else showContent();
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showTeacherResult(String msg, int position) {
        dismissLoadingDialog();
        // Adjusts the count for the change just made, but a count of 0 stays at 0 when
        // unsubscribing. Examples: count 5 with flag 1 becomes 4; count 0 with flag 1 stays 0;
        // count 0 with flag 0 becomes 1.
        long s_count = teachers.get(position).getSubscription_count();
        if (s_count > 0 || teachers.get(position).getSubscription_flag() != 1) {
            if (teachers.get(position).getSubscription_flag() == 1)
                teachers.get(position).setSubscription_count(s_count - 1);
            else
                teachers.get(position).setSubscription_count(s_count + 1);
        }
        // For type 3 the row is removed rather than flipped, and the empty view appears once the
        // last row goes; other types flip the flag and redraw only that row.
        if (type == 3) {
            teachers.remove(position);
            adapter.notifyDataSetChanged();
            if (teachers.size() == 0) showEmpty();
        } else {
            teachers.get(position).setSubscription_flag(teachers.get(position).getSubscription_flag() == 1 ? 0 : 1);
            adapter.notifyItemChanged(position);
        }
        // Posted sticky with this fragment's type, so instances of other types reload through
        // onTeacherEvent.
        RxBus.getInstance().postSticky(new LectureTeacherEvent(type));
    }

    @Override
    public void showMessage(String msg, String errorCode) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showLectureTeachers(List<LetureTeacher> teacherList) {
        if (page == 1) {
            teachers.clear();
            rfl_nutrition_consultant.finishRefresh();
        } else
            rfl_nutrition_consultant.finishLoadMore();
        teachers.addAll(teacherList);
        adapter.notifyDataSetChanged();
        if (teacherList.size() < 10) rfl_nutrition_consultant.setEnableLoadMore(false);
        else rfl_nutrition_consultant.setEnableLoadMore(true);
        if (teachers.size() == 0) showEmpty();
        else showContent();
    }
}
