package util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Shared helpers for the player's file stores.
 */
public final class GlobalConfig {
    private GlobalConfig() {
    }

    /** Closes the stream if there is one, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing more can be done with a stream that fails to close.
        }
    }
}
