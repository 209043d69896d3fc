/*
 * Persists a ResumeState constant in a file by its name string through SafeFile. A missing file or
 * an IOException reads as Resumable, while a stored name that matches no constant is replaced on
 * disk by Suspended and returned as Suspended.
 */
package com.bitmovin.player.core.trackstate;

import util.GlobalConfig;
import util.SafeFile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ResumableStateStore extends FileStateStore {
    public ResumableStateStore(File file) {
        this.file = file;
        this.store = new SafeFile(file);
    }

    public void write(ResumeState state) throws IOException {
        DataOutputStream dataStream = null;
        try {
            dataStream = new DataOutputStream(this.store.openOutputStream());
            // The constant is stored by name, so renaming a ResumeState constant sends older files
            // into the unknown-value path on read.
            dataStream.writeUTF(state.name());
            this.store.commit(dataStream);
            dataStream = null;
        } finally {
            GlobalConfig.closeQuietly(dataStream);
        }
    }

    public ResumeState read() {
        // Default returned when the file is absent or reading fails with an IOException.
        ResumeState rc = ResumeState.Resumable;
        if (!this.file.exists()) {
            return rc;
        }
        InputStream input = null;
        try {
            input = this.store.openInputStream();
            DataInputStream dataStream = new DataInputStream(input);
            String text = dataStream.readUTF();
            rc = ResumeState.valueOf(text);
        } catch (IOException ex1) {
            ex1.printStackTrace();
        } catch (IllegalArgumentException ex2) {
            // Unknown stored value: fall back to suspended and persist it
            rc = ResumeState.Suspended;
            try {
                // This write opens the same file while the input stream is still open; if it fails
                // the error is only printed and Suspended is still returned.
                write(rc);
            } catch (IOException ex3) {
                ex3.printStackTrace();
            }
        } finally {
            GlobalConfig.closeQuietly(input);
        }
        return rc;
    }
}
