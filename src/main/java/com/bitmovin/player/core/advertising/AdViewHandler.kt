/*
 * Presents ad video in a black AspectRatioFrameLayout that holds a media-overlay SurfaceView and
 * hangs inside the current ad ViewGroup. The layout starts hidden. Playback start, resume and the
 * first rendered frame show it, and playback finish hides it again. Video size changes set its
 * aspect ratio. adViewGroupUpdate moves the layout from one group to another, while release drops
 * the callbacks and empties the layout.
 */
package com.bitmovin.player.core.advertising

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.BitmovinPlayerWrapper
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

/**
 * Shows the ad video on a [SurfaceView] inside an [AspectRatioFrameLayout] that is attached to the ad ViewGroup.
 *
 * @param context Android context.
 * @param viewGroup the initial ViewGroup for the AdView.
 */
internal class AdViewHandler(
    context: Context,
    private val videoAdPlayer: BitmovinPlayerWrapper,
    viewGroup: ViewGroup?,
) : AdViewGroupUpdater {

    private val layout = AspectRatioFrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER,
        )
        // The layout stays invisible until the ad player reports that playback started or that a
        // frame was rendered.
        visibility = View.INVISIBLE
        setBackgroundColor(Color.BLACK)
    }

    private val surfaceView = SurfaceView(context).apply {
        visibility = View.VISIBLE
        // The surface is placed above other media surfaces in the window, so the ad shows over the
        // content video.
        setZOrderMediaOverlay(true)
    }

    private val playerListener = object : AdPlaybackListener {
        override fun onPlaybackFinished() {
            // Hides the layout and surface and clears the parent's black background.
            updateVisibility(false)
        }

        override fun onPlaybackStarted(durationMs: Double) {
            updateVisibility()
        }

        override fun onPlaybackResumed(positionMs: Double) {
            updateVisibility()
        }
    }

    init {
        layout.addView(surfaceView)

        videoAdPlayer.c0(surfaceView.holder)
        videoAdPlayer.addVideoAdPlayerCallback(playerListener)
        videoAdPlayer.a0(PlayerEvent.RenderFirstFrame::class, ::onAdPlayerRenderFirstFrame)
        videoAdPlayer.a0(PlayerEvent.VideoSizeChanged::class, ::onAdPlayerVideoSizeChanged)

        // Attaches the layout to the initial group. With a null group, the layout stays detached
        // until a later update supplies one.
        adViewGroupUpdate(null, viewGroup)
    }

    /**
     * Makes the ad view visible once the ad player renders its first frame.
     */
    private fun onAdPlayerRenderFirstFrame(event: PlayerEvent.RenderFirstFrame) {
        updateVisibility()
    }

    /**
     * Updates the AspectRatioFrameLayout to the size of the ad video.
     */
    private fun onAdPlayerVideoSizeChanged(event: PlayerEvent.VideoSizeChanged) {
        layout.setAspectRatio(event.aspectRatio)
    }

    private fun updateVisibility(visible: Boolean = true) {
        // Posted to the layout's message queue, so the view changes run on the UI thread whichever
        // thread reported the event.
        layout.post { applyVisibility(visible) }
    }

    private fun applyVisibility(visible: Boolean) {
        (layout.parent as? View)?.setBackgroundColor(if (visible) Color.BLACK else Color.TRANSPARENT)
        val value = if (visible) View.VISIBLE else View.INVISIBLE
        layout.visibility = value
        surfaceView.visibility = value
    }

    fun release() {
        videoAdPlayer.removeVideoAdPlayerCallback(playerListener)
        videoAdPlayer.D(::onAdPlayerRenderFirstFrame)
        videoAdPlayer.D(::onAdPlayerVideoSizeChanged)
        layout.removeAllViews()
    }

    override fun adViewGroupUpdate(oldViewGroup: ViewGroup?, newViewGroup: ViewGroup?) {
        // The layout is removed from the old group before it is added to the new one. A view can
        // have only one parent, and addView throws if it still has one.
        oldViewGroup?.removeView(layout)
        newViewGroup?.addView(layout)
    }
}
