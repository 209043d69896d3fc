/*
 * Holder of a source's manifest, data and optional variant factories, with fields replaced in
 * place by configureDataSourceFactories.
 */
package com.bitmovin.player.core.source

import com.google.android.exoplayer2.upstream.DataSource

internal data class DataSourceFactoryHolder(
    var manifestDataSourceFactory: DataSource.Factory,
    var dataDataSourceFactory: DataSource.Factory,
    var variantDataSourceFactory: DataSource.Factory?,
)
