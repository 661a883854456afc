/*
 * Shows the user's invite-a-friend screen: a paged list of invited friends, the invite code the
 * user has bound, and a way to bind one. Views come from ButterKnife bindings, and initViews sets
 * up the title bar and the bind area, then calls initRefreshAndList to build the list and fetch
 * page 1. The presenter answers through showInviteFriends, showInviteResult or showMessage, and
 * all of them read the shared page counter. The code can come from typed input or a scan result;
 * sharing goes through ShareController, which calls back into onSmsClick or onQrCodeClick.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.ValidateUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.contract.InviteView;
import com.norvoria.motherandbaby.presenter.InviteFriendPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.personal.InviteFriend;
import com.norvoria.motherandbaby.share3.ShareExtraListener;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.view.comqrcode.GenerateActivity;
import com.norvoria.motherandbaby.view.comqrcode.QRCodeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendActivity extends BaseActivity<InviteFriendPresenter> implements InviteView, ShareExtraListener {

    @BindView(R.id.ntb_invite_friend)
    NormalTitleBar ntb_invite_friend;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.ll_edt_data)
    LinearLayout ll_edt_data;
    @BindView(R.id.edt_invite_code)
    EditText edt_invite_code;
    @BindView(R.id.tv_sure_invite)
    TextView tv_sure_invite;
    @BindView(R.id.tv_invite_num)
    TextView tv_invite_num;
    @BindView(R.id.lv_data_invite)
    ListView lv_data_invite;

    /**
     * Backing list owned by inviteAdapter; it is cleared only when page 1 arrives, and later pages
     * are appended to it.
     */
    private List<InviteFriend> inviteList = new ArrayList<>();
    private LvCommonAdapter<InviteFriend> inviteAdapter = null;
    /**
     * One-based page number; it is changed before each request so showInviteFriends can tell a
     * fresh load (1) from a load-more.
     */
    private int page = 1;
    private ShareController shareHelper = null;
    @BindView(R.id.rl_invite_friend_data)
    RelativeLayout rl_invite_friend_data;

    @BindView(R.id.byt_refresh_invite)
    SmartRefreshLayout byt_refresh_invite;

    @Override
    public InviteFriendPresenter createPresenter() {
        return new InviteFriendPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    /**
     * 邀请好友列表请求
     */
    private void requestInviteList() {
        // Each request asks for 10 rows, the same size showInviteFriends uses to decide whether
        // more pages exist.
        Map<String, Object> getMap = new HashMap<>();
        getMap.put("per_page", 10);
        getMap.put("page", page);
        presenter.loadInviteFriends(getMap);
    }

    /**
     * url 获取邀请码值
     */
    private String extractQueryParam(String strUrl, String name) {
        // Takes the text after the first "?"; with no "?" indexOf gives -1, so the whole string is
        // searched. Returns the first "&"-separated segment containing name, with "name=" removed,
        // or "" if none match; for example "...?a=1&invitation_code=AB12" yields "AB12".
        String queryString = strUrl.substring(strUrl.indexOf("?") + 1);
        String v;
        String[] paramString = queryString.split("&");
        for (String s : paramString) {
            if (s.contains(name)) {
                v = s.replace(name + "=", "");
                return v;
            }
        }
        return "";
    }

    private void initRefreshAndList() {
        // The loading state is attached to rl_invite_friend_data and stays until showContent is
        // called from a presenter callback.
        setLoadSir(rl_invite_friend_data);
        showLoading();
        shareHelper = new ShareController(this);
        // Pull-to-refresh is off, so in practice only load-more fires, and onRefresh stays as the
        // reset path back to page 1.
        byt_refresh_invite.setEnableRefresh(false);
        setRefreshLayout(byt_refresh_invite);
        byt_refresh_invite.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        byt_refresh_invite.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestInviteList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                requestInviteList();
            }
        });
        // Each row shows mobile and formatted creation time. An activate_flag of 1 shows only
        // img_hongbao_s; any other value shows the status text and icon instead.
        inviteAdapter = new LvCommonAdapter<InviteFriend>(this, inviteList, R.layout.item_invite_data) {
            @Override
            protected void convert(LvViewHolder holder, final InviteFriend friend, int position) {
                holder.setText(R.id.tv_invite_friends, friend.getMobile());
                String s = AppTimeInfo.formatTime(AppTimeInfo.INVITE_TIME_FORMAT, friend.getCreated_datetime());
                holder.setText(R.id.tv_invite_time, s);
                TextView tv_invite_status = ((TextView) holder.getView(R.id.tv_invite_status));
                ImageView img_invite_status = ((ImageView) holder.getView(R.id.img_invite_status));
                final ImageView img_hongbao_s = ((ImageView) holder.getView(R.id.img_hongbao_s));
                if (friend.getActivate_flag() == 1) {
                    tv_invite_status.setVisibility(View.GONE);
                    img_invite_status.setVisibility(View.GONE);
                    img_hongbao_s.setVisibility(View.VISIBLE);
                } else {
                    tv_invite_status.setVisibility(View.VISIBLE);
                    tv_invite_status.setVisibility(View.VISIBLE);
                    img_invite_status.setVisibility(View.VISIBLE);
                    img_hongbao_s.setVisibility(View.GONE);
                }
                holder.getView(R.id.ll_show_hand).setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Only flag 0 shows the reminder toast (the user has not logged in yet and
                        // points are granted after login); tapping an activated row does nothing.
                        if (friend.getActivate_flag() == 0) {
                            showToast("该用户未登录,请提醒，登录后即可获得积分奖励");
                        }
                    }
                });
            }
        };
        lv_data_invite.setAdapter(inviteAdapter);
        // First request goes out with page still 1, so its reply clears the list and finishes
        // refresh.
        requestInviteList();
    }


    private void onBackClick(View view) {
        finish();
    }

    /**
     * 绑定我的邀请师
     */
    private void bindInviteCode(String invitation_code) {
        showLoadingDialog();
        // The code is sent as the form field invitation_code; it is also passed to the presenter
        // so showInviteResult can display it without reading the field again.
        FormBodys formBody = new FormBodys.Builder().add("invitation_code", invitation_code).build();
        presenter.bindInvite(formBody, invitation_code);
    }

    @Override
    public void showInviteResult(String resultMsg, String inviteCode) {
        dismissLoadingDialog();
        showToast(resultMsg);
        tv_invite_code.setVisibility(View.VISIBLE);
        // On success the input area is swapped for the bound-code label, the same state initViews
        // shows when a bound code already exists.
        tv_invite_code.setText("我绑定的邀请码：" + inviteCode);
        ll_edt_data.setVisibility(View.GONE);
        // Sticky posting lets subscribers that register after this point still receive the event
        // telling them the user's info changed.
        RxBus.getInstance().postSticky(new MyInfoEvent());
    }

    @Override
    public void initViews() {
        ntb_invite_friend.setTitleText("邀请好友");
        ntb_invite_friend.setOnBackListener(this::onBackClick);
        // The label text is set even when the code is empty; it is hidden in that case, so only a
        // non-empty code is ever shown.
        tv_invite_code.setText("我绑定的邀请码：" + Dapplication.getPersonalInfo().getBind_invitation_code());
        if (TextUtils.isEmpty(Dapplication.getPersonalInfo().getBind_invitation_code())) {
            ll_edt_data.setVisibility(View.VISIBLE);
            tv_invite_code.setVisibility(View.GONE);
        } else {
            tv_invite_code.setVisibility(View.VISIBLE);
            ll_edt_data.setVisibility(View.GONE);
        }
        initRefreshAndList();
    }


    @OnClick({R.id.tv_share_invite, R.id.img_invitation_code, R.id.tv_sure_invite})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_invite:
                if (shareHelper != null) {
                    // The share link is INVITE_SHARE_URL with the user's own invitation code
                    // appended; passing this as the listener routes the SMS and QR menu entries to
                    // onSmsClick and onQrCodeClick.
                    shareHelper.showShareMenuWithExtras(contentView, "", "邀请好友", "安心育儿专注孕产行业很多年，让宝宝更聪明，妈妈更漂亮", AppConstants.INVITE_SHARE_URL + Dapplication.getPersonalInfo().getInvitation_code(), "", this);
                }
                break;
            case R.id.img_invitation_code:
                //获取二维码页面
                QRCodeActivity.start(this, "获取邀请码");
                break;
            case R.id.tv_sure_invite:
                // Empty input is rejected before any network call; whitespace-only text is not
                // empty and passes.
                if (TextUtils.isEmpty(edt_invite_code.getText().toString())) {
                    showToast("请填写邀请码");
                    return;
                }
                bindInviteCode(edt_invite_code.getText().toString());
                break;
        }
    }

    @Override
    public void onSmsClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android-dir/mms-sms");
        // The SMS body reuses the share slogan plus the same invite link as the share menu.
        intent.putExtra("sms_body", "安心育儿专注孕产行业很多年，让宝宝更聪明，妈妈更漂亮。" + AppConstants.INVITE_SHARE_URL + Dapplication.getPersonalInfo().getInvitation_code());
        startActivity(intent);
    }

    @Override
    public void onQrCodeClick() {
        Bundle bundle = new Bundle();
        // GenerateActivity receives the user's own invitation code under INP_TESTGENERATE_DATA.
        bundle.putString("INP_TESTGENERATE_DATA", Dapplication.getPersonalInfo().getInvitation_code());
        openActivity(GenerateActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 处理扫描结果（在界面上显示）
                case 100:
                    String result = data.getExtras().getString("REQUEST_SCAN_CODE_TAG", "");
                    if (!TextUtils.isEmpty(result)) {
                        String invitation_code = result;
                        if (ValidateUtils.isUrl(result)) {
                            invitation_code = extractQueryParam(result, "invitation_code");
                        }
                        edt_invite_code.setText(invitation_code);
                        // A scanned code is bound at once without pressing the confirm button; the
                        // text field is filled only so the user sees it.
                        bindInviteCode(invitation_code);
                    } else {
                        showToast("扫描二维码失败");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        // Both the refresh and load-more indicators are finished because this path does not know
        // which kind of request failed.
        byt_refresh_invite.finishRefresh();
        byt_refresh_invite.finishLoadMore();
        showContent();
        showToast(msg);
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void showInviteFriends(List<InviteFriend> date, int total) {
        showContent();
        if (page == 1) {
            inviteList.clear();
            byt_refresh_invite.finishRefresh();
        } else {
            byt_refresh_invite.finishLoadMore();
        }
        // Load-more stays on only after a full page: 10 rows keeps it on, 7 rows turns it off.
        byt_refresh_invite.setEnableLoadMore(date.size() >= 10);
        inviteList.addAll(date);
        inviteAdapter.notifyDataSetChanged();
        // The header shows the server's total, not the number of rows loaded so far.
        tv_invite_num.setText("邀请好友(" + total + ")");

    }
}
