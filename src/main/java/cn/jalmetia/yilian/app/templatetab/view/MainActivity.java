/*
 * Hosts the tabbed main screen. It builds one fragment per configured module, sorted by position,
 * shows the first, and swaps fragments with show/hide when a bottom tab is tapped. It also checks
 * the server version: silently at startup (type 0), or with a progress dialog when
 * `checkVersion(1)` is called. `CheckVersionSubscriber` fills `versionModel`, which the update
 * dialog's OK button later reads for the download URL. Back presses go first to the shown news or
 * supply fragment, then to a double-press exit.
 */
package cn.jalmetia.yilian.app.templatetab.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.jalmetia.yilian.R;
import cn.jalmetia.yilian.app.authority.AppContext;
import cn.jalmetia.yilian.app.navigation.ActivityNavigator;
import cn.jalmetia.yilian.app.services.DownloadService;
import cn.jalmetia.yilian.app.templatetab.model.ModuleModel;
import cn.jalmetia.yilian.app.templatetab.model.VersionModel;
import cn.jalmetia.yilian.app.templatetab.model.mapper.ModuleModelDataMapper;
import cn.jalmetia.yilian.app.templatetab.model.mapper.VersionModelDataMapper;
import cn.jalmetia.yilian.app.templatetab.utils.ModuleModelSortByPosition;
import cn.jalmetia.yilian.app.templatetab.view.moudles.fragment.NewsFragment;
import cn.jalmetia.yilian.app.templatetab.view.moudles.fragment.SupplyFragment;
import cn.jalmetia.yilian.app.templatetab.widget.BottomTabLayout;
import cn.jalmetia.yilian.app.utils.ToastUtil;
import cn.jalmetia.yilian.app.view.BaseActivity;
import cn.jalmetia.yilian.app.view.BaseFragment;
import cn.jalmetia.yilian.app.widget.CustomDialog;
import cn.jalmetia.yilian.app.widget.ModeProgressDialog;
import cn.jalmetia.yilian.core.domain.interactor.DefaultSubscriber;
import cn.jalmetia.yilian.core.domain.interactor.system.GetVersion;
import cn.jalmetia.yilian.core.domain.model.Version;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseActivity {
    private BottomTabLayout bottomTabLayout;
    /**
     * The fragment now on screen. It is null until the first `switchFragment`; `switchFragment`
     * compares against it and `onBackPressed` dispatches to it.
     */
    Fragment currentFragment;
    /**
     * Index `i` matches index `i` of the sorted `mainModuleList`, so a tab position from the
     * bottom bar indexes straight into this list.
     */
    List<BaseFragment> fragmentList;
    List<ModuleModel> mainModuleList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private CustomDialog updateVersionDialog;
    private GetVersion getVersion;
    /**
     * Set only in `onNext` when the server reports a newer version, and the update dialog is only
     * shown after that point.
     */
    private VersionModel versionModel;

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        bottomTabLayout = (BottomTabLayout) findViewById(R.id.bottomLayout);
        // Built once and reused by every version check. OK starts `DownloadService` with the URL
        // of the latest version found.
        updateVersionDialog = new CustomDialog(MainActivity.this)
                .setTitleText("立即更新？")
                .setBtnCancelText("取消")
                .setBtnOkText("更新")
                .setOkBtnClikListenner(new CustomDialog.OkBtnClickListenner() {
                    @Override
                    public void okClick() {
                        Intent updateIntent = new Intent(MainActivity.this, DownloadService.class);
                        updateIntent.putExtra("downloadUrl", versionModel.getDownloadUrl());
                        startService(updateIntent);
                    }
                });
        getVersion = new GetVersion();
        // Type 0 is the silent startup check: no progress dialog, and no "already latest" toast.
        checkVersion(0);

        fragmentList = new ArrayList<>();
        // If the config or its modules are null, `mainModuleList` stays the empty list from its
        // initializer, so the loop and the tab bar both get an empty list.
        if (AppContext.getInstance().getAppConfig() != null && AppContext.getInstance().getAppConfig().getModules() != null) {
            mainModuleList = ModuleModelDataMapper.transform(AppContext.getInstance().getAppConfig().getModules());
        }
        if (mainModuleList != null && !mainModuleList.isEmpty()) {
            // Sorting happens before fragments are built, so list order equals tab order.
            Collections.sort(mainModuleList, new ModuleModelSortByPosition());
        }
        for (int i = 0; i < mainModuleList.size(); i++) {
            ModuleModel module = mainModuleList.get(i);
            BaseFragment fragment = getFragmentByType(module);
            fragmentList.add(fragment);
        }
        fragmentManager = getSupportFragmentManager();
        // With no modules, nothing is shown and `currentFragment` stays null.
        if (!fragmentList.isEmpty()) {
            switchFragment(fragmentList.get(0));
        }

        bottomTabLayout.setModuleList(mainModuleList);
        bottomTabLayout.setOnItemClickListenner(new BottomTabLayout.OnItemClickListenner() {
            @Override
            public void onItemClick(int position, String type) {
                // The cart tab switches only when the authority check allows it; otherwise the
                // current fragment stays.
                if (type.equals("cart")) {
                    if (AppContext.getInstance().getAuthority().canViewShoppingCart(MainActivity.this)) {
                        switchFragment(fragmentList.get(position));
                    }
                } else {
                    switchFragment(fragmentList.get(position));
                }
            }
        });

    }


    private BaseFragment getFragmentByType(ModuleModel moduleModel) {
        return moduleModel.getModuleFragment();
    }


    /**
     * Returns false when the target is already shown. Example: the first move from tab 0 to tab 2
     * hides 0 and adds 2 into `frameContent`; going back to 0 only shows 0 and hides 2. Fragments
     * are added once and then kept, so their views survive tab switches.
     */
    private boolean switchFragment(Fragment to) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment == to) {
            return false;
        }

        if (to.isAdded()) {
            if (currentFragment == null) {
                ft.show(to);
            } else {
                ft.show(to).hide(currentFragment);
            }
        } else {
            if (currentFragment == null) {
                ft.add(R.id.frameContent, to).show(to);
            } else {
                ft.hide(currentFragment).add(R.id.frameContent, to).show(to);
            }
        }
        ft.commit();
        // Recorded right after the commit, so the next switch hides this fragment.
        currentFragment = to;
        return true;
    }

    /**
     * Type 1 is a user-started check: it shows the modal progress dialog. The type is stored on
     * `getVersion` and read back in `onNext` to pick the follow-up.
     */
    public void checkVersion(int type) {
        getVersion.setType(type);
        if (type == 1) {
            showModalDialog();
        }
        getVersion.execute(new CheckVersionSubscriber());
    }

    class CheckVersionSubscriber extends DefaultSubscriber<Version> {
        @Override
        public void onCompleted() {
            super.onCompleted();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed check only closes the progress dialog; no prompt is shown.
            dismissModalDialog();
        }

        @Override
        public void onNext(Version version) {
            super.onNext(version);
            // Compares version codes as integers, e.g. server 4 > installed 3 means an update.
            // Equal or lower codes fall to the else branch.
            if (version.getVersionCode() > AppContext.getInstance().getVersionCode()) {
                ToastUtil.showToast(MainActivity.this, "有新版本啦");
                versionModel = VersionModelDataMapper.transform(version);
                if (getVersion.getType() == 1) {
                    // For a manual check, the update dialog opens from the progress dialog's
                    // dismiss callback, so it appears only after the progress dialog is gone.
                    modalDialog.setListenner(new ModeProgressDialog.DismissListenner() {
                        @Override
                        public void disMiss() {
                            updateVersionDialog.show();
                        }
                    });
                    dismissModalDialog();
                } else {
                    updateVersionDialog.show();
                }
            } else {
                // A type 0 check with no update does nothing.
                switch (getVersion.getType()) {
                    case 1:
                        dismissModalDialog();
                        ToastUtil.showToast(MainActivity.this, "已经是最新版本");
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending check from calling back into this destroyed activity.
        if (getVersion != null) {
            getVersion.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // The class simple name is matched before the cast. `handleBack` returning true means the
        // fragment consumed the press.
        if (currentFragment != null && currentFragment.getClass().getSimpleName().equals("SupplyFragment") && ((SupplyFragment) currentFragment).handleBack()) {
            return;
        }
        if (currentFragment != null && currentFragment.getClass().getSimpleName().equals("NewsFragment") && ((NewsFragment) currentFragment).handleBack()) {
            return;
        }
        // The first press only shows the toast; the app is finished and exits only when
        // `isDoubleClick` returns true.
        if (ToastUtil.isDoubleClick(this, "再按一次退出应用")) {
            ActivityNavigator.finish();
                //退出程序
            System.exit(0);

        }

    }

}
