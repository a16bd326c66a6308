package com.garvalio.zhaobiao;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the current chat user's nick name and avatar on this device.
 */
public class UserProfileManager {
    private final SharedPreferences sp;

    UserProfileManager(Context context) {
        sp = context.getSharedPreferences("user_profile", Context.MODE_PRIVATE);
    }

    public void updateCurrentUserNickName(String nickName) {
        sp.edit().putString("nick", nickName).apply();
    }

    public void setCurrentUserAvatar(String avatar) {
        sp.edit().putString("avatar", avatar).apply();
    }
}
