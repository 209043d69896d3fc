package com.bitmovin.player.core.cast

import com.bitmovin.player.core.playback.InternalSource
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Follows the remote media client of the cast session: told when the client changes (null when
 * the session ends) and reset when the session stops; hands out the source the remote plays.
 */
internal interface CastMediaClientListener {
    fun onRemoteClientChanged(client: RemoteMediaClient?)

    fun getCurrentSource(): InternalSource

    fun reset()
}
