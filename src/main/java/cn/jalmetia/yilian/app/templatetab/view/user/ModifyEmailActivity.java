package cn.jalmetia.yilian.app.templatetab.view.user;

public class ModifyEmailActivity extends ModifyActivity {
    public ModifyEmailActivity() {
        super("email", "邮箱");
    }
}
