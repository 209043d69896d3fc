// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// Finds no cast device by itself: there is no session until a test connects one with
// connectDeviceForTest, which tells the listeners (connecting, then connected) and the cast state
// listeners; endCurrentSession ends it again.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final CastContext castContext;
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession currentSession;
    private int sessionCount;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (sessionClass == CastSession.class && !listeners.contains(listener)) {
            listeners.add((SessionManagerListener<CastSession>) listener);
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    /** Connects a session to a device of the given name, as a viewer picking a receiver would. */
    public CastSession connectDeviceForTest(String friendlyName) {
        endCurrentSession(true);
        String sessionId = "session-" + (++sessionCount);
        CastSession session = new CastSession(new CastDevice("device-" + sessionCount, friendlyName), sessionId);
        currentSession = session;
        castContext.notifyCastState(CastState.CONNECTING);
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionConnecting(session);
        }
        session.state = Session.CONNECTED;
        castContext.notifyCastState(CastState.CONNECTED);
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionConnected(session, sessionId);
        }
        return session;
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        currentSession = null;
        session.state = Session.ENDED;
        castContext.notifyCastState(CastState.NO_DEVICES_AVAILABLE);
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
    }
}
