/*
 * Process-wide holder for the app configuration parsed from the asset app_config.json, plus a
 * login gate. TabApp.onCreate must call init before anything reads getAppConfig, which returns
 * null until then. AppConfig is itself the parsed JSON object, read through opt getters.
 */
package cn.jalmetia.yilian.app.authority;

import android.content.Context;

import cn.jalmetia.yilian.BuildConfig;
import cn.jalmetia.yilian.app.templatetab.TabApp;
import cn.jalmetia.yilian.app.utils.ToastUtil;
import cn.jalmetia.yilian.core.domain.interactor.UseCase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppContext {
  private static final AppContext instance = new AppContext();
  private AppConfig appConfig;
  public static AppContext getInstance() { return instance; }
  public void init(Context context) throws Exception {
    // Reads the whole asset through UseCase.read and parses it; a missing asset or invalid JSON is
    // thrown to the caller.
    appConfig = new AppConfig(UseCase.read(context.getAssets().open("app_config.json")));
  }
  public AppConfig getAppConfig() { return appConfig; }
  public Authority getAuthority() { return new Authority(); }
  public int getVersionCode() { return BuildConfig.VERSION_CODE; }
  public static class AppConfig extends JSONObject {
    AppConfig(String json) throws JSONException { super(json); }
    public String getServer() { return optString("server"); }
    /**
     * Gives null when the config has no modules array.
     */
    public JSONArray getModules() { return optJSONArray("modules"); }
  }
  public static class Authority {
    /**
     * Logged in means TabApp holds a non-null user; otherwise it shows a login toast and refuses.
     */
    public boolean canViewShoppingCart(Context context) {
      if (TabApp.getInstance().getUserModel() != null) {
        return true;
      }
      ToastUtil.showToast(context, "请先登录");
      return false;
    }
  }
}
