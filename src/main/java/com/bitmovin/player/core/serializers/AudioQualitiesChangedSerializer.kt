/*
 * Generates a serializer for SourceEvent.AudioQualitiesChanged from that class's properties; the
 * file-level annotation makes every AudioQuality property use a contextual serializer, which must
 * be registered in the SerializersModule at runtime.
 */
@file:UseContextualSerialization(AudioQuality::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseContextualSerialization

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = SourceEvent.AudioQualitiesChanged::class)
internal object AudioQualitiesChangedSerializer : KSerializer<SourceEvent.AudioQualitiesChanged>
