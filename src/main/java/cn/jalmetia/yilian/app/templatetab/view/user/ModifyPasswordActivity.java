package cn.jalmetia.yilian.app.templatetab.view.user;

public class ModifyPasswordActivity extends ModifyActivity {
    public ModifyPasswordActivity() {
        super("password", "新密码");
    }
}
