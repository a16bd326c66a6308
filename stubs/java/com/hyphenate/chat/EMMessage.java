/*
 * Stand-in for the Hyphenate chat SDK (plain stand-in; the chat service is not rebuilt): one text
 * message with its sender, receiver, time and string attributes.
 */
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMMessage {
    String from;
    private final String to;
    long msgTime;
    private final EMTextMessageBody body;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    /** Only received messages start unread. */
    boolean unread;

    private EMMessage(String from, String to, long msgTime, EMTextMessageBody body) {
        this.from = from;
        this.to = to;
        this.msgTime = msgTime;
        this.body = body;
    }

    /**
     * A sent message built here holds only its sender, receiver, time and text body; unlike the
     * real SDK, it has no message id, chat type or send status.
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, System.currentTimeMillis(),
                new EMTextMessageBody(content));
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /**
     * Only string values are kept in this stub; the real SDK also has setAttribute overloads for
     * int, long, boolean and JSON values.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }

    /** The same message as its receiver keeps it: unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(from, to, msgTime, body);
        copy.attributes.putAll(attributes);
        copy.unread = true;
        return copy;
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("from", from);
        json.put("to", to);
        json.put("time", msgTime);
        json.put("text", body.getMessage());
        json.put("unread", unread);
        json.put("attrs", new JSONObject(attributes));
        return json;
    }

    static EMMessage fromJson(JSONObject json) {
        EMMessage message = new EMMessage(json.optString("from", null), json.optString("to", null),
                json.optLong("time"), new EMTextMessageBody(json.optString("text", "")));
        message.unread = json.optBoolean("unread");
        JSONObject attrs = json.optJSONObject("attrs");
        if (attrs != null) {
            for (Iterator<String> keys = attrs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                message.attributes.put(key, attrs.optString(key));
            }
        }
        return message;
    }
}
