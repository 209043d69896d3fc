package com.bitmovin.player.core.streamkey;

import com.bitmovin.player.core.trackstate.TypedSerializable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * DASH stream key with a period, adaptation set and representation index plus a variant.
 */
// The engine's StreamKey is final in 2.19.1, so the key holds one instead of extending it.
public class DashStreamKey implements TypedSerializable<StreamKey> {
    public static TypedSerializable.Deserializer factory = new TypedSerializable.Deserializer("dash", 1) {
        @Override
        public TypedSerializable read(DataInputStream stream, int version) throws IOException {
            // Version 0 data has no variant field and gets -1; the read order must match write().
            return new DashStreamKey(stream.readInt(), stream.readInt(), stream.readInt(), version > 0 ? stream.readInt() : -1);
        }
    };
    private final StreamKey streamKey;
    private final int variant;

    public DashStreamKey(int periodIndex, int adaptationSetIndex, int representationIndex, int variant) {
        this.streamKey = new StreamKey(periodIndex, adaptationSetIndex, representationIndex);
        this.variant = variant;
    }

    public StreamKey getStreamKey() {
        return streamKey;
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        // Layout is the version, then the tag, then three indices and the variant, all read back
        // in this order.
        stream.writeInt(1);
        stream.writeUTF("dash");
        stream.writeInt(streamKey.periodIndex);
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
        return other instanceof DashStreamKey && streamKey.equals(((DashStreamKey) other).streamKey);
    }

    @Override
    public int hashCode() {
        return streamKey.hashCode();
    }
}
