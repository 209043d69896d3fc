/*
 * Callback that receives one log message string per call.
 */
package com.bitmovin.player.core.errors;

public interface LogSink {
    void log(String message);
}
