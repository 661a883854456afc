/*
 * Maps numeric tool ids to home-screen shortcuts, to the screens they open and to their icons.
 * getToolsByType builds the shortcut list for a category, openTool turns an id into an Activity
 * launch or a placeholder toast, and getToolIcon returns the drawable for the same ids. The three
 * methods share one numbering with no common table, so a new or renumbered tool has to be changed
 * in each of them.
 */
package com.norvoria.motherandbaby.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.home.HomeTools;
import com.norvoria.motherandbaby.module.home.activity.CalendarActivity;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.module.tools.bbx.activity.MoreToolsActivity;
import com.norvoria.motherandbaby.module.tools.delivery.activity.DeliveryPlanActivity;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatMainActivity;
import com.norvoria.motherandbaby.module.tools.education.activity.EducationActivity;
import com.norvoria.motherandbaby.module.tools.expectant.activity.ExpectantMainActivity;
import com.norvoria.motherandbaby.module.tools.fetalmove.activity.FetalMainActivity;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeMainActivity;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureMainActivity;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsMainActivity;
import com.norvoria.motherandbaby.module.tools.milkdictionary.activity.MilkDicMainActivity;
import com.norvoria.motherandbaby.module.tools.naydo.activity.NayDoMainActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicExerciseActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicTestActivity;
import com.norvoria.motherandbaby.module.tools.pelvic.activity.PelvicTestReportActivity;
import com.norvoria.motherandbaby.module.tools.predictionary.activity.PreDictionaryMainActivity;
import com.norvoria.motherandbaby.module.tools.pretext.activity.PreTestMainActivity;
import com.norvoria.motherandbaby.module.tools.pretext.activity.PreTestReportActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesMainActivity;
import com.norvoria.motherandbaby.module.tools.vaccine.activity.VaccineMainActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnMainActivity;

import java.util.ArrayList;
import java.util.List;

public class ToolNavigator {
    /**
     * 根据分类获取对应的栏目
     */
    public static List<HomeTools> getToolsByType(int categoryId) {
        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        List<HomeTools> list = new ArrayList<>();

        // Categories 1 to 4 each add their own tools; any other category yields only the trailing
        // "更 多" entry.
        if (categoryId == 1) {
            list.add(new HomeTools("备孕自测", 4));
            list.add(new HomeTools("排卵日计算", 2));
            list.add(new HomeTools("孕育词典", 38));
            list.add(new HomeTools("能不能吃",8));
        } else if (categoryId == 2) {
            list.add(new HomeTools("能不能吃", 8));
            // Ids are not unique to one category: 35 is listed in categories 2, 3 and 4, and 8 in
            // categories 1 and 2.
            list.add(new HomeTools("百科", 35));
            // Id 10 is labelled 产检记录 here and opens DeliveryPlanActivity in openTool.
            list.add(new HomeTools("产检记录", 10));
        } else if (categoryId == 3) {
            list.add(new HomeTools("开奶宝典", 20));
            list.add(new HomeTools("盆底肌测试", 25));
            list.add(new HomeTools("盆底肌锻炼", 26));
            list.add(new HomeTools("百科", 35));
        } else if (categoryId == 4) {
            list.add(new HomeTools("疫苗接种", 27));
            list.add(new HomeTools("馨虎智乐园", 31));
            list.add(new HomeTools("百科", 35));
        }

        // Added for every category, including unknown ones. Id 10000 opens MoreToolsActivity in
        // openTool and gets the default tool_more icon in getToolIcon.
        list.add(new HomeTools("更 多", 10000));

        return list;
    }

    /**
     * 打开对应栏目
     */
    public static void openTool(Activity activity ,int resourceType){
        // Login-gated tools open LoginActivity whenever Dapplication.getMemberKey() is empty; the others open
        // directly. Ids with no case, such as 7 and 37, show the same "敬请期待" toast as the
        // placeholder tools.
        switch (resourceType) {
            // Ids 1, 3, 5, 6, 11, 14 to 19, 21 to 24, 28 to 30 and 32 to 34 only show the toast,
            // although each has its own icon in getToolIcon.
            case 1:
                ToastUtils.showToast("敬请期待");
                break;
            case 2:
                // TextUtils.isEmpty is true for both null and "", so a missing or blank member key
                // counts as logged out.
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    launchActivity(activity, CalendarActivity.class);
                }
                break;
            case 3:
                ToastUtils.showToast("敬请期待");
                break;
            case 4:
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    // getPersonalInfo is read only after the key check passes. A report_flag of
                    // exactly 1 opens the saved report, and any other value opens a new test.
                    if (Dapplication.getPersonalInfo().getReport_flag() == 1) { //报告展示
                        launchActivity(activity, PreTestReportActivity.class);
                    } else {
                        launchActivity(activity, PreTestMainActivity.class);
                    }
                }
                break;
            case 5:
                ToastUtils.showToast("敬请期待");
                break;
            case 6:
                ToastUtils.showToast("敬请期待");
                break;
            case 8:
                // Ids 8, 9, 10, 20, 31, 35, 38, 40 and 10000 open their screens without any login
                // check.
                launchActivity(activity, EatMainActivity.class);
                break;
            case 9:
                launchActivity(activity, NayDoMainActivity.class);
                break;
            case 10:
                launchActivity(activity, DeliveryPlanActivity.class);
                break;
            case 11:
                ToastUtils.showToast("敬请期待");
                break;
            case 12:
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    launchActivity(activity, FetalMainActivity.class);
                }
                break;

            case 13:
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    launchActivity(activity, ExpectantMainActivity.class);
                }
                break;
            case 15:
                ToastUtils.showToast("敬请期待");
                break;
            // Grouped labels share one body; moving a label into or out of a group changes what
            // that id does.
            case 14:
            case 16:
            case 17:
                ToastUtils.showToast("敬请期待");
                break;
            case 18:
            case 19:
                ToastUtils.showToast("敬请期待");
                break;
            case 20:
                launchActivity(activity, MilkDicMainActivity.class);
                break;
            case 21:
            case 23:
            case 24:
                ToastUtils.showToast("敬请期待");
                break;
            case 22:
                ToastUtils.showToast("敬请期待");
                break;
            case 25://盆底肌测试
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    // Same pattern as id 4: a pelvic_floor_muscle_flag of exactly 1 shows the
                    // report, and anything else starts the test.
                    if (Dapplication.getPersonalInfo().getPelvic_floor_muscle_flag() == 1) { //报告展示
                        launchActivity(activity, PelvicTestReportActivity.class);
                    } else {
                        launchActivity(activity, PelvicTestActivity.class);
                    }
                }
                break;
            case 26: //盆底肌锻炼
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    launchActivity(activity, PelvicExerciseActivity.class);
                }
                break;
            case 27:
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    launchActivity(activity, VaccineMainActivity.class);
                }
                break;
            case 28:
            case 29:
            case 30:
                ToastUtils.showToast("敬请期待");
                break;
            case 31:
                launchActivity(activity, XhXnMainActivity.class);
                break;
            case 32:
            case 33:
            case 34:
                ToastUtils.showToast("敬请期待");
                break;
            case 35://百科
                launchActivity(activity, KnowledgeMainActivity.class);
                break;
            case 36:
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    launchActivity(activity, LectureMainActivity.class);
                }
                break;
            case 38://孕育词典
                launchActivity(activity, PreDictionaryMainActivity.class);
                break;
            case 39: //直播课堂
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    launchActivity(activity, LessonsMainActivity.class);
                }
                break;
            case 40: //宝宝菜谱
                launchActivity(activity, RecipesMainActivity.class);
                break;
            case 41://胎教音乐
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    launchActivity(activity, EducationActivity.class);
                }
                break;
            case 42://宝宝时间线
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {
                    launchActivity(activity, LoginActivity.class);
                } else {
                    // Instead of opening a tool screen, this reopens MainActivity and passes the
                    // int extra MAIN_POSITION with the value 1.
                    Bundle b = new Bundle();
                    b.putInt("MAIN_POSITION", 1);
                    launchActivityWithBundle(activity, MainActivity.class, b);
                }
                break;

            // Placing default ahead of case 10000 does not matter, because a switch matches labels
            // by value, not by order.
            default:
                ToastUtils.showToast("敬请期待");
                break;
            // No break is needed, because no case follows this one.
            case 10000:
                launchActivity(activity, MoreToolsActivity.class);
        }
    }
    /**
     * Uses an explicit Intent with no extras. Callers here pass an Activity, so startActivity
     * works without FLAG_ACTIVITY_NEW_TASK.
     */
    private static void launchActivity(Context context, Class ac) {
        Intent intent = new Intent(context, ac);
        context.startActivity(intent);
    }
    private static void launchActivityWithBundle(Context context, Class ac,
                                                 Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, ac);
        // A null bundle starts the Activity with no extras instead of throwing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);

    }

    /**
     * 根据栏目ID 获取对应图标
     */
    public static int getToolIcon( int resourceType) {
        // Uses the same ids as openTool; every other id, such as 7, 37 or 10000, gets tool_more.
        switch (resourceType) {
            case 1:
                return R.drawable.pregnancy_period;
            case 2:
                return R.drawable.pregnancy_ovulation;
            case 3:
                return R.drawable.pregnancy_love;
            case 4:
                return R.drawable.pregnancy_test;
            case 5:
                return R.drawable.pregnancy_woman;
            case 6:
                return R.drawable.pregnancy_temperature;
            case 8:
                return R.drawable.tool_eat;
            case 9:
                return R.drawable.tool_do;
            case 10:
                return R.drawable.tool_production;
            case 11:
                return R.drawable.tool_b;
            case 12:
                return R.drawable.tool_movement;
            case 13:
                return R.drawable.tool_bag;
            case 14:
                return R.drawable.tool_music;
            case 15:
                return R.drawable.tool_weight;
            case 16:
                return R.drawable.tool_recipes;
            case 17:
                return R.drawable.tool_nutrition;
            case 18:
                return R.drawable.tool_birth;
            case 19:
                return R.drawable.tool_test;
            case 20:
                return R.drawable.pregnancy_milk;
            case 21:
                return R.drawable.pregnancy_meal;
            case 22:
                return R.drawable.pregnancy_feed;
            case 23:
                return R.drawable.pregnancy_postpartum;
            case 24:
                return R.drawable.pregnancy_moon;
            case 25:
                return R.drawable.pregnancy_muscle_test;
            case 26:
                return R.drawable.pregnancy_muscle;
            case 27:
                return R.drawable.parenting_vaccines;
            case 28:
                return R.drawable.parenting_food;
            case 29:
                return R.drawable.parenting_grow;
            case 30:
                return R.drawable.parenting_story;
            case 31:
                return R.drawable.parenting_xinhu;
            case 32:
                return R.drawable.parenting_immunity;
            case 33:
                return R.drawable.parenting_intelligence;
            case 34:
                return R.drawable.parenting_height;
            case 35:
                return R.drawable.parenting_encyclopedias;
            case 36:
                return R.drawable.parenting_lecture;
            case 38:
                // Id 38 is labelled 孕育词典 in getToolsByType and opens PreDictionaryMainActivity.
                return R.drawable.tool_inoculation;
            case 39:
                return R.drawable.tool_class;
            case 40:
                return R.drawable.parenting_recipes;
            case  41:
                return R.drawable.parenting_music;
            case 42:
                return R.drawable.parenting_time;
            default:
                return R.drawable.tool_more;
        }
    }
}
