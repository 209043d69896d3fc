package com.bitmovin.player.core.cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * The current cast session of a cast context and its remote media client and queue; each is null
 * while no session is up.
 */
internal object CastClientProvider {
    fun getCastSession(castContext: CastContext): CastSession? = castContext.sessionManager.currentCastSession

    fun currentSession(castContext: CastContext): CastSession? = getCastSession(castContext)

    fun getSession(castContext: CastContext): CastSession? = getCastSession(castContext)

    fun getRemoteMediaClient(castContext: CastContext): RemoteMediaClient? = getCastSession(castContext)?.remoteMediaClient

    fun mediaQueue(castContext: CastContext): MediaQueue? = getRemoteMediaClient(castContext)?.mediaQueue
}
