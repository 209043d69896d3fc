/*
 * Wraps a DefaultDrmSessionManager and forwards every DrmSessionManager call to it unchanged.
 * acquireSession also acquires each returned session one more time and records it, so the session
 * keeps a reference after the player releases its own.
 */
package com.bitmovin.player.core.drm2

import android.os.Looper
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager

/**
 * Keeps an extra reference on every acquired session so all of them can be released together.
 */
internal class TrackingDrmSessionManager(private val manager: DefaultDrmSessionManager) : DrmSessionManager {
    private val sessions = mutableListOf<DrmSession>()

    override fun prepare() =
        manager.prepare()

    override fun release() =
        manager.release()

    override fun getCryptoType(format: Format): Int =
        manager.getCryptoType(format)

    override fun setPlayer(looper: Looper, playerId: PlayerId) =
        manager.setPlayer(looper, playerId)

    override fun acquireSession(
        eventDispatcher: DrmSessionEventListener.EventDispatcher?,
        format: Format,
    ): DrmSession? =
        manager.acquireSession(eventDispatcher, format)?.apply {
            // This extra reference is dropped only by releaseSessions. A session returned twice is
            // listed twice and released twice; a null result is never recorded.
            acquire(eventDispatcher)
            sessions.add(this)
        }

    /**
     * Releases the extra reference on each recorded session, forgets them, then releases the
     * wrapped manager.
     */
    fun releaseSessions() {
        for (session in sessions) {
            session.release(null)
        }
        sessions.clear()
        release()
    }
}
