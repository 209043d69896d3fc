/*
 * Listens for engine playback errors and routes them by ExoPlaybackException type. Source errors,
 * and renderer errors whose root cause is a MediaCodec.CryptoException, go to the metadata store
 * of the source whose URL matches the error. Unexpected errors and all other renderer errors go to
 * the player-level listener. The listener is added in init and removed in dispose, and the
 * disposed flag turns any late callback into a no-op.
 */
package com.bitmovin.player.core.playback

import android.media.MediaCodec
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.errors.ErrorUtils
import com.bitmovin.player.core.errors.PlayerErrorListener
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

internal class ExoErrorHandler(
    private val deficiencyService: PlayerErrorListener,
    private val exoPlayer: PlayerEngine,
    private val sourceProvider: SourceProvider,
) : Disposable {
    private var disposed = false

    private val isDisposed: Boolean
        get() = disposed

    private val playerErrorListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // Stops a callback that arrives after dispose from reporting anything.
            if (isDisposed) return
            (error as? ExoPlaybackException)?.let {
                // Remote errors and any other type fall through to the else branch, and
                // PlaybackException instances that are not ExoPlaybackException are ignored.
                when (it.type) {
                    ExoPlaybackException.TYPE_SOURCE -> onSourceError(it)
                    ExoPlaybackException.TYPE_UNEXPECTED -> onUnexpectedError(it)
                    ExoPlaybackException.TYPE_RENDERER -> onRendererError(it)
                    else -> Unit
                }
            }
        }
    }

    init {
        exoPlayer.addPlayerListener(playerErrorListener)
    }

    /**
     * Returns null when no URL can be resolved from the error and timeline or no source matches
     * it; callers then drop the error.
     */
    private fun findSourceForError(error: ExoPlaybackException): SourceEventListener? {
        val url = SourceUrlResolver.resolveUrl(error, exoPlayer.timeline) ?: return null
        return sourceProvider.findSource(url)?.metadataStore
    }

    private fun reportDrmError(error: ExoPlaybackException, drmException: MediaCodec.CryptoException) {
        findSourceForError(error)?.let {
            // Only ERROR_KEY_EXPIRED maps to DrmKeyExpired; every other crypto error code becomes
            // DrmGeneral.
            val errorCode = if (drmException.errorCode == MediaCodec.CryptoException.ERROR_KEY_EXPIRED) {
                SourceErrorCode.DrmKeyExpired
            } else {
                SourceErrorCode.DrmGeneral
            }

            it.onError(errorCode, drmException, drmException.message ?: "")
        }
    }

    private fun reportSourceError(error: ExoPlaybackException) {
        findSourceForError(error)?.let {
            it.onError(
                SourceErrorCode.General,
                error.sourceException,
                ErrorUtils.getRootCause(error).message ?: ""
            )
        }
    }

    private fun reportUnexpectedError(error: ExoPlaybackException) {
        deficiencyService.onErrorCode(
            PlayerErrorCode.General,
            error.unexpectedException,
            ErrorUtils.getRootCause(error.unexpectedException).message ?: ""
        )
    }

    private fun handleRenderingError(error: ExoPlaybackException) {
        // Unwrapping to the root cause lets a CryptoException nested inside the renderer exception
        // still be reported as a DRM error.
        when (val rootCause = ErrorUtils.getRootCause(error.rendererException)) {
            is MediaCodec.CryptoException -> {
                reportDrmError(error, rootCause)
            }
            else -> {
                // Non-DRM renderer failures are reported at player level with no source attached.
                deficiencyService.onErrorCode(PlayerErrorCode.General, rootCause, rootCause.message ?: "")
            }
        }
    }

    private fun onSourceError(error: ExoPlaybackException) {
        reportSourceError(error)
    }

    private fun onUnexpectedError(error: ExoPlaybackException) {
        reportUnexpectedError(error)
    }

    private fun onRendererError(error: ExoPlaybackException) {
        handleRenderingError(error)
    }

    override fun dispose() {
        disposed = true
        exoPlayer.removePlayerListener(playerErrorListener)
    }
}
