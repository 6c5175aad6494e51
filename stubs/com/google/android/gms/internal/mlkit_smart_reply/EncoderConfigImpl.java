// Stand-in for ML Kit Smart Reply internals (com.google.android.gms.internal.mlkit_smart_reply), not
// the real library: the small pieces the in-tree encoder and options-builder files build on. The registered object and value encoders, and the fallback for the rest.
package com.google.android.gms.internal.mlkit_smart_reply;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.util.Map;

public final class EncoderConfigImpl {
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public EncoderConfigImpl(Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public ObjectEncoder<?> objectEncoder(Class<?> type) {
        ObjectEncoder<?> encoder = objectEncoders.get(type);
        return encoder != null || valueEncoders.containsKey(type) ? encoder : fallbackEncoder;
    }

    public ValueEncoder<?> valueEncoder(Class<?> type) {
        return valueEncoders.get(type);
    }
}
