package com.bitmovin.player.api.analytics

/**
 * The analytics of a player, as the analytics plugin's listener offers it.
 */
interface AnalyticsApi
