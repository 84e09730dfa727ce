/*
 * Robolectric tests that drive MainActivity against a local Python server process, started for
 * each test with a JSON data file. setUp replaces the io scheduler with an immediate one so
 * UseCase requests run during subscribe, then idles the main looper to deliver their results.
 * Helpers click bottom tabs and read rows from the current fragment's ListView.
 */
package cn.jalmetia.yilian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.jalmetia.yilian.app.authority.AppContext;
import cn.jalmetia.yilian.app.services.DownloadService;
import cn.jalmetia.yilian.app.templatetab.view.MainActivity;
import cn.jalmetia.yilian.app.templatetab.view.moudles.fragment.AboutFragment;
import cn.jalmetia.yilian.databinding.FragmentAboutBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private Process server;
  private MainActivity main;
  @Before
  public void setUp() throws Exception {
    server("stubs/data.json");
    // Results still post to the main looper through observeOn, which is why each step calls idle.
    RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
      @Override
      public Scheduler call(Scheduler scheduler) { return Schedulers.immediate(); }
    });
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
  }
  @After
  public void stopServer() throws Exception {
    server.destroy();
    server.waitFor();
  }
  private void server(String data) throws Exception {
    server = new ProcessBuilder("python3", "stubs/server.py", "8080", data).start();
    // Polls up to 100 times, 50 ms apart (about 5 s), until a connection succeeds; if none does,
    // it returns anyway.
    for (int i = 0; i < 100; i++) {
      try {
        new Socket("localhost", 8080).close();
        return;
      } catch (Exception e) {
        Thread.sleep(50);
      }
    }
  }
  private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
  /**
   * Clicks the bottom tab at that index, then drains the main looper so the fragment switch and
   * any fetch complete.
   */
  private void tab(int position) {
    ((ViewGroup) main.findViewById(R.id.bottomLayout)).getChildAt(position).performClick();
    idle();
  }
  /**
   * Assumes the current fragment's root view is the ListView, as ItemListFragment builds it.
   */
  private Object item(int position) {
    return ((ListView) main.getCurrentFragment().getView()).getItemAtPosition(position);
  }
  @Test
  public void tabs() throws Exception {
    Fragment news = main.getCurrentFragment();
    assertEquals("新店开业", item(0));
    tab(1);
    assertEquals("供应龙井", item(0));
    assertTrue(news.isHidden());
    tab(2);
    // No user is logged in, so this tab is refused with the login toast from AppContext.Authority.
    assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    tab(0);
    // Returning to tab 0 must reuse the same news fragment instance and show it again.
    assertTrue(main.getCurrentFragment() == news && news.isVisible());
    // The activity set up below then starts without a modules array.
    AppContext.getInstance().getAppConfig().remove("modules");
    // Let another test's exit toast expire.
    Thread.sleep(2000);
    // ToastUtil keeps its 2000 ms window in a static field that outlives each activity.
    Robolectric.setupActivity(MainActivity.class).onBackPressed();
  }
  @Test
  public void updateAtStartDownloadsAndInstalls() throws Exception {
    // The startup update check is expected to have shown the new-version toast and the update
    // dialog.
    assertTrue(ShadowToast.showedToast("有新版本啦"));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    // Runs the service that the OK button started, using the intent captured from main.
    Robolectric.buildService(DownloadService.class, shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
    Intent install = null;
    // Polls for the install activity for up to 100 × 50 ms.
    for (int i = 0; i < 100 && install == null; i++) {
      Thread.sleep(50);
      install = shadowOf(main).getNextStartedActivity();
    }
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("version2.1", new String(Files.readAllBytes(Path.of(install.getData().getPath()))));
  }
  @Test
  public void manualCheckShowsUpdateAfterProgressOrSaysCurrentOrCloses() throws Exception {
    // Manual checks are expected to show this same startup dialog object again.
    Dialog update = ShadowDialog.getLatestDialog();
    update.dismiss();
    // The progress dialog shows first; after idling it must be gone and the update dialog back.
    main.checkVersion(1);
    Dialog progress = ShadowDialog.getLatestDialog();
    assertTrue(progress.isShowing());
    idle();
    assertTrue(!progress.isShowing() && update.isShowing());
    update.dismiss();
    stopServer();
    Path data = Files.createTempFile("data", ".json");
    // Rewrites ': 4' to ': 3' in a temp copy of the data and restarts the server; the next check
    // must report the app as current.
    Files.writeString(data, Files.readString(Path.of("stubs/data.json")).replace(": 4", ": 3"));
    server(data.toString());
    main.checkVersion(1);
    idle();
    assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    // With the server stopped, the check fails and both dialogs must end closed.
    stopServer();
    main.checkVersion(1);
    idle();
    assertTrue(!progress.isShowing() && !update.isShowing());
  }
  @Test
  public void backLeavesDetailThenAsksBeforeExit() {
    ((ListView) main.getCurrentFragment().getView()).performItemClick(null, 1, 1);
    assertEquals("三月十日开幕。", item(0));
    main.onBackPressed();
    assertEquals("新店开业", item(0));
    main.onBackPressed();
    assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
  }
  @Test
  public void aboutShowsDetailAndDials() {
    // Tab 4 shows the about module; a click on its phone text view must start a tel: intent.
    tab(4);
    FragmentAboutBinding binding = ((AboutFragment) main.getCurrentFragment()).getBinding();
    assertEquals("专注本地供需信息。", binding.aboutContent.getText().toString());
    binding.aboutPhont.performClick();
    assertEquals("tel:0571-88886666", shadowOf(main).getNextStartedActivity().getDataString());
  }
}
