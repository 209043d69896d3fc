/*
 * Replays a session's connecting or connected state into the listener, with an empty session id;
 * any other state dispatches nothing.
 */
package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.CastSession

internal fun CastSession.dispatchSessionState(castSessionManagerListener: CastSessionListener2) {
    if (isConnecting) {
        castSessionManagerListener.onSessionConnecting(this)
    } else if (isConnected) {
        castSessionManagerListener.onSessionConnected(this, "")
    }
}
