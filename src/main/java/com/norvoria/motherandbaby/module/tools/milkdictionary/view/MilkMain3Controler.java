/*
 * Shows five images taken from a list of layout columns and, when one is tapped, opens the column
 * at that image's position. The base component inflates the layout from getLayoutId and hands the
 * root to onViewCreated, which binds the five image fields. onDataBound needs those fields, so it
 * depends on onViewCreated having run first. It then copies the incoming list into the component's
 * own list, which OnClick later passes to ColumnNavigator together with a fixed index from 0 to 4.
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
import com.norvoria.motherandbaby.milkdictionary.navigation.ColumnNavigator;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;

import java.util.ArrayList;
import java.util.List;

public class MilkMain3Controler extends BaseComponent<List<LayoutColumn>> {
    private Context context;
    @BindView(R.id.img_milk_controler_31)
    ImageView img_milk_controler_31;
    @BindView(R.id.img_milk_controler_32)
    ImageView img_milk_controler_32;
    @BindView(R.id.img_milk_controler_33)
    ImageView img_milk_controler_33;
    @BindView(R.id.img_milk_controler_34)
    ImageView img_milk_controler_34;
    @BindView(R.id.img_milk_controler_35)
    ImageView img_milk_controler_35;

    /**
     * Holds its own copy of the last bound list, so clicks use the data that was on screen even if
     * the caller's list changes later.
     */
    private List<LayoutColumn> columns;

    public MilkMain3Controler(Context context, Activity mActive) {
        super(context, mActive);
        columns = new ArrayList<>();
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controler_milk_dic_main3;
    }

    @Override
    protected void onViewCreated(View rootView) {
        // Fills the @BindView fields and wires the @OnClick method through the generated binding
        // class.
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void onDataBound(List<LayoutColumn> columnList) {
        //默认控件数据
        columns.clear();
        // The list is replaced on every bind. A null argument would throw from addAll after the
        // old entries have already been cleared.
        columns.addAll(columnList);
        // Images load only when there are at least five columns. For example, seven columns show
        // entries 0 to 4, and entries 5 and 6 stay in the list for the navigator. With four
        // columns no image is loaded, but the list is still stored.
        if (columns.size() >= 5) {
            ImageLoader.loadImageWithTransform(context, img_milk_controler_31, columns.get(0).getCover_images_src(), 20);
            ImageLoader.loadImageWithTransform(context, img_milk_controler_32, columns.get(1).getCover_images_src(), 20);
            ImageLoader.loadImageWithTransform(context, img_milk_controler_33, columns.get(2).getCover_images_src(), 20);
            ImageLoader.loadImageWithTransform(context, img_milk_controler_34, columns.get(3).getCover_images_src(), 20);
            ImageLoader.loadImageWithTransform(context, img_milk_controler_35, columns.get(4).getCover_images_src(), 20);
        }
    }

    @OnClick({R.id.img_milk_controler_31, R.id.img_milk_controler_32, R.id.img_milk_controler_33
            , R.id.img_milk_controler_34, R.id.img_milk_controler_35})
    public void OnClick(View view) {
        // The call returns early when ClickThrottle reports a rapid repeat for this view id, so a
        // double tap opens a column only once.
        if (ClickThrottle.isRapidCall(view.getId())){
            return;
        }
        // Each image maps to the same index it was loaded from in onDataBound, so the tapped image
        // and the opened column match.
        switch (view.getId()) {
            case R.id.img_milk_controler_31:
                ColumnNavigator.openColumn(context, columns, 0);
                break;
            case R.id.img_milk_controler_32:
                ColumnNavigator.openColumn(context, columns, 1);
                break;
            case R.id.img_milk_controler_33:
                ColumnNavigator.openColumn(context, columns, 2);
                break;
            case R.id.img_milk_controler_34:
                ColumnNavigator.openColumn(context, columns, 3);
                break;
            case R.id.img_milk_controler_35:
                ColumnNavigator.openColumn(context, columns, 4);
                break;

        }
    }
}
