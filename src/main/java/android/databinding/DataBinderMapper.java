/*
 * Maps a layout resource id to its binding: fragment_about gets FragmentAboutBinding, and every
 * other id, whatever layout it names, falls through to ActivityUserinfoBinding, so null is never
 * returned.
 */
package android.databinding;

import android.view.View;

import cn.jalmetia.yilian.R;
import cn.jalmetia.yilian.databinding.ActivityUserinfoBinding;
import cn.jalmetia.yilian.databinding.FragmentAboutBinding;

// What the data binding compiler would generate.
class DataBinderMapper {
  static final int TARGET_MIN_SDK = 15;
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.fragment_about) { return new FragmentAboutBinding(bindingComponent, view); }
    return new ActivityUserinfoBinding(bindingComponent, view);
  }
}
