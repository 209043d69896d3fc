/*
 * Helpers that classify failures by walking a Throwable's cause chain. getRootCause follows the
 * chain to its last cause, anyCauseMatches follows it until a predicate holds, and
 * isConnectionFailure and isNoSpaceError build on these to spot unknown-host or connect failures
 * and out-of-space errors.
 */
package com.bitmovin.player.core.errors;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.net.ConnectException;
import java.net.UnknownHostException;

public final class ErrorUtils {

    public interface ThrowablePredicate<T> {
        boolean test(T value);
    }

    /**
     * Follows getCause until it is null and returns the last throwable reached; if a cause points
     * back to t, the walk stops there and returns t.
     */
    public static Throwable getRootCause(Throwable t) {
        Throwable cur = t;
        while (cur.getCause() != null) {
            Throwable cause = cur.getCause();
            if (cause == t) {
                return cause;
            }
            cur = cause;
        }
        return cur;
    }

    /**
     * Tests t itself first, then each cause in turn, and returns false at the end of the chain or
     * when the chain leads back to t. Example: an IOException caused by a ConnectException fails
     * the first test and matches on the second.
     */
    public static boolean anyCauseMatches(Throwable t, ThrowablePredicate<? super Throwable> predicate) {
        Throwable cur = t;
        while (!predicate.test(cur)) {
            if (cur.getCause() == null) {
                return false;
            }
            cur = cur.getCause();
            if (cur == t) {
                return false;
            }
        }
        return true;
    }

    public static boolean isConnectionFailure(Throwable t) {
        return anyCauseMatches(t, cause -> isHostOrConnectError(cause));
    }

    /**
     * A null throwable is never a no-space error. The errno check looks only at the root cause,
     * while the text fallback reads only t's own message, not the root's message.
     */
    public static boolean isNoSpaceError(Throwable t) {
        if (t == null) {
            return false;
        }
        Throwable rootCause = getRootCause(t);
        if (rootCause instanceof ErrnoException) {
            return ((ErrnoException) rootCause).errno == OsConstants.ENOSPC;
        }
        return t.getMessage() != null && t.getMessage().contains("ENOSPC");
    }

    private static boolean isHostOrConnectError(Throwable t) {
        return t instanceof UnknownHostException
                || t instanceof ConnectException;
    }
}
