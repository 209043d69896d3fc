/*
 * Analytics API extension that is handed the player, and each source together with its metadata.
 */
package com.bitmovin.player.analytics.plugin;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.analytics.AnalyticsApi;
import com.bitmovin.player.api.source.Source;

public interface AnalyticsListener extends AnalyticsApi {
    /**
     * May be passed null: the plugin does so when a current source exists but has no analytics of
     * its own.
     */
    void attachPlayer(Player player);

    void attachSource(Source source, metadata.SourceMetadata value);
}
