/*
 * Keeps one OfflineConfig, built when the class loads, and hands out that same instance on every
 * getDefaultConfig call; a ScopeProvider is created at load too.
 */
package com.bitmovin.player.core.offline5;

import com.bitmovin.player.api.offline.OfflineConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;

public final class OfflineDefaults {
    private static final ScopeProvider scopeProvider = ScopeProvider.Companion.create();
    private static OfflineConfig defaultConfig = new OfflineConfig(0, 0, null, null, 15, null);

    public static final OfflineConfig getDefaultConfig() {
        return defaultConfig;
    }
}
