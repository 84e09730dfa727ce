package cn.jalmetia.yilian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmetia.yilian.app.services.DownloadService;
import cn.jalmetia.yilian.app.templatetab.TabApp;
import cn.jalmetia.yilian.app.templatetab.model.ModuleModel;
import cn.jalmetia.yilian.app.templatetab.view.MainActivity;
import cn.jalmetia.yilian.app.templatetab.view.moudles.fragment.AboutFragment;
import cn.jalmetia.yilian.app.templatetab.view.user.ModifyNickNameActivity;
import cn.jalmetia.yilian.app.templatetab.view.user.ModifyPasswordActivity;
import cn.jalmetia.yilian.app.templatetab.view.user.UserInfoActivity;
import cn.jalmetia.yilian.databinding.ActivityUserinfoBinding;
import cn.jalmetia.yilian.databinding.FragmentAboutBinding;

import com.yuyh.library.imgsel.ImgSelActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.nio.file.Files;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

// Each test has a fresh stubs/server.py; server calls run at once, their answers on idle().
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Process server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server("stubs/data.json");
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    private void server(String data) throws Exception {
        server = new ProcessBuilder("python3", "stubs/server.py", "8080", data).start();
        for (int i = 0; i < 100; i++) {
            try {
                new Socket("localhost", 8080).close();
                return;
            } catch (Exception e) {
                Thread.sleep(50);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tab(int position) {
        if (main == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
            idle();
        }
        ((ViewGroup) main.findViewById(R.id.bottomLayout)).getChildAt(position).performClick();
        idle();
    }

    private View view(int id) {
        return main.getCurrentFragment().getView().findViewById(id);
    }

    private void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private String firstItem() {
        return (String) ((ListView) main.getCurrentFragment().getView()).getItemAtPosition(0);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void login(String password) {
        tab(3);
        type(main.getCurrentFragment().getView(), R.id.account, "demo");
        type(main.getCurrentFragment().getView(), R.id.password, password);
        view(R.id.login).performClick();
        idle();
    }

    @Test
    public void tabsShowModulePagesAndCartNeedsLogin() {
        tab(0);
        Fragment news = main.getCurrentFragment();
        assertEquals("NewsFragment", news.getClass().getSimpleName());
        assertEquals("关于我们", ((TextView) ((ViewGroup) main.findViewById(R.id.bottomLayout)).getChildAt(4)).getText());
        tab(1);
        assertEquals("供应龙井", firstItem());
        assertTrue(news.isHidden());
        tab(2);
        assertEquals("请先登录", toast());
        tab(0);
        assertTrue(main.getCurrentFragment() == news && news.isVisible());
    }

    @Test
    public void updateAtStartDownloadsAndInstalls() throws Exception {
        tab(0);
        assertTrue(ShadowToast.showedToast("有新版本啦"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Robolectric.buildService(DownloadService.class, shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            install = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("version2.1", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())));
    }

    @Test
    public void manualCheckShowsUpdateAfterProgressOrSaysCurrentOrCloses() throws Exception {
        tab(0);
        Dialog update = ShadowDialog.getLatestDialog();
        update.dismiss();
        main.checkVersion(1);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idle();
        assertTrue(!progress.isShowing() && update.isShowing());
        stopServer();
        File data = File.createTempFile("data", ".json");
        Files.write(data.toPath(), new String(Files.readAllBytes(new File("stubs/data.json").toPath()), "UTF-8")
                .replace("\"versionCode\": 4", "\"versionCode\": 3").getBytes("UTF-8"));
        server(data.getPath());
        update.dismiss();
        main.checkVersion(1);
        idle();
        assertEquals("已经是最新版本", toast());
        stopServer();
        main.checkVersion(1);
        idle();
        assertTrue(!progress.isShowing() && !update.isShowing());
    }

    @Test
    public void backLeavesDetailThenAsksBeforeExit() {
        tab(0);
        ((ListView) main.getCurrentFragment().getView()).performItemClick(null, 1, 1);
        assertEquals("三月十日开幕。", firstItem());
        main.onBackPressed();
        assertEquals("新店开业", firstItem());
        main.onBackPressed();
        assertEquals("再按一次退出应用", toast());
    }

    @Test
    public void aboutShowsDetailAndDials() throws Exception {
        tab(4);
        FragmentAboutBinding binding = ((AboutFragment) main.getCurrentFragment()).getBinding();
        assertEquals("关于我们", binding.titleBar.toolbar.getTitle());
        assertEquals("专注本地供需信息。", binding.aboutContent.getText().toString());
        binding.aboutPhont.performClick();
        assertEquals("tel:0571-88886666", shadowOf(main).getNextStartedActivity().getDataString());
        AboutFragment unknown = AboutFragment.newInstance(new ModuleModel(new JSONObject("{\"id\": 9}")), true);
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameContent, unknown).commit();
        idle();
        assertEquals("", unknown.getBinding().aboutContent.getText().toString());
        assertTrue(unknown.getBinding().titleBar.toolbar.getNavigationIcon() != null);
    }

    @Test
    public void loginChecksItsFieldsThenOpensCartAndUserInfo() {
        tab(3);
        view(R.id.login).performClick();
        assertEquals("请输入账号和密码", toast());
        login("bad");
        assertEquals("账号或密码错误", toast());
        login("123456");
        view(R.id.user_entry).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab(2);
        assertEquals("龙井 x2", firstItem());
    }

    @Test
    public void userInfoEditsNickNameAndPasswordThenLogsOut() throws Exception {
        login("123456");
        view(R.id.user_entry).performClick();
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ActivityUserinfoBinding binding = info.get().getBinding();
        assertEquals("demo@yl.cn", binding.layoutEmail.getText().toString());
        binding.layoutNickName.performClick();
        ModifyNickNameActivity nickName = Robolectric.buildActivity(ModifyNickNameActivity.class, shadowOf(info.get()).getNextStartedActivity()).setup().get();
        View form = nickName.findViewById(R.id.save);
        type(nickName.getWindow().getDecorView(), R.id.value, "");
        form.performClick();
        assertEquals("请输入昵称", toast());
        type(nickName.getWindow().getDecorView(), R.id.value, "大亿");
        form.performClick();
        idle();
        info.pause().resume();
        idle();
        assertEquals("大亿", binding.layoutNickName.getText().toString());
        ModifyPasswordActivity password = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(password.getWindow().getDecorView(), R.id.value, "654321");
        password.findViewById(R.id.save).performClick();
        idle();
        binding.logout.performClick();
        assertTrue(TabApp.getInstance().getUserModel() == null && info.get().isFinishing());
        controller.pause().resume();
        login("654321");
        assertEquals("大亿", ((TextView) view(R.id.user_entry)).getText());
    }

    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(pictures, "a.png")));
        login("123456");
        view(R.id.user_entry).performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        info.getBinding().layoutUserInfo.performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        ImgSelActivity selector = Robolectric.buildActivity(ImgSelActivity.class, pick).setup().get();
        ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        shadowOf(info).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        idle();
        assertTrue(TabApp.getInstance().getUserModel().getAvatar().startsWith("http://localhost:8080/files/avatar_1_"));
    }
}
