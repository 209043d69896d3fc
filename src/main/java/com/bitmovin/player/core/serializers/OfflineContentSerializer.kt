/*
 * Maps OfflineContent to and from V2OfflineContentSurrogate, which carries rootFolder, the content
 * ID and sourceConfig. The surrogate's serializer therefore defines the encoded form, and this
 * object only copies fields across. Decoding rebuilds the content through OfflineContent.create.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.offline.OfflineContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OfflineContentSerializer : KSerializer<OfflineContent> {
    /**
     * Sharing the surrogate's descriptor keeps the declared schema the same as what both methods
     * read and write.
     */
    override val descriptor: SerialDescriptor = V2OfflineContentSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): OfflineContent {
        val surrogate = decoder.decodeSerializableValue(V2OfflineContentSurrogate.serializer())
        return OfflineContent.create(
            rootFolder = surrogate.rootFolder,
            contentId = surrogate.contentID,
            sourceConfig = surrogate.sourceConfig,
        )
    }

    override fun serialize(encoder: Encoder, value: OfflineContent) {
        encoder.encodeSerializableValue(
            V2OfflineContentSurrogate.serializer(),
            V2OfflineContentSurrogate(
                rootFolder = value.rootFolder,
                contentID = value.contentID,
                sourceConfig = value.sourceConfig,
            ),
        )
    }
}
