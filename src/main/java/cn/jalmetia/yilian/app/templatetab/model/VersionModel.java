/*
 * Immutable holder for an update's download URL, filled from Version.
 */
package cn.jalmetia.yilian.app.templatetab.model;

public class VersionModel {
  private final String downloadUrl;
  public VersionModel(String downloadUrl) { this.downloadUrl = downloadUrl; }
  public String getDownloadUrl() { return downloadUrl; }
}
