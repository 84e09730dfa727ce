// Stand-in for the image selector, which no registry here serves: it selects nothing.
package com.yuyh.library.imgsel;

import android.app.Activity;

public class ImgSelActivity {
  /**
   * Empty here; the library opens its picker activity for a result.
   */
  public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) { }
}
