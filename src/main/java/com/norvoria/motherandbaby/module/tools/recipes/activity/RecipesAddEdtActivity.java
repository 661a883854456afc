/*
 * Screen for creating or editing a recipe. It reads a RecipesBean and a type flag from the
 * launching Intent, fills in the cover, name and introduction, and for type 1 also fills in the
 * saved time, ingredients, steps and tips. Ingredient and step rows live in the foods and steps
 * lists, which two list adapters render. Text watchers write edits back into those list items, and
 * click handlers add, delete or reorder rows and then call notifyDataSetChanged. Cover and step
 * images come from ImageSelectActivity under request code 13105, and imageTarget and stepIndex,
 * set before the picker opens, tell onActivityResult where the returned path goes.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.dialog.MidDialog;
import com.calvatra.framlib.imagePager.ImageSelectActivity;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.EmptyView3;
import com.norvoria.motherandbaby.presenter.RecipesAddEdtPresenter;
import com.norvoria.motherandbaby.entity.tools.recipes.Material;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipeStepBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements EmptyView3 so the presenter can report back; showMessage hides the loading dialog and
 * shows the message as a toast.
 */
public class RecipesAddEdtActivity extends BaseActivity<RecipesAddEdtPresenter> implements EmptyView3 {

    @BindView(R.id.ntb_add_recipes)
    NormalTitleBar ntb_add_recipes;
    @BindView(R.id.img_recipes_add_cover)
    ImageView img_recipes_add_cover;
    @BindView(R.id.edt_recipes_add_name)
    EditText edt_recipes_add_name;
    @BindView(R.id.edt_recipes_add_introduce)
    EditText edt_recipes_add_introduce;
    @BindView(R.id.sv_add_recipes)
    ScrollView sv_add_recipes;
    /**用时*/
    @BindView(R.id.ll_recipes_time)
    LinearLayout ll_recipes_time;
    @BindView(R.id.tv_recipes_time)
    TextView tv_recipes_time;
    /**食材*/
    @BindView(R.id.nslv_recipes_food_data)
    NoScrollListview nslv_recipes_food_data;
    @BindView(R.id.tv_recipes_add_food_name)
    TextView tv_recipes_add_food_name;
    /**步骤*/
    @BindView(R.id.nslv_add_step_photo)
    NoScrollListview nslv_add_step_photo;
    @BindView(R.id.edt_recipes_add_tips)
    EditText edt_recipes_add_tips;
    @BindView(R.id.tv_recipes_add_step)
    TextView tv_recipes_add_step;
    @BindView(R.id.tv_recipes_adjust_step)
    TextView tv_recipes_adjust_step;

    /**菜谱类型，为1时回显已有的用时、食材、步骤与小贴士*/
    private int recipeType = 0;
    /**是否正在调整步骤*/
    private boolean isAdjusting = false;
    /**菜谱*/
    private RecipesBean recipe = null;
    /**食材列表适配器*/
    private LvCommonAdapter<Material> foodAdapter = null;
    /**
     * Ingredient rows shown by foodAdapter; initViews always seeds at least one entry, so the list
     * never starts empty.
     */
    private List<Material> foods = new ArrayList<>();
    /**步骤列表适配器*/
    private LvCommonAdapter<RecipeStepBean> stepAdapter = null;
    /**
     * Step rows shown by stepAdapter; like foods, initViews seeds at least one entry before the
     * adapter is built.
     */
    private List<RecipeStepBean> steps = new ArrayList<>();
    /**图片目标，0-封面，1-步骤图*/
    private int imageTarget = 0;
    /**选中步骤的位置*/
    private int stepIndex = 0;

    /**烹饪时间弹窗*/
    private MidDialog timePicker = null;

    @Override
    public RecipesAddEdtPresenter createPresenter() {
        // Hands this activity to the presenter as the view it reports messages to.
        return new RecipesAddEdtPresenter(this);
    }

    @Override
    public void showErrorView(String content) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_recipes;
    }

    @Override
    public void initViews() {
        // initTitleBar also reads recipe and recipeType from the Intent, so it must run before the
        // lines below that use recipe.
        initTitleBar();

        // Posted so the scroll runs after layout; before layout, ll_recipes_time.getTop() would
        // still be 0.
        sv_add_recipes.post(() -> scrollToTimeRow());

        ImageLoader.loadWithLoadingPlaceholder(img_recipes_add_cover, recipe.getImages_src());
        edt_recipes_add_name.setText(recipe.getRecipe_name());
        edt_recipes_add_introduce.setText(recipe.getIntroduction());

        // Type 1 refills the saved data; any other type starts with one blank ingredient row and
        // one blank step row.
        if (recipeType == 1) {
            //显示时间
            setTimeText(recipe.getUsed_time());

            //食材与步骤
            if (recipe.getMaterial() != null && recipe.getMaterial().size() > 0) {
                foods.addAll(recipe.getMaterial());
            } else {
                // A missing or empty saved list still gets one blank row, so the user has a field
                // to type into.
                foods.add(new Material());
            }
            if (recipe.getStep() != null && recipe.getStep().size() > 0) {
                steps.addAll(recipe.getStep());
            } else {
                steps.add(new RecipeStepBean());
            }

            //显示小贴士
            edt_recipes_add_tips.setText(recipe.getTips());
        } else {
            foods.add(new Material());
            steps.add(new RecipeStepBean());
        }

        // Adapters are built only after foods and steps are filled, so the first render shows the
        // seeded rows.
        setupAdapters();
    }

    @OnClick({R.id.img_recipes_add_cover, R.id.tv_recipes_add_food_name, R.id.tv_recipes_add_step,
            R.id.tv_recipes_adjust_step, R.id.tv_recipes_time
    })
    public void onClickView(View v) {
        // Returns early when ClickThrottle judges a repeat tap on the same view id too quick.
        if (ClickThrottle.isRapidCall(v.getId())) return;

        switch (v.getId()) {
            case R.id.img_recipes_add_cover:
                // imageTarget 0 tells onActivityResult to store the picked image as the cover.
                imageTarget = 0;
                openImagePicker();
                break;
            case R.id.tv_recipes_add_food_name:
                // Appends a blank ingredient row; its text watchers fill in the name and unit as
                // the user types.
                foods.add(new Material());
                foodAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_recipes_add_step:
                steps.add(new RecipeStepBean());
                stepAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_recipes_adjust_step:
                // Toggling adjust mode hides the add-step button, relabels this button, and
                // rebinds every step row so that the delete and move controls appear or disappear.
                isAdjusting = !isAdjusting;

                tv_recipes_add_step.setVisibility(isAdjusting ? View.GONE : View.VISIBLE);
                tv_recipes_adjust_step.setText(isAdjusting ? "完成调整" : "调整步骤");

                stepAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_recipes_time:
                showTimePicker();
                break;
        }
    }

    @Override
    public void showMessage(String message, String code) {
        dismissLoadingDialog();
        showToast(message);
    }

    /*************************************自定义方法区域*************************************/

    private void initTitleBar() {
        // Both extras are read here, so every later use of recipe and recipeType depends on this
        // method having run first; recipeType is 0 when the extra is absent.
        recipe = getIntent().getParcelableExtra("RECIPES_STEP_DATA");
        recipeType = getIntent().getIntExtra("RECIPES_STEP_TYPE", 0);
        ntb_add_recipes.setTitleText("我的菜");
        ntb_add_recipes.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        ntb_add_recipes.setRightTitleVisibility(true);
        ntb_add_recipes.setRightTitle("发布");
        ntb_add_recipes.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                showToast("发布");
            }
        });
    }

    /**
     * 将ScrollView滚动到“用时”所在的位置
     * <p>
     * 此方法应在<b>sv_add_recipes.post</b>中调用
     */
    private void scrollToTimeRow() {
        sv_add_recipes.scrollTo(0, ll_recipes_time.getTop());
    }

    private void showTimePicker() {
        // A new dialog is built on each tap and kept in timePicker so that onTimePickerClick can
        // dismiss it; touching outside does not close it.
        timePicker = new MidDialog.MidDialogBuilder(context)
                .setTopTextSize(18)
                .setTextSize(14)
                .setCanceledOnTouchOutside(false)
                .setListener((button, i) -> onTimePickerClick(button, i)).build();
        // Entry 0 acts as a heading: onTimePickerClick returns early for index 0, so only the four
        // time ranges can be chosen.
        ArrayList<String> items = new ArrayList<>();
        items.add("烹饪时间");
        items.add("10分钟左右");
        items.add("10~30分钟左右");
        items.add("30~60分钟左右");
        items.add("1小时以上");
        timePicker.setItems(items);
        timePicker.show();
    }

    private void onTimePickerClick(Button button, int index) {
        if (index == 0) return;
        // The label text itself, e.g. "10~30分钟左右", is stored as used_time and shown in
        // tv_recipes_time.
        String time = button.getText().toString();
        recipe.setUsed_time(time);
        setTimeText(time);
        timePicker.dismiss();
    }

    private void openImagePicker() {
        // onActivityResult checks for request code 13105; where the picked image goes depends on
        // the imageTarget set before this call.
        ImageSelectActivity.start(this, 13105, 0);
    }

    private void setTimeText(String time) {
        // initViews also calls this for type 1, so a recipe saved without a time shows the
        // placeholder rather than a blank.
        if (TextUtils.isEmpty(time)) {
            tv_recipes_time.setText("请选择");
        } else {
            tv_recipes_time.setText(time);
        }
    }

    private void setupAdapters() {
        //———食材
        foodAdapter = new LvCommonAdapter<Material>(context, foods, R.layout.item_recipes_food) {
            @Override
            protected void convert(LvViewHolder holder, Material item, int position) {

                // convert runs on every row bind; setText runs before this bind's watcher is
                // added, so filling in the saved name does not pass through the new watcher.
                EditText edit_food_name = (EditText) holder.getView(R.id.edit_food_name);
                edit_food_name.setText(item.getName());
                // Index 0 makes the watcher write the name; 1 makes it write the unit.
                edit_food_name.addTextChangedListener(new MaterialTextWatcher(holder, 0));

                EditText edit_food_quanlty = (EditText) holder.getView(R.id.edit_food_quanlty);
                edit_food_quanlty.setText(item.getUnit());
                edit_food_quanlty.addTextChangedListener(new MaterialTextWatcher(holder, 1));

                holder.setText(R.id.edit_food_quanlty, item.getUnit());

                holder.setOnClickListener(R.id.img_food_delete, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Removes the bound item itself rather than the position captured at bind
                        // time, then rebinds the list.
                        foods.remove(item);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        nslv_recipes_food_data.setAdapter(foodAdapter);

        //———步骤
        stepAdapter = new LvCommonAdapter<RecipeStepBean>(context, steps, R.layout.item_recipes_steps) {
            @Override
            protected void convert(LvViewHolder holder, RecipeStepBean item, int position) {
                // Delete and move controls show only in adjust mode; up is hidden on the first row
                // and down on the last, e.g. with 3 steps row 0 shows only down and row 2 only up,
                // so moves stay in range.
                holder.setVisible(R.id.img_delete_step, isAdjusting);
                holder.setVisible(R.id.ll_transfer_position, isAdjusting);
                holder.setVisible(R.id.img_up_step, position != 0);
                holder.setVisible(R.id.img_down_step, position != steps.size() - 1);
                // Labels count from 1, e.g. position 2 shows 第3步, and they renumber after any move
                // because the whole list rebinds.
                holder.setText(R.id.tv_position_step, "第" + (position + 1) + "步");

                // Only steps with an image path load one, using the cover background drawable as
                // both placeholder and error image.
                if (!TextUtils.isEmpty(item.getImages_src())) {
                    ImageView img_recipes_step_cover = (ImageView) holder.getView(R.id.img_recipes_step_cover);
                    ImageLoader.loadImageSized(img_recipes_step_cover, item.getImages_src(), R.drawable.ic_recipes_cover_bg, R.drawable.ic_recipes_cover_bg);
                }

                EditText edt_recipes_step_info = (EditText) holder.getView(R.id.edt_recipes_step_info);
                edt_recipes_step_info.setText(item.getContent());
                edt_recipes_step_info.addTextChangedListener(new StepTextWatcher(holder));

                holder.setOnClickListener(R.id.img_recipes_step_cover, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Records which step the image belongs to before the picker opens;
                        // onActivityResult reads stepIndex when the result arrives.
                        imageTarget = 1;
                        stepIndex = position;
                        openImagePicker();
                    }
                });

                holder.setOnClickListener(R.id.img_delete_step, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        steps.remove(item);
                        notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.img_up_step, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Move up removes the item and reinserts it one slot earlier: [A,B,C] with
                        // C at 2 becomes [A,B], then [A,C,B].
                        steps.remove(item);
                        steps.add(position - 1, item);
                        notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.img_down_step, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Move down reinserts the item one slot later: [A,B,C] with A at 0 becomes
                        // [B,C], then [B,A,C]; the last row has no down control, so position+1
                        // never exceeds the shortened size.
                        steps.remove(item);
                        steps.add(position + 1, item);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        nslv_add_step_photo.setAdapter(stepAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 13105 and a non-empty "data" string changes
        // anything; a cancel leaves the cover and steps as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 13105) {
                String imgData =
                        data.getStringExtra("data");
                if (!TextUtils.isEmpty(imgData)) {
                    if (imageTarget == 0) {//是封面
                        recipe.setImages_src(imgData);
                        ImageLoader.loadWithLoadingPlaceholder(img_recipes_add_cover, imgData);
                    } else {//是步骤图
                        // stepIndex was set when the step image was tapped; notifying the adapter
                        // rebinds the row so the new path loads.
                        steps.get(stepIndex).setImages_src(imgData);
                        stepAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /********************************内部类***************************************/
    class MaterialTextWatcher implements TextWatcher {
        /**
         * Row holder whose current position picks which foods entry an edit updates.
         */
        LvViewHolder holder;
        /**
         * 0 writes the name; any other value writes the unit.
         */
        int index;

        private MaterialTextWatcher(LvViewHolder holder, int index) {
            this.holder = holder;
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // Looks up the entry by the holder's position when the text changes, not by a position
            // fixed at bind time.
            Material material = foods.get(holder.getItemPosition());
            if (index == 0) {//食材名称
                // Both branches store the text as typed, so clearing the field leaves an empty
                // string rather than null.
                if (TextUtils.isEmpty(text)) {
                    material.setName("");
                } else {
                    material.setName(text);
                }
            } else {//用量
                if (TextUtils.isEmpty(text)) {
                    material.setUnit("");
                } else {
                    material.setUnit(text);
                }
            }
            foods.set(holder.getItemPosition(), material);
        }
    }

    /**
     * 步骤文本监听，更新步骤内容
     */
    class StepTextWatcher implements TextWatcher {
        /**
         * Row holder whose current position picks which steps entry receives the edited content.
         */
        LvViewHolder holder;

        private StepTextWatcher(LvViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // Finds the step by the holder's position at change time, so the content goes to the
            // step that the row shows.
            RecipeStepBean stepData = steps.get(holder.getItemPosition());
            if (TextUtils.isEmpty(text)) {
                stepData.setContent("");
            } else {
                stepData.setContent(text);
            }
            steps.set(holder.getItemPosition(), stepData);
        }
    }
}
