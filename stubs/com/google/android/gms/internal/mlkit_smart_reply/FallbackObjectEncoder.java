// Stand-in for ML Kit Smart Reply internals (com.google.android.gms.internal.mlkit_smart_reply), not
// the real library: the small pieces the in-tree encoder and options-builder files build on. The encoder used for a type nothing was registered for: it refuses.
package com.google.android.gms.internal.mlkit_smart_reply;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackObjectEncoder implements ObjectEncoder<Object> {
    public static final FallbackObjectEncoder INSTANCE = new FallbackObjectEncoder();

    private FallbackObjectEncoder() {
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws EncodingException {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
