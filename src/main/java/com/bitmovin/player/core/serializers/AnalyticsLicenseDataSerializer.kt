/*
 * Encodes AnalyticsLicenseData as a structure holding only its key, using the nullable path so
 * that a missing key is written as an explicit null.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

// Custom serializer for [AnalyticsLicenseData] that only contains the `key` property.
@Serializer(forClass = AnalyticsLicenseData::class)
internal object AnalyticsLicenseDataSerializer : KSerializer<AnalyticsLicenseData> {
    override fun serialize(encoder: Encoder, value: AnalyticsLicenseData) {
        encoder.encodeStructure(descriptor) {
            // Index 0 must be key's position in descriptor, since another index would put the
            // value under a different field name.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.key)
        }
    }
}
