package cn.jalmetia.yilian.app.templatetab.view.user.viewmodel;

import android.databinding.ObservableField;

import cn.jalmetia.yilian.app.templatetab.TabApp;
import cn.jalmetia.yilian.app.templatetab.model.UserModel;
import cn.jalmetia.yilian.core.domain.interactor.DefaultSubscriber;
import cn.jalmetia.yilian.core.domain.interactor.UseCase;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class ActivityUserInfoVM {
    private final ObservableField<UserModel> userObserver = new ObservableField<>();
    private File avatar;
    private final UseCase<JSONObject> upload = new UseCase<JSONObject>() {
        @Override
        public JSONObject call() throws Exception {
            byte[] image = new byte[(int) avatar.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(avatar));
            in.readFully(image);
            in.close();
            return (JSONObject) send("user/avatar?id=" + userObserver.get().getId(), image);
        }
    };

    public ObservableField<UserModel> getUserObserver() {
        return userObserver;
    }

    public void syncUser() {
        userObserver.set(TabApp.getInstance().getUserModel());
    }

    public void uploadAvatar(File file) {
        avatar = file;
        upload.execute(new DefaultSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject user) {
                TabApp.getInstance().setUserModel(new UserModel(user));
                syncUser();
            }
        });
    }

    public void unsub() {
        upload.unsubscribe();
    }
}
