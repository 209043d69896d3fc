/*
 * Reads attributes of the PlayerView XML element and either merges them into a PlayerConfig or
 * reads the single initializePlayer flag. Each entry point obtains its own TypedArray and recycles
 * it in finally, so the private helpers only borrow the array and must not recycle or keep it.
 */
package com.bitmovin.player.ui.web.support

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.core.R

/** Applies custom playback and style parameters from XML. */
internal fun applyStyleAttributes(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    playerConfig: PlayerConfig,
) {
    val attr = context.obtainStyledAttributes(attrs, R.styleable.PlayerView, defStyle, 0)
    try {
        applyPlaybackConfig(attr, playerConfig.playbackConfig)
        applyStyleConfig(attr, playerConfig.styleConfig)
    } finally {
        // Runs even if a setter throws; the TypedArray must not be used after this.
        attr.recycle()
    }
}

private fun applyPlaybackConfig(attr: TypedArray, playbackConfig: PlaybackConfig) {
    // Each attribute falls back to the config's current value, so flags absent from XML keep
    // whatever was set in code.
    playbackConfig.isAutoplayEnabled =
        attr.getBoolean(R.styleable.PlayerView_autoplayEnabled, playbackConfig.isAutoplayEnabled)
    playbackConfig.isTimeShiftEnabled =
        attr.getBoolean(R.styleable.PlayerView_timeShiftEnabled, playbackConfig.isTimeShiftEnabled)
    playbackConfig.isMuted =
        attr.getBoolean(R.styleable.PlayerView_muted, playbackConfig.isMuted)
}

private fun applyStyleConfig(attr: TypedArray, styleConfig: StyleConfig) {
    val playerUiCss = attr.getString(R.styleable.PlayerView_playerUiCss)
    val supplementalPlayerUiCss = attr.getString(R.styleable.PlayerView_supplementalPlayerUiCss)
    val playerUiJs = attr.getString(R.styleable.PlayerView_playerUiJs)

    // Null means the attribute is absent; only present strings overwrite the style config, so an
    // unset attribute never clears existing CSS or JS.
    if (playerUiCss != null) {
        styleConfig.css = playerUiCss
    }
    if (supplementalPlayerUiCss != null) {
        styleConfig.supplementalCss = supplementalPlayerUiCss
    }
    if (playerUiJs != null) {
        styleConfig.js = playerUiJs
    }
}

/**
 * Reads a boolean attribute from the `PlayerView` element in the xml layout.
 * The default value is `true`.
 */
internal fun readFlagAttribute(context: Context, attrs: AttributeSet?, defStyle: Int): Boolean {
    val attr = context.obtainStyledAttributes(attrs, R.styleable.PlayerView, defStyle, 0)
    try {
        return attr.getBoolean(R.styleable.PlayerView_initializePlayer, true)
    } finally {
        attr.recycle()
    }
}
