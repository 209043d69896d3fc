/*
 * Ad config carrying only the optional duration of content an ad replaces.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdConfig

data class DefaultAdConfig(
    override val replaceContentDuration: Double?,
) : AdConfig
