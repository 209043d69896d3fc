package com.bitmovin.player.api.metadata.id3

/** A link (the frame id says what kind). */
class UrlLinkFrame(id: String, val description: String?, val url: String) : Id3Frame(id)
