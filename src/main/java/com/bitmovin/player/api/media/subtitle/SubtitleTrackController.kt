package com.bitmovin.player.api.media.subtitle

/**
 * Takes over showing the cues of a subtitle track (the player hands its cues to it).
 */
interface SubtitleTrackController
