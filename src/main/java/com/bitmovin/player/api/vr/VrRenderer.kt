package com.bitmovin.player.api.vr

/**
 * Draws VR video; the player holds the renderer that is set.
 */
interface VrRenderer
