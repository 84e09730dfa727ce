/*
 * Binding for the about layout: setFragmentAboutVM stores the view model and schedules a rebind,
 * and bind copies its content and phone into the two text views.
 */
package cn.jalmetia.yilian.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import cn.jalmetia.yilian.R;
import cn.jalmetia.yilian.app.templatetab.view.moudles.viewmodel.FragmentAboutVM;

public class FragmentAboutBinding extends BindingBase {
  public final LayoutToolbarBinding titleBar;
  public final TextView aboutContent, aboutPhont;
  private FragmentAboutVM vm;
  public FragmentAboutBinding(DataBindingComponent bindingComponent, View root) {
    // Two local field slots: 0 watches content and 1 watches phone, so a change to either
    // schedules a rebind.
    super(bindingComponent, root, 2);
    titleBar = new LayoutToolbarBinding(root);
    aboutContent = (TextView) root.findViewById(R.id.about_content);
    aboutPhont = (TextView) root.findViewById(R.id.about_phont);
  }
  public void setFragmentAboutVM(FragmentAboutVM fragmentAboutVM) {
    vm = fragmentAboutVM;
    invalidateAll();
  }
  @Override
  void bind() {
    updateRegistration(0, vm.content);
    updateRegistration(1, vm.phone);
    aboutContent.setText(vm.content.get());
    aboutPhont.setText(vm.phone.get());
    if (vm.from) {
      titleBar.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
    }
  }
}
