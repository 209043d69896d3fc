package media;

import java.io.IOException;

/**
 * Stored data that no known reader can read.
 */
public class DeserializationException extends IOException {
    public DeserializationException(String message) {
        super(message);
    }
}
