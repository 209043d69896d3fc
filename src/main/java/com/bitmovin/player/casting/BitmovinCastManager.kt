package com.bitmovin.player.casting

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import java.lang.ref.WeakReference

/**
 * The app's cast manager: it holds the context the cast framework is started with ([updateContext])
 * and tells whether a cast device can be had and whether a session to one is up.
 */
class BitmovinCastManager private constructor() {
    private var contextRef: WeakReference<Context>? = null
    private var castContext: CastContext? = null

    /** Casting needs a context to start the cast framework with. */
    val isCastSupported: Boolean
        get() = contextRef?.get() != null

    /** A cast device has been found (or a session to one is up). */
    val isCastAvailable: Boolean
        get() = castContext?.castState?.let { it != CastState.NO_DEVICES_AVAILABLE } == true

    /** A session to a cast device is connected. */
    val isCasting: Boolean
        get() = castContext?.sessionManager?.currentCastSession?.isConnected == true

    /** The context the cast framework is started with, e.g. the activity showing the player. */
    fun updateContext(context: Context) {
        contextRef = WeakReference(context)
    }

    /** Starts the cast framework; false when no context was given. */
    fun initCast(): Boolean {
        val context = contextRef?.get() ?: return false
        castContext = castContext ?: CastContext.getSharedInstance(context.applicationContext ?: context)
        return true
    }

    /** Ends the session to the cast device, and with it the receiver's playback. */
    fun stopCasting() {
        castContext?.sessionManager?.endCurrentSession(true)
    }

    companion object {
        private val sharedManager by lazy { BitmovinCastManager() }

        @JvmStatic
        fun getInstance(): BitmovinCastManager = sharedManager

        fun isCastAvailable(): Boolean = sharedManager.isCastAvailable
    }
}
