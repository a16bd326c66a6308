/*
 * Stand-in for the Hyphenate chat SDK (plain stand-in; the chat service is not rebuilt): the
 * content of a message.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
