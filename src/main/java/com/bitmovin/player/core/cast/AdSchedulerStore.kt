package com.bitmovin.player.core.cast

/**
 * The store the player graph hands to the player's cast controls slot ([CastRemoteControlApi]); a
 * graph without cast gives none. Written from its callers (`PlayerImplFactory`).
 */
internal interface AdSchedulerStore : CastRemoteControlApi
