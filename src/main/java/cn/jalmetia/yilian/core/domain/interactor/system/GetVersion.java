/*
 * call always fetches the version path, whatever request set, and wraps the resulting JSON object
 * in a Version.
 */
package cn.jalmetia.yilian.core.domain.interactor.system;

import cn.jalmetia.yilian.core.domain.interactor.UseCase;
import cn.jalmetia.yilian.core.domain.model.Version;

import org.json.JSONObject;

public class GetVersion extends UseCase<Version> {
  private int type;
  public int getType() { return type; }
  public void setType(int type) { this.type = type; }
  @Override
  public Version call() throws Exception { return new Version((JSONObject) get("version")); }
}
