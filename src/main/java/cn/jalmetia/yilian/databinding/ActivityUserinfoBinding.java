package cn.jalmetia.yilian.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmetia.yilian.R;
import cn.jalmetia.yilian.app.templatetab.model.UserModel;
import cn.jalmetia.yilian.app.templatetab.view.user.viewmodel.ActivityUserInfoVM;

import com.bumptech.glide.Glide;

public class ActivityUserinfoBinding extends BindingBase {
    public final LayoutToolbarBinding toolbar;
    public final View layoutUserInfo;
    public final TextView layoutNickName;
    public final TextView layoutEmail;
    public final View layoutPassword;
    public final View logout;
    public final ImageView avatar;
    private ActivityUserInfoVM vm;

    public ActivityUserinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        toolbar = new LayoutToolbarBinding(root);
        layoutUserInfo = root.findViewById(R.id.layout_user_info);
        layoutNickName = (TextView) root.findViewById(R.id.layout_nickName);
        layoutEmail = (TextView) root.findViewById(R.id.layout_email);
        layoutPassword = root.findViewById(R.id.layout_password);
        logout = root.findViewById(R.id.logout);
        avatar = (ImageView) root.findViewById(R.id.avatar);
    }

    public void setMyAccountVM(ActivityUserInfoVM myAccountVM) {
        vm = myAccountVM;
        invalidateAll();
    }

    @Override
    void bind() {
        updateRegistration(0, vm.getUserObserver());
        UserModel user = vm.getUserObserver().get();
        if (user != null) {
            layoutNickName.setText(user.getNickName());
            layoutEmail.setText(user.getEmail());
            Glide.with(getRoot().getContext()).load(user.getAvatar()).into(avatar);
        }
    }
}
