package com.bitmovin.player.api.metadata.id3

/** A comment, in the given language. */
class CommentFrame(
    val language: String,
    val description: String,
    val text: String,
) : Id3Frame("COMM")
