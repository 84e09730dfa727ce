/*
 * Orders modules by ascending position, e.g. 3 before 5, since 3 - 5 is negative.
 */
package cn.jalmetia.yilian.app.templatetab.utils;

import cn.jalmetia.yilian.app.templatetab.model.ModuleModel;

import java.util.Comparator;

public class ModuleModelSortByPosition implements Comparator<ModuleModel> {
  @Override
  public int compare(ModuleModel lhs, ModuleModel rhs) { return lhs.getPosition() - rhs.getPosition(); }
}
