/*
 * Adds the VAST details of an ad played by the IMA SDK to AdData's MIME type and bitrates. Every
 * field except wrapperAdIds is nullable, so callers must handle a missing value.
 */
package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.vast.AdPricing
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType

/** The VAST details of an ad that the IMA SDK played. */
interface ImaAdData : AdData {
    val dealId: String?
    val traffickingParameters: String?
    val adTitle: String?
    val adSystem: AdSystem?
    val wrapperAdIds: Array<String>
    val adDescription: String?
    val advertiser: Advertiser?
    val apiFramework: String?
    val creative: Creative?
    val mediaFileId: String?
    val delivery: MediaFileDeliveryType?
    val codec: String?
    val minSuggestedDuration: Double?
    val pricing: AdPricing?
    val survey: AdSurvey?
}
