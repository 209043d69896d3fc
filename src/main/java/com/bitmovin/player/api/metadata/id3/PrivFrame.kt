package com.bitmovin.player.api.metadata.id3

/** Private data of the [owner] that wrote it. */
class PrivFrame(val owner: String, val privateData: ByteArray) : Id3Frame("PRIV")
