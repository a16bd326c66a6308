/*
 * Drives the chat screens against the backend Model as two users found by phone number. One path
 * opens the peer's first library post, taps chat and sends a message through the input menu. It
 * then checks the EMClient conversation and the message tab of the main screen. The other path
 * opens the peer's card from the same post and checks the intent its button starts. Both rely on
 * openLibraryEntryOf, which returns only once the post owner's name has loaded.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.widget.TextView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.host.Host;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseConversationList;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 51: chat with another user, from a library entry and from a card. */
public class ChatActivityTest extends AppTest {

    @Test
    public void aChatFromALibraryEntrySendsAMessageThatShowsInTheMessageTab() throws Exception {
        Model.User me = model.userByPhone(SVIP), peer = model.userByPhone(VIP);
        MainActivity main = logIn(SVIP);
        waitFor("member type", () -> MySharedPreferences.get(app, "type") != null);
        TenderDetailActivity entry = openLibraryEntryOf(peer);
        tap(entry.findViewById(R.id.ll_chat));
        ChatActivity chat = startNext(ChatActivity.class);
        // The peer id travels as a string, built by appending an empty string to the number.
        assertEquals(peer.id + "", chat.getIntent().getStringExtra("userId"));
        EaseChatInputMenu input = find(root(chat), EaseChatInputMenu.class);
        type(input.getEditText(), "您好，想了解一下合作方式");
        tap(input.getSendButton());
        waitFor("message shown", () -> Host.texts(chat.findViewById(R.id.container)).contains("您好，想了解一下合作方式"));

        // With false the lookup does not create a conversation, so one exists only if the send
        // produced it.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(peer.id + "", EMConversation.EMConversationType.Chat, false);
        // Exactly one message: the send must not be duplicated.
        assertEquals(1, conversation.getAllMessages().size());
        EMMessage sent = conversation.getLastMessage();
        assertEquals(me.id + "", sent.getFrom());
        // Attributes are read with an empty default, so a missing one fails the comparison instead
        // of throwing.
        assertEquals(me.id + "", sent.getStringAttribute("from_user_id", ""));
        assertEquals(me.realname, sent.getStringAttribute("from_username", ""));
        assertEquals(peer.id + "", sent.getStringAttribute("to_user_id", ""));
        assertEquals(peer.realname, sent.getStringAttribute("to_username", ""));

        choose(main.findViewById(R.id.rd_msg));
        EaseConversationList chats = find(root(main), EaseConversationList.class);
        waitFor("chat in the message tab", () -> Host.texts(chats).contains("您好，想了解一下合作方式"));
        // The conversation row shows the peer's id.
        assertTrue(Host.texts(chats).contains(peer.id + ""));
    }

    @Test
    public void aCardsContactButtonOpensTheChatWithItsOwner() throws Exception {
        Model.User peer = model.userByPhone(VIP);
        session(SVIP);
        start(MainActivity.class);
        waitFor("member type", () -> MySharedPreferences.get(app, "type") != null);
        TenderDetailActivity entry = openLibraryEntryOf(peer);
        tap(entry.findViewById(R.id.ll_person));
        MyCardActivity card = startNext(MyCardActivity.class);
        TextView name = card.findViewById(R.id.tv_name);
        // The button is tapped only after the card has loaded the owner's name.
        waitFor("card", () -> peer.realname.equals(name.getText().toString()));
        tap(card.findViewById(R.id.btn_sure));
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(peer.id + "", chat.getStringExtra("userId"));
        assertEquals(peer.realname, chat.getStringExtra("to_username"));
    }

    /** Opens the detail of the user's first library post and waits for it to load. */
    private TenderDetailActivity openLibraryEntryOf(Model.User owner) throws Exception {
        Model.Post post = null;
        for (Model.Post p : model.posts.values()) {
            // The post == null guard keeps the first match in the iteration order of model.posts.
            // If the owner has no kind 1 post, post stays null and the next line throws.
            if (post == null && p.uid == owner.id && p.kind == 1) {
                post = p;
            }
        }
        TenderDetailActivity entry = (TenderDetailActivity) start(new Intent(app, TenderDetailActivity.class).putExtra("tid", post.id + ""));
        TextView name = entry.findViewById(R.id.tv_name);
        // post is assigned twice, so the lambda needs this single-assigned copy of the name.
        String realname = post.realname;
        waitFor("entry", () -> realname.equals(name.getText().toString()));
        return entry;
    }
}
