/*
 * Article list for one module: onCreateView fetches the module's articles from the server and
 * shows their titles. Tapping a row replaces the list with that article's content, and handleBack
 * swaps the titles back. The detail flag records which of the two the single ListView is showing.
 */
package cn.jalmetia.yilian.app.templatetab.view.moudles.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.jalmetia.yilian.app.templatetab.model.ModuleModel;
import cn.jalmetia.yilian.app.view.BaseFragment;
import cn.jalmetia.yilian.core.domain.interactor.DefaultSubscriber;
import cn.jalmetia.yilian.core.domain.interactor.UseCase;

import org.json.JSONArray;

public class ItemListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
  private final UseCase<JSONArray> useCase = new UseCase<>();
  private ListView list;
  private JSONArray items;
  private boolean detail;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    list = new ListView(getActivity());
    list.setOnItemClickListener(this);
    // The id comes from the moduleModel argument that ModuleModel.getModuleFragment sets, so this
    // fragment needs that Bundle.
    useCase.request("articles?moduleId=" + ((ModuleModel) getArguments().getSerializable("moduleModel")).getId()).execute(new DefaultSubscriber<JSONArray>() {
      @Override
      public void onNext(JSONArray result) {
        items = result;
        showTitles();
      }
    });
    return list;
  }
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // In detail mode the rows are content rather than articles, so taps are ignored.
    if (!detail) {
      detail = true;
      show(items.optJSONObject(position).optString("content"));
    }
  }
  /**
   * Returns true when back was used to leave detail; false tells the caller to handle back itself.
   */
  public boolean handleBack() {
    if (detail) {
      showTitles();
      return true;
    }
    return false;
  }
  private void showTitles() {
    detail = false;
    String[] titles = new String[items.length()];
    for (int i = 0; i < titles.length; i++) { titles[i] = items.optJSONObject(i).optString("title"); }
    show(titles);
  }
  private void show(String... lines) {
    // Each call replaces the adapter, so the content string becomes a one-row list.
    list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, lines));
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    useCase.unsubscribe();
  }
}
