/*
 * Persists one byte array in a file through ExoPlayer's AtomicFile and reads it back. write stores
 * a version int of 0, then the length of the Base64-encoded data, then the encoded bytes; read
 * checks those fields in the same order and decodes the payload. A null write or clear deletes the
 * file, and read returns null when the file is absent. IOExceptions on either path are rethrown
 * unchecked through sneakyThrow, so callers get them without a throws clause.
 */
package com.bitmovin.player.core.drm;

import android.util.Base64;

import com.google.android.exoplayer2.util.AtomicFile;
import com.google.android.exoplayer2.util.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DrmStore {

    /**
     * Kept only so read can test for existence before opening the store.
     */
    private final File file;

    private final AtomicFile storage;

    public DrmStore(File file) {
        this.file = file;
        this.storage = new AtomicFile(file);
    }

    public void clear() {
        write(null);
    }

    public void write(byte[] keyData) {
        try {
            if (keyData == null) {
                storage.delete();
                return;
            }

            DataOutputStream outputStream = null;

            try {
                outputStream = new DataOutputStream(storage.startWrite());
                outputStream.writeInt(0); // version 0
                byte[] encodedData = Base64.encode(keyData, Base64.DEFAULT);
                // The length prefix is what read uses to size its buffer and to detect a short
                // file.
                outputStream.writeInt(encodedData.length);
                outputStream.write(encodedData);
                storage.endWrite(outputStream);
                // the stream is closed by endWrite
                outputStream = null;
            } finally {
                // Still non-null only when writing failed before endWrite, so the half-written
                // stream still gets closed.
                Util.closeQuietly(outputStream);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public byte[] read() {
        try {
            if (!file.exists()) {
                return null;
            }

            InputStream inputStream = null;
            try {
                inputStream = storage.openRead();
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                int version = dataInputStream.readInt();
                // Any version above 0 is rejected; 0 passes.
                if (version > 0) {
                    throw new IOException("Unsupported drm file version: " + version);
                }
                int keyDataLength = dataInputStream.readInt();
                byte[] keyData = new byte[keyDataLength];
                // A single read call must fill the whole buffer: with a stored length of 8 and
                // only 5 bytes left, it returns 5 and the file is reported invalid.
                if (keyDataLength != dataInputStream.read(keyData)) {
                    throw new IOException("Invalid drm file");
                }

                return Base64.decode(keyData, Base64.DEFAULT);
            } finally {
                Util.closeQuietly(inputStream);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
