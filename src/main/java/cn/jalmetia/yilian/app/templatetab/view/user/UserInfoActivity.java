/*
 * Shows and edits the signed-in user's profile. The view model resyncs the user on every resume,
 * so edits made in the nickname and email screens appear on return. Each row is routed through the
 * single `onClick`: the avatar row opens a cropping image picker, and its result comes back in
 * `onActivityResult`, where it is previewed locally and uploaded through the view model. Logout
 * clears the session through `TabApp` and closes the screen; the view model is unsubscribed on
 * destroy.
 */
package cn.jalmetia.yilian.app.templatetab.view.user;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.jalmetia.yilian.R;
import cn.jalmetia.yilian.app.navigation.ActivityNavigator;
import cn.jalmetia.yilian.app.templatetab.TabApp;
import cn.jalmetia.yilian.app.templatetab.model.UserModel;
import cn.jalmetia.yilian.app.templatetab.view.user.viewmodel.ActivityUserInfoVM;
import cn.jalmetia.yilian.app.view.BaseActivity;
import cn.jalmetia.yilian.databinding.ActivityUserinfoBinding;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoVM, ActivityUserinfoBinding> implements View.OnClickListener {
    /**
     * The picker is started with this code, and `onActivityResult` handles only results carrying
     * it.
     */
    private static final int REQUEST_CODE = 10;
    Intent data;
    UserModel userModel;
    /**
     * Adapter the image picker uses to draw thumbnails; each path is loaded with Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    File tempFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userModel = (UserModel) getIntent().getSerializableExtra("user");
        setViewModel(new ActivityUserInfoVM());
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_userinfo));
        getBinding().setMyAccountVM(getViewModel());

        getBinding().toolbar.toolbar.setTitle("个人信息");
        setSupportActionBar(getBinding().toolbar.toolbar);
        getBinding().toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        getBinding().layoutNickName.setOnClickListener(this);
        getBinding().layoutEmail.setOnClickListener(this);
        getBinding().layoutPassword.setOnClickListener(this);
        getBinding().logout.setOnClickListener(this);
        getBinding().layoutUserInfo.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running in `onResume` rather than `onCreate` picks up changes saved by the editor
        // screens opened from here.
        getViewModel().syncUser();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_user_info :
                // Single selection, camera allowed, and a forced crop whose first two values give
                // a 1:1 width-to-height ratio, per the inline note.
                ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                        // 是否多选
                        .multiSelect(false)
                        // 确定按钮文字
                        .btnText("Confirm")
                        // 确定按钮文字颜色
                        .btnTextColor(Color.WHITE)
                        // 使用沉浸式状态栏
                        .statusBarColor(Color.parseColor("#ffffff"))
                        // 返回图标ResId
                        .backResId(R.drawable.abc_ic_ab_back_mtrl_am_alpha)
                        .title("图库")
                        .titleColor(Color.GRAY)
                        .titleBgColor(Color.parseColor("#ffffff"))
                        .allImagesText("全部")
                        .needCrop(true).cropSize(1, 1, 200, 200)//第一个参数是宽的比例，第二个参数是高的比例
                        .needCamera(true)
                        .maxNum(9)
                        .build();
                ImgSelActivity.startActivity(this, config, REQUEST_CODE);
                break;
            case R.id.layout_nickName:
                Intent nickNameIntent = new Intent(this, ModifyNickNameActivity.class);
                // Passes the view model's current user, refreshed on each resume, so the editor
                // starts from the latest values.
                nickNameIntent.putExtra("user", getViewModel().getUserObserver().get());
                ActivityNavigator.navigateTo(ModifyNickNameActivity.class, nickNameIntent);
                break;
            case R.id.layout_email:
                Intent emailIntent = new Intent(this, ModifyEmailActivity.class);
                emailIntent.putExtra("user", getViewModel().getUserObserver().get());
                ActivityNavigator.navigateTo(ModifyEmailActivity.class, emailIntent);
                break;
            case R.id.layout_password:
                // The password editor gets no user extra.
                ActivityNavigator.navigateTo(ModifyPasswordActivity.class);
                break;
            case R.id.logout:
                // Logs out first, then closes this screen.
                TabApp.getInstance().logout();
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code, an OK result and a non-null Intent must all hold; a cancelled pick or
        // any other request goes to `super`.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // Only the first path is used, matching the single-select config.
            if (pathList != null && pathList.size() > 0) {
                File file = new File(pathList.get(0));

                // The avatar view shows the chosen file at once, before the upload completes.
                Glide.with(this).load(pathList.get(0)).into(getBinding().avatar);
                getViewModel().uploadAvatar(file);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the view model's subscriptions when the screen is destroyed.
        getViewModel().unsub();
    }
}
