package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file written all at once or not at all: while a new version is being written the old one
 * stays in a backup file beside it, which a read restores if the write never committed.
 */
public final class SafeFile {
    private final File baseName;
    private final File backupName;
    private FileOutputStream pending;

    public SafeFile(File baseName) {
        this.baseName = baseName;
        this.backupName = new File(baseName.getPath() + ".bak");
    }

    public void delete() {
        baseName.delete();
        backupName.delete();
    }

    /** Starts a write; hand the stream (or one wrapping it) to {@link #commit} when done. */
    public OutputStream openOutputStream() throws IOException {
        if (baseName.exists()) {
            if (!backupName.exists()) {
                if (!baseName.renameTo(backupName)) {
                    throw new IOException("Couldn't rename " + baseName + " to backup " + backupName);
                }
            } else {
                baseName.delete();
            }
        }
        try {
            pending = new FileOutputStream(baseName);
        } catch (FileNotFoundException e) {
            File parent = baseName.getParentFile();
            if (parent == null || !parent.mkdirs()) {
                throw new IOException("Couldn't create " + baseName, e);
            }
            pending = new FileOutputStream(baseName);
        }
        return pending;
    }

    /** Ends a write: flushes and syncs the new file, closes the stream and drops the backup. */
    public void commit(OutputStream output) throws IOException {
        output.flush();
        if (pending != null) {
            pending.getFD().sync();
            pending = null;
        }
        output.close();
        backupName.delete();
    }

    public InputStream openInputStream() throws FileNotFoundException {
        if (backupName.exists()) {
            baseName.delete();
            backupName.renameTo(baseName);
        }
        return new FileInputStream(baseName);
    }
}
