// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// Holds the listener for a session's receiver state (volume, mute).
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    public abstract static class Listener {
        public void onVolumeChanged() {
        }

        public void onApplicationDisconnected(int statusCode) {
        }
    }
}
