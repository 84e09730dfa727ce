/*
 * Holds the toolbar found by id under the given root; null if absent.
 */
package cn.jalmetia.yilian.databinding;

import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.jalmetia.yilian.R;

public class LayoutToolbarBinding {
  public final Toolbar toolbar;
  LayoutToolbarBinding(View root) { toolbar = (Toolbar) root.findViewById(R.id.toolbar); }
}
