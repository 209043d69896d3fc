package com.bitmovin.player.core.scheduling2;

import com.bitmovin.player.core.playback.PlayerJsonKt;

import kotlinx.serialization.json.Json;

/**
 * Hands out the JSON format the player reads its stored and received data with (the player's
 * JSON: keys it does not know are skipped).
 */
final class SchedulerFactory {
    private SchedulerFactory() {
    }

    static Json primary() {
        return PlayerJsonKt.getPlayerJson();
    }

    static Json io() {
        return PlayerJsonKt.getPlayerJson();
    }

    static Json computation() {
        return PlayerJsonKt.getPlayerJson();
    }
}
