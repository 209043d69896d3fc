package com.bitmovin.player.base.internal.util

import android.os.Build
import android.util.Log

/**
 * Facts about the device the player runs on.
 */
object EnvironmentUtil {
    /** The Android API level of the device. */
    @JvmStatic
    fun getBuildSdkInt(): Int = Build.VERSION.SDK_INT

    /** Whether debug logging of the player is switched on (log tag "BitmovinPlayer"). */
    @JvmStatic
    fun isDebug(): Boolean = Log.isLoggable("BitmovinPlayer", Log.DEBUG)

    /** The device's model name (Build.MODEL). */
    val modelName: String get() = Build.MODEL

    /** The device's name (Build.DEVICE). */
    val deviceName: String get() = Build.DEVICE

    /** The operating system and its version, for example "Android 14 (API 34)". */
    @JvmStatic
    fun osInfo(): String = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
}
