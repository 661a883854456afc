/*
 * Shows the new-message notification settings screen. It asks the presenter for the user's
 * notification settings and lists them, one switch per entry, and sends each switch tap to the
 * presenter. A tap does not flip the switch on the spot. It builds a form body with the entry's
 * type_id and the opposite switch_flag, shows a loading dialog, and passes the row position along.
 * The matching result callback flips the stored flag at that same position and refreshes the list.
 * The header rows open the system notification settings, the reminder-set screen or a whitelist
 * tip.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.switchbutton.SwitchButton;
import com.calvatra.framlib.util.NotifyPermissionUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.NotifySet;
import com.norvoria.motherandbaby.contract.NotifySetView;
import com.norvoria.motherandbaby.presenter.NotifySetPresenter;
import com.norvoria.motherandbaby.utils.remind.RemindTipUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 消息通知设置
 */
public class NotificaSetActivity extends BaseActivity<NotifySetPresenter> implements NotifySetView {
    /**
     * Filled in from the layout by NotificaSetActivity_ViewBinding before initViews uses it.
     */
    @BindView(R.id.ntb_notifica_set)
    NormalTitleBar ntb_notifica_set;
    @BindView(R.id.ll_message_notifications)
    LinearLayout ll_message_notifications;
    @BindView(R.id.lv_notify_msg_data)
    NoScrollListview lv_notify_msg_data;
    @BindView(R.id.lv_notify_dialog_data)
    NoScrollListview lv_notify_dialog_data;
    /**
     * Holds the most recent tip dialog; each showTipDialog call replaces it.
     */
    private NormalDialog dialog;
    /**
     * Created in initViews; showSaveResult, showUpdateResult and showNotifySets call
     * notifyDataSetChanged on these, so they need initViews to have run first.
     */
    private LvCommonAdapter<NotifySet> msgAdapter = null;
    private LvCommonAdapter<NotifySet> dialogAdapter = null;
    //提示信息数据
    private List<NotifySet> msgList = new ArrayList<>();
    //提示弹窗数据
    private List<NotifySet> dialogList = new ArrayList<>();


    private void onBack(View view) {
        finish();
    }

    /**
     * Builds a titled dialog with fixed text sizes and shows it at once; listener receives the
     * button clicks.
     */
    private void showTipDialog(String title, String content, NormalDialogListener listener) {
        dialog = new NormalDialog.NormalDialogBuilder(this)
                .setButtonTextSize(14)
                .setShowTitle(true).setTitle(title).setTitleSize(16)
                .setContent(content).setContentSize(14).setContentColor(R.color.color_222222)
                .setListener(listener).build();
        dialog.show();
    }

    /**
     * Flips the local flag instead of reading it back, so a flag of 1 becomes 0 and anything else
     * becomes 1; position must be a valid index into msgList.
     */
    @Override
    public void showSaveResult(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        msgList.get(position).setSwitch_flag(msgList.get(position).getSwitch_flag() == 1 ? 0 : 1);
        msgAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the loading state and shows msg; type is not used.
     */
    @Override
    public void showMessage(String msg, String type) {
        dismissLoadingDialog();
        showToast(msg);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        // The back arrow just closes the screen.
        ntb_notifica_set.setOnBackListener((View view) -> onBack(view));
        ntb_notifica_set.setNtbWhiteBg(false);
        ntb_notifica_set.setTitleText("新消息通知");
        // Each row shows the entry's icon and name, with the switch checked only when switch_flag
        // is 1.
        msgAdapter = new LvCommonAdapter<NotifySet>(this, msgList, R.layout.item_notify_list) {

            @Override
            protected void convert(LvViewHolder viewHolder, NotifySet bean, int position) {
                ImageLoader.loadWithLoadingPlaceholder((ImageView) viewHolder.getView(R.id.img_control), bean.getIcon_src());
                viewHolder.setText(R.id.tv_control_name, bean.getName());
                SwitchButton sb_system_playback = (SwitchButton) viewHolder.getView(R.id.sb_system_playback);
                sb_system_playback.setChecked(bean.getSwitch_flag() == 1);
                // The click is bound to the surrounding ll_switch_dialog layout. The switch is
                // redrawn only when a result callback flips the flag and notifies the adapter.
                viewHolder.setOnClickListener(R.id.ll_switch_dialog, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Target value for the request: a current flag of 1 sends 0, and 0 or any
                        // other value sends 1.
                        int switch_flag = bean.getSwitch_flag() == 1 ? 0 : 1;
                        showLoadingDialog();
                        FormBodys bodys = new FormBodys.Builder()
                                .add("type_id", bean.getType_id())
                                .add("switch_flag", switch_flag)
                                .build();
                        // The row position travels with the request so the result can be applied
                        // to the same entry.
                        presenter.updateNotifyData(bodys, position);
                    }
                });
            }
        };
        lv_notify_msg_data.setAdapter(msgAdapter);
        // Same row layout and request shape as the message list, but sent through updateDialogData
        // and backed by dialogList.
        dialogAdapter = new LvCommonAdapter<NotifySet>(this, dialogList, R.layout.item_notify_list) {

            @Override
            protected void convert(LvViewHolder viewHolder, NotifySet bean, int position) {
                ImageLoader.loadWithLoadingPlaceholder((ImageView) viewHolder.getView(R.id.img_control), bean.getIcon_src());
                viewHolder.setText(R.id.tv_control_name, bean.getName());
                SwitchButton sb_system_playback = (SwitchButton) viewHolder.getView(R.id.sb_system_playback);
                sb_system_playback.setChecked(bean.getSwitch_flag() == 1);
                viewHolder.setOnClickListener(R.id.ll_switch_dialog, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int switch_flag = bean.getSwitch_flag() == 1 ? 0 : 1;
                        showLoadingDialog();
                        FormBodys bodys = new FormBodys.Builder()
                                .add("type_id", bean.getType_id())
                                .add("switch_flag", switch_flag)
                                .build();
                        presenter.updateDialogData(bodys, position);
                    }
                });
            }
        };
        lv_notify_dialog_data.setAdapter(dialogAdapter);
        // Called last because showNotifySets refreshes dialogAdapter, which must already exist.
        loadNotifySettings();
    }


    @OnClick({R.id.ll_message_notifications, R.id.ll_reminder_set, R.id.ll_add_whitelist})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_message_notifications:
                // When notifications are off, the settings page opens directly. When they are on,
                // the user confirms first, since going there would be to turn them off.
                boolean notifyEnabled = NotifyPermissionUtils.isNotifyEnabled(NotificaSetActivity.this);
                if (!notifyEnabled) {
                    //跳转到通知设置
                    NotifyPermissionUtils.openNotifySetting(NotificaSetActivity.this);
                } else {
                    showTipDialog("温馨提示", "通知权限已开启,您确定跳转到设置关闭通知?", new NormalDialogListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            //跳转到通知设置
                            NotifyPermissionUtils.openNotifySetting(NotificaSetActivity.this);
                        }

                        // Cancelling takes no further action.
                        @Override
                        public void onNegativeClick(View v) {

                        }
                    });
                }

                break;
            case R.id.ll_reminder_set:
                openActivity(ReminderSetActivity.class);
                break;
            case R.id.ll_add_whitelist:
                // context comes from BaseActivity.
                RemindTipUtils.showWhitelistTip(context);
                break;
        }
    }

    /**
     * Same flip as showSaveResult but applied to dialogList, e.g. a stored flag of 0 becomes 1,
     * then the dialog list is redrawn.
     */
    @Override
    public void showUpdateResult(String tip, int position) {
        dismissLoadingDialog();
        showToast(tip);
        dialogList.get(position).setSwitch_flag(dialogList.get(position).getSwitch_flag() == 1 ? 0 : 1);
        dialogAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView(String msg) {

    }

    //获取消息通知设置
    public void loadNotifySettings() {
        // The request carries an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        presenter.loadNotifySet(map);
    }

    /**
     * Clears first so a repeated load replaces the entries instead of appending duplicates, and
     * fills the same list object that was handed to dialogAdapter; only dialogList is filled here.
     */
    @Override
    public void showNotifySets(List<NotifySet> mList) {
        dialogList.clear();
        dialogList.addAll(mList);
        dialogAdapter.notifyDataSetChanged();
    }


    @Override
    public NotifySetPresenter createPresenter() {
        return new NotifySetPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifica_set;
    }
}
