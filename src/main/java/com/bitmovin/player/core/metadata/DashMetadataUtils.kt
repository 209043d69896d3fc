package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Period

/**
 * Fields are copied in order, converting only the third.
 */
internal fun com.google.android.exoplayer2.metadata.emsg.EventMessage.toEventMessage() = EventMessage(
    schemeIdUri,
    value,
    // -9223372036854775807 marks an unset time and becomes null
    if (durationMs == -9223372036854775807L) null else durationMs,
    id,
    messageData,
)

/**
 *  Returns the list of [EventMessage] present in this Metadata.
 *  If the metadata is empty then it will return an empty list.
 */
internal fun Metadata.getEventMessages(): List<EventMessage> = decodeEventMessages()

internal fun DashManifest.getPeriods(): List<Period> = getPeriodList()

internal fun Timeline.Window.getManifest(): DashManifest? = extractManifest()

/**
 * Fails with a cast error if any entry is not an EventMessage.
 */
private fun Metadata.decodeEventMessages() = (0 until length()).map { get(it) as EventMessage }

/**
 * Indexes from 0 to e() - 1; an empty manifest gives an empty list.
 */
private fun DashManifest.getPeriodList() = (0 until periodCount).map { getPeriod(it) }

/**
 * Returns null when the window's manifest is absent or of another type.
 */
private fun Timeline.Window.extractManifest() = manifest as? DashManifest
