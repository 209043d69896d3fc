/*
 * Creates Player instances: create resolves a license key, derives casting and
 * playback-event-filter flags, builds an ExoPlayerConfig from the tweaks config, then chooses one
 * of three component factories. getLicenseKey reads a fallback key from manifest meta-data, and
 * resolveLicenseKey uses it only when the config holds none. The chosen component's player is cast
 * to PlayerImpl and given its component before it is returned.
 */
package com.bitmovin.player.core.ads

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.core.advertising.PlaybackEventFilters
import com.bitmovin.player.core.di2.PlayerComponent2
import com.bitmovin.player.core.di2.PlayerComponentFactory2
import com.bitmovin.player.core.di2.PlayerComponents
import com.bitmovin.player.core.di2.PlayerComponents2
import com.bitmovin.player.core.exoplayer.ExoPlayerConfig
import com.bitmovin.player.core.playback.LicenseKeyHolder

/**
 * Creates a player, picking the component factory from the advertising, casting and
 * playback event filter settings.
 */
fun create(
    context: Context,
    playerConfig: PlayerConfig,
    isAdvertising: Boolean = false,
): Player {
    // Resolved first, so a missing key throws LicenseKeyMissingException before any component is
    // built.
    val licenseKey = resolveLicenseKey(context, playerConfig, isAdvertising)
    val licenseKeyHolder = LicenseKeyHolder(licenseKey)
    // Counts as casting only if casting is available and also enabled in remoteControlConfig.
    val isCurrentlyCasting = BitmovinCastManager.isCastAvailable() && playerConfig.remoteControlConfig.isCastEnabled
    val hasAdvancedQosMetricsEnabled = PlaybackEventFilters.isEnabled()
    val tweaksConfig = playerConfig.tweaksConfig
    val exoPlayerConfig = ExoPlayerConfig(
        configFlag = tweaksConfig.shouldApplyTtmlRegionWorkaround,
        deviceDescriptions = tweaksConfig.devicesThatRequireSurfaceWorkaround,
        useFrameRenderedHandler = tweaksConfig.useFrameRenderTimeForDroppedVideoFrames,
    )

    // Advertising wins over both flags and, like the no-flags case, uses
    // createPlayerComponentProvider. Casting alone, or casting with filters, uses
    // PlayerComponents2; filters alone use the root factory. Example: casting true and filters
    // true reach the else branch.
    val player: PlayerComponent2 = when {
        isAdvertising -> {
            PlayerComponents.createPlayerComponentProvider()
                .create(context, playerConfig, licenseKeyHolder, exoPlayerConfig)
        }
        !isCurrentlyCasting && !hasAdvancedQosMetricsEnabled -> {
            PlayerComponents.createPlayerComponentProvider()
                .create(context, playerConfig, licenseKeyHolder, exoPlayerConfig)
        }
        isCurrentlyCasting && !hasAdvancedQosMetricsEnabled -> {
            PlayerComponents2.createFactory()
                .create(context, playerConfig, licenseKeyHolder, exoPlayerConfig)
        }
        !isCurrentlyCasting && hasAdvancedQosMetricsEnabled -> {
            PlayerComponentFactory2.createRootFactory()
                .create(context, playerConfig, licenseKeyHolder, exoPlayerConfig)
        }
        else -> {
            PlayerComponents2.createFactory()
                .create(context, playerConfig, licenseKeyHolder, exoPlayerConfig)
        }
    }

    // The cast fails if the component's player is not a PlayerImpl; the component is attached
    // before the player is returned.
    return (player.player as PlayerImpl).also {
        it.setPlayerComponent(player)
    }
}

/**
 * Reads the license key from the application's manifest meta-data, or returns null if it
 * can't be read.
 */
fun Context.getLicenseKey(): String? {
    // runCatching turns any exception, such as the package lookup failing, into a null result.
    return runCatching {
        // API 33 and later take the ApplicationInfoFlags overload; older levels use the deprecated
        // int-flag overload.
        val applicationInfo: ApplicationInfo = if (EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()),
            )
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA,
            )
        }
        // metaData is null when the application declares none, and getString yields null for an
        // absent key.
        applicationInfo.metaData?.getString("BITMOVIN_PLAYER_LICENSE_KEY")
    }.getOrNull()
}

/**
 * Precedence: advertising players get a fixed key; otherwise the config key, then the manifest
 * key, else an exception.
 */
private fun resolveLicenseKey(
    context: Context,
    config: PlayerConfig,
    isAdvertising: Boolean,
): String = when {
    isAdvertising -> "advertising"
    else -> config.licenseKey
        ?: context.getLicenseKey()
        ?: throw LicenseKeyMissingException()
}
