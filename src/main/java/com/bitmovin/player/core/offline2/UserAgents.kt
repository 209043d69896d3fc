/*
 * Builds an ExoPlayer user-agent string from the app_name string resource of the given context.
 */
package com.bitmovin.player.core.offline2

import android.content.Context

import com.bitmovin.player.core.R

import com.google.android.exoplayer2.util.Util

internal object UserAgents {
    @JvmStatic
    fun buildUserAgent(context: Context): String {
        return Util.getUserAgent(context, context.getString(R.string.app_name))
    }
}
