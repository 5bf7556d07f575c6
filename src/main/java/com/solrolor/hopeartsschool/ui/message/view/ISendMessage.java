package com.solrolor.hopeartsschool.ui.message.view;

/**
 * Told by ConversationFragmentEx each time the user sends a message.
 */
public interface ISendMessage {
    void sendMessage();
}
