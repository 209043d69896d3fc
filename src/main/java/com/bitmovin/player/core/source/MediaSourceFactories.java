package com.bitmovin.player.core.source;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import com.bitmovin.player.core.loading.CustomProgressiveMediaSource;

/**
 * Each method wraps the same DataSourceFactoryHolder in a factory for one streaming format.
 */
public interface MediaSourceFactories {

    CustomProgressiveMediaSource.CustomProgressiveMediaSourceFactory createProgressiveProvider(DataSourceFactoryHolder dataSourceFactory);

    SsMediaSource.Factory createSsFactory(DataSourceFactoryHolder dataSourceFactory);

    DashMediaSource.Factory createDashFactory(DataSourceFactoryHolder dataSourceFactory);

    HlsMediaSource.Factory createHlsFactory(DataSourceFactoryHolder dataSourceFactory);
}
