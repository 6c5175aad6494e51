// Stand-in for ML Kit Smart Reply (com.google.mlkit.nl.smartreply), not the real library: the
// on-device reply model is not here, so no reply is ever suggested (STATUS_NO_REPLY).
package com.google.mlkit.nl.smartreply;

public class TextMessage {
    private TextMessage() {
    }

    public static TextMessage createForLocalUser(String text, long timestampMillis) {
        return new TextMessage();
    }
}
