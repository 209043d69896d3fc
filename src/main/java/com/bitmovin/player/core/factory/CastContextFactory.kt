/*
 * A static entry point that hands CastContext creation to the given PlayerModule and returns its
 * result unchanged.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import com.bitmovin.player.core.media2.PlayerModule
import com.google.android.gms.cast.framework.CastContext

internal abstract class CastContextFactory {
    companion object {
        fun createCastContext(dependencyCreator: PlayerModule, context: Context): CastContext =
            dependencyCreator.getCastContext(context)
    }
}
