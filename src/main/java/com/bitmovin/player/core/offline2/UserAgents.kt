package com.bitmovin.player.core.offline2

import android.content.Context

import com.bitmovin.player.core.R

import i7.x0_2

internal object UserAgents {
    @JvmStatic
    fun buildUserAgent(context: Context): String {
        return x0_2.o0(context, context.getString(R.string.app_name))
    }
}
