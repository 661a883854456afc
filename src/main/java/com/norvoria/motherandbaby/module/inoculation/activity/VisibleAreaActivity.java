/*
 * Lets the user pick one of two visibility rows, marks the chosen row with a check icon, and
 * returns that row's label to the caller. initViews reads the incoming label, preselects a row
 * from it, and wires the two row taps, the right-hand title action and the back action. A row tap
 * only updates the icons and selectedArea. saveVisibleArea builds the result from selectedArea, or
 * from the preselected row if no row was tapped. confirmExit compares selectedArea with the
 * incoming label to decide between closing directly and showing the save prompt.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;

/**
 * 选择可见范围
 */
public class VisibleAreaActivity extends BaseActivity {
    /**
     * 传入的可见范围
     */
    private String originalArea = null;
    /**
     * 选择的可见范围
     */
    private String selectedArea = null;

    @BindView(R.id.ntb_visible_area)
    NormalTitleBar ntbVisibleArea;
    @BindView(R.id.iv_visible_all)
    ImageView ivVisibleAll;
    @BindView(R.id.tv_visible_all)
    TextView tvVisibleAll;
    @BindView(R.id.iv_visible_my)
    ImageView ivVisibleMy;
    @BindView(R.id.tv_visible_my)
    TextView tvVisibleMy;
    @BindView(R.id.ll_visible_all)
    LinearLayout llVisibleAll;
    @BindView(R.id.ll_visible_my)
    LinearLayout llVisibleMy;
    /**
     * Holds the prompt most recently built by showSaveDialog; each call replaces it.
     */
    private NormalDialog dialog = null;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Moves the check icon to the all row and records that row's label text as the selection, so
     * the result is whatever text the layout shows there.
     */
    private void selectAllVisible(View v) {
        ivVisibleMy.setVisibility(View.INVISIBLE);
        ivVisibleAll.setVisibility(View.VISIBLE);
        selectedArea = tvVisibleAll.getText().toString();
    }

    /**
     * Same as selectAllVisible but for the my row; hiding the other icon keeps exactly one row
     * checked.
     */
    private void selectMyVisible(View v) {
        ivVisibleAll.setVisibility(View.INVISIBLE);
        ivVisibleMy.setVisibility(View.VISIBLE);
        selectedArea = tvVisibleMy.getText().toString();
    }

    private void saveVisibleArea(Bundle b, View v) {
        // Rapid repeated taps on the confirm action are dropped, so the result is built and the
        // activity finished only once.
        if (ClickThrottle.isRapidCall(v)) {
            return;
        }
        Bundle bundle = new Bundle();
        // selectedArea is set only by tapping a row; if neither row was tapped, the label of the
        // preselected row is returned.
        bundle.putString("INP_VISIBLE_AREA", selectedArea != null ? selectedArea
                : (ivVisibleMy.getVisibility() == View.VISIBLE ? tvVisibleMy : tvVisibleAll).getText().toString());
        // The caller reads the chosen label under the key INP_VISIBLE_AREA.
        finishWithResult(bundle);
    }

    private void confirmExit(View v) {
        // selectedArea stays null until a row is tapped, so backing out without tapping never
        // matches and goes to the prompt. Tapping the row that was already preselected makes the
        // two equal and closes directly.
        if (originalArea.equals(selectedArea)) {
            finish();
        } else {
            showSaveDialog("是否保存可见范围的修改?");
        }
    }

    /**
     * Builds a titled prompt with two buttons and the given message, stores it in dialog and shows
     * it.
     */
    private void showSaveDialog(String dialogContent) {
        dialog = new NormalDialog.NormalDialogBuilder(this)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle("提示")
                .setTitleSize(16)
                .setContent(dialogContent)
                .setContentSize(14)
                .setLeftText("不保存")
                .setRightText("保存")
                //设置默认内容颜色222222
                .setContentColor(R.color.color_222222)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {

                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public void initViews() {
        Bundle intent = getIntent().getExtras();
        // getString with a default returns an empty string when the key is absent, so originalArea
        // is non-null for the equals checks here and in confirmExit.
        originalArea = intent.getString("inp_visible_area", "");

        ntbVisibleArea.setTitleText("选择可见范围");
        ntbVisibleArea.setOnBackListener(this::onBackClick);
        ntbVisibleArea.setRightTitleVisibility(true);
        ntbVisibleArea.setRightTitle("确定");

        // Preselection: the first literal checks the all row and the second checks the my row. Any
        // other value, including the empty default, falls back to the all row.
        if (originalArea.equals("所有亲")) {
            ivVisibleAll.setVisibility(View.VISIBLE);
            ivVisibleMy.setVisibility(View.INVISIBLE);
        } else if (originalArea.equals("仅自己")) {
            ivVisibleAll.setVisibility(View.INVISIBLE);
            ivVisibleMy.setVisibility(View.VISIBLE);
        } else {
            ivVisibleAll.setVisibility(View.VISIBLE);
            ivVisibleMy.setVisibility(View.INVISIBLE);
        }

        llVisibleAll.setOnClickListener(v -> selectAllVisible(v));
        llVisibleMy.setOnClickListener(v -> selectMyVisible(v));
        // The right-hand title text acts as the confirm button.
        ntbVisibleArea.setOnRightTextListener(v -> {
            saveVisibleArea(intent, v);
        });
        // Back is routed through confirmExit, so a changed selection can raise the save prompt
        // instead of closing at once.
        ntbVisibleArea.setOnBackListener(v -> {
            confirmExit(v);
        });
    }

    /**
     * 布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_visible_area;
    }

    /**
     * 创建 Presenter
     */
    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; this screen only handles local view state.
        return null;
    }
}
