/*
 * Base activity that registers itself with ActivityNavigator for its lifetime, owns a progress
 * dialog that cannot be cancelled, and stores a view model and a binding that subclasses set.
 */
package cn.jalmetia.yilian.app.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.jalmetia.yilian.app.navigation.ActivityNavigator;
import cn.jalmetia.yilian.app.widget.ModeProgressDialog;

public class BaseActivity<VM, B> extends AppCompatActivity {
  protected ModeProgressDialog modalDialog;
  private VM viewModel;
  private B binding;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityNavigator.add(this);
    modalDialog = new ModeProgressDialog(this);
    // Subclasses build their UI in onCreateView, which runs after registration and dialog
    // creation, so both are ready there.
    onCreateView(savedInstanceState);
  }
  protected void onCreateView(Bundle savedInstanceState) { }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters so that ActivityNavigator never starts screens from a destroyed activity.
    ActivityNavigator.remove(this);
  }
  public void showModalDialog() { modalDialog.show(); }
  public void dismissModalDialog() { modalDialog.dismiss(); }
  public VM getViewModel() { return viewModel; }
  public void setViewModel(VM viewModel) { this.viewModel = viewModel; }
  public B getBinding() { return binding; }
  public void setBinding(B binding) { this.binding = binding; }
}
