/*
 * Adds nothing to BaseActivity beyond navigator registration and the modal dialog.
 */
package cn.jalmetia.yilian.app.templatetab.view.user;

import cn.jalmetia.yilian.app.view.BaseActivity;

public class ModifyEmailActivity extends BaseActivity {
}
