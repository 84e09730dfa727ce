/*
 * Toast helpers, including a two-second double-press check.
 */
package cn.jalmetia.yilian.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
  private static long toastTime;
  public static void showToast(Context context, String text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }
  /**
   * Returns true within 2000 ms of the last toast it showed, e.g. at 1500 ms; otherwise it shows
   * text, restarts the window and returns false.
   */
  public static boolean isDoubleClick(Context context, String text) {
    if (System.currentTimeMillis() - toastTime < 2000) {
      return true;
    }
    toastTime = System.currentTimeMillis();
    showToast(context, text);
    return false;
  }
}
