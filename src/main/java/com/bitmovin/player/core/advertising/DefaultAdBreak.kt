/*
 * Immutable ad break holding its ads, an id, a schedule time and an optional replaced content
 * duration.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak

internal data class DefaultAdBreak(
    val id: String,
    val scheduleTime: Double,
    override val ads: List<Ad>,
    override val replaceContentDuration: Double?,
) : AdBreak
