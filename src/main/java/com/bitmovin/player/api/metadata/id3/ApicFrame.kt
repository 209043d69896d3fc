package com.bitmovin.player.api.metadata.id3

/** An attached picture. */
class ApicFrame(
    val mimeType: String,
    val description: String?,
    val pictureType: Int,
    val pictureData: ByteArray,
) : Id3Frame("APIC")
