/*
 * Contract whose one method builds a DataSourceFactoryHolder for a given InternalSource.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.playback.InternalSource;

public interface DrmStoreFactory {
    DataSourceFactoryHolder create(InternalSource source);
}
