/*
 * Static list of live activities, filled and emptied by BaseActivity's onCreate and onDestroy, so
 * screens start from the newest one and all can be finished at once.
 */
package cn.jalmetia.yilian.app.navigation;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ActivityNavigator {
  private static final List<Activity> activities = new ArrayList<>();
  public static void add(Activity activity) { activities.add(activity); }
  public static void remove(Activity activity) { activities.remove(activity); }
  public static void navigateTo(Class<?> target) { navigateTo(target, new Intent()); }
  public static void navigateTo(Class<?> target, Intent intent) {
    // Throws when no activity is registered, since index -1 is out of range.
    Activity top = activities.get(activities.size() - 1);
    top.startActivity(intent.setClass(top, target));
  }
  public static void finish() {
    for (Activity activity : activities) { activity.finish(); }
  }
}
