package com.bitmovin.player.core.streamkey;

import com.bitmovin.player.core.trackstate.TypedSerializable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Smooth Streaming stream key serialized with the "smooth" tag.
 */
// The engine's StreamKey is final in 2.19.1, so the key holds one instead of extending it.
public class SmoothStreamKey implements TypedSerializable<StreamKey> {
    public static TypedSerializable.Deserializer factory = new TypedSerializable.Deserializer("smooth", 1) {
        @Override
        public TypedSerializable read(DataInputStream stream, int version) throws IOException {
            // Version 0 data has no variant field and gets -1; the read order must mirror write().
            return new SmoothStreamKey(stream.readInt(), stream.readInt(), version > 0 ? stream.readInt() : -1);
        }
    };
    private final StreamKey streamKey;
    private final int variant;

    public SmoothStreamKey(int positionInTimeline, int groupIndex, int variant) {
        this.streamKey = new StreamKey(positionInTimeline, groupIndex);
        this.variant = variant;
    }

    public StreamKey getStreamKey() {
        return streamKey;
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        // The version number and tag precede the payload; changing either breaks reading of stored
        // keys.
        stream.writeInt(1);
        stream.writeUTF("smooth");
        stream.writeInt(streamKey.groupIndex);
        stream.writeInt(streamKey.streamIndex);
        stream.writeInt(this.variant);
    }

    @Override
    public int compareTo(StreamKey other) {
        return streamKey.compareTo(other);
    }

    // Equal as the held StreamKey, as when the key extended it (the track state writer matches keys by equality).
    @Override
    public boolean equals(Object other) {
        return other instanceof SmoothStreamKey && streamKey.equals(((SmoothStreamKey) other).streamKey);
    }

    @Override
    public int hashCode() {
        return streamKey.hashCode();
    }
}
