/*
 * Binding for the user info layout. It looks up its views, including the nested toolbar, once in
 * the constructor, and any id missing from the layout leaves its field null.
 */
package cn.jalmetia.yilian.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import cn.jalmetia.yilian.R;
import cn.jalmetia.yilian.app.templatetab.view.user.viewmodel.ActivityUserInfoVM;

public class ActivityUserinfoBinding extends BindingBase {
  public final LayoutToolbarBinding toolbar;
  public final View layoutUserInfo, layoutNickName, layoutEmail, layoutPassword, logout;
  public final ImageView avatar;
  public ActivityUserinfoBinding(DataBindingComponent bindingComponent, View root) {
    // Zero local fields, so no observable is registered for change tracking.
    super(bindingComponent, root, 0);
    // The toolbar is looked up under the same root, so the layout needs a view with id toolbar.
    toolbar = new LayoutToolbarBinding(root);
    layoutUserInfo = root.findViewById(R.id.layout_user_info);
    layoutNickName = root.findViewById(R.id.layout_nickName);
    layoutEmail = root.findViewById(R.id.layout_email);
    layoutPassword = root.findViewById(R.id.layout_password);
    logout = root.findViewById(R.id.logout);
    avatar = (ImageView) root.findViewById(R.id.avatar);
  }
  public void setMyAccountVM(ActivityUserInfoVM myAccountVM) { }
  @Override
  void bind() { }
}
