/*
 * Copies only the download URL from a Version into a VersionModel; the version code is dropped.
 */
package cn.jalmetia.yilian.app.templatetab.model.mapper;

import cn.jalmetia.yilian.app.templatetab.model.VersionModel;
import cn.jalmetia.yilian.core.domain.model.Version;

public class VersionModelDataMapper {
  public static VersionModel transform(Version version) { return new VersionModel(version.getDownloadUrl()); }
}
