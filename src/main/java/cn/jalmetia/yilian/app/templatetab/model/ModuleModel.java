/*
 * One tab module read from a JSON object, with absent keys taking opt defaults, plus a factory
 * that picks the fragment for the module's type.
 */
package cn.jalmetia.yilian.app.templatetab.model;

import android.os.Bundle;

import cn.jalmetia.yilian.app.templatetab.view.moudles.fragment.AboutFragment;
import cn.jalmetia.yilian.app.templatetab.view.moudles.fragment.NewsFragment;
import cn.jalmetia.yilian.app.templatetab.view.moudles.fragment.SupplyFragment;
import cn.jalmetia.yilian.app.view.BaseFragment;

import org.json.JSONObject;

import java.io.Serializable;

public class ModuleModel implements Serializable {
  private final long id;
  private final String name, type;
  private final int position;
  public ModuleModel(JSONObject module) {
    id = module.optLong("id");
    name = module.optString("name");
    type = module.optString("type");
    position = module.optInt("position");
  }
  public long getId() { return id; }
  public String getName() { return name; }
  public String getType() { return type; }
  public int getPosition() { return position; }
  public BaseFragment getModuleFragment() {
    // About modules go through AboutFragment.newInstance rather than the Bundle path below.
    if (type.equals("about")) {
      return AboutFragment.newInstance(this, false);
    }
    // news and supply get item-list fragments; any other type gets a bare BaseFragment.
    BaseFragment fragment = type.equals("news") ? new NewsFragment() : type.equals("supply") ? new SupplyFragment() : new BaseFragment();
    Bundle args = new Bundle();
    // The whole model travels as a Serializable under moduleModel, which ItemListFragment reads
    // back for the module id.
    args.putSerializable("moduleModel", this);
    fragment.setArguments(args);
    return fragment;
  }
}
