package com.bitmovin.player.analytics.plugin;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.analytics.SourceAnalyticsApi;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.base.internal.plugin.Plugin;

/**
 * Keeps one player and one analytics listener, and decides which player the listener should
 * follow.
 */
public final class PlayerAnalyticsPlugin implements Plugin {

    private Player player;
    private AnalyticsListener listener;

    public PlayerAnalyticsPlugin(Player player, AnalyticsListener listener) {
        this.player = player;
        this.listener = listener;
    }

    /**
     * Accessor so code outside the class can reach the private listener.
     */
    public final AnalyticsListener getListener() {
        return listener;
    }

    /**
     * Passes the player to the listener when there is no source or the source has analytics of its
     * own, and null otherwise.
     */
    private final void dispatchSourceChange() {
        Source currentSource = player.z();
        Player sourceLoadedChangedPlayer;
        // The player is detached only while the current source has no analytics of its own
        if (currentSource == null || SourceAnalyticsApi.Companion.getAnalytics(currentSource) != null) {
            sourceLoadedChangedPlayer = player;
        } else {
            sourceLoadedChangedPlayer = null;
        }
        listener.attachPlayer(sourceLoadedChangedPlayer);
    }

    /**
     * Entry point that runs the same check each time the source changes.
     */
    public final void onSourceChanged() {
        dispatchSourceChange();
    }
}
