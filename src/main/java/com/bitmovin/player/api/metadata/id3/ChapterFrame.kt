package com.bitmovin.player.api.metadata.id3

/**
 * A chapter (CHAP): its id, start and end as times (ms) and byte offsets, and the frames it holds
 * (its title and so on).
 */
class ChapterFrame(
    val chapterId: String,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val startOffset: Long,
    val endOffset: Long,
    val subFrames: Array<Id3Frame>,
) : Id3Frame("CHAP")
