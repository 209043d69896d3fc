package com.bitmovin.player.core.datasource;

import com.bitmovin.player.api.network.HttpRequestType;

/**
 * Lets callers pick a data source by request type.
 */
public interface HttpDataSourceFactory extends g7.m_2.a_2 {
    g7.m_2 createDataSource(HttpRequestType requestType);
}
