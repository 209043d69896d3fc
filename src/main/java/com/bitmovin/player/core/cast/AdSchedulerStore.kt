package com.bitmovin.player.core.cast

import com.bitmovin.player.core.advertising.AdBreakController

/**
 * The ad scheduler store the player graph hands to two slots: the player reads its cast controls
 * ([CastRemoteControlApi]), the playlist's core asks it whether an ad break plays
 * ([AdBreakController]). Written from its callers (`PlayerImplFactory`, `PlayerComponentFactory`).
 */
internal interface AdSchedulerStore : CastRemoteControlApi, AdBreakController
