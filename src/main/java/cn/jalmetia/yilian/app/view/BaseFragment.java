/*
 * Fragment base that only stores a view model and a binding for subclasses.
 */
package cn.jalmetia.yilian.app.view;

import android.support.v4.app.Fragment;

public class BaseFragment<VM, B> extends Fragment {
  private VM viewModel;
  private B binding;
  public VM getViewModel() { return viewModel; }
  public void setViewModel(VM viewModel) { this.viewModel = viewModel; }
  public B getBinding() { return binding; }
  public void setBinding(B binding) { this.binding = binding; }
}
