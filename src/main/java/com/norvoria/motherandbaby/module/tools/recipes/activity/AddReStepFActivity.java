/*
 * Collects the first step of a recipe upload: a cover image, a required name and an optional
 * introduction. Tapping the cover opens the image selector, and onActivityResult stores the
 * returned path in coverPath and shows it. The title bar's right text checks the cover and then
 * the name, packs all three into a RecipesBean and sends it to RecipesAddEdtActivity in a Bundle.
 * It then finishes, so going back from the next screen does not return here.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.KeyboardUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.ImageSelectActivity;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

/**
 * <pre>
 *     desc   : 添加食谱页面： 第一步
 * </pre>
 */
public class AddReStepFActivity extends BaseActivity {

    /**
     * These view fields are assigned by AddReStepFActivity_ViewBinding and are null before binding
     * and after unbind.
     */
    @BindView(R.id.ntb_recipes_add_step_f)
    NormalTitleBar ntb_recipes_add_step_f;
    @BindView(R.id.img_recipes_add_cover)
    RoundedConnerImageView img_recipes_add_cover;
    @BindView(R.id.edt_recipes_add_name)
    EditText edt_recipes_add_name;
    @BindView(R.id.edt_recipes_add_introduce)
    EditText edt_recipes_add_introduce;

    /**需要上传的封面图*/
    private String coverPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipes_add_step_first;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this screen only keeps local view state and passes data on in a Bundle.
        return null;
    }

    /**
     * 打开相册
     */
    private void openImageSelector() {
        context.getPackageName();
        // Request code 817 must match the check in onActivityResult, or the chosen image is
        // ignored.
        ImageSelectActivity.start(this, 817, 0);
    }

    @Override
    public void initViews() {
        ntb_recipes_add_step_f.setTitleText("上传食谱");
        ntb_recipes_add_step_f.setRightTitle("下一步");
        ntb_recipes_add_step_f.setRightTitleVisibility(true);
        ntb_recipes_add_step_f.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        ntb_recipes_add_step_f.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The cover is checked before the name, so only the first missing item is reported
                // on each tap. The introduction is never checked and may be an empty string.
                if (TextUtils.isEmpty(coverPath)) {
                    showToast("请添加封面");
                    return;
                }
                if (TextUtils.isEmpty(edt_recipes_add_name.getText().toString())) {
                    showToast("请填写食谱名称");
                    return;
                }
                // The constructor takes the name, then the introduction, then the cover path.
                RecipesBean step1 = new RecipesBean(edt_recipes_add_name.getText().toString(), edt_recipes_add_introduce.getText().toString(), coverPath);
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(edt_recipes_add_name);
                Bundle bundle = new Bundle();
                // These two keys must match what RecipesAddEdtActivity reads; the step type is
                // fixed at 0 here.
                bundle.putParcelable("RECIPES_STEP_DATA", step1);
                bundle.putInt("RECIPES_STEP_TYPE", 0);
                openActivity(RecipesAddEdtActivity.class, bundle);
                finish();
            }
        });
    }

    /**
     * 获取封面照片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled selections, leave coverPath as it was. If
        // the "data" extra is missing or empty, coverPath becomes null or empty: the old image
        // stays visible, but Next again asks for a cover.
        if (resultCode == Activity.RESULT_OK && requestCode == 817) {
            coverPath = data.getStringExtra("data");
            if (!TextUtils.isEmpty(coverPath)) {
                ImageLoader.loadWithLoadingPlaceholder(img_recipes_add_cover, coverPath);
            }
        }
    }

    @OnClick({R.id.img_recipes_add_cover})
    public void onClickView(View view){
        // ClickThrottle drops repeated taps on the same view id, on top of the debouncing in the
        // binding, so the selector is not opened twice.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()){
            case R.id.img_recipes_add_cover://添加封面
                openImageSelector();
                break;
        }
    }
}
