/*
 * Alert dialog with chainable setters. Only the OK button routes to the OkBtnClickListenner; the
 * cancel button has no listener and simply closes the dialog.
 */
package cn.jalmetia.yilian.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CustomDialog extends AlertDialog implements DialogInterface.OnClickListener {
  private OkBtnClickListenner okBtnClickListenner;
  public CustomDialog(Context context) { super(context); }
  public CustomDialog setTitleText(String title) {
    setTitle(title);
    return this;
  }
  public CustomDialog setBtnCancelText(String text) {
    setButton(BUTTON_NEGATIVE, text, (OnClickListener) null);
    return this;
  }
  public CustomDialog setBtnOkText(String text) {
    setButton(BUTTON_POSITIVE, text, this);
    return this;
  }
  public CustomDialog setOkBtnClikListenner(OkBtnClickListenner okBtnClickListenner) {
    this.okBtnClickListenner = okBtnClickListenner;
    return this;
  }
  @Override
  public void onClick(DialogInterface dialog, int which) { okBtnClickListenner.okClick(); }
  public interface OkBtnClickListenner {
    void okClick();
  }
}
