package com.bitmovin.player.api.ui

/**
 * The fullscreen and picture-in-picture state of the view a player is shown in.
 */
interface UserInterfaceApi {
    val isFullscreen: Boolean

    val isPictureInPicture: Boolean

    val isPictureInPictureAvailable: Boolean

    fun enterFullscreen()

    fun exitFullscreen()

    fun enterPictureInPicture()

    fun exitPictureInPicture()
}
