/*
 * Supplies ConfigService values for the player from three kinds of source. Some are computed once
 * at construction, such as userAgent and integration. Some are read through from playerConfig on
 * every access. The rest are fixed constants. detectDeviceType runs during construction as part of
 * userAgent, so the context must already answer package-manager and system-service queries.
 */
package com.bitmovin.player.core.playback

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistOptions
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.framework.FlutterDetector
import com.bitmovin.player.core.framework.ReactNativeDetector

/**
 * This class provides information to sites across the entire player.
 */
internal class PlayerInfoProvider(
    private val context: Context,
    override val playerConfig: PlayerConfig,
) : ConfigService {

    /**
     * Mutable and starts as default options, so it holds whatever was last assigned.
     */
    override var playlistOptions: PlaylistOptions = PlaylistOptions()

    /**
     * Device type, a colon, then OS info; a Fire TV gives a value starting with "firetv:".
     */
    override val userAgent: String = "${detectDeviceType()}:${EnvironmentUtil.osInfo()}"
    override val platform: String = "android"

    /**
     * First matching check wins, so React Native views are tested before Flutter ones; null when
     * none is detected.
     */
    override val integration: String? = when {
        ReactNativeDetector.INSTANCE.hasReactNativePlayerView() -> "react-native-acme"
        ReactNativeDetector.INSTANCE.hasReactRootView() -> "react-native-other"
        FlutterDetector.INSTANCE.hasFlutterPlugin() -> "flutter-acme"
        FlutterDetector.INSTANCE.hasFlutterView() -> "flutter-other"
        else -> null
    }

    /**
     * These getters read playerConfig at each access instead of copying values at construction.
     */
    override val licenseUrl: String
        get() = playerConfig.licensingConfig.licenseUrl
    override val impressionUrl: String
        get() = playerConfig.licensingConfig.impressionUrl
    /**
     * Always equal to platform.
     */
    override val tagPrefix: String
        get() = platform
    override fun getDomain(): String = context.applicationContext.packageName
    override val sdkVersion: String
        get() = "3.46.0"
    override val timeoutSeconds: Double = 30.0
    override val requestTimeout: Long = 40_000
    override val delaySeconds: Double = 10.0
    override val dvrWindowTolerance: Double = 0.0
    override val seekTimeout: Double
        get() = playerConfig.timeoutConfig.seekTimeout
    override val maxCastTimeShift: Double
        get() = playerConfig.liveConfig.minTimeShiftBufferDepth

    /**
     * The Fire TV feature check runs before the UI mode check, so a Fire TV in television mode
     * still reports "firetv". A missing UiModeManager or an unlisted mode type gives "generic".
     */
    fun detectDeviceType(): String {
        val packageManager = context.packageManager
        when {
            packageManager.hasSystemFeature("amazon.hardware.fire_tv") -> return "firetv"
        }
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return when (uiModeManager?.currentModeType) {
            Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
            Configuration.UI_MODE_TYPE_CAR -> "car"
            Configuration.UI_MODE_TYPE_WATCH -> "watch"
            else -> "generic"
        }
    }
}
