/*
 * Guards against attaching a source that is already attached to a player.
 */
package com.bitmovin.player.core.playback;

public final class SourceAttachGuard {
    public static final void ensureDetached(InternalSource internalSource) {
        checkNotAttached(internalSource);
    }

    /**
     * A null source fails with a NullPointerException at the isAttached call.
     */
    private static final void checkNotAttached(InternalSource internalSource) {
        if (internalSource.isAttached()) {
            throw new IllegalStateException("The source is already attached to a player");
        }
    }
}
