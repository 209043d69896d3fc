/*
 * Contract for payloads saved in track state: each implementation writes itself to a
 * DataOutputStream and is Comparable, and a Deserializer, keyed by name and the highest payload
 * version it can read, recreates it from a stream given the stored version.
 */
package com.bitmovin.player.core.trackstate;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface TypedSerializable<K> extends Comparable<K> {
    void write(DataOutputStream dataOutputStream) throws IOException;

    public static abstract class Deserializer {
        public final String name;
        public final int version;

        public Deserializer(String name, int version) {
            this.name = name;
            this.version = version;
        }

        public abstract TypedSerializable read(DataInputStream dataInputStream, int i) throws IOException;
    }
}
