/*
 * Keeps a CastSessionListener2 registered with the cast session manager from construction until
 * dispose.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.Disposable
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession

internal class CastSessionObserver(
    private val castContext: CastContext,
    private val castSessionManagerListener: CastSessionListener2,
) : Disposable {

    init {
        castContext.sessionManager.addSessionManagerListener(castSessionManagerListener, CastSession::class.java)
        // Registering first and then replaying the current session means a session already in
        // progress is reported right away.
        castContext.sessionManager.currentCastSession?.dispatchSessionState(castSessionManagerListener)
    }

    override fun dispose() {
        castContext.sessionManager.removeSessionManagerListener(castSessionManagerListener, CastSession::class.java)
    }
}
