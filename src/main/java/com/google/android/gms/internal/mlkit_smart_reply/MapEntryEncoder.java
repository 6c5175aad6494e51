/*
 * Shared stateless encoder whose encode casts its arguments to Map.Entry and ObjectEncoderContext,
 * throwing ClassCastException for other types, then delegates to MapEntryEncoderImpl.encodeEntry.
 */
package com.google.android.gms.internal.mlkit_smart_reply;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    private MapEntryEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MapEntryEncoderImpl.encodeEntry((Map.Entry) obj, (ObjectEncoderContext) obj2);
    }
}
