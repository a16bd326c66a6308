package com.garvalio.zhaobiao.fragment;

import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * Chat with one user. Every sent message carries both sides' id, name and avatar, which the
 * message tab (TestFragment) reads back to reopen the conversation.
 */
public class ChatFragment extends MyEaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    @Override
    protected void setUpView() {
        setChatFragmentHelper(this);
        super.setUpView();
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        message.setAttribute("from_user_id", pref("from_user_id"));
        message.setAttribute("from_username", pref("from_user_name"));
        message.setAttribute("from_headportrait", pref("from_user_head"));
        message.setAttribute("to_user_id", toUserId);
        message.setAttribute("to_username", toUsername);
        message.setAttribute("to_headportrait", toHeadportrait);
    }

    /**
     * The current user's stored value as text, "" when absent.
     */
    private String pref(String key) {
        Object value = MySharedPreferences.get(getActivity(), key);
        return value == null ? "" : value.toString();
    }
}
