/*
 * Shows the delayed top floating message for a direct message. It uses the sender's name and
 * photo, the prepared ChatActivity intent and 0 as the last argument. The text comes from the
 * nested chat message data when present, and from the message's own text otherwise.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;

import com.norvirex.norvirex.chat.model.ChatUserMessage;

class NewsFeedActivity$38$1 implements Runnable {
    public final NewsFeedActivity$38 this$1;
    public final ChatUserMessage val$chatUserMessage;
    public final Intent val$intent;

    public NewsFeedActivity$38$1(NewsFeedActivity$38 this$1, ChatUserMessage chatUserMessage, Intent intent) {
        this.this$1 = this$1;
        this.val$chatUserMessage = chatUserMessage;
        this.val$intent = intent;
    }

    public void run() {
        this.this$1.this$0.showTopFloatingMessage(this.val$chatUserMessage.getName(), this.val$chatUserMessage.getChatMessageData() == null ? this.val$chatUserMessage.getText() : this.val$chatUserMessage.getChatMessageData().getText(), this.val$chatUserMessage.getProfilePhoto(), this.val$intent, 0);
    }
}
