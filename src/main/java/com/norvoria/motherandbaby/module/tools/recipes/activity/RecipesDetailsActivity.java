/*
 * Shows one recipe's details. It starts from a RecipesBean passed in the intent, then asks the
 * presenter for the full recipe, and the presenter reports back through the RecipesDetailsView
 * callbacks. The ingredient, step and work adapters are created in initViews before the first
 * request. Each adapter wraps a list owned by this activity, and those lists are cleared and
 * refilled in place, then the adapter is notified. The work list is requested only after the
 * recipe arrives, and again whenever a sticky WorkBus event is received. Collect and praise
 * results change the local recipe or work flags and counts instead of reloading.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.roundedimageview.CustomRoundImageView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.recipes.Material;
import com.norvoria.motherandbaby.entity.tools.recipes.NotDoBus;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipeStepBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesMember;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBus;
import com.norvoria.motherandbaby.presenter.RecipesDetailsPresenter;
import com.norvoria.motherandbaby.contract.RecipesDetailsView;
import com.norvoria.motherandbaby.share3.ShareController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipesDetailsActivity extends BaseActivity<RecipesDetailsPresenter> implements RecipesDetailsView {
    @BindView(R.id.ntb_recipes_details_collec)
    ImageView ntb_recipes_details_collec;
    @BindView(R.id.img_recipes_details_pic)
    CustomRoundImageView img_recipes_details_pic;
    @BindView(R.id.tv_recipes_browse)
    TextView tv_recipes_browse;
    @BindView(R.id.tv_recipes_details_title)
    TextView tv_recipes_details_title;
    @BindView(R.id.tv_recipes_details_content)
    TextView tv_recipes_details_content;
    @BindView(R.id.img_recipes_member_pic)
    ImageView img_recipes_member_pic;
    @BindView(R.id.tv_recipes_member_name)
    TextView tv_recipes_member_name;
    @BindView(R.id.tv_recipes_member_follow)
    TextView tv_recipes_member_follow;
    @BindView(R.id.nolv_lingredients_list)
    NoScrollListview nolv_lingredients_list;
    @BindView(R.id.nolv_cooking_steps)
    NoScrollListview nolv_cooking_steps;
    @BindView(R.id.tv_recipes_tips)
    TextView tv_recipes_tips;
    @BindView(R.id.gvsv_horizontal_view)
    VerticalGridView gvsv_horizontal_view;
    @BindView(R.id.rl_member_info)
    RelativeLayout rl_member_info;
    @BindView(R.id.tv_recipes_member_state)
    TextView tv_recipes_member_state;
    @BindView(R.id.ll_recipes_details)
    LinearLayout ll_recipes_details;
    @BindView(R.id.srl_recipes_details)
    RefreshLayout srl_recipes_details;
    @BindView(R.id.tv_release_time)
    TextView tv_release_time;
    @BindView(R.id.ntb_recipes_details_title)
    TextView ntb_recipes_details_title;
    @BindView(R.id.tv_details_comments)
    TextView tv_details_comments;
    @BindView(R.id.tv_details_praise)
    TextView tv_details_praise;
    @BindView(R.id.img_details_praise)
    ImageView img_details_praise;
    @BindView(R.id.ll_work_list_data)
    LinearLayout ll_work_list_data;

    /**
     * Each adapter keeps the list instance it was given, so these lists are never reassigned, only
     * cleared and refilled.
     */
    private LvCommonAdapter<Material> materialAdapter = null;
    private List<Material> materials = new ArrayList<>();

    private List<RecipeStepBean> steps = new ArrayList<>();
    private LvCommonAdapter<RecipeStepBean> stepAdapter = null;

    private List<WorkBean> works = new ArrayList<>();
    private LvCommonAdapter<WorkBean> workAdapter = null;

    /**
     * Starts as the intent extra and is replaced by each loaded recipe. Its collect and praise
     * flags and counts are then changed locally by the result callbacks.
     */
    private RecipesBean recipe = null;

    private ShareController shareHelper = null;

    /**
     * 提交收藏
     */
    private void submitCollect() {
        // With no recipe no request is made and only a toast is shown.
        if (recipe != null) {
            FormBodys.Builder builder = new FormBodys.Builder();
            builder.add("recipe_id", recipe.getRecipe_id());
            // Maps the current action_flag to the status to send. For example, 0 sends 1, while 1
            // and 2 both send 0. Any other value sends no status.
            if (recipe.getAction_flag() == 0) {
                //未收藏
                builder.add("status", 1);
            } else if (recipe.getAction_flag() == 1) {
                //收藏
                builder.add("status", 0);

            } else if (recipe.getAction_flag() == 2) {
                builder.add("status", 0);
            }
            presenter.loveRecipes(builder.build());
        } else {
            showToast("数据未加载出来");
        }
    }

    /**
     * 提交点赞
     *
     * @param id        对象id
     * @param type      1为食谱点赞 3为作品点赞
     * @param pos       作品列表时候对应位置
     * @param praseFlag 点赞状态
     */
    private void submitPraise(long id, int type, int pos, int praseFlag) {
        // The dialog is dismissed in showRecipeProgress or showMessage, whichever the presenter
        // calls.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder()
                .add("type", type)
                .add("state", (praseFlag == 1) ? 0 : 1);
        // Type 1 sends the recipe id. Any other type, here 3 from the work list, sends the id as
        // pieces_id.
        if (type == 1) {
            builder.add("recipe_id", id);
        } else {
            builder.add("pieces_id", id);
        }
        // type and pos are passed through so that showRecipeProgress knows whether to update the
        // recipe or the work at pos.
        presenter.praiseRecipes(builder.build(), type, pos);
    }

    /**
     * 删除作品
     *
     * @param work 作品
     * @param pos  集合位置
     */
    private void deleteWork(WorkBean work, int pos) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("pieces_id", work.getPieces_id());
        // pos is returned later to showRecipeResult, which removes that index from works.
        presenter.deleteWork(map, pos);
    }

    /**
     * 请求食谱详情
     */
    private void requestRecipeDetail() {
        Map<String, Object> param = new HashMap<>();
        // On the first load the id comes from the intent bean. After that it comes from the last
        // loaded recipe.
        param.put("recipe_id", recipe.getRecipe_id());
        presenter.loadRecipesDetails(param);
    }

    /**
     * 请求作品列表
     */
    private void requestWorkList() {
        Map<String, Object> param = new HashMap<>();
        param.put("recipe_id", recipe.getRecipe_id());
        // Only the first page of up to 10 works is requested, and showWorks replaces the whole
        // list with it.
        param.put("page", 1);
        param.put("per_page", 10);
        presenter.loadWorkList(param);
    }

    /**
     * 初始化步骤列表
     */
    private void initStepList() {
        stepAdapter = new LvCommonAdapter<RecipeStepBean>(this, steps, R.layout.item_recipes_cooking_steps) {
            @Override
            protected void convert(LvViewHolder holder, RecipeStepBean item, int position) {
                // The step header joins a one-based index to the total count. For example,
                // position 0 of 3 steps shows 1/3.
                holder.setText(R.id.tv_cooking_steps_title, "步骤" + (position + 1) + "/" + steps.size() + "");
                holder.setText(R.id.img_cooking_steps_content, item.getContent());
                ImageView step = holder.getView(R.id.img_cooking_steps_pic);
                ImageLoader.loadBitmapImage(step, item.getImages_src(), R.drawable.default_banner, R.drawable.default_banner);
            }
        };
        nolv_cooking_steps.setAdapter(stepAdapter);
    }

    /**
     * 初始化材料列表
     */
    private void initMaterialList() {
        materialAdapter = new LvCommonAdapter<Material>(this, materials, R.layout.item_lingredients_list) {
            @Override
            protected void convert(LvViewHolder holder, Material item, int position) {
                holder.setText(R.id.tv_lingredients_name, item.getName());
                holder.setText(R.id.tv_lingredients_num, item.getUnit());

            }
        };
        nolv_lingredients_list.setAdapter(materialAdapter);
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        setRefreshLayout(srl_recipes_details);
        srl_recipes_details.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        // Load-more is off, so the only gesture is pull-to-refresh. That reloads the recipe, and
        // showRecipe then reloads the works.
        srl_recipes_details.setEnableLoadMore(false);
        srl_recipes_details.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                requestRecipeDetail();
            }
        });
    }

    /**
     * 食谱绑定
     */
    private void bindRecipe() {
        //标题
        ntb_recipes_details_title.setText(recipe.getRecipe_name());
        //食谱展示
        ImageLoader.loadBitmapImage(img_recipes_details_pic, recipe.getImages_src(), R.drawable.default_banner, R.drawable.default_banner);
        //阅读量
        tv_recipes_browse.setText(recipe.getView_count() + "");
        //食谱名称
        tv_recipes_details_title.setText(recipe.getRecipe_name());
        //内容
        tv_recipes_details_content.setText(recipe.getIntroduction());
        //用户信息
        RecipesMember member = recipe.getMember();
        // The author block is shown only when the recipe carries a member, and is hidden
        // otherwise.
        if (member != null) {
            rl_member_info.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImage(img_recipes_member_pic, recipe.getMember().getPhoto_src());
            // The follow flag is shown as its number converted to text.
            tv_recipes_member_follow.setText(recipe.getMember().getFollow_flag() + "");
            tv_recipes_member_name.setText(recipe.getMember().getNick_name());
            tv_recipes_member_state.setText(recipe.getMember().getMember_status());
        } else {
            rl_member_info.setVisibility(View.GONE);
        }
        //时间
        tv_release_time.setText("时间:" + recipe.getUsed_time());

        //材料列表
        materials.clear();
        // Refills the shared lists and notifies the adapters. This depends on initMaterialList and
        // initStepList having run first.
        materials.addAll(recipe.getMaterial());
        materialAdapter.notifyDataSetChanged();

        //步骤
        steps.clear();
        steps.addAll(recipe.getStep());
        stepAdapter.notifyDataSetChanged();

        //收藏状态
        ntb_recipes_details_collec.setSelected(recipe.getAction_flag() == 1 || recipe.getAction_flag() == 2);

        tv_recipes_tips.setText(recipe.getTips());
        // A count of zero shows a label in place of the number.
        tv_details_comments.setText(recipe.getComment_count() == 0 ? "评论" : String.valueOf(recipe.getComment_count()));
        tv_details_praise.setText(recipe.getPraise_count() == 0 ? "点赞" : String.valueOf(recipe.getPraise_count()));
        img_details_praise.setSelected(recipe.getPraise_flag() == 1);
    }

    /**
     * 初始化作品列表
     */
    private void initWorkList() {
        workAdapter = new LvCommonAdapter<WorkBean>(RecipesDetailsActivity.this, works, R.layout.item_recipes_work_doing) {
            @Override
            protected void convert(LvViewHolder holder, WorkBean marketItem, int position) {
                ImageView image = holder.getView(R.id.img_work_layout_pic);
                ImageLoader.loadBitmapImage(image, marketItem.getImages_src(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                ImageView work_member_pic = holder.getView(R.id.img_work_member_pic);
                // Works reuse item views, and each bind reloads the image and avatar for the
                // current item.
                ImageLoader.loadCircleImageWithSizes(work_member_pic, marketItem.getAvatar_src(), R.drawable.touxiang, R.drawable.touxiang);
                holder.setText(R.id.tv_work_member_name, marketItem.getNickname());
                TextView workDescribe = holder.getView(R.id.tv_df_moments_title);
                // The description is set only when content is non-empty, and emoji codes are
                // replaced at the view's text size.
                if (!TextUtils.isEmpty(marketItem.getContent())) {
                    workDescribe.setText(EmojiParser.replaceEmojiText(mContext, marketItem.getContent(), (int) workDescribe.getTextSize()));
                }
                holder.setText(R.id.tv_work_layout_fabulous, String.valueOf(marketItem.getPraise_count()));//点赞数
                holder.setSelected(R.id.img_work_layout_fabulous, marketItem.getPraise_flag() == 1);
                // The delete icon is visible only when the work's member id matches the logged-in
                // member's id from Dapplication.
                holder.setVisible(R.id.img_delete_recipes_work, marketItem.getMember_id() == Dapplication.getPersonalInfo().getMember_id());
                // Both listeners capture the item and the position at bind time. That position is
                // the index later used by showRecipeProgress and showRecipeResult.
                holder.setOnClickListener(R.id.img_delete_recipes_work, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        deleteWork(marketItem, position);
                    }
                });
                holder.setOnClickListener(R.id.ll_work_layout_fabulous, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Type 3 marks a work praise, and pieces_id becomes the id sent.
                        submitPraise(marketItem.getPieces_id(), 3, position, marketItem.getPraise_flag());
                    }
                });
            }
        };
        gvsv_horizontal_view.setAdapter(workAdapter);
    }

    /**
     * 作品改变更新
     */
    private void onWorkBus(WorkBus bus) throws Exception {
        // Any WorkBus event reloads the first page of works for the current recipe.
        requestWorkList();
    }

    @Override
    public void showRecipe(RecipesBean data) {
        // The refresh indicator is stopped whether or not data arrived.
        srl_recipes_details.finishRefresh();
        if (data != null) {
            this.recipe = data;
            // A non-null result shows the content area, binds it and then loads the works. A null
            // result shows the empty state.
            showContent();
            bindRecipe();
            //请求作品列表
            requestWorkList();
        } else {
            showEmpty();
        }
    }

    @Override
    public void initViews() {
        // The intent bean supplies the recipe_id needed for the first detail request.
        recipe = getIntent().getParcelableExtra("RECIPES_BEAN");
        shareHelper = new ShareController(this);
        initRefresh();
        // All three adapters are created before any request, so bindRecipe and showWorks always
        // have adapters to notify.
        initMaterialList();
        initStepList();
        initWorkList();
        // The details layout is registered before showLoading, so the loading state is shown over
        // it.
        setLoadSir(ll_recipes_details);
        showLoading();
        requestRecipeDetail();
        // The subscription is sticky, so a WorkBus posted before this screen subscribed is also
        // delivered at subscribe time. The Disposable is passed to addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(WorkBus.class).subscribe(bus ->
                onWorkBus(bus)));
    }

    @Override
    public RecipesDetailsPresenter createPresenter() {
        return new RecipesDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipes_details;
    }

    @OnClick({R.id.ntb_recipes_details_back, R.id.ntb_recipes_details_collec, R.id.ll_details_praise, R.id.tv_big_picture_mode, R.id.tv_recipes_add_work, R.id.ll_details_comments, R.id.ll_details_share, R.id.tv_dish_cooked_more})
    public void OnClick(View view) {
        // Repeated taps on the same view id in quick succession are ignored.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        // One bundle is created per tap and filled only by the case that opens another screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ntb_recipes_details_back:
                finish();
                break;
            case R.id.ntb_recipes_details_collec:
                submitCollect();
                break;
            case R.id.ll_details_comments:
                if (recipe != null) {
                    // Under this key the comment screen receives only the recipe id as a long, not
                    // the parcelable bean.
                    bundle.putLong("RECIPES_BEAN", recipe.getRecipe_id());
                    openActivity(RecipesCommentActivity.class, bundle);
                }
                break;
            case R.id.ll_details_praise:
                submitPraise(recipe.getRecipe_id(), 1, 0, recipe.getPraise_flag());
                break;
            case R.id.ll_details_share://分享
                if (recipe != null) {
                    // The share link is the H5 domain plus the recipe page path with recipe_id as
                    // a query parameter. For example, id 42 ends in recipe.html?recipe_id=42.
                    shareHelper.showShareMenuForType(contentView, recipe.getImages_src(), recipe.getRecipe_name(),
                            recipe.getIntroduction(), ApiConfig.getH5ServerDomain() + "/xmh5/h5/activity/recipe/recipe.html" + "?recipe_id=" + recipe.getRecipe_id(), null, 0);
                }
                break;
            case R.id.tv_big_picture_mode:
                //步骤跳转
                ArrayList<RecipeStepBean> steps = new ArrayList<>();
                // The steps are copied into an ArrayList because putParcelableArrayList takes an
                // ArrayList. This local list hides the steps field.
                steps.addAll(recipe.getStep());
                bundle.putParcelableArrayList("RECIPE_STEP_LIST", steps);
                openActivity(RecipeBigActivity.class, bundle);
                break;
            case R.id.tv_recipes_add_work:
                //添加作品
                bundle.putLong("WORK_RECIPE_ID", recipe.getRecipe_id());
                openActivity(WorksAddActivity.class, bundle);
                break;
            case R.id.tv_dish_cooked_more:
                // The key comes from WorkListActivity's own constant, so both sides use the same
                // name.
                bundle.putLong(WorkListActivity.workListIdKey, recipe.getRecipe_id());
                openActivity(WorkListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry shows the loading state again and repeats the detail request.
        showLoading();
        requestRecipeDetail();
    }

    @Override
    public void showRecipeProgress(String msg, int type, int pos) {
        dismissLoadingDialog();
        showToast(msg);
        // Type 1 toggles the recipe praise. For example, flag 0 with count 4 becomes flag 1 with
        // count 5, and flag 1 with count 0 stays at 0 rather than going negative.
        if (type == 1) {
            //食谱点赞
            int praise_count = recipe.getPraise_count();
            if (recipe.getPraise_flag() == 1) {
                recipe.setPraise_flag(0);
                if (praise_count > 0) {
                    recipe.setPraise_count(praise_count - 1);
                } else {
                    recipe.setPraise_count(0);
                }
            } else {
                recipe.setPraise_flag(1);
                recipe.setPraise_count(praise_count + 1);
            }
            // Unlike bindRecipe, this sets the number even when it is 0, not the label.
            tv_details_praise.setText(String.valueOf(recipe.getPraise_count()));
            img_details_praise.setSelected(recipe.getPraise_flag() == 1);
        } else if (type == 3) {
            // Type 3 applies the same toggle and floor-at-zero rule to the work at pos, then
            // redraws the grid.
            int praise_count = works.get(pos).getPraise_count();
            if (works.get(pos).getPraise_flag() == 1) {
                works.get(pos).setPraise_flag(0);
                if (praise_count > 0) {
                    works.get(pos).setPraise_count(praise_count - 1);
                } else {
                    works.get(pos).setPraise_count(0);
                }
            } else {
                works.get(pos).setPraise_flag(1);
                works.get(pos).setPraise_count(praise_count + 1);
            }
            workAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWorks(List<WorkBean> data) {
        works.clear();
        if (data != null) {
            works.addAll(data);
        }
        // One column per work keeps the grid in a single row. The width is x480 per work plus x30,
        // so 3 works give 3 * x480 + x30.
        gvsv_horizontal_view.setNumColumns(works.size());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.x480) * works.size() + (int) (context.getResources().getDimension(R.dimen.x30)), LinearLayout.LayoutParams.WRAP_CONTENT);
        gvsv_horizontal_view.setLayoutParams(layoutParams);
        workAdapter.notifyDataSetChanged();
        // The works section is hidden when the reply is null or empty.
        if (data != null && data.size() > 0) {
            ll_work_list_data.setVisibility(View.VISIBLE);
        } else {
            ll_work_list_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecipeMessage(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        // Toggles the collect flag locally: 0 becomes 2, and any other value becomes 0. Both 1 and
        // 2 count as collected for the icon.
        if (recipe.getAction_flag() == 0) {
            recipe.setAction_flag(2);
        } else {
            recipe.setAction_flag(0);
        }
        ntb_recipes_details_collec.setSelected(recipe.getAction_flag() == 1 || recipe.getAction_flag() == 2);
        // A sticky NotDoBus event is posted after every collect result.
        RxBus.getInstance().postSticky(new NotDoBus());
    }

    @Override
    public void showRecipeResult(String msg, int pos) {
        dismissLoadingDialog();
        showToast(msg);
        // Removes the index captured when the work's delete listener was bound.
        works.remove(pos);
        workAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView(String error) {
        // Load failures are shown as the error page, and onRetry can request the recipe again.
        showErrorPage(error);
    }

    @Override
    public void showMessage(String msg, String resultMsg) {
        // Shows the message and closes any loading dialog opened by a praise or delete request.
        showToast(msg);
        dismissLoadingDialog();
    }
}
