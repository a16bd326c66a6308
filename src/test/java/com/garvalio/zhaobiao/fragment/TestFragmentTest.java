/*
 * Checks the message tab's two unread badges and its chat list. unread counts the model's messages
 * of one kind that are addressed to everyone or to the user and not yet in the user's read set;
 * the expected badge text is built from that count. The first test sends a chat message before
 * opening the tab so that a conversation row exists. The second raises the system count to 100 and
 * marks every platform message read.
 */
package com.garvalio.zhaobiao.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.ChatActivity;
import com.garvalio.zhaobiao.activity.MainActivity;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.host.Host;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;

/** Job 47: the message tab's unread counts and the chats kept on this device. */
public class TestFragmentTest extends AppTest {

    @Test
    public void messageTabShowsUnreadCountsAndTheChats() throws Exception {
        Model.User vip = model.userByPhone(VIP);
        MainActivity main = logIn(SVIP);
        // a chat this user had with the vip user (sent through the chat stand-in from this device)
        EMMessage earlier = EMMessage.createTxtSendMessage("您好，合作的事再聊", vip.id + "");
        // These attributes carry the other user's id, name and picture with the message; the row
        // click later passes the name on as to_username.
        earlier.setAttribute("to_user_id", vip.id + "");
        earlier.setAttribute("to_username", vip.realname);
        earlier.setAttribute("to_headportrait", vip.img);
        EMClient.getInstance().chatManager().sendMessage(earlier);

        choose(main.findViewById(R.id.rd_msg)); // the message tab
        TextView mine = main.findViewById(R.id.tv_msg_num), notices = main.findViewById(R.id.tv_gonggao_num);
        // Both badges must be shown before their text is compared with the counts.
        waitFor("counts", () -> mine.isShown() && notices.isShown());
        assertEquals(unread(model.userByPhone(SVIP), "system") + "", mine.getText().toString());
        assertEquals(unread(model.userByPhone(SVIP), "platform") + "", notices.getText().toString());
        EaseConversationList chats = find(root(main), EaseConversationList.class);
        waitFor("chat row", () -> Host.texts(chats).contains("您好，合作的事再聊"));
        // Clicking the first row must open ChatActivity for the vip user, with userId and
        // to_username taken from that chat.
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(vip.id + "", chat.getStringExtra("userId"));
        assertEquals(vip.realname, chat.getStringExtra("to_username"));
    }

    @Test
    public void countsOver99ShowAs99PlusAndNoneHidesTheBadge() {
        Model.User me = session(SVIP);
        // Starts from the current unread count and adds system messages until exactly 100 are
        // unread; from 3, it adds 97.
        for (int i = unread(me, "system"); i < 100; i++) {
            model.addMessage("system", me.id, "通知" + i, "<p>通知</p>", System.currentTimeMillis());
        }
        // Marking every platform message read brings that count to zero, which must hide the
        // notice badge.
        for (Model.Message msg : model.messages) {
            if (msg.kind.equals("platform")) {
                me.readMessages.add(msg.id);
            }
        }
        MainActivity main = start(MainActivity.class);
        choose(main.findViewById(R.id.rd_msg)); // the message tab
        TextView mine = main.findViewById(R.id.tv_msg_num), notices = main.findViewById(R.id.tv_gonggao_num);
        waitFor("count", () -> mine.isShown());
        // Any count above 99 shows as 99+; 100 is the first case over that limit.
        assertEquals("99+", mine.getText().toString());
        assertEquals(View.GONE, notices.getVisibility());
    }

    /** The user's unread messages of the kind, as the stand-in holds them. */
    private int unread(Model.User user, String kind) {
        int n = 0;
        for (Model.Message msg : model.messages) {
            // A uid of 0 addresses every user, so such a message counts for anyone who has not
            // read it.
            if (msg.kind.equals(kind) && (msg.uid == 0 || msg.uid == user.id) && !user.readMessages.contains(msg.id)) {
                n++;
            }
        }
        return n;
    }
}
