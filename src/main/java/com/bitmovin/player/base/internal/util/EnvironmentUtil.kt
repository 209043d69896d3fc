package com.bitmovin.player.base.internal.util

import android.os.Build

/**
 * Facts about the device the player runs on.
 */
object EnvironmentUtil {
    /** The Android API level of the device. */
    @JvmStatic
    fun getBuildSdkInt(): Int = Build.VERSION.SDK_INT
}
