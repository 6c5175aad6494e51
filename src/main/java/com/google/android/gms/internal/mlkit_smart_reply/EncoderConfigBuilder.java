/*
 * Collects per-class Firebase encoders and turns them into an EncoderConfigImpl. The build method
 * copies both maps, so registrations made after a build do not reach configs already built.
 */
package com.google.android.gms.internal.mlkit_smart_reply;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.util.HashMap;
import java.util.Map;

public final class EncoderConfigBuilder implements EncoderConfig {
    private static final ObjectEncoder DEFAULT_OBJECT_ENCODER = FallbackObjectEncoder.INSTANCE;
    public static final int DEFAULT_VERSION = 0;
    private final ObjectEncoder fallbackEncoder = DEFAULT_OBJECT_ENCODER;
    private final Map objectEncoders = new HashMap();
    private final Map valueEncoders = new HashMap();

    @Override
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        // Removing the class from the other map keeps one encoder per class. A value encoder
        // registered for String after an object encoder replaces it.
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    public final EncoderConfig registerEncoder(Class cls, ValueEncoder valueEncoder) {
        this.valueEncoders.put(cls, valueEncoder);
        this.objectEncoders.remove(cls);
        return this;
    }

    public final EncoderConfigImpl build() {
        return new EncoderConfigImpl(new HashMap(this.objectEncoders), new HashMap(this.valueEncoders), this.fallbackEncoder);
    }
}
