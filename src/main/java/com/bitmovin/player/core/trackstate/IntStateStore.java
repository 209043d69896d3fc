/*
 * Persists one int in a file through SafeFile, writing it with DataOutputStream and reading it
 * back with DataInputStream. Zero doubles as the empty state: writing 0 clears the file, and
 * reading a missing or unreadable file gives 0.
 */
package com.bitmovin.player.core.trackstate;

import util.GlobalConfig;
import util.SafeFile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class IntStateStore extends FileStateStore {
    public IntStateStore(File file) {
        this.file = file;
        this.store = new SafeFile(file);
    }

    public void write(int state) throws IOException {
        // Zero is never stored; clearing gives the same answer on read, because a missing file
        // reads as 0.
        if (state == 0) {
            clear();
            return;
        }
        DataOutputStream dataStream = null;
        try {
            dataStream = new DataOutputStream(this.store.openOutputStream());
            dataStream.writeInt(state);
            this.store.commit(dataStream);
            // Setting the stream to null after commit means the finally block only receives the
            // open stream when writeInt or commit threw.
            dataStream = null;
        } finally {
            GlobalConfig.closeQuietly(dataStream);
        }
    }

    public int read() {
        int rc = 0;
        // A missing file reads as 0, the same value that write clears for.
        if (!this.file.exists()) {
            return 0;
        }
        InputStream input = null;
        try {
            try {
                input = this.store.openInputStream();
                DataInputStream dataStream = new DataInputStream(input);
                rc = dataStream.readInt();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return rc;
        } finally {
            GlobalConfig.closeQuietly(input);
        }
    }
}
