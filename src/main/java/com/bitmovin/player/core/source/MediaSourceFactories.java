/*
 * Contract giving one factory per streaming kind: progressive, SmoothStreaming, DASH and HLS, each
 * built from a DataSourceFactoryHolder. The same holder type feeds all four methods, so a single
 * holder can back every format.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.dash.CustomDashMediaSource;
import com.bitmovin.player.core.format.CustomHlsMediaSource;
import com.bitmovin.player.core.request.SmoothStreamingMediaSource;

import com.bitmovin.player.core.loading.CustomProgressiveMediaSource;

public interface MediaSourceFactories {

    CustomProgressiveMediaSource.CustomProgressiveMediaSourceFactory createProgressiveProvider(DataSourceFactoryHolder dataSourceFactory);

    SmoothStreamingMediaSource.SmoothStreamingMediaSourceFactory createSsFactory(DataSourceFactoryHolder dataSourceFactory);

    CustomDashMediaSource.DashMediaSourceFactory createDashFactory(DataSourceFactoryHolder dataSourceFactory);

    CustomHlsMediaSource.HlsSourceFactory createHlsFactory(DataSourceFactoryHolder dataSourceFactory);
}
