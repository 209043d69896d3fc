package com.bitmovin.player.api.advertising

/** An ad the player schedules and plays. */
interface Ad
