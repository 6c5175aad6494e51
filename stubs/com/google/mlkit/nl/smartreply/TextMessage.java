// Stand-in for ML Kit Smart Reply (com.google.mlkit.nl.smartreply), not the real library: the
// on-device reply model is not here, so no reply is ever suggested (STATUS_NO_REPLY).
package com.google.mlkit.nl.smartreply;

public class TextMessage {
    private final String text;
    private final long timestampMillis;
    private final String userId;
    private final boolean local;

    private TextMessage(String text, long timestampMillis, String userId, boolean local) {
        this.text = text;
        this.timestampMillis = timestampMillis;
        this.userId = userId;
        this.local = local;
    }

    public static TextMessage createForLocalUser(String text, long timestampMillis) {
        return new TextMessage(text, timestampMillis, null, true);
    }

    public static TextMessage createForRemoteUser(String text, long timestampMillis, String userId) {
        return new TextMessage(text, timestampMillis, userId, false);
    }

    public String getMessageText() {
        return text;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLocalUser() {
        return local;
    }
}
