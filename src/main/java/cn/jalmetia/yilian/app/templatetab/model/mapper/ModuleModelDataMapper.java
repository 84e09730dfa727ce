/*
 * Turns the modules JSON array into ModuleModels in array order; a null array throws, and so does
 * a non-object entry, once ModuleModel receives it as null.
 */
package cn.jalmetia.yilian.app.templatetab.model.mapper;

import cn.jalmetia.yilian.app.templatetab.model.ModuleModel;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ModuleModelDataMapper {
  public static List<ModuleModel> transform(JSONArray modules) {
    List<ModuleModel> moduleModels = new ArrayList<>();
    for (int i = 0; i < modules.length(); i++) {
      moduleModels.add(new ModuleModel(modules.optJSONObject(i)));
    }
    return moduleModels;
  }
}
