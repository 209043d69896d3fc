package com.bitmovin.player.core.format

import g7.m_2
import o6.g_2

internal class DataTypeMappingDataSourceFactory(
    private val overrideDataType: Int,
    private val hlsDataSourceFactory: g_2,
) : g_2 {
    /**
     * Only data type 1 is replaced; every other type is forwarded as it came.
     */
    override fun a(dataType: Int): m_2 =
        hlsDataSourceFactory.a(
            // Data type 1 is replaced by the configured one
            when (dataType) {
                1 -> overrideDataType
                else -> dataType
            },
        )
}
