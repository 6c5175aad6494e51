// Stand-in for ML Kit Smart Reply (com.google.mlkit.nl.smartreply), not the real library: the
// on-device reply model is not here, so no reply is ever suggested (STATUS_NO_REPLY).
package com.google.mlkit.nl.smartreply;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class SmartReplyGenerator {
    SmartReplyGenerator() {
    }

    /** Takes the conversation as its caller keeps it (a list of TextMessage, possibly raw). */
    public Task<SmartReplySuggestionResult> suggestReplies(List<?> conversation) {
        return Tasks.forResult(new SmartReplySuggestionResult(SmartReplySuggestionResult.STATUS_NO_REPLY,
                Collections.<SmartReplySuggestion>emptyList()));
    }

    public void close() {
    }
}
