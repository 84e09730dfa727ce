/*
 * Application singleton: onCreate publishes the instance and loads the AppContext configuration,
 * turning any load failure into a startup crash. It also holds the logged-in user, which logout
 * clears.
 */
package cn.jalmetia.yilian.app.templatetab;

import android.app.Application;

import cn.jalmetia.yilian.app.authority.AppContext;
import cn.jalmetia.yilian.app.templatetab.model.UserModel;

public class TabApp extends Application {
  private static TabApp instance;
  private UserModel user;
  public static TabApp getInstance() { return instance; }
  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    try {
      AppContext.getInstance().init(this);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
  public UserModel getUserModel() { return user; }
  public void logout() { user = null; }
}
