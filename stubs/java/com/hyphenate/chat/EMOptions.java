/*
 * Stand-in for the Hyphenate chat SDK (plain stand-in; the chat service is not rebuilt): the
 * options given to EMClient.init(). The stand-in needs none.
 */
package com.hyphenate.chat;

public class EMOptions {
}
