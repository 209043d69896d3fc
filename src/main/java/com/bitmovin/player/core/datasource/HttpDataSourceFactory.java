/*
 * Data source factory that can also build a source for a given HTTP request type.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.player.api.network.HttpRequestType;

public interface HttpDataSourceFactory extends com.google.android.exoplayer2.upstream.DataSource.Factory {
    com.google.android.exoplayer2.upstream.DataSource createDataSource(HttpRequestType requestType);
}
