package com.garvalio.zhaobiao.fragment;

import android.os.Bundle;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The app's chat screen on EaseUI's: besides the peer's chat id (argument userId) it keeps the
 * peer's user id, name and avatar that the opening screen hands over (to_user_id, to_username,
 * to_headportrait).
 */
public class MyEaseChatFragment extends EaseChatFragment {
    protected String toUserId = "";
    protected String toUsername = "";
    protected String toHeadportrait = "";

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            toUserId = args.getString("to_user_id", "");
            toUsername = args.getString("to_username", "");
            toHeadportrait = args.getString("to_headportrait", "");
        }
        super.initView();
    }
}
