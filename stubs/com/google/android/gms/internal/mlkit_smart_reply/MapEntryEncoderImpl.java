// Stand-in for ML Kit Smart Reply internals (com.google.android.gms.internal.mlkit_smart_reply), not
// the real library: the small pieces the in-tree encoder and options-builder files build on. A map entry encodes as its key and its value.
package com.google.android.gms.internal.mlkit_smart_reply;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoderImpl {
    private MapEntryEncoderImpl() {
    }

    public static void encodeEntry(Map.Entry<?, ?> entry, ObjectEncoderContext context) throws IOException {
        context.add("key", entry.getKey());
        context.add("value", entry.getValue());
    }
}
