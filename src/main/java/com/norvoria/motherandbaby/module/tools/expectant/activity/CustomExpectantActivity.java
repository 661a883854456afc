/*
 * Form for creating or editing one custom item with a name and a unit text, sent through
 * CustomExpectantPresenter. Intent extras choose the behaviour: type 0 adds an item to the list
 * given by mode, and type 1 edits the passed ExpectantBean and shows a delete link. Saving checks
 * that both fields are non-empty, shows a loading dialog and calls the presenter. The presenter
 * answers through the TextStatusView callbacks, which dismiss the dialog and toast the message. On
 * success or failure they also post an ExpectantBus through RxBus and close the screen.
 */
package com.norvoria.motherandbaby.module.tools.expectant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.TextStatusView;
import com.norvoria.motherandbaby.presenter.CustomExpectantPresenter;
import com.norvoria.motherandbaby.entity.tools.expectant.ExpectantBean;
import com.norvoria.motherandbaby.entity.tools.expectant.ExpectantBus;
import com.norvoria.motherandbaby.tips.ExpectantTipsDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:待产包主页-添加待产包页面-自定义页面
 */
public class CustomExpectantActivity extends BaseActivity<CustomExpectantPresenter> implements TextStatusView {
    @BindView(R.id.ntb_custom_expectant)
    NormalTitleBar ntb_custom_expectant;
    @BindView(R.id.ed_article_name)
    ClearableEditText ed_article_name;
    @BindView(R.id.ed_article_num)
    ClearableEditText ed_article_num;
    @BindView(R.id.tv_article_delete)
    TextView tv_article_delete;
    private int customType = 0;//自定义类型:0-添加，1-编辑
    /**
     * Set only from the intent. It stays null when the add screen opens this activity, because
     * that screen passes no bean.
     */
    private ExpectantBean expectantBean = null;
    private int expectantMode = 0;//:0-待产妈妈，1-新生宝宝
    @Override
    public void initViews() {
        customType = getIntent().getIntExtra("CUSTOM_EXPECTANT_TYPE", 0);
        // Null if the extra is missing.
        expectantBean = getIntent().getParcelableExtra("CUSTOM_EXPECTANT_BEAN");
        expectantMode = getIntent().getIntExtra("CUSTOM_EXPECTANT_MODE", 0);
        initTitleBar();
        // In edit mode with a null bean, the fields stay empty and the delete link keeps its
        // layout visibility. Saving in that state ends with an edit-failed toast in saveExpectant.
        if (customType == 1) {
            if (null != expectantBean) {
                ed_article_name.setText(expectantBean.getPage_name());
                // Places the cursor after the pre-filled text.
                ed_article_name.setSelection(ed_article_name.getText().toString().length());
                ed_article_num.setText(expectantBean.getUnit());
                ed_article_num.setSelection(ed_article_num.getText().toString().length());
                tv_article_delete.setVisibility(View.VISIBLE);
            }
        } else {
            tv_article_delete.setVisibility(View.GONE);
        }

    }

    /**
     * build : 初始化标题栏
     */
    private void initTitleBar() {
        ntb_custom_expectant.setNtbWhiteBg(true);
        ntb_custom_expectant.setRightTitle("保存");
        ntb_custom_expectant.setOnLeftTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_custom_expectant.setLeftImagVisibility(false);
        ntb_custom_expectant.setLeftTitleVisibility(true);
        ntb_custom_expectant.setLeftTitle("取消");
        ntb_custom_expectant.setTitleText("自定义");
        ntb_custom_expectant.setRightTitleVisibility(true);
        ntb_custom_expectant.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Name is checked before unit. Only an empty string fails, so text made of spaces
                // passes.
                if (TextUtils.isEmpty(ed_article_name.getText().toString())) {
                    showToast("请输入名称");
                    return;
                }
                if (TextUtils.isEmpty(ed_article_num.getText().toString())) {
                    showToast("请输入数量");
                    return;
                }
                saveExpectant();
            }
        });
    }


    /**
     * Build:添加或编辑待产包
     */
    private void saveExpectant() {
        showLoadingDialog();
        FormBodys.Builder formBuilder = new FormBodys.Builder();
        formBuilder.add("name", ed_article_name.getText().toString());
        formBuilder.add("unit", ed_article_num.getText().toString());
        // Add mode sends a type: mode 0 becomes 1, and any other mode becomes 2. Edit mode sends
        // page_id instead of a type.
        if (customType == 0) {
            if (expectantMode == 0) {
                formBuilder.add("type", 1);//1:待产包，2:新生备儿
            } else {
                formBuilder.add("type", 2);//1:待产包，2:新生备儿
            }
            presenter.addCustomExpectant(formBuilder.build());
        } else {
            if (null == expectantBean) {
                showToast("编辑失败");
                return;
            }
            formBuilder.add("page_id", expectantBean.getPage_id());
            presenter.editCustomExpectant(formBuilder.build());
        }

    }

    /**
     * 删除待产包数据
     */
    private void deleteExpectant() {
        // Nothing to delete without a bean, for example in add mode.
        if (null == expectantBean) {
            return;
        }
        showLoadingDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page_id", expectantBean.getPage_id());
        presenter.deleteExpectantData(paramsMap);
    }
    /**
     * 删除确认弹窗
     */
    private void showDeleteDialog() {
        // The item is deleted only when the dialog reports option 1. See onDeleteConfirmed.
        new ExpectantTipsDialog.Builder(context).setTitle("提示")
                .setLayoutType(1).setContent("麻麻，您确定不需要准备这个物品吗？")
                .setListener(this::onDeleteConfirmed).create().show();
    }
    /**
     * build:删除确认弹窗点击选项
     */
    private void onDeleteConfirmed(int type) {
        // Any other option value does nothing here.
        if (type == 1) {
            deleteExpectant();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_expectant;
    }

    @Override
    public CustomExpectantPresenter createPresenter() {
        return new CustomExpectantPresenter(this);
    }

    /**
     * Dismisses the dialog and toasts, but leaves the screen open and posts no event, unlike the
     * two callbacks below.
     */
    @Override
    public void showMessage(String message, String status) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showErrorView(String message) {

    }

    @Override
    public void showInfoMessage(String message) {
        dismissLoadingDialog();
        showToast(message);
        if (customType == 0) {
            RxBus.getInstance().postSticky(new ExpectantBus());
        } else {
            RxBus.getInstance().postSticky(new ExpectantBus());
        }
        finish();
    }

    @Override
    public void showFailureMessage(String message) {
        dismissLoadingDialog();
        showToast(message);
        RxBus.getInstance().postSticky(new ExpectantBus());
        finish();
    }

    @OnClick({R.id.tv_article_delete})
    public void OnClick(View v) {
        // Drops a repeated click on the same view id that ClickThrottle treats as too rapid. This
        // adds to the debouncing in the binding class.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_article_delete://删除待产包标题
                showDeleteDialog();
                break;
        }
    }
}
