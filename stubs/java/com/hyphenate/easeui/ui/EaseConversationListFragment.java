/*
 * Stand-in for EaseUI (not served): the conversation list screen, built in code. A container for
 * the app's own header (errorItemContainer) sits above the list of the logged-in user's
 * conversations, newest first.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EaseConversationListFragment extends Fragment {
    protected FrameLayout errorItemContainer;
    protected EaseConversationList conversationListView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        errorItemContainer = new FrameLayout(getActivity());
        conversationListView = new EaseConversationList(getActivity());
        root.addView(errorItemContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    protected void initView() {
    }

    protected void setUpView() {
        refresh();
    }

    /** Called when the chat connection drops; this stand-in has no connection to lose. */
    protected void onConnectionDisconnected() {
    }

    /** Reloads the conversations that have messages, the newest last message first. */
    public void refresh() {
        if (conversationListView == null) {
            return;
        }
        List<EMConversation> list = new ArrayList<>(
                EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        conversationListView.setConversations(list);
    }
}
