/*
 * Process-wide list of open activities kept in creation order, with the most recently added on
 * top. BaseActivity adds itself in onCreate and removes itself in onDestroy. The finish methods
 * call finish and drop the entries at once, so the later removal in onDestroy finds nothing to
 * remove.
 */
package com.calvatra.framlib.baseapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开的 Activity 栈，BaseActivity 创建时入栈、销毁时出栈
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public void finishTopActivity() {
        Activity top = getTopActivity();
        if (top != null) {
            top.finish();
            activities.remove(top);
        }
    }

    public void finishActivityByClass(Class<?> cls) {
        // Iterates over a copy so matches can be removed from the stack inside the loop; only the
        // exact class matches, not subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Cleared right away, so each later onDestroy removal has nothing left to remove.
        activities.clear();
    }
}
