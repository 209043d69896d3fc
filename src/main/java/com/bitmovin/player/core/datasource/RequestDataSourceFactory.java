/*
 * HTTP data source factory that can also create a source for a specific HTTP request type.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.player.api.network.HttpRequestType;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public interface RequestDataSourceFactory extends HttpDataSource.Factory {
    HttpDataSource createDataSource(HttpRequestType requestType);
}
