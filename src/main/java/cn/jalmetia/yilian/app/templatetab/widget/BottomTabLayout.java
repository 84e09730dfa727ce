/*
 * Builds one TextView tab per module in list order and reports each click to a single listener as
 * the tab index plus the module type.
 */
package cn.jalmetia.yilian.app.templatetab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmetia.yilian.app.templatetab.model.ModuleModel;

import java.util.List;

public class BottomTabLayout extends LinearLayout {
  private OnItemClickListenner onItemClickListenner;
  public BottomTabLayout(Context context, AttributeSet attrs) { super(context, attrs); }
  public void setModuleList(List<ModuleModel> moduleList) {
    for (int i = 0; i < moduleList.size(); i++) {
      // Final copies captured by the click handler, so each tab keeps its own index and module.
      final int position = i;
      final ModuleModel module = moduleList.get(i);
      TextView tab = new TextView(getContext());
      tab.setText(module.getName());
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) { onItemClickListenner.onItemClick(position, module.getType()); }
      });
      // Tabs are appended to any existing children, so a second call adds a duplicate row of tabs.
      addView(tab);
    }
  }
  public void setOnItemClickListenner(OnItemClickListenner onItemClickListenner) { this.onItemClickListenner = onItemClickListenner; }
  public interface OnItemClickListenner {
    void onItemClick(int position, String type);
  }
}
