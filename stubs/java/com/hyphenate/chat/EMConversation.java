/*
 * Stand-in for the Hyphenate chat SDK (plain stand-in; the chat service is not rebuilt): the
 * messages exchanged with one peer, as kept on this device for the logged-in user.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final EMChatManager manager;
    private final String id;
    private final EMConversationType type;
    final List<EMMessage> messages = new ArrayList<>();

    EMConversation(EMChatManager manager, String id, EMConversationType type) {
        this.manager = manager;
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public EMConversationType getType() {
        return type;
    }

    /** The newest message, or null when there is none. */
    public EMMessage getLastMessage() {
        synchronized (manager) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public List<EMMessage> getAllMessages() {
        synchronized (manager) {
            return new ArrayList<>(messages);
        }
    }

    public int getUnreadMsgCount() {
        synchronized (manager) {
            int count = 0;
            for (EMMessage message : messages) {
                if (message.unread) {
                    count++;
                }
            }
            return count;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (manager) {
            for (EMMessage message : messages) {
                message.unread = false;
            }
            manager.save();
        }
    }

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }
}
