/*
 * Decorates an HlsDataSourceFactory so that requests for data type 1 are created with a fixed data
 * type, while every other data type passes through unchanged.
 */
package com.bitmovin.player.core.format

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource

internal class DataTypeMappingDataSourceFactory(
    private val overrideDataType: Int,
    private val hlsDataSourceFactory: HlsDataSourceFactory,
) : HlsDataSourceFactory {
    override fun createDataSource(dataType: Int): DataSource =
        hlsDataSourceFactory.createDataSource(
            // Data type 1 is replaced by the configured one
            when (dataType) {
                1 -> overrideDataType
                else -> dataType
            },
        )
}
