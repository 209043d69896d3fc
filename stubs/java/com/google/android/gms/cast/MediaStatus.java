// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// The receiver's state: the current item and media, play state, position, rate and active tracks.
package com.google.android.gms.cast;

public final class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;

    private final MediaInfo mediaInfo;
    private final int currentItemId;
    private final int playerState;
    private final long streamPosition;
    private final double playbackRate;
    private final long[] activeTrackIds;

    public MediaStatus(MediaInfo mediaInfo, int currentItemId, int playerState, long streamPosition,
                       double playbackRate, long[] activeTrackIds) {
        this.mediaInfo = mediaInfo;
        this.currentItemId = currentItemId;
        this.playerState = playerState;
        this.streamPosition = streamPosition;
        this.playbackRate = playbackRate;
        this.activeTrackIds = activeTrackIds;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }
}
