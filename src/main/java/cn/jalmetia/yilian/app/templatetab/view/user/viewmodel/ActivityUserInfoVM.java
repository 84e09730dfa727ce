/*
 * View model for the user info screen: syncUser copies TabApp's current user, null when logged
 * out, into an observable field. It must be called again after a login or logout to refresh that
 * field.
 */
package cn.jalmetia.yilian.app.templatetab.view.user.viewmodel;

import android.databinding.ObservableField;

import cn.jalmetia.yilian.app.templatetab.TabApp;
import cn.jalmetia.yilian.app.templatetab.model.UserModel;

import java.io.File;

public class ActivityUserInfoVM {
  private final ObservableField<UserModel> userObserver = new ObservableField<>();
  public ObservableField<UserModel> getUserObserver() { return userObserver; }
  public void syncUser() { userObserver.set(TabApp.getInstance().getUserModel()); }
  public void uploadAvatar(File file) { }
  public void unsub() { }
}
