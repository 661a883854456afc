/*
 * Full-screen viewer for a recipe's step images. The caller passes the step list and a start
 * position through the intent. A ViewPager shows one image per step, while two text views show
 * that step's text and an "n/total" counter; both are set once in initViews for the start position
 * and again on every page change. Each page loads its image through Glide and shows a centred
 * spinner until the load succeeds or fails. Both the back key and the on-screen back button finish
 * the activity, and only the key path adds a fade transition.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.ViewPagerFixed;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipeStepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 食谱分步骤图大图
 */

public class RecipeBigActivity extends BaseActivity {

    @BindView(R.id.rl_title_recipe)
    RelativeLayout rl_title_recipe;
    @BindView(R.id.recipes_big_pager)
    ViewPagerFixed recipes_big_pager;
    @BindView(R.id.tv_page_food_data)
    TextView tv_page_food_data;
    @BindView(R.id.tv_recipes_page_num)
    TextView tv_recipes_page_num;

    /**
     * Page to open first; it also indexes recipeSteps for the initial texts, so it must lie within
     * the list.
     */
    private int currentPosition = 0;
    private ArrayList<RecipeStepBean> recipeSteps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the setting is already in place when the base
        // activity's creation runs, letting content sit under the transparent status bar set in
        // initStatusBar.
        fitsSystemWindows = false;//不适配系统组件
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // The caller must supply the step list, because addAll below needs a non-null list; its
        // elements are copied into recipeSteps.
        ArrayList<RecipeStepBean> recipe_steps = getIntent().getParcelableArrayListExtra("RECIPE_STEP_LIST");
        currentPosition = getIntent().getIntExtra("recipe_step_position", 0);

        recipeSteps.clear();
        recipeSteps.addAll(recipe_steps);

        RecipeImagePagerAdapter adapter = new RecipeImagePagerAdapter(this);
        // The adapter reads from recipeSteps, the same list the page listener uses for texts, so
        // the pages and the counter always refer to the same steps.
        adapter.setSteps(this.recipeSteps);
        recipes_big_pager.setAdapter(adapter);
        recipes_big_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                tv_page_food_data.setText(recipeSteps.get(position).getContent());
                // The counter is one-based: position 0 of 5 steps shows "1/5".
                tv_recipes_page_num.setText((position+1) + "/" + recipeSteps.size());
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With a start position of 0 the pager is already on that item and no page-change callback
        // fires, so the texts are also set directly below.
        recipes_big_pager.setCurrentItem(currentPosition);

        tv_page_food_data.setText(recipeSteps.get(currentPosition).getContent());
        tv_recipes_page_num.setText((currentPosition+1) + "/" + recipeSteps.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipes_big_images;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        // Works together with fitsSystemWindows being false so the pager can extend under the
        // status bar.
        StatusBarUtils.setTransparent(this, null);
        setLightStatusBar(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Called right after finish, as overridePendingTransition requires; the on-screen back
            // button finishes without this fade.
            overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rl_back_recipe_big})
    public void onClick(View view){
        // ClickThrottle decides whether this is a rapid repeat of the same view id; if it is, the
        // click is dropped.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if (view.getId() == R.id.rl_back_recipe_big) {
            finish();
        }
    }

    /**
     * 图片轮播的ViewPager的适配器
     */
    private class RecipeImagePagerAdapter extends PagerAdapter {
        private Context context;
        private List<RecipeStepBean> steps = new ArrayList<>();
        private LayoutInflater inflater;

        public RecipeImagePagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public void setSteps(List<RecipeStepBean> steps) {
            if (this.steps != null) this.steps = steps;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object removed here is the page view that instantiateItem returned as its key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Reports zero pages when no list is set.
            return steps == null ? 0 : steps.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The item layout's root must be a FrameLayout, because the spinner below is added
            // through a cast with FrameLayout params.
            View view = inflater.inflate(R.layout.item_recipe_pager_image, container, false);
            if (view != null) {
                //图片
                ImageView imageView = view.findViewById(R.id.recipe_big_image);
                //加载转换进度
                final ProgressBar progressBar = new ProgressBar(context);
                // A spinner is created for each page, centred over the image, and goes away with
                // its page view.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                progressBar.setLayoutParams(params);
                ((FrameLayout) view).addView(progressBar);

                String image_src = steps.get(position).getImages_src();
                progressBar.setVisibility(View.VISIBLE);
                // Loading through the application context ties the Glide request to the
                // application rather than to this activity; both callbacks only hide the spinner.
                Glide.with(getApplicationContext()).load(image_src).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide set the drawable on the ImageView itself.
                        return false;
                    }
                }).into(imageView);

                container.addView(view, 0);
            }
            // The page view itself is the key object that isViewFromObject and destroyItem
            // receive.
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved; pages are rebuilt from the step list.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }
}
