/*
 * Static helper for closing streams in finally blocks without having to handle a checked
 * exception.
 */
package app.monitor;

import java.io.Closeable;
import java.io.IOException;

/**
 * Quiet closing of the download streams.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * A null stream is skipped and a failure to close is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Only IOException is swallowed; an unchecked exception from close still propagates.
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
