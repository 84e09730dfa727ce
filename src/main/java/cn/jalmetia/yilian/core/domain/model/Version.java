/*
 * Read-only view over a version JSON object; absent keys fall back to the opt defaults.
 */
package cn.jalmetia.yilian.core.domain.model;

import org.json.JSONObject;

public class Version {
  private final JSONObject version;
  public Version(JSONObject version) { this.version = version; }
  public int getVersionCode() { return version.optInt("versionCode"); }
  public String getDownloadUrl() { return version.optString("downloadUrl"); }
}
