package cn.jalmetia.yilian.app.templatetab.model;

import org.json.JSONObject;

import java.io.Serializable;

public class UserModel implements Serializable {
    private final long id;
    private final String nickName;
    private final String email;
    private final String avatar;

    public UserModel(JSONObject user) {
        id = user.optLong("id");
        nickName = user.optString("nickName");
        email = user.optString("email");
        avatar = user.optString("avatar");
    }

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }
}
