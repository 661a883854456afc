/*
 * Shows the user's babies, as entries at three stages, in a pull-to-refresh list backed by
 * XbPresenter. initViews wires the title bar, the adapter and the refresh layout, loads the list,
 * and subscribes to list-refresh events from the bus. Results come back through the PersonalView
 * callbacks, mainly showBabyInfos and showPersonalStatus. Tapping a row stores its id and finishes
 * with it as the result. Long-pressing opens a menu to view details or delete. A delete goes
 * through submitBabyAction and returns in showPersonalStatus, which removes the row and refreshes
 * user info. babyList is shared by the adapter and these callbacks, so it is changed in place and
 * followed by notifyDataSetChanged.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.dialog.MidDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.event.BabyListBus;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.personal.activity.AddBabyActivity;
import com.norvoria.motherandbaby.module.personal.activity.BabyInfoActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnancyStatusActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnantDetailActivity;
import com.norvoria.motherandbaby.contract.PersonalView;
import com.norvoria.motherandbaby.presenter.XbPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XbActivity extends BaseActivity<XbPresenter> implements PersonalView {
    @BindView(R.id.ntb_xin_baby)
    NormalTitleBar ntb_xin_baby;
    @BindView(R.id.srl_xin_baby_refresh)
    SmartRefreshLayout srl_xin_baby_refresh;
    @BindView(R.id.rv_xin_baby)
    RecyclerView rv_xin_baby;

    /**
     * Built once in initRecyclerView over babyList; it renders whatever babyList holds when
     * notifyDataSetChanged is called.
     */
    private RvCommonAdapter<BabyInfo> babyAdapter;
    /**
     * This same instance is handed to the adapter, so it must be mutated in place and never
     * reassigned.
     */
    private List<BabyInfo> babyList = new ArrayList<>();
    /**
     * Menu from the most recent long press; onButtonClick dismisses whatever this field holds,
     * which is the menu opened last.
     */
    private MidDialog popupMenu;
    private NormalDialog dialog;
    /**
     * Page counter: reset to 1 on pull-to-refresh and on list events, and incremented by
     * load-more.
     */
    private int pageIndex = 1;
    private int babyFlag = 0;

    /**
     * 通知宝宝列表刷新的事件
     */
    private void onBabyListEvent(BabyListBus refreshBabyList) throws Exception {
        // A bus event restarts from the first page. It also reloads user info, whose flags gate
        // adding babies and whose baby is protected from deletion.
        pageIndex = 1;
        loadBabyList();
        presenter.getUserInfo();
    }

    @OnClick({R.id.ll_add_baby})
    public void OnClick(View v) {
        // Ignores a repeat tap on the same view id within the throttle window.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        if (v.getId() == R.id.ll_add_baby) {
            // Adding is blocked when baby_add_flag is 0. Otherwise baby_add_pregnant_flag picks
            // the path: 0 opens AddBabyActivity directly, and any other value opens
            // PregnancyStatusActivity with INP_ADD_TYPE 3.
            if (Dapplication.getPersonalInfo().getBaby_add_flag() == 0) {
                showToast("您的宝宝数量过多，无法继续添加");
                return;
            }
            if (Dapplication.getPersonalInfo().getBaby_add_pregnant_flag() == 0) {
                openActivity(AddBabyActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("INP_ADD_TYPE", 3);
                openActivity(PregnancyStatusActivity.class, bundle);
            }
        }
    }

    /**
     * 加载宝宝列表
     */
    private void loadBabyList() {
        presenter.getBabyList();
    }

    /**
     * 显示提示删除框
     */
    private void showConfirmDialog(String result, String text, NormalDialogListener listener) {
        // Confirm dialog with a title and message; the caller's listener receives the button taps.
        dialog = new NormalDialog.NormalDialogBuilder(XbActivity.this)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle(result)
                .setTitleSize(16)
                .setContent(text)
                .setContentSize(14)
                //设置默认内容颜色222222
                .setContentColor(R.color.color_222222)

                .setListener(listener)
                .build();
        dialog.show();
    }

    private void submitBabyAction(int type, long babyId, int pos) {
        // The loading dialog stays up until showPersonalStatus or showMessage dismisses it.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // The id is sent AES-encrypted as a decimal string. type and pos go to the presenter with
        // the request, and showPersonalStatus later gets a position and removes that row.
        map.put("baby_id", AESConfig.getAESEncrypt(String.valueOf(babyId)));
        presenter.deleteBaby(type, map, pos);
    }

    private void initRecyclerView() {
        rv_xin_baby.setLayoutManager(new LinearLayoutManager(context));
        babyAdapter = new RvCommonAdapter<BabyInfo>(context, babyList, R.layout.item_xin_baby_list) {
            @Override
            protected void convert(RvViewHolder holder, BabyInfo babyInfo, int pos) {
                ImageView iv_baby_photo = holder.getView(R.id.img_baby_portrait);
                TextView tvName = holder.getView(R.id.tv_baby_name);
                if (babyInfo.getStage() == 1) {
                    tvName.setText("备孕");
                    iv_baby_photo.setImageResource(R.drawable.fit_state_pregnancy_s);
                } else if (babyInfo.getStage() == 2) {
                    tvName.setText(TextUtils.isEmpty(babyInfo.getNickname()) ? "怀孕" : babyInfo.getNickname());
                    iv_baby_photo.setImageResource(R.drawable.fit_state_elect_s);
                } else {
                    ImageLoader.loadCircleImageWithSize(iv_baby_photo, babyInfo.getAvatar_src(), R.drawable.fit_state_birth_s);
                    tvName.setText(babyInfo.getNickname());
                }
                // Joins age and record count; for example, a record_count of 5 gives a line ending
                // in 共5条记录.
                holder.setText(R.id.tv_baby_data, babyInfo.getAge() + ", 共" + babyInfo.getRecord_count() + "条记录");
                holder.getConvertView().setOnClickListener(v -> onItemClick(babyInfo, v));
                // pos is captured at bind time and used later for the delete request and for
                // removing the row.
                holder.getConvertView().setOnLongClickListener(v -> onItemLongClick(babyInfo, pos, v));
            }

            private void onItemClick(BabyInfo babyInfo, View v) {
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                // The chosen id is saved under BABY_CART_ID and also returned to the caller as
                // XB_INFO_ID before the activity finishes.
                PrefsUtils.putLong("BABY_CART_ID", babyInfo.getBaby_id());
                Bundle bundle = new Bundle();
                bundle.putLong("XB_INFO_ID", babyInfo.getBaby_id());
                finishWithResult(bundle);

            }

            private void onButtonClick(View v, BabyInfo babyInfo, int pos, Button button, int which) {
                // which is the index of the tapped item in the order built by onItemLongClick: 0
                // is the name header, 1 view info, 2 delete and 3 cancel. Index 0 returns before
                // the dismiss at the end, leaving the menu open.
                switch (which) {
                    case 0:
                        return;
                    case 1:
                        if (ClickThrottle.isRapidCall(v.getId())) {
                            return;
                        }
                        Bundle popUmMenuB = new Bundle();
                        // Stage 3 entries open BabyInfoActivity and every other stage opens
                        // PregnantDetailActivity. Both receive the BabyInfo parcel under
                        // INP_BABY_INFO.
                        if (babyInfo.getStage() == 3) {
                            popUmMenuB.putParcelable("INP_BABY_INFO", babyInfo);
                            openActivity(BabyInfoActivity.class, popUmMenuB);
                        } else {
                            popUmMenuB.putParcelable("INP_BABY_INFO", babyInfo);
                            openActivity(PregnantDetailActivity.class, popUmMenuB);
                        }
                        break;
                    case 2:
                        // The baby held in the user's personal info cannot be deleted from this
                        // menu.
                        if (babyInfo.getBaby_id() == Dapplication.getPersonalInfo().getBaby().getBaby_id()) {
                            showToast("不能删除该宝宝！");
                            popupMenu.dismiss();
                            return;
                        }
                        // Ids are compared as strings. Deleting the baby whose id
                        // Dapplication.getBabyId returns needs a confirmation and is sent as type
                        // 1. Any other baby is sent as type 2 with no prompt. Both paths require
                        // manager_flag to be non-zero.
                        if (String.valueOf(babyList.get(pos).getBaby_id()).equals(String.valueOf(Dapplication.getBabyId()))) {
                            String content = "您确定删除时光车展示的宝宝? 删除后将自动切换到默认的宝宝。";
                            showConfirmDialog("温馨提示", content, new NormalDialogListener() {
                                @Override
                                public void onPositiveClick(View view) {
                                    if (ClickThrottle.isRapidCall(view.getId())) {
                                        return;
                                    }
                                    if (babyInfo.getManager_flag() == 0) {
                                        showToast("您没有该权限！");
                                        return;
                                    }
                                    submitBabyAction(1, babyInfo.getBaby_id(), pos);
                                }

                                @Override
                                public void onNegativeClick(View v) {
                                }
                            });
                        } else {
                            if (babyInfo.getManager_flag() == 0) {
                                showToast("您没有该权限！");
                                return;
                            }
                            submitBabyAction(2, babyInfo.getBaby_id(), pos);
                        }
                        break;
                    case 3:
                    default:
                }
                popupMenu.dismiss();

            }

            // Builds a new four-item menu on each long press. The header shows the nickname; when
            // it is empty, a label is chosen by stage, and stages outside 1 to 3 keep the default
            // label.
            private boolean onItemLongClick(BabyInfo babyInfo, int pos, View view) {
                popupMenu = new MidDialog.MidDialogBuilder(context)
                        .setTextSize(14)
                        .setCanceledOnTouchOutside(false)
                        .setListener((button, which) -> {
                            onButtonClick(view, babyInfo, pos, button, which);
                        }).build();
                ArrayList<String> items = new ArrayList<>();
                String str = "宝宝";
                if (TextUtils.isEmpty(babyInfo.getNickname())) {
                    if (babyInfo.getStage() == 1) {
                        str = "备孕";
                    } else if (babyInfo.getStage() == 2) {
                        str = "怀孕";
                    } else if (babyInfo.getStage() == 3) {
                        str = "宝宝";
                    }
                } else {
                    str = babyInfo.getNickname();
                }
                items.add(str);
                items.add("查看宝宝信息");
                items.add("删除宝宝");
                items.add("取消");
                popupMenu.setItems(items);
                popupMenu.show();

                // Returning true consumes the long press.
                return true;
            }
        };
        rv_xin_baby.setAdapter(babyAdapter);
    }

    private void initRefresh() {
        setRefreshLayout(srl_xin_baby_refresh);
        srl_xin_baby_refresh.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srl_xin_baby_refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Advances the page and reloads; showBabyInfos turns load-more off once a page
                // comes back short.
                super.onLoadMore(layout);
                pageIndex++;
                loadBabyList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Turns load-more back on, since showBabyInfos may have switched it off after a
                // short page.
                srl_xin_baby_refresh.setEnableLoadMore(true);
                pageIndex = 1;
                loadBabyList();
            }
        });
    }

    @Override
    public void showBabyInfos(List<BabyInfo> baby) {
        //要时刻关闭数据刷新状态
        srl_xin_baby_refresh.finishRefresh();
        srl_xin_baby_refresh.finishLoadMore();

        // The list is replaced rather than appended to, so each response becomes the whole
        // content.
        if (babyList.size() > 0) {
            babyList.clear();
        }
        babyList.addAll(baby);
        babyAdapter.notifyDataSetChanged();

        if (babyList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }

        // A response with fewer than 10 items counts as the last page. For example, 7 items turn
        // load-more off until the next pull-to-refresh.
        if (baby.size() < 10) {
            srl_xin_baby_refresh.setEnableLoadMore(false);
        }
    }

    private void onBackClick(View v) {
        finish();
    }


    @Override
    public void initViews() {
        babyFlag = Dapplication.getBabyStage();
        ntb_xin_baby.setTitleText("我的宝宝");
        ntb_xin_baby.setOnBackListener(this::onBackClick);
        setLoadSir(srl_xin_baby_refresh);
        showLoading();

        initRecyclerView();
        initRefresh();
        loadBabyList();

        // Bus subscription for list refreshes: each BabyListBus event runs onBabyListEvent, which
        // reloads from page 1 and refreshes user info.
        addDisposable(RxBus.getInstance()
                .toStickyObservable(BabyListBus.class)
                .subscribe(this::onBabyListEvent));
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // A retry from the error state requests the list again.
        loadBabyList();
    }

    @Override
    public void showPersonalInfo(PersonalInfo personalInfo) {
        Dapplication.setPersonalInfo(personalInfo);
    }

    @Override
    public void showPersonalStatus(int status, String msg, int position) {
        // Closes the loading dialog opened by submitBabyAction.
        dismissLoadingDialog();
        showToast(msg);
        // For status 1 on the baby whose id matches Dapplication.getBabyId, sticky events 166 and
        // 165 are posted. The row at position is removed for any status.
        if (status == 1 && babyList.get(position).getBaby_id() == Dapplication.getBabyId()) {
            RxBus.getInstance().postStickyWithCode(166, new BusEvent<>(166));
            RxBus.getInstance().postStickyWithCode(165, new BusEvent<>(165));
        }
        babyList.remove(position);
        babyAdapter.notifyDataSetChanged();
        // User info is reloaded after each delete, so the personal-info checks in onButtonClick
        // and OnClick see fresh data.
        presenter.getUserInfo();
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String errorTitle, String errorText) {
        // Error path for requests: restores the content view, closes any loading dialog and shows
        // only the title as a toast.
        showContent();
        dismissLoadingDialog();
        showToast(errorTitle);
    }

    @Override
    public XbPresenter createPresenter() {
        return new XbPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xin_baby;
    }
}
