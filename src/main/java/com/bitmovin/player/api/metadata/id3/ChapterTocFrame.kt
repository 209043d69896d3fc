package com.bitmovin.player.api.metadata.id3

/**
 * A chapter table of contents (CTOC): whether it is the top-level one and ordered, the element ids
 * of its entries, and the frames it holds.
 */
class ChapterTocFrame(
    val elementId: String,
    val isRoot: Boolean,
    val isOrdered: Boolean,
    val children: Array<String>,
    val subFrames: Array<Id3Frame>,
) : Id3Frame("CTOC")
