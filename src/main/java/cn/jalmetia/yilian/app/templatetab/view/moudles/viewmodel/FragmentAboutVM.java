/*
 * View model for the about screen: loadAboutDetail fetches the about record by id and fills the
 * observable content and phone fields, which FragmentAboutBinding displays. onCallClick opens the
 * dialer on whatever phone currently holds.
 */
package cn.jalmetia.yilian.app.templatetab.view.moudles.viewmodel;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.view.View;

import cn.jalmetia.yilian.core.domain.interactor.DefaultSubscriber;
import cn.jalmetia.yilian.core.domain.interactor.UseCase;

import org.json.JSONObject;

public class FragmentAboutVM {
  /**
   * When true, FragmentAboutBinding adds a back icon to the toolbar.
   */
  public final boolean from;
  public final ObservableField<String> content = new ObservableField<>();
  public final ObservableField<String> phone = new ObservableField<>();
  private final UseCase<JSONObject> useCase = new UseCase<>();
  public FragmentAboutVM(boolean from) { this.from = from; }
  public void loadAboutDetail(int id) {
    useCase.request("about?id=" + id).execute(new DefaultSubscriber<JSONObject>() {
      @Override
      public void onNext(JSONObject about) {
        // onNext arrives on the main thread because UseCase.execute observes there, so bound views
        // may update directly.
        content.set(about.optString("content"));
        phone.set(about.optString("phone"));
      }
    });
  }
  public View.OnClickListener onCallClick() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        v.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.get())));
      }
    };
  }
  public UseCase<JSONObject> getUseCase() { return useCase; }
}
