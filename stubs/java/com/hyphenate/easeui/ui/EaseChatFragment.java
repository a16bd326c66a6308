/*
 * Stand-in for EaseUI (not served): the chat screen with one peer, built in code. The list shows
 * the conversation's messages (sender and text, own messages on the right); the input bar sends
 * text messages. Arguments: "userId" (the peer) and optionally "chatType" (1 = single chat).
 */
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    protected String toChatUsername;
    protected EMConversation conversation;
    protected ListView messageListView;
    protected EaseChatInputMenu inputMenu;
    private EaseChatFragmentHelper chatFragmentHelper;
    private final List<EMMessage> messages = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return row(messages.get(position));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        messageListView = new ListView(getActivity());
        messageListView.setAdapter(adapter);
        inputMenu = new EaseChatInputMenu(getActivity());
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputMenu, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    /**
     * Messages that arrive while this screen is open show only after the next resume or send,
     * because this stub registers no message listener, unlike the real fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            refreshMessages();
        }
    }

    protected void initView() {
        Bundle args = getArguments();
        toChatUsername = args == null ? null : args.getString("userId");
        inputMenu.getSendButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputMenu.getEditText().getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    inputMenu.getEditText().setText("");
                    sendTextMessage(text);
                }
            }
        });
    }

    protected void setUpView() {
        Bundle args = getArguments();
        int chatType = args == null ? 1 : args.getInt("chatType", 1);
        EMConversation.EMConversationType type = chatType == 3 ? EMConversation.EMConversationType.ChatRoom
                : chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        refreshMessages();
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /**
     * Unlike the real fragment, this stub never sets a group or chat-room chat type on the
     * message, so it goes out as the builder made it whatever the chatType argument was.
     */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    private void refreshMessages() {
        messages.clear();
        if (toChatUsername != null) {
            // Looked up again, so messages stored since (e.g. after a new login) show too.
            EMConversation current = EMClient.getInstance().chatManager().getConversation(toChatUsername, null, false);
            if (current != null) {
                conversation = current;
                messages.addAll(current.getAllMessages());
            }
        }
        adapter.notifyDataSetChanged();
        if (messageListView != null && !messages.isEmpty()) {
            messageListView.setSelection(messages.size() - 1);
        }
    }

    private View row(EMMessage message) {
        boolean mine = message.getFrom() != null && message.getFrom().equals(EMClient.getInstance().getCurrentUser());
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(mine ? Gravity.END : Gravity.START);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView from = new TextView(getActivity());
        from.setText(message.getFrom());
        from.setTextSize(12);
        from.setTextColor(Color.parseColor("#999999"));
        TextView text = new TextView(getActivity());
        // Any body that is not text shows as empty text here, unlike EaseUI, which draws image,
        // voice and other message types in their own bubbles.
        text.setText(message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
        text.setTextSize(15);
        text.setTextColor(Color.parseColor("#333333"));
        text.setBackgroundColor(mine ? Color.parseColor("#A0E75A") : Color.WHITE);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        row.addView(from);
        row.addView(text);
        return row;
    }

    /**
     * The real helper interface has more callbacks, such as avatar and bubble clicks; this stub
     * asks only for message attributes.
     */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);
    }
}
