package cn.jalmetia.yilian.app.templatetab.view.moudles.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmetia.yilian.R;
import cn.jalmetia.yilian.app.navigation.ActivityNavigator;
import cn.jalmetia.yilian.app.templatetab.TabApp;
import cn.jalmetia.yilian.app.templatetab.model.UserModel;
import cn.jalmetia.yilian.app.templatetab.view.user.UserInfoActivity;
import cn.jalmetia.yilian.app.utils.ToastUtil;
import cn.jalmetia.yilian.app.view.BaseFragment;
import cn.jalmetia.yilian.core.domain.interactor.DefaultSubscriber;
import cn.jalmetia.yilian.core.domain.interactor.UseCase;

import org.json.JSONObject;

public class UserFragment extends BaseFragment implements View.OnClickListener {
    private final UseCase<JSONObject> login = new UseCase<>();
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_user, container, false);
        root.findViewById(R.id.login).setOnClickListener(this);
        root.findViewById(R.id.user_entry).setOnClickListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    // Logged out, the login form shows; logged in, the nickname, which opens the user's info.
    private void refresh() {
        UserModel user = TabApp.getInstance().getUserModel();
        root.findViewById(R.id.login_form).setVisibility(user == null ? View.VISIBLE : View.GONE);
        ((TextView) root.findViewById(R.id.user_entry)).setText(user == null ? "" : user.getNickName());
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.user_entry) {
            Intent intent = new Intent().putExtra("user", TabApp.getInstance().getUserModel());
            ActivityNavigator.navigateTo(UserInfoActivity.class, intent);
        } else if (text(R.id.account).isEmpty() || text(R.id.password).isEmpty()) {
            ToastUtil.showToast(getActivity(), "请输入账号和密码");
        } else {
            login.request("login", "account", text(R.id.account), "password", text(R.id.password)).execute(new DefaultSubscriber<JSONObject>() {
                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast(getActivity(), e.getMessage());
                }

                @Override
                public void onNext(JSONObject user) {
                    TabApp.getInstance().setUserModel(new UserModel(user));
                    refresh();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        login.unsubscribe();
    }
}
