// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// Told when a session is connecting, connected and ended.
package com.google.android.gms.cast.framework;

public interface SessionManagerListener<T extends Session> {
    void onSessionConnecting(T session);

    void onSessionConnected(T session, String sessionId);

    default void onSessionEnded(T session, int error) {
    }
}
