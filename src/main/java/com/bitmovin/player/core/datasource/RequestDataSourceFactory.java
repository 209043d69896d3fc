package com.bitmovin.player.core.datasource;

import com.bitmovin.player.api.network.HttpRequestType;

import g7.a0;

/**
 * HTTP variant of the factory that is keyed by request type.
 */
public interface RequestDataSourceFactory extends a0.c_2 {
    a0 createDataSource(HttpRequestType requestType);
}
