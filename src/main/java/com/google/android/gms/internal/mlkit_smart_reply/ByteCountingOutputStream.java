/*
 * Discards every byte written and only tallies how many were offered, giving a size without
 * storing any data.
 */
package com.google.android.gms.internal.mlkit_smart_reply;

import java.io.OutputStream;

final class ByteCountingOutputStream extends OutputStream {
    private long byteCount;

    public ByteCountingOutputStream() {
        this.byteCount = 0;
    }

    @Override
    public final void write(int b) {
        this.byteCount++;
    }

    @Override
    public final void write(byte[] b) {
        this.byteCount += (long) b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // The off + len < 0 test catches int overflow. With off 1 and len Integer.MAX_VALUE the
        // sum wraps negative and would pass the length check.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += (long) len;
    }

    public final long getByteCount() {
        return this.byteCount;
    }
}
