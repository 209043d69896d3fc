/*
 * Makes IMA ad data serializable with kotlinx.serialization by holding every ImaAdData property in
 * a class with a generated serializer. Properties marked @Contextual get their serializers from
 * the SerializersModule at runtime, so a type that module does not register raises a
 * SerializationException. Since this is a plain class rather than a data class, equals, hashCode
 * and toString are written by hand over all nineteen properties in declaration order.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.ima.ImaAdData
import com.bitmovin.player.api.advertising.vast.AdPricing
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.MediaFileDeliveryType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Each constructor property overrides a member of ImaAdData, so an instance can be returned
 * wherever that interface is expected; wrapperAdIds is the only non-nullable property.
 */
@Serializable
internal class AdDataSurrogate(
    override val mimeType: String?,
    override val bitrate: Int?,
    override val minBitrate: Int?,
    override val maxBitrate: Int?,
    override val dealId: String?,
    override val traffickingParameters: String?,
    override val adTitle: String?,
    @Contextual override val adSystem: AdSystem?,
    override val wrapperAdIds: Array<String>,
    override val adDescription: String?,
    @Contextual override val advertiser: Advertiser?,
    override val apiFramework: String?,
    @Contextual override val creative: Creative?,
    override val mediaFileId: String?,
    override val delivery: MediaFileDeliveryType?,
    override val codec: String?,
    override val minSuggestedDuration: Double?,
    @Contextual override val pricing: AdPricing?,
    @Contextual override val survey: AdSurvey?,
) : ImaAdData {
    /**
     * Returns false at the first property that differs, checked in declaration order; nullable
     * values compare with Kotlin's ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDataSurrogate) return false

        if (mimeType != other.mimeType) return false
        if (bitrate != other.bitrate) return false
        if (minBitrate != other.minBitrate) return false
        if (maxBitrate != other.maxBitrate) return false
        if (dealId != other.dealId) return false
        if (traffickingParameters != other.traffickingParameters) return false
        if (adTitle != other.adTitle) return false
        if (adSystem != other.adSystem) return false
        if (wrapperAdIds != other.wrapperAdIds) return false
        if (adDescription != other.adDescription) return false
        if (advertiser != other.advertiser) return false
        if (apiFramework != other.apiFramework) return false
        if (creative != other.creative) return false
        if (mediaFileId != other.mediaFileId) return false
        if (delivery != other.delivery) return false
        if (codec != other.codec) return false
        // Because the type is Double?, this comparison follows Double.equals: two NaN values count
        // as equal while 0.0 and -0.0 do not, which keeps it consistent with the boxed hashCode
        // used below.
        if (minSuggestedDuration != other.minSuggestedDuration) return false
        if (pricing != other.pricing) return false
        if (survey != other.survey) return false

        return true
    }

    /**
     * Folds each property's hash as result = 31 * result + h, in declaration order, using 0 for
     * null and letting Int overflow wrap. For example, mimeType null and bitrate 5 give 0 and then
     * 31 * 0 + 5 = 5 after two steps.
     */
    override fun hashCode(): Int {
        var result = mimeType?.hashCode() ?: 0
        result = 31 * result + (bitrate?.hashCode() ?: 0)
        result = 31 * result + (minBitrate?.hashCode() ?: 0)
        result = 31 * result + (maxBitrate?.hashCode() ?: 0)
        result = 31 * result + (dealId?.hashCode() ?: 0)
        result = 31 * result + (traffickingParameters?.hashCode() ?: 0)
        result = 31 * result + (adTitle?.hashCode() ?: 0)
        result = 31 * result + (adSystem?.hashCode() ?: 0)
        // Hashes the array's elements, so two arrays holding the same strings in the same order
        // give the same value.
        result = 31 * result + wrapperAdIds.contentHashCode()
        result = 31 * result + (adDescription?.hashCode() ?: 0)
        result = 31 * result + (advertiser?.hashCode() ?: 0)
        result = 31 * result + (apiFramework?.hashCode() ?: 0)
        result = 31 * result + (creative?.hashCode() ?: 0)
        result = 31 * result + (mediaFileId?.hashCode() ?: 0)
        result = 31 * result + (delivery?.hashCode() ?: 0)
        result = 31 * result + (codec?.hashCode() ?: 0)
        result = 31 * result + (minSuggestedDuration?.hashCode() ?: 0)
        result = 31 * result + (pricing?.hashCode() ?: 0)
        result = 31 * result + (survey?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints wrapperAdIds with contentToString so the element strings appear, for example [a, b],
     * rather than the array's identity; null properties print as null.
     */
    override fun toString(): String {
        return "AdDataSurrogate(mimeType=" + mimeType + ", bitrate=" + bitrate + ", minBitrate=" + minBitrate +
            ", maxBitrate=" + maxBitrate + ", dealId=" + dealId + ", traffickingParameters=" +
            traffickingParameters + ", adTitle=" + adTitle + ", adSystem=" + adSystem + ", wrapperAdIds=" +
            wrapperAdIds.contentToString() + ", adDescription=" + adDescription + ", advertiser=" + advertiser +
            ", apiFramework=" + apiFramework + ", creative=" + creative + ", mediaFileId=" + mediaFileId +
            ", delivery=" + delivery + ", codec=" + codec + ", minSuggestedDuration=" + minSuggestedDuration +
            ", pricing=" + pricing + ", survey=" + survey + ")"
    }
}
