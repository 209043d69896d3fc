/*
 * Holds an ID3 chapter frame's fields as a serializable value; each subFrames entry is encoded
 * through polymorphic serialization, which resolves its concrete Id3Frame subtype.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.ChapterFrameSurrogate")
internal data class ChapterFrameSurrogate(
    private val chapterId: String,
    private val startTimeMs: Int,
    private val endTimeMs: Int,
    private val startOffset: Long,
    private val endOffset: Long,
    private val subFrames: Array<@kotlinx.serialization.Polymorphic Id3Frame>,
    private val subFrameCount: Int,
    private val id: String,
    private val type: String,
)
