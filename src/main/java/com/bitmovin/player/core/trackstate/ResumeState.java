package com.bitmovin.player.core.trackstate;

/**
 * Whether a stored download may be resumed.
 */
public enum ResumeState {
    Resumable,
    Suspended,
}
