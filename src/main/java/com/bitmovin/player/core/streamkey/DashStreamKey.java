package com.bitmovin.player.core.streamkey;

import com.bitmovin.player.core.trackstate.TypedSerializable;

import g6.c0_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * DASH stream key with a period, adaptation set and representation index plus a variant.
 */
public class DashStreamKey extends c0_2 implements TypedSerializable<c0_2> {
    public static TypedSerializable.Deserializer factory = new TypedSerializable.Deserializer("dash", 1) {
        @Override
        public TypedSerializable read(DataInputStream stream, int version) throws IOException {
            // Version 0 data has no variant field and gets -1; the read order must match write().
            return new DashStreamKey(stream.readInt(), stream.readInt(), stream.readInt(), version > 0 ? stream.readInt() : -1);
        }
    };
    private final int variant;

    public DashStreamKey(int periodIndex, int adaptationSetIndex, int representationIndex, int variant) {
        super(periodIndex, adaptationSetIndex, representationIndex);
        this.variant = variant;
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        // Layout is the version, then the tag, then three indices and the variant, all read back
        // in this order.
        stream.writeInt(1);
        stream.writeUTF("dash");
        stream.writeInt(this.a);
        stream.writeInt(this.b);
        stream.writeInt(this.c);
        stream.writeInt(this.variant);
    }
}
