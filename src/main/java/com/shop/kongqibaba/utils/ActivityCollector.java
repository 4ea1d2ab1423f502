/*
 * A static list of activities. addActivity and removeActivity keep it in step, and finishAll
 * finishes each listed activity that is not already finishing, then empties the list.
 */
package com.shop.kongqibaba.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds and removes itself) so that all can be closed at once.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy because a finishing activity may call removeActivity and change the
        // list during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears entries whose removal has not arrived yet, so later removeActivity calls find
        // nothing to remove.
        activities.clear();
    }
}
