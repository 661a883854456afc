/*
 * Message center screen that routes the user to one of four message lists. It has no presenter and
 * loads no data. initViews only sets up the title bar, and a single OnClick handler, wired to the
 * four rows by the binding class, picks the destination activity by view id.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;

/**
 * @description 消息中心界面
 */
public class MessagesActivity extends BaseActivity {
    @BindView(R.id.ntb_messages_center)
    NormalTitleBar ntb_messages_center;
    @BindView(R.id.tv_system_bulletin_count)
    TextView tv_system_bulletin_count;
    @BindView(R.id.tv_consult_service_count)
    TextView tv_consult_service_count;
    @BindView(R.id.tv_messages_notice_count)
    TextView tv_messages_notice_count;
    @BindView(R.id.tv_punch_card_count)
    TextView tv_punch_card_count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_messages_center;
    }

    @Override
    public BasePresenter createPresenter() {
        // Nothing on this screen calls a presenter, so none is created.
        return null;
    }

    private void initTitleBar() {
        ntb_messages_center.setNtbWhiteBg(true);
        ntb_messages_center.setTitleText("消息中心");
        ntb_messages_center.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        initTitleBar();
    }

    @OnClick({R.id.rl_system_bulletin, R.id.rl_consult_service, R.id.rl_messages_notice, R.id.rl_punch_card_msg})
    public void OnClick(View v) {
        // Drops a repeated tap on the same view id inside the throttle window. This is on top of
        // the debouncing listener that the binding class installs.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        // Ids other than the four rows fall through without any action.
        switch (v.getId()) {
            case R.id.rl_system_bulletin:
                //系统公告
                openActivity(SystemBulletinActivity.class);
                break;
            case R.id.rl_consult_service:
                //咨询服务
                openActivity(ConsultServiceActivity.class);
                break;
            case R.id.rl_messages_notice:
                //消息通知
                openActivity(MessagesNoticeActivity.class);
                break;
            case R.id.rl_punch_card_msg:
                //打卡消息
                openActivity(PunchCardMsgActivity.class);
                break;
        }
    }
}
