package cn.jalmetia.yilian.app.templatetab.view.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.jalmetia.yilian.R;
import cn.jalmetia.yilian.app.templatetab.TabApp;
import cn.jalmetia.yilian.app.templatetab.model.UserModel;
import cn.jalmetia.yilian.app.utils.ToastUtil;
import cn.jalmetia.yilian.app.view.BaseActivity;
import cn.jalmetia.yilian.core.domain.interactor.DefaultSubscriber;
import cn.jalmetia.yilian.core.domain.interactor.UseCase;

import org.json.JSONObject;

// The nickname, email and password screens: saves the logged-in user's field key.
public abstract class ModifyActivity extends BaseActivity implements View.OnClickListener {
    private final UseCase<JSONObject> update = new UseCase<>();
    private final String key;
    private final String hint;
    private EditText value;

    ModifyActivity(String key, String hint) {
        this.key = key;
        this.hint = hint;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify);
        value = (EditText) findViewById(R.id.value);
        value.setHint(hint);
        UserModel user = (UserModel) getIntent().getSerializableExtra("user");
        if (user != null) {
            value.setText(key.equals("email") ? user.getEmail() : user.getNickName());
        }
        findViewById(R.id.save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String text = value.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.showToast(this, "请输入" + hint);
            return;
        }
        String id = String.valueOf(TabApp.getInstance().getUserModel().getId());
        update.request("user/update", "id", id, "key", key, "value", text).execute(new DefaultSubscriber<JSONObject>() {
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ModifyActivity.this, e.getMessage());
            }

            @Override
            public void onNext(JSONObject user) {
                TabApp.getInstance().setUserModel(new UserModel(user));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        update.unsubscribe();
    }
}
