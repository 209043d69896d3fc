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

    override var playlistOptions: PlaylistOptions = PlaylistOptions()

    /**
     * Built once at construction as device type and OS info joined by a colon.
     */
    override val userAgent: String = "${detectDeviceType()}:${EnvironmentUtil.osInfo()}"
    override val platform: String = "android"

    /**
     * Official wrappers are checked before third-party ones, and React Native before Flutter; null
     * means no wrapper was detected.
     */
    override val wrapperName: String? = when {
        ReactNativeDetector.isOfficialWrapper() -> "react-native-acme"
        ReactNativeDetector.isThirdPartyWrapper() -> "react-native-other"
        FlutterDetector.isOfficialWrapper() -> "flutter-acme"
        FlutterDetector.isThirdPartyWrapper() -> "flutter-other"
        else -> null
    }

    override val licensingUrl: String = "https://licensing.acme.example/licensing"
    /**
     * Read from the application context on each access rather than cached.
     */
    override val packageName2: String
        get() = context.applicationContext.packageName
    override val sdkVersion: String
        get() = "3.46.0"
    override val timeoutSeconds: Double = 30.0
    /**
     * Unlike the other timeouts, given in milliseconds: 40_000 is 40 seconds.
     */
    override val readTimeout: Int = 40_000
    override val retryDelay: Double = 10.0
    /**
     * Unlike the fixed values above, this follows the player config on every read.
     */
    override val seekTimeout: Double
        get() = playerConfig.timeoutConfig.seekTimeout

    fun detectDeviceType(): String {
        val packageManager = context.packageManager
        when {
            // Fire TV is detected by system feature before the UI mode check, which would
            // otherwise report it as a plain TV.
            packageManager.hasSystemFeature("amazon.hardware.fire_tv") -> return "firetv"
        }
        // The service may be missing, in which case the result is "generic".
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return when (uiModeManager?.currentModeType) {
            Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
            Configuration.UI_MODE_TYPE_CAR -> "car"
            Configuration.UI_MODE_TYPE_WATCH -> "watch"
            else -> "generic"
        }
    }
}
