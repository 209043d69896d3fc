/*
 * Maps an ExoPlayer Metadata list to the player's metadata events. The type of the first entry
 * picks the parser and a format label ("ID3" or "EMSG"). The two public extensions wrap the same
 * pair in a PlayerEvent.Metadata or a SourceEvent.MetadataParsed.
 */
package com.bitmovin.player.core.metadata2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.core.media3.MetadataConverter
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.id3.Id3Frame

private fun com.google.android.exoplayer2.metadata.Metadata.toMetadataWithFormat(
    startTime: Double,
): Pair<Metadata, String>? {
    val metadataEvent: Metadata
    val metadataFormat: String

    // Only the first entry decides the branch, so the whole list goes to the parser chosen for
    // that entry.
    val firstEntry = this[0]
    if (firstEntry is Id3Frame) {
        metadataEvent = MetadataConverter.parseID3Metadata(this, startTime)
        metadataFormat = "ID3"
    } else if (firstEntry is EventMessage) {
        metadataEvent = MetadataConverter.parseEmsg(this, startTime)
        metadataFormat = "EMSG"
    } else {
        // Any other entry type yields null, so neither public extension creates an event.
        return null
    }

    return metadataEvent to metadataFormat
}

fun com.google.android.exoplayer2.metadata.Metadata.toMetadataEvent(startTime: Double): PlayerEvent.Metadata? =
    toMetadataWithFormat(startTime)?.let { PlayerEvent.Metadata(it.first, it.second) }

fun com.google.android.exoplayer2.metadata.Metadata.toMetadataParsedEvent(startTime: Double): SourceEvent.MetadataParsed? =
    toMetadataWithFormat(startTime)?.let { SourceEvent.MetadataParsed(it.first, it.second) }
