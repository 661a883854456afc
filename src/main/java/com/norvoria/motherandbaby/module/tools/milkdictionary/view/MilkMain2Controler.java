/*
 * Shows a second set of five rounded-cover image entries on the guide's home screen and opens the
 * matching column on a tap. onViewCreated binds the image fields, which onDataBound needs bound
 * before it loads covers into them. Data bound to the component is copied into its own columns
 * list. The covers load only when that list has at least five entries. Taps pass ClickThrottle
 * first, then send the stored list and a fixed index from 0 to 4 to ColumnNavigator.openColumn.
 */
package com.norvoria.motherandbaby.module.tools.milkdictionary.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseComponent;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;
import com.norvoria.motherandbaby.milkdictionary.navigation.ColumnNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝典首页的五个栏目封面入口
 */
public class MilkMain2Controler extends BaseComponent<List<LayoutColumn>> {
    @BindView(R.id.img_milk_controler_21)
    ImageView img_milk_controler_21;
    @BindView(R.id.img_milk_controler_22)
    ImageView img_milk_controler_22;
    @BindView(R.id.img_milk_controler_23)
    ImageView img_milk_controler_23;
    @BindView(R.id.img_milk_controler_24)
    ImageView img_milk_controler_24;
    @BindView(R.id.img_milk_controler_25)
    ImageView img_milk_controler_25;

    /**
     * Kept after construction because both image loading and navigation need a Context.
     */
    private Context context;
    /**
     * Stays empty until onDataBound runs, so a tap before that hands an empty list to the
     * navigator.
     */
    private List<LayoutColumn> columns = new ArrayList<>();
    public MilkMain2Controler(Context context, Activity activity) {
        super(context, activity);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controler_milk_dic_main2;
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.img_milk_controler_21, R.id.img_milk_controler_22, R.id.img_milk_controler_23, R.id.img_milk_controler_24,
            R.id.img_milk_controler_25})
    public void OnClick(View view) {
        // ClickThrottle gets the tapped view's id; if it reports a rapid call the tap is ignored.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }//end if
        // Image 21 maps to index 0 and so on up to image 25 at index 4; the index is passed even
        // when fewer than five columns are bound.
        switch (view.getId()) {
            case R.id.img_milk_controler_21:
                ColumnNavigator.openColumn(context, columns, 0);
                break;
            case R.id.img_milk_controler_22:
                ColumnNavigator.openColumn(context, columns, 1);
                break;
            case R.id.img_milk_controler_23:
                ColumnNavigator.openColumn(context, columns, 2);
                break;
            case R.id.img_milk_controler_24:
                ColumnNavigator.openColumn(context, columns, 3);
                break;
            case R.id.img_milk_controler_25:
                ColumnNavigator.openColumn(context, columns, 4);
                break;
        }//end switch
    }

    @Override
    protected void onDataBound(List<LayoutColumn> data) {
        // Clearing first makes each bind replace the earlier columns rather than add to them.
        columns.clear();
        columns.addAll(data);
        // Fewer than five columns means no cover is loaded, so three columns leave all five images
        // untouched; every cover is loaded with the same last argument of 20.
        if (columns.size() >= 5) {
            ImageLoader.loadImageWithTransform(context, img_milk_controler_21, columns.get(0).getCover_images_src(), 20);
            ImageLoader.loadImageWithTransform(context, img_milk_controler_22, columns.get(1).getCover_images_src(), 20);
            ImageLoader.loadImageWithTransform(context, img_milk_controler_23, columns.get(2).getCover_images_src(), 20);
            ImageLoader.loadImageWithTransform(context, img_milk_controler_24, columns.get(3).getCover_images_src(), 20);
            ImageLoader.loadImageWithTransform(context, img_milk_controler_25, columns.get(4).getCover_images_src(), 20);
        }//end if
    }

}
