/*
 * Stand-in for EaseUI (not served): the conversation list. Each row shows the peer's id, the
 * number of unread messages and the last message's text.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {
    private final List<EMConversation> conversations = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return row(conversations.get(position));
        }
    };

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows these conversations, in this order. */
    public void setConversations(List<EMConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    /**
     * A new row is built on each getView, with no avatar or time, unlike the real EaseUI rows.
     */
    private View row(EMConversation conversation) {
        Context context = getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(context);
        int unread = conversation.getUnreadMsgCount();
        name.setText(unread > 0 ? conversation.conversationId() + "（" + unread + "）" : conversation.conversationId());
        name.setTextSize(16);
        name.setTextColor(Color.parseColor("#333333"));
        TextView last = new TextView(context);
        EMMessage message = conversation.getLastMessage();
        // A last message that is not text shows as an empty line here, where EaseUI shows a short
        // digest of it.
        last.setText(message != null && message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
        last.setSingleLine(true);
        last.setTextColor(Color.parseColor("#999999"));
        row.addView(name);
        row.addView(last);
        return row;
    }
}
