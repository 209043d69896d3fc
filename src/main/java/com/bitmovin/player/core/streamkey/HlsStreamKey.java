package com.bitmovin.player.core.streamkey;

import com.bitmovin.player.core.trackstate.TypedSerializable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * HLS stream key that is serialized with a type tag so the deserializer registered under "hls" can
 * rebuild it.
 */
// The engine's StreamKey is final in 2.19.1, so the key holds one instead of extending it.
public class HlsStreamKey implements TypedSerializable<StreamKey> {
    public static TypedSerializable.Deserializer factory = new TypedSerializable.Deserializer("hls", 1) {
        @Override
        public TypedSerializable read(DataInputStream stream, int version) throws IOException {
            // Version 0 data has no variant field, so -1 stands in for it; the field order must
            // match write().
            return new HlsStreamKey(stream.readInt(), stream.readInt(), version > 0 ? stream.readInt() : -1);
        }
    };
    private final StreamKey streamKey;
    private final int variant;

    public HlsStreamKey(int positionInTimeline, int groupIndex, int variant) {
        this.streamKey = new StreamKey(positionInTimeline, groupIndex);
        this.variant = variant;
    }

    public StreamKey getStreamKey() {
        return streamKey;
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        // The version is written before the tag; it must agree with the version 1 the deserializer
        // is registered with.
        stream.writeInt(1);
        stream.writeUTF("hls");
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
        return other instanceof HlsStreamKey && streamKey.equals(((HlsStreamKey) other).streamKey);
    }

    @Override
    public int hashCode() {
        return streamKey.hashCode();
    }
}
