/*
 * Stand-in for the Hyphenate chat SDK (plain stand-in; the chat service is not rebuilt): keeps the
 * logged-in user's conversations on this device (SharedPreferences, JSON, one entry per user).
 * A sent message is stored in the sender's conversation with the peer and, standing in for the
 * chat server's delivery, as an unread message in the peer's conversation with the sender.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private static final String PREFS = "em_chat_standin";
    private static final String KEY_PREFIX = "conversations_";

    private final EMClient client;
    private Map<String, EMConversation> conversations = new LinkedHashMap<>();
    /** The user whose conversations are in memory, and the device (init context) they were read from. */
    private String loadedFor;
    private Context loadedFrom;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        load();
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(this, id,
                    type == null ? EMConversation.EMConversationType.Chat : type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Sends as the logged-in user; nothing is sent while logged out. */
    public synchronized void sendMessage(EMMessage message) {
        // Sending here is synchronous and never reports back: the message is stored at once and
        // nothing goes over the network, while the library sends through the chat server and
        // reports the result through the message's status callback; a message sent while logged
        // out, or with no recipient, is dropped without notice.
        String me = client.getCurrentUser();
        if (me == null || message == null || message.getTo() == null) {
            return;
        }
        load();
        message.from = me;
        message.msgTime = System.currentTimeMillis();
        message.unread = false;
        getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true).messages.add(message);
        save();
        if (!me.equals(message.getTo())) {
            Map<String, EMConversation> peer = read(message.getTo());
            EMConversation withMe = peer.get(me);
            if (withMe == null) {
                withMe = new EMConversation(this, me, EMConversation.EMConversationType.Chat);
                peer.put(me, withMe);
            }
            withMe.messages.add(message.receivedCopy());
            write(message.getTo(), peer);
        }
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        load();
        Map<String, EMConversation> all = new LinkedHashMap<>();
        for (Map.Entry<String, EMConversation> entry : conversations.entrySet()) {
            if (!entry.getValue().messages.isEmpty()) {
                all.put(entry.getKey(), entry.getValue());
            }
        }
        return all;
    }

    /** Keeps the logged-in user's conversations. */
    synchronized void save() {
        if (loadedFor != null) {
            write(loadedFor, conversations);
        }
    }

    private void load() {
        String user = client.getCurrentUser();
        if (client.getContext() != loadedFrom || (user == null ? loadedFor != null : !user.equals(loadedFor))) {
            loadedFrom = client.getContext();
            loadedFor = user;
            conversations = user == null ? new LinkedHashMap<String, EMConversation>() : read(user);
        }
    }

    private SharedPreferences prefs() {
        Context context = client.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private Map<String, EMConversation> read(String user) {
        Map<String, EMConversation> result = new LinkedHashMap<>();
        SharedPreferences prefs = prefs();
        String text = prefs == null ? null : prefs.getString(KEY_PREFIX + user, null);
        if (text == null) {
            return result;
        }
        try {
            JSONObject all = new JSONObject(text);
            for (Iterator<String> ids = all.keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONObject item = all.getJSONObject(id);
                EMConversation conversation = new EMConversation(this, id,
                        EMConversation.EMConversationType.valueOf(item.optString("type", "Chat")));
                JSONArray messages = item.getJSONArray("messages");
                for (int i = 0; i < messages.length(); i++) {
                    conversation.messages.add(EMMessage.fromJson(messages.getJSONObject(i)));
                }
                result.put(id, conversation);
            }
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void write(String user, Map<String, EMConversation> map) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        try {
            JSONObject all = new JSONObject();
            for (EMConversation conversation : map.values()) {
                if (conversation.messages.isEmpty()) {
                    continue;
                }
                JSONArray messages = new JSONArray();
                for (EMMessage message : conversation.messages) {
                    messages.put(message.toJson());
                }
                JSONObject item = new JSONObject();
                item.put("type", conversation.getType().name());
                item.put("messages", messages);
                all.put(conversation.conversationId(), item);
            }
            prefs.edit().putString(KEY_PREFIX + user, all.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
