/*
 * Progress dialog that the user cannot cancel; it runs a one-shot callback after each dismiss and
 * then clears it, so the callback fires only once.
 */
package cn.jalmetia.yilian.app.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class ModeProgressDialog extends ProgressDialog {
  private DismissListenner listenner;
  public ModeProgressDialog(Context context) {
    super(context);
    setCancelable(false);
  }
  public void setListenner(DismissListenner listenner) { this.listenner = listenner; }
  @Override
  public void dismiss() {
    super.dismiss();
    if (listenner != null) {
      listenner.disMiss();
      listenner = null;
    }
  }
  public interface DismissListenner {
    void disMiss();
  }
}
