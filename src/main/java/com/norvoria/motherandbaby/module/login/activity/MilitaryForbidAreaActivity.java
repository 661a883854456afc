/*
 * Lets the user pick one of three server environments and shows the base address that matches the
 * choice. On confirm it saves the choice as an int in preferences, deletes two stored keys and
 * terminates the process. initViews reads the saved index, checks the matching radio button and
 * keeps environmentIndex in step with the radio group. clearDataAndExit does not read
 * environmentIndex; it reads the radio buttons directly. Cancel closes the screen without saving
 * anything.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.R;

/**
 * 类描述：线上环境地址切换
 *
 */

public class MilitaryForbidAreaActivity extends BaseActivity {
    @BindView(R.id.rgEnvironment)
    RadioGroup rgEnvironment;
    @BindView(R.id.rbRelease)
    RadioButton mrbRelease;
    @BindView(R.id.rbReleaseTest)
    RadioButton mrbReleaseTest;
    @BindView(R.id.rbTest)
    RadioButton mrbTest;
    @BindView(R.id.tvServerDomain)
    TextView tvServerDomain;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    //环境索引：0=线上正式，1=线上测试，2=离线测试
    private int environmentIndex = 0;

    // ====================================================================
    // 初始化逻辑
    // ====================================================================

    @Override
    public int getLayoutId() {
        return R.layout.military_forbid_area_activity;
    }

    @Override
    public void initViews() {
        //读取已保存的环境，默认线上正式环境
        environmentIndex = PrefsUtils.getInt("RELEASE_ENVIRONMENT_boolean", 0);
        // A stored index outside 0..2 matches no branch, so no button is checked and the domain
        // text keeps its layout value; the call to setRadioChecked below then unchecks all three
        // buttons.
        if (environmentIndex == 0) {
            mrbRelease.setChecked(true);
            tvServerDomain.setText("https://www.service.example/");
        } else if (environmentIndex == 1) {
            mrbReleaseTest.setChecked(true);
            tvServerDomain.setText("https://demo.service.example/");
        } else if (environmentIndex == 2) {
            mrbTest.setChecked(true);
            tvServerDomain.setText("http://192.168.1.254/");
        }
        //监听选择变化
        rgEnvironment.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps checkedId back to the 0/1/2 index. An id not listed here, such as -1 when the
            // group is cleared, leaves environmentIndex unchanged before setRadioChecked reapplies
            // it.
            switch (checkedId) {
                case R.id.rbRelease:
                    environmentIndex = 0;
                    tvServerDomain.setText("https://www.service.example/");
                    break;
                case R.id.rbReleaseTest:
                    environmentIndex = 1;
                    tvServerDomain.setText("https://demo.service.example/");
                    break;
                case R.id.rbTest:
                    environmentIndex = 2;
                    tvServerDomain.setText("http://192.168.1.254/");
                    break;
            }
            setRadioChecked(environmentIndex);
        });

        // Applies the loaded index again once the listener is attached, so the other two buttons
        // end up unchecked.
        setRadioChecked(environmentIndex);
    }

    // ====================================================================
    // 内部逻辑
    // ====================================================================

    /**
     * 设置单选框选中状态
     *
     * @param index 0、1、2
     */
    private void setRadioChecked(int index) {
        // For index 0, 1 or 2 exactly one button ends up checked; any other value unchecks all
        // three.
        mrbRelease.setChecked(index == 0);
        mrbReleaseTest.setChecked(index == 1);
        mrbTest.setChecked(index == 2);
    }

    /**
     * 清空资料并切换环境退出
     */
    protected void clearDataAndExit() {
        // The saved value comes from the buttons' checked state, not from environmentIndex; when
        // no button is checked it falls back to 0.
        if (mrbRelease.isChecked()) {
            PrefsUtils.putInt("RELEASE_ENVIRONMENT_boolean", 0);
        } else if (mrbReleaseTest.isChecked()) {
            PrefsUtils.putInt("RELEASE_ENVIRONMENT_boolean", 1);
        } else if (mrbTest.isChecked()) {
            PrefsUtils.putInt("RELEASE_ENVIRONMENT_boolean", 2);
        } else {
            //兜底
            PrefsUtils.putInt("RELEASE_ENVIRONMENT_boolean", 0);
        }
        //清除关键数据
        PrefsUtils.remove("BABY_INFO");
        // member_key is the key VerificaActivity uses to store the API token after login, so
        // removing it drops the saved token.
        PrefsUtils.remove("member_key");
        //退出应用
        System.exit(0);
        finish();
    }

    // ====================================================================
    // 界面交互
    // ====================================================================

    @OnClick({R.id.btnOk, R.id.btnCancel})
    public void onClick(View view) {
        // Only btnOk saves and exits; btnCancel closes the screen and leaves the saved environment
        // as it was.
        switch (view.getId()) {
            case R.id.btnOk:
                clearDataAndExit();
                break;
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    /**
     * This screen has no presenter, since all of its work is done on local preferences and views.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
