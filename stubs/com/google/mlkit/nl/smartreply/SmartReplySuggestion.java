// Stand-in for ML Kit Smart Reply (com.google.mlkit.nl.smartreply), not the real library: the
// on-device reply model is not here, so no reply is ever suggested (STATUS_NO_REPLY).
package com.google.mlkit.nl.smartreply;

public class SmartReplySuggestion {
    private final String text;

    SmartReplySuggestion(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
