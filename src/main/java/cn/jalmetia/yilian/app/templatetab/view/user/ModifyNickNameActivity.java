package cn.jalmetia.yilian.app.templatetab.view.user;

public class ModifyNickNameActivity extends ModifyActivity {
    public ModifyNickNameActivity() {
        super("nickName", "昵称");
    }
}
