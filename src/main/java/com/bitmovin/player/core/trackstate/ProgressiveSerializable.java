/*
 * Marker payload for progressive tracks that carries no data. write emits a version of 0 followed
 * by the name "progressive", which is the header TrackState.readSerializer reads; the DESERIALIZER
 * registered under that name and version then returns a new instance without reading further
 * bytes. compareTo treats every instance as equal.
 */
package com.bitmovin.player.core.trackstate;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ProgressiveSerializable implements TypedSerializable<ProgressiveSerializable> {
    public static TypedSerializable.Deserializer DESERIALIZER = new TypedSerializable.Deserializer("progressive", 0) {
        @Override // com.bitmovin.player.core.trackstate.TypedSerializable.Deserializer
        public TypedSerializable read(DataInputStream dataStream, int version) {
            return new ProgressiveSerializable();
        }
    };

    public ProgressiveSerializable() {
    }

    @Override // com.bitmovin.player.core.trackstate.TypedSerializable
    public void write(DataOutputStream dataStream) throws IOException {
        dataStream.writeInt(0);
        dataStream.writeUTF("progressive");
    }

    @Override // java.lang.Comparable
    public int compareTo(ProgressiveSerializable serializable) {
        return 0;
    }
}
