/*
 * Opens the screen for one entry of a column list. The entry's column type is checked first, then
 * its page type, and the entry's data is passed as intent extras. openColumn picks the target
 * activity and fills a Bundle, and launchActivity builds an explicit Intent from the context and
 * starts it.
 */
package com.norvoria.motherandbaby.milkdictionary.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;
import com.norvoria.motherandbaby.module.login.activity.CommonWebTvActivity;
import com.norvoria.motherandbaby.module.tools.milkdictionary.activity.MilkDicDetailsActivity;
import com.norvoria.motherandbaby.module.tools.milkdictionary.activity.SecondColumnActivity;

import java.util.List;

/**
 * 奶库栏目跳转工具类
 */
public class ColumnNavigator {

    /**
     * 奶库栏目跳转
     *
     * @param context   上下文
     * @param columns   栏目集合
     * @param tabPosition 栏目索引
     */
    public static void openColumn(Context context, List<LayoutColumn> columns, int tabPosition) {
        // An index at or past the end is ignored, so a list of 3 with tabPosition 3 opens nothing.
        // A null list is ignored too.
        if (columns == null || columns.size() <= tabPosition) {
            return;
        }
        Bundle goParams = new Bundle();
        // Column type 1 hands the whole entry to SecondColumnActivity as a Parcelable. Any other
        // type falls through to the page-type check.
        if (columns.get(tabPosition).getColumn_type() == 1) {
            goParams.putParcelable("INP_MILK_MODULE", columns.get(tabPosition));
            launchActivity(context, SecondColumnActivity.class, goParams);
        } else {
            // Page type 2 opens a web page titled with the module name. Any other page type opens
            // an article by its long id.
            if (columns.get(tabPosition).getPage_type() == 2) {
                goParams.putString("INP_TITLE", columns.get(tabPosition).getModule_name());
                goParams.putString("INP_WEBURL", columns.get(tabPosition).getLink());
                launchActivity(context, CommonWebTvActivity.class, goParams);
            }else {
                goParams.putLong("INP_MILK_ARTICAL_ID", columns.get(tabPosition).getArticle_id());
                launchActivity(context, MilkDicDetailsActivity.class, goParams);
            }
        }

    }

    /**
     * 启动Activity Activity和Activity之间跳转
     *
     * @param context 跳转的上下文
     * @param clazz   跳转的目标Activity
     * @param args    传递的参数，没有传null
     */
    private static void launchActivity(Context context, Class clazz, Bundle args) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        if (null != args)
            intent.putExtras(args);
        context.startActivity(intent);
    }
}
